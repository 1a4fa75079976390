/*
 * Reads a help video URL from the JSON response and shows the help menu item only when the URL is
 * present, not JSON null and not empty.
 */
package welratec.flion.ui.activity

import welratec.flion.base.BaseObserver
import welratec.flion.remote.ApiResponse
import com.google.gson.JsonObject

class HelpVideoObserver(val activity: AddAlertActivity) :
    BaseObserver<ApiResponse<JsonObject>>(activity) {
    override fun onSuccess(response: ApiResponse<JsonObject>) {
        response.data?.let {
            if (it.has("video_url") && !it["video_url"].isJsonNull) {
                activity.videoUrl = it["video_url"].asString

                if (activity.videoUrl != "") {
                    activity.menuHelpVideo.setVisible(true)
                }
            }
        }
    }
}
