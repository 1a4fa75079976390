/*
 * Drives the dashboard and its vehicle list through MainActivity against the fleet JSON that
 * `server.fleet()` returns, which each test edits before the fetch it wants to affect. A test logs
 * in, waits for views or adapters to reach a state, then clicks and checks counts, adapter rows,
 * toasts or the intent of the next started activity. The vehicle list is opened from the drawer by
 * `vehicleList`. `tapRow` opens the vehicle sheet, `sheetButton` presses a button in it, and
 * `started` takes the resulting intent. Edits to a vehicle must come before the login, back press
 * or refresh that reads them, or the UI shows the old values.
 */
package welratec.flion

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.VehicleListAdapter
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.VehicleListItem
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.ImmobilizeActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.ui.fragments.dashboard.Dashboard
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity
import welratec.flion.widget.VehicleInfoDialog
import java.util.concurrent.TimeUnit

/** Dashboard counts, vehicles by status, call the driver, and the vehicle sheet. */
class DashboardTest : AppTest() {

    /**
     * Returns the element held in the fleet's "vehicles" array itself, so `addProperty` on the
     * result changes what the next request returns; `first` throws NoSuchElementException if no
     * vehicle has that id.
     */
    private fun vehicle(id: Int): JsonObject =
        server.fleet().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Reads only the text before the first newline, so a tile showing "5\nTotal" yields "5"; a
     * hidden tile yields "", which keeps `waitFor` from matching a tile that is not yet shown.
     */
    private fun MainActivity.count(id: Int): String =
        findViewById<TextView>(id).run { if (visibility == View.VISIBLE) text.toString().substringBefore('\n') else "" }

    private fun MainActivity.rows(): RecyclerView = findViewById(R.id.rv_list)

    /**
     * Reads the adapter's `all` list, so rows that are not laid out on screen are included.
     */
    private fun MainActivity.numbers(): List<String> =
        (rows().adapter as VehicleListAdapter).all.map { it.vehicleNumber }

    /** The vehicle list of all vehicles, as the drawer opens it. */
    private fun vehicleList(): MainActivity {
        val main = loginAs("admin", "admin123")
        // Drawer entry "1243" opens the list of all vehicles.
        main.onRecyclerViewItemClick("1243")
        // The list loads asynchronously; five rows means every vehicle in the fleet has arrived.
        waitFor("the vehicle rows") { main.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 5 }
        return main
    }

