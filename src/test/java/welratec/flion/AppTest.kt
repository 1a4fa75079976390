package welratec.flion

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import okhttp3.OkHttpClient
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.extra.SessionHelper
import welratec.flion.remote.MyRetrofit
import welratec.flion.roomdatabase.AppDatabase
import welratec.flion.ui.activity.ActivationActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.SplashActivity
import welratec.stub.FleetServer
import java.util.concurrent.TimeUnit

/** The app under Robolectric, against the stand-in fleet server of stubs/server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: FleetServer
    val app: Context get() = RuntimeEnvironment.getApplication()
    val helper: SessionHelper get() = SessionHelper.getInstance(app)

    @Before
    fun startServer() {
        server = FleetServer.start(Integer.getInteger("fleet.port", 8089))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718") // the device's id
        // The stored server address is the setting that points the app at this machine.
        helper.baseUrl = server.url()
        MyRetrofit.retrofit = null
    }

    @After
    fun stopServer() {
        server.stop()
        // Robolectric makes a new application for each test in one process; what the app keeps in statics a
        // device's new process starts without.
        FirebaseApp.clearInstancesForTest()
        SessionHelper::class.java.getDeclaredField("mSessionHelper").apply { isAccessible = true }.set(null, null)
        AppDatabase::class.java.getDeclaredField("SINGLETON_INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, while the app's requests come back, until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun waitForToast(text: String) = waitFor("toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** Starts, as the system would, the activity that [from] started last; it must be a [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        waitFor("${cls.simpleName} to start") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Logs in from the launcher as a user does: splash, activation, login; returns the main screen. */
    fun loginAs(user: String, password: String): MainActivity {
        val splash = start(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val login = follow(follow(splash, ActivationActivity::class.java), LoginActivity::class.java)
        login.type(R.id.et_login_id, user)
        login.type(R.id.ed_password, password)
        login.click(R.id.btn_login)
        return follow(login, MainActivity::class.java)
    }

    /** The row at [position] of the list, laid out on a tall screen as a user sees it. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row at [position], as a user does. */
    fun RecyclerView.clickRow(position: Int) {
        row(position).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Hands the closed form's result back to the overview, as the system does. */
    fun MainActivity.returnFrom(form: Activity) {
        waitFor("the form to close") { form.isFinishing }
        shadowOf(this).receiveResult(form.intent, shadowOf(form).resultCode, null)
        ShadowLooper.idleMainLooper()
    }

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    /** Lets the form's chained requests all come back, so a pick is not undone by a late answer. */
    fun settle() {
        var quiet = 0
        waitFor("the form's requests") {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val calls = (MyRetrofit.retrofit?.callFactory() as? OkHttpClient)?.dispatcher?.runningCallsCount() ?: 0
            quiet = if (calls == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            quiet == 3
        }
    }

    /** Chooses the row called [name] once the spinner's list has it, as a user's pick does. */
    fun Spinner.pick(name: String) {
        waitFor("'$name' in the list") { (adapter as AddDeviceSpinnerAdapter).arrayList.any { it.name == name } }
        settle()
        setSelection((adapter as AddDeviceSpinnerAdapter).arrayList.indexOfFirst { it.name == name })
        ShadowLooper.idleMainLooper()
    }
}
