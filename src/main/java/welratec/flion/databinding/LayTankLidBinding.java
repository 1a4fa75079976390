/*
 * Binds the lay_tank_lid layout, whose root view is itself the single ReportDetailRadioButton, so
 * rootView and rdRbTankLid are the same object. inflate inflates the layout unattached, adds it to
 * the parent when asked, and passes it to bind. bind does no child lookup; it only null-checks and
 * casts the root.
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

/**
 * Tank lid alert: whether to alert on opening or closing.
 */
public final class LayTankLidBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbTankLid;

  private LayTankLidBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbTankLid) {
    this.rootView = rootView;
    this.rdRbTankLid = rdRbTankLid;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTankLidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTankLidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tank_lid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTankLidBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null root, so it is checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the radio button itself; a root of any other type throws a ClassCastException.
    ReportDetailRadioButton rdRbTankLid = (ReportDetailRadioButton) rootView;

    return new LayTankLidBinding((ReportDetailRadioButton) rootView, rdRbTankLid);
  }
}
