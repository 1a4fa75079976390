/*
 * Holds one vehicle's trip summary as read from JSON by Gson, and every field defaults to empty or
 * zero. The distance is stored privately as a Double, read back only as a two-decimal string
 * through getDistance and written through setDistance.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

class TripSummaryItem : Serializable {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("vehicle_id")
    var vehicleId = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("total_trips")
    var totalTrips = ""

    @SerializedName("sped_unit")
    var spedUnit = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("driver")
    var driverName = ""

    @SerializedName("running_time")
    var runningTime = ""

    @SerializedName("distance")
    private var distance = 0.00

    @SerializedName("alerts")
    var alerts = 0

    @SerializedName("max")
    var max = 0

    @SerializedName("avg")
    var avg = 0

    @SerializedName("overspeed")
    var overSpeed = 0

    fun getDistance(): String {
        // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale is, so
        // 3.456 gives "3.46".
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }

}
