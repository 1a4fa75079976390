/*
 * Binds a layout whose root is a single ReportDetailEditText, the speed limit field, so bind needs
 * no lookups by id and stores the one view as both rootView and rdEtSpeedLimit. inflate creates it
 * unattached and attaches it by hand when asked.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.flion.R;

/**
 * Over-speed alert: the speed limit.
 */
public final class LayOverspeedBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText rdEtSpeedLimit;

  private LayOverspeedBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayOverspeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayOverspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result as the edit text itself, which bind then casts.
    View root = inflater.inflate(R.layout.lay_overspeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOverspeedBinding bind(@NonNull View rootView) {
    // The only check in bind; a view that is not a ReportDetailEditText fails on the cast below
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText rdEtSpeedLimit = (ReportDetailEditText) rootView;

    return new LayOverspeedBinding((ReportDetailEditText) rootView, rdEtSpeedLimit);
  }
}
