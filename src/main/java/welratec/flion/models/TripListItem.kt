/*
 * Holds one day of trips as read from JSON by Gson: the day's date, total distance, a millisecond
 * timestamp and a list of nested TripData records, each covering one trip's times, places, driver,
 * speeds, distance and alerts. Both classes are Serializable, so a whole day with its trips can be
 * passed as one object. TripData also has two fields that are not annotated, tripDate and tripNo,
 * and formatData reads both.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class TripListItem : Serializable {

    @SerializedName("date")
    lateinit var date: String

    @SerializedName("total_travel_distance")
    var totalTravelDistance: Double = 0.toDouble()

    @SerializedName("trip_data")
    lateinit var tripData: ArrayList<TripData>

    @SerializedName("m_date")
    var milliSecond: Long = 0

    /**
     * Math.round returns the nearest whole number as a Long, so 12.5 gives "13" and 12.4 gives
     * "12".
     */
    val totalRoundTravelDistance: String
        get() = Math.round(totalTravelDistance).toString()

    class TripData : Serializable {
        @SerializedName("running_time")
        lateinit var runningTime: String


        @SerializedName("start_mtime")
        var startMillis: Long = 0
        @SerializedName("end_mtime")
        var endMillis: Long = 0
        @SerializedName("start_time")
        lateinit var startTime: String
        @SerializedName("start_location")
        lateinit var startLocation: String
        @SerializedName("end_time")
        lateinit var endTime: String
        @SerializedName("end_location")
        lateinit var endLocation: String
        @SerializedName("driver_name")
        lateinit var driverName: String
        @SerializedName("driver_number1")
        var driverNumber1: String = ""
        @SerializedName("driver_number2")
        var driverNumber2: String = ""
        @SerializedName("max_speed")
        lateinit var maxSpeed: String
        @SerializedName("avrage_speed")
        lateinit var avrageSpeed: String
        @SerializedName("alerts")
        lateinit var alerts: String
        @SerializedName("travel_distance")
        var travelDistance: Double = 0.toDouble()
        @SerializedName("travel_duration")
        lateinit var travelDuration: String

        // Gson maps this by its field name because it has no annotation. formatData reads it, so
        // it must be set before that call, or the call throws
        // UninitializedPropertyAccessException.
        lateinit var tripDate: String
        @SerializedName("playback_start_time")
        var playbackStartTime:Long = 0

        @SerializedName("playback_end_time")
        var playbackEndTime:Long = 0

        @SerializedName("idle_time")
        lateinit var idleTime: String

        // This is not annotated and defaults to 0, so formatData shows 0 unless the caller numbers
        // the trip.
        var  tripNo = 0

        // Builds eight columns in a fixed order: trip number, distance, duration, start date-time,
        // start location, end date-time, end location and alerts. Each date and time is joined
        // with a space. An unset lateinit here throws.
        val formatData: Array<String>
            get() = arrayOf(tripNo.toString(),travelDistance.toString(), travelDuration, "$tripDate $startTime", startLocation, "$tripDate $endTime", endLocation, alerts)

    }
}
