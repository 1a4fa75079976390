/*
 * Collects the app's shared values as static fields of one class: intent and bundle keys, fragment
 * tags, screen and action names, user-facing messages, numeric alert type ids, operation codes and
 * format patterns. Other classes read these fields directly by name, so each value is an agreement
 * between the code that writes a key and the code that reads it. Final fields holding literals are
 * compile-time constants that the Java compiler copies into every class using them, so changing
 * one means rebuilding those classes. The non-final fields, the two boolean flags, the screen id
 * list and the label table are mutable global state that any class can reassign at run time.
 */
package welratec.flion.extra;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Every member is static and no constructor is declared. The class is initialized the first time a
 * non-constant field is read; reading a compile-time constant does not trigger it.
 */
public class Constants {
    public static final String PROJECT_ID = "26";
    public static final String PROJECTNAME = "flitrackpro";
    public static final String VTS = "VTS";
    public static final String ANDROID = "android";
    /**
     * Day, then two-digit month number, then four-digit year, separated by hyphens, using Java
     * date pattern letters where MM is month and mm would be minutes.
     */
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
    /**
     * Mutable flag with no accessor: any class can change it. It returns to false only when the
     * class is loaded again in a new process.
     */
    public static boolean isOpenParking = false;
    public static final String PARKING_VEHICLE_ID = "parking_vehicle_id";
    public static final String PARKING_VEHICLE_NO = "parking_vehicle_number";
    /**
     * These two are plain label texts. The patterns that actually format times are TIME_FORMAT_24
     * and TIME_FORMAT_12.
     */
    public static final String DEFAULT_TIME_FORMATE = "12 hour";
    public static final String HOUR24_TIME_FORMATE = "24 hour";
    public static final String HOUR_12 = "12";
    /**
     * HH gives hours 00 to 23, so five past two in the afternoon formats as 14:05. The 12-hour
     * pattern uses hh (01 to 12) plus the marker a, giving 02:05 PM, with the marker text
     * depending on the locale.
     */
    public static final String TIME_FORMAT_24 = "HH:mm";
    public static final String TIME_FORMAT_12 = "hh:mm a";
    public static final String INVALID_USER = "Invalid user";
    public static final String MSG_NO_DATA = "No Data";
    public static final String SETTING_TAG = "SettingTag";
    public static final String PRIVACY_POLICY_TAG = "PrivacyPolicyTag";
    public static final String USER_SCREEN_TAG = "UserTag";
    public static final String DASHBOARD_TAG = "DashboardTag";
    public static final String DASHBOARD = "Dashboard";

    public static final String DASHBOARD_DETAIL = "DashboardDetail";

    /**
     * Declared without final, so unlike its neighbours it is read at run time and whatever value
     * another class last assigned is what callers see.
     */
    public static String TOTAL = "TOTAL";
    public static final int DEFAULT_APP_REVIEW_VISIBLE_COUNT = 10;
    /**
     * Holds quote marks, percent, ampersand, angle brackets, the rupee sign and backslash as char
     * values. The array reference is final but its elements are not, so any caller can overwrite
     * an entry in place.
     */
    public static final char[] chars = {'\'', '\"', '%', '&', '<', '>', '₹', '\"', '\\'};
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * Kept as text rather than a number, like PROJECT_ID and STOPPAGESUMMARYID, so comparisons
     * against it must use string equality.
     */
    public static final String STTOPAGE_DETAIL_ID = "1218";

    /**
     * ENTITY_ID_ZERO is an int, while SCREEN_ID_ZERO below is the string "0". They never compare
     * equal to each other through equals.
     */
    public static final int ENTITY_ID_ZERO = 0;
    public static final String SUB_ACTION_BLANK = "";
    public static final String SUB_ACTION_FROM_TREE = "From Tree";
    public static final String SCREEN_ID_ZERO = "0";
    public static final String SCREEN_TYPE_DETAIL = "Detail";
    public static final String SCREEN_TYPE_OVERVIEW = "Overview";
    public static String STATUS = "status";
    public static int TYPE_VEHICLE = 0;
    public static final String TYPE_POI = "typePOI";

