package welratec.flion.interfaces

/** Told when the geofences have been stored and can be drawn. */
interface DrawGeofence {
    fun onDrawGeofence()
}
