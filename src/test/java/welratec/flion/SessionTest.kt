/*
 * Drives the signed-in app under Robolectric: each test logs in, taps drawer or settings rows, and
 * checks the resulting dialogs, toasts, stored flags on helper and the fleet JSON the server
 * holds. The helpers build on AppTest. drawerIds reads screen ids off the drawer adapter, and
 * openDrawerItem turns an id into its row index and clicks it. openSetting goes through the drawer
 * to SettingsFragment and returns the latest dialog. Tests edit server.fleet() between steps to
 * change what the server answers, so each edit must come before the tap it is meant to affect.
 */
package welratec.flion

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.ui.activity.ContactUsActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.PrivacyPolicyActivity
import welratec.flion.ui.activity.SplashActivity
import welratec.flion.ui.fragments.SettingsFragment
import java.util.concurrent.TimeUnit

/** Log out, change password, update and review, company logo, settings and support, the drawer. */
class SessionTest : AppTest() {

    /**
     * Ids are listed in adapter order, so the index of an id is also its row position, which
     * openDrawerItem relies on.
     */
    private fun MainActivity.drawerIds() =
        (findViewById<RecyclerView>(R.id.rv_drawer).adapter as DrawerAdapter).all.map { it.screenId }

    /**
     * An id missing from the drawer makes indexOf return -1, and clickRow gets that value, so
     * callers pass only ids the logged-in account can see.
     */
    private fun MainActivity.openDrawerItem(screenId: String) =
        findViewById<RecyclerView>(R.id.rv_drawer).clickRow(drawerIds().indexOf(screenId))

