package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Turns true once the user has switched location on, so the map can move to them. */
class LocateMeViewModel : ViewModel() {
    val isGpsEnabled = MutableLiveData<Boolean>()
}
