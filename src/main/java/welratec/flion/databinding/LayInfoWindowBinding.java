/*
 * Binds the lay_info_window layout, whose RelativeLayout root holds image views, text views,
 * nested layouts and two plain views, to final fields so code can fill them without repeated
 * lookups. Both inflate overloads end in bind, which looks up all twenty child views in field
 * order. It returns a holder only when every one exists. A missing child aborts the whole bind
 * with a NullPointerException naming its resource, so every field of a returned instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayInfoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgDoor;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgGps;

  @NonNull
  public final ImageView imgIgn;

  @NonNull
  public final ImageView imgPwr;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final RelativeLayout panelInfo;

  @NonNull
  public final LinearLayout portInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvReachTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the root plus the twenty children in the order bind finds them. It is private, so only
   * bind, after its checks, can build an instance.
   */
  private LayInfoWindowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull RelativeLayout first, @NonNull ImageView imgAc, @NonNull ImageView imgDoor,
      @NonNull ImageView imgFuel, @NonNull ImageView imgGps, @NonNull ImageView imgIgn,
      @NonNull ImageView imgPwr, @NonNull LinearLayout left, @NonNull RelativeLayout panelInfo,
      @NonNull LinearLayout portInfo, @NonNull TextView tvDistance, @NonNull TextView tvDuration,
      @NonNull TextView tvLocation, @NonNull TextView tvOdometer, @NonNull TextView tvReachTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvVehicleNumber, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.a = a;
    this.first = first;
    this.imgAc = imgAc;
    this.imgDoor = imgDoor;
    this.imgFuel = imgFuel;
    this.imgGps = imgGps;
    this.imgIgn = imgIgn;
    this.imgPwr = imgPwr;
    this.left = left;
    this.panelInfo = panelInfo;
    this.portInfo = portInfo;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvOdometer = tvOdometer;
    this.tvReachTime = tvReachTime;
    this.tvSpeed = tvSpeed;
    this.tvVehicleNumber = tvVehicleNumber;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the result is the inflated view
    // rather than parent, and addView then attaches it. Calling with attachToParent true and a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.lay_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both img_gps and tv_speed were absent, id
      // would stop at img_gps, and only that name would be reported.
      id = R.id.a;
      // The lookup result is assigned without its type being checked first. A child with this ID
      // but of another class therefore fails here with a ClassCastException instead of being
      // reported as missing.
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.img_ac;
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      id = R.id.img_door;
      ImageView imgDoor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoor == null) {
        break missingId;
      }

      id = R.id.img_fuel;
      ImageView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.img_gps;
      ImageView imgGps = ViewBindings.findChildViewById(rootView, id);
      if (imgGps == null) {
        break missingId;
      }

      id = R.id.img_ign;
      ImageView imgIgn = ViewBindings.findChildViewById(rootView, id);
      if (imgIgn == null) {
        break missingId;
      }

      id = R.id.img_pwr;
      ImageView imgPwr = ViewBindings.findChildViewById(rootView, id);
      if (imgPwr == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.panel_info;
      RelativeLayout panelInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelInfo == null) {
        break missingId;
      }

      id = R.id.portInfo;
      LinearLayout portInfo = ViewBindings.findChildViewById(rootView, id);
      if (portInfo == null) {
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

      id = R.id.tv_reach_time;
      TextView tvReachTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException when bind is handed a view
      // of another type, even after all twenty children were found.
      return new LayInfoWindowBinding((RelativeLayout) rootView, a, first, imgAc, imgDoor, imgFuel,
          imgGps, imgIgn, imgPwr, left, panelInfo, portInfo, tvDistance, tvDuration, tvLocation,
          tvOdometer, tvReachTime, tvSpeed, tvVehicleNumber, view1, view2);
    }
    // getResourceName gives the qualified package:type/entry form of the failing ID. It throws
    // Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
