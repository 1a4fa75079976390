/*
 * Holds one record of configuration data read from and written to JSON with Gson, with each
 * property bound to a snake_case key through its annotation. It spans project and user ids,
 * helpdesk contact details, login and VTS user credentials, reseller, company and branch links,
 * language and timezone settings, address fields and a list of vehicles. Being Serializable, a
 * whole record can also go through Java serialization, including its vehicle list.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can call, and keys absent from the JSON keep these defaults. Id and name also accept location_id
 * and location_name, and if both spellings appear, Gson keeps the value it reads last. Mode has no
 * annotation, so its JSON key is the bare property name.
 */
data class ConfigurationItem(
    @SerializedName("project_id")
    var projectId: Int = 0,
    @SerializedName("user_id")
    var userId: Int = 0,
    @SerializedName("contact_person")
    var contactPerson: String = "",
    @SerializedName("helpdesk_email")
    var helpDeskEmail: String = "",
    @SerializedName("helpdesk_telephone_no")
    var helpDeskNumber: String = "",
    @SerializedName("max_vehicle")
    var maxVehicle: String = "",
    @SerializedName(value = "id", alternate = ["location_id"])
    val id: Int = 0,
    @SerializedName(value = "name", alternate = ["location_name"])
    var name: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("reseller_name")
    var resellerName: String = "",
    @SerializedName("reseller_id")
    var resellerId: String = "0",
    @SerializedName("company_name")
    var companyName: String = "",
    @SerializedName("branch_id")
    var branchId: String = "0",
    @SerializedName("branch_name")
    var branchName: String = "",
    @SerializedName("vehicle_id")
    var vehicleId: String = "0",
    @SerializedName("language_id")
    var languageId: String = "",
    @SerializedName("timezone_id")
    var timezoneId: Int = 0,
    @SerializedName("timezone")
    var timezone: String = "",
    @SerializedName("zone_offset")
    var zoneOffset: String = "",
    @SerializedName("lng_code")
    val lngCode: String = "",
    @SerializedName("time_format")
    val timeFormat: String = "",
    @SerializedName("mobile_number")
    var mobileNumber: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("street_1")
    var street1: String = "",
    @SerializedName("street_2")
    var street2: String = "",
    @SerializedName("country_id")
    var countryId: Int = 0,
    @SerializedName("state_id")
    var stateId: Int = 0,
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("vts_user_password")
    var vtsUserPassword: String = "",
    @SerializedName("vts_old_user_password")
    var vtsOldUserPassword: String? = null,
    @SerializedName("admin_id")
    val adminId: String = "",
    @SerializedName("usergroup_name")
    var usergroupName: String = "",
    @SerializedName("usergroup_id")
    var usergroupId: Int = 0,
    @SerializedName("vehicles")
    val vehicles: ArrayList<VehiclesItem> = ArrayList(),
    @SerializedName("vts_user_id")
    var vtsUserId: Int = 0,
    @SerializedName("vts_user_name")
    var vtsUserName: String = "",
    var mode: Int = 0
) : Serializable {
}
