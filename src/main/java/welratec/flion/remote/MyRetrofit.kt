package welratec.flion.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import welratec.flion.extra.SessionHelper

/**
 * One Retrofit for VtsService, built on the base URL stored in the session. Setting retrofit to
 * null makes the next getInstance build it again, on the base URL stored at that time. Every
 * request carries the user and project ids of the latest getInstance call as the headers
 * "user_id" and "project_id".
 */
object MyRetrofit {
    var retrofit: Retrofit? = null
    var BASE_URL: String = ""
    private var userId = ""
    private var projectId = ""

    fun getInstance(context: Context, userId: String, projectId: String): Retrofit {
        this.userId = userId
        this.projectId = projectId
        retrofit?.let { return it }
        BASE_URL = SessionHelper.getInstance(context).baseUrl.let { if (it.endsWith("/")) it else "$it/" }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("user_id", this.userId)
                        .header("project_id", this.projectId)
                        .build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            // Call.enqueue answers on the main thread, as Retrofit does on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }

    /** The next request builds a new Retrofit for the user who has just logged in. */
    fun resetAfterLogin() {
        retrofit = null
    }
}
