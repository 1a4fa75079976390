/*
 * Exposes the fence overstay section: a LinearLayout root with a ReportDetailEditText for minutes,
 * a ReportDetailRadioButton and a ReportDetailTextView for the area. Both inflate overloads pass
 * the new tree to bind, which finds the three children by id in order and builds the binding only
 * if all are present; otherwise it throws naming the first missing id.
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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class LayFenceOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtFenceOverStayMinutes;

  @NonNull
  public final ReportDetailRadioButton rdRbFenceOverStayValue;

  @NonNull
  public final ReportDetailTextView rdTvFenceOverStayArea;

  private LayFenceOverStayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtFenceOverStayMinutes,
      @NonNull ReportDetailRadioButton rdRbFenceOverStayValue,
      @NonNull ReportDetailTextView rdTvFenceOverStayArea) {
    this.rootView = rootView;
    this.rdEtFenceOverStayMinutes = rdEtFenceOverStayMinutes;
    this.rdRbFenceOverStayValue = rdRbFenceOverStayValue;
    this.rdTvFenceOverStayArea = rdTvFenceOverStayArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFenceOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFenceOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; attachment below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_fence_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFenceOverStayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it on the missing view; e.g. if
    // rdEtFenceOverStayMinutes is found but rdRbFenceOverStayValue is not, id holds
    // R.id.rdRbFenceOverStayValue and rdTvFenceOverStayArea is never searched.
    missingId: {
      id = R.id.rdEtFenceOverStayMinutes;
      ReportDetailEditText rdEtFenceOverStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFenceOverStayMinutes == null) {
        break missingId;
      }

      id = R.id.rdRbFenceOverStayValue;
      ReportDetailRadioButton rdRbFenceOverStayValue = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFenceOverStayValue == null) {
        break missingId;
      }

      id = R.id.rdTvFenceOverStayArea;
      ReportDetailTextView rdTvFenceOverStayArea = ViewBindings.findChildViewById(rootView, id);
      if (rdTvFenceOverStayArea == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new LayFenceOverStayBinding((LinearLayout) rootView, rdEtFenceOverStayMinutes,
          rdRbFenceOverStayValue, rdTvFenceOverStayArea);
    }
    // Resolves the leftover id to its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
