/*
 * Holds a vehicle's number and id as strings, read from either the lowercase or the uppercase JSON
 * key, plus an unannotated isChecked flag that defaults to false.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleItems  {

    @Expose
    @SerializedName(alternate = arrayOf("VEHICLENO"), value = "vehicle_no")
    var vehicleNo: String = ""

    @Expose
    @SerializedName(alternate = arrayOf("VEHICLEID"), value = "vehicle_id")
    var vehicleId: String = ""

    var isChecked: Boolean = false
}
