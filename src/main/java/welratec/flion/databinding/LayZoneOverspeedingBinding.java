/*
 * Binds the zone overspeeding form, a LinearLayout holding two report-detail edit texts, a radio
 * button and a text view. inflate builds it from R.layout.lay_zone_overspeeding and passes the
 * root to bind. bind resolves each widget by id and hands them to the private constructor, so
 * callers reach them as typed final fields tied to that one view tree.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

/**
 * Binding for lay_zone_overspeeding. All four report-detail widgets from the com.welratec.report
 * components must be present for bind to succeed.
 */
public final class LayZoneOverspeedingBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind. getRoot returns it with that narrowed type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportDetailEditText rdEtValueZoneOverSpeedSeconds;

    @NonNull
    public final ReportDetailEditText rdEtZoneOverSpeedingValue;

    @NonNull
    public final ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip;

    @NonNull
    public final ReportDetailTextView rdTvZoneOverSpeedingArea;

    /**
     * Reached only from bind, after all four widgets have been found. It stores the references
     * unchanged.
     */
    private LayZoneOverspeedingBinding(@NonNull LinearLayout rootView,
            @NonNull ReportDetailEditText rdEtValueZoneOverSpeedSeconds,
            @NonNull ReportDetailEditText rdEtZoneOverSpeedingValue,
            @NonNull ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip,
            @NonNull ReportDetailTextView rdTvZoneOverSpeedingArea) {
        this.rootView = rootView;
        this.rdEtValueZoneOverSpeedSeconds = rdEtValueZoneOverSpeedSeconds;
        this.rdEtZoneOverSpeedingValue = rdEtZoneOverSpeedingValue;
        this.rdRbZoneOverSpeedingAsPerTrip = rdRbZoneOverSpeedingAsPerTrip;
        this.rdTvZoneOverSpeedingArea = rdTvZoneOverSpeedingArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
     * and the caller must attach the view.
     */
    @NonNull
    public static LayZoneOverspeedingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayZoneOverspeedingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so suitable LayoutParams are created. attach stays false so the
        // inflated root, not the parent, goes to bind, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.lay_zone_overspeeding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, with
     * rdEtZoneOverSpeedingValue and rdTvZoneOverSpeedingArea both absent, the message names only
     * rdEtZoneOverSpeedingValue.
     */
    @NonNull
    public static LayZoneOverspeedingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.rdEtValueZoneOverSpeedSeconds;
            // Assigning to the typed local means a view of another class under this id throws
            // ClassCastException here rather than reaching the missing-view path.
            ReportDetailEditText rdEtValueZoneOverSpeedSeconds = ViewBindings.findChildViewById(rootView, id);
            if (rdEtValueZoneOverSpeedSeconds == null) {
                break missingId;
            }

            id = R.id.rdEtZoneOverSpeedingValue;
            ReportDetailEditText rdEtZoneOverSpeedingValue = ViewBindings.findChildViewById(rootView, id);
            if (rdEtZoneOverSpeedingValue == null) {
                break missingId;
            }

            id = R.id.rdRbZoneOverSpeedingAsPerTrip;
            ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip = ViewBindings.findChildViewById(rootView, id);
            if (rdRbZoneOverSpeedingAsPerTrip == null) {
                break missingId;
            }

            id = R.id.rdTvZoneOverSpeedingArea;
            ReportDetailTextView rdTvZoneOverSpeedingArea = ViewBindings.findChildViewById(rootView, id);
            if (rdTvZoneOverSpeedingArea == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after all
            // four lookups have passed.
            return new LayZoneOverspeedingBinding((LinearLayout) rootView,
                    rdEtValueZoneOverSpeedSeconds, rdEtZoneOverSpeedingValue,
                    rdRbZoneOverSpeedingAsPerTrip, rdTvZoneOverSpeedingArea);
        }
        // getResourceName gives the id's package:type/entry name for the message. The thrown type
        // is NullPointerException, so that is what callers catching this failure must handle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
