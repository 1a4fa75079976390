/*
 * Stores the app's settings and login data in one private SharedPreferences file, with typed
 * getters and setters keyed by the string constants below. A single editor, obtained in the
 * constructor, is shared by every writer: each setter queues values on it and calls apply, so
 * writes are saved asynchronously, and the several puts in createLoginSession or addServerDetail
 * are committed together. Getters read the preferences directly and fall back to a default when a
 * key is absent, so callers get a value even before any setter has run. getInstance caches the
 * first instance in a static field and reuses it on later calls.
 */
package welratec.flion.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.Set;

public class SessionHelper {

    /**
     * Every key lives in this one file, so renaming it makes every stored value look absent and
     * every getter return its default.
     */
    private static final String SHARE_PREF_NAME = "smStartGpsVTS";
    /**
     * isActivated checks only whether this key is present; no getter here reads the stored value.
     */
    private static final String ACTIVATION_KEY = "activationKey";

    private static final String IS_ACTIVE = "isActive";
    private static final String SERVERNAME = "SERVERNAME";
    private static final String IPADDRESS = "IPADDRESS";
    private static final String BASEURL = "baseUrl";
    private static final String IS_LOGIN = "isLogin";
    private static final String IMEI = "imeiNo";
    private static final String STOPPAGE = "stoppage";
    private static final String ISGEFANCE = "isGeoFance";
    private static final String SOUND = "sound";
    private static final String VIBRATE = "vibrate";
    private static final String NOTIFICATION_SWITCH_STATE = "switchState";
    private static final String FCM_SENDER_ID = "fcmSenderId";
    private static final String FCM_TOKEN = "fcmToken";
    private static final String OVER_SPEED = "overSpeed";
    private static final String MAP_TYPE_POSITION = "mapTypePosition";
    private static final String MAP_KEY = "mapKey";
    private static final String TRAFFIC_LAYER = "trafficLayer";
    private static final String PORT_INFO = "portInfo";
    private static final String SHOW_MARKER_LABEL = "showMarkerLabel";
    private static final String MAP_PROVIDER_DATA = "mapProviderData";
    private static final String MAP_PROVIDER = "mapProvider";
    private static final String SCREEN_RIGHTS = "screenRights";

    private static final String SUPPORT_NAME = "supportName";
    private static final String SUPPORT_MAIL = "supportMail";
    private static final String SUPPORT_CALL = "supportCall";
    private static final String SUPPORT_LOGO = "supportLogo";
    private static final String IS_SMOOTH = "isSmooth";
    private static final String SUPPORT_WHATSAPP_NUMBER = "supportWhatsAppNumber";
    private static final String USER_LEVEL = "userLevel";
    private static final String IS_CLUSTER = "isCluster";
    private static final String USER_TYPE = "userType";
    private static final String RESTRICT_SCREEN_RIGHTS = "restrictScreenRights";
    private static final String RESELLER_ID = "resellerId";
    private static final String PROJECT_ID = "projectId";
    private static final String DATE_FORMAT = "dateFormat";
    private static final String TIME_FORMAT = "timeFormat";
    private static final String SELECTED_PROJECT_ID = "selectedProjectId";

    private static final String USER_PASS = "Password";
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_GROUP_ID = "userGroupId";
    private static final String PARKING_OBJECT_IDS = "parkingObjectIds";
    private static final String PARKING_SOUND = "parkingSound";
    private static final String APP_LANGUAGE = "appLanguage";

    private static SessionHelper mSessionHelper;

    private final SharedPreferences sp;
    private final Context mContext;
    /**
     * Created once and reused; puts pile up on it until the next apply, so a put made without
     * apply would be committed by whichever setter applies next.
     */
    private final SharedPreferences.Editor editor;

