/*
 * Binds the children of the lay_trip_vehicle_tooltip layout to typed, final public fields so
 * callers can reach each view directly. Both inflate overloads inflate the layout and hand the
 * result to bind, and a caller that already holds an inflated hierarchy can call bind itself. bind
 * resolves each child id under the root in a fixed order. It either returns a complete binding or
 * throws on the first id it cannot find, so no instance ever has a null field. The root must be a
 * ConstraintLayout, because bind casts it and also exposes it as panelTripVehicleTooltip.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

/**
 * Holds references only: nothing here sets text, listeners or visibility, so all behaviour on
 * these views lives in the code that reads the fields.
 */
public final class LayTripVehicleTooltipBinding implements ViewBinding {
  /**
   * Same object as panelTripVehicleTooltip; it is kept private and exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appCompatTextView5;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View btnDriver;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCircleOne;

  @NonNull
  public final AppCompatImageView ivCircleTwo;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivDriver;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivDurationTrip;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivSpeed;

  /**
   * A nested ConstraintLayout found by id, distinct from the root that panelTripVehicleTooltip
   * holds.
   */
  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final View panelPort;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout panelTripVehicleTooltip;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  /**
   * Bound from R.id.tvAvgSpeed_label, so the layout id and the field name differ in style;
   * renaming that id in the XML removes the R constant that bind refers to.
   */
  @NonNull
  public final TextView tvAvgSpeedLabel;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvIdleDuration;

  @NonNull
  public final TextView tvIdleLabel;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final View viewAlert;

  @NonNull
  public final View viewDistance;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewSpeed;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private LayTripVehicleTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appCompatTextView5, @NonNull View bottomShadow, @NonNull View btnDriver,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView ivAlert,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCircleOne,
      @NonNull AppCompatImageView ivCircleTwo, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivDriver, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivDurationTrip, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivSpeed,
      @NonNull ConstraintLayout panelMain, @NonNull View panelPort,
      @NonNull ConstraintLayout panelTripVehicleTooltip, @NonNull TextView tv,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAvgSpeed,
      @NonNull TextView tvAvgSpeedLabel, @NonNull AppCompatTextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDriverName,
      @NonNull AppCompatTextView tvEndLocation, @NonNull AppCompatTextView tvIdleDuration,
      @NonNull TextView tvIdleLabel, @NonNull TextView tvMax, @NonNull AppCompatTextView tvMaxSpeed,
      @NonNull AppCompatTextView tvRunning, @NonNull AppCompatTextView tvStartLocation,
      @NonNull TextView tvTotal, @NonNull AppCompatTextView tvTotalDuration, @NonNull View viewAlert,
      @NonNull View viewDistance, @NonNull View viewDuration, @NonNull View viewLocation,
      @NonNull View viewSpeed) {
    // Plain assignments into final fields, so a binding keeps pointing at these exact view objects
    // even if the hierarchy later changes.
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.bottomShadow = bottomShadow;
    this.btnDriver = btnDriver;
    this.fab = fab;
    this.ivAlert = ivAlert;
    this.ivArrow = ivArrow;
    this.ivCircleOne = ivCircleOne;
    this.ivCircleTwo = ivCircleTwo;
    this.ivDistance = ivDistance;
    this.ivDriver = ivDriver;
    this.ivDuration = ivDuration;
    this.ivDurationTrip = ivDurationTrip;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.ivSpeed = ivSpeed;
    this.panelMain = panelMain;
    this.panelPort = panelPort;
    this.panelTripVehicleTooltip = panelTripVehicleTooltip;
    this.tv = tv;
    this.tvAlert = tvAlert;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedLabel = tvAvgSpeedLabel;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDriverName = tvDriverName;
    this.tvEndLocation = tvEndLocation;
    this.tvIdleDuration = tvIdleDuration;
    this.tvIdleLabel = tvIdleLabel;
    this.tvMax = tvMax;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunning = tvRunning;
    this.tvStartLocation = tvStartLocation;
    this.tvTotal = tvTotal;
    this.tvTotalDuration = tvTotalDuration;
    this.viewAlert = viewAlert;
    this.viewDistance = viewDistance;
    this.viewDuration = viewDuration;
    this.viewLocation = viewLocation;
    this.viewSpeed = viewSpeed;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
   * container or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripVehicleTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch never runs and
    // the root's XML layout parameters have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with a null parent the call throws NullPointerException before bind runs.
   */
  @NonNull
  public static LayTripVehicleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than
    // parent, while parent is still used to build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.lay_trip_vehicle_tooltip, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind, which needs the
    // layout root and not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the same order as the fields are declared, skipping panelTripVehicleTooltip,
   * so when several views are missing only the first in that order is reported; for example a
   * missing appCompatTextView5 is named even if fab is also absent.
   */
  @NonNull
  public static LayTripVehicleTooltipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup goes through ViewBindings.findChildViewById, which searches the children of
    // rootView and their descendants; the result is assigned to a typed local, so a view of the
    // wrong class fails with ClassCastException at that assignment rather than reaching the
    // fields.
    missingId: {
      id = R.id.appCompatTextView5;
      TextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnDriver;
      View btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_circle_one;
      AppCompatImageView ivCircleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleOne == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      AppCompatImageView ivCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      AppCompatImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_duration_trip;
      AppCompatImageView ivDurationTrip = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationTrip == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.panelPort;
      View panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      // Taken without a lookup or null check because rootView is the @NonNull parameter; if it is
      // not a ConstraintLayout, this cast throws ClassCastException once the lookups before it
      // have succeeded.
      ConstraintLayout panelTripVehicleTooltip = (ConstraintLayout) rootView;

      // The id here is tv_ while the field is tv, so a failure at this lookup reports the XML id
      // name, not the field name.
      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed_label;
      TextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      AppCompatTextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tv_idle_label;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_distance;
      View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_speed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; casting rootView again yields the object
      // already in panelTripVehicleTooltip, so those two constructor arguments are identical.
      return new LayTripVehicleTooltipBinding((ConstraintLayout) rootView, appCompatTextView5,
          bottomShadow, btnDriver, fab, ivAlert, ivArrow, ivCircleOne, ivCircleTwo, ivDistance,
          ivDriver, ivDuration, ivDurationTrip, ivLocation, ivPhone, ivSpeed, panelMain, panelPort,
          panelTripVehicleTooltip, tv, tvAlert, tvAvgSpeed, tvAvgSpeedLabel, tvDistance,
          tvDistanceLabel, tvDriverName, tvEndLocation, tvIdleDuration, tvIdleLabel, tvMax,
          tvMaxSpeed, tvRunning, tvStartLocation, tvTotal, tvTotalDuration, viewAlert, viewDistance,
          viewDuration, viewLocation, viewSpeed);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "welratec.flion:id/fab", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
