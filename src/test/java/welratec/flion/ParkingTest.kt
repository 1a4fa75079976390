/*
 * Tests the parking-mode map screen and the parking-violation alarm against the stub fleet server.
 * parkingMode() logs in, opens the screen through its drawer id, and records the activity in
 * opened so that the @After method can end its TimerViewModel. Tests drive polling by posting 30
 * to mElapsedTime instead of waiting for the real timer. Rows are found by vehicle number, and
 * each row's swPark switch parks its vehicle through the server, whose "parking" array parked()
 * reads back.
 */
package welratec.flion

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import welratec.flion.extra.Constants
import welratec.flion.ui.parkingmode.ParkingMapActivity
import welratec.flion.ui.parkingmode.ParkingViolationActivity
import welratec.flion.viewmodel.TimerViewModel
import welratec.stub.FleetServer

/** Parking mode, the parking-violation alarm. */
class ParkingTest : AppTest() {
    /**
     * Holds every ParkingMapActivity these tests create, whether from the drawer or from an
     * intent, so that stopTimers can reach each one.
     */
    private val opened = ArrayList<ParkingMapActivity>()

    /** Stops the 30 s timers, which would outlive the test, as leaving the screen does. */
    @After
    fun stopTimers() = opened.forEach {
        // Detaches the activity's observers from the timer's LiveData before the view model store
        // is cleared.
        ViewModelProvider(it)[TimerViewModel::class.java].mElapsedTime.removeObservers(it)
        it.viewModelStore.clear()
    }

    /** Parking mode as the drawer opens it, once its list shows the four vehicles that have reported. */
    private fun parkingMode(): ParkingMapActivity {
        val main = loginAs("admin", "admin123")
        // The parking-mode screen id, passed straight to MainActivity's click handler.
        main.onRecyclerViewItemClick("008800")
        return follow(main, ParkingMapActivity::class.java).also { opened.add(it); waitForRows(it, 4) }
    }

    private fun waitForRows(parking: ParkingMapActivity, count: Int) =
        waitFor("$count vehicles") { parking.adapter?.itemCount == count }

    private fun ParkingMapActivity.row(number: String): View {
        // Maps a vehicle number to its adapter index; an unknown number yields −1, which is passed
        // to row() unchanged.
        return findViewById<RecyclerView>(R.id.rvObject).row(adapter!!.all.indexOfFirst { it.objectNumber == number })
    }

    private fun ParkingMapActivity.switch(number: String) = row(number).findViewById<SwitchCompat>(R.id.swPark)

    /**
     * Vehicle ids in the server's "parking" array, or an empty list when the array does not exist.
     */
    private fun parked() = server.fleet().getAsJsonArray("parking")?.map { it.asJsonObject["vehicleId"].asInt } ?: listOf()

    /** The parking push's intent, as NotificationUtils builds it. */
    private fun push(id: Int, number: String) = Intent(app, ParkingViolationActivity::class.java)
        .putExtra("parking_vehicle_id", id).putExtra("parking_vehicle_number", number)

    @Test
    fun parkingModeParksAStoppedVehicleAndTheNextPollRefreshesTheList() {
        val parking = parkingMode()
        // A stopped vehicle shows its switch.
        assertEquals(View.VISIBLE, parking.switch("GJ01AB1002").visibility) // stopped
        // A running vehicle's switch takes up space but stays hidden.
        assertEquals(View.INVISIBLE, parking.switch("GJ01AB1001").visibility) // running
        parking.switch("GJ01AB1002").isChecked = true
        // Both the server and the helper must record the park; the helper keeps ids as strings.
        waitFor("the vehicle parked and kept") { parked() == listOf(102) && helper.parkingObjectId == setOf("102") }

        // The bus stops; the next 30 s tick loads the list again and offers its switch.
        server.fleet().getAsJsonArray("vehicles")[2].asJsonObject.addProperty("status", "STOP")
        // A value of 30 stands in for a 30-second timer tick, which makes the screen load the list
        // again.
        ViewModelProvider(parking)[TimerViewModel::class.java].mElapsedTime.postValue(30)
        waitFor("the bus's switch") { parking.switch("GJ01AB1003").visibility == View.VISIBLE }
        // A vehicle that was already parked stays checked after the reload.
        assertTrue(parking.switch("GJ01AB1002").isChecked)
        // The reload replaces the four rows instead of adding to them.
        waitForRows(parking, 4)
    }

