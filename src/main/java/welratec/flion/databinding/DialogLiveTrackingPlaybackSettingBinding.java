/*
 * Binds the dialog_live_tracking_playback_setting layout: two buttons, a geofence checkbox, edit
 * texts for over-speed and stoppage, their RelativeLayout panels, a divider View and five text
 * views. Both inflate overloads create the view tree and end in bind. bind looks up the thirteen
 * children one after another and builds the binding only when all of them are present. The first
 * absent id stops the search and is named in a NullPointerException. The fields are final and
 * public, so callers read the views directly.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class DialogLiveTrackingPlaybackSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNegative;

  public final Button btnPositive;

  public final AppCompatCheckBox chGeofence;

  public final EditText etOverSpeed;

  public final EditText etStoppage;

  /**
   * Plain View, so any view class under line_geofence satisfies bind.
   */
  public final View lineGeofence;

  public final RelativeLayout panelOverSpeed;

  public final RelativeLayout panelStoppage;

  public final TextView tvMinute;

  public final TextView tvOverSpeed;

  public final TextView tvOverSpeedMin;

  public final TextView tvSetting;

  public final TextView tvStoppage;

  /**
   * Parameters follow the order of the lookups in bind. Swapping two arguments of the same type,
   * such as the RelativeLayout panels or any of the TextViews, would still compile but would bind
   * the wrong views.
   */
  private DialogLiveTrackingPlaybackSettingBinding(LinearLayout rootView, Button btnNegative,
      Button btnPositive, AppCompatCheckBox chGeofence, EditText etOverSpeed, EditText etStoppage,
      View lineGeofence, RelativeLayout panelOverSpeed, RelativeLayout panelStoppage,
      TextView tvMinute, TextView tvOverSpeed, TextView tvOverSpeedMin, TextView tvSetting,
      TextView tvStoppage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.chGeofence = chGeofence;
    this.etOverSpeed = etOverSpeed;
    this.etStoppage = etStoppage;
    this.lineGeofence = lineGeofence;
    this.panelOverSpeed = panelOverSpeed;
    this.panelStoppage = panelStoppage;
    this.tvMinute = tvMinute;
    this.tvOverSpeed = tvOverSpeed;
    this.tvOverSpeedMin = tvOverSpeedMin;
    this.tvSetting = tvSetting;
    this.tvStoppage = tvStoppage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout params are not resolved against a
   * container.
   */
  public static DialogLiveTrackingPlaybackSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLiveTrackingPlaybackSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params, while
    // inflate still returns the layout root itself.
    View root = inflater.inflate(R.layout.dialog_live_tracking_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLiveTrackingPlaybackSettingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ch_geofence;
      AppCompatCheckBox chGeofence = ViewBindings.findChildViewById(rootView, id);
      if (chGeofence == null) {
        break missingId;
      }

      id = R.id.et_over_speed;
      // findChildViewById is generic, so a view under et_over_speed that is not an EditText throws
      // ClassCastException here instead of being reported as missing.
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.et_stoppage;
      EditText etStoppage = ViewBindings.findChildViewById(rootView, id);
      if (etStoppage == null) {
        break missingId;
      }

      id = R.id.line_geofence;
      View lineGeofence = ViewBindings.findChildViewById(rootView, id);
      if (lineGeofence == null) {
        break missingId;
      }

      id = R.id.panel_over_speed;
      RelativeLayout panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }

      id = R.id.panel_stoppage;
      RelativeLayout panelStoppage = ViewBindings.findChildViewById(rootView, id);
      if (panelStoppage == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_min;
      TextView tvOverSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedMin == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the LinearLayout cast is the
      // last check that can fail.
      return new DialogLiveTrackingPlaybackSettingBinding((LinearLayout) rootView, btnNegative,
          btnPositive, chGeofence, etOverSpeed, etStoppage, lineGeofence, panelOverSpeed,
          panelStoppage, tvMinute, tvOverSpeed, tvOverSpeedMin, tvSetting, tvStoppage);
    }
    // Because the lookups run in order, a layout lacking both tvMinute and tvSetting reports
    // tvMinute, as a name ending in id/tvMinute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
