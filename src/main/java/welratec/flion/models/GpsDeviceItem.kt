package welratec.flion.models

import java.io.Serializable

/**
 * A GPS device of the device overview, with its company, location, model, vehicle and SIM.
 * portSpecification is the JSON text of its port allocation; isExpand is kept for the list only.
 */
class GpsDeviceItem(
    val gpsDeviceId: String,
    val gpsDeviceName: String,
    val companyId: String,
    val company: String,
    val locationId: String,
    val location: String,
    val deviceModel: String,
    val deviceModelId: String,
    val imeiNumber: String,
    val vehicleId: String,
    val vehicleNo: String,
    val vehicleName: String,
    val simNumber: String,
    val createdDate: String,
    val activationDate: String,
    val status: String,
    val totalPort: String,
    val portSpecification: String,
    val expireDate: String,
    val timeZone: String
) : Serializable {
    var isExpand: Boolean = false
}
