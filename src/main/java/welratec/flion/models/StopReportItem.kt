package welratec.flion.models

/** The stoppage summary of one vehicle over the chosen period. */
class StopReportItem {
    var vehicleId: Int = 0
    var vehicle: String = ""
    var vehicleType: String = ""
    var company: String = ""
    var distance: String = ""
    var running: String = ""
    var idle: String = ""
    var stop: String = ""
    var avg: String = ""
    var max: String = ""
    var alerts: String = ""
    var totalstop: String = ""
}
