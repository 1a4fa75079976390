/*
 * Replaces the activity's POI list with the response contents and redraws it through setPOIData. A
 * null data field leaves the previous list and display untouched.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.AlertPOIBean
import welratec.flion.remote.ApiResponse

class POISummaryDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<AlertPOIBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<AlertPOIBean>>) {
        try {
            response.data?.let {
                activity.alPOIData.clear()
                activity.alPOIData.addAll(it)
                activity.setPOIData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
