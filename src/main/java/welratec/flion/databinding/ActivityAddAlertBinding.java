/*
 * Inflates the activity_add_alert layout resource, or takes a root inflated elsewhere, and
 * resolves its required child views into typed public final fields of one immutable holder. Both
 * inflate overloads end in bind, which looks up each id in a fixed sequence beneath the root and
 * wraps included panel layouts in their own binding classes. Only after every lookup succeeds does
 * bind call the private constructor with all results. A lookup that returns null stops the
 * sequence, so callers get either a holder whose fields are all non-null or a NullPointerException
 * naming the first missing id. Instances share no state, and each call builds a fresh holder.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot;
 * instances come only from the static factories, since the constructor is private.
 */
public final class ActivityAddAlertBinding implements ViewBinding {
  /**
   * Top of the hierarchy exactly as passed to bind; it is typed LinearLayout because bind casts
   * the root before constructing, so a layout with another root type never produces an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain view fields such as this one hold the found child views themselves, so changes made
   * through a field act on the views in the inflated tree.
   */
  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Fields typed as a Lay...Binding class hold the binding of an included panel layout rather than
   * a View; that panel's root and children are reached through the nested object.
   */
  @NonNull
  public final LayAbnormalHaltBinding panelAbnormalHalt;

  /**
   * Unlike the neighbouring panel fields, this one is the ViewFlipper itself rather than a nested
   * binding, because bind looks it up with its declared type and passes it on unwrapped.
   */
  @NonNull
  public final ViewFlipper panelAddview;

  @NonNull
  public final LayAirConditionBinding panelAirCondition;

  @NonNull
  public final LayDeportFromPoiBinding panelDeportFromPoi;

  @NonNull
  public final LayDoorBinding panelDoor;

  @NonNull
  public final LayEngineBinding panelEngine;

  @NonNull
  public final LayEnterInGeofenceBinding panelEnterInGeofence;

  @NonNull
  public final LayExternalLowBatteryBinding panelExternalLowBattery;

  @NonNull
  public final LayFenceOverStayBinding panelFenceOverStay;

  @NonNull
  public final LayFuelBinding panelFuel;

  @NonNull
  public final LayHarshBreckingBinding panelHarshBraking;

  @NonNull
  public final LayIdleBinding panelIdle;

  @NonNull
  public final LayIncorrectIgnitionBinding panelIncorrectIgnition;

  @NonNull
  public final LayJobRouteDeviationBinding panelJobRouteDeviation;

  @NonNull
  public final LayLocationBinding panelLocation;

  @NonNull
  public final LayLowBatteryBinding panelLowBattery;

  @NonNull
  public final LayNightDrivingBinding panelNightDriving;

  @NonNull
  public final LayNonStopDriveBinding panelNonStopDrive;

  @NonNull
  public final LayOverspeedBinding panelOverSpeed;

  @NonNull
  public final LayOverStayBinding panelOverStay;

  @NonNull
  public final LayPoiOverstayBinding panelPoiOverStay;

  @NonNull
  public final LayPowerBinding panelPower;

  @NonNull
  public final LaySecurityBinding panelSecurity;

  @NonNull
  public final LayServiceBinding panelService;

  @NonNull
  public final LayShipEngine3Binding panelShipEngine;

  @NonNull
  public final LayTankLidBinding panelTankLid;

  @NonNull
  public final LayTempratureBinding panelTemperature;

  @NonNull
  public final LayTravelDistanceBinding panelTravelDistance;

  @NonNull
  public final LayUnauthorisedHaltBinding panelUnauthorisedHalt;

  @NonNull
  public final LayZoneOverspeedingBinding panelZoneOverSpeeding;

  @NonNull
  public final LayZoneOvertimeBinding panelZoneOvertime;

