/*
 * Holds the views of lay_playback_tooltip: twenty-two public final fields, ten of them TextViews,
 * plus the private RelativeLayout root. Both inflate overloads end in bind, which fetches
 * twenty-one children by id in declaration order and takes bottomSheetPanelMain directly from the
 * root. It then passes all of them to the private constructor. If any lookup returns null, bind
 * throws with that id's resource name, so a binding either has every field set or is never
 * created.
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

public final class LayPlaybackTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final LinearLayout b;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final RelativeLayout bottomSheetPanelMain;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final View line1;

  @NonNull
  public final NestedScrollView nsvTooltip;

  @NonNull
  public final LinearLayout panelParking;

  @NonNull
  public final LinearLayout panelPort;

  @NonNull
  public final RelativeLayout panelTooltip;

  @NonNull
  public final LinearLayout panelone;

  @NonNull
  public final RelativeLayout paneltwo;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvVehicleNo;

  private LayPlaybackTooltipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull LinearLayout b, @NonNull RelativeLayout bottomSheetPanelMain, @NonNull LinearLayout c,
      @NonNull ImageView imgStop, @NonNull View line1, @NonNull NestedScrollView nsvTooltip,
      @NonNull LinearLayout panelParking, @NonNull LinearLayout panelPort,
      @NonNull RelativeLayout panelTooltip, @NonNull LinearLayout panelone,
      @NonNull RelativeLayout paneltwo, @NonNull TextView tvAlert, @NonNull TextView tvArrTime,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDepTime, @NonNull TextView tvDuration,
      @NonNull TextView tvLocation, @NonNull TextView tvParking, @NonNull TextView tvTime,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvVehicleNo) {
    // Every argument is non-null, because bind reaches the constructor only after all twenty-one
    // lookups have succeeded.
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.bottomSheetPanelMain = bottomSheetPanelMain;
    this.c = c;
    this.imgStop = imgStop;
    this.line1 = line1;
    this.nsvTooltip = nsvTooltip;
    this.panelParking = panelParking;
    this.panelPort = panelPort;
    this.panelTooltip = panelTooltip;
    this.panelone = panelone;
    this.paneltwo = paneltwo;
    this.tvAlert = tvAlert;
    this.tvArrTime = tvArrTime;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDepTime = tvDepTime;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvTime = tvTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the tooltip root that
    // bind needs, not the parent; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.lay_playback_tooltip, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here, after inflation, whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the missing view; a layout
    // without both tv_time and tv_vehicle_no reports tv_time, the earlier of the two checks.
    missingId: {
      id = R.id.a;
      // The lookup searches only beneath the root, so the root's own id can never satisfy a check,
      // and a found view of a different class throws ClassCastException on assignment.
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException here, ahead of any missing-id error for c and the later views.
      RelativeLayout bottomSheetPanelMain = (RelativeLayout) rootView;

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.img_stop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nsv_tooltip;
      NestedScrollView nsvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (nsvTooltip == null) {
        break missingId;
      }

      id = R.id.panel_parking;
      LinearLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panel_port;
      LinearLayout panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      id = R.id.panel_tooltip;
      RelativeLayout panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }

      id = R.id.panelone;
      LinearLayout panelone = ViewBindings.findChildViewById(rootView, id);
      if (panelone == null) {
        break missingId;
      }

      id = R.id.paneltwo;
      RelativeLayout paneltwo = ViewBindings.findChildViewById(rootView, id);
      if (paneltwo == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one succeeded;
      // bottomSheetPanelMain and the first constructor argument are the same view.
      return new LayPlaybackTooltipBinding((RelativeLayout) rootView, a, b, bottomSheetPanelMain, c,
          imgStop, line1, nsvTooltip, panelParking, panelPort, panelTooltip, panelone, paneltwo,
          tvAlert, tvArrTime, tvAvgSpeed, tvDepTime, tvDuration, tvLocation, tvParking, tvTime,
          tvTotalDistance, tvVehicleNo);
    }
    // getResourceName returns the package:type/entry form, so the message carries the id as
    // declared in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