    @Test
    fun aFailedPollDoesNotStopTheNextOnes() {
        val parking = parkingMode()
        val ticks = ViewModelProvider(parking)[TimerViewModel::class.java].mElapsedTime
        // The port is kept so that the restarted server answers at the same address the app calls.
        val port = server.port()
        server.stop()
        // This tick fails, because no server is listening.
        ticks.postValue(30)
        waitForToast(app.getString(R.string.oops_something_wrong_server))
        // Replaces the shared server field, so later server() calls in the test reach the new
        // instance.
        server = FleetServer.start(port)
        server.fleet().getAsJsonArray("vehicles")[2].asJsonObject.addProperty("status", "STOP")
        // A later tick still loads the list, so the failure did not end polling.
        ticks.postValue(30)
        waitFor("the bus's switch") { parking.switch("GJ01AB1003").visibility == View.VISIBLE }
    }

    @Test
    fun violationBroadcastOffersTheMovedVehicleAndTheServerRefusesToParkItWhileMoving() {
        val parking = parkingMode()
        // An intent with no vehicle id adds nothing.
        app.sendBroadcast(Intent(Constants.PARKING_DATA)) // no vehicle: nothing is added
        app.sendBroadcast(Intent(Constants.PARKING_DATA).putExtra("parking_vehicle_id", 101))
        ShadowLooper.idleMainLooper()
        // 101 is running, yet its switch is offered because it was reported as a violation.
        waitFor("the moved vehicle's switch") { parking.switch("GJ01AB1001").visibility == View.VISIBLE }
        waitForRows(parking, 4)
        // The reported vehicle moves to the top of the list.
        assertEquals("GJ01AB1001", parking.adapter!!.all[0].objectNumber) // first, and blinking
        // Its bgBlink view is fully opaque, while an unreported vehicle's stays at 0.
        assertEquals(1f, parking.row("GJ01AB1001").findViewById<View>(R.id.bgBlink).alpha)
        assertEquals(0f, parking.row("GJ01AB1002").findViewById<View>(R.id.bgBlink).alpha)

        // The server refuses the park because 101 is moving, so parked() stays empty.
        parking.switch("GJ01AB1001").isChecked = true
        waitForToast("GJ01AB1001 is not stopped and cannot be parked")
        assertEquals(listOf<Int>(), parked())
    }

    @Test
    fun violationScreenListsEachVehicleOnceSoundsUntilSilencedAndShowsThemOnTheMap() {
        val players = ArrayList<MediaPlayer>()
        // An empty MediaInfo lets the shadow player accept any data source, and the create
        // listener collects each MediaPlayer the alarm makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        loginAs("admin", "admin123")
        val controller = Robolectric.buildActivity(ParkingViolationActivity::class.java, push(101, "GJ01AB1001")).setup()
        val alarm = controller.get()
        // New pushes reach the open alarm through newIntent; a repeated vehicle and a push with id
        // 0 do not add rows, so only 101 and 102 are listed.
        controller.newIntent(push(102, "GJ01AB1002"))
        controller.newIntent(push(102, "GJ01AB1002")) // the same vehicle again
        controller.newIntent(push(0, "")) // no vehicle
        val list = alarm.findViewById<RecyclerView>(R.id.rv_violation_object)
        assertEquals(2, list.adapter!!.itemCount)

        // The alarm loops until the sound box is cleared; the choice is kept for the next alarm.
        val sound = players.single()
        assertEquals(R.raw.voice_notification, shadowOf(sound).sourceResId)
        assertTrue(sound.isPlaying && sound.isLooping)
        alarm.click(R.id.chk_sound)
        // Clearing the box takes the player to the END state, and the false choice is saved.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).state)
        assertFalse(helper.getParkingSound())

        alarm.click(R.id.btn_view_on_map)
        assertTrue(alarm.isFinishing)
        val intent = shadowOf(alarm).nextStartedActivity
        // The map is given every listed vehicle id, in list order.
        assertArrayEquals(intArrayOf(101, 102), intent.getIntArrayExtra(Constants.VIOLATION_OBJECT_ID))
        // Builds the map from the alarm's intent and tracks it for cleanup.
        val parking = Robolectric.buildActivity(ParkingMapActivity::class.java, intent).setup().get().also { opened.add(it) }
        waitForRows(parking, 4)
        assertEquals(View.VISIBLE, parking.switch("GJ01AB1001").visibility)
        // 102 blinks too, as a vehicle the map was given.
        assertEquals(1f, parking.row("GJ01AB1002").findViewById<View>(R.id.bgBlink).alpha)

        val silent = Robolectric.buildActivity(ParkingViolationActivity::class.java, push(103, "GJ01AB1003")).setup().get()
        // The saved silent choice starts the next alarm with the box cleared, and no new player is
        // created.
        assertFalse(silent.findViewById<android.widget.CheckBox>(R.id.chk_sound).isChecked)
        assertEquals(1, players.size)
        silent.click(R.id.btn_exit)
        assertTrue(silent.isFinishing)
    }
}
