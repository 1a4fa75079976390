/*
 * Binds lay_harsh_brecking, a layout whose root is a ReportDetailEditText that is also exposed as
 * rdEtSpeedLimit. inflate creates the view, and bind casts the root into a new holder without any
 * child lookup.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import org.jetbrains.annotations.Contract;

import welratec.flion.R;

public final class LayHarshBreckingBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final ReportDetailEditText rdEtSpeedLimit;

  private LayHarshBreckingBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText rdEtSpeedLimit) {
    this.rootView = rootView;
    this.rdEtSpeedLimit = rdEtSpeedLimit;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayHarshBreckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayHarshBreckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand so bind receives the edit
    // text itself.
    View root = inflater.inflate(R.layout.lay_harsh_brecking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayHarshBreckingBinding bind(@NonNull View rootView) {
    // Explicit null guard whose message is the parameter name, since no resource id is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ReportDetailEditText.
    ReportDetailEditText rdEtSpeedLimit = (ReportDetailEditText) rootView;

    return new LayHarshBreckingBinding((ReportDetailEditText) rootView, rdEtSpeedLimit);
  }
}
