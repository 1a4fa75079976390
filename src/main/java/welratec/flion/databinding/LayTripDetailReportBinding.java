/*
 * Holds typed references to the card and text views of the lay_trip_detail_report layout, so
 * callers reach them without repeated lookups. An instance comes from inflate, which builds the
 * view tree from the layout resource and then hands it to bind, or from calling bind directly on a
 * tree that is already inflated. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find. The constructor is private, so every instance has passed
 * that check and each of its view fields is non-null.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayTripDetailReportBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; bind casts it to RelativeLayout, so a layout
   * whose root is another type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAlertValue;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvAvgSpeedValue;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvReachLocation;

  @NonNull
  public final AppCompatTextView tvReachTime;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Only bind calls this, and only after all eleven child lookups have succeeded.
   */
  private LayTripDetailReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAlertValue,
      @NonNull AppCompatTextView tvAvgSpeed, @NonNull AppCompatTextView tvAvgSpeedValue,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull AppCompatTextView tvReachLocation, @NonNull AppCompatTextView tvReachTime,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAlert = tvAlert;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvDistance = tvDistance;
    this.tvDistanceValue = tvDistanceValue;
    this.tvReachLocation = tvReachLocation;
    this.tvReachTime = tvReachTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always passing false lets the inflater build layout parameters for the
    // parent type without attaching; attachToParent true then needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.lay_trip_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripDetailReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was absent; for
    // example, if card_view is found but tvAlert is not, the break leaves id equal to
    // R.id.tvAlert.
    missingId: {
      id = R.id.card_view;
      // findChildViewById is generic and the result is cast to the declared type on assignment, so
      // a view with the right id but the wrong class throws ClassCastException rather than
      // breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertValue;
      AppCompatTextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      AppCompatTextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvReachLocation;
      AppCompatTextView tvReachLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReachLocation == null) {
        break missingId;
      }

      id = R.id.tvReachTime;
      AppCompatTextView tvReachTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new LayTripDetailReportBinding((RelativeLayout) rootView, cardView, tvAlert,
          tvAlertValue, tvAvgSpeed, tvAvgSpeedValue, tvDistance, tvDistanceValue, tvReachLocation,
          tvReachTime, tvStartLocation, tvStartTime);
    }
    // Converts the numeric id to its resource name, in the package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
