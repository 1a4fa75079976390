/*
 * Turns the alert category response into spinner items and hands them to the alert type dialog. If
 * no type is chosen yet, it also selects the first category. When the request completes, it closes
 * the progress dialog only if the activity's isDismiss flag is set.
 */
package welratec.flion.ui.activity

import welratec.flion.R
import welratec.flion.base.BaseObserver
import welratec.flion.models.AddAlertTypeBean
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class AlertTypeDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<AddAlertTypeBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<AddAlertTypeBean>>) {
        try {
            response.data?.let {
                val arrList = ArrayList<SpinnerItem>()
                if (it.size > 0) {
                    // Categories with a null connected entity are skipped, so the list can end up
                    // empty even when the response was not; in that case the no-record text is not
                    // shown.
                    it.forEach { item ->
                        val connectedEntity = item.connectedEntity
                        if (connectedEntity != null) {
                            arrList.add(SpinnerItem("${item.alarmCategoryId}", connectedEntity))
                        }
                    }

                    // An id of 0 means no type is chosen yet; for example, a first item built from
                    // category 5 sets mAlertTypeId back to 5 through toInt and refreshes the
                    // screen.
                    if (activity.mAlertTypeId == 0 && arrList.size > 0) {
                        activity.mAlertTypeId = arrList[0].spinnerId.toInt()
                        activity.mAlertName = arrList[0].spinnerText
                        activity.binding.rdTvAlertType.setValueText(arrList[0].spinnerText)
                        activity.setScreen()
                    }

                    activity.alertTypeDialog?.addData(arrList, activity.mAlertTypeId.toString())
                } else {
                    activity.binding.rdTvAlertType.setValueText(activity.getString(R.string.no_record_found))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
        super.onComplete()
        // Clearing the flag means only the first completion after it is set closes the dialog.
        if (activity.isDismiss) {
            activity.progress?.dismiss()
            activity.isDismiss = false
        }
    }
}
