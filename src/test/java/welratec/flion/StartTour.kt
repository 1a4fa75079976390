/*
 * Prints the visible text of each screen a new user passes: splash, activation, login, then either
 * the main screen or the login refusal. Credentials come from the system properties app.user and
 * app.password, which are empty if unset. Nothing is asserted, so the printed lines are the
 * result.
 */
package welratec.flion

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import welratec.flion.ui.activity.ActivationActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.SplashActivity
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the app from its launcher activity, against the stand-in server, through the screens a
 * new user sees, logging in with -Dapp.user and -Dapp.password; prints what each screen shows.
 */
class StartTour : AppTest() {
    private fun show(screen: Activity) {
        ShadowLooper.idleMainLooper()
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped as a whole.
            if (!v.isShown) return
            // Blank texts are dropped and the rest are trimmed before printing.
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(screen.window.decorView)
        println("== ${screen.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }

    @Test
    fun tour() {
        val splash = start(SplashActivity::class.java)
        show(splash)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val activation = follow(splash, ActivationActivity::class.java)
        show(activation)
        val login = follow(activation, LoginActivity::class.java)
        show(login)
        login.type(R.id.et_login_id, System.getProperty("app.user", ""))
        login.type(R.id.ed_password, System.getProperty("app.password", ""))
        login.click(R.id.btn_login)
        // Login either starts the next activity or shows a toast; peek leaves the intent in place
        // for follow below.
        waitFor("the main screen, or a message") {
            org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null ||
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
        }
        val message = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        // A toast counts as a refusal; otherwise the started activity must be MainActivity.
        if (message != null) println("== LoginActivity says: $message") else show(follow(login, MainActivity::class.java))
    }
}
