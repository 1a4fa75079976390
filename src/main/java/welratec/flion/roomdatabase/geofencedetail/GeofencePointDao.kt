/*
 * Reads the points of one geofence by its id, clears the whole point table, and inserts lists of
 * points.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface GeofencePointDao {
    @Query("SELECT * FROM geofence_point WHERE geofence_id = :geofenceId")
    fun getGeofencePoint(geofenceId: Int): List<GeofencePoint>

    @Query("DELETE FROM geofence_point")
    fun deleteAllGeoPointData()

    @Insert
    fun insertGeoPoint(geofencePoints: List<GeofencePoint>)
}
