/*
 * Binds the views of the zz layout into one object whose public final fields hold twenty required
 * child views under a RelativeLayout root. Both inflate overloads inflate the layout and hand the
 * view to bind. bind resolves every child id in a fixed order and throws a NullPointerException
 * naming the first id that has no matching view. A binding is constructed only after all lookups
 * succeed, so every field of a returned instance is non-null and no partially bound object
 * escapes.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class ZzBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it receives to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final NestedScrollView nsvTooltip;

  @NonNull
  public final LinearLayout panalLastKm;

  @NonNull
  public final LinearLayout panalLastTimeDuration;

  @NonNull
  public final LinearLayout panelDistance;

  @NonNull
  public final LinearLayout panelDuration;

  @NonNull
  public final LinearLayout panelParking;

  @NonNull
  public final LinearLayout panelTooltip;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  /**
   * Bound to R.id.tv_Duration, while tvDuration is bound to R.id.tv_duration; the two ids differ
   * only in letter case and are separate resources, so both views must exist.
   */
  @NonNull
  public final TextView tvDuration1;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Called only from bind once each of the twenty lookups has returned a view, which is what makes
   * the NonNull annotations hold.
   */
  private ZzBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStop,
      @NonNull NestedScrollView nsvTooltip, @NonNull LinearLayout panalLastKm,
      @NonNull LinearLayout panalLastTimeDuration, @NonNull LinearLayout panelDistance,
      @NonNull LinearLayout panelDuration, @NonNull LinearLayout panelParking,
      @NonNull LinearLayout panelTooltip, @NonNull TextView temp, @NonNull TextView tvAlert,
      @NonNull TextView tvArrTime, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDepTime,
      @NonNull TextView tvDistance, @NonNull TextView tvDuration, @NonNull TextView tvDuration1,
      @NonNull TextView tvLocation, @NonNull TextView tvParking, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.imgStop = imgStop;
    this.nsvTooltip = nsvTooltip;
    this.panalLastKm = panalLastKm;
    this.panalLastTimeDuration = panalLastTimeDuration;
    this.panelDistance = panelDistance;
    this.panelDuration = panelDuration;
    this.panelParking = panelParking;
    this.panelTooltip = panelTooltip;
    this.temp = temp;
    this.tvAlert = tvAlert;
    this.tvArrTime = tvArrTime;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDepTime = tvDepTime;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvDuration1 = tvDuration1;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ZzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // always done by the addView below. With attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.zz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a child id is missing, the exception comes after
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ZzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block gives every failed lookup a single exit to the error path, with id left
    // holding the resource that failed. The return inside the block is reached only when no lookup
    // breaks out. For example, if img_stop resolves but nsv_tooltip does not, control leaves the
    // block with id equal to R.id.nsv_tooltip.
    missingId: {
      // The lookup order decides which id is reported when several are absent: with both temp and
      // tv_alert missing, only temp is named, because its lookup comes first and breaks out before
      // tv_alert is tried.
      id = R.id.img_stop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.nsv_tooltip;
      NestedScrollView nsvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (nsvTooltip == null) {
        break missingId;
      }

      id = R.id.panal_last_km;
      LinearLayout panalLastKm = ViewBindings.findChildViewById(rootView, id);
      if (panalLastKm == null) {
        break missingId;
      }

      id = R.id.panal_last_time_duration;
      LinearLayout panalLastTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (panalLastTimeDuration == null) {
        break missingId;
      }

      id = R.id.panelDistance;
      LinearLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panelDuration;
      LinearLayout panelDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelDuration == null) {
        break missingId;
      }

      id = R.id.panel_parking;
      LinearLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panel_tooltip;
      LinearLayout panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Looked up separately from tv_duration above; a layout that defines only one of the two
      // case variants fails here or there.
      id = R.id.tv_Duration;
      TextView tvDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration1 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type ends in a
      // ClassCastException instead of the missing-view message.
      return new ZzBinding((RelativeLayout) rootView, imgStop, nsvTooltip, panalLastKm,
          panalLastTimeDuration, panelDistance, panelDuration, panelParking, panelTooltip, temp,
          tvAlert, tvArrTime, tvAvgSpeed, tvDepTime, tvDistance, tvDuration, tvDuration1,
          tvLocation, tvParking, tvTotalDistance, tvTotalDuration);
    }
    // Runs only after a break from the block. getResourceName converts the id into its
    // package:type/entry name, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
