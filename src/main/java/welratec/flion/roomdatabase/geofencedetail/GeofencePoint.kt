/*
 * Room entity for one latitude and longitude vertex belonging to a geofence.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate it on insert. geoFenceId links the point to GeofenceDetail.
 */
@Entity(tableName = "geofence_point")
data class GeofencePoint(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "geofence_id") var geoFenceId: Int = 0,
        @ColumnInfo(name = "lat") var lat: Double = 0.0,
        @ColumnInfo(name = "lng") var lng: Double = 0.0
)
