/*
 * Gives typed access to the TextViews of the new_tooltip layout, whose root is a RelativeLayout.
 * inflate builds the tree from R.layout.new_tooltip and passes the root to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up each TextView under the root in a fixed order
 * and constructs the binding only when all were found; otherwise it throws a NullPointerException
 * naming the first id it could not find. The binding holds only references, so callers set the
 * texts through its fields.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * All fields are final and filled once, so each binding stays tied to the view tree it was made
 * from.
 */
public final class NewTooltipBinding implements ViewBinding {
  /**
   * Root of the tooltip tree, returned by getRoot; bind casts the supplied view to RelativeLayout
   * to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAcPort;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDoorPort;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelPort;

  @NonNull
  public final TextView tvGpsPort;

  @NonNull
  public final TextView tvIgnPort;

  @NonNull
  public final TextView tvLastDistance;

  @NonNull
  public final TextView tvLastDuration;

  @NonNull
  public final TextView tvLastParking;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvPwrPort;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalParking;

  /**
   * Private so that bind, after its null checks, is the only way to build one.
   */
  private NewTooltipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAcPort,
      @NonNull TextView tvDistance, @NonNull TextView tvDoorPort, @NonNull TextView tvDuration,
      @NonNull TextView tvFuel, @NonNull TextView tvFuelPort, @NonNull TextView tvGpsPort,
      @NonNull TextView tvIgnPort, @NonNull TextView tvLastDistance, @NonNull TextView tvLastDuration,
      @NonNull TextView tvLastParking, @NonNull TextView tvLocation, @NonNull TextView tvOdometer,
      @NonNull TextView tvParking, @NonNull TextView tvPwrPort, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalParking) {
    this.rootView = rootView;
    this.tvAcPort = tvAcPort;
    this.tvDistance = tvDistance;
    this.tvDoorPort = tvDoorPort;
    this.tvDuration = tvDuration;
    this.tvFuel = tvFuel;
    this.tvFuelPort = tvFuelPort;
    this.tvGpsPort = tvGpsPort;
    this.tvIgnPort = tvIgnPort;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDuration = tvLastDuration;
    this.tvLastParking = tvLastParking;
    this.tvLocation = tvLocation;
    this.tvOdometer = tvOdometer;
    this.tvParking = tvParking;
    this.tvPwrPort = tvPwrPort;
    this.tvSpeed = tvSpeed;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalParking = tvTotalParking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the tree detached and without parent-specific layout
   * parameters for its root.
   */
  @NonNull
  public static NewTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used directly for
   * addView.
   */
  @NonNull
  public static NewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is kept false so the returned view is the tooltip root, not
    // the parent it would otherwise return; attachment happens just below.
    View root = inflater.inflate(R.layout.new_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTooltipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // After a break, id still holds the id that failed, because each step assigns id before its
    // lookup; for example, if tv_fuel and tv_speed are both absent, the message reports tv_fuel,
    // since tv_speed is never tried.
    missingId: {
      id = R.id.tv_ac_port;
      TextView tvAcPort = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPort == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_door_port;
      TextView tvDoorPort = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPort == null) {
        break missingId;
      }

      // The field tvDuration is bound to the id tv_Duration with its capital letter, so the layout
      // must use that exact spelling or this lookup returns null.
      id = R.id.tv_Duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_port;
      TextView tvFuelPort = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelPort == null) {
        break missingId;
      }

      id = R.id.tv_gps_port;
      TextView tvGpsPort = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsPort == null) {
        break missingId;
      }

      id = R.id.tv_ign_port;
      TextView tvIgnPort = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnPort == null) {
        break missingId;
      }

      id = R.id.tv_last_distance;
      TextView tvLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistance == null) {
        break missingId;
      }

      id = R.id.tv_last_duration;
      TextView tvLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDuration == null) {
        break missingId;
      }

      id = R.id.tv_last_parking;
      TextView tvLastParking = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParking == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_odometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_pwr_port;
      TextView tvPwrPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPwrPort == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Likewise tvTotalDistance reads the id tv_Total_distance, which differs in case from the
      // neighbouring tv_total_duration and tv_total_parking.
      id = R.id.tv_Total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_parking;
      TextView tvTotalParking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParking == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // message.
      return new NewTooltipBinding((RelativeLayout) rootView, tvAcPort, tvDistance, tvDoorPort,
          tvDuration, tvFuel, tvFuelPort, tvGpsPort, tvIgnPort, tvLastDistance, tvLastDuration,
          tvLastParking, tvLocation, tvOdometer, tvParking, tvPwrPort, tvSpeed, tvTotalDistance,
          tvTotalDuration, tvTotalParking);
    }
    // The resource name gives the readable package:type/entry form of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
