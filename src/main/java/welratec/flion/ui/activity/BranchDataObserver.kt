/*
 * Builds the branch choices behind a fixed "All" entry with id "0" and defaults the selection to
 * it. When the request completes, it moves on to loading vehicles.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.BranchItem
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class BranchDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<BranchItem>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
        try {
            val arrList = ArrayList<SpinnerItem>()
            arrList.add(SpinnerItem("0", "All"))

            response.data?.forEach {
                arrList.add(SpinnerItem(it.branchId, it.branchName))
            }

            // Because "All" is always added first, the list is never empty here. A null or "0"
            // branch id therefore always becomes "0" before the non-null assertion below.
            if (activity.mBranchId == null || activity.mBranchId.equals("0", true)) {
                if (arrList.size > 0) {
                    activity.mBranchId = arrList[0].spinnerId
                    activity.binding.rdTvBranch.setValueText(arrList[0].spinnerText)
                }
            }

            activity.branchDialog?.addData(arrList, activity.mBranchId!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
        super.onComplete()
        activity.getVehicleData()
    }
}
