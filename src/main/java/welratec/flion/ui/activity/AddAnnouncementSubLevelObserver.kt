/*
 * Handles a successful sub-level request: builds a picker list headed by an "All" entry with id
 * "0" and refills the activity's contact list. It then gives the list and current selection to the
 * dialog, and copies the dialog's selection back into the activity's id and label.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.AddAnnouncementItem
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class AddAnnouncementSubLevelObserver(val activity: AddAnnouncementActivityNew) : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(
    activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<AddAnnouncementItem>>) {
        activity.alContact.clear()
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem().apply { spinnerId = "0"; spinnerText = "All" })
        response.data?.let {
            it.forEach {
                list.add(SpinnerItem().apply { spinnerId = it.id; spinnerText = it.name })
                // An item is left out of alContact only when it is both a contact and an email.
                if (!(it.isContact && it.isEmail)) activity.alContact.add(SpinnerItem(it.id, it.name))
            }
        }
        activity.subLevelDialog?.addData(list, activity.mSubLevelId)
        activity.mSubLevelId = activity.subLevelDialog?.allIdsExceptZero.toString()
        activity.subLevelDialog?.name?.let { activity.binding.rdTvSubLevel.setValueText(it) }
    }
}
