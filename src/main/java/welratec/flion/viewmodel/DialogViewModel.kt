package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by a filter dialog and its activity: reportClose turns true when the dialog was closed
 * before any filter was applied.
 */
class DialogViewModel : ViewModel() {
    val reportClose = MutableLiveData<Boolean>()

    fun setReportClose(isClose: Boolean) {
        reportClose.value = isClose
    }
}
