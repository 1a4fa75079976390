/*
 * Holds typed references to the views of the live_tracking layout, so callers reach them as fields
 * instead of repeated id lookups. inflate builds the view tree from R.layout.live_tracking and
 * hands its root to bind, or a caller can pass an already inflated root to bind directly. bind
 * looks up each required view under that root in a fixed order and only then calls the private
 * constructor, so a binding exists only when every lookup succeeded. When a lookup fails, bind
 * throws a NullPointerException naming the resource id of the first view it could not find, rather
 * than returning a partial binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nightonke.boommenu.BoomMenuButton;

import welratec.flion.R;
import welratec.flion.widget.MySearchView;
import welratec.flion.widget.mapscaleview.MapScaleView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again gives a new tree and a new binding.
 */
public final class LiveTrackingBinding implements ViewBinding {
  /**
   * The layout root; it must be a CoordinatorLayout because bind casts the supplied view to that
   * type before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BoomMenuButton bmb;

  @NonNull
  public final FloatingActionButton btnFollowWindow;

  @NonNull
  public final FloatingActionButton fabCloseFilter;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final FloatingActionButton ivOpenFilter;

  @NonNull
  public final FloatingActionButton ivZoomMinus;

  @NonNull
  public final FloatingActionButton ivZoomPlus;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to it instead of
   * searching for a child with that id.
   */
  @NonNull
  public final CoordinatorLayout mainTrack;

  @NonNull
  public final MapScaleView mapScaleView;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final LinearLayout panelBoom;

  @NonNull
  public final LinearLayout panelFab;

  @NonNull
  public final RelativeLayout panelRight;

  @NonNull
  public final Toolbar panelStatus;

  @NonNull
  public final LinearLayout panelToolbarText;

  @NonNull
  public final MySearchView searchVehicle;

  @NonNull
  public final TextView tvCollectData;

  @NonNull
  public final TextView tvDateReceiveTime;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private so that only bind can create a binding, after it has checked that none of the lookups
   * returned null; it only stores the references it is given.
   */
  private LiveTrackingBinding(@NonNull CoordinatorLayout rootView, @NonNull BoomMenuButton bmb,
      @NonNull FloatingActionButton btnFollowWindow, @NonNull FloatingActionButton fabCloseFilter,
      @NonNull FloatingActionButton fabMenu, @NonNull ImageView ivDownArrow,
      @NonNull ImageView ivDrawer, @NonNull FloatingActionButton ivOpenFilter,
      @NonNull FloatingActionButton ivZoomMinus, @NonNull FloatingActionButton ivZoomPlus,
      @NonNull CoordinatorLayout mainTrack, @NonNull MapScaleView mapScaleView,
      @NonNull RelativeLayout panel, @NonNull LinearLayout panelBoom,
      @NonNull LinearLayout panelFab, @NonNull RelativeLayout panelRight,
      @NonNull Toolbar panelStatus, @NonNull LinearLayout panelToolbarText,
      @NonNull MySearchView searchVehicle, @NonNull TextView tvCollectData,
      @NonNull TextView tvDateReceiveTime, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.bmb = bmb;
    this.btnFollowWindow = btnFollowWindow;
    this.fabCloseFilter = fabCloseFilter;
    this.fabMenu = fabMenu;
    this.ivDownArrow = ivDownArrow;
    this.ivDrawer = ivDrawer;
    this.ivOpenFilter = ivOpenFilter;
    this.ivZoomMinus = ivZoomMinus;
    this.ivZoomPlus = ivZoomPlus;
    this.mainTrack = mainTrack;
    this.mapScaleView = mapScaleView;
    this.panel = panel;
    this.panelBoom = panelBoom;
    this.panelFab = panelFab;
    this.panelRight = panelRight;
    this.panelStatus = panelStatus;
    this.panelToolbarText = panelToolbarText;
    this.searchVehicle = searchVehicle;
    this.tvCollectData = tvCollectData;
    this.tvDateReceiveTime = tvDateReceiveTime;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  /**
   * Returns the root stored at construction, the same instance as mainTrack, which is the view to
   * place on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is left detached and the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static LiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to that container;
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static LiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false even when attachToParent is true; the root is
    // added separately below, so bind always receives the layout root rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails at inflation time
    // with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static LiveTrackingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; each step assigns
    // id before its lookup, so after a break id names the view that was not found. For example, if
    // both iv_drawer and panel are absent, the break happens at iv_drawer and the message reports
    // that id, because panel is never reached.
    missingId: {
      id = R.id.bmb;
      BoomMenuButton bmb = ViewBindings.findChildViewById(rootView, id);
      if (bmb == null) {
        break missingId;
      }

      id = R.id.btn_follow_window;
      FloatingActionButton btnFollowWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowWindow == null) {
        break missingId;
      }

      id = R.id.fab_close_filter;
      FloatingActionButton fabCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabCloseFilter == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.iv_open_filter;
      FloatingActionButton ivOpenFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFilter == null) {
        break missingId;
      }

      id = R.id.iv_zoom_minus;
      FloatingActionButton ivZoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomMinus == null) {
        break missingId;
      }

      id = R.id.iv_zoom_plus;
      FloatingActionButton ivZoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomPlus == null) {
        break missingId;
      }

      // The root itself fills mainTrack, so no lookup is made for it; a root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than the missing-view
      // message.
      CoordinatorLayout mainTrack = (CoordinatorLayout) rootView;

      id = R.id.map_scale_view;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.panel_boom;
      LinearLayout panelBoom = ViewBindings.findChildViewById(rootView, id);
      if (panelBoom == null) {
        break missingId;
      }

      id = R.id.panel_fab;
      LinearLayout panelFab = ViewBindings.findChildViewById(rootView, id);
      if (panelFab == null) {
        break missingId;
      }

      id = R.id.panel_right;
      RelativeLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.panel_status;
      Toolbar panelStatus = ViewBindings.findChildViewById(rootView, id);
      if (panelStatus == null) {
        break missingId;
      }

      id = R.id.panel_toolbar_text;
      LinearLayout panelToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbarText == null) {
        break missingId;
      }

      id = R.id.search_vehicle;
      MySearchView searchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicle == null) {
        break missingId;
      }

      id = R.id.tv_collect_data;
      TextView tvCollectData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectData == null) {
        break missingId;
      }

      id = R.id.tv_date_receive_time;
      TextView tvDateReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new LiveTrackingBinding((CoordinatorLayout) rootView, bmb, btnFollowWindow,
          fabCloseFilter, fabMenu, ivDownArrow, ivDrawer, ivOpenFilter, ivZoomMinus, ivZoomPlus,
          mainTrack, mapScaleView, panel, panelBoom, panelFab, panelRight, panelStatus,
          panelToolbarText, searchVehicle, tvCollectData, tvDateReceiveTime, tvVehicleNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
