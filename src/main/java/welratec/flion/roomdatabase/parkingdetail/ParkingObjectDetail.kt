package welratec.flion.roomdatabase.parkingdetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vehicle put in parking mode: its id, number, position and whether parking is on.
 */
@Entity(tableName = "parking_object_detail")
data class ParkingObjectDetail(
    @PrimaryKey
    @ColumnInfo(name = "object_id") var objectId: Int = 0,
    @ColumnInfo(name = "object_name") var objectName: String = "",
    @ColumnInfo(name = "parking_status") var parkingStatus: Boolean = false,
    @ColumnInfo(name = "lat") var lat: Double = 0.0,
    @ColumnInfo(name = "lon") var lon: Double = 0.0,
    @ColumnInfo(name = "imei_no") var imeiNo: String = ""
)
