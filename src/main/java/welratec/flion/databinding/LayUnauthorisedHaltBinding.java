/*
 * Binds the lay_unauthorised_halt layout, whose LinearLayout root holds one required
 * ReportDetailEditText, following the same path: both inflate overloads end in bind, which fails
 * fast when that child is absent.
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

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.flion.R;

public final class LayUnauthorisedHaltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtHaltDurationMinutes;

  private LayUnauthorisedHaltBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtHaltDurationMinutes) {
    this.rootView = rootView;
    this.rdEtHaltDurationMinutes = rdEtHaltDurationMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayUnauthorisedHaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayUnauthorisedHaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated LinearLayout; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.lay_unauthorised_halt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayUnauthorisedHaltBinding bind(@NonNull View rootView) {
    int id = R.id.rdEtHaltDurationMinutes;
    ReportDetailEditText rdEtHaltDurationMinutes = ViewBindings.findChildViewById(rootView, id);
    if (rdEtHaltDurationMinutes == null) {
      // With a single view no labelled block is needed; the message ends in the full resource
      // name, such as welratec.flion:id/rdEtHaltDurationMinutes.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, so bind accepts only
    // this layout's root.
    return new LayUnauthorisedHaltBinding((LinearLayout) rootView, rdEtHaltDurationMinutes);
  }
}