    public SessionHelper(Context mContext) {
        this.mContext = mContext;
        sp = mContext.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    /**
     * Later calls return the cached instance and ignore their context; the first context is kept,
     * and getIMEI uses it for its content resolver.
     */
    public static SessionHelper getInstance(Context context) {
        if (mSessionHelper == null)
            mSessionHelper = new SessionHelper(context);

        return mSessionHelper;
    }

    /**
     * Writes the login flag, the user identity and the support contact fields in one batch.
     * isSmooth is a Boolean unboxed by putBoolean, so passing null throws a NullPointerException
     * before apply runs.
     */
    public void createLoginSession(
            String userID, int userGroupId, String userName, String userType, int resellerId, String password,
            int userLevel, int supportLogo, String supportName, String supportMail, String supportCall,
            String supportWhatsapp, Boolean isSmooth) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(USER_ID, userID);
        editor.putInt(USER_GROUP_ID, userGroupId);
        editor.putString(USER_NAME, userName);
        editor.putString(USER_TYPE, userType);
        // The int is stored as text, for example 7 becomes "7", because getResellerId reads this
        // key with getString and defaults to "0".
        editor.putString(RESELLER_ID, resellerId+"");
        editor.putString(USER_PASS, password);
        editor.putInt(USER_LEVEL, userLevel);

        editor.putInt(SUPPORT_LOGO, supportLogo);
        editor.putString(SUPPORT_NAME, supportName);
        editor.putString(SUPPORT_MAIL, supportMail);
        editor.putString(SUPPORT_CALL, supportCall);
        editor.putString(SUPPORT_WHATSAPP_NUMBER, supportWhatsapp);
        editor.putBoolean(IS_SMOOTH, isSmooth);
        editor.apply();
    }

    /**
     * False until createLoginSession runs, and false again after clearUserDetail.
     */
    public boolean isLogIn() {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public String getAppLanguage() {
        return sp.getString(APP_LANGUAGE, "en");
    }

    public void setAppLanguage(String languageCode) {
        editor.putString(APP_LANGUAGE, languageCode).apply();
    }

    public String getUserName() {
        return sp.getString(USER_NAME, "");
    }

    public String getUserPassword() {
        return sp.getString(USER_PASS, "");
    }

    public String getUserId() {
        return sp.getString(USER_ID, "");
    }

    public String getSelectedProjectId() {
        // Falls back to "26" when no selected project has been stored under this key.
        return sp.getString(SELECTED_PROJECT_ID, "26");
    }

    /**
     * Only the login flag and the password change; the user id, name, type and support fields
     * stay, so their getters still return the last user's values after logout.
     */
    public void clearUserDetail() {
        editor.putBoolean(IS_LOGIN, false);
        // The password is kept only while logged in, for the login at the next start.
        editor.remove(USER_PASS);
        editor.apply();
    }

    /**
     * Returns the stored identifier if there is one. Otherwise it reads ANDROID_ID on Android 10
     * (Q) and later, or Build.SERIAL on older versions. Only the older branch saves its result, so
     * on Q and later the secure setting is read again on each call.
     */
    public String getIMEI() {
        String ip = "";

        if (sp.contains(IMEI))
            ip = sp.getString(IMEI, "");
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ip = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                ip = Build.SERIAL;
                editor.putString(IMEI, ip).apply();
            }

        }

