/*
 * Exercises one vehicle's screens reached from the vehicle list: live map, floating window, share
 * location, route playback and immobilize. Tests add positions or flags to vehicle rows in
 * server.fleet(), then wait for the screen's own polling to pick them up. open records every
 * ActivityController so that closeScreens can end the screens' timers after each test, together
 * with the floating window held on VTSApplication.instance. The helpers chain as login, vehicle
 * list, row sheet, action, and most tests enter through fromVehicleList.
 */
package welratec.flion

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.welratec.report.detail.componentes.ReportDetailEditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import welratec.flion.adapter.VehicleListAdapter
import welratec.flion.extra.VTSApplication
import welratec.flion.ui.activity.ImmobilizeActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.ui.fragments.tracking.ShareLocationActivity
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity
import welratec.flion.widget.TooltipRow
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/** Follow one vehicle, its floating window, share location, route playback, immobilize. */
class VehicleTest : AppTest() {
    /**
     * Format of the time field written into each added position, and parsed back in the playback
     * test.
     */
    private val SEED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    /**
     * Controllers of the screens built by open and reopen, all closed in closeScreens.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** The screens' timers and the floating window run on threads of their own: they end with the test. */
    @After
    fun closeScreens() {
        // popUpWindow is null unless a test brought up the floating window.
        VTSApplication.instance.popUpWindow?.terminate()
        // Pause, stop and destroy, in lifecycle order, end each recorded screen.
        opened.forEach { it.pause().stop().destroy() }
    }

