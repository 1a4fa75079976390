/*
 * Builds one geofence list, headed by an "All" entry with id "0" and skipping unnamed geofences.
 * The same list is fed to both the start and end geofence dialogs.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.AlertGeofenceBean
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class GeofenceSummaryDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<AlertGeofenceBean>>) {
        try {
            val arrList = ArrayList<SpinnerItem>()
            arrList.add(SpinnerItem("0", "All"))

            response.data?.forEach {
                if (it.name != null) {
                    arrList.add(SpinnerItem(it.geofenceDataId.toString(), it.name!!))
                }
            }

            // Both selected ids must be non-null. If the start id is null, neither dialog is
            // filled, because the exception goes straight to the catch below.
            activity.startGeofenceDialog?.addData(arrList, activity.mStartGeofenceId!!)
            activity.endGeofenceDialog?.addData(arrList, activity.mEndGeofenceId!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
