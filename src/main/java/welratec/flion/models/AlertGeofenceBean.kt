package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A geofence an alert can watch (getAlertGeofenceData); its id is sent as GeofenceDataId.
 */
class AlertGeofenceBean {
    @SerializedName(value = "geofence_data_id", alternate = ["GEOFENCEDATAID", "GeofenceDataId"])
    @Expose
    var geofenceDataId: Int = 0

    @SerializedName(value = "name", alternate = ["NAME", "Name"])
    @Expose
    var name: String? = null
}
