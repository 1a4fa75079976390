/*
 * Holds a vehicle's position and identity from JSON: coordinates, heading angle, status and ids.
 * Every constructor parameter has a default, so a no-argument constructor also exists.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class VehicleItem(
    @SerializedName("imei_no") val imeiNo: String = "",
    @SerializedName("vehicle_no") var vehicleNo: String = "",
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("vehicle_type") val vehicleType: String = "",
    @SerializedName("angle") val angle: Float = 0f,
    @SerializedName("vehicle_status") val vehicleStatus: String = "",
    @SerializedName("vehicle_id") val vehicleId: Int = 0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("branch_id") var branchId: Int = 0,
    @SerializedName("company_id") var companyId: Int = 0
) {

    /**
     * This is declared outside the primary constructor with no annotation, so it starts as false
     * unless the secondary constructor sets it.
     */
    var isVehicle = false

    /**
     * Builds an item from only a number and a flag. All other fields keep their defaults, such as
     * latitude 0.0 and vehicleId 0.
     */
    constructor (vehicleNo :String,  isVehicle: Boolean) : this() {
        this.vehicleNo = vehicleNo
        this.isVehicle = isVehicle
    }
}