    /** As [follow], keeping the screen to close it at the end. */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        // peek does not remove the intent, so nextStartedActivity below still finds it.
        waitFor("${cls.simpleName} to start") { shadowOf(from).peekNextStartedActivity() != null }
        // setup takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity).also { opened += it }.setup().get()
    }

    /**
     * Returns the live row, so edits reach the server's next answers; first throws on an unknown
     * id.
     */
    private fun vehicle(id: Int): JsonObject =
        server.fleet().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** Adds a fix to the vehicle's positions, [minutesAgo] before now. */
    private fun addFix(id: Int, minutesAgo: Long, lat: Double, lon: Double, speed: Int, ignition: Boolean = true) {
        // The time is now minus minutesAgo. For example, at 10:15, addFix(id, 60, …) writes
        // 09:15:00 on today's date, so positions stay relative to the test's start.
        vehicle(id).getAsJsonArray("positions").add(JsonObject().apply {
            addProperty("time", LocalDateTime.now().minusMinutes(minutesAgo).format(SEED))
            addProperty("lat", lat); addProperty("lon", lon); addProperty("speed", speed)
            addProperty("angle", 90); addProperty("ignition", ignition)
        })
    }

    /** Logs in and opens the vehicle list from the drawer. */
    private fun openList(): MainActivity {
        val main = loginAs("admin", "admin123")
        // Drawer id 1243 opens the vehicle list.
        main.onRecyclerViewItemClick("1243")
        return main
    }

    /** Taps the row of [number] in the vehicle list and then [action] in the row's sheet. */
    private fun tap(main: MainActivity, number: String, action: Int): MainActivity {
        // The list counts as loaded once it has more than one row.
        waitFor("vehicle rows") { (main.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as VehicleListAdapter
        // first throws if no row carries that number; the !! assumes every position has an item.
        val row = (0 until adapter.itemCount).first { adapter.getItemAtPosition(it)!!.vehicleNumber == number }
        list.clickRow(row)
        // The row's sheet is the fragment tagged TAG; action is a view inside it, such as
        // tv_live_map, tv_route or tv_lock.
        main.supportFragmentManager.findFragmentByTag("TAG")!!.requireView().findViewById<View>(action).performClick()
        return main
    }

    private fun fromVehicleList(number: String, action: Int) = tap(openList(), number, action)

    private fun openSingleVehicle(number: String): SingleVehicleActivity {
        val single = open(fromVehicleList(number, R.id.tv_live_map), SingleVehicleActivity::class.java)
        // Waits until the map holds exactly one marker, the followed vehicle.
        waitFor("the vehicle's marker") { single.mGoogleMap?.markers?.size == 1 }
        return single
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Picks item [which] of the latest single-choice dialog and presses OK. */
    private fun choose(which: Int) {
        val dialog = latestDialog()
        // Selects item which as a tap on the list would; the positive button then acts on that
        // selection.
        dialog.listView.performItemClick(null, which, which.toLong())
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Runs what the button posted, such as the next dialog or a started intent.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun liveMapFollowsTheVehicleWithItsTabsAndCallsOrTextsTheDriver() {
        val single = openSingleVehicle("GJ01AB1002")
        val marker = single.mGoogleMap!!.markers[0]
        assertEquals(23.0150, marker.position.latitude, 1e-6)
        // The location line shows latitude and longitude with four decimals.
        assertEquals("23.0150, 72.5620", single.text(R.id.tvLocation))
        // Summary tab: the day's running time (07:30 -> 07:50 at 30 km/h).
        val tabs = single.findViewById<TabLayout>(R.id.tabLayout)
        // Tab 2 is the summary tab.
        tabs.getTabAt(2)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals("00:20", single.text(R.id.tvTotalRunningDuration))
        // With no licence date the whole panel is GONE.
        assertEquals(View.GONE, single.findViewById<View>(R.id.panel_license_date).visibility) // no licence date
        // Sensor tab: the device's readings show; a sensor it lacks or reports "na" for stays hidden.
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val satellites = single.findViewById<TooltipRow>(R.id.satelliteRow)
        assertEquals(View.VISIBLE, satellites.visibility)
        // The satellite row shows the device's reported value as plain text.
        assertEquals("9", satellites.binding.tvValue.text.toString())
        assertEquals(View.GONE, single.findViewById<View>(R.id.humidityRow).visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.seatBeltRow).visibility)
        tabs.getTabAt(0)!!.select()
        ShadowLooper.idleMainLooper()
        // The vehicle moves: the next poll (5 s) starts the smooth leg towards the new fix.
        addFix(102, 0, 23.0200, 72.5700, 35)
        // A polyline appears once the marker starts its leg towards the new position.
        waitFor("the marker to move") { single.mGoogleMap!!.polylines.isNotEmpty() }
        assertEquals("35", single.text(R.id.tvSpeed))
        // Live tab: the driver has two numbers; pick the second, then SMS.
        single.findViewById<View>(R.id.driverRow).performClick()
        choose(1)
        choose(1)
        val sms = shadowOf(single).nextStartedActivity
        // SMS goes out as ACTION_VIEW with an sms: URI.
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("sms:+10000000103", sms.dataString)
    }

    @Test
    fun driverWithoutNumbersIsRefusedAndOneNumberIsDialledDirectly() {
        var single = openSingleVehicle("GJ01AB1001")
        single.findViewById<View>(R.id.driverRow).performClick()
        choose(0) // its one number goes straight to call / SMS; 0 is call
        // With one number the number choice is skipped, and only the call-or-SMS dialog appears.
        assertEquals("tel:+10000000101", shadowOf(single).nextStartedActivity.dataString)

        // A contactNo1 of -- leaves this driver with no usable number, so the next tap toasts
        // instead of asking.
        server.fleet().getAsJsonArray("drivers")[0].asJsonObject.addProperty("contactNo1", "--")
        // A new screen built from the same intent reads the driver from the server again.
        single = reopen(single)
        single.findViewById<View>(R.id.driverRow).performClick()
        waitForToast(app.getString(R.string.mobile_number_not_available))
    }

    /** A new screen for the same vehicle, with the extras the list gave. */
    private fun reopen(old: SingleVehicleActivity): SingleVehicleActivity {
        // The old intent carries the extras the list gave, so the same vehicle is followed.
        val single = Robolectric.buildActivity(SingleVehicleActivity::class.java, old.intent).also { opened += it }.setup().get()
        waitFor("the vehicle's marker") { single.mGoogleMap?.markers?.size == 1 }
        return single
    }

    @Test
    fun leavingTheAppKeepsFollowingInTheFloatingWindowThatPollsAndReturns() {
        val single = openSingleVehicle("GJ01AB1001")
        // The controller of this screen is needed to send userLeaving.
        val screen = opened.first { it.get() === single }
        val popup = VTSApplication.instance.popUpWindow!!
        // The window manager is read by reflection from the field windowManager; its shadow lists
        // every view added through it.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(ReflectionHelpers.getField<Any>(popup, "windowManager"))
        // Only views that contain view_touch are the floating window; other added views are
        // ignored.
        fun shown() = windows.views.filter { it.findViewById<View>(R.id.view_touch) != null }
        // Without leave to draw over other apps there is no window; with it, one on each leave.
        screen.userLeaving()
        ShadowLooper.idleMainLooper()
        // Without overlay permission, leaving adds no window.
        assertTrue(shown().isEmpty())
        ShadowSettings.setCanDrawOverlays(true)
        // After two leaves, single() below requires exactly one floating window in the manager.
        repeat(2) { screen.userLeaving(); ShadowLooper.idleMainLooper() }
        // The window follows vehicle 101, the one the screen showed.
        assertEquals("101", popup.vehicleId)
        val window = shown().single()
        // The speed text starts with the last known speed, 55.
        assertTrue(window.findViewById<TextView>(R.id.tv_vehicle_speed).text.startsWith("55"))
        // The window is handed the screen's tooltip object; its own first poll replaces it, which
        // identity (not equality) detects.
        waitFor("the window's first poll") { popup.tooltipItem !== single.tooltipItem }
        // Polled again every 5 s: the window shows the next fix.
        addFix(101, 0, 23.0500, 72.6000, 61)
        waitFor("the next poll (5 s)") { window.findViewById<TextView>(R.id.tv_vehicle_speed).text.startsWith("61") }

        // A tap hands the follow back to the open screen and closes the window.
        val touch = window.findViewById<View>(R.id.view_touch)
        // A down and an up at the same point 50 ms apart count as a tap, not a drag.
        val t = SystemClock.uptimeMillis()
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
        // The tap detaches the window; the screen has at least two tooltip entries and shows the
        // speed polled while away.
        assertFalse(window.isAttachedToWindow)
        assertTrue(single.alTooltipData.size >= 2)
        assertEquals("61", single.text(R.id.tvSpeed))
    }

    @Test
    fun shareLocationSendsTheLinkBySmsAndMailAndToTheShareSheet() {
        // companies[0] gets SMS and e-mail turned on, so the share screen offers sending by both.
        server.fleet().getAsJsonArray("companies")[0].asJsonObject.apply {
            addProperty("smsConfigured", true); addProperty("emailConfigured", true)
        }
        val single = openSingleVehicle("GJ01AB1001")
        single.click(R.id.btnShareLocation)
        val share = open(single, ShareLocationActivity::class.java)
        // valueEditText is the editable field inside each custom report row.
        val mobile = share.findViewById<ReportDetailEditText>(R.id.rdEtMobileNumber).valueEditText!!
        val email = share.findViewById<ReportDetailEditText>(R.id.rdEtEmail).valueEditText!!
        // Mistakes the screen checks: a mobile number with letters, then a bad e-mail.
        mobile.setText("98765abc")
        shadowOf(share).clickMenuItem(R.id.menu_send)
        waitForToast(app.getString(R.string.mobile_number_must_be_between_10_to_15))
        mobile.setText("9876543210")
        email.setText("fleet@")
        shadowOf(share).clickMenuItem(R.id.menu_send)
        waitForToast(app.getString(R.string.enter_valid_email))
        // Nothing reaches the server while a field is refused.
        assertFalse(server.fleet().has("shares"))

        email.setText("owner@fleet.test")
        shadowOf(share).clickMenuItem(R.id.menu_send)
        // The link is the server base URL plus share/ and the stored token.
        waitFor("the share link") { share.text(R.id.tvShareLink).contains(server.url() + "share/") }
        val stored = server.fleet().getAsJsonArray("shares")[0].asJsonObject
        assertEquals("9876543210", stored["mobile"].asString)
        // The stored location is the vehicle's current latitude and longitude.
        assertEquals("23.041,72.5905", stored["location"].asString)
        // The toast names the e-mail recipient the server sent to.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("Sent to owner@fleet.test"))
        share.click(R.id.btnShareLocation)
        // The share button starts a chooser; its EXTRA_INTENT carries text holding the token the
        // server stored.
        val chooser = shadowOf(share).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(stored["token"].asString))
    }

    /** Opens the picker of [button] and picks [date] (time kept). */
    private fun pickDate(activity: PlayBackActivity, button: Int, date: Calendar) {
        // The button opens the fragment tagged SlideDateTimePicker.
        activity.click(button)
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.findFragmentByTag("SlideDateTimePicker")!!.requireView()
        // Only the date is changed; the picker keeps its time.
        picker.findViewById<DatePicker>(R.id.view).updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        picker.findViewById<View>(R.id.okButton).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun playbackDrawsPathStopsAndOverSpeedAndKeepsItsSettings() {
        // An hour today: moving, over the limit, a 20-minute stop, moving, over the limit again.
        addFix(101, 60, 23.05, 72.60, 40); addFix(101, 50, 23.06, 72.61, 80)
        addFix(101, 40, 23.07, 72.62, 0, false); addFix(101, 30, 23.07, 72.62, 0, false)
        addFix(101, 20, 23.08, 72.63, 50); addFix(101, 10, 23.09, 72.64, 90)
        val playback = open(fromVehicleList("GJ01AB1001", R.id.tv_route), PlayBackActivity::class.java)
        // From yesterday, so the hour is inside the range at any time of day.
        pickDate(playback, R.id.img_from_date, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        // The route button asks for the range and draws it.
        playback.click(R.id.img_route)
        val map = playback.mGoogleMap!!
        waitFor("the route") { map.polylines.size == 3 } // red, blue (up to 60 km/h), red
        assertEquals(3, map.markers.size) // Start, stop 1, End
        // The default over-speed limit is stored in helper as 60.
        assertEquals(60, helper.overSpeed)

        // Settings: refused values, then stops of 30 min and more, over-speed above 100 km/h.
        playback.click(R.id.img_setting)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty stoppage value is refused before anything is stored.
        dialog.findViewById<TextView>(R.id.et_stoppage).text = ""
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        waitForToast(app.getString(R.string.please_enter_valid_stoppage))
        dialog.findViewById<TextView>(R.id.et_stoppage).text = "30"
        // A stoppage of 30 passes, but an over-speed of 250 is refused.
        dialog.findViewById<TextView>(R.id.et_over_speed).text = "250"
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        waitForToast(app.getString(R.string.over_speed_time_toast))
        dialog.findViewById<TextView>(R.id.et_over_speed).text = "100"
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(30, helper.stoppagePointDuration)
        assertEquals(100, helper.overSpeed)
        // The 20-minute stop is shorter than 30, so only the start and end markers remain.
        assertEquals(2, map.markers.size) // the 20-minute stop is hidden
        // With the limit at 100 neither 80 nor 90 is over, and the route is drawn as two
        // polylines.
        assertEquals(2, map.polylines.size)

        // Play: each tick moves the vehicle to the next fix.
        playback.findViewById<android.widget.CompoundButton>(R.id.tg_play).isChecked = true
        ShadowLooper.idleMainLooper()
        // The date line shows the time of positions[3], changed from the stored format to
        // dd-MM-yyyy HH:mm:ss.
        val first = LocalDateTime.parse(vehicle(101).getAsJsonArray("positions")[3].asJsonObject["time"].asString, SEED)
        assertEquals(first.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")), playback.text(R.id.tv_date_time))
    }

    @Test
    fun playbackRefusesRangesOverSevenDaysOrBackwards() {
        val playback = open(fromVehicleList("GJ01AB1001", R.id.tv_route), PlayBackActivity::class.java)
        // A from-date nine days back is refused as more than seven days before the to-date.
        pickDate(playback, R.id.img_from_date, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -9) })
        playback.click(R.id.img_route)
        waitForToast(app.getString(R.string.date_difference_not_allow_more_then_seven_day))
        // A to-date ten days back falls before the from-date nine days back, so the order check
        // refuses it.
        pickDate(playback, R.id.img_to_date, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -10) })
        playback.click(R.id.img_route)
        waitForToast(app.getString(R.string.to_date_must_be_grater_then_from_date))
    }

    @Test
    fun immobilizeAndSecurityCommandsChangeTheVehicleAndFillTheHistory() {
        val lock = open(fromVehicleList("GJ01AB1001", R.id.tv_lock), ImmobilizeActivity::class.java)
        // Before any command, the status line ends with No command sent and immobilize shows Off.
        waitFor("the command status") { lock.text(R.id.tv_imb_msg).endsWith("No command sent") }
        assertTrue(lock.text(R.id.tv_immobilize).endsWith("Off"))
        lock.click(R.id.btn_imb)
        // Each tap sends a command that flips immobilizeState on the server row; the screen's text
        // changes only on its next poll.
        waitFor("the command to be sent") { vehicle(101)["immobilizeState"]?.asString == "on" }
        waitFor("the next poll (10 s)") { lock.text(R.id.tv_immobilize).endsWith("On") }
        lock.click(R.id.btn_imb)
        // The second tap sends off, so the history holds two commands.
        waitFor("the second command") { vehicle(101)["immobilizeState"].asString == "off" }
        lock.click(R.id.btn_sec)
        waitFor("the security command") { vehicle(101)["securityState"]?.asString == "on" }

        lock.click(R.id.img_imb_history)
        val history = lock.findViewById<RecyclerView>(R.id.rv_history)
        waitFor("the history") { history.adapter!!.itemCount == 2 }
        // Measuring and laying out by hand creates the row views that
        // findViewHolderForAdapterPosition needs.
        history.measure(0, 0); history.layout(0, 0, 1080, 2000)
        // Row 0 reads off, the last command sent, so the newest command is listed first.
        assertTrue(history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_command).text.toString()
            .equals(app.getString(R.string.off), true))
        // Each opening shows that history alone, once.
        lock.click(R.id.img_sec_history)
        waitFor("the security history") { history.adapter!!.itemCount == 1 }
        lock.click(R.id.img_imb_history)
        waitFor("the immobilize history again") { history.adapter!!.itemCount == 2 }
    }

    @Test
    fun lockIsRefusedWithoutPortsAndInactiveVehicleIsShownSo() {
        // Vehicle 104 gets the immobilize flag before the list loads.
        vehicle(104).addProperty("immobilize", true)
        val main = fromVehicleList("GJ01AB1003", R.id.tv_lock)
        // GJ01AB1003 is refused with a toast and no screen starts.
        waitForToast("Immobilize or Security port not attach")
        assertTrue(shadowOf(main).nextStartedActivity == null)
        // tap reuses the list already open on main.
        val lock = open(tap(main, "GJ05CD2004", R.id.tv_lock), ImmobilizeActivity::class.java)
        waitFor("the inactive status") { lock.findViewById<View>(R.id.tv_imb_inactive).visibility == View.VISIBLE }
        assertEquals("Vehicle is inactive", lock.text(R.id.tv_imb_inactive))
        // For an inactive vehicle the security panel is hidden too.
        assertEquals(View.GONE, lock.findViewById<View>(R.id.panelSEC).visibility)
    }
}
