/*
 * Room database for parking objects and geofences, at schema version 2, with one shared instance
 * that every caller reaches through getDatabase. A device still on version 1 is upgraded by
 * MIGRATION_1_2, which adds the two geofence tables; existing parking data is kept rather than the
 * database being rebuilt.
 */
package welratec.flion.roomdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetail
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetailDao
import welratec.flion.roomdatabase.geofencedetail.GeofencePoint
import welratec.flion.roomdatabase.geofencedetail.GeofencePointDao
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetailDao

/**
 * Version 2 has to equal the end version of MIGRATION_1_2; otherwise Room finds no migration path
 * for version 1 databases and the open fails.
 */
@Database(
    entities = [ParkingObjectDetail::class, GeofenceDetail::class, GeofencePoint::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val parkingObjectDetailDao: ParkingObjectDetailDao

    abstract val geofenceDetailDao: GeofenceDetailDao

    abstract val geofencePointDao: GeofencePointDao

    companion object {
        private var SINGLETON_INSTANCE: AppDatabase? = null

        /**
         * Checking and building inside a lock on the class object means concurrent first calls
         * create one database, not several. The application context is passed so the database does
         * not hold on to an Activity.
         */
        fun getDatabase(context: Context): AppDatabase {
            synchronized(AppDatabase::class.java) {
                if (SINGLETON_INSTANCE == null) {
                    SINGLETON_INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "parking_mode_database"
                    ).addMigrations(MIGRATION_1_2).build()
                }
            }
            // The lock above has just set the instance if it was null, so the non-null assertion
            // always holds.
            return SINGLETON_INSTANCE!!
        }

        // Version 2 adds the geofence tables.
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // These column names, types and nullability must match GeofenceDetail and
            // GeofencePoint exactly. Room checks the migrated schema against the entities and
            // throws if they differ. For example, is_check is INTEGER because Room stores a
            // Boolean as 0 or 1.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `geofence_detail` (`geofence_id` INTEGER NOT NULL, " +
                            "`geo_name` TEXT NOT NULL, `geo_type` INTEGER NOT NULL, `region` REAL NOT NULL, " +
                            "`fill_color` TEXT NOT NULL, `stroke_color` TEXT NOT NULL, " +
                            "`is_check` INTEGER NOT NULL, PRIMARY KEY(`geofence_id`))"
                )
                // AUTOINCREMENT matches autoGenerate on GeofencePoint.id. geofence_id is a plain
                // column with no foreign key, so deleting a geofence does not remove its points.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `geofence_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`geofence_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)"
                )
            }
        }
    }
}
