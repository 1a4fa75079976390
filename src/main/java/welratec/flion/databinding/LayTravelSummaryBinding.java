/*
 * Binds the travel-summary card layout to typed fields. inflate builds R.layout.lay_travel_summary
 * and passes its root to bind, which resolves each required child by id in a fixed sequence and
 * calls the private constructor only after every lookup succeeds. The lookups stop at the first
 * absent id, so one call reports at most one missing view. The root must be a CardView, because
 * bind casts it just before construction, and getRoot returns that same CardView.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayTravelSummaryBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field names follow the ids in camel case. Ids already written that way, such as
   * cardEndOdometer, keep their spelling, while snake-case ids are converted, so img_vehicle
   * becomes imgVehicle.
   */
  @NonNull
  public final LinearLayout cardEndOdometer;

  @NonNull
  public final LinearLayout cardStartOdometer;

  @NonNull
  public final AppCompatImageView imgVehicle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEndOdometer;

  @NonNull
  public final LinearLayout llStartOdometer;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAvg;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  /**
   * The start and end groups each hold value texts One through Seven. They are listed
   * alphabetically rather than numerically, so Five comes before One.
   */
  @NonNull
  public final AppCompatTextView tvEndValueFive;

  @NonNull
  public final AppCompatTextView tvEndValueFour;

  @NonNull
  public final AppCompatTextView tvEndValueOne;

  @NonNull
  public final AppCompatTextView tvEndValueSeven;

  @NonNull
  public final AppCompatTextView tvEndValueSix;

  @NonNull
  public final AppCompatTextView tvEndValueThree;

  @NonNull
  public final AppCompatTextView tvEndValueTwo;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartValueFive;

  @NonNull
  public final AppCompatTextView tvStartValueFour;

  @NonNull
  public final AppCompatTextView tvStartValueOne;

  @NonNull
  public final AppCompatTextView tvStartValueSeven;

  @NonNull
  public final AppCompatTextView tvStartValueSix;

  @NonNull
  public final AppCompatTextView tvStartValueThree;

  @NonNull
  public final AppCompatTextView tvStartValueTwo;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvVehicle;

  /**
   * These are requested as plain View, so any view class under these ids is accepted without a
   * type check.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewCentreDivider;

  @NonNull
  public final View viewRoundBorder;

  @NonNull
  public final View viewRoundGray;

  /**
   * Private, so instances come only from bind, which passes it views it has already checked for
   * null. The constructor only stores them and checks nothing itself.
   */
  private LayTravelSummaryBinding(@NonNull CardView rootView, @NonNull LinearLayout cardEndOdometer,
      @NonNull LinearLayout cardStartOdometer, @NonNull AppCompatImageView imgVehicle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEndOdometer,
      @NonNull LinearLayout llStartOdometer, @NonNull LinearLayout second,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAvg,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvEndLocation, @NonNull AppCompatTextView tvEndValueFive,
      @NonNull AppCompatTextView tvEndValueFour, @NonNull AppCompatTextView tvEndValueOne,
      @NonNull AppCompatTextView tvEndValueSeven, @NonNull AppCompatTextView tvEndValueSix,
      @NonNull AppCompatTextView tvEndValueThree, @NonNull AppCompatTextView tvEndValueTwo,
      @NonNull AppCompatTextView tvIdle, @NonNull AppCompatTextView tvInactive,
      @NonNull AppCompatTextView tvMax, @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartValueFive,
      @NonNull AppCompatTextView tvStartValueFour, @NonNull AppCompatTextView tvStartValueOne,
      @NonNull AppCompatTextView tvStartValueSeven, @NonNull AppCompatTextView tvStartValueSix,
      @NonNull AppCompatTextView tvStartValueThree, @NonNull AppCompatTextView tvStartValueTwo,
      @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvVehicle,
      @NonNull View viewBottomDivider, @NonNull View viewCentreDivider,
      @NonNull View viewRoundBorder, @NonNull View viewRoundGray) {
    this.rootView = rootView;
    this.cardEndOdometer = cardEndOdometer;
    this.cardStartOdometer = cardStartOdometer;
    this.imgVehicle = imgVehicle;
    this.llBottom = llBottom;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.second = second;
    this.tvAlert = tvAlert;
    this.tvAvg = tvAvg;
    this.tvCompany = tvCompany;
    this.tvDistance = tvDistance;
    this.tvEndLocation = tvEndLocation;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvMax = tvMax;
    this.tvRunning = tvRunning;
    this.tvStartLocation = tvStartLocation;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStop = tvStop;
    this.tvVehicle = tvVehicle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewCentreDivider = viewCentreDivider;
    this.viewRoundBorder = viewRoundBorder;
    this.viewRoundGray = viewRoundGray;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView given to the constructor on every call. This is the view to add to a
    // hierarchy when inflate ran with attachToParent false.
    return rootView;
  }

  @NonNull
  public static LayTravelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no container layout
    // params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here and the explicit addView does the attaching, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.lay_travel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id throws here while the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayTravelSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block through break, skipping the constructor call and
    // landing on the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.cardEndOdometer;
      // findChildViewById looks for the id among the root's descendants, and the declared
      // LinearLayout type sets the expected class. A view of another class under this id gives a
      // ClassCastException at this assignment, not the missing-view message.
      LinearLayout cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndOdometer == null) {
        break missingId;
      }

      id = R.id.cardStartOdometer;
      LinearLayout cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartOdometer == null) {
        break missingId;
      }

      id = R.id.img_vehicle;
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Order decides the report: if both tv_alert and viewRoundGray were absent, the message
      // would name tv_alert, since it is looked up first.
      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      AppCompatTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_running;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means every id earlier in the
      // block resolved to a non-null view.
      id = R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // The cast to CardView happens only after all child lookups pass. A root of another type
      // therefore shows up as a ClassCastException, and only once every child is present.
      return new LayTravelSummaryBinding((CardView) rootView, cardEndOdometer, cardStartOdometer,
          imgVehicle, llBottom, llEndOdometer, llStartOdometer, second, tvAlert, tvAvg, tvCompany,
          tvDistance, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne, tvEndValueSeven,
          tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdle, tvInactive, tvMax, tvRunning,
          tvStartLocation, tvStartValueFive, tvStartValueFour, tvStartValueOne, tvStartValueSeven,
          tvStartValueSix, tvStartValueThree, tvStartValueTwo, tvStop, tvVehicle,
          viewBottomDivider, viewCentreDivider, viewRoundBorder, viewRoundGray);
    }
    // This String reuses the label's name, which Java allows because statement labels and local
    // variables live in separate namespaces. getResourceName turns the numeric id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with NullPointerException instead of a null return, so callers of bind
    // or inflate never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
