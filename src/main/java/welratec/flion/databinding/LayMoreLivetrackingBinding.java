/*
 * Binds R.layout.lay_more_livetracking. Its ConstraintLayout root holds an app bar, a toolbar, two
 * switches, a Group, a text view and several plain views. inflate creates the tree and passes the
 * root to bind, which looks up each child by id and stops at the first absent one, reporting its
 * resource name. mapSettingDialogToolbar is handled differently: the view found by id goes to
 * ToolbarBackBinding.bind, and the binding returned is stored instead of the view. panelMenu is
 * the root itself, not a lookup result.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;

public final class LayMoreLivetrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  /**
   * Declared as a plain View, like the line and view fields below. Only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View btnGeofence;

  /**
   * A ConstraintLayout Group, which can change the visibility of the views it references all at
   * once.
   */
  @NonNull
  public final Group groupGeofence;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  @NonNull
  public final View lineShowLabel;

  @NonNull
  public final View lineShowLabelBottom;

  /**
   * Holds the binding returned by ToolbarBackBinding.bind for the toolbar view, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBackBinding mapSettingDialogToolbar;

  /**
   * Same object as rootView; bind assigns it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout panelMenu;

  @NonNull
  public final SwitchCompat swShowCluster;

  @NonNull
  public final SwitchCompat swShowLabel;

  @NonNull
  public final AppCompatTextView tvGeofence;

  @NonNull
  public final View viewGeofenceBg;

  @NonNull
  public final View viewShowCluster;

  @NonNull
  public final View viewShowLabel;

  /**
   * Nineteen parameters, eleven of them plain View and two each of ConstraintLayout and
   * SwitchCompat. bind must pass them in exactly this order, because a swapped pair would still
   * compile but tie fields to the wrong views.
   */
  private LayMoreLivetrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull View btnGeofence, @NonNull Group groupGeofence,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line9, @NonNull View lineShowLabel, @NonNull View lineShowLabelBottom,
      @NonNull ToolbarBackBinding mapSettingDialogToolbar, @NonNull ConstraintLayout panelMenu,
      @NonNull SwitchCompat swShowCluster, @NonNull SwitchCompat swShowLabel,
      @NonNull AppCompatTextView tvGeofence, @NonNull View viewGeofenceBg,
      @NonNull View viewShowCluster, @NonNull View viewShowLabel) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.btnGeofence = btnGeofence;
    this.groupGeofence = groupGeofence;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.lineShowLabel = lineShowLabel;
    this.lineShowLabelBottom = lineShowLabelBottom;
    this.mapSettingDialogToolbar = mapSettingDialogToolbar;
    this.panelMenu = panelMenu;
    this.swShowCluster = swShowCluster;
    this.swShowLabel = swShowLabel;
    this.tvGeofence = tvGeofence;
    this.viewGeofenceBg = viewGeofenceBg;
    this.viewShowCluster = viewShowCluster;
    this.viewShowLabel = viewShowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits the parent to shaping the root's LayoutParams. Attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_more_livetracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMoreLivetrackingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from appBarLayout5 to view_show_label. Each null result breaks out with id
    // holding the failed id, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.btnGeofence;
      View btnGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnGeofence == null) {
        break missingId;
      }

      id = R.id.groupGeofence;
      Group groupGeofence = ViewBindings.findChildViewById(rootView, id);
      if (groupGeofence == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.line_show_label;
      View lineShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineShowLabel == null) {
        break missingId;
      }

      id = R.id.line_show_label_bottom;
      View lineShowLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineShowLabelBottom == null) {
        break missingId;
      }

      id = R.id.mapSettingDialogToolbar;
      // Found as a plain View because the next line wraps it. A missing toolbar id is reported the
      // same way as any other missing view.
      View mapSettingDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingDialogToolbar == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions, so any exception thrown by
      // ToolbarBackBinding.bind passes straight to the caller.
      ToolbarBackBinding binding_mapSettingDialogToolbar = ToolbarBackBinding.bind(mapSettingDialogToolbar);

      // If the top view is not a ConstraintLayout, this cast throws a ClassCastException before
      // swShowCluster and the later ids are checked.
      ConstraintLayout panelMenu = (ConstraintLayout) rootView;

      id = R.id.swShowCluster;
      SwitchCompat swShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (swShowCluster == null) {
        break missingId;
      }

      id = R.id.swShowLabel;
      SwitchCompat swShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (swShowLabel == null) {
        break missingId;
      }

      id = R.id.tvGeofence;
      AppCompatTextView tvGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofence == null) {
        break missingId;
      }

      id = R.id.viewGeofenceBg;
      View viewGeofenceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGeofenceBg == null) {
        break missingId;
      }

      id = R.id.view_show_cluster;
      View viewShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (viewShowCluster == null) {
        break missingId;
      }

      id = R.id.view_show_label;
      View viewShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLabel == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the raw toolbar view, together with the root cast
      // once more as the stored root.
      return new LayMoreLivetrackingBinding((ConstraintLayout) rootView, appBarLayout5, btnGeofence,
          groupGeofence, line4, line5, line6, line7, line9, lineShowLabel, lineShowLabelBottom,
          binding_mapSettingDialogToolbar, panelMenu, swShowCluster, swShowLabel, tvGeofence,
          viewGeofenceBg, viewShowCluster, viewShowLabel);
    }
    // Reached only through a break. getResourceName converts the last id tried into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
