/*
 * Lists the notification sounds as spinner items keyed by sound id and passes them to the sound
 * dialog together with the current selection.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.NotificationSoundBean
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse

class NotificationSoundObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<ArrayList<NotificationSoundBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<NotificationSoundBean>>) {
        response.data?.let {
            val arrList = ArrayList<SpinnerItem>()

            it.forEach { item ->
                arrList.add(SpinnerItem(item.soundId.toString(), item.soundName))
            }

            // A null sound id is passed as an empty string rather than asserted non-null.
            activity.notificationSoundDialog?.addData(
                arrList,
                if (activity.mNotificationSoundId == null) "" else activity.mNotificationSoundId!!
            )
        }
    }
}
