/*
 * Stores the saved alert returned for editing on the activity and fills the form from it. On
 * completion it starts the company request, which begins the rest of the loading chain.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.remote.ApiResponse

class EditModeDataObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<AddAlertSaveBean>>(activity) {
    override fun onSuccess(response: ApiResponse<AddAlertSaveBean>) {
        try {
            response.data?.let {
                activity.alertSaveBean = it
                activity.setEditData(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
        super.onComplete()
        activity.getCompanyData()
    }
}