    public static final String IS_SECURITY = "isSecurity";

    /**
     * Starts and ends with a slash, so joining a base directory, this name and a file name needs
     * no extra separators.
     */
    public static String FOLDER_NAME = "/FLION_LOG/";
    public static final String OPEN_FROM_WINDOW = "openFromWindow";
    public static final String WINDOW_VEHICLE_ID = "windowId";

    public static final String IS_IMMOBILIZE = "isImmobilize";
    public static final String VEHICLE_ID = "vehicleId";
    public static final String VEHICLE_NUMBER = "vehicleNumber";
    public static final String VEHICLE_NO = "vehicleNo";
    /**
     * Not final, so the id a reader gets depends on whether any class has reassigned it since
     * load. Left alone, every use shares the single value 1001.
     */
    public static int NOTIFICATION_ID = 1001;
    public static final String GPS_DEVICE_TAG = "GpsDeviceTag";
    public static final String GPS_DEVICE_ITEM = "GpsDeviceItem";
    public static final String PARKING_DATA = "parkingData";

    public static final String BRANCH_SCREEN_TAG = "BranchTag";
    public static final String COMPANY_SCREEN_TAG = "CompanyTag";
    public static final String RESELLER_SCREEN_TAG = "ResellerTag";

    public static String IMEI_NO = "imeiNo";
    public static String CONFIG_DATA = "configData";
    public static String SCREEN_ID = "screenId";
    /**
     * Three mutable codes declared on one line, with 2 skipped, so GET_LIST is 3. Non-final fields
     * are not constant expressions, so they cannot serve as switch case labels and must be
     * compared with ==.
     */
    public static int INSERT = 0, UPDATE = 1, GET_LIST = 3;
    public static String ANNOUNCEMENT_DATA = "announcementData";
    public static String IS_EDIT_MODE = "isEditMode";
    public static String TEXT_CONTENT_TYPE = "text/plain";
    public static String IMAGE_CONTENT_TYPE = "image/*";
    public static final String NODATA = "NODATA";
    public static final String VIOLATION_OBJECT_ID = "violationObjectId";
    public static final String OPEN_FROM_NOTIFICATION_BAR = "openFromNotificationBar";
    public static float SEARCH_VIEW_PADDING = 17.0F;
    /**
     * Starts empty and nothing here adds to it. ArrayList is not synchronized, so concurrent
     * writers need outside locking.
     */
    public static ArrayList<String> ALL_SCREEN_IDS = new ArrayList<>();
    /**
     * Hashtable synchronizes each single call and throws NullPointerException for a null key or
     * value, so an absent label has to be skipped rather than stored as null.
     */
    public static Hashtable<String, String> htRenameLabels = new Hashtable<>();
    /**
     * USERTYPE starts with the same text as ADMIN. Every name on this line is non-final, so a
     * comparison against any of these role strings uses whatever value it holds at that moment.
     */
    public static String USERTYPE = "admin", ADMIN = "admin", ADMINSUBUSER = "adminSubuser",
            RESELLER = "reseller", RESELLERSUBUSER = "resellerSubuser", COMPANY = "company",
            COMPANYSUBUSER = "companySubuser", DRIVER = "driver";
    /**
     * Contains a space, unlike COMPANY above, so the two spellings never match in a string
     * comparison.
     */
    public static final String USER_TYPE_COMPANY_ADMIN = "company admin";
    public static final String USER_TYPE_RESELLER = "reseller";
    public static final String DRIVER_VEHICLE_LIST = "DriverVehiclesList";
    public static String IS_VEHICLE_IN_MAINTENANCE = "addMaintenance";
    public static String MAINTENANCE_DETAIL = "maintenanceDetail";
    public static String INSERTDATA = "insert";
    public static String UPDATEDATA = "update";
    public static final String LIVE_TRACKING_TAG = "LiveTrackingTag";
    public static final String TRIP_SUMMARY_TAG = "TripSummaryTag";
    public static final String STOPPAGE_SUMMARY_TAG = "StoppageSummaryTag";
    public static final String DISTANCE_SUMMARY_TAG = "DistanceSummaryTag";
    public static final String TRAVEL_SUMMARY_TAG = "TravelSummaryTag";
    public static final String MAINTENANCE_TAG = "MaintenanceTag";
    public static final String PARKING_TAG = "ParkingTag";
    public static final String NOTIFICATION_TAG = "NotificationTag";
    public static final String TAG_TRIPSUMMARY = "tagTripSummary";
    public static final String TAG_TRAVELSUMMARY = "tagTravelSummary";
    public static final String TAG_LIVE_TRACKING = "tagLiveTracking";
    public static final String TAG_SUPPORT = "tagSupport";
    public static final String TAG_DRIVER_INFO = "tagDriverInfo";
    /**
     * SINGLE and MULTIPLE are lowercase while the three range words are uppercase, so plain equals
     * matching depends on the caller using the same case.
     */
    public static String SINGLE = "single", GREATERTHAN = "GREATERTHAN", LESSTHAN = "LESSTHAN",
            BETWEEN = "BETWEEN", MULTIPLE = "multiple";
    /**
     * Case is mixed here too: the channel and switch words are uppercase, DELETE is lowercase, and
     * EXTRA_ALERT_ID is a key name rather than a value.
     */
    public static String EXTRA_ALERT_ID = "alertId", SMS = "SMS", EMAIL = "EMAIL",
            NOTIFICATION = "NOTIFICATION", ON = "ON", OFF = "OFF", SWITCH = "SWITCH",
            DELETE = "delete";
    public static final String ALERT_REPORT = "Alert Report", KEY_NOTIFICATION = "Notification";
    public static final String CONTACT_US = "Contact Us";
    public static final String SUPPORT = "Support";
    public static final String ANNOUNCEMENT_TAG = "AnnouncementTag";
    public static final String ADDALERT_TAG = "AddAlertTag";


