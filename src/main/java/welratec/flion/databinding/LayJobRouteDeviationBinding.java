/*
 * Binds the lay_job_route_deviation layout, a LinearLayout with two ReportDetailEditText inputs
 * and one ReportDetailCheckBox, so callers read and set those controls through final fields. Both
 * inflate overloads lead to bind, which resolves the three children in order. It returns a holder
 * only when all three exist, and otherwise throws a NullPointerException naming the first one not
 * found.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.flion.R;

public final class LayJobRouteDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDistance;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDuration;

  /**
   * Declared as ReportDetailCheckBox, so callers use that type's API and not the
   * ReportDetailRadioButton API seen in sibling bindings.
   */
  @NonNull
  public final ReportDetailCheckBox rdRbDeviationBasedOn;

  private LayJobRouteDeviationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtJobRouteDistance,
      @NonNull ReportDetailEditText rdEtJobRouteDuration,
      @NonNull ReportDetailCheckBox rdRbDeviationBasedOn) {
    this.rootView = rootView;
    this.rdEtJobRouteDistance = rdEtJobRouteDistance;
    this.rdEtJobRouteDuration = rdEtJobRouteDuration;
    this.rdRbDeviationBasedOn = rdRbDeviationBasedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobRouteDeviationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobRouteDeviationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params here.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_job_route_deviation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobRouteDeviationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rdEtJobRouteDistance;
      ReportDetailEditText rdEtJobRouteDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDistance == null) {
        break missingId;
      }

      id = R.id.rdEtJobRouteDuration;
      ReportDetailEditText rdEtJobRouteDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDuration == null) {
        break missingId;
      }

      // This is the last check before construction. Reaching the return means all three lookups
      // succeeded, so the constructor never receives null.
      id = R.id.rdRbDeviationBasedOn;
      ReportDetailCheckBox rdRbDeviationBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbDeviationBasedOn == null) {
        break missingId;
      }

      return new LayJobRouteDeviationBinding((LinearLayout) rootView, rdEtJobRouteDistance,
          rdEtJobRouteDuration, rdRbDeviationBasedOn);
    }
    // Reached only through a break, with id holding the last ID tried. For example, a layout
    // lacking rdEtJobRouteDuration yields a message naming that entry, and rdRbDeviationBasedOn is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
