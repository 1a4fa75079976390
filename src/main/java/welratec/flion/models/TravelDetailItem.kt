package welratec.flion.models

import java.io.Serializable

/**
 * What a vehicle did on one day (date): distance and time running, idle, stopped and inactive,
 * speeds, alerts, where it started and ended and the odometer readings (whole numbers as text).
 */
open class TravelDetailItem : Serializable {
    var date: String = ""
    var vehicleNumber: String = ""
    var vehicleType: String = ""
    var company: String = ""
    var runningdistance: String = ""
    var runningtime: String = ""
    var ideltime: String = ""
    var stoptime: String = ""
    var inactivetime: String = ""
    var avgspeed: String = ""
    var maxspeed: String = ""
    var alert: String = ""
    var startLocation: String = ""
    var endLocation: String = ""
    var startOdometer: String = "0"
    var endOdometer: String = "0"
}
