/*
 * Binds the lay_ship_engine3 layout, whose root view is itself a ReportDetailRadioButton. bind
 * does no id lookups. It checks the root for null, casts it, and stores that one object as both
 * rootView and rdRbShipEngine3. inflate builds the layout and passes it to bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayShipEngine3Binding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbShipEngine3;

  private LayShipEngine3Binding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbShipEngine3) {
    this.rootView = rootView;
    this.rdRbShipEngine3 = rdRbShipEngine3;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShipEngine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShipEngine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_ship_engine3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShipEngine3Binding bind(@NonNull View rootView) {
    // No child lookups means no missing-id path. A null root is the only failure reported before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root itself. A root of another type throws ClassCastException.
    ReportDetailRadioButton rdRbShipEngine3 = (ReportDetailRadioButton) rootView;

    return new LayShipEngine3Binding((ReportDetailRadioButton) rootView, rdRbShipEngine3);
  }
}
