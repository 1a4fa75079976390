/*
 * Gives typed, final references to the views of the playback_activity layout so callers skip
 * repeated id lookups. An instance comes only from inflate or bind: inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds each required view under that
 * root, wraps two included sub-layouts in their own binding classes, and hands everything to the
 * private constructor. A missing view stops binding with an exception naming its id, so every view
 * it looks up is non-null in a returned instance. The fields are final, so an instance stays tied
 * to the one tree it was bound from.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class PlaybackActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to CoordinatorLayout only after every lookup
   * succeeds, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding, not a view: bind passes the view found under this id to
   * LayPlaybackTooltipBinding.bind and stores the result.
   */
  @NonNull
  public final LayPlaybackTooltipBinding bottomSheetPlayBack;

  @NonNull
  public final CardView cdSettings;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final LinearLayout imgFromDate;

  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout imgToDate;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout panelTopToolTip;

  /**
   * Like bottomSheetPlayBack, this is the result of LayMenuLiveTrackingBinding.bind on the view
   * found under its id.
   */
  @NonNull
  public final LayMenuLiveTrackingBinding playBackMenuLiveTracking;

  @NonNull
  public final LinearLayout playbackPanel;

  /**
   * A Spinner here, while the same sb_speed id is a SeekBar in PlaybackBinding, so code reading it
   * must use the binding of the layout it actually inflated.
   */
  @NonNull
  public final Spinner sbSpeed;

  @NonNull
  public final Spinner spMapType;

  @NonNull
  public final AppCompatCheckBox tgPlay;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private so the only way in is bind, which calls it after all lookups have returned non-null
   * views.
   */
  private PlaybackActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayPlaybackTooltipBinding bottomSheetPlayBack, @NonNull CardView cdSettings,
      @NonNull FloatingActionButton fabMenu, @NonNull LinearLayout imgFromDate,
      @NonNull ImageView imgRoute, @NonNull ImageView imgSetting, @NonNull LinearLayout imgToDate,
      @NonNull FrameLayout mapContainer, @NonNull LinearLayout panelTopToolTip,
      @NonNull LayMenuLiveTrackingBinding playBackMenuLiveTracking,
      @NonNull LinearLayout playbackPanel, @NonNull Spinner sbSpeed, @NonNull Spinner spMapType,
      @NonNull AppCompatCheckBox tgPlay, @NonNull TextView tvDateTime, @NonNull TextView tvFromDate,
      @NonNull TextView tvKm, @NonNull TextView tvSpeed, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.bottomSheetPlayBack = bottomSheetPlayBack;
    this.cdSettings = cdSettings;
    this.fabMenu = fabMenu;
    this.imgFromDate = imgFromDate;
    this.imgRoute = imgRoute;
    this.imgSetting = imgSetting;
    this.imgToDate = imgToDate;
    this.mapContainer = mapContainer;
    this.panelTopToolTip = panelTopToolTip;
    this.playBackMenuLiveTracking = playBackMenuLiveTracking;
    this.playbackPanel = playbackPanel;
    this.sbSpeed = sbSpeed;
    this.spMapType = spMapType;
    this.tgPlay = tgPlay;
    this.tvDateTime = tvDateTime;
    this.tvFromDate = tvFromDate;
    this.tvKm = tvKm;
    this.tvSpeed = tvSpeed;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from one and stays detached until the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static PlaybackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, since with attachToRoot true it returns the parent
    // instead of the layout root that bind needs; passing parent still lets the inflater build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.playback_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, the break carries out the id of the view that failed:
    // if views through tv_from_date are found but tv_km is not, id holds R.id.tv_km and tv_speed
    // and tv_to_date are never looked up. A view present under an id but of another class fails at
    // its assignment with ClassCastException instead.
    missingId: {
      id = R.id.bottomSheetPlayBack;
      View bottomSheetPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlayBack == null) {
        break missingId;
      }
      // The included layout is bound right away; if a later lookup fails, this nested binding is
      // dropped with the rest.
      LayPlaybackTooltipBinding bottomSheetPlayBackBinding = LayPlaybackTooltipBinding.bind(bottomSheetPlayBack);

      id = R.id.cdSettings;
      CardView cdSettings = ViewBindings.findChildViewById(rootView, id);
      if (cdSettings == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.img_from_date;
      LinearLayout imgFromDate = ViewBindings.findChildViewById(rootView, id);
      if (imgFromDate == null) {
        break missingId;
      }

      id = R.id.img_route;
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_to_date;
      LinearLayout imgToDate = ViewBindings.findChildViewById(rootView, id);
      if (imgToDate == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_top_tool_tip;
      LinearLayout panelTopToolTip = ViewBindings.findChildViewById(rootView, id);
      if (panelTopToolTip == null) {
        break missingId;
      }

      id = R.id.playBackMenuLiveTracking;
      View playBackMenuLiveTracking = ViewBindings.findChildViewById(rootView, id);
      if (playBackMenuLiveTracking == null) {
        break missingId;
      }
      LayMenuLiveTrackingBinding playBackMenuLiveTrackingBinding = LayMenuLiveTrackingBinding.bind(playBackMenuLiveTracking);

      id = R.id.playbackPanel;
      LinearLayout playbackPanel = ViewBindings.findChildViewById(rootView, id);
      if (playbackPanel == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      Spinner sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sp_map_type;
      Spinner spMapType = ViewBindings.findChildViewById(rootView, id);
      if (spMapType == null) {
        break missingId;
      }

      id = R.id.tg_play;
      AppCompatCheckBox tgPlay = ViewBindings.findChildViewById(rootView, id);
      if (tgPlay == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the nested bindings go in where their
      // views would, in constructor order.
      return new PlaybackActivityBinding((CoordinatorLayout) rootView, bottomSheetPlayBackBinding,
          cdSettings, fabMenu, imgFromDate, imgRoute, imgSetting, imgToDate, mapContainer,
          panelTopToolTip, playBackMenuLiveTrackingBinding, playbackPanel, sbSpeed, spMapType,
          tgPlay, tvDateTime, tvFromDate, tvKm, tvSpeed, tvToDate);
    }
    // getResourceName turns the numeric id into its qualified name, ending in id/ and the entry
    // such as id/tv_km, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
