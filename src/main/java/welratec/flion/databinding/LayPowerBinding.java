/*
 * Binds the lay_power layout, a LinearLayout holding two ReportDetailRadioButton views: rdRbPower
 * and rdRbScheduleType. inflate builds the view tree and hands it to bind. bind resolves both
 * children by id in that order and throws a NullPointerException naming the first one that is
 * absent.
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

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbPower;

  @NonNull
  public final ReportDetailRadioButton rdRbScheduleType;

  private LayPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton rdRbPower,
      @NonNull ReportDetailRadioButton rdRbScheduleType) {
    this.rootView = rootView;
    this.rdRbPower = rdRbPower;
    this.rdRbScheduleType = rdRbScheduleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the root is added by hand,
    // so parent must be non-null then, and the add happens before bind can throw.
    View root = inflater.inflate(R.layout.lay_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rdRbPower;
      ReportDetailRadioButton rdRbPower = ViewBindings.findChildViewById(rootView, id);
      if (rdRbPower == null) {
        break missingId;
      }

      // This line is reached only when rdRbPower was found. If both views are missing, the error
      // names rdRbPower because it is checked first.
      id = R.id.rdRbScheduleType;
      ReportDetailRadioButton rdRbScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbScheduleType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new LayPowerBinding((LinearLayout) rootView, rdRbPower, rdRbScheduleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
