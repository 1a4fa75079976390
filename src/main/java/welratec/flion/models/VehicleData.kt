/*
 * Holds a vehicle's id and number from JSON. The unannotated isVehicle and status default to true
 * and "NODATA".
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class VehicleData(
    @JvmField @SerializedName("vehicle_id") var vehicleId: Int = 0,
    @JvmField @SerializedName("vehicle_no") var vehicleNo: String = "",
    var isVehicle: Boolean = true,
    var status : String = "NODATA"
) {
}
