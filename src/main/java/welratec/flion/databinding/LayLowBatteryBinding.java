/*
 * Binds the lay_low_battery layout, a ConstraintLayout with one ReportDetailEditText and one
 * ReportDetailRadioButton, so callers reach both through final fields. Both inflate overloads end
 * in bind, which resolves the two children in order. If either is absent, bind throws a
 * NullPointerException naming the first one not found.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtLowBattery;

  @NonNull
  public final ReportDetailRadioButton rdRbLowBttryBasedOn;

  private LayLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText rdEtLowBattery,
      @NonNull ReportDetailRadioButton rdRbLowBttryBasedOn) {
    this.rootView = rootView;
    this.rdEtLowBattery = rdEtLowBattery;
    this.rdRbLowBttryBasedOn = rdRbLowBttryBasedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to apply to, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the inflated root, which bind then casts to
    // ConstraintLayout. The addView below attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLowBatteryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If rdEtLowBattery is missing, rdRbLowBttryBasedOn is never searched, and the message names
      // rdEtLowBattery alone.
      id = R.id.rdEtLowBattery;
      ReportDetailEditText rdEtLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rdEtLowBattery == null) {
        break missingId;
      }

      id = R.id.rdRbLowBttryBasedOn;
      ReportDetailRadioButton rdRbLowBttryBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLowBttryBasedOn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException for a root of another type, even when both children
      // were found.
      return new LayLowBatteryBinding((ConstraintLayout) rootView, rdEtLowBattery,
          rdRbLowBttryBasedOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