    //AlertId
    public static int ENGINE_TWO = 31, SHIP_ENGINE_THREE = 29, OVERSTAY = 16, TOW = 15,
            PASSED_POI = 2,
            AIR_CONDITION = 18, NIGHT_DRIVING = 7, GPS = 8, OFF_ROUTE = 27,
            OUT_OF_GEOFENCE = 20, REACHED_POI = 13,
            TANK_LID = 11, TANKER_UPPER_DOOR_ONE = 39, TANKER_UPPER_DOOR_TWO = 40,
            TANKER_VALVE_DOOR = 41,
            FUEL = 3, STATEBORDERING_CROSSIONG = 12, SERVICE = 62,
            OVER_TIME_DRIVE = 6,
            FENCE_OVER_STAY = 36, HARSH_ACCELERATION = 34,
            HARSH_BRAKING = 35, SECURITY = 72,
            LOCATION = 82, DISTRICT = 83, TEMPERATURE = 5, LOW_BATTERY = 99,
            AC_MISUSE = 96, POI_OVERSTAY = 138,
            SEAT_BELT = 33, OVERSPEED = 1,
            DEPART_FROM_POI = 63, INCORRECT_IGNITION = 158, SPEEDOMETER_TAMPERING = 160,
            CRASH_DETECTION = 151, DISASSEMBLE = 155, DOOR_LOCK = 159, EXTERNAL_LOW_BATTERY = 152, EXTERNAL_LOW_BATTERY_PROTECTION = 153,
            SHARP_LEFT_TURN = 149, SHARP_RIGHT_TURN = 150, SIM_CHANGE = 154, BOOT = 185,
            STAY_IN_ZONE = 161, STAY_AWAY_FROM_ZONE = 162, DEVICE_TAMPER = 163;


