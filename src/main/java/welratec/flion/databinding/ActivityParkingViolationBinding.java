/*
 * Binds the parking violation screen's views to typed, final fields so callers reach them without
 * repeated ID lookups. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and then delegates to bind. Bind checks the seven required children in a fixed order and
 * builds the holder only if all are present. Otherwise it throws with the name of the first
 * missing ID. Each call yields an independent holder over the given view tree.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.BaseRecyclerView;

/**
 * The constructor is private, so a holder can only come from bind or inflate, and every field is
 * final and non-null once built.
 */
public final class ActivityParkingViolationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnExit;

    @NonNull
    public final AppCompatButton btnViewOnMap;

    @NonNull
    public final AppCompatCheckBox chkSound;

    @NonNull
    public final AppCompatImageView ivCarParking;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Typed as the app's BaseRecyclerView, so the view with this ID in the layout must be of that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final BaseRecyclerView rvViolationObject;

    @NonNull
    public final AppCompatTextView tvParkingViolation;

    private ActivityParkingViolationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnExit, @NonNull AppCompatButton btnViewOnMap,
            @NonNull AppCompatCheckBox chkSound, @NonNull AppCompatImageView ivCarParking,
            @NonNull LinearLayout linearLayout3, @NonNull BaseRecyclerView rvViolationObject,
            @NonNull AppCompatTextView tvParkingViolation) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnViewOnMap = btnViewOnMap;
        this.chkSound = chkSound;
        this.ivCarParking = ivCarParking;
        this.linearLayout3 = linearLayout3;
        this.rvViolationObject = rvViolationObject;
        this.tvParkingViolation = tvParkingViolation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout params; attaching is done separately so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkingViolationBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several views are missing; only
            // the first one hit is named.
            id = R.id.btn_exit;
            AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_view_on_map;
            AppCompatButton btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnViewOnMap == null) {
                break missingId;
            }

            id = R.id.chk_sound;
            AppCompatCheckBox chkSound = ViewBindings.findChildViewById(rootView, id);
            if (chkSound == null) {
                break missingId;
            }

            id = R.id.iv_car_parking;
            AppCompatImageView ivCarParking = ViewBindings.findChildViewById(rootView, id);
            if (ivCarParking == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.rv_violation_object;
            // A view of a different class under this ID would fail with ClassCastException at this
            // assignment rather than with the missing-view message.
            BaseRecyclerView rvViolationObject = ViewBindings.findChildViewById(rootView, id);
            if (rvViolationObject == null) {
                break missingId;
            }

            id = R.id.tv_parking_violation;
            AppCompatTextView tvParkingViolation = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingViolation == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, matching the type
            // getRoot returns.
            return new ActivityParkingViolationBinding((ConstraintLayout) rootView, btnExit,
                    btnViewOnMap, chkSound, ivCarParking, linearLayout3, rvViolationObject,
                    tvParkingViolation);
        }
        // id holds the last ID tried, so the message names exactly the view that was null, for
        // example welratec.flion:id/chk_sound if only the checkbox is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
