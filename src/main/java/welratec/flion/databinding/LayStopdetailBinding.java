/*
 * Wraps the stop-detail layout, which has a RelativeLayout root holding a card and the views for
 * arrival, departure, distance, duration, location, parking, speed and alert values. `inflate`
 * builds the tree and passes it to `bind`, which resolves each of the sixteen required descendants
 * by id, in the order written. `bind` stops at the first id with no matching view and turns that
 * id into the exception message. Each field is assigned once in the private constructor, after all
 * lookups have succeeded, so the binding never holds a partly resolved set of views.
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

public final class LayStopdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout first;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvArrDate;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvDepDate;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvParkingValue;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Bound from the id `R.id.view` as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so callers must go through `bind` and its checks for every view.
   */
  private LayStopdetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout first, @NonNull ImageView imgStop, @NonNull LinearLayout second,
      @NonNull LinearLayout third, @NonNull TextView tvAlertValue, @NonNull TextView tvArrDate,
      @NonNull TextView tvArrTime, @NonNull TextView tvDepDate, @NonNull TextView tvDepTime,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvDurationValue,
      @NonNull TextView tvLocationValue, @NonNull TextView tvParkingValue,
      @NonNull TextView tvSpeedValue, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.imgStop = imgStop;
    this.second = second;
    this.third = third;
    this.tvAlertValue = tvAlertValue;
    this.tvArrDate = tvArrDate;
    this.tvArrTime = tvArrTime;
    this.tvDepDate = tvDepDate;
    this.tvDepTime = tvDepTime;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationValue = tvDurationValue;
    this.tvLocationValue = tvLocationValue;
    this.tvParkingValue = tvParkingValue;
    this.tvSpeedValue = tvSpeedValue;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and has no layout params from a parent.
   */
  @NonNull
  public static LayStopdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root only on request; requesting attach with a null
   * `parent` fails at `addView`.
   */
  @NonNull
  public static LayStopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stopdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check assigns `id` before its lookup, so the value left after a break is always the
   * failing one. For example, if `tv_ArrDate` is missing, the card, frame, image, both layouts and
   * alert text are found first, and then the block exits with `id` equal to `R.id.tv_ArrDate`.
   */
  @NonNull
  public static LayStopdetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups search beneath the root rather than the root itself, so these ids must belong to
      // descendants.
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

      id = R.id.imgStop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_AlertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_ArrDate;
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_ArrTime;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_DepDate;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_DepTime;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_DistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_DurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_LocationValue;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_ParkingValue;
      TextView tvParkingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingValue == null) {
        break missingId;
      }

      id = R.id.tv_SpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all sixteen lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new LayStopdetailBinding((RelativeLayout) rootView, cardView, first, imgStop, second,
          third, tvAlertValue, tvArrDate, tvArrTime, tvDepDate, tvDepTime, tvDistanceValue,
          tvDurationValue, tvLocationValue, tvParkingValue, tvSpeedValue, view);
    }
    // Only reached through a `break`, and it converts the failing id to its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
