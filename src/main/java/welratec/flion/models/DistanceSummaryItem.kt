/*
 * Holds one distance summary record that Gson parses from upper-case JSON keys. Only vehicleId is
 * numeric. Speeds, distances and times stay as strings, with speedUnit carried in its own field,
 * and an absent key leaves 0 or an empty string.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class DistanceSummaryItem {

    @SerializedName("VEHICLE_ID")
    var vehicleId: Int = 0

    @SerializedName("COMPANY")
    var company: String = ""

    @SerializedName("VEHICLE_TYPE")
    var vehicleType: String = ""

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String = ""

    @SerializedName("STOPTIME")
    var stopTime: String = ""

    @SerializedName("RUNNINGDISTANCE")
    var runningDistance: String = ""

    @SerializedName("RUNNINGTIME")
    var runningTime: String = ""

    @SerializedName("AVGSPEED")
    var avgSpeed: String = ""

    @SerializedName("MAXSPEED")
    var maxSpeed: String = ""

    @SerializedName("SPEEDUNIT")
    var speedUnit: String = ""

    /**
     * The JSON key must match "IDELTIME" exactly as written here.
     */
    @SerializedName("IDELTIME")
    var idelTime: String = ""

    @SerializedName("INACTIVETIME")
    var inactiveTime: String = ""

    @SerializedName("ALERT")
    var alert: String = ""

    @SerializedName("DATE")
    var date: String = ""

}
