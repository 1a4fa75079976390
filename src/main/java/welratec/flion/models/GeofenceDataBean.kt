package welratec.flion.models

/**
 * A geofence as the server sends it and as the map draws it: geotype is the shape, region the
 * radius in metres of a circle, and geopoint the corner or centre points.
 */
class GeofenceDataBean {
    var geofenceId: Int = 0
    var geoname: String = ""
    var geotype: Int = 0
    var region: Double = 0.0
    var strokeColor: String = ""
    var fillColor: String = ""
    val geopoint: ArrayList<GEOPOINT> = ArrayList()

    class GEOPOINT {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }
}
