/*
 * Gives typed, final references to the thirty-two views of the playback layout, reached through
 * inflate or bind. inflate turns the layout resource into a view tree and passes its root to bind;
 * bind looks up each view by id under that root in a fixed order and, once all are found, passes
 * them with the root to the private constructor. Unlike PlaybackActivityBinding, no view here is
 * wrapped in a nested binding, and some ids it shares with that class map to other widget types.
 * Binding fails at the first absent id with a NullPointerException naming it, so no view field of
 * a returned instance is null.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class PlaybackBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout only after all lookups pass, so a root of another
   * class fails late, with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  /**
   * An ImageView here, while img_from_date is a LinearLayout in PlaybackActivityBinding; the
   * shared id does not mean a shared type.
   */
  @NonNull
  public final ImageView imgFromDate;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final ImageView imgToDate;

  /**
   * Typed only as View, so callers get none of a subclass's methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout panelParking;

  @NonNull
  public final LinearLayout panelPort;

  @NonNull
  public final RelativeLayout panelTooltip;

  @NonNull
  public final LinearLayout panelone;

  @NonNull
  public final RelativeLayout paneltwo;

  @NonNull
  public final ProgressBar pbPlayback;

  @NonNull
  public final LinearLayout playbackPanel;

  /**
   * A SeekBar here but a Spinner under the same id in PlaybackActivityBinding, so code written
   * against one binding's sbSpeed does not compile against the other's.
   */
  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final Spinner spMapType;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedSeekbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvVehcleNo;

  /**
   * Private so only bind creates instances, which it does after every lookup has returned a
   * non-null view.
   */
  private PlaybackBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout a,
      @NonNull LinearLayout b, @NonNull LinearLayout c, @NonNull ImageView imgFromDate,
      @NonNull ImageView imgParking, @NonNull ImageView imgPlay, @NonNull ImageView imgRoute,
      @NonNull ImageView imgToDate, @NonNull View line1, @NonNull FrameLayout mapContainer,
      @NonNull LinearLayout panelParking, @NonNull LinearLayout panelPort,
      @NonNull RelativeLayout panelTooltip, @NonNull LinearLayout panelone,
      @NonNull RelativeLayout paneltwo, @NonNull ProgressBar pbPlayback,
      @NonNull LinearLayout playbackPanel, @NonNull SeekBar sbSpeed, @NonNull Spinner spMapType,
      @NonNull TextView tvAlert, @NonNull TextView tvArrTime, @NonNull TextView tvDepTime,
      @NonNull TextView tvDistance, @NonNull TextView tvDuration, @NonNull TextView tvFromDate,
      @NonNull TextView tvLocation, @NonNull TextView tvParking, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedSeekbar, @NonNull TextView tvTime, @NonNull TextView tvToDate,
      @NonNull TextView tvVehcleNo) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.imgFromDate = imgFromDate;
    this.imgParking = imgParking;
    this.imgPlay = imgPlay;
    this.imgRoute = imgRoute;
    this.imgToDate = imgToDate;
    this.line1 = line1;
    this.mapContainer = mapContainer;
    this.panelParking = panelParking;
    this.panelPort = panelPort;
    this.panelTooltip = panelTooltip;
    this.panelone = panelone;
    this.paneltwo = paneltwo;
    this.pbPlayback = pbPlayback;
    this.playbackPanel = playbackPanel;
    this.sbSpeed = sbSpeed;
    this.spMapType = spMapType;
    this.tvAlert = tvAlert;
    this.tvArrTime = tvArrTime;
    this.tvDepTime = tvDepTime;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvFromDate = tvFromDate;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvSpeed = tvSpeed;
    this.tvSpeedSeekbar = tvSpeedSeekbar;
    this.tvTime = tvTime;
    this.tvToDate = tvToDate;
    this.tvVehcleNo = tvVehcleNo;
  }

  /**
   * Returns the root passed to bind, already typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout parameters; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, since the inflater would then return parent
    // rather than the layout root bind expects; parent is still passed so the root's layout
    // parameters are built from it.
    View root = inflater.inflate(R.layout.playback, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the break carries out the failing id and later views
    // go unchecked; with a through tv_speed found but tv_speed_seekbar absent, id holds
    // R.id.tv_speed_seekbar and tv_time, tv_to_date and tv_vehcle_no are never looked up.
    missingId: {
      // The three single-letter ids come first, so a tree lacking one of them reports it ahead of
      // any other absent view.
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.img_from_date;
      ImageView imgFromDate = ViewBindings.findChildViewById(rootView, id);
      if (imgFromDate == null) {
        break missingId;
      }

      id = R.id.img_parking;
      ImageView imgParking = ViewBindings.findChildViewById(rootView, id);
      if (imgParking == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_route;
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.img_to_date;
      ImageView imgToDate = ViewBindings.findChildViewById(rootView, id);
      if (imgToDate == null) {
        break missingId;
      }

      id = R.id.line1;
      // The lookup target type is View, so any widget class under line1 is accepted here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_parking;
      LinearLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panel_port;
      LinearLayout panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      id = R.id.panel_tooltip;
      RelativeLayout panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }

      id = R.id.panelone;
      LinearLayout panelone = ViewBindings.findChildViewById(rootView, id);
      if (panelone == null) {
        break missingId;
      }

      id = R.id.paneltwo;
      RelativeLayout paneltwo = ViewBindings.findChildViewById(rootView, id);
      if (paneltwo == null) {
        break missingId;
      }

      id = R.id.pb_playback;
      ProgressBar pbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayback == null) {
        break missingId;
      }

      id = R.id.playbackPanel;
      LinearLayout playbackPanel = ViewBindings.findChildViewById(rootView, id);
      if (playbackPanel == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      // findChildViewById is generic over its return type, so a view with this id that is not a
      // SeekBar, such as a Spinner, fails here with ClassCastException rather than with the
      // missing-view exception.
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sp_map_type;
      Spinner spMapType = ViewBindings.findChildViewById(rootView, id);
      if (spMapType == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_seekbar;
      TextView tvSpeedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tv_vehcle_no;
      TextView tvVehcleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehcleNo == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view; arguments follow the order of the
      // constructor's parameters, which is also the lookup order.
      return new PlaybackBinding((CoordinatorLayout) rootView, a, b, c, imgFromDate, imgParking,
          imgPlay, imgRoute, imgToDate, line1, mapContainer, panelParking, panelPort, panelTooltip,
          panelone, paneltwo, pbPlayback, playbackPanel, sbSpeed, spMapType, tvAlert, tvArrTime,
          tvDepTime, tvDistance, tvDuration, tvFromDate, tvLocation, tvParking, tvSpeed,
          tvSpeedSeekbar, tvTime, tvToDate, tvVehcleNo);
    }
    // The failing id is converted to its resource name, for example one ending in
    // id/tv_speed_seekbar, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
