/*
 * Binds the vehicle list card layout to typed references. inflate builds the view tree from
 * R.layout.lay_vehicle_list and hands its root to bind. bind looks up twenty-one descendant views
 * by id and passes them, with the root, to the private constructor. Callers that already hold an
 * inflated view can call bind directly. Every field is final, so a binding always points at the
 * one view tree it was built from, and getRoot returns the CardView at its top.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayVehicleListBinding implements ViewBinding {
    /**
     * Holds the view passed to bind. It is private and reached only through getRoot, which narrows
     * ViewBinding's View return type to CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Guidelines are required like any visible view: if the layout drops one, bind throws even
     * though the guideline only positions other views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView imgVehicle;

    @NonNull
    public final AppCompatImageView ivDistance;

    @NonNull
    public final AppCompatImageView ivDuration;

    @NonNull
    public final AppCompatImageView ivFuelConsumed;

    @NonNull
    public final ConstraintLayout panelMain;

    @NonNull
    public final AppCompatTextView tvDateTime;

    @NonNull
    public final AppCompatTextView tvDistanceLabel;

    @NonNull
    public final AppCompatTextView tvDistanceValue;

    @NonNull
    public final AppCompatTextView tvDurationLabel;

    @NonNull
    public final AppCompatTextView tvDurationValue;

    @NonNull
    public final AppCompatTextView tvFuelConsumedLabel;

    @NonNull
    public final AppCompatTextView tvFuelConsumedValue;

    @NonNull
    public final AppCompatTextView tvSpeed;

    @NonNull
    public final AppCompatTextView tvVehicleNumber;

    @NonNull
    public final AppCompatTextView txtLocation;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final View viewVehicleStatusRound;

    /**
     * Private, so every instance comes from bind after each view has been found non-null. The
     * constructor itself only stores what it is given.
     */
    private LayVehicleListBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
            @NonNull Guideline guideline1, @NonNull ImageView imgVehicle,
            @NonNull AppCompatImageView ivDistance, @NonNull AppCompatImageView ivDuration,
            @NonNull AppCompatImageView ivFuelConsumed, @NonNull ConstraintLayout panelMain,
            @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDistanceLabel,
            @NonNull AppCompatTextView tvDistanceValue, @NonNull AppCompatTextView tvDurationLabel,
            @NonNull AppCompatTextView tvDurationValue,
            @NonNull AppCompatTextView tvFuelConsumedLabel,
            @NonNull AppCompatTextView tvFuelConsumedValue, @NonNull AppCompatTextView tvSpeed,
            @NonNull AppCompatTextView tvVehicleNumber, @NonNull AppCompatTextView txtLocation,
            @NonNull View view1, @NonNull View view2, @NonNull View viewStatus,
            @NonNull View viewVehicleStatusRound) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.imgVehicle = imgVehicle;
        this.ivDistance = ivDistance;
        this.ivDuration = ivDuration;
        this.ivFuelConsumed = ivFuelConsumed;
        this.panelMain = panelMain;
        this.tvDateTime = tvDateTime;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationLabel = tvDurationLabel;
        this.tvDurationValue = tvDurationValue;
        this.tvFuelConsumedLabel = tvFuelConsumedLabel;
        this.tvFuelConsumedValue = tvFuelConsumedValue;
        this.tvSpeed = tvSpeed;
        this.tvVehicleNumber = tvVehicleNumber;
        this.txtLocation = txtLocation;
        this.view1 = view1;
        this.view2 = view2;
        this.viewStatus = viewStatus;
        this.viewVehicleStatusRound = viewVehicleStatusRound;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build LayoutParams for the root, so the root's
     * layout_ attributes are not applied and the caller must attach the view itself.
     */
    @NonNull
    public static LayVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayVehicleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes become LayoutParams suited to that
        // parent. attachToRoot stays false because inflating with it set would return the parent,
        // and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.lay_vehicle_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if guideline and
     * guideline1 are present but imgVehicle is absent, the break leaves id at R.id.imgVehicle, and
     * only that view is named even if later ones are missing too.
     */
    @NonNull
    public static LayVehicleListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw
        // below, so the constructor runs only once all views are found.
        missingId: {
            id = R.id.guideline;
            // findChildViewById searches the root's descendants, not the root itself. Because the
            // result is assigned to a typed local, a view of another class under this id fails
            // with ClassCastException rather than the NullPointerException below.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.imgVehicle;
            ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imgVehicle == null) {
                break missingId;
            }

            id = R.id.ivDistance;
            AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }

            id = R.id.ivDuration;
            AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivDuration == null) {
                break missingId;
            }

            id = R.id.ivFuelConsumed;
            AppCompatImageView ivFuelConsumed = ViewBindings.findChildViewById(rootView, id);
            if (ivFuelConsumed == null) {
                break missingId;
            }

            id = R.id.panel_main;
            ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
            if (panelMain == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvDistanceLabel;
            AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLabel == null) {
                break missingId;
            }

            id = R.id.tvDistanceValue;
            AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }

            id = R.id.tvDurationLabel;
            AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationLabel == null) {
                break missingId;
            }

            id = R.id.tvDurationValue;
            AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValue == null) {
                break missingId;
            }

            id = R.id.tvFuelConsumedLabel;
            AppCompatTextView tvFuelConsumedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelConsumedLabel == null) {
                break missingId;
            }

            id = R.id.tvFuelConsumedValue;
            AppCompatTextView tvFuelConsumedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelConsumedValue == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvVehicleNumber;
            AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            id = R.id.txtLocation;
            AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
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

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.viewVehicleStatusRound;
            View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
            if (viewVehicleStatusRound == null) {
                break missingId;
            }

            // The root must be a CardView or this cast throws ClassCastException, which happens
            // only after every lookup has succeeded.
            return new LayVehicleListBinding((CardView) rootView, guideline, guideline1, imgVehicle,
                    ivDistance, ivDuration, ivFuelConsumed, panelMain, tvDateTime, tvDistanceLabel,
                    tvDistanceValue, tvDurationLabel, tvDurationValue, tvFuelConsumedLabel,
                    tvFuelConsumedValue, tvSpeed, tvVehicleNumber, txtLocation, view1, view2,
                    viewStatus, viewVehicleStatusRound);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
