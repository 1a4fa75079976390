/*
 * Base ViewModel that gives subclasses the remote service, the session store and the Room
 * database. It also offers a request-body builder that always starts with the session's user and
 * project ids. The three properties are getters, so they are evaluated again on every access
 * instead of being held in the ViewModel.
 */
package welratec.flion.base

import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.VTSApplication
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService
import welratec.flion.roomdatabase.AppDatabase

open class BaseViewModel : ViewModel() {
    companion object {
        const val PARAM_FROM_DATE = "from_date"
        const val PARAM_TO_DATE = "to_date"
        const val PARAM_COMPANY_ID = "company_id"
        const val PARAM_USER_ID = "user_id"
        /**
         * Writes "user_level_id", unlike BaseParameter.PARAM_USER_LEVEL_ID, which writes
         * "user_structure_level".
         */
        const val PARAM_USER_LEVEL_ID = "user_level_id"
        const val PARAM_ANNOUNCEMENT_VIA = "announcement_via"
        const val PARAM_ANNOUNCEMENT_FOR = "announcement_for"
        const val PARAM_ANNOUNCEMENT_ID = "announcement_id"
        const val PARAM_PRIORITY = "priority"
        const val PARAM_MESSAGE = "message"
        const val PARAM_RECEIVER = "receiver"
        const val PARAM_RECEIVER_DATA = "receiver_data"
        const val PARAM_START_DATE = "start_date"
        const val PARAM_END_DATE = "end_date"
        const val PARAM_PROJECT_ID = "project_id"
        const val PARAM_SCHEDULE = "schedule"
        const val PARAM_DAYS = "days"
        const val PARAM_IDS = "ids"
        const val PARAM_DATA = "data"
        const val PARAM_SENDER_USER_STRUCTURE_LEVEL = "sender_user_structure_level"
        const val PARAM_MODE = "mode"
    }


    /**
     * Reads preference.userId and preference.projectId on each access and passes them to
     * MyRetrofit.getInstance, so every access uses the current session ids.
     */
    val remote: VtsService
        get() = MyRetrofit.getInstance(
            VTSApplication.instance,
            preference.userId,
            preference.projectId
        ).create(VtsService::class.java)

    val preference: SessionHelper
        get() = SessionHelper.getInstance(
            VTSApplication.instance
        )

    val database: AppDatabase
        get() = AppDatabase.getDatabase(VTSApplication.instance)

    fun getJsonProperty(
        vararg requestParams: Pair<String, Any>
    ): JsonObject {
        val jsonObject = JsonObject()
        // The session ids go in first. A request pair with the key user_id or project_id replaces
        // them, since JsonObject keeps only the last value for each key.
        jsonObject.addProperty(
            BaseParameter.PARAM_USER_ID,
            preference.userId
        )
        jsonObject.addProperty(
            BaseParameter.PARAM_PROJECT_ID,
            preference.projectId
        )
        requestParams.forEach {
            val value = it.second.toString()
            // Same conversion as BaseParameter.getJsonProperty: numbers and booleans stay typed,
            // JSON elements are nested, and anything else is sent as its toString text.
            val param = when (it.second) {
                is Int -> jsonObject.addProperty(it.first, value.toInt())
                is Long -> jsonObject.addProperty(it.first, value.toLong())
                is Float -> jsonObject.addProperty(it.first, value.toFloat())
                is Double -> jsonObject.addProperty(it.first, value.toDouble())
                is Boolean -> jsonObject.addProperty(it.first, value.toBoolean())
                is JsonArray -> jsonObject.add(it.first, it.second as JsonArray)
                is JsonElement -> jsonObject.add(it.first, it.second as JsonElement)
                else -> jsonObject.addProperty(it.first, value)
            }
        }
        return jsonObject
    }
}
