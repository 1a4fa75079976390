/*
 * Binds the lay_security layout, whose root view is itself a ReportDetailRadioButton. bind does no
 * id lookups. It checks the root for null, casts it, and stores the same object as both rootView
 * and rdRbSecurity. inflate builds the layout and passes it to bind.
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

public final class LaySecurityBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbSecurity;

  private LaySecurityBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbSecurity) {
    this.rootView = rootView;
    this.rdRbSecurity = rdRbSecurity;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySecurityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only failure reported
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root itself. A root of another type throws ClassCastException.
    ReportDetailRadioButton rdRbSecurity = (ReportDetailRadioButton) rootView;

    return new LaySecurityBinding((ReportDetailRadioButton) rootView, rdRbSecurity);
  }
}
