/*
 * Fetches the dashboard list for one user from the remote service on the view model's coroutine
 * scope and posts the outcome into a single LiveData, which observers read as either a success
 * holding a non-empty list or an error.
 */
package welratec.flion.ui.fragments.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.Result
import welratec.flion.models.DashboardItem
import welratec.flion.remote.VtsService

class DashboardViewModel : ViewModel() {


    var mDashboardData = MutableLiveData<Result<ArrayList<DashboardItem>>>()


    fun getDashboardData(remote: VtsService,userId: Int) {
        viewModelScope.launch {
            try {
                val response = remote.getDashboardData("getDashboardData",userId.toString())
                if (response.isSuccess()) {
                    val dashboardItem = response.data
                    // A null or empty list becomes an error carrying the server's message, so
                    // Success always holds at least one item.
                    when {
                        dashboardItem == null -> mDashboardData.value = Result.Error(IllegalStateException(response.message))
                        dashboardItem.size > 0 -> mDashboardData.value = Result.Success(dashboardItem)
                        else -> mDashboardData.value = Result.Error(IllegalStateException(response.message))
                    }

                } else {
                    mDashboardData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                mDashboardData.value = Result.Error(ex)
            }
        }
    }


}
