/*
 * Binds the filter_fragment_add_geofence layout, whose root is a LinearLayout, to typed final
 * fields. The fields cover an app bar, a container, three CustomRadioButton options in a radio
 * group, a BaseRecyclerView, a search view, a plain View and two nested bindings. inflate creates
 * the view tree and passes its root to bind. bind searches each id in a fixed order and breaks to
 * a single exception at the first miss, so a built instance always has all thirteen fields filled.
 * The no_data_view and toolbar views are wrapped by their own bind methods before they are stored.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.flion.R;

public final class FilterFragmentAddGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final LinearLayout kintan;

  /**
   * A LayNoDataBinding built over the view with id no_data_view, not the view itself.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * A ToolbarBackBinding built over the view with id toolbar. That view is reached through this
   * binding, not stored in its own field.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Typed only as View, so any view class carrying the id view_searchview is accepted.
   */
  @NonNull
  public final View viewSearchview;

  private FilterFragmentAddGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout kintan, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbStatus, @NonNull BaseRecyclerView recyclerFilter,
      @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView,
      @NonNull ToolbarBackBinding toolbar, @NonNull View viewSearchview) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.fContainer = fContainer;
    this.kintan = kintan;
    this.noDataView = noDataView;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.viewSearchview = viewSearchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element give no layout params, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. The explicit addView below does the adding, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentAddGeofenceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Each lookup assigns id first, so a null result leaves id on the view just missed. A
      // missing appBarLayout5 is reported even if every other view is also absent.
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // kintan is the root itself, cast rather than found by id, so it adds no id check. It equals
      // getRoot(), and the cast fails for a root that is not a LinearLayout.
      LinearLayout kintan = (LinearLayout) rootView;

      id = R.id.no_data_view;
      // Kept as a plain View because only LayNoDataBinding.bind consumes it. Its class is not
      // checked at this point.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested binding is made before rbBranch is searched, so anything it throws takes the
      // place of later missing-id errors.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view goes to ToolbarBackBinding.bind only after the null check, and the
      // binding, not the view, is kept.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // view_searchview is the last lookup, so it is reported only when all twelve earlier steps
      // succeeded.
      id = R.id.view_searchview;
      View viewSearchview = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchview == null) {
        break missingId;
      }

      // The root is cast without a check again. By this point kintan's cast has already run, so a
      // root that is not a LinearLayout failed earlier.
      return new FilterFragmentAddGeofenceBinding((LinearLayout) rootView, appBarLayout5,
          fContainer, kintan, binding_noDataView, rbBranch, rbCompany, rbStatus, recyclerFilter,
          rgGrpFilter, searchView, binding_toolbar, viewSearchview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
