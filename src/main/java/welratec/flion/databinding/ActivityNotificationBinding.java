/*
 * Binds the views of the notification screen layout to typed, final fields so callers can reach
 * them without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then delegate to bind, or hands an already inflated root straight to bind. Bind
 * looks up each required child by ID in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws with the resource name of the first missing ID. No state is shared
 * between instances; each call to bind or inflate yields a fresh holder over the given view tree.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Instances exist only through bind or inflate because the constructor is private, and every
 * public field is assigned once there, so a holder never points at a partly bound tree.
 */
public final class ActivityNotificationBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot can return it without a cast; bind casts the incoming
     * root to this type, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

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
    public final RecyclerView rvNotification;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the nested binding of the included toolbar layout rather than a bare View, so callers
     * reach the toolbar's own children through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvNoData;

    private ActivityNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
            @NonNull Button btnFromDate, @NonNull Button btnToDate, @NonNull EditText edSearch,
            @NonNull LinearLayout panelDateTime, @NonNull LinearLayout panelSearch,
            @NonNull RecyclerView rvNotification, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnFromDate = btnFromDate;
        this.btnToDate = btnToDate;
        this.edSearch = edSearch;
        this.panelDateTime = panelDateTime;
        this.panelSearch = panelSearch;
        this.rvNotification = rvNotification;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods directly.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and is
        // attached nowhere; the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater only uses parent to build matching layout params;
        // attaching is done separately below, which lets bind always receive the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it still names the view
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

            id = R.id.rv_notification;
            RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is looked up as a plain View because it is turned into its own binding
            // on the next step rather than stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs before tv_no_data is looked up, so if ToolbarBinding.bind throws, that
            // error surfaces ahead of any check that comes later.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast assumes the layout's root
            // element is a RelativeLayout.
            return new ActivityNotificationBinding((RelativeLayout) rootView, btnApply, btnFromDate,
                    btnToDate, edSearch, panelDateTime, panelSearch, rvNotification, swipeRefresh,
                    binding_toolbar, tvNoData);
        }
        // For example, if btn_from_date is absent, id still holds R.id.btn_from_date here and the
        // message ends with the full resource name such as welratec.flion:id/btn_from_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
