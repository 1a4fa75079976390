/*
 * Holds screen ids as strings, which VTSApplication uses as keys for its screen-to-tag table;
 * because they are strings, leading zeros are significant.
 */
package welratec.flion.extra

object ScreenRightsConstants {
    const val DASHBOARD = "004400"
    const val LOG_OUT = "001100"
    const val SETTING = "002200"
    const val PRIVACY_POLICY = "003300"
    const val CONTACT_US = "006600"
    const val PARKING = "008800"
    const val LIVE_TRACKING = "005500"

    const val ADD_ALERT_DETAIL = "1210"
    const val TRAVEL_SUMMARY = "1228"
    const val TRIP_SUMMARY = "1374"
    const val STOPPAGE_SUMMARY = "1217"
    const val NOTIFICATION = "1212"
    const val ANNOUNCEMENT_OVERVIEW = "2910"
    const val ADD_ALERT = "1213"
    const val VEHICLE_STATUS = "1243"
    const val RESELLER_SCREEN_ID = "1251"
    const val COMPANY_SCREEN_ID = "1106"
    const val BRANCH_SCREEN_ID = "1110"
    const val USER_SCREEN_ID = "1824"
    const val GPS_DEVICE_OVERVIEW_ID = "2065"
    /**
     * Same value as GPS_DEVICE_OVERVIEW_ID, so the two cannot be told apart as keys.
     */
    const val ADD_DEVICE_ID = "2065"
    const val DISTANCE_SUMMARY = "1936"
    const val MAINTENANCE_OVERVIEW = "001110"
}
