/*
 * Builds a typed view holder for R.layout.lay_maintenance_detail. inflate creates the view tree
 * and passes its root to bind. bind finds each required child by id and hands them all to the
 * private constructor. A caller gets either a binding with every field set or an exception naming
 * a missing id. The lookups run from appBarLayout10 to rdTvVehicle, so when several views are
 * absent, only the earliest one in that order is reported.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class LayMaintenanceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException at the constructor call instead of being stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout10;

  @NonNull
  public final LinearLayout layInMaintenance;

  @NonNull
  public final NestedScrollView nsvMaintenance;

  @NonNull
  public final ReportDetailTextView rdEstimateRecoveryDate;

  @NonNull
  public final ReportDetailEditText rdEtRemark;

  @NonNull
  public final ReportDetailTextView rdMaintenanceDate;

  @NonNull
  public final ReportDetailTextView rdRecoveryDate;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvMaintenanceType;

  @NonNull
  public final ReportDetailTextView rdTvVehicle;

  /**
   * Only bind calls this, after every lookup has succeeded. Eight parameters share the
   * ReportDetail types, so swapping two arguments in bind would still compile but tie a field to
   * the wrong view.
   */
  private LayMaintenanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull LinearLayout layInMaintenance,
      @NonNull NestedScrollView nsvMaintenance,
      @NonNull ReportDetailTextView rdEstimateRecoveryDate,
      @NonNull ReportDetailEditText rdEtRemark, @NonNull ReportDetailTextView rdMaintenanceDate,
      @NonNull ReportDetailTextView rdRecoveryDate, @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ReportDetailTextView rdTvMaintenanceType,
      @NonNull ReportDetailTextView rdTvVehicle) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.layInMaintenance = layInMaintenance;
    this.nsvMaintenance = nsvMaintenance;
    this.rdEstimateRecoveryDate = rdEstimateRecoveryDate;
    this.rdEtRemark = rdEtRemark;
    this.rdMaintenanceDate = rdMaintenanceDate;
    this.rdRecoveryDate = rdRecoveryDate;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvMaintenanceType = rdTvMaintenanceType;
    this.rdTvVehicle = rdTvVehicle;
  }

  /**
   * Returns the exact LinearLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so the parent only shapes the root's LayoutParams;
   * attaching is done by the addView below. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the next id before its lookup and uses break on the first null, which skips
   * later lookups and the constructor. Example: if rdEtRemark is absent, id still holds
   * R.id.rdEtRemark at the throw, so that view is named even if later ones are also absent.
   */
  @NonNull
  public static LayMaintenanceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.layInMaintenance;
      LinearLayout layInMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layInMaintenance == null) {
        break missingId;
      }

      id = R.id.nsvMaintenance;
      NestedScrollView nsvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (nsvMaintenance == null) {
        break missingId;
      }

      id = R.id.rdEstimateRecoveryDate;
      ReportDetailTextView rdEstimateRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rdEstimateRecoveryDate == null) {
        break missingId;
      }

      id = R.id.rdEtRemark;
      ReportDetailEditText rdEtRemark = ViewBindings.findChildViewById(rootView, id);
      if (rdEtRemark == null) {
        break missingId;
      }

      id = R.id.rdMaintenanceDate;
      ReportDetailTextView rdMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (rdMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.rdRecoveryDate;
      ReportDetailTextView rdRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rdRecoveryDate == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvMaintenanceType;
      ReportDetailTextView rdTvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.rdTvVehicle;
      ReportDetailTextView rdTvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicle == null) {
        break missingId;
      }

      return new LayMaintenanceDetailBinding((LinearLayout) rootView, appBarLayout10,
          layInMaintenance, nsvMaintenance, rdEstimateRecoveryDate, rdEtRemark, rdMaintenanceDate,
          rdRecoveryDate, rdTvBranch, rdTvCompany, rdTvMaintenanceType, rdTvVehicle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
