/*
 * Holds typed references to the views of the filter_fragment_live_tracking layout: a LinearLayout
 * root with an app bar, a search view, a radio group of three filter buttons, a recycler view and
 * two included layouts. Both inflate overloads end in bind, and callers with an already inflated
 * root can call bind directly. bind looks up each required child by ID in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find. The private constructor is called
 * only after every lookup succeeds, so an instance never has a null field.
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

import welratec.flion.R;
import welratec.flion.widget.BaseRecyclerView;

public final class FilterFragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llFilter;

  /**
   * Binding for an included layout rather than a plain view; the views inside that layout are
   * reached through this object.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final View viewSearchview;

  private FilterFragmentLiveTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout llFilter, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbStatus,
      @NonNull CustomRadioButton rbVehicle, @NonNull BaseRecyclerView recyclerFilter,
      @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView,
      @NonNull ToolbarBackBinding toolbar, @NonNull View viewSearchview) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.fContainer = fContainer;
    this.llFilter = llFilter;
    this.noDataView = noDataView;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
    this.rbVehicle = rbVehicle;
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
  public static FilterFragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the
    // result stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams built for it. attachToRoot is always false,
    // so inflate returns the layout's own root and the addView below is the only attachment. A
    // caller that passes attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's ID,
    // and full success returns from inside the block. For example, if appBarLayout5 and
    // f_container are found but no_data_view is not, id is R.id.no_data_view on exit and later
    // lookups are skipped.
    missingId: {
      id = R.id.appBarLayout5;
      // findChildViewById searches below rootView and never matches rootView itself, which is why
      // llFilter is taken straight from the root.
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the remaining lookups, so this
      // runs even if a later required view turns out to be missing.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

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

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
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
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.view_searchview;
      View viewSearchview = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, and it throws
      // ClassCastException if the layout root is some other type.
      return new FilterFragmentLiveTrackingBinding((LinearLayout) rootView, appBarLayout5,
          fContainer, llFilter, binding_noDataView, rbCompany, rbStatus, rbVehicle, recyclerFilter,
          rgGrpFilter, searchView, binding_toolbar, viewSearchview);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
