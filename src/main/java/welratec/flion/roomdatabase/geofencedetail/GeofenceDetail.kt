/*
 * Room entity for one geofence row in geofence_detail, matching the table that MIGRATION_1_2
 * creates.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_detail")
data class GeofenceDetail(
    @PrimaryKey
    @ColumnInfo(name = "geofence_id")
    var geofenceId: Int = 0,
        @ColumnInfo(name = "geo_name") var geoName: String = "",
    @ColumnInfo(name = "geo_type") var geoType: Int = 0,
    @ColumnInfo(name = "region") var region: Double = 0.0,
    @ColumnInfo(name = "fill_color") var fillColor: String = "",
    @ColumnInfo(name = "stroke_color") var strokeColor: String = "",
    @ColumnInfo(name = "is_check") var isCheck:Boolean = false
)
