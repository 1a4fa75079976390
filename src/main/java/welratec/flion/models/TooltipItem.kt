/*
 * Holds one vehicle's live status as Gson reads it from JSON, with most string fields given
 * fallback values through custom getters. Gson writes the backing fields directly, so a missing or
 * null key leaves a field null and its getter then returns a placeholder such as "0", "--",
 * "00:00" or "na". Nested driver, last-location, OBD and temperature entries are inner classes
 * filled the same way. The two port checks read those getters, and clone() copies the whole object
 * by a Gson round trip.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class TooltipItem : Serializable {


    /**
     * Each getter below substitutes its placeholder only when the stored value is null; an empty
     * string from the JSON is returned as is.
     */
    @SerializedName("VEHICLESTATUS")
    var vehicleStatus: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLETYPE")
    var vehicleType: String? = null
        get() = field ?: ""

    @SerializedName("SPEED")
    var speed: String? = null
        get() = field ?: "0"

    @SerializedName("FUEL")
    var fuel: String? = null
        get() = field ?: "0"

    @SerializedName("LOCATION")
    var location: String? = null
        get() = field ?: "--"

    @SerializedName("nearest_poi")
    var nearestPoi: String? = null
        get() = field ?: "--"
    @SerializedName("DATA_RECEIVED_TIME")
    var dataReceivedTime: String? = null
        get() = field ?: "00:00"
    /**
     * Stays 0 when the key is absent, since a primitive field has no null fallback.
     */
    @SerializedName("data_received_millis")
    var dataReceivedMillis: Long=0

    @SerializedName("TRAVELDURATION")
    var travelDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("TRAVELDISTANCE")
    var travelDistance: String? = null
        get() = field ?: "0"

    @SerializedName("STOPDURATION")
    var stopDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("ODOMETER")
    var odometer: String? = null
        get() = field ?: "0"

    @SerializedName("LASTRUNNINGDURATION")
    var lastRunningDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("LASTRUNNINGDISTANCE")
    var lastRunningDistance: String? = null
        get() = field ?: "0"

    @SerializedName("LASTPARKDURATION")
    var lastParkDuration: String? = null
        get() = field ?: "00:00"

    /**
     * The port fields use "na" as their absent marker, which the port checks below compare
     * against.
     */
    @SerializedName("IGNITIONPORT")
    var ignitionPort: String? = null
        get() = field ?: "na"

    @SerializedName("POWERPORT")
    var powerPort: String? = null
        get() = field ?: "na"

    @SerializedName("SEATPORT")
    var seatPort: String? = null
        get() = field ?: "na"

    @SerializedName("GPSPORT")
    var gpsPort: String? = null
        get() = field ?: "na"

    @SerializedName("DOORPORT")
    var doorPort: String? = null
        get() = field ?: "na"

    @SerializedName("FUELPORT")
    var fuelPort: String? = null
        get() = field ?: "na"


    @SerializedName("ALERT")
    var alert: String? = null
        get() = field ?: "0"

    @SerializedName("ACPORT")
    var acPort: String? = null
        get() = field ?: "na"

    @SerializedName("SPEEDUNIT")
    var speedUnit: String? = null
        get() = field ?: "Km/h"


    @SerializedName("FUELUNIT")
    var fuelunit: String? = null
        get() = field ?: "Ltr"
  /**
   * Returns 0 only when the ignition, AC, power, GPS, door and fuel ports all read something other
   * than "na"; seatPort is not consulted. If, say, only doorPort is missing, its getter yields
   * "na" and the result is 8.
   */
  fun getAllPortCheck():Int{
      return if( ignitionPort != "na" && acPort != "na" && powerPort != "na" && gpsPort != "na"
              && doorPort != "na"&& fuelPort != "na"){
          0
      }else{
          8
      }
  }
    /**
     * Same rule for the fuel port alone: a null or "na" fuelPort gives 8, and any other value
     * gives 0.
     */
    fun getFuelPortCheck():Int{
        return if(fuelPort != "na"){
            0
        }else{
            8
        }
    }

    @SerializedName("LAT")
    var lat = 0.0

    @SerializedName("LON")
    var lon = 0.0
    /**
     * Builds a new LatLng from lat and lon on every read; with both keys absent it is 0.0, 0.0.
     */
    val position: LatLng
        get() = LatLng(lat, lon)

    @SerializedName("IMEINO")
    var imeiNo: String? = null
        get() = field ?: "0"

    @SerializedName("ANGLE")
    var angle: String? = null
        get() = field ?: "0"

    @SerializedName("VEHICLE_ID")
    var vehicleId = 0

    @SerializedName("sensor_data")
     var sensorData: SensorDataModel? = null

    /**
     * Reads never return null; a missing key gives a new empty list on each access.
     */
    @SerializedName("DRIVER_INFO")
    var driverInfo: List<DriverInfo>? = null
        get() = field ?: ArrayList()

    inner class DriverInfo: Serializable {
        @SerializedName("DRIVER_NAME")
        var driverName: String? = null
            get() = field ?: ""
        @SerializedName("DRIVER_NO")
        var driverNo: String? = null
            get() = field ?: "NONUMBER"

        @SerializedName("DRIVER_NO2")
        var driverNo2: String? = null
            get() = field ?: "NONUMBER"
    }

    /**
     * The security and immobilizer fields have no fallback and stay null when absent.
     */
    @SerializedName("ISSECURITY")
    var isSECURITY: String?=null



    @SerializedName("SECURITY")
    var security: String?=null

    @SerializedName("ISIMMOBILIZE")
    var isIMMOBILIZE: String?=null

    @SerializedName("IMMOBILIZE")
    var immobilize: String?=null

    @SerializedName("is_work_hour")
    var isWorkHour: Boolean=false

    @SerializedName("work_hour")
    var workHour: String? = null
        get() = field ?: "na"

    @SerializedName("is_email_configured")
    var isEmailConfigured: Boolean=false

    @SerializedName("is_sms_configured")
    var isSmsConfigured: Boolean=false

    @SerializedName("licence_expire_on")
    var licenceExpired: String? = null
        get() = field ?: "--"


    @SerializedName("is_video")
    var isVideo: Boolean=false

    @SerializedName("last_location")
    var lastLocation: LastLocation? = null

     /**
      * Coordinates and time default to 0 when missing, not to placeholders.
      */
     inner class LastLocation: Serializable {
        @SerializedName("lat")
         var lat = 0.0

        @SerializedName("lon")
        var lon = 0.0

        @SerializedName("time_millis")
         var timeMillis=0L
    }

    @SerializedName("is_obd_parameter")
    var isObdParameter: Boolean=false

    /**
     * As with driverInfo, a null field yields a new empty ArrayList on each read, so items added
     * to that returned list are lost; assign the field to keep them.
     */
    @SerializedName("obd_parameter_data")
    var obdParameterData: ArrayList<ObdParameterData>? = null
        get() = field ?: ArrayList()

    inner class ObdParameterData: Serializable{
        @SerializedName("name")
        var name: String? = null
            get() = field ?: ""

        @SerializedName("value")
        var value: String? = null
            get() = field ?: ""
    }

    @SerializedName("rpm")
    var rpm: String? = null
        get() = field ?: "na"

    @SerializedName("oil_pressure")
    var oilPressure: String? = null
        get() = field ?: "na"


    /**
     * Kept as a string, with "false" standing in when absent.
     */
    @SerializedName("door_lock")
    var doorLock: String? = null
        get() = field ?: "false"

    @SerializedName("TEMPERATURE_DATA")
    var temperatureData: ArrayList<TemperatureData>? = null
        get() = field ?: ArrayList()

    @SerializedName("is_tpms")
    var isTPMS: Boolean=false

    /**
     * Unlike the other nested types, these fields have no fallbacks and may be null.
     */
    inner class TemperatureData: Serializable{
        @SerializedName("TEMPERATURE")
        var temperature: String? = null
        @SerializedName("TEMPERATURE_PORT")
        var temperaturePort: String? = null
        @SerializedName("UNIT")
        var unit: String? = null
    }




    /**
     * Serializes this object to JSON and parses it back, giving a copy that shares no nested
     * objects with the original. Gson omits null fields by default, so they stay null in the copy
     * and the getters still supply the same placeholders.
     */
    fun clone(): TooltipItem {
        val string = Gson().toJson(this, TooltipItem::class.java)
        val model= Gson().fromJson(string, TooltipItem::class.java)
        return model
    }
}