    /** Taps the row of [number], as a user does. */
    private fun MainActivity.tapRow(number: String) {
        // If the number is absent, `indexOf` gives -1, no view holder is found, and the `!!` below
        // throws.
        val i = numbers().indexOf(number)
        // A row has a view holder only once it is laid out, so the test scrolls to it and idles
        // the looper before looking it up.
        rows().scrollToPosition(i)
        ShadowLooper.idleMainLooper()
        rows().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Runs the work the click posts, such as showing the sheet, before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.sheetButton(id: Int) {
        // The sheet is looked up by the tag "TAG"; the cast throws if no fragment has that tag.
        val sheet = supportFragmentManager.findFragmentByTag("TAG") as VehicleInfoDialog
        // A shown dialog fragment has no view until it is created, so a click attempted too early
        // would find nothing.
        waitFor("the vehicle sheet") { sheet.view != null }
        sheet.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.started(): Intent {
        // `nextStartedActivity` removes the intent it returns, so successive calls see successive
        // starts and an intent is never checked twice.
        waitFor("a started activity") { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun tilesShowCountsAndOpenTheirListsAndReturnRefreshes() {
        // Set before login, so the first fetch already counts vehicles 101 and 102 as running.
        vehicle(102).addProperty("status", "RUNNING") // two running, none stopped
        val main = loginAs("admin", "admin123")
        waitFor("the counts") { main.count(R.id.tvRunning) == "2" }
        // The order is total, stop, idle, inactive, no data, then the alert count.
        assertEquals(listOf("5", "0", "1", "1", "1", "3"),
            listOf(R.id.tvTotal, R.id.tvStop, R.id.tvIdle, R.id.tvInactive, R.id.tvNoData, R.id.tvDasAlert).map { main.count(it) })
        // With a count of 0, the Stop tile shows a toast instead of opening a list.
        main.click(R.id.tvStop)
        waitForToast(app.getString(R.string.no_data_available))
        main.click(R.id.tvRunning)
        waitFor("the running vehicles") { main.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 2 }
        assertEquals(listOf("GJ01AB1001", "GJ01AB1002"), main.numbers().sorted())

        // Changed before going back, so the count of 3 below can only come from a new fetch made
        // on the return.
        vehicle(103).addProperty("status", "RUNNING")
        main.onBackPressed()
        waitFor("the counts again") { main.count(R.id.tvRunning) == "3" }
        main.click(R.id.imgAlert)
        assertEquals(AlertActivity::class.java.name, main.started().component!!.className)
        // `started()` consumed the first intent, so this assertion checks the start made by the
        // alert tile.
        main.click(R.id.tvDasAlert)
        assertEquals(AlertActivity::class.java.name, main.started().component!!.className)
    }

    @Test
    fun aSecondSwipeWithin15SecondsDoesNotRefetch() {
        val main = loginAs("admin", "admin123")
        waitFor("the counts") { main.count(R.id.tvRunning) == "1" }
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.container) as Dashboard
        vehicle(102).addProperty("status", "RUNNING")
        // The first refresh fetches again and shows the edit to vehicle 102.
        dashboard.onRefresh()
        waitFor("the new counts") { main.count(R.id.tvRunning) == "2" }
        vehicle(103).addProperty("status", "RUNNING")
        // A second refresh within the window. Vehicle 103 is now running on the server, so a count
        // of 3 would show that a fetch took place.
        dashboard.onRefresh()
        // One second of looper time is enough for a request to finish, so the count still reading
        // 2 means no fetch was made.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("2", main.count(R.id.tvRunning))
    }

    @Test
    fun statusButtonsSortAndSearchNarrowTheList() {
        val main = vehicleList()
        // The first press sorts by number in ascending order; the second press reverses the order,
        // putting the highest number first.
        main.click(R.id.tv_short)
        assertEquals(listOf("GJ01AB1001", "GJ01AB1002", "GJ01AB1003", "GJ05CD2004", "GJ05CD2005"), main.numbers())
        main.click(R.id.tv_short)
        assertEquals("GJ05CD2005", main.numbers().first())

        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.ed_search).actionView as SearchView
        // Lower-case "gj05" matches GJ05 numbers; with submit set to false, filtering follows each
        // text change.
        search.setQuery("gj05", false)
        waitFor("the search") { main.numbers() == listOf("GJ05CD2004", "GJ05CD2005") }
        search.setQuery("XX99", false)
        // A query that matches no vehicle shows the no-data view instead of rows.
        waitFor("the empty search") { main.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        search.setQuery("", false)
        ShadowLooper.idleMainLooper()

        // The filter button shows the status buttons that are clicked next.
        main.click(R.id.tv_filter)
        main.click(R.id.fab_idle)
        waitFor("the idle vehicles") { main.numbers() == listOf("GJ01AB1003") }
        main.click(R.id.fab_all)
        waitFor("all vehicles") { main.numbers().size == 5 }
        // After a status button the search finds by number again.
        main.click(R.id.fab_inactive)
        waitFor("the inactive vehicle") { main.numbers() == listOf("GJ05CD2004") }
        search.setQuery("gj05", false)
        waitFor("the search after a status") { main.numbers() == listOf("GJ05CD2004", "GJ05CD2005") }
    }

    @Test
    fun callDialsTheDriversNumberOrLetsTheUserPickOne() {
        val main = vehicleList()
        main.tapRow("GJ01AB1001") // its driver's second number is "--"
        main.sheetButton(R.id.tv_dialer)
        val dial = main.started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The `+` may be encoded as `%2B` in the URI, so it is decoded before the comparison.
        assertEquals("tel:+10000000101", dial.data.toString().replace("%2B", "+"))

        main.tapRow("GJ01AB1002") // the sheet stays open; this driver has two numbers
        main.sheetButton(R.id.tv_dialer)
        waitFor("the choice of numbers") { ShadowDialog.getLatestDialog() is AlertDialog }
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // Checks the second number in the choice list; the positive button then dials that number.
        choice.listView.setItemChecked(1, true)
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("tel:+10000000103", main.started().data.toString().replace("%2B", "+"))

        main.tapRow("GJ01AB1003") // no driver
        main.sheetButton(R.id.tv_dialer)
        // When the vehicle has no driver, pressing the dial button shows this toast and starts no
        // activity.
        waitForToast("No number found")
    }

    @Test
    fun sheetOpensLiveMapRouteAndLockOfThatVehicleAndNoDataRowsOpenNoSheet() {
        val main = vehicleList()
        main.tapRow("GJ01AB1002")
        main.sheetButton(R.id.tv_live_map)
        val live = main.started()
        assertEquals(SingleVehicleActivity::class.java.name, live.component!!.className)
        // The live map receives the tapped vehicle's LiveTrackingModel as a serializable extra.
        assertEquals(102, (live.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId)

        main.tapRow("GJ01AB1003")
        main.sheetButton(R.id.tv_route)
        val route = main.started()
        assertEquals(PlayBackActivity::class.java.name, route.component!!.className)
        // The route screen gets the vehicle id as an int extra; the default of 0 would fail the
        // check.
        assertEquals(103, route.getIntExtra("vehicleId", 0))
        main.tapRow("GJ01AB1003") // no lock port
        main.sheetButton(R.id.tv_lock)
        // Without a lock port, the lock button shows this toast instead of starting an activity.
        waitForToast("Immobilize or Security port not attach")

        main.tapRow("GJ01AB1001")
        main.sheetButton(R.id.tv_lock)
        val lock = main.started()
        assertEquals(ImmobilizeActivity::class.java.name, lock.component!!.className)
        // The lock screen receives the whole VehicleListItem, not just the id.
        assertEquals(101, (lock.getSerializableExtra("vehicleItem") as VehicleListItem).vehicleId)

        main.tapRow("GJ05CD2005")
        waitForToast(app.getString(R.string.no_data_available))
        // `takeIf { it.isAdded }` treats a sheet fragment that is still known but no longer added
        // as absent, so only a sheet opened by this tap would fail the check.
        assertNull(main.supportFragmentManager.findFragmentByTag("TAG")?.takeIf { it.isAdded })
    }
}
