/*
 * Gives typed access to the stop report layout. Its RelativeLayout root holds seven buttons, an
 * EditText, three LinearLayout panels, three ListViews, an ImageView, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves twenty required children by id in a fixed order and builds the
 * binding only when all are present, otherwise throwing a NullPointerException that names the
 * first missing id. Unlike the dashboard binding, swipeRefresh here is a child found by id, not
 * the root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * < layout file for stop report fragment of stop report class .
 */
public final class StopReportFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a RelativeLayout and is not the same object as swipeRefresh, which
   * bind finds among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout ids mix snake_case and camelCase (btn_apply beside btnCompany), while the fields
   * are all camelCase, so search the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnBranch;

  @NonNull
  public final Button btnCompany;

  @NonNull
  public final Button btnFilterApply;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnGroup;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * lvBranch, lvCompany and lvGroup are ListViews, while rvStopReport is a RecyclerView, so they
   * take ListAdapter and RecyclerView.Adapter implementations respectively.
   */
  @NonNull
  public final ListView lvBranch;

  @NonNull
  public final ListView lvCompany;

  /**
   * < listview to show all the group for stop report class .
   */
  @NonNull
  public final ListView lvGroup;

  @NonNull
  public final LinearLayout panelDateTime;

  @NonNull
  public final LinearLayout panelSearch;

  /**
   * < comman progress bar to show some activity .
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * < layout from where stop records show .
   */
  @NonNull
  public final LinearLayout relativeStoppageMain;

  /**
   * < RecyclerView to show info of stop report records .
   */
  @NonNull
  public final RecyclerView rvStopReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * < textview to show there is no stop record available .
   */
  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * Parameters follow bind's lookup order with the root first; changing the layout's set of ids
   * means updating this signature, the fields and bind together.
   */
  private StopReportFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnBranch, @NonNull Button btnCompany, @NonNull Button btnFilterApply,
      @NonNull Button btnFromDate, @NonNull Button btnGroup, @NonNull Button btnToDate,
      @NonNull EditText edSearch, @NonNull LinearLayout filterPanel, @NonNull ImageView ivOverlay,
      @NonNull ListView lvBranch, @NonNull ListView lvCompany, @NonNull ListView lvGroup,
      @NonNull LinearLayout panelDateTime, @NonNull LinearLayout panelSearch,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeStoppageMain,
      @NonNull RecyclerView rvStopReport, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBranch = btnBranch;
    this.btnCompany = btnCompany;
    this.btnFilterApply = btnFilterApply;
    this.btnFromDate = btnFromDate;
    this.btnGroup = btnGroup;
    this.btnToDate = btnToDate;
    this.edSearch = edSearch;
    this.filterPanel = filterPanel;
    this.ivOverlay = ivOverlay;
    this.lvBranch = lvBranch;
    this.lvCompany = lvCompany;
    this.lvGroup = lvGroup;
    this.panelDateTime = panelDateTime;
    this.panelSearch = panelSearch;
    this.progressBar = progressBar;
    this.relativeStoppageMain = relativeStoppageMain;
    this.rvStopReport = rvStopReport;
    this.swipeRefresh = swipeRefresh;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.stop_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopReportFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be named.
    int id;
    // Each lookup writes id before searching, so the error path after the block knows which one
    // failed; e.g. with every view present except progress_bar, fifteen lookups succeed, the
    // sixteenth breaks with id equal to R.id.progress_bar, and the message names that id.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_branch;
      Button btnBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnBranch == null) {
        break missingId;
      }

      id = R.id.btnCompany;
      Button btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btnFilterApply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      Button btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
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

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.lv_branch;
      ListView lvBranch = ViewBindings.findChildViewById(rootView, id);
      if (lvBranch == null) {
        break missingId;
      }

      id = R.id.lvCompany;
      ListView lvCompany = ViewBindings.findChildViewById(rootView, id);
      if (lvCompany == null) {
        break missingId;
      }

      id = R.id.lvGroup;
      ListView lvGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvGroup == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeStoppageMain;
      LinearLayout relativeStoppageMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeStoppageMain == null) {
        break missingId;
      }

      id = R.id.rvStopReport;
      RecyclerView rvStopReport = ViewBindings.findChildViewById(rootView, id);
      if (rvStopReport == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Searched among the root's descendants, so the layout must give its SwipeRefreshLayout this
      // id; the root itself is a RelativeLayout and cannot fill this slot.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type shows up as ClassCastException
      // only after all twenty children were found.
      return new StopReportFragmentBinding((RelativeLayout) rootView, btnApply, btnBranch,
          btnCompany, btnFilterApply, btnFromDate, btnGroup, btnToDate, edSearch, filterPanel,
          ivOverlay, lvBranch, lvCompany, lvGroup, panelDateTime, panelSearch, progressBar,
          relativeStoppageMain, rvStopReport, swipeRefresh, txtNoDataAvailable);
    }
    // Only reached through a break; id then holds the first missing view's id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
