package welratec.flion.models

import com.google.android.gms.maps.model.LatLng

/**
 * One point of a playback path: where (lat, lng), when (tm), speed (spd, in spdUnit such as
 * "km/h"), heading (agl), distance so far (km) and the vehicle status (sts).
 */
class PlayPathItem {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var tm: String = ""
    var spd: String = "0"
    var spdUnit: String = ""
    var agl: String = "0"
    var km: String = ""
    var sts: String = ""

    val position: LatLng
        get() = LatLng(lat, lng)
}
