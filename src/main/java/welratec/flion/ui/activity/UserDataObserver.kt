/*
 * Builds the notification-user picker once the user list loads: an "All" entry with id "0" comes
 * first, then one entry per user, each checked according to the activity's comma-separated
 * mNotificationUserId. The list and selection go to the user dialog, and the notification label
 * shows "All" or the dialog's name. Any exception is printed and dropped, so the picker keeps
 * whatever it had.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.models.SpinnerItem
import welratec.flion.models.UserBean
import welratec.flion.remote.ApiResponse

class UserDataObserver(val activity: AddAlertActivity) : BaseObserver<ApiResponse<ArrayList<UserBean>>>(activity) {
    override fun onSuccess(response: ApiResponse<ArrayList<UserBean>>) {
        try {
            response.data?.let { it ->
                val strArray =
                    (if (activity.mNotificationUserId != null) {
                        // Trailing empty pieces are dropped, so "3,5," yields ["3", "5"].
                        activity.mNotificationUserId!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    } else {
                        emptyList()
                    }).toTypedArray()
                val item = SpinnerItem("0", "All")
                // All is checked for "0" in any case, or for a null or empty selection.
                if (activity.mNotificationUserId != null && activity.mNotificationUserId.equals("0", true)) {
                    item.isChecked = true
                } else if (activity.mNotificationUserId == null || activity.mNotificationUserId.isNullOrEmpty()) {
                    item.isChecked = true
                }
                val list = ArrayList<SpinnerItem>()
                list.add(item)
                it.forEach { item ->
                    val spinnerItem = SpinnerItem(item.userid, item.username)
                    // Each user follows the same three cases: "0" checks everyone, a list such as
                    // "3,5" checks only users 3 and 5, and nothing stored checks everyone.
                    if (activity.mNotificationUserId != null && activity.mNotificationUserId.equals("0", true)) {
                        spinnerItem.isChecked = true;
                    } else if (activity.mNotificationUserId != null && activity.mNotificationUserId!!.isNotEmpty()) {
                        spinnerItem.isChecked = strArray.contains(item.userid)
                    } else {
                        spinnerItem.isChecked = true;
                    }
                    list.add(spinnerItem)
                }
                activity.userDialog?.addData(list, activity.mNotificationUserId ?: "")
                activity.binding.rdTvNotification.setValueText(
                    if (activity.mNotificationUserId.equals("0", true)) "All" else activity.userDialog?.name.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
