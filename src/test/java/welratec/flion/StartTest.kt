/*
 * Covers the first screens: the activation key check, the login form's own checks and the server's
 * refusal, and resuming a stored session from the splash screen. The private login helper goes
 * through splash, activation and login, passes the splash delay, types the credentials and taps
 * login without waiting for a result. Each test therefore waits for the toast or screen it
 * expects.
 */
package welratec.flion

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import welratec.flion.ui.activity.ActivationActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.SplashActivity
import java.util.concurrent.TimeUnit

/** Activate, log in, resume a stored session. */
class StartTest : AppTest() {

    private fun login(user: String, password: String): LoginActivity {
        val splash = start(SplashActivity::class.java)
        // 1500 ms of main-looper time passes the splash delay before the next activity starts.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val login = follow(follow(splash, ActivationActivity::class.java), LoginActivity::class.java)
        login.type(R.id.et_login_id, user)
        login.type(R.id.ed_password, password)
        login.click(R.id.btn_login)
        return login
    }

    @Test
    fun knownKeyOpensLoginAndUnknownTypedKeyIsRefused() {
        // Removing the first server entry makes the key the app sends on its own fail, so
        // activation toasts invalid_server_name without any input.
        server.fleet().getAsJsonArray("servers").remove(0) // the key the app sends first is unknown here
        val activation = start(ActivationActivity::class.java)
        waitForToast(app.getString(R.string.invalid_server_name))
        activation.type(R.id.ed_activation_key, "NO-SUCH-KEY")
        activation.click(R.id.btn_active)
        // Runs the typed key's request so its toast can appear.
        ShadowLooper.idleMainLooper()
        waitForToast(app.getString(R.string.invalid_server_name))
        // A key the server knows activates the app and moves on to LoginActivity.
        activation.type(R.id.ed_activation_key, "DEMO-2024")
        activation.click(R.id.btn_active)
        follow(activation, LoginActivity::class.java)
        assertTrue(helper.isActivated)
    }

    @Test
    fun rightPasswordOpensMainScreen() {
        val main = loginAs("admin", "admin123")
        assertTrue(helper.isLogIn)
        assertEquals("admin", helper.userName)
        assertTrue(main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_drawer).adapter!!.itemCount > 1)
    }

    @Test
    fun wrongPasswordAndEmptyFieldsAreRefused() {
        val login = login("admin", "wrong")
        waitForToast("Invalid user name or password")
        // A password of one space counts as empty.
        login.type(R.id.ed_password, " ")
        login.click(R.id.btn_login)
        waitForToast(app.getString(R.string.enter_password))
        login.type(R.id.et_login_id, "")
        login.click(R.id.btn_login)
        waitForToast(app.getString(R.string.enter_user_name))
        // A refusal for an account whose language the device lacks is shown in English.
        server.fleet().getAsJsonArray("users")[1].asJsonObject.addProperty("language", "zz")
        login.type(R.id.et_login_id, "manager")
        login.type(R.id.ed_password, "wrong")
        login.click(R.id.btn_login)
        waitForToast("Invalid user name or password")
        assertTrue(!helper.isLogIn)
    }

    @Test
    fun storedSessionGoesStraightToMainScreen() {
        loginAs("manager", "manager123")
        val splash = start(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        // With a stored session, LoginActivity goes on to MainActivity with nothing typed.
        val login = follow(follow(splash, ActivationActivity::class.java), LoginActivity::class.java)
        follow(login, MainActivity::class.java)
    }
}
