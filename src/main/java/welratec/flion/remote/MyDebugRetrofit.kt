package welratec.flion.remote

import android.content.Context
import retrofit2.Retrofit
import welratec.flion.extra.SessionHelper

/**
 * The Retrofit of MyRetrofit for the session's user and selected project.
 */
object MyDebugRetrofit {
    fun getInstance(context: Context): Retrofit {
        val helper = SessionHelper.getInstance(context)
        return MyRetrofit.getInstance(context, helper.userId, helper.selectedProjectId)
    }
}
