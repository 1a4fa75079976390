/*
 * Binds the filter_fragment_add_alert layout, whose root is a LinearLayout, to typed fields: an
 * app bar, a container, a radio group with three CustomRadioButton options, a BaseRecyclerView, a
 * search view and two nested layouts. Most views are looked up by id and stored as they are. The
 * views with ids no_data_view and toolbar are passed to LayNoDataBinding.bind and
 * ToolbarBackBinding.bind, and those bindings are stored instead. The inflate overloads send a new
 * tree through bind, which calls the private constructor only after every lookup succeeds.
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

public final class FilterFragmentAddAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * Holds the same object as rootView, so kintan and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout kintan;

  /**
   * Holds the binding made from the no_data_view view, not that view itself.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final CustomRadioButton rbBranchAlert;

  @NonNull
  public final CustomRadioButton rbCompanyAlert;

  @NonNull
  public final CustomRadioButton rbType;

  @NonNull
  public final BaseRecyclerView recyclerFilterAlert;

  @NonNull
  public final RadioGroup rgGrpFilterAlert;

  @NonNull
  public final SearchView searchViewAlert;

  @NonNull
  public final ToolbarBackBinding toolbar;

  private FilterFragmentAddAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout kintan, @NonNull LayNoDataBinding noDataView,
      @NonNull CustomRadioButton rbBranchAlert, @NonNull CustomRadioButton rbCompanyAlert,
      @NonNull CustomRadioButton rbType, @NonNull BaseRecyclerView recyclerFilterAlert,
      @NonNull RadioGroup rgGrpFilterAlert, @NonNull SearchView searchViewAlert,
      @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.fContainer = fContainer;
    this.kintan = kintan;
    this.noDataView = noDataView;
    this.rbBranchAlert = rbBranchAlert;
    this.rbCompanyAlert = rbCompanyAlert;
    this.rbType = rbType;
    this.recyclerFilterAlert = recyclerFilterAlert;
    this.rgGrpFilterAlert = rgGrpFilterAlert;
    this.searchViewAlert = searchViewAlert;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater, with false keeping the view unattached.
    // Attaching is left to the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_add_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentAddAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      // The first lookup that fails leaves id on its own view and breaks out. If f_container is
      // missing, the message names f_container and none of the later views are searched.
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

      // kintan is the root itself, taken by a cast rather than a lookup. This step sets no id and
      // cannot break to the missing-id path, but it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout kintan = (LinearLayout) rootView;

      id = R.id.no_data_view;
      // Looked up as a plain View because it goes to LayNoDataBinding.bind rather than into a
      // field, so its class is not checked here.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested bind runs partway through the lookups, so anything it throws comes out before
      // the radio buttons below are searched.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.rbBranchAlert;
      CustomRadioButton rbBranchAlert = ViewBindings.findChildViewById(rootView, id);
      if (rbBranchAlert == null) {
        break missingId;
      }

      id = R.id.rbCompanyAlert;
      CustomRadioButton rbCompanyAlert = ViewBindings.findChildViewById(rootView, id);
      if (rbCompanyAlert == null) {
        break missingId;
      }

      id = R.id.rbType;
      CustomRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      id = R.id.recyclerFilterAlert;
      BaseRecyclerView recyclerFilterAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterAlert == null) {
        break missingId;
      }

      // The group is searched after its three buttons. A layout that lacks both the group and
      // rbType reports rbType.
      id = R.id.rgGrpFilterAlert;
      RadioGroup rgGrpFilterAlert = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilterAlert == null) {
        break missingId;
      }

      id = R.id.searchViewAlert;
      SearchView searchViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (searchViewAlert == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with no_data_view, only a non-null view reaches ToolbarBackBinding.bind, and the field
      // stores the binding it returns.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new FilterFragmentAddAlertBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          kintan, binding_noDataView, rbBranchAlert, rbCompanyAlert, rbType, recyclerFilterAlert,
          rgGrpFilterAlert, searchViewAlert, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
