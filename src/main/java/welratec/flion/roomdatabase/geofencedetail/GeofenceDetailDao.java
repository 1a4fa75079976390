package welratec.flion.roomdatabase.geofencedetail;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Stored geofences and which of them the user chose to show. A Java interface, so that Kotlin
 * callers may read getCheckedGeofenceId() also as checkedGeofenceId.
 */
@Dao
public interface GeofenceDetailDao {

    /** The geofences that are checked to be shown. */
    @Query("SELECT * FROM geofence_detail WHERE is_check = 1")
    List<GeofenceDetail> getCheckedGeofenceId();

    @Query("SELECT * FROM geofence_detail")
    LiveData<List<GeofenceDetail>> getAllGeofenceDetail();

    @Query("UPDATE geofence_detail SET is_check = :isCheck")
    void checkUncheckAllGeofence(boolean isCheck);

    /** ids are geofence ids as text, e.g. "3" and "7" from "3,7". */
    @Query("UPDATE geofence_detail SET is_check = :isCheck WHERE geofence_id IN (:ids)")
    void updateGeofenceCheckDetail(boolean isCheck, List<String> ids);

    /** A geofence already stored under the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGeofenceData(GeofenceDetail geofenceDetail);
}
