/*
 * Gives typed access to the views of the sheet_trip_detail_tooltip layout, whose root must be a
 * CoordinatorLayout. Both inflate methods end in bind, and bind can also be called on a root that
 * is already inflated. bind looks up 25 child views by id in a fixed order and stops at the first
 * one it cannot find. Only the private constructor sets the fields, and every field is final, so a
 * binding never changes after bind returns it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class SheetTripDetailTooltipBinding implements ViewBinding {
  /**
   * The view that bind received. getRoot hands it out, and it is the same object as
   * sheetTripTooltip.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabHistory;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final AppCompatImageView imgDistance;

  @NonNull
  public final AppCompatImageView imgDriver;

  @NonNull
  public final AppCompatImageView imgDuration;

  @NonNull
  public final AppCompatImageView imgSpeed;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final AppCompatTextView lblSpeed;

  @NonNull
  public final CardView paneAnchor;

  @NonNull
  public final RelativeLayout panelAlert;

  @NonNull
  public final LinearLayout panelDriver;

  @NonNull
  public final LinearLayout panelPickView;

  @NonNull
  public final LinearLayout panelTimeLine;

  @NonNull
  public final LinearLayout rlDriverLast;

  /**
   * Not looked up by id. bind sets it to the root view itself, cast to CoordinatorLayout, so this
   * field and getRoot() always refer to one object.
   */
  @NonNull
  public final CoordinatorLayout sheetTripTooltip;

  /**
   * Typed as a plain TextView, unlike the other text fields. findChildViewById returns its result
   * with an unchecked generic cast, so if the layout puts a view of another type at this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEndDetail;

  @NonNull
  public final AppCompatTextView tvIdleDuration;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvRunningDuration;

  @NonNull
  public final AppCompatTextView tvStartDetail;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  /**
   * Private, so instances come only from bind, which passes a view here only after that view's
   * lookup came back non-null.
   */
  private SheetTripDetailTooltipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabHistory, @NonNull AppCompatImageView imgAlert,
      @NonNull AppCompatImageView imgDistance, @NonNull AppCompatImageView imgDriver,
      @NonNull AppCompatImageView imgDuration, @NonNull AppCompatImageView imgSpeed,
      @NonNull AppCompatImageView ivMobile, @NonNull AppCompatTextView lblDuration,
      @NonNull AppCompatTextView lblSpeed, @NonNull CardView paneAnchor,
      @NonNull RelativeLayout panelAlert, @NonNull LinearLayout panelDriver,
      @NonNull LinearLayout panelPickView, @NonNull LinearLayout panelTimeLine,
      @NonNull LinearLayout rlDriverLast, @NonNull CoordinatorLayout sheetTripTooltip,
      @NonNull TextView tvAlerts, @NonNull AppCompatTextView tvAvgSpeed,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvEndDetail,
      @NonNull AppCompatTextView tvIdleDuration, @NonNull AppCompatTextView tvMaxSpeed,
      @NonNull AppCompatTextView tvRunningDuration, @NonNull AppCompatTextView tvStartDetail,
      @NonNull AppCompatTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalDuration) {
    this.rootView = rootView;
    this.fabHistory = fabHistory;
    this.imgAlert = imgAlert;
    this.imgDistance = imgDistance;
    this.imgDriver = imgDriver;
    this.imgDuration = imgDuration;
    this.imgSpeed = imgSpeed;
    this.ivMobile = ivMobile;
    this.lblDuration = lblDuration;
    this.lblSpeed = lblSpeed;
    this.paneAnchor = paneAnchor;
    this.panelAlert = panelAlert;
    this.panelDriver = panelDriver;
    this.panelPickView = panelPickView;
    this.panelTimeLine = panelTimeLine;
    this.rlDriverLast = rlDriverLast;
    this.sheetTripTooltip = sheetTripTooltip;
    this.tvAlerts = tvAlerts;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDriverName = tvDriverName;
    this.tvEndDetail = tvEndDetail;
    this.tvIdleDuration = tvIdleDuration;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStartDetail = tvStartDetail;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTripDetailTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTripDetailTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. When the
    // inflater itself attaches, it returns the parent instead of the new root, and bind would then
    // search the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.sheet_trip_detail_tooltip, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetTripDetailTooltipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // is missing. For example, if fab_history is found but img_alert is not, the block exits at
    // the second check with id equal to R.id.img_alert, and no later id is checked.
    missingId: {
      id = R.id.fab_history;
      FloatingActionButton fabHistory = ViewBindings.findChildViewById(rootView, id);
      if (fabHistory == null) {
        break missingId;
      }

      id = R.id.img_alert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_distance;
      AppCompatImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.img_driver;
      AppCompatImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_duration;
      AppCompatImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.img_speed;
      AppCompatImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      AppCompatImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.lbl_duration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lbl_speed;
      AppCompatTextView lblSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeed == null) {
        break missingId;
      }

      id = R.id.pane_anchor;
      CardView paneAnchor = ViewBindings.findChildViewById(rootView, id);
      if (paneAnchor == null) {
        break missingId;
      }

      id = R.id.panel_alert;
      RelativeLayout panelAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelAlert == null) {
        break missingId;
      }

      id = R.id.panel_driver;
      LinearLayout panelDriver = ViewBindings.findChildViewById(rootView, id);
      if (panelDriver == null) {
        break missingId;
      }

      id = R.id.panel_pick_view;
      LinearLayout panelPickView = ViewBindings.findChildViewById(rootView, id);
      if (panelPickView == null) {
        break missingId;
      }

      id = R.id.panel_time_line;
      LinearLayout panelTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (panelTimeLine == null) {
        break missingId;
      }

      id = R.id.rl_driver_last;
      LinearLayout rlDriverLast = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverLast == null) {
        break missingId;
      }

      // The root is cast here, after fifteen lookups. If one of those views is missing, that view
      // is reported, and a root of the wrong type only fails here once all fifteen were found.
      CoordinatorLayout sheetTripTooltip = (CoordinatorLayout) rootView;

      id = R.id.tv_alerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_end_detail;
      AppCompatTextView tvEndDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDetail == null) {
        break missingId;
      }

      id = R.id.tv_idle_duration;
      AppCompatTextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running_duration;
      AppCompatTextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_detail;
      AppCompatTextView tvStartDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast again to fill the private
      // rootView field.
      return new SheetTripDetailTooltipBinding((CoordinatorLayout) rootView, fabHistory, imgAlert,
          imgDistance, imgDriver, imgDuration, imgSpeed, ivMobile, lblDuration, lblSpeed, paneAnchor,
          panelAlert, panelDriver, panelPickView, panelTimeLine, rlDriverLast, sheetTripTooltip,
          tvAlerts, tvAvgSpeed, tvDriverName, tvEndDetail, tvIdleDuration, tvMaxSpeed,
          tvRunningDuration, tvStartDetail, tvTotalDistance, tvTotalDuration);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form such as
    // welratec.flion:id/img_alert, so that the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. Nothing in bind catches it, so it
    // reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
