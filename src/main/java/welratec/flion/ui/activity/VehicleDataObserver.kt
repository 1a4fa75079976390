/*
 * Builds the vehicle picker once the vehicle list loads: an "All" entry with id "0" comes first,
 * followed by one entry per vehicle, checked against the activity's comma-separated mObjectId. The
 * code may rewrite mObjectId, passes the list to the object dialog and sets the object label. It
 * then calls getUserData, so the user request starts only after vehicle handling. onComplete
 * dismisses the activity's progress dialog.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.SpinnerItem
import welratec.flion.models.VehicleItems
import welratec.flion.remote.ApiResponse

class VehicleDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
        try {
            val list = ArrayList<SpinnerItem>()
            val item = SpinnerItem("0", "All")
            if (activity.mObjectId == null || activity.mObjectId.equals("", true) || activity.mObjectId.equals("0", true)) {
                item.isChecked = true
            } else {
                // Here mObjectId holds specific ids, and trailing empty pieces are dropped before
                // counting.
                val strArrayEdit = activity.mObjectId!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Only the counts are compared: with "4,7" and two vehicles returned, mObjectId
                // becomes "4,7,0" and All is checked.
                if (strArrayEdit.size == response.data?.size) {
                    // Every vehicle is selected, so the "All" entry is selected too
                    activity.mObjectId?.let { activity.mObjectId = it + ",0" }
                    item.isChecked = strArrayEdit.size == response.data?.size
                }
            }
            list.add(item)
            val strArray =
                (activity.mObjectId ?: "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            response.data?.let {
                it.forEach { items ->
                    val spinnerItem = SpinnerItem("" + items.vehicleId, items.vehicleNo)
                    // Null, empty or "0" means no specific choice, so every vehicle is checked.
                    if (activity.mObjectId != null && !activity.mObjectId.equals("", true) && !activity.mObjectId.equals("0", true))
                        spinnerItem.isChecked = strArray.contains(spinnerItem.spinnerId)
                    else spinnerItem.isChecked = true
                    list.add(spinnerItem)
                }
            }
            activity.objectDialog?.addData(list, activity.mObjectId ?: "")
            if (activity.mObjectId == null || activity.mObjectId.equals("", true)) {
                if (list.size > 0) {
                    // The list always starts with All, so an unset selection becomes "0" and the
                    // label shows "All".
                    activity.mObjectId = list[0].spinnerId
                    activity.binding.rdTvObject.setValueText(list[0].spinnerText)
                }
            } else
                activity.binding.rdTvObject.setValueText(activity.objectDialog?.name!!)
            activity.getUserData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
        super.onComplete()
        activity.progress?.dismiss()
    }
}