    /**
     * A second mutable block of alert type ids. Across both blocks no two names share a value; the
     * smallest is OVERSPEED at 1 and the largest UNAUTHORISED_HALT at 203, so an array indexed
     * directly by id needs 204 slots.
     */
    public static int NON_STOP_DRIVE = 146,
            TRAVELDISTANCE = 97, IDLEID = 22, UNAUTHORISED_HALT = 203,
            JOB_ROUTE_DEVIATION = 188, ZONE_OVERSPEEDING = 53, ZONE_OVER_TIME_DRIVE = 102,
            INACTIVEID = 25, ABNORMAL_HALT = 68, DOOR = 9, IGNITION_ACC = 10,
            POWER = 26,
            POWEROFF = 100, FUEL_REFILL = 85, FUEL_PILFERAGE = 86, SOS = 32,
            ENGINE_ONE = 30, SUBDIVISION = 84,
            ENTER_IN_GEOFENCE = 21, VIBRATION = 116, RFID = 117, TOUR_DELAY = 91;


    /**
     * ACTION_LOGIN has the same text as LOGIN further down. ACTION_LOGOUT is "Logout" while
     * LOG_OUT is "LogOut", so those two are distinct strings.
     */
    public static final String ACTION_LOGIN = "Login", ACTION_INSERT = "Insert",
            ACTION_FILTER = "Filter",
            ACTION_DELETE = "Delete", ACTION_UPDATE = "Update", ACTION_OPEN = "Open",
            ACTION_RESET = "Reset";
    //key values
    public static final String KEY_CALL_FROM = "callFrom";
    public static final String VEHICLE_INFO = "Vehicle Info";

    //Event Value
    public static final String DRIVER_LIST = "Driver List", MAP = "Map";

    public static final String NO_NUMBER = "No number found";

    public static final String TOOLTIP = "ToolTip";
    public static final String TOOLTIPMODEL = "toolTipModel";
    public static final String LOCATION_TOOLTIP = "location";
    public static final String OPENTOOLTIPMODEL = "openTooltipModel";
    public static String OPEN_FROM_DASHBOARD = "openFromDashBoard";

    public static final String ENTER_DRIVER_NAME = "Enter driver name/Vehicle number";
    public static final String ENTER_VEHICLE_NUMBER = "Enter vehicle number";

    public static final String KMS_SUMMARY = "KMS Summary";
    public static final String TRIP_DETAIL_DATA = "tripDetailData";

    //For Branch Level Filtering
    public static int TYPE_FILTER_COMPANY = 1;
    /**
     * With TYPE_FILTER_COMPANY at 1, the levels run 1, 2, 3 from company down to vehicle. None is
     * 0, so an int left at its default matches no level.
     */
    public static int TYPE_FILTER_BRANCH = 2;
    public static int TYPE_FILTER_VEHICLE = 3;
    public static final String SINGLE_TRACKING = "NewSingleVehicleLiveTracking";
    public static final String FROM_TRIP_DETAIL = "fromTripDetail";
    public static final String IS_FROM_GEOFENCE_TRIP = "isFromGrofenceTrip";
    public static final String IS_FROM_OBJECT_EXPIRY = "isFromObjectExpiry";
    public static final String OBJECT_EXPIRY_DATA = "objectExpiry";
    public static final String IS_FROM_NOTIFICATION = "isFromNotification";
    public static final String IS_FROM_ANNOUNCEMENT = "isAnnouncementFromNotification";
    public static final String IS_FROM_PATROL_MAN = "isFromPatrolMan";
    public static final String GCM_FROM_ACTIVATION = "gcmFromActivation";
    public static final String GCM_FROM_LOGIN = "gcmFromLogin";
    public static String OPEN_FROM_VEHICLE_STATUS = "isOpenFromVehicleStatus";

