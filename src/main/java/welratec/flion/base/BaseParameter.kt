/*
 * Turns key/value pairs into Gson request bodies and builds the parking payload array from
 * ParkingObjectDetail records. The constants are the JSON keys. getJsonArrayParking calls
 * getJsonProperty once per entry and collects the resulting objects in a JsonArray. Both functions
 * live in the companion, so they need no instance and read no session state.
 */
package welratec.flion.base

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail

class BaseParameter {
    companion object {
        const val PARAM_PROJECT_ID = "project_id"
        const val PARAM_COMPANY_ID = "company_id"
        const val PARAM_USER_STRUCTURE_LEVEL = "user_structure_level"
        const val PARAM_USER_ID = "user_id"
        /**
         * Holds the same key as PARAM_USER_STRUCTURE_LEVEL, so either constant writes
         * "user_structure_level". It also differs from BaseViewModel.PARAM_USER_LEVEL_ID, so the
         * companion a caller references decides which key is sent.
         */
        const val PARAM_USER_LEVEL_ID = "user_structure_level"
        const val PARAM_ANNOUNCEMENT_FOR = "announcement_for"
        const val PARAM_ANNOUNCEMENT_ID = "announcement_id"
        const val PARAM_LANGUAGE_CODE = "language_code"
        const val PARAM_BRANCH_ID = "branch_id"
        const val PARAM_USER_NAME = "user_name"

        const val PARAM_FCM_KEY = "fcm_key"
        const val PARAM_IMEI_NO = "imei_no"

        const val PARAM_LAT = "lat"
        const val PARAM_LNG = "lng"

        const val PARAM_PARKING_MODE = "parking_mode"

        const val PARAM_VEHICLE_ID = "vehicle_id"
        const val PARAM_VEHICLE_DATA = "vehicle_data"
        const val PARAM_STATUS = "status"
        const val PARAM_VEHICLE_NO = "vehicle_no"
        const val PARAM_ENABLE_SECURITY_PIN = "is_security_pin_enable"
        const val PARAM_SECURITY_PIN = "security_pin"

        const val PARAM_TYPE = "type"

        const val PARAM_MAINTENANCE_MODE = "mode"
        const val PARAM_MAINTENANCE_TYPE = "maintenance_for"
        const val PARAM_IS_VEHICLE_IN_MAINTENANCE = "is_vehicle_in_maintenance"
        const val PARAM_MAINTENANCE_ID = "maintenance_id"
        const val PARAM_MAINTENANCE_DATE = "maintenance_date"
        const val PARAM_MAINTENANCE_ESTIMATE_RECOVERY_DATE = "estimated_recovery_date"
        const val PARAM_MAINTENANCE_RECOVERY_DATE = "recovery_date"
        const val PARAM_MAINTENANCE_REMARKS = "remark"

        fun getJsonProperty(
            vararg requestParams: Pair<String, Any>
        ): JsonObject {
            val jsonObject = JsonObject()
            requestParams.forEach {
                // Each value is turned to text and parsed back according to its runtime type, so
                // the Int 5 becomes the JSON number 5 and true becomes the JSON boolean true. JSON
                // elements are added as nested trees, and any other type, such as a String, is
                // stored as the string its toString gives. A repeated key replaces the earlier
                // value.
                val value = it.second.toString()
                val param = when (it.second) {
                    is Int -> jsonObject.addProperty(it.first, value.toInt())
                    is Long -> jsonObject.addProperty(it.first, value.toLong())
                    is Float -> jsonObject.addProperty(it.first, value.toFloat())
                    is Double -> jsonObject.addProperty(it.first, value.toDouble())
                    is Boolean -> jsonObject.addProperty(it.first, value.toBoolean())
                    is JsonArray -> jsonObject.add(it.first, it.second as JsonArray)
                    is JsonElement -> jsonObject.add(it.first, it.second as JsonElement)
                    else -> jsonObject.addProperty(it.first, value)
                }
            }
            return jsonObject
        }

        fun getJsonArrayParking(
            parkingList: ArrayList<ParkingObjectDetail>,
            vehicleId: Int = 0,
            parkingItem: ParkingObjectDetail? = null
        ): JsonArray {
            val jsonArray = JsonArray()
            // With vehicleId 0 and a non-empty list, each list item can give one entry. With a
            // non-zero vehicleId only parkingItem is used, and it must be non-null or the !!
            // throws. An empty list with vehicleId 0 returns an empty array.
            if (parkingList.isNotEmpty() && vehicleId == 0) {
                val list = parkingList
                for (i in list.indices) {
                    val model = list[i]
                    // Items with objectId 0 are skipped, and the rest are sent with lat, lng and
                    // parking_mode all set to 0.
                    if (model.objectId != 0) {
                        val jsonObject = getJsonProperty(
                            PARAM_VEHICLE_ID to model.objectId,
                            PARAM_LNG to 0,
                            PARAM_LAT to 0,
                            PARAM_PARKING_MODE to 0
                        )

                        jsonArray.add(jsonObject)
                    }
                }
            } else if (vehicleId != 0) {
                parkingItem!!.let {
                    // The entry takes its id from parkingItem.objectId, not from vehicleId.
                    // parking_mode is 1 when parkingStatus is true, else 0.
                    val jsonObject = getJsonProperty(
                        PARAM_VEHICLE_ID to it.objectId,
                        PARAM_LNG to it.lon,
                        PARAM_LAT to it.lat,
                        PARAM_PARKING_MODE to if (it.parkingStatus) 1 else 0
                    )

                    jsonArray.add(jsonObject)
                }
            }
            return jsonArray
        }
    }
}
