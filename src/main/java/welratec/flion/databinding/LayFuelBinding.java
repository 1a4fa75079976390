/*
 * Binds the lay_fuel layout, whose root is itself a ReportDetailEditText. There are no children to
 * search, so bind simply casts the root, and inflate creates the view and forwards it to bind.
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

public final class LayFuelBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  /**
   * Same object as rootView; the layout has no separately looked-up child.
   */
  @NonNull
  public final ReportDetailEditText rdEtFuelValue;

  private LayFuelBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText rdEtFuelValue) {
    this.rootView = rootView;
    this.rdEtFuelValue = rdEtFuelValue;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayFuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; any attaching is done by hand so bind receives the edit
    // text, not the parent.
    View root = inflater.inflate(R.layout.lay_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayFuelBinding bind(@NonNull View rootView) {
    // Null guard using the parameter name as message; no resource id is involved because nothing
    // is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ReportDetailEditText rdEtFuelValue = (ReportDetailEditText) rootView;

    return new LayFuelBinding((ReportDetailEditText) rootView, rdEtFuelValue);
  }
}
