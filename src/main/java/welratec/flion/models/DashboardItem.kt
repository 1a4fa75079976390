/*
 * Holds the dashboard's status figures, total and alerts, read from upper-case JSON keys. Every
 * value is a string defaulting to empty, so an absent key yields an empty string, not null.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class DashboardItem(
    @SerializedName(value = "RUNNING")
    var runningVehicle: String = "",

    @SerializedName(value = "STOP")
    var stop: String = "",

    @SerializedName(value = "INACTIVE")
    var inactive: String = "",

    @SerializedName(value = "IDLE")
    var idle: String = "",

    @SerializedName(value = "NODATA")
    var noData: String = "",

    @SerializedName(value = "TOTAL")
    var total: String = "",

    @SerializedName(value = "ALERTS")
    var alerts: String = ""
)
