/*
 * Turns the lay_tooltip layout into a set of typed references to its views. inflate builds the
 * view tree from R.layout.lay_tooltip, attaches it to a parent if asked, and hands the root to
 * bind. bind searches the root's descendants for each required ID and stops at the first one that
 * is absent. Otherwise it passes every view it found to the private constructor, which stores them
 * in public final fields. The constructor is called only from bind, so a returned instance has
 * every field set, and panelTooltip and getRoot() refer to the same root CoordinatorLayout.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

/**
 * A view binding class for the layout file {@code lay_tooltip.xml}.
 *
 * <p>To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class LayTooltipBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot(); bind casts it to
   * CoordinatorLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is final and is set once by the constructor from a lookup that
   * bind has already checked for null, so callers can use them without null checks for the life of
   * the binding.
   */
  @NonNull
  public final Button btnShareLocaion;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgImmobilze;

  @NonNull
  public final ImageView imgOdo;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final ImageView imgPort;

  @NonNull
  public final ImageView imgReminder;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final LinearLayout layoutPort;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOdometer;

  /**
   * Typed as NestedScrollView, so code that scrolls the tooltip content can use its scrolling
   * methods through this field without casting.
   */
  @NonNull
  public final NestedScrollView nsvTooltip;

  @NonNull
  public final LinearLayout panelAlert;

  @NonNull
  public final LinearLayout panelDistance;

  @NonNull
  public final LinearLayout panelDuration;

  @NonNull
  public final LinearLayout panelFuel;

  @NonNull
  public final LinearLayout panelImmobilze;

  @NonNull
  public final LinearLayout panelLocation;

  @NonNull
  public final LinearLayout panelOdometer;

  @NonNull
  public final LinearLayout panelParking;

  @NonNull
  public final LinearLayout panelPort;

  @NonNull
  public final LinearLayout panelReminder;

  @NonNull
  public final LinearLayout panelSpeed;

  /**
   * Not a child of the root: bind fills it with the root view itself, so it is the same object
   * that getRoot() returns, and changes made through either reference affect one view.
   */
  @NonNull
  public final CoordinatorLayout panelTooltip;

  @NonNull
  public final LinearLayout rlDistanceLast;

  @NonNull
  public final LinearLayout rlDistanceTotal;

  @NonNull
  public final LinearLayout rlDuartionLast;

  @NonNull
  public final LinearLayout rlDuartionTotal;

  @NonNull
  public final LinearLayout rlParkingLast;

  @NonNull
  public final LinearLayout rlParkingTotal;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCountAlert;

  @NonNull
  public final TextView tvCountImmobilze;

  @NonNull
  public final TextView tvCountReminder;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTotal;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDuartion;

  @NonNull
  public final TextView tvDuartionTotal;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvImmobilze;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOdo;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvParkingTotal;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSpee;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup succeeded;
   * parameters arrive in the same order as the fields are declared.
   */
  private LayTooltipBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnShareLocaion,
      @NonNull FloatingActionButton fab, @NonNull ImageView imgAlert,
      @NonNull ImageView imgDistance, @NonNull ImageView imgDriver, @NonNull ImageView imgDuration,
      @NonNull ImageView imgFuel, @NonNull ImageView imgImmobilze, @NonNull ImageView imgOdo,
      @NonNull ImageView imgParking, @NonNull ImageView imgPort, @NonNull ImageView imgReminder,
      @NonNull ImageView imgSpeed, @NonNull ImageView ivArraw, @NonNull ImageView ivMobile,
      @NonNull LinearLayout layoutPort, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llOdometer, @NonNull NestedScrollView nsvTooltip,
      @NonNull LinearLayout panelAlert, @NonNull LinearLayout panelDistance,
      @NonNull LinearLayout panelDuration, @NonNull LinearLayout panelFuel,
      @NonNull LinearLayout panelImmobilze, @NonNull LinearLayout panelLocation,
      @NonNull LinearLayout panelOdometer, @NonNull LinearLayout panelParking,
      @NonNull LinearLayout panelPort, @NonNull LinearLayout panelReminder,
      @NonNull LinearLayout panelSpeed, @NonNull CoordinatorLayout panelTooltip,
      @NonNull LinearLayout rlDistanceLast, @NonNull LinearLayout rlDistanceTotal,
      @NonNull LinearLayout rlDuartionLast, @NonNull LinearLayout rlDuartionTotal,
      @NonNull LinearLayout rlParkingLast, @NonNull LinearLayout rlParkingTotal,
      @NonNull TextView tvAlert, @NonNull TextView tvCountAlert,
      @NonNull TextView tvCountImmobilze, @NonNull TextView tvCountReminder,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceTotal,
      @NonNull TextView tvDriverName, @NonNull TextView tvDuartion,
      @NonNull TextView tvDuartionTotal, @NonNull TextView tvFuel, @NonNull TextView tvImmobilze,
      @NonNull TextView tvLocation, @NonNull TextView tvOdo, @NonNull TextView tvParking,
      @NonNull TextView tvParkingTotal, @NonNull TextView tvPort, @NonNull TextView tvReminder,
      @NonNull TextView tvSpee, @NonNull TextView tvSpeed) {
    // Plain field assignments with no copying or checks, so the binding holds the very view
    // objects found in the tree, and edits through a field show on screen.
    this.rootView = rootView;
    this.btnShareLocaion = btnShareLocaion;
    this.fab = fab;
    this.imgAlert = imgAlert;
    this.imgDistance = imgDistance;
    this.imgDriver = imgDriver;
    this.imgDuration = imgDuration;
    this.imgFuel = imgFuel;
    this.imgImmobilze = imgImmobilze;
    this.imgOdo = imgOdo;
    this.imgParking = imgParking;
    this.imgPort = imgPort;
    this.imgReminder = imgReminder;
    this.imgSpeed = imgSpeed;
    this.ivArraw = ivArraw;
    this.ivMobile = ivMobile;
    this.layoutPort = layoutPort;
    this.llMain = llMain;
    this.llOdometer = llOdometer;
    this.nsvTooltip = nsvTooltip;
    this.panelAlert = panelAlert;
    this.panelDistance = panelDistance;
    this.panelDuration = panelDuration;
    this.panelFuel = panelFuel;
    this.panelImmobilze = panelImmobilze;
    this.panelLocation = panelLocation;
    this.panelOdometer = panelOdometer;
    this.panelParking = panelParking;
    this.panelPort = panelPort;
    this.panelReminder = panelReminder;
    this.panelSpeed = panelSpeed;
    this.panelTooltip = panelTooltip;
    this.rlDistanceLast = rlDistanceLast;
    this.rlDistanceTotal = rlDistanceTotal;
    this.rlDuartionLast = rlDuartionLast;
    this.rlDuartionTotal = rlDuartionTotal;
    this.rlParkingLast = rlParkingLast;
    this.rlParkingTotal = rlParkingTotal;
    this.tvAlert = tvAlert;
    this.tvCountAlert = tvCountAlert;
    this.tvCountImmobilze = tvCountImmobilze;
    this.tvCountReminder = tvCountReminder;
    this.tvDistance = tvDistance;
    this.tvDistanceTotal = tvDistanceTotal;
    this.tvDriverName = tvDriverName;
    this.tvDuartion = tvDuartion;
    this.tvDuartionTotal = tvDuartionTotal;
    this.tvFuel = tvFuel;
    this.tvImmobilze = tvImmobilze;
    this.tvLocation = tvLocation;
    this.tvOdo = tvOdo;
    this.tvParking = tvParking;
    this.tvParkingTotal = tvParkingTotal;
    this.tvPort = tvPort;
    this.tvReminder = tvReminder;
    this.tvSpee = tvSpee;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which is safe because bind has
   * already cast the root to that class before constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container and must be added to a view tree by the caller.
   */
  @NonNull
  public static LayTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when it is not attached;
   * attachToParent set to true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static LayTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the call returns the layout's own root
    // rather than the parent; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.lay_tooltip, parent, false);
    // Adds the root as the parent's last child, and only after inflation has finished, so the
    // binding below is built from the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as a NullPointerException from bind, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of an inflated lay_tooltip tree: the lookups search
   * only its descendants, and the root itself is cast to CoordinatorLayout.
   */
  @NonNull
  public static LayTooltipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts
    // the binding and its resource name is reported.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below with a
    // single break, while id still holds the ID that was being searched for.
    missingId: {
      // id is assigned before each search so that, on a break, it names the view that was missing;
      // the order of these blocks therefore decides which ID is reported when several are absent.
      id = R.id.btn_share_locaion;
      // findChildViewById is generic, so the cast to Button happens on assignment; a view with
      // this ID but of another class throws ClassCastException rather than taking the missing-view
      // path.
      Button btnShareLocaion = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView has this ID, for example when bind is given a
      // view from a different layout.
      if (btnShareLocaion == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_distance;
      ImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.img_fuel;
      ImageView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.img_immobilze;
      ImageView imgImmobilze = ViewBindings.findChildViewById(rootView, id);
      if (imgImmobilze == null) {
        break missingId;
      }

      id = R.id.img_odo;
      ImageView imgOdo = ViewBindings.findChildViewById(rootView, id);
      if (imgOdo == null) {
        break missingId;
      }

      id = R.id.img_parking;
      ImageView imgParking = ViewBindings.findChildViewById(rootView, id);
      if (imgParking == null) {
        break missingId;
      }

      id = R.id.img_port;
      ImageView imgPort = ViewBindings.findChildViewById(rootView, id);
      if (imgPort == null) {
        break missingId;
      }

      id = R.id.img_reminder;
      ImageView imgReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgReminder == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.iv_arraw;
      ImageView ivArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.layout_port;
      LinearLayout layoutPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_odometer;
      LinearLayout llOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llOdometer == null) {
        break missingId;
      }

      id = R.id.nsv_tooltip;
      NestedScrollView nsvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (nsvTooltip == null) {
        break missingId;
      }

      id = R.id.panel_alert;
      LinearLayout panelAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelAlert == null) {
        break missingId;
      }

      id = R.id.panel_distance;
      LinearLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panel_duration;
      LinearLayout panelDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelDuration == null) {
        break missingId;
      }

      id = R.id.panel_fuel;
      LinearLayout panelFuel = ViewBindings.findChildViewById(rootView, id);
      if (panelFuel == null) {
        break missingId;
      }

      id = R.id.panel_immobilze;
      LinearLayout panelImmobilze = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilze == null) {
        break missingId;
      }

      id = R.id.panel_location;
      LinearLayout panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panel_odometer;
      LinearLayout panelOdometer = ViewBindings.findChildViewById(rootView, id);
      if (panelOdometer == null) {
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

      id = R.id.panel_reminder;
      LinearLayout panelReminder = ViewBindings.findChildViewById(rootView, id);
      if (panelReminder == null) {
        break missingId;
      }

      id = R.id.panel_speed;
      LinearLayout panelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelSpeed == null) {
        break missingId;
      }

      // Reuses the root without a lookup and without a null check; the cast runs only once every
      // earlier view has been found, so a missing view is reported before a wrong root class.
      CoordinatorLayout panelTooltip = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast; each follows the same pattern of setting id,
      // searching, and breaking out on null.
      id = R.id.rl_distance_last;
      LinearLayout rlDistanceLast = ViewBindings.findChildViewById(rootView, id);
      if (rlDistanceLast == null) {
        break missingId;
      }

      id = R.id.rl_distance_total;
      LinearLayout rlDistanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlDistanceTotal == null) {
        break missingId;
      }

      id = R.id.rl_duartion_last;
      LinearLayout rlDuartionLast = ViewBindings.findChildViewById(rootView, id);
      if (rlDuartionLast == null) {
        break missingId;
      }

      id = R.id.rl_duartion_total;
      LinearLayout rlDuartionTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlDuartionTotal == null) {
        break missingId;
      }

      id = R.id.rl_parking_last;
      LinearLayout rlParkingLast = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingLast == null) {
        break missingId;
      }

      id = R.id.rl_parking_total;
      LinearLayout rlParkingTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingTotal == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_count_alert;
      TextView tvCountAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAlert == null) {
        break missingId;
      }

      id = R.id.tv_count_immobilze;
      TextView tvCountImmobilze = ViewBindings.findChildViewById(rootView, id);
      if (tvCountImmobilze == null) {
        break missingId;
      }

      id = R.id.tv_count_reminder;
      TextView tvCountReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReminder == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_total;
      TextView tvDistanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTotal == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_duartion;
      TextView tvDuartion = ViewBindings.findChildViewById(rootView, id);
      if (tvDuartion == null) {
        break missingId;
      }

      id = R.id.tv_duartion_total;
      TextView tvDuartionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDuartionTotal == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_immobilze;
      TextView tvImmobilze = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilze == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_odo;
      TextView tvOdo = ViewBindings.findChildViewById(rootView, id);
      if (tvOdo == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_parking_total;
      TextView tvParkingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTotal == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_spee;
      TextView tvSpee = ViewBindings.findChildViewById(rootView, id);
      if (tvSpee == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, control can no longer reach the error path and the
      // binding is returned.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly, because several
      // neighbouring parameters share a type and a swap would still compile while binding the
      // wrong view.
      return new LayTooltipBinding((CoordinatorLayout) rootView, btnShareLocaion, fab, imgAlert,
          imgDistance, imgDriver, imgDuration, imgFuel, imgImmobilze, imgOdo, imgParking, imgPort,
          imgReminder, imgSpeed, ivArraw, ivMobile, layoutPort, llMain, llOdometer, nsvTooltip,
          panelAlert, panelDistance, panelDuration, panelFuel, panelImmobilze, panelLocation,
          panelOdometer, panelParking, panelPort, panelReminder, panelSpeed, panelTooltip,
          rlDistanceLast, rlDistanceTotal, rlDuartionLast, rlDuartionTotal, rlParkingLast,
          rlParkingTotal, tvAlert, tvCountAlert, tvCountImmobilze, tvCountReminder, tvDistance,
          tvDistanceTotal, tvDriverName, tvDuartion, tvDuartionTotal, tvFuel, tvImmobilze,
          tvLocation, tvOdo, tvParking, tvParkingTotal, tvPort, tvReminder, tvSpee, tvSpeed);
    }
    // Reached only through a break, so id is the first missing ID; getResourceName turns it into a
    // readable name of the form package:id/entry, for example ending in id/img_fuel when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the resource name in the message,
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
