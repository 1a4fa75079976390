/*
 * Loads the company choices, defaults to the first company and then starts the alert type and
 * branch requests for that company. On completion it also triggers the notification sound and help
 * video requests, so this observer drives the next stage of the screen's loading chain.
 */
package welratec.flion.ui.activity

import welratec.flion.R
import welratec.flion.base.BaseObserver
import welratec.flion.models.CompanyDataItem
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class CompanyDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
        try {
            response.data?.let {
                if (it.size > 0) {
                    val arrList = ArrayList<SpinnerItem>()

                    it.forEach { item ->
                        arrList.add(SpinnerItem(item.component1(), item.component2()))
                    }

                    // A company id the activity already holds is kept; only a null or empty id
                    // takes the first entry's id.
                    if (activity.mCompanyId.isNullOrEmpty() && arrList.size > 0) {
                        activity.mCompanyId = arrList[0].spinnerId
                        activity.binding.rdTvCompany.setValueText(arrList[0].spinnerText)
                    }

                    activity.companyDialog?.addData(arrList, activity.mCompanyId!!)

                    activity.getAlertTypeData(activity.mCompanyId)
                    activity.getBranchData(activity.mCompanyId)
                } else {
                    // With no companies, the dependent requests are never started, so the progress
                    // dialog is closed here and every field shows the no-record text.
                    activity.progress?.dismiss()
                    activity.binding.rdTvCompany.setValueText(activity.getString(R.string.no_record_found))
                    activity.binding.rdTvBranch.setValueText(activity.getString(R.string.no_record_found))
                    activity.binding.rdTvAlertType.setValueText(activity.getString(R.string.no_record_found))
                    activity.binding.rdTvObject.setValueText(activity.getString(R.string.no_record_found))
                    activity.binding.rdTvNotification.setValueText(activity.getString(R.string.no_record_found))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
        super.onComplete()
        activity.getNotificationSound()
        activity.getHelpVideo()
    }
}
