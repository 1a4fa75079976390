package welratec.flion.models

import java.io.Serializable

/**
 * A row of the vehicle status list: the vehicle, its last report (time, speed, place, status) and
 * today's distance, running time and fuel.
 */
class VehicleListItem : Serializable {
    var vehicleId: Int = 0
    var vehicleNumber: String = ""
    var vehicletype: String? = null
    var vehiclestatus: String? = null
    var vehicleImage: String? = null
    var imeino: String = ""
    var driverNo: String? = null
    var dataReceivedTime: String = ""
    var speed: String = ""
    var speedUnit: String? = null
    var location: String = ""
    var todaysKm: String = ""
    var duration: String = ""
    var fuelConsumed: String = ""
}
