/*
 * Binds R.layout.lay_menu_live_tracking. Its RelativeLayout root holds two checkboxes, four radio
 * buttons, a radio group, three labels and two panels. inflate creates the tree and passes the
 * root to bind, which looks up each child by id and stops at the first one absent. panelMenu is
 * not looked up; it is the root itself, so panelMenu and getRoot() return the same object. All
 * fields are final and are set once by the private constructor.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayMenuLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chCluster;

  @NonNull
  public final AppCompatCheckBox chGeofence;

  @NonNull
  public final RelativeLayout panelCluster;

  @NonNull
  public final RelativeLayout panelGeofence;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout panelMenu;

  @NonNull
  public final RadioButton rbHybrid;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSatellite;

  @NonNull
  public final RadioButton rbTerrain;

  @NonNull
  public final RadioGroup rgMaptype;

  @NonNull
  public final TextView tvMaptype;

  @NonNull
  public final TextView tvShowCluster;

  @NonNull
  public final TextView tvShowGeofence;

  /**
   * Fourteen parameters, many sharing a type: four RelativeLayout, four RadioButton and three
   * TextView. bind must pass them in exactly this order, because a swap would still compile but
   * tie fields to the wrong views.
   */
  private LayMenuLiveTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chCluster, @NonNull AppCompatCheckBox chGeofence,
      @NonNull RelativeLayout panelCluster, @NonNull RelativeLayout panelGeofence,
      @NonNull RelativeLayout panelMenu, @NonNull RadioButton rbHybrid,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbSatellite, @NonNull RadioButton rbTerrain,
      @NonNull RadioGroup rgMaptype, @NonNull TextView tvMaptype, @NonNull TextView tvShowCluster,
      @NonNull TextView tvShowGeofence) {
    this.rootView = rootView;
    this.chCluster = chCluster;
    this.chGeofence = chGeofence;
    this.panelCluster = panelCluster;
    this.panelGeofence = panelGeofence;
    this.panelMenu = panelMenu;
    this.rbHybrid = rbHybrid;
    this.rbNormal = rbNormal;
    this.rbSatellite = rbSatellite;
    this.rbTerrain = rbTerrain;
    this.rgMaptype = rgMaptype;
    this.tvMaptype = tvMaptype;
    this.tvShowCluster = tvShowCluster;
    this.tvShowGeofence = tvShowGeofence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMenuLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMenuLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to LayoutParams only; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_menu_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMenuLiveTrackingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from ch_cluster to tv_show_geofence. The first null result leaves the block with
    // id still holding the failed id, which the code after the block reports.
    missingId: {
      id = R.id.ch_cluster;
      AppCompatCheckBox chCluster = ViewBindings.findChildViewById(rootView, id);
      if (chCluster == null) {
        break missingId;
      }

      id = R.id.ch_geofence;
      AppCompatCheckBox chGeofence = ViewBindings.findChildViewById(rootView, id);
      if (chGeofence == null) {
        break missingId;
      }

      id = R.id.panel_cluster;
      RelativeLayout panelCluster = ViewBindings.findChildViewById(rootView, id);
      if (panelCluster == null) {
        break missingId;
      }

      id = R.id.panel_geofence;
      RelativeLayout panelGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelGeofence == null) {
        break missingId;
      }

      // No lookup here: the root serves as panelMenu. If the layout's top view is not a
      // RelativeLayout, this cast throws a ClassCastException before any radio button or label id
      // is checked.
      RelativeLayout panelMenu = (RelativeLayout) rootView;

      id = R.id.rb_hybrid;
      RadioButton rbHybrid = ViewBindings.findChildViewById(rootView, id);
      if (rbHybrid == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_satellite;
      RadioButton rbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (rbSatellite == null) {
        break missingId;
      }

      id = R.id.rb_terrain;
      RadioButton rbTerrain = ViewBindings.findChildViewById(rootView, id);
      if (rbTerrain == null) {
        break missingId;
      }

      id = R.id.rg_maptype;
      RadioGroup rgMaptype = ViewBindings.findChildViewById(rootView, id);
      if (rgMaptype == null) {
        break missingId;
      }

      id = R.id.tv_maptype;
      TextView tvMaptype = ViewBindings.findChildViewById(rootView, id);
      if (tvMaptype == null) {
        break missingId;
      }

      id = R.id.tv_show_cluster;
      TextView tvShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCluster == null) {
        break missingId;
      }

      id = R.id.tv_show_geofence;
      TextView tvShowGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGeofence == null) {
        break missingId;
      }

      // Casts the same root again; by this point the earlier cast for panelMenu has already
      // succeeded.
      return new LayMenuLiveTrackingBinding((RelativeLayout) rootView, chCluster, chGeofence,
          panelCluster, panelGeofence, panelMenu, rbHybrid, rbNormal, rbSatellite, rbTerrain,
          rgMaptype, tvMaptype, tvShowCluster, tvShowGeofence);
    }
    // Reached only through a break. getResourceName converts the last id tried into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
