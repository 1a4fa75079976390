package welratec.flion.roomdatabase.parkingdetail

import androidx.room.Dao

/** The parked-vehicle table; no query on it is called. */
@Dao
interface ParkingObjectDetailDao