    /** Opens Settings from the drawer and taps its row [position]. */
    private fun MainActivity.openSetting(position: Int): Dialog? {
        // Drawer id 002200 brings up the fragment tagged SettingTag; the cast throws if that
        // fragment is absent or of another type.
        openDrawerItem("002200")
        val settings = supportFragmentManager.findFragmentByTag("SettingTag") as SettingsFragment
        settings.requireView().findViewById<RecyclerView>(R.id.rv_settings).clickRow(position)
        // Returns whatever dialog Robolectric recorded last. A row that starts an activity instead
        // (row 3) returns an older dialog or null, so callers that expect a dialog use !!.
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * With no active network info the app sees no connection; this lasts for the rest of the test.
     */
    private fun setOffline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .setActiveNetworkInfo(null)

    /**
     * Reads the message of the latest dialog only, so the check holds only if no other dialog
     * opened after the offline action.
     */
    private fun assertInternetDialog() = assertEquals(app.getString(R.string.internet_connection_not_available),
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

    /**
     * nextStartedActivity also removes the intent from the queue, so a second call for the same
     * launch returns null.
     */
    private fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /**
     * Returns the live object inside the fleet document, so edits made through it change the
     * server's next answers; first throws if no row has that id.
     */
    private fun row(collection: String, id: Int) = server.fleet().getAsJsonArray(collection).map { it.asJsonObject }
        .first { it.get("id").asInt == id }

    /**
     * Like row, but matched on username within the users array.
     */
    private fun user(name: String) = server.fleet().getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("username").asString == name }

    @Test
    fun drawerShowsScreensByRightsAndOfflineItemOpensInternetDialog() {
        // The manager's rights decide the drawer: seven listed ids must be present and three
        // others absent.
        val main = loginAs("manager", "manager123")
        val ids = main.drawerIds()
        assertTrue(ids.containsAll(listOf("1243", "1212", "1374", "1110", "1824", "002200", "001100")))
        assertFalse(ids.contains("1228") || ids.contains("2065") || ids.contains("1106"))
        // Online, drawer id 006600 opens ContactUsActivity (see the last test); offline it must
        // show the internet dialog and start nothing.
        setOffline()
        main.openDrawerItem("006600")
        assertInternetDialog()
        assertNull(nextStarted(main))
    }

    @Test
    fun logOutClearsSessionAndRefusalKeepsIt() {
        val main = loginAs("admin", "admin123")
        // Removing the device's imei makes the server refuse the logout, and the app shows
        // try_again.
        user("admin").remove("imei") // the server no longer knows this device
        main.openDrawerItem("001100")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        waitForToast(app.getString(R.string.try_again))
        // A refused logout leaves both the login flag and the stored password unchanged.
        assertTrue(helper.isLogIn)
        assertEquals("admin123", helper.userPassword) // kept for the login at the next start

        // Putting back the imei the app stores lets the second logout succeed.
        user("admin").addProperty("imei", helper.imei)
        main.openDrawerItem("001100")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // A successful logout opens LoginActivity, empties the stored password and makes the
        // server drop the imei from the account.
        follow(main, LoginActivity::class.java)
        assertFalse(helper.isLogIn)
        assertEquals("", helper.userPassword)
        assertFalse(user("admin").has("imei"))
    }

    @Test
    fun changePasswordChecksFieldsShowsServerRefusalAndLogsOut() {
        val main = loginAs("admin", "admin123")
        // Settings row 0 opens the change-password dialog.
        val dialog = main.openSetting(0)!!
        // With every field empty, the old-password check fires first.
        dialog.findViewById<View>(R.id.btn_save_pass).performClick()
        waitForToast(app.getString(R.string.please_enter_old_password))
        dialog.type(R.id.et_old_password, "admin123")
        dialog.type(R.id.et_new_password, "new-pass")
        // new-pass and new-pas differ by one character, so the retype check refuses before
        // anything is sent.
        dialog.type(R.id.et_re_type_password, "new-pas")
        dialog.findViewById<View>(R.id.btn_save_pass).performClick()
        waitForToast(app.getString(R.string.retype_password_doesn_match))
        // With matching new passwords, the wrong old one reaches the server, and its refusal text
        // is toasted as sent rather than as a resource string.
        dialog.type(R.id.et_old_password, "wrong")
        dialog.type(R.id.et_re_type_password, "new-pass")
        dialog.findViewById<View>(R.id.btn_save_pass).performClick()
        waitForToast("Old password is incorrect")

        // The correct old password succeeds: a toast, a logout to LoginActivity, and the server
        // row now holds new-pass.
        dialog.type(R.id.et_old_password, "admin123")
        dialog.findViewById<View>(R.id.btn_save_pass).performClick()
        waitForToast(app.getString(R.string.password_change_successfully))
        follow(main, LoginActivity::class.java)
        assertFalse(helper.isLogIn)
        assertEquals("new-pass", user("admin").get("password").asString)
    }

    @Test
    fun reviewIsAskedFromTheTenthStart() {
        // Starting the count at 8, this login is the 9th start and must not ask for a review; the
        // splash start below makes the 10th.
        helper.appReviewCount = 8
        val main = loginAs("admin", "admin123") // the 9th start
        // Lets any posted review request run before checking that nothing was logged.
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowLog.getLogsForTag("App Review TAG").isEmpty())
        assertNull(nextStarted(main))

        val splash = start(SplashActivity::class.java) // the 10th start, with the stored session
        // 1500 ms of looper time passes the splash delay; the stored session then carries
        // activation and login straight through to MainActivity.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        follow(follow(follow(splash, welratec.flion.ui.activity.ActivationActivity::class.java),
            LoginActivity::class.java), MainActivity::class.java)
        ShadowLooper.idleMainLooper()
        // Exactly one entry under App Review TAG shows the review was asked once.
        assertEquals(1, ShadowLog.getLogsForTag("App Review TAG").size)
    }

    /** Reached only in the flavour that shows the logo: mvn test -Dapp.flavor=startup. */
    @Test
    fun companyLogoLoadsForStartupFlavour() {
        // In other flavours the test is skipped rather than failed.
        assumeTrue(BuildConfig.FLAVOR == "startup")
        loginAs("admin", "admin123") // no company, so no logo
        waitForToast(app.getString(R.string.oops_something_wrong_server))

        // Clearing the stored user makes the next loginAs start fresh, and resetting toasts means
        // the final assertNull sees only this login's toasts.
        helper.clearUserDetail()
        ShadowToast.reset()
        // Company 1 gets a logo object with status db and an image value, which the manager login
        // then loads.
        row("companies", 1).add("logo", JsonObject().apply { addProperty("status", "db"); addProperty("image", "7") })
        val main = loginAs("manager", "manager123")
        // The progress bar becomes INVISIBLE once loading ends, whether it succeeded or not; the
        // image's visibility and the absence of a toast tell the two apart.
        waitFor("the logo") { main.findViewById<View>(R.id.pb_logo).visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.img_logo).visibility)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationSwitchesAreStoredAndVibrateDropsSoundChannels() {
        val main = loginAs("admin", "admin123")
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A channel with id sound3 created beforehand lets the test see that turning notifications
        // off deletes it.
        notifications.createNotificationChannel(NotificationChannel("sound3", "sound3", NotificationManager.IMPORTANCE_HIGH))
        // Settings row 1 opens the notification switches, which start checked for this account.
        val dialog = main.openSetting(1)!!
        val all = dialog.findViewById<CompoundButton>(R.id.sw_notification)
        assertTrue(all.isChecked)
        // Switching all notifications off clears all three flags, deletes sound3 and disables the
        // sound switch.
        all.performClick()
        assertFalse(helper.switchState || helper.isSound || helper.isVibrate)
        assertNull(notifications.getNotificationChannel("sound3"))
        assertFalse(dialog.findViewById<View>(R.id.sw_sound).isEnabled)
        // Switching back on sets all three flags true.
        all.performClick()
        assertTrue(helper.switchState && helper.isSound && helper.isVibrate)
    }

    @Test
    fun trafficLayerIsStoredAndShownOnTheMap() {
        val main = loginAs("admin", "admin123")
        // Settings row 2 holds the traffic checkbox; one tap stores the flag.
        main.openSetting(2)!!.findViewById<CompoundButton>(R.id.chk_traffic).performClick()
        assertTrue(helper.isTrafficLayerEnable)
        // A freshly opened dialog reads the stored flag, so the box shows checked.
        assertTrue(main.openSetting(2)!!.findViewById<CompoundButton>(R.id.chk_traffic).isChecked)
        main.openDrawerItem("005500")
        // Drawer id 005500 shows the fragment tagged LiveTrackingTag.
        val live = main.supportFragmentManager.findFragmentByTag("LiveTrackingTag")!!
        var traffic = false
        // The map fragment sits two child-fragment levels below the live fragment; single fails
        // unless exactly one is found there.
        live.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SupportMapFragment>().single().getMapAsync { traffic = it.isTrafficEnabled }
        // getMapAsync delivers the map on the main looper, so traffic is set only after idling.
        ShadowLooper.idleMainLooper()
        assertTrue(traffic)
    }

    @Test
    fun privacyPolicyLoadsTheStoredAddressAndOfflineAsksForInternet() {
        val main = loginAs("admin", "admin123")
        // Settings row 3 starts PrivacyPolicyActivity rather than a dialog, so the returned dialog
        // is ignored.
        main.openSetting(3)
        val policy = follow(main, PrivacyPolicyActivity::class.java)
        // The page address is the server's base URL plus privacy-policy.
        assertEquals(server.url() + "privacy-policy",
            shadowOf(policy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        setOffline()
        // A screen built directly while offline loads no page and shows the internet dialog.
        val offline = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertNull(shadowOf(offline.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertInternetDialog()
    }

    @Test
    fun contactSupportOpensMailAndDialerAndSkipsAnEmptyContact() {
        // An empty WhatsApp value for support should make that row start nothing.
        server.fleet().getAsJsonObject("support").addProperty("whatsapp", "")
        val main = loginAs("admin", "admin123")
        main.openDrawerItem("006600")
        val contact = follow(main, ContactUsActivity::class.java)
        contact.click(R.id.viewWhatsAppClick)
        assertNull(nextStarted(contact))
        contact.click(R.id.viewMailClick)
        // Mail opens a mailto: intent for the support address the server returns.
        assertEquals("mailto:support@fleet.test", nextStarted(contact)!!.dataString)
        contact.click(R.id.viewMobileClick)
        // Phone opens the dialler with ACTION_DIAL and a tel: URI, without placing the call.
        val dial = nextStarted(contact)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+10000000001", dial.dataString)
    }
}
