package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.flion.models.GeofenceDataBean

/** The geofences to draw, as read from the local database. */
class GeofenceViewModel : ViewModel() {
    val alGeofenceData = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
