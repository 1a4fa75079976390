/*
 * Binds the views of the vehicle_list layout into one object whose public final fields hold
 * fourteen required child views below a CoordinatorLayout root. Both inflate overloads inflate the
 * layout and pass the resulting view to bind. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. A binding is built only after
 * every lookup succeeds, so no field of a returned instance is null.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class VehicleListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it by casting the view it was
   * given, not by a child lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAll;

  @NonNull
  public final FloatingActionButton fabIdle;

  @NonNull
  public final FloatingActionButton fabInactive;

  @NonNull
  public final FloatingActionButton fabNoData;

  @NonNull
  public final FloatingActionButton fabRunning;

  @NonNull
  public final FloatingActionButton fabStopped;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final LinearLayout panelFab;

  @NonNull
  public final ProgressBar pbList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FloatingActionButton tvFilter;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final FloatingActionButton tvRefresh;

  @NonNull
  public final FloatingActionButton tvShort;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull annotations on all fields.
   */
  private VehicleListBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fabAll,
      @NonNull FloatingActionButton fabIdle, @NonNull FloatingActionButton fabInactive,
      @NonNull FloatingActionButton fabNoData, @NonNull FloatingActionButton fabRunning,
      @NonNull FloatingActionButton fabStopped, @NonNull ConstraintLayout panelBottom,
      @NonNull LinearLayout panelFab, @NonNull ProgressBar pbList, @NonNull RecyclerView rvList,
      @NonNull FloatingActionButton tvFilter, @NonNull TextView tvNoData,
      @NonNull FloatingActionButton tvRefresh, @NonNull FloatingActionButton tvShort) {
    this.rootView = rootView;
    this.fabAll = fabAll;
    this.fabIdle = fabIdle;
    this.fabInactive = fabInactive;
    this.fabNoData = fabNoData;
    this.fabRunning = fabRunning;
    this.fabStopped = fabStopped;
    this.panelBottom = panelBottom;
    this.panelFab = panelFab;
    this.pbList = pbList;
    this.rvList = rvList;
    this.tvFilter = tvFilter;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
    this.tvShort = tvShort;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach false lets the inflater build layout
    // params from parent, and leaves attachment to the explicit addView below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing resource id. The return inside the block runs only if all fourteen
    // lookups succeed. For example, if fab_all and fab_idle resolve but fab_inactive is missing,
    // the block is left with id equal to R.id.fab_inactive, and the message names that resource.
    missingId: {
      id = R.id.fab_all;
      FloatingActionButton fabAll = ViewBindings.findChildViewById(rootView, id);
      if (fabAll == null) {
        break missingId;
      }

      id = R.id.fab_idle;
      FloatingActionButton fabIdle = ViewBindings.findChildViewById(rootView, id);
      if (fabIdle == null) {
        break missingId;
      }

      id = R.id.fab_inactive;
      FloatingActionButton fabInactive = ViewBindings.findChildViewById(rootView, id);
      if (fabInactive == null) {
        break missingId;
      }

      id = R.id.fab_no_data;
      FloatingActionButton fabNoData = ViewBindings.findChildViewById(rootView, id);
      if (fabNoData == null) {
        break missingId;
      }

      id = R.id.fab_running;
      FloatingActionButton fabRunning = ViewBindings.findChildViewById(rootView, id);
      if (fabRunning == null) {
        break missingId;
      }

      id = R.id.fab_stopped;
      FloatingActionButton fabStopped = ViewBindings.findChildViewById(rootView, id);
      if (fabStopped == null) {
        break missingId;
      }

      id = R.id.panel_bottom;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.panel_fab;
      LinearLayout panelFab = ViewBindings.findChildViewById(rootView, id);
      if (panelFab == null) {
        break missingId;
      }

      id = R.id.pbList;
      ProgressBar pbList = ViewBindings.findChildViewById(rootView, id);
      if (pbList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      FloatingActionButton tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      FloatingActionButton tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_short;
      FloatingActionButton tvShort = ViewBindings.findChildViewById(rootView, id);
      if (tvShort == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a CoordinatorLayout; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new VehicleListBinding((CoordinatorLayout) rootView, fabAll, fabIdle, fabInactive,
          fabNoData, fabRunning, fabStopped, panelBottom, panelFab, pbList, rvList, tvFilter,
          tvNoData, tvRefresh, tvShort);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
