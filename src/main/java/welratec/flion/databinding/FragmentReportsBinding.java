/*
 * Binds the fragment_reports layout: the date range buttons and an apply button, a search field,
 * their two panels, a progress bar, the report RecyclerView and two no-data text views. Inflation
 * and binding are split so bind can wrap a tree from any source, and both inflate overloads end
 * there. bind resolves ten children by id, each one required, and passes them with the
 * CoordinatorLayout root to the private constructor. So every public field is non-null once a
 * binding exists.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class FragmentReportsBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * tvNoData and txtNoDataAvalable are separate views with separate ids, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtNoDataAvalable;

  private FragmentReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnFromDate, @NonNull Button btnToDate, @NonNull EditText edSearch,
      @NonNull LinearLayout panelDateTime, @NonNull LinearLayout panelSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReport, @NonNull TextView tvNoData,
      @NonNull TextView txtNoDataAvalable) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.edSearch = edSearch;
    this.panelDateTime = panelDateTime;
    this.panelSearch = panelSearch;
    this.progressBar = progressBar;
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
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it when asked, so attachToParent true with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Ten checks follow in field order, and the first id that yields null ends the block, so the
      // views after it are not looked up at all.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // This id is resolved only among this root's descendants, so the same id in other layouts,
      // such as fragment_parking_map, does not interfere.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvalable;
      TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvalable == null) {
        break missingId;
      }

      // The root is cast last, after the ten lookups, so a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentReportsBinding((CoordinatorLayout) rootView, btnApply, btnFromDate,
          btnToDate, edSearch, panelDateTime, panelSearch, progressBar, rvReport, tvNoData,
          txtNoDataAvalable);
    }
    // For example, a layout without the progress bar leaves id at R.id.progress_bar, and the
    // NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
