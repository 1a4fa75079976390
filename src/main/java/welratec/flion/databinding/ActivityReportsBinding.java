/*
 * Binds the reports screen's views to typed, final fields for direct access. A caller inflates
 * through one of the inflate overloads, which delegate to bind, or passes an existing root to
 * bind. Bind searches the root for nine required children in a fixed order, returning a holder
 * only when all exist. A missing one causes an exception naming its resource ID. The root must be
 * a CoordinatorLayout, which getRoot returns.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * With a private constructor, bind and inflate are the only ways to obtain an instance, so every
 * public field is set and final once a holder exists.
 */
public final class ActivityReportsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final Button btnFromDate;

    @NonNull
    public final Button btnToDate;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final LinearLayout panelDateTime;

    @NonNull
    public final LinearLayout panelSearch;

    @NonNull
    public final RecyclerView rvReport;

    /**
     * Both tvNoData and txtNoDataAvalable are required, so the layout must contain both IDs even
     * if only one is shown at a time.
     */
    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView txtNoDataAvalable;

    private ActivityReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnApply,
            @NonNull Button btnFromDate, @NonNull Button btnToDate, @NonNull EditText edSearch,
            @NonNull LinearLayout panelDateTime, @NonNull LinearLayout panelSearch,
            @NonNull RecyclerView rvReport, @NonNull TextView tvNoData,
            @NonNull TextView txtNoDataAvalable) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnFromDate = btnFromDate;
        this.btnToDate = btnToDate;
        this.edSearch = edSearch;
        this.panelDateTime = panelDateTime;
        this.panelSearch = panelSearch;
        this.rvReport = rvReport;
        this.tvNoData = tvNoData;
        this.txtNoDataAvalable = txtNoDataAvalable;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent is only used to create fitting
        // layout params here.
        View root = inflater.inflate(R.layout.activity_reports, parent, false);
        // Attaching requires a non-null parent because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // Each lookup stores its ID in id first so that a break leaves id pointing at the view
            // that was not found.
            id = R.id.btn_apply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_from_date;
            Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
            if (btnFromDate == null) {
                break missingId;
            }

            id = R.id.btn_to_date;
            Button btnToDate = ViewBindings.findChildViewById(rootView, id);
            if (btnToDate == null) {
                break missingId;
            }

            id = R.id.ed_search;
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.panel_date_time;
            LinearLayout panelDateTime = ViewBindings.findChildViewById(rootView, id);
            if (panelDateTime == null) {
                break missingId;
            }

            id = R.id.panel_search;
            LinearLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.rv_report;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Checked last, so if this and an earlier view are both missing, only the earlier ID
            // is reported.
            id = R.id.txtNoDataAvalable;
            TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
            if (txtNoDataAvalable == null) {
                break missingId;
            }

            // The cast assumes the root element of the layout is a CoordinatorLayout; any other
            // root class throws ClassCastException here.
            return new ActivityReportsBinding((CoordinatorLayout) rootView, btnApply, btnFromDate,
                    btnToDate, edSearch, panelDateTime, panelSearch, rvReport, tvNoData,
                    txtNoDataAvalable);
        }
        // getResourceName turns the numeric ID into a readable name such as
        // welratec.flion:id/rv_report, so the message shows which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