        return ip;
    }

    /**
     * After this apply, isActivated and isServerName return true, unless a null was passed;
     * putString with null removes that key.
     */
    public void addServerDetail(String activationKey, String serverName, String serverIp, String fcmSenderId) {
        editor.putString(ACTIVATION_KEY, activationKey);
        editor.putString(SERVERNAME, serverName);
        editor.putString(IPADDRESS, serverIp);
        editor.putString(FCM_SENDER_ID, fcmSenderId);
        editor.apply();
    }

    /**
     * Checks for the key's presence only, whatever the stored name is.
     */
    public boolean isServerName() {
        return sp.contains(SERVERNAME);
    }

    public void addStoppage(int stoppage) {
        editor.putInt(STOPPAGE, stoppage).apply();
    }

    /**
     * addStoppage(15) gives "15", and an unset key gives "0"; getStoppagePointDuration reads the
     * same key as an int.
     */
    public String getStoppage() {
        // Stored as an int by addStoppage
        return String.valueOf(sp.getInt(STOPPAGE, 0));
    }

    public boolean isGeofence() {
        return sp.getBoolean(ISGEFANCE, false);
    }

    /**
     * The Boolean is unboxed, so null throws; the same holds for the other Boolean setters.
     */
    public void setGeofence(Boolean isGeofance) {
        editor.putBoolean(ISGEFANCE, isGeofance).apply();
    }

    /**
     * Sound, and likewise vibration, stays on until the user turns it off.
     */
    public boolean isSound() {
        return sp.getBoolean(SOUND, true);
    }

    public void setSound(Boolean sound) {
        editor.putBoolean(SOUND, sound).apply();
    }

    public boolean isVibrate() {
        return sp.getBoolean(VIBRATE, true);
    }

    public void setVibrate(Boolean vibrate) {
        editor.putBoolean(VIBRATE, vibrate).apply();
    }

    public void notificationSwitchState(Boolean isChecked) {
        editor.putBoolean(NOTIFICATION_SWITCH_STATE, isChecked).apply();
    }

    /**
     * Holds the value written by notificationSwitchState; notifications count as on until it
     * stores false.
     */
    public boolean getSwitchState() {
        return sp.getBoolean(NOTIFICATION_SWITCH_STATE, true);
    }

    public boolean isActivated() {
        return sp.contains(ACTIVATION_KEY);
    }

    public String getBaseUrl() {
        // This default address is used until setBaseUrl stores another.
        return sp.getString(BASEURL, "https://vts24.example/");
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString(BASEURL, baseUrl).apply();
    }

    /**
     * Returns an empty string when no sender id was saved by addServerDetail.
     */
    public String getFcmSenderId() {
        String ip = "";

        if (sp.contains(FCM_SENDER_ID))
            ip = sp.getString(FCM_SENDER_ID, "");

        return ip;
    }

    public void addFCMToken(String fcmToken) {
        editor.putString(FCM_TOKEN, fcmToken).apply();
    }

    public String getFCMToken() {
        // Returns null rather than an empty string when no token has been stored, so callers can
        // tell that none exists yet.
        return sp.getString(FCM_TOKEN, null);
    }

    public int getStoppagePointDuration() {
        return sp.getInt(STOPPAGE, 0);
    }

    public int getOverSpeed() {
        // 60 is used until addOverSpeed stores another limit.
        return sp.getInt(OVER_SPEED, 60);
    }

    public void addOverSpeed(int overSpeed) {
        editor.putInt(OVER_SPEED, overSpeed).apply();
    }

    public int getMapTypePosition() {
        return sp.getInt(MAP_TYPE_POSITION, 1);
    }

    public void setMapTypePosition(int position) {
        editor.putInt(MAP_TYPE_POSITION, position).apply();
    }

    public void setMapKey(String key) {
        editor.putString(MAP_KEY, key).apply();
    }

    public void setTrafficLayerSetting(boolean status) {
        editor.putBoolean(TRAFFIC_LAYER, status).apply();
    }

    public boolean isTrafficLayerEnable() {
        return sp.getBoolean(TRAFFIC_LAYER, false);
    }

    public void sePortInfo(String sPortInfo) {
        editor.putString(PORT_INFO, sPortInfo).apply();
    }

    public String getPortInfo() {
        // When nothing is stored, callers get this comma-separated list of six port names.
        return sp.getString(PORT_INFO, "IGNITION,AC,POWER,GPS,FUEL,DOOR");
    }

    public void setShowLabel(boolean isChecked) {
        editor.putBoolean(SHOW_MARKER_LABEL, isChecked).apply();
    }

    public boolean isMarkerLabel() {
        return sp.getBoolean(SHOW_MARKER_LABEL, false);
    }


    /**
     * Each getter reads the key its own setter writes: this pair uses MAP_PROVIDER, and the
     * MainData pair uses MAP_PROVIDER_DATA.
     */
    public String getMapProviderData() {
        return sp.getString(MAP_PROVIDER, "");
    }

    public void setMapProviderData(String provider) {
        editor.putString(MAP_PROVIDER, provider).apply();
    }

    public String getMapProviderMainData() {
        return sp.getString(MAP_PROVIDER_DATA, "");
    }

    public void setMapProviderMainData(String provider) {
        editor.putString(MAP_PROVIDER_DATA, provider);
        editor.apply();
    }


    public Set<String> getParkingObjectId() {
        // Callers must not modify the set returned by getStringSet; when nothing is stored, a new
        // empty ArraySet comes back instead.
        return sp.getStringSet(PARKING_OBJECT_IDS, new ArraySet<>());
    }

    public void setParkingObjectId(ArrayList<String> alScreens) {
        // Copying the list into a set drops duplicate ids and does not keep their order.
        Set<String> userSet = new ArraySet<>(alScreens);
        editor.putStringSet(PARKING_OBJECT_IDS, userSet).apply();
    }

    public void setParkingSound(Boolean sound) {
        editor.putBoolean(PARKING_SOUND, sound).apply();
    }

    public boolean getParkingSound() {
        return sp.getBoolean(PARKING_SOUND, true);
    }



    /**
     * Returns a raw Set holding the strings stored by setScreenRights, or an empty set when none
     * are stored.
     */
    public Set getScreenRights() {
        return sp.getStringSet(SCREEN_RIGHTS, new ArraySet<>());
    }

    public String getRestrictScreenRights() {
        return sp.getString(RESTRICT_SCREEN_RIGHTS, "");
    }

    public void putRestrictScreenRights(String value) {
        editor.putString(RESTRICT_SCREEN_RIGHTS, value).apply();
    }

    public void setScreenRights(ArrayList<String> alScreens) {
        // As with the parking ids, duplicates collapse and the list order is lost.
        Set<String> userSet = new ArraySet<>(alScreens);
        editor.putStringSet(SCREEN_RIGHTS, userSet).apply();
    }

    public String getUserDateFormat() {
        // Callers get a day-month-year pattern and "12 hour" time until other formats are stored.
        return sp.getString(DATE_FORMAT, "dd-MM-yyyy");
    }

    public String getUserTimeFormat() {
        return sp.getString(TIME_FORMAT, "12 hour");
    }

    public String getProjectId() {
        return sp.getString(PROJECT_ID, "26");
    }

    public void setProjectId(String id) {
        editor.putString(PROJECT_ID, id).apply();
    }

    public String getResellerId() {
        return sp.getString(RESELLER_ID, "0");
    }

    public String getUserType() {
        // Users count as "NormalUser" until createLoginSession stores a type.
        return sp.getString(USER_TYPE, "NormalUser");
    }

    public boolean isCluster() {
        // Clustering is on until setCluster stores false.
        return sp.getBoolean(IS_CLUSTER, true);
    }

    public void setCluster(Boolean isCluster) {
        editor.putBoolean(IS_CLUSTER, isCluster).apply();
    }

    public int getUserLevel() {
        return sp.getInt(USER_LEVEL, 1);
    }

    public void setUserLevel(int userLevel) {
        editor.putInt(USER_LEVEL, userLevel).apply();
    }

    /**
     * The key is an inline literal rather than a constant, and the counter starts at 0.
     */
    public int getAppReviewCount() {
        return sp.getInt("appReviewCount", 0);
    }

    public void setAppReviewCount(int userLevel) {
        editor.putInt("appReviewCount", userLevel).apply();
    }

    //support
    public String getSupportName() {
        return sp.getString(SUPPORT_NAME, "");
    }

    public String getSupportMail() {
        return sp.getString(SUPPORT_MAIL, "");
    }

    public String getSupportCall() {
        return sp.getString(SUPPORT_CALL, "");
    }

    /**
     * Replaces whatever number createLoginSession stored with "0".
     */
    public void WhatsappNumber() {
        editor.putString(SUPPORT_WHATSAPP_NUMBER, "0").apply();
    }

    public String getSupportWhatsappNumber() {
        return sp.getString(SUPPORT_WHATSAPP_NUMBER, "");
    }

    public int getSupportLogo() {
        // Returns 0 when no logo value has been stored.
        return sp.getInt(SUPPORT_LOGO, 0);
    }

    public boolean isSmooth() {
        return sp.getBoolean(IS_SMOOTH, false);
    }

}
