/*
 * Wraps the tooltip summary layout so callers get typed references to its 22 child views: three
 * image views, sixteen text views and three plain views. Each inflate overload inflates the layout
 * and passes the root to bind. Bind looks up every view by id and either builds the object or
 * throws, naming the first id it could not find. Because the constructor is private and is called
 * only from bind, every instance holds all its views non-null. The fields are final, so a binding
 * always refers to the one view tree it was built from.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class FragmentTooltipSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the whole tree only as its top
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below is set once in the constructor, after bind has
   * confirmed the view exists, so it can be read without a null check.
   */
  @NonNull
  public final AppCompatImageView ivParking;

  @NonNull
  public final AppCompatImageView ivRunningDistance;

  @NonNull
  public final AppCompatImageView ivRunningDuration;

  @NonNull
  public final AppCompatTextView tvLastParkingDuration;

  @NonNull
  public final AppCompatTextView tvLastParkingDurationLabel;

  @NonNull
  public final AppCompatTextView tvLastRunningDistance;

  @NonNull
  public final AppCompatTextView tvLastRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvLastRunningDuration;

  @NonNull
  public final AppCompatTextView tvLastRunningDurationLabel;

  @NonNull
  public final AppCompatTextView tvParked;

  @NonNull
  public final AppCompatTextView tvParkingLabel;

  @NonNull
  public final AppCompatTextView tvRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvRunningDurationLabel;

  @NonNull
  public final AppCompatTextView tvTotalParkingDuration;

  @NonNull
  public final AppCompatTextView tvTotalParkingDurationLabel;

  @NonNull
  public final AppCompatTextView tvTotalRunningDistance;

  @NonNull
  public final AppCompatTextView tvTotalRunningDistanceLabel;

  @NonNull
  public final AppCompatTextView tvTotalRunningDuration;

  @NonNull
  public final AppCompatTextView tvTotalRunningDurationLabel;

  /**
   * This and the next two fields are typed as plain View, so whatever view class sits at these ids
   * in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewParking;

  @NonNull
  public final View viewRunningDistance;

  @NonNull
  public final View viewRunningDuration;

  /**
   * Private so that bind is the only path to an instance; the argument order must match the call
   * at the end of bind exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private FragmentTooltipSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivParking, @NonNull AppCompatImageView ivRunningDistance,
      @NonNull AppCompatImageView ivRunningDuration,
      @NonNull AppCompatTextView tvLastParkingDuration,
      @NonNull AppCompatTextView tvLastParkingDurationLabel,
      @NonNull AppCompatTextView tvLastRunningDistance,
      @NonNull AppCompatTextView tvLastRunningDistanceLabel,
      @NonNull AppCompatTextView tvLastRunningDuration,
      @NonNull AppCompatTextView tvLastRunningDurationLabel, @NonNull AppCompatTextView tvParked,
      @NonNull AppCompatTextView tvParkingLabel,
      @NonNull AppCompatTextView tvRunningDistanceLabel,
      @NonNull AppCompatTextView tvRunningDurationLabel,
      @NonNull AppCompatTextView tvTotalParkingDuration,
      @NonNull AppCompatTextView tvTotalParkingDurationLabel,
      @NonNull AppCompatTextView tvTotalRunningDistance,
      @NonNull AppCompatTextView tvTotalRunningDistanceLabel,
      @NonNull AppCompatTextView tvTotalRunningDuration,
      @NonNull AppCompatTextView tvTotalRunningDurationLabel, @NonNull View viewParking,
      @NonNull View viewRunningDistance, @NonNull View viewRunningDuration) {
    this.rootView = rootView;
    this.ivParking = ivParking;
    this.ivRunningDistance = ivRunningDistance;
    this.ivRunningDuration = ivRunningDuration;
    this.tvLastParkingDuration = tvLastParkingDuration;
    this.tvLastParkingDurationLabel = tvLastParkingDurationLabel;
    this.tvLastRunningDistance = tvLastRunningDistance;
    this.tvLastRunningDistanceLabel = tvLastRunningDistanceLabel;
    this.tvLastRunningDuration = tvLastRunningDuration;
    this.tvLastRunningDurationLabel = tvLastRunningDurationLabel;
    this.tvParked = tvParked;
    this.tvParkingLabel = tvParkingLabel;
    this.tvRunningDistanceLabel = tvRunningDistanceLabel;
    this.tvRunningDurationLabel = tvRunningDurationLabel;
    this.tvTotalParkingDuration = tvTotalParkingDuration;
    this.tvTotalParkingDurationLabel = tvTotalParkingDurationLabel;
    this.tvTotalRunningDistance = tvTotalRunningDistance;
    this.tvTotalRunningDistanceLabel = tvTotalRunningDistanceLabel;
    this.tvTotalRunningDuration = tvTotalRunningDuration;
    this.tvTotalRunningDurationLabel = tvTotalRunningDurationLabel;
    this.viewParking = viewParking;
    this.viewRunningDistance = viewRunningDistance;
    this.viewRunningDuration = viewRunningDuration;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout parameters are not resolved against any container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentTooltipSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that the root's layout parameters are built for
   * that container, and attaching is done separately below; parent must be non-null whenever
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentTooltipSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tooltip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so if bind throws, the parent
    // still holds the inflated view.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id that has no matching view, so only the
   * earliest missing view is reported even if several are absent.
   */
  @NonNull
  public static FragmentTooltipSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception, with id still holding the lookup that failed.
    missingId: {
      id = R.id.ivParking;
      AppCompatImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.ivRunningDistance;
      AppCompatImageView ivRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningDistance == null) {
        break missingId;
      }

      id = R.id.ivRunningDuration;
      AppCompatImageView ivRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvLastParkingDuration;
      AppCompatTextView tvLastParkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParkingDuration == null) {
        break missingId;
      }

      id = R.id.tvLastParkingDurationLabel;
      AppCompatTextView tvLastParkingDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParkingDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDistance;
      AppCompatTextView tvLastRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDistanceLabel;
      AppCompatTextView tvLastRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDuration;
      AppCompatTextView tvLastRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDurationLabel;
      AppCompatTextView tvLastRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvParked;
      AppCompatTextView tvParked = ViewBindings.findChildViewById(rootView, id);
      if (tvParked == null) {
        break missingId;
      }

      id = R.id.tvParkingLabel;
      AppCompatTextView tvParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningDistanceLabel;
      AppCompatTextView tvRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningDurationLabel;
      AppCompatTextView tvRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalParkingDuration;
      AppCompatTextView tvTotalParkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParkingDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalParkingDurationLabel;
      AppCompatTextView tvTotalParkingDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParkingDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDistance;
      AppCompatTextView tvTotalRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDistanceLabel;
      AppCompatTextView tvTotalRunningDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDuration;
      AppCompatTextView tvTotalRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningDurationLabel;
      AppCompatTextView tvTotalRunningDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningDurationLabel == null) {
        break missingId;
      }

      id = R.id.viewParking;
      View viewParking = ViewBindings.findChildViewById(rootView, id);
      if (viewParking == null) {
        break missingId;
      }

      id = R.id.viewRunningDistance;
      View viewRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDistance == null) {
        break missingId;
      }

      id = R.id.viewRunningDuration;
      View viewRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDuration == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups succeed; a root of another layout type throws
      // ClassCastException here rather than the missing-view error below.
      return new FragmentTooltipSummaryBinding((ConstraintLayout) rootView, ivParking,
          ivRunningDistance, ivRunningDuration, tvLastParkingDuration, tvLastParkingDurationLabel,
          tvLastRunningDistance, tvLastRunningDistanceLabel, tvLastRunningDuration,
          tvLastRunningDurationLabel, tvParked, tvParkingLabel, tvRunningDistanceLabel,
          tvRunningDurationLabel, tvTotalParkingDuration, tvTotalParkingDurationLabel,
          tvTotalRunningDistance, tvTotalRunningDistanceLabel, tvTotalRunningDuration,
          tvTotalRunningDurationLabel, viewParking, viewRunningDistance, viewRunningDuration);
    }
    // Example: if the first nine lookups succeed and tvParked is absent, id holds R.id.tvParked
    // and getResourceName turns it into a name of the form package:id/tvParked; an id unknown to
    // the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, and the exception is
    // unchecked, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