  /**
   * The rd-prefixed fields use custom report-detail component types; bind assigns each lookup
   * result straight to that type, so a view of another class under the same id fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ReportDetailCheckBox rdChkAction;

  @NonNull
  public final ReportDetailEditText rdEtAlertName;

  @NonNull
  public final ReportDetailEditText rdEtText;

  @NonNull
  public final ReportDetailTextView rdNotificationSound;

  @NonNull
  public final ReportDetailTextView rdTvAlertType;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvEmail;

  @NonNull
  public final ReportDetailTextView rdTvNotification;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailTextView rdTvSms;

  @NonNull
  public final ReportDetailTextView rdTvValidDays;

  @NonNull
  public final ReportDetailTextView rdTvValidEndTime;

  @NonNull
  public final ReportDetailTextView rdTvValidStartTime;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument;
   * the constructor only stores references and performs no checks of its own.
   */
  private ActivityAddAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull NestedScrollView nsv,
      @NonNull LayAbnormalHaltBinding panelAbnormalHalt, @NonNull ViewFlipper panelAddview,
      @NonNull LayAirConditionBinding panelAirCondition,
      @NonNull LayDeportFromPoiBinding panelDeportFromPoi, @NonNull LayDoorBinding panelDoor,
      @NonNull LayEngineBinding panelEngine, @NonNull LayEnterInGeofenceBinding panelEnterInGeofence,
      @NonNull LayExternalLowBatteryBinding panelExternalLowBattery,
      @NonNull LayFenceOverStayBinding panelFenceOverStay, @NonNull LayFuelBinding panelFuel,
      @NonNull LayHarshBreckingBinding panelHarshBraking, @NonNull LayIdleBinding panelIdle,
      @NonNull LayIncorrectIgnitionBinding panelIncorrectIgnition,
      @NonNull LayJobRouteDeviationBinding panelJobRouteDeviation,
      @NonNull LayLocationBinding panelLocation, @NonNull LayLowBatteryBinding panelLowBattery,
      @NonNull LayNightDrivingBinding panelNightDriving,
      @NonNull LayNonStopDriveBinding panelNonStopDrive,
      @NonNull LayOverspeedBinding panelOverSpeed, @NonNull LayOverStayBinding panelOverStay,
      @NonNull LayPoiOverstayBinding panelPoiOverStay, @NonNull LayPowerBinding panelPower,
      @NonNull LaySecurityBinding panelSecurity, @NonNull LayServiceBinding panelService,
      @NonNull LayShipEngine3Binding panelShipEngine, @NonNull LayTankLidBinding panelTankLid,
      @NonNull LayTempratureBinding panelTemperature,
      @NonNull LayTravelDistanceBinding panelTravelDistance,
      @NonNull LayUnauthorisedHaltBinding panelUnauthorisedHalt,
      @NonNull LayZoneOverspeedingBinding panelZoneOverSpeeding,
      @NonNull LayZoneOvertimeBinding panelZoneOvertime,
      @NonNull ReportDetailCheckBox rdChkAction, @NonNull ReportDetailEditText rdEtAlertName,
      @NonNull ReportDetailEditText rdEtText,
      @NonNull ReportDetailTextView rdNotificationSound,
      @NonNull ReportDetailTextView rdTvAlertType, @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvEmail,
      @NonNull ReportDetailTextView rdTvNotification, @NonNull ReportDetailTextView rdTvObject,
      @NonNull ReportDetailTextView rdTvSms, @NonNull ReportDetailTextView rdTvValidDays,
      @NonNull ReportDetailTextView rdTvValidEndTime,
      @NonNull ReportDetailTextView rdTvValidStartTime) {
    // Assignment order mirrors the parameter list; many parameters share a type, such as the run
    // of ReportDetailTextView arguments, so swapping two positions in bind's call would still
    // compile but wire views to the wrong fields.
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.nsv = nsv;
    this.panelAbnormalHalt = panelAbnormalHalt;
    this.panelAddview = panelAddview;
    this.panelAirCondition = panelAirCondition;
    this.panelDeportFromPoi = panelDeportFromPoi;
    this.panelDoor = panelDoor;
    this.panelEngine = panelEngine;
    this.panelEnterInGeofence = panelEnterInGeofence;
    this.panelExternalLowBattery = panelExternalLowBattery;
    this.panelFenceOverStay = panelFenceOverStay;
    this.panelFuel = panelFuel;
    this.panelHarshBraking = panelHarshBraking;
    this.panelIdle = panelIdle;
    this.panelIncorrectIgnition = panelIncorrectIgnition;
    this.panelJobRouteDeviation = panelJobRouteDeviation;
    this.panelLocation = panelLocation;
    this.panelLowBattery = panelLowBattery;
    this.panelNightDriving = panelNightDriving;
    this.panelNonStopDrive = panelNonStopDrive;
    this.panelOverSpeed = panelOverSpeed;
    this.panelOverStay = panelOverStay;
    this.panelPoiOverStay = panelPoiOverStay;
    this.panelPower = panelPower;
    this.panelSecurity = panelSecurity;
    this.panelService = panelService;
    this.panelShipEngine = panelShipEngine;
    this.panelTankLid = panelTankLid;
    this.panelTemperature = panelTemperature;
    this.panelTravelDistance = panelTravelDistance;
    this.panelUnauthorisedHalt = panelUnauthorisedHalt;
    this.panelZoneOverSpeeding = panelZoneOverSpeeding;
    this.panelZoneOvertime = panelZoneOvertime;
    this.rdChkAction = rdChkAction;
    this.rdEtAlertName = rdEtAlertName;
    this.rdEtText = rdEtText;
    this.rdNotificationSound = rdNotificationSound;
    this.rdTvAlertType = rdTvAlertType;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvEmail = rdTvEmail;
    this.rdTvNotification = rdTvNotification;
    this.rdTvObject = rdTvObject;
    this.rdTvSms = rdTvSms;
    this.rdTvValidDays = rdTvValidDays;
    this.rdTvValidEndTime = rdTvValidEndTime;
    this.rdTvValidStartTime = rdTvValidStartTime;
  }

  /**
   * Returns the LinearLayout that bind received, unchanged, so it is the top of the inflated tree
   * rather than any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the root gets no layout parameters from a parent and is
   * attached nowhere, leaving placement entirely to the caller.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since the true branch
   * calls parent.addView and would throw NullPointerException on a null parent.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than the parent; a non-null parent is still
    // used to generate layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_add_alert, parent, false);
    // Attaching by hand keeps root pointing at the layout root, which is what bind needs; with
    // attachToRoot true, inflate would have returned the parent instead. Because attachment
    // happens before bind, a failure in bind leaves the root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result directly, so every failure that bind can raise surfaces from inflate
    // as well.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and never inflates anything itself; it only looks up
   * children and builds nested bindings.
   */
  @NonNull
  public static ActivityAddAlertBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; after each assignment
    // it names the view currently being looked up, which is exactly the one reported when that
    // lookup fails.
    int id;
    // Labeled block used as a single exit for every failed lookup: each null check breaks out to
    // the error path below, while a complete run returns from inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      // Setting id before the lookup rather than after is what lets the error message name the
      // view that failed; moving the assignment below the null check would report a different id.
      id = R.id.appBarLayout5;
      // findChildViewById searches beneath rootView and returns null rather than throwing when
      // nothing carries the id; its generic result is cast to the declared local type.
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.panelAbnormalHalt;
      // Included panels are first looked up as a plain View, so a missing include is caught by the
      // same null check and reported with its own id before any nested binding is attempted.
      View panelAbnormalHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelAbnormalHalt == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its panel is found, before later lookups run; if a
      // later id turns out missing, bindings already built here are simply dropped when the
      // exception is thrown.
      LayAbnormalHaltBinding binding_panelAbnormalHalt = LayAbnormalHaltBinding.bind(panelAbnormalHalt);

      // The id constant here is panel_addview, with an underscore, while the field is camelCase;
      // the lookup must use the id as declared in the layout.
      id = R.id.panel_addview;
      ViewFlipper panelAddview = ViewBindings.findChildViewById(rootView, id);
      if (panelAddview == null) {
        break missingId;
      }

      id = R.id.panelAirCondition;
      View panelAirCondition = ViewBindings.findChildViewById(rootView, id);
      if (panelAirCondition == null) {
        break missingId;
      }
      LayAirConditionBinding binding_panelAirCondition = LayAirConditionBinding.bind(panelAirCondition);

      id = R.id.panelDeportFromPoi;
      View panelDeportFromPoi = ViewBindings.findChildViewById(rootView, id);
      if (panelDeportFromPoi == null) {
        break missingId;
      }
      LayDeportFromPoiBinding binding_panelDeportFromPoi = LayDeportFromPoiBinding.bind(panelDeportFromPoi);

      id = R.id.panelDoor;
      View panelDoor = ViewBindings.findChildViewById(rootView, id);
      if (panelDoor == null) {
        break missingId;
      }
      LayDoorBinding binding_panelDoor = LayDoorBinding.bind(panelDoor);

      id = R.id.panelEngine;
      View panelEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelEngine == null) {
        break missingId;
      }
      LayEngineBinding binding_panelEngine = LayEngineBinding.bind(panelEngine);

      id = R.id.panelEnterInGeofence;
      View panelEnterInGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelEnterInGeofence == null) {
        break missingId;
      }
      LayEnterInGeofenceBinding binding_panelEnterInGeofence = LayEnterInGeofenceBinding.bind(panelEnterInGeofence);

      id = R.id.panelExternalLowBattery;
      View panelExternalLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelExternalLowBattery == null) {
        break missingId;
      }
      LayExternalLowBatteryBinding binding_panelExternalLowBattery = LayExternalLowBatteryBinding.bind(panelExternalLowBattery);

      id = R.id.panelFenceOverStay;
      View panelFenceOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelFenceOverStay == null) {
        break missingId;
      }
      LayFenceOverStayBinding binding_panelFenceOverStay = LayFenceOverStayBinding.bind(panelFenceOverStay);

      id = R.id.panelFuel;
      View panelFuel = ViewBindings.findChildViewById(rootView, id);
      if (panelFuel == null) {
        break missingId;
      }
      LayFuelBinding binding_panelFuel = LayFuelBinding.bind(panelFuel);

      id = R.id.panelHarshBraking;
      View panelHarshBraking = ViewBindings.findChildViewById(rootView, id);
      if (panelHarshBraking == null) {
        break missingId;
      }
      LayHarshBreckingBinding binding_panelHarshBraking = LayHarshBreckingBinding.bind(panelHarshBraking);

      id = R.id.panelIdle;
      View panelIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelIdle == null) {
        break missingId;
      }
      LayIdleBinding binding_panelIdle = LayIdleBinding.bind(panelIdle);

      id = R.id.panelIncorrectIgnition;
      View panelIncorrectIgnition = ViewBindings.findChildViewById(rootView, id);
      if (panelIncorrectIgnition == null) {
        break missingId;
      }
      LayIncorrectIgnitionBinding binding_panelIncorrectIgnition = LayIncorrectIgnitionBinding.bind(panelIncorrectIgnition);

      id = R.id.panelJobRouteDeviation;
      View panelJobRouteDeviation = ViewBindings.findChildViewById(rootView, id);
      if (panelJobRouteDeviation == null) {
        break missingId;
      }
      LayJobRouteDeviationBinding binding_panelJobRouteDeviation = LayJobRouteDeviationBinding.bind(panelJobRouteDeviation);

      id = R.id.panelLocation;
      View panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }
      LayLocationBinding binding_panelLocation = LayLocationBinding.bind(panelLocation);

      id = R.id.panelLowBattery;
      View panelLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelLowBattery == null) {
        break missingId;
      }
      LayLowBatteryBinding binding_panelLowBattery = LayLowBatteryBinding.bind(panelLowBattery);

      id = R.id.panelNightDriving;
      View panelNightDriving = ViewBindings.findChildViewById(rootView, id);
      if (panelNightDriving == null) {
        break missingId;
      }
      LayNightDrivingBinding binding_panelNightDriving = LayNightDrivingBinding.bind(panelNightDriving);

      id = R.id.panelNonStopDrive;
      View panelNonStopDrive = ViewBindings.findChildViewById(rootView, id);
      if (panelNonStopDrive == null) {
        break missingId;
      }
      LayNonStopDriveBinding binding_panelNonStopDrive = LayNonStopDriveBinding.bind(panelNonStopDrive);

      id = R.id.panelOverSpeed;
      View panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }
      LayOverspeedBinding binding_panelOverSpeed = LayOverspeedBinding.bind(panelOverSpeed);

      id = R.id.panelOverStay;
      View panelOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelOverStay == null) {
        break missingId;
      }
      LayOverStayBinding binding_panelOverStay = LayOverStayBinding.bind(panelOverStay);

      id = R.id.panelPoiOverStay;
      View panelPoiOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelPoiOverStay == null) {
        break missingId;
      }
      LayPoiOverstayBinding binding_panelPoiOverStay = LayPoiOverstayBinding.bind(panelPoiOverStay);

      id = R.id.panelPower;
      View panelPower = ViewBindings.findChildViewById(rootView, id);
      if (panelPower == null) {
        break missingId;
      }
      LayPowerBinding binding_panelPower = LayPowerBinding.bind(panelPower);

      id = R.id.panelSecurity;
      View panelSecurity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurity == null) {
        break missingId;
      }
      LaySecurityBinding binding_panelSecurity = LaySecurityBinding.bind(panelSecurity);

      id = R.id.panelService;
      View panelService = ViewBindings.findChildViewById(rootView, id);
      if (panelService == null) {
        break missingId;
      }
      LayServiceBinding binding_panelService = LayServiceBinding.bind(panelService);

      id = R.id.panelShipEngine;
      View panelShipEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelShipEngine == null) {
        break missingId;
      }
      LayShipEngine3Binding binding_panelShipEngine = LayShipEngine3Binding.bind(panelShipEngine);

      id = R.id.panelTankLid;
      View panelTankLid = ViewBindings.findChildViewById(rootView, id);
      if (panelTankLid == null) {
        break missingId;
      }
      LayTankLidBinding binding_panelTankLid = LayTankLidBinding.bind(panelTankLid);

      id = R.id.panelTemperature;
      View panelTemperature = ViewBindings.findChildViewById(rootView, id);
      if (panelTemperature == null) {
        break missingId;
      }
      LayTempratureBinding binding_panelTemperature = LayTempratureBinding.bind(panelTemperature);

      id = R.id.panelTravelDistance;
      View panelTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelTravelDistance == null) {
        break missingId;
      }
      LayTravelDistanceBinding binding_panelTravelDistance = LayTravelDistanceBinding.bind(panelTravelDistance);

      id = R.id.panelUnauthorisedHalt;
      View panelUnauthorisedHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelUnauthorisedHalt == null) {
        break missingId;
      }
      LayUnauthorisedHaltBinding binding_panelUnauthorisedHalt = LayUnauthorisedHaltBinding.bind(panelUnauthorisedHalt);

      id = R.id.panelZoneOverSpeeding;
      View panelZoneOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOverSpeeding == null) {
        break missingId;
      }
      LayZoneOverspeedingBinding binding_panelZoneOverSpeeding = LayZoneOverspeedingBinding.bind(panelZoneOverSpeeding);

      id = R.id.panelZoneOvertime;
      View panelZoneOvertime = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOvertime == null) {
        break missingId;
      }
      LayZoneOvertimeBinding binding_panelZoneOvertime = LayZoneOvertimeBinding.bind(panelZoneOvertime);

      // From here to the end of the block, the lookups are typed components with no nested binding
      // step, but the pattern is unchanged: set id, look up, break on null.
      id = R.id.rdChkAction;
      ReportDetailCheckBox rdChkAction = ViewBindings.findChildViewById(rootView, id);
      if (rdChkAction == null) {
        break missingId;
      }

      id = R.id.rdEtAlertName;
      ReportDetailEditText rdEtAlertName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAlertName == null) {
        break missingId;
      }

      id = R.id.rdEtText;
      ReportDetailEditText rdEtText = ViewBindings.findChildViewById(rootView, id);
      if (rdEtText == null) {
        break missingId;
      }

      id = R.id.rdNotificationSound;
      ReportDetailTextView rdNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (rdNotificationSound == null) {
        break missingId;
      }

      id = R.id.rdTvAlertType;
      ReportDetailTextView rdTvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAlertType == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvEmail;
      ReportDetailTextView rdTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEmail == null) {
        break missingId;
      }

      id = R.id.rdTvNotification;
      ReportDetailTextView rdTvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rdTvNotification == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
      if (rdTvObject == null) {
        break missingId;
      }

      id = R.id.rdTvSms;
      ReportDetailTextView rdTvSms = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSms == null) {
        break missingId;
      }

      id = R.id.rdTvValidDays;
      ReportDetailTextView rdTvValidDays = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidDays == null) {
        break missingId;
      }

      id = R.id.rdTvValidEndTime;
      ReportDetailTextView rdTvValidEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidEndTime == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every earlier check passed, so no
      // field of the new holder is null.
      id = R.id.rdTvValidStartTime;
      ReportDetailTextView rdTvValidStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidStartTime == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups. A tree with
      // every id present but a different root type therefore throws ClassCastException rather than
      // the missing-id exception. Arguments must stay in the constructor's parameter order.
      return new ActivityAddAlertBinding((LinearLayout) rootView, appBarLayout5, nsv,
          binding_panelAbnormalHalt, panelAddview, binding_panelAirCondition,
          binding_panelDeportFromPoi, binding_panelDoor, binding_panelEngine,
          binding_panelEnterInGeofence, binding_panelExternalLowBattery, binding_panelFenceOverStay,
          binding_panelFuel, binding_panelHarshBraking, binding_panelIdle,
          binding_panelIncorrectIgnition, binding_panelJobRouteDeviation, binding_panelLocation,
          binding_panelLowBattery, binding_panelNightDriving, binding_panelNonStopDrive,
          binding_panelOverSpeed, binding_panelOverStay, binding_panelPoiOverStay, binding_panelPower,
          binding_panelSecurity, binding_panelService, binding_panelShipEngine, binding_panelTankLid,
          binding_panelTemperature, binding_panelTravelDistance, binding_panelUnauthorisedHalt,
          binding_panelZoneOverSpeeding, binding_panelZoneOvertime, rdChkAction, rdEtAlertName,
          rdEtText, rdNotificationSound, rdTvAlertType, rdTvBranch, rdTvCompany, rdTvEmail,
          rdTvNotification, rdTvObject, rdTvSms, rdTvValidDays, rdTvValidEndTime,
          rdTvValidStartTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. For example, if the tree lacked rdTvEmail, every check before it
    // would pass, id would hold R.id.rdTvEmail at the break, and the message would end with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent, because the sequence
    // stops at the first null; the unchecked exception propagates through inflate unless a caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
