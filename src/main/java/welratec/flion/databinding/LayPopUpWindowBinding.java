/*
 * Binds lay_pop_up_window, whose CardView root holds six looked-up views, among them a FrameLayout
 * field named mapView and a plain View named viewTouch. inflate feeds the inflated root to bind.
 * bind checks frame_left, iv_close, map_view, tv_vehicle_no, tv_vehicle_speed and view_touch in
 * that order before calling the private constructor.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout frameLeft;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleSpeed;

  @NonNull
  public final View viewTouch;

  private LayPopUpWindowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout frameLeft,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout mapView,
      @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleSpeed, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.ivClose = ivClose;
    this.mapView = mapView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleSpeed = tvVehicleSpeed;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card root has no parent layout params, and adding it to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this call returns the CardView root itself for bind to cast; the
    // optional attach follows and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.lay_pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPopUpWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break exits with id naming the missing view; if only
    // view_touch is absent, the five earlier lookups succeed and the message names view_touch.
    missingId: {
      id = R.id.frame_left;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so such a root fails at frame_left.
      ConstraintLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_speed;
      TextView tvVehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSpeed == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a wrong root class shows up as
      // ClassCastException only when every child exists.
      return new LayPopUpWindowBinding((CardView) rootView, frameLeft, ivClose, mapView, tvVehicleNo,
          tvVehicleSpeed, viewTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
