/*
 * Loads travel summaries and per-vehicle travel details from the remote source for the stored user
 * id and publishes them as Result values in two LiveData fields. Each call launches in
 * viewModelScope, so it is cancelled when the view model is cleared. Both a response flagged
 * unsuccessful and a thrown exception become Result.Error.
 */
package welratec.flion.ui.activity.report.distancesummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.models.TravelDetailItem
import welratec.flion.models.TravelSummaryItem

class DistanceSummaryViewModel : BaseViewModel() {

    var mDistanceData = MutableLiveData<Result<ArrayList<TravelSummaryItem>?>>()
    var mDistanceDetailData = MutableLiveData<Result<ArrayList<TravelDetailItem>?>>()
    /**
     * These dates default to 0 and are not written by either fetch; the caller sets them, and the
     * fragment forwards them to the detail screen.
     */
    var fromDate:Long? = 0
    var toDate:Long? = 0

    fun getDistanceSummary(fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                // The dates go to the remote call unchanged, as strings.
                val result = remote.getTravelSummaryVM(
                    "getTravelSummary",
                    preference.getUserId(),
                    fromDate,
                    toDate
                )
                if (result.isSuccess) {
                    // A successful response without data leaves the current value untouched
                    result.data?.let { mDistanceData.setValue(Result.Success(it)) }
                } else mDistanceData.setValue(Result.Error(IllegalStateException(result.message)))
            } catch (exception: Exception) {
                // Any exception from the call, such as a network failure, is published as an Error
                // instead of escaping the coroutine.
                mDistanceData.setValue(Result.Error(exception))
            }
        }
    }

    fun getDistanceDetail(vehicleID: Int, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val result = remote.getTravelDetailSummaryVM(
                    "getTravelDetailSummary",
                    preference.getUserId(),
                    vehicleID,
                    fromDate,
                    toDate
                )
                if (result.isSuccess) {
                    // Unlike the summary call, a successful response without data still publishes
                    // Success(null).
                    mDistanceDetailData.setValue(Result.Success(result.data))
                } else mDistanceDetailData.setValue(Result.Error(IllegalStateException(result.message)))
            } catch (exception: Exception) {
                mDistanceDetailData.setValue(Result.Error(exception))
            }
        }
    }
}
