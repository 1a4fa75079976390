/*
 * Binds the lay_travel_detail layout, whose root is a CardView. inflate builds the views, can add
 * them to a parent, and hands the root to bind; views inflated elsewhere can go straight to bind.
 * bind resolves thirty-six child views by ID, one after another in field order, and passes them
 * with the root to the private constructor. The constructor stores each in a final public field,
 * and callers reach the views only through these fields. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing ID, and no partial binding is returned.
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

// Binding class for layout/lay_travel_detail
public final class LayTravelDetailBinding implements ViewBinding {
    /**
     * The CardView handed to bind; getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Found under the ID img_vehicle, not imgVehicle, so a search of the layout by field name will
     * miss it.
     */
    @NonNull
    public final AppCompatImageView imgVehicle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llEndOdometer;

    @NonNull
    public final LinearLayout llStartOdometer;

    /**
     * Found under the ID second and typed as LinearLayout, like llBottom and the two odometer
     * fields.
     */
    @NonNull
    public final LinearLayout second;

    /**
     * tvAlert through tvDistance come from snake_case IDs (tv_alert, tv_avg, tv_company, tv_date,
     * tv_distance), so search the layout for those forms.
     */
    @NonNull
    public final AppCompatTextView tvAlert;

    @NonNull
    public final AppCompatTextView tvAvg;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDistance;

    @NonNull
    public final AppCompatTextView tvEndLocation;

    /**
     * The seven numbered end fields are declared, passed and looked up in alphabetical order of
     * their number words (Five, Four, One, Seven, Six, Three, Two), not in numeric order; the
     * start fields follow the same pattern.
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

    /**
     * tvIdle, tvInactive, tvMax, tvRunning and tvStop map to the IDs tv_idle, tv_inactive, tv_max,
     * tv_running and tv_stop.
     */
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

    /**
     * view3 through viewRoundGray are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View viewBottomDivider;

    @NonNull
    public final View viewCentreDivider;

    @NonNull
    public final View viewRoundBorder;

    @NonNull
    public final View viewRoundGray;

    /**
     * Parameters must stay in the same order as the arguments in the call inside bind; most are
     * AppCompatTextView, so swapping two of them still compiles and puts one view into another's
     * field.
     */
    private LayTravelDetailBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgVehicle,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llEndOdometer,
            @NonNull LinearLayout llStartOdometer, @NonNull LinearLayout second,
            @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAvg,
            @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvEndLocation,
            @NonNull AppCompatTextView tvEndValueFive, @NonNull AppCompatTextView tvEndValueFour,
            @NonNull AppCompatTextView tvEndValueOne, @NonNull AppCompatTextView tvEndValueSeven,
            @NonNull AppCompatTextView tvEndValueSix, @NonNull AppCompatTextView tvEndValueThree,
            @NonNull AppCompatTextView tvEndValueTwo, @NonNull AppCompatTextView tvIdle,
            @NonNull AppCompatTextView tvInactive, @NonNull AppCompatTextView tvMax,
            @NonNull AppCompatTextView tvRunning, @NonNull AppCompatTextView tvStartLocation,
            @NonNull AppCompatTextView tvStartValueFive,
            @NonNull AppCompatTextView tvStartValueFour,
            @NonNull AppCompatTextView tvStartValueOne,
            @NonNull AppCompatTextView tvStartValueSeven,
            @NonNull AppCompatTextView tvStartValueSix,
            @NonNull AppCompatTextView tvStartValueThree,
            @NonNull AppCompatTextView tvStartValueTwo, @NonNull AppCompatTextView tvStop,
            @NonNull View view3, @NonNull View viewBottomDivider, @NonNull View viewCentreDivider,
            @NonNull View viewRoundBorder, @NonNull View viewRoundGray) {
        // Assignments only; nothing is checked here, because bind has already rejected any null
        // view.
        this.rootView = rootView;
        this.imgVehicle = imgVehicle;
        this.llBottom = llBottom;
        this.llEndOdometer = llEndOdometer;
        this.llStartOdometer = llStartOdometer;
        this.second = second;
        this.tvAlert = tvAlert;
        this.tvAvg = tvAvg;
        this.tvCompany = tvCompany;
        this.tvDate = tvDate;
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
        this.view3 = view3;
        this.viewBottomDivider = viewBottomDivider;
        this.viewCentreDivider = viewCentreDivider;
        this.viewRoundBorder = viewRoundBorder;
        this.viewRoundGray = viewRoundGray;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the CardView root carries no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout params; attaching
        // happens in the addView step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_travel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path checks views whether or not they were just attached, so every binding
        // returned here has all thirty-six fields set.
        return bind(root);
    }

    @NonNull
    public static LayTravelDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Each step stores the ID in id before searching, so a break leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.img_vehicle;
            // findChildViewById returns whatever type the variable asks for, so if the layout puts
            // a different view class under this ID, the assignment throws ClassCastException
            // instead of reaching the null check.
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

            // From here the IDs alternate between snake_case, as in tv_alert, and camelCase, as in
            // tvEndLocation, while the field names are always camelCase.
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

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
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

            // Lookup order matches field order, so with tvEndValueOne and tvEndValueFive both
            // absent, the error names tvEndValueFive, which is checked first.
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

            // The IDs switch back to snake_case for tv_idle through tv_running.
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

            // tvStartLocation and the seven tvStartValue views use camelCase IDs identical to
            // their field names.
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

            // The last five lookups ask for plain View, so any view class under these IDs passes
            // the assignment without a cast failure.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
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

            id = R.id.viewRoundGray;
            View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
            if (viewRoundGray == null) {
                break missingId;
            }

            // The root is cast to CardView only after every lookup succeeds; a root of any other
            // type throws ClassCastException here.
            return new LayTravelDetailBinding((CardView) rootView, imgVehicle, llBottom,
                    llEndOdometer, llStartOdometer, second, tvAlert, tvAvg, tvCompany, tvDate,
                    tvDistance, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne,
                    tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdle,
                    tvInactive, tvMax, tvRunning, tvStartLocation, tvStartValueFive,
                    tvStartValueFour, tvStartValueOne, tvStartValueSeven, tvStartValueSix,
                    tvStartValueThree, tvStartValueTwo, tvStop, view3, viewBottomDivider,
                    viewCentreDivider, viewRoundBorder, viewRoundGray);
        }
        // Reached only by a break. getResourceName turns id into package:type/entry form, so a
        // missing viewRoundGray yields a message ending in id/viewRoundGray.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
