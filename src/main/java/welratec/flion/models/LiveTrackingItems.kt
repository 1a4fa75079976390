/*
 * Gson model of a live-tracking response, in which per-status vehicle counts arrive as strings
 * alongside the vehicle list; the two getVehicleCountByStatus overloads turn those counts into
 * display values.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LiveTrackingItems {

    @Expose
    @SerializedName("total")
    var total = ""

    @Expose
    @SerializedName("nodata")
    var nodata = ""

    @Expose
    @SerializedName("inactive")
    var inactive = ""

    @Expose
    @SerializedName("stop")
    var stop = ""

    @Expose
    @SerializedName("idle")
    var idle = ""

    @Expose
    @SerializedName("running")
    var running = ""

    @Expose
    @SerializedName("vehicle_list")
    var vehicleList = ArrayList<LiveTrackingModel>()

    /**
     * Counts in a fixed order: total, running, idle, stop, inactive, nodata.
     */
    fun getVehicleCountByStatus(): Array<String> {
        return arrayOf(total, running, idle, stop, inactive, nodata)
    }

    /**
     * The status is matched case-insensitively, and an unknown name returns total straight from
     * the function.
     */
    fun getVehicleCountByStatus(status: String): String {
        return when (status.toLowerCase()) {
            "running" -> running
            "idle" -> idle
            "stop" -> stop
            "inactive" -> inactive
            "nodata" -> nodata
            else -> return total
        }.let {
            // A known status is shown against the total, so running "5" with total "20" gives "5 /
            // 20".
            if (status.equals("all", ignoreCase = true)) total else "$it / $total"
        }
    }
}
