/*
 * Binds the zone overtime form, a ConstraintLayout whose descendants include two
 * PasswordTextInputEditText inputs, two ReportDetailTextView areas, two AsteriskTextView labels, a
 * guideline, a nested ConstraintLayout and a plain View. inflate builds the tree from
 * R.layout.lay_zone_overtime and passes the root to bind. bind resolves all nine descendants by id
 * and stops at the first missing one. Only when every one is found does the private constructor
 * store them, and getRoot then returns the outer ConstraintLayout.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;

public final class LayZoneOvertimeBinding implements ViewBinding {
    /**
     * The root is never looked up by id; it is the view bind was called with, exposed as a
     * ConstraintLayout through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AsteriskTextView asteriskTextView4;

    @NonNull
    public final PasswordTextInputEditText edEndZoneOvertime;

    @NonNull
    public final PasswordTextInputEditText edStartZoneOvertime;

    @NonNull
    public final Guideline glZos;

    /**
     * This is a second ConstraintLayout found below the root by id and held apart from rootView,
     * so the two are different views.
     */
    @NonNull
    public final ConstraintLayout layStartEnd;

    @NonNull
    public final ReportDetailTextView rdTvEndGeofenceArea;

    @NonNull
    public final ReportDetailTextView rdTvStartGeofenceArea;

    @NonNull
    public final AsteriskTextView tvValueGreaterThan;

    /**
     * Typed only as View, so any view class under R.id.view satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances exist only after bind has confirmed all nine views are non-null.
     */
    private LayZoneOvertimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AsteriskTextView asteriskTextView4,
            @NonNull PasswordTextInputEditText edEndZoneOvertime,
            @NonNull PasswordTextInputEditText edStartZoneOvertime, @NonNull Guideline glZos,
            @NonNull ConstraintLayout layStartEnd, @NonNull ReportDetailTextView rdTvEndGeofenceArea,
            @NonNull ReportDetailTextView rdTvStartGeofenceArea,
            @NonNull AsteriskTextView tvValueGreaterThan, @NonNull View view) {
        this.rootView = rootView;
        this.asteriskTextView4 = asteriskTextView4;
        this.edEndZoneOvertime = edEndZoneOvertime;
        this.edStartZoneOvertime = edStartZoneOvertime;
        this.glZos = glZos;
        this.layStartEnd = layStartEnd;
        this.rdTvEndGeofenceArea = rdTvEndGeofenceArea;
        this.rdTvStartGeofenceArea = rdTvStartGeofenceArea;
        this.tvValueGreaterThan = tvValueGreaterThan;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes yield no LayoutParams, and the caller must
     * add the returned root to a container itself.
     */
    @NonNull
    public static LayZoneOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayZoneOvertimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's LayoutParams, and attach stays false so bind gets the
        // inflated root. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.lay_zone_overtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id is reported. For example, with ed_end_zone_overtime
     * missing, id stays at R.id.ed_end_zone_overtime and the seven lookups after it never run.
     */
    @NonNull
    public static LayZoneOvertimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.asteriskTextView4;
            AsteriskTextView asteriskTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (asteriskTextView4 == null) {
                break missingId;
            }

            id = R.id.ed_end_zone_overtime;
            PasswordTextInputEditText edEndZoneOvertime = ViewBindings.findChildViewById(rootView, id);
            if (edEndZoneOvertime == null) {
                break missingId;
            }

            id = R.id.ed_start_zone_overtime;
            PasswordTextInputEditText edStartZoneOvertime = ViewBindings.findChildViewById(rootView, id);
            if (edStartZoneOvertime == null) {
                break missingId;
            }

            id = R.id.gl_zos;
            // The guideline must be present like every other view, or bind throws for gl_zos.
            Guideline glZos = ViewBindings.findChildViewById(rootView, id);
            if (glZos == null) {
                break missingId;
            }

            id = R.id.lay_start_end;
            ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
            if (layStartEnd == null) {
                break missingId;
            }

            id = R.id.rdTvEndGeofenceArea;
            ReportDetailTextView rdTvEndGeofenceArea = ViewBindings.findChildViewById(rootView, id);
            if (rdTvEndGeofenceArea == null) {
                break missingId;
            }

            id = R.id.rdTvStartGeofenceArea;
            ReportDetailTextView rdTvStartGeofenceArea = ViewBindings.findChildViewById(rootView, id);
            if (rdTvStartGeofenceArea == null) {
                break missingId;
            }

            id = R.id.tv_value_greater_than;
            AsteriskTextView tvValueGreaterThan = ViewBindings.findChildViewById(rootView, id);
            if (tvValueGreaterThan == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, even though
            // all nine descendants were found.
            return new LayZoneOvertimeBinding((ConstraintLayout) rootView, asteriskTextView4,
                    edEndZoneOvertime, edStartZoneOvertime, glZos, layStartEnd, rdTvEndGeofenceArea,
                    rdTvStartGeofenceArea, tvValueGreaterThan, view);
        }
        // getResourceName converts the stored int id into its package:type/entry name, so the
        // exception points at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