    public static boolean isNotification = false;
    public static final String DATE_MESSAGE = "To Date : Must be greater than From Date";
    /**
     * Only the message lives here; nothing in this class enforces the seven-day limit it states.
     */
    public static final String DATE_DIFFRANCE = "Date difference not allowed more than 7 day";
    public static final String PERMISSION_REQUIRED = "Permission required for Send notification";
    public static final String INTENT_VEHICLE_IMEI = "vehicleImei";
    public static final String VEHICLE_ITEMS = "vehicleItem";
    public static final String LONG = "long";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    /**
     * Final and an int, so unlike the mutable int codes it is a constant expression usable as a
     * switch case label.
     */
    public static final int GPS_ENABLED_REQUEST = 2001;
    public static final String VEHICLE_LIST = "Vehicle List";
    public static final String VEHICLE_STATUS_TAG = "VehicleStatusTag";
    public static final String LOG_OUT = "LogOut";
    public static final String LOG_OUT_TAG = "LogoutTag";
    public static final String LIVE_TRACKING = "NewLiveTracking";
    public static final String PLAYBACK = "Playback";
    public static final String REPLAY = "Replay";
    public static final String STOPPAGE_SUMMARY = "Stoppage Summary";
    public static final String STOPPAGESUMMARYID = "1217";
    public static final String TRAVEL_SUMMARY = "Travel Summary";
    public static final String TRAVEL_ITEM = "travelItem";
    public static final String VEHICLE_TYPE = "vehicletype";
    public static final String ACTION_LOGOUT = "Logout";
    public static final String SPEED_UNIT_FIRST = "speedUnitFirst";
    public static final String LICENCE_EXPIRE = "Your Licence Expired";
    public static final String INACTIVE = "INACTIVE";
    public static final String STOP = "STOP";
    public static final String IDLE = "IDLE";
    public static final String RUNNING = "RUNNING";
    public static final String MAPGEN = "MAPGEN";
    public static final String FROM_DATE = "fromDate";
    public static final String FIND_RANGE = "range";
    public static final String TRY_AGAIN = "Try again later.";
    public static final String INACTIVE_ACCOUNT = "Your account payment is due,please contact supplier.";
    public static final String TO_DATE = "toDate";
    public static final String LOCK = "Lock";

    public static final String CHECK_LICENCE = "NewcheckLicense";
    public static final String LOGIN = "Login";
    public static final String SETTING = "Setting";

    /**
     * Holds one space character: isEmpty returns false for it, while trim reduces it to an empty
     * string.
     */
    public static final String SPEEDUNIT = " ";

    public static final String SORTING_ENABLED = "Sorting applied";
    public static final String TRACKOMAP_PACKAGE_NAME = "com.vts.trackomap";
    public static final String UTRACK_PACKAGE_NAME = "com.vts.utrack";
    public static final String VOICE_SOUND_DATA = "voiceSoundData";
    public static final String ENTER_ALL_DETAIL = "Please enter all detail.";

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    public static final String ISEMAILCONFIGURED = "isEmail";
    public static final String ISSMSCONFIGURED = "isSMS";

    public static final String PLEASE_WAIT = "Please wait.";
    public static final String DEFAULT_BASE_URL = "https://tracking.example/";
    /**
     * Both operands are constant strings, so the concatenation is itself a compile-time constant.
     * It ends with the activation key parameter left without a value, so callers append the key
     * text directly.
     */
    public static final String URL_ACTIVATION = DEFAULT_BASE_URL + "jsp/android_activation.jsp?activationkey=";

    /**
     * Non-final, unlike DEFAULT_BASE_URL, so this address can be replaced at run time.
     */
    public static String URL_PRIVACY_POLICY = "http://policy.example/privacy_policy.html";

    /**
     * The modes run 0 to 3 in the order add, recover, edit, delete. ENTITY below is also 0, so a
     * bare 0 cannot show which of these sets it came from.
     */
    public static int MAINTENANCE_ADD = 0;
    public static int MAINTENANCE_RECOVER = 1;
    public static int MAINTENANCE_EDIT = 2;
    public static int MAINTENANCE_DELETE = 3;
    public static int ENTITY = 0;

}
