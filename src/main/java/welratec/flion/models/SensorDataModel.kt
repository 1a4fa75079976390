package welratec.flion.models

import java.io.Serializable

/**
 * The sensor readings of a tooltip, each as text; "na" means the device has no such sensor.
 */
class SensorDataModel : Serializable {
    var satellite: String? = null
    var movement: String? = null
    var sleepMode: String? = null
    var externalPower: String? = null
    var gsm: String? = null
    var cellId: String? = null
    var areaCode: String? = null
    var hdop: String? = null
    var pdop: String? = null
    var networkMode: String? = null
    var door1: String? = null
    var door2: String? = null
    var door3: String? = null
    var door4: String? = null
    var seatBelt: String? = null
    var angle: String? = null
    var altitude: String? = null
    var cellProvider: String? = null
    var cellProviderPort: String? = null
    var humidity: String? = null
    var batteryStatus: String? = null
    var internalBatteryVoltage: String? = null
}
