/*
 * A Gson model in which every field is a String that defaults to empty and maps to the exact key
 * in its @SerializedName, so renaming a property leaves the JSON unchanged. Each field carries
 * @Expose, so it is kept even by a Gson built to exclude fields without that annotation. Ids,
 * limits and times are all held as text, so callers parse them themselves.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One alert rule as getEditAlertData returns it and as AddAlertActivity saves it: the keys are the
 * fields addAlertData sends, plus the names shown for the chosen company, branch, type and sound.
 * Multiple ids (vehicles, users, geofences, POIs, days) are comma-separated.
 */
class AddAlertSaveBean {
    /**
     * A key absent from the JSON leaves the empty default in place. A JSON null is set by
     * reflection, though, so a non-null String property can still end up holding null.
     */
    @SerializedName("AlarmSpecificationId")
    @Expose
    var alarmSpecificationId: String = ""

    @SerializedName("CompanyId")
    @Expose
    var companyId: String = ""

    @SerializedName("CompanyName")
    @Expose
    var companyName: String = ""

    @SerializedName("BranchId")
    @Expose
    var branchId: String = ""

    @SerializedName("BranchName")
    @Expose
    var branchName: String = ""

    @SerializedName("VehicleId")
    @Expose
    var vehicleId: String = ""

    @SerializedName("AlarmCategoryId")
    @Expose
    var alarmCategoryId: String = ""

    @SerializedName("AlarmCategoryName")
    @Expose
    var alarmCategoryName: String = ""

    @SerializedName("GeofenceDataId")
    @Expose
    var geofenceDataId: String = ""

    @SerializedName("AddressBookId")
    @Expose
    var addressBookId: String = ""

    @SerializedName("DigitalType")
    @Expose
    var digitalType: String = ""

    @SerializedName("LimitType")
    @Expose
    var limitType: String = ""

    @SerializedName("MinLimit")
    @Expose
    var minLimit: String = ""

    /**
     * These second keys sit beside LimitType and MinLimit and are read and written independently
     * of them.
     */
    @SerializedName("LimitType2")
    @Expose
    var limitType2: String = ""

    @SerializedName("MinLimit2")
    @Expose
    var minLimit2: String = ""

    @SerializedName("DeviationBasedOn")
    @Expose
    var deviationBasedOn: String = ""

    @SerializedName("MaxLimit")
    @Expose
    var maxLimit: String = ""

    @SerializedName("AlertAction")
    @Expose
    var alertAction: String = ""

    @SerializedName("MobileNo")
    @Expose
    var mobileNo: String = ""

    @SerializedName("Email")
    @Expose
    var email: String = ""

    /**
     * The key is spelled Alertpertrip, all lowercase after the A, so only that exact spelling
     * fills alertPerTrip.
     */
    @SerializedName("Alertpertrip")
    @Expose
    var alertPerTrip: String = ""

    @SerializedName("LimitValue")
    @Expose
    var limitValue: String = ""

    @SerializedName("SpecificationName")
    @Expose
    var specificationName: String = ""

    /**
     * Unlike the PascalCase keys above, this key and the valid_* and notification_sound_* keys are
     * snake case and must match exactly.
     */
    @SerializedName("notification_userId")
    @Expose
    var notificationUserId: String = ""

    @SerializedName("AlarmContent")
    @Expose
    var alarmContent: String = ""

    @SerializedName("SubCategoryId")
    @Expose
    var subCategoryId: String = ""

    @SerializedName("valid_day")
    @Expose
    var validDay: String = ""

    @SerializedName("valid_start_time")
    @Expose
    var validStartTime: String = ""

    @SerializedName("valid_end_time")
    @Expose
    var validEndTime: String = ""

    @SerializedName("notification_sound_id")
    @Expose
    var notificationSoundId: String = ""

    @SerializedName("notification_sound_name")
    @Expose
    var notificationSoundName: String = ""
}
