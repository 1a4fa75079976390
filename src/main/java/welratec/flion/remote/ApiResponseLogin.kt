package welratec.flion.remote

import com.google.gson.annotations.SerializedName

/**
 * Reply of doLogin. result is "SUCCESS", "BLOCK" (title, message, exitBtnText) or "UPDATE"
 * (title, message, updateBtnText); lngCode and lngMessage carry the message in the user's
 * language.
 */
class ApiResponseLogin<T> {
    @SerializedName("result")
    var result: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("exitBtnText")
    var exitBtnText: String? = null

    @SerializedName("updateBtnText")
    var updateBtnText: String? = null

    @SerializedName("lngCode")
    var lngCode: String? = null

    @SerializedName("lngMessage")
    var lngMessage: String? = null

    @SerializedName("data")
    var data: T? = null
}
