/*
 * Holds typed references to the views of the lay_trip_report layout: a card, a FrameLayout and two
 * LinearLayout containers, a vehicle image and twelve text views. An instance comes from inflate,
 * which creates the view tree and delegates to bind, or from bind on a tree the caller already
 * has. bind resolves every required child by id in a fixed order and throws at the first missing
 * one, naming it. Because the constructor is private, every instance holds all sixteen child views
 * non-null, plus the root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayTripReportBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and returned by getRoot; bind casts that view to
   * RelativeLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * first, isLay and second are container views exposed directly, so callers can change their
   * visibility or children as well as the text fields.
   */
  @NonNull
  public final FrameLayout first;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final LinearLayout isLay;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvAlertsValue;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvInactiveValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvOverSpeedValue;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvTotalStop;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private LayTripReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout first, @NonNull ImageView imgVehicle, @NonNull LinearLayout isLay,
      @NonNull LinearLayout second, @NonNull TextView tvAlertValue, @NonNull TextView tvAlertsValue,
      @NonNull TextView tvAvgValue, @NonNull TextView tvDistanceValue, @NonNull TextView tvDriver,
      @NonNull TextView tvInactiveValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvOverSpeedValue, @NonNull TextView tvRunningValue,
      @NonNull TextView tvTotalStop, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.imgVehicle = imgVehicle;
    this.isLay = isLay;
    this.second = second;
    this.tvAlertValue = tvAlertValue;
    this.tvAlertsValue = tvAlertsValue;
    this.tvAvgValue = tvAvgValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDriver = tvDriver;
    this.tvInactiveValue = tvInactiveValue;
    this.tvMaxValue = tvMaxValue;
    this.tvOverSpeedValue = tvOverSpeedValue;
    this.tvRunningValue = tvRunningValue;
    this.tvTotalStop = tvTotalStop;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout parameters are not set
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so attachment is done here, after inflation; parent must be non-null
    // whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.lay_trip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every step stores id before searching, so breaking out leaves id on the first absent view;
    // if card_view, first and imgVehicle are found but isLay is not, the message names isLay.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first;
      FrameLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.isLay;
      LinearLayout isLay = ViewBindings.findChildViewById(rootView, id);
      if (isLay == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The layout ids use underscores, unlike the camel-case field names; tv_alertValue and
      // tv_alertsValue are distinct ids, and since both fields are TextView, swapping them would
      // bind the wrong view without any error.
      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_alertsValue;
      TextView tvAlertsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_inactiveValue;
      TextView tvInactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_overSpeedValue;
      TextView tvOverSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stop;
      TextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStop == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The root cast happens only here, after all child lookups, so a missing child is reported
      // before a wrong root type would be.
      return new LayTripReportBinding((RelativeLayout) rootView, cardView, first, imgVehicle, isLay,
          second, tvAlertValue, tvAlertsValue, tvAvgValue, tvDistanceValue, tvDriver,
          tvInactiveValue, tvMaxValue, tvOverSpeedValue, tvRunningValue, tvTotalStop, tvVehicle);
    }
    // Turns the saved numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
