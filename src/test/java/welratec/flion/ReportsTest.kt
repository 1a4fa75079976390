/*
 * Tests the trip, stoppage, travel and distance reports and the alert log against the stub fleet
 * server. position() appends device positions to a vehicle's data before login, and
 * openDrawerItem() opens a report by its drawer screen id. pick() sets a date range through the
 * SlideDateTimePicker dialog. Each report is first given a range it must refuse, then a valid one;
 * the test waits for the summary rows and follows a row into its detail screen and, for trips and
 * stops, into the map.
 */
package welratec.flion

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.AlertAdapter
import welratec.flion.adapter.DistanceDetailAdapter
import welratec.flion.adapter.DistanceSummaryAdapter
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.adapter.StopDetailAdapter
import welratec.flion.adapter.StopReportAdapter
import welratec.flion.adapter.TravelDetailAdapter
import welratec.flion.adapter.TravelSummaryAdapter
import welratec.flion.adapter.TripDetailAdapter
import welratec.flion.adapter.TripSummaryAdapter
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.report.distancesummary.DistanceDetailActivity
import welratec.flion.ui.activity.report.stoppage.StopDetail
import welratec.flion.ui.activity.report.stoppage.StoppageMap
import welratec.flion.ui.activity.report.travel.TravelDetail
import welratec.flion.ui.activity.report.trip.TripDetail
import welratec.flion.ui.activity.report.trip.TripDetailMapActivity
import java.time.LocalDate

/** Trips, stoppages, travel, distance, the alert log; the seed's day is 01-05-2024. */
class ReportsTest : AppTest() {

    /** A position of a vehicle, as its device would have sent it. */
    private fun position(vehicleId: Int, time: String, lat: Double, lon: Double, speed: Int, ignition: Boolean) {
        // first() throws if the seed has no vehicle with this id.
        val vehicle = server.fleet().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it["id"].asInt == vehicleId }
        // Appends to the vehicle's "positions" array, which the seed must already contain.
        vehicle.getAsJsonArray("positions").add(JsonObject().apply {
            addProperty("time", time); addProperty("lat", lat); addProperty("lon", lon)
            addProperty("speed", speed); addProperty("angle", 0); addProperty("ignition", ignition)
        })
    }

    private fun MainActivity.openDrawerItem(screenId: String): MainActivity {
        val drawer = findViewById<RecyclerView>(R.id.rv_drawer)
        // Clicks the drawer row whose entry has this screen id, then idles the looper so that the
        // screen it opens is in place.
        drawer.clickRow((drawer.adapter as DrawerAdapter).all.indexOfFirst { it.screenId == screenId })
        ShadowLooper.idleMainLooper()
        return this
    }

    private fun MainActivity.fragment(tag: String): Fragment = supportFragmentManager.findFragmentByTag(tag)!!

    /**
     * Builds the row view from the adapter and fires the list's item-click handling as a tap
     * would.
     */
    private fun ListView.clickItem(position: Int) =
        performItemClick(adapter.getView(position, null, this), position, position.toLong())

    /**
     * Depth-first search that returns this view if it is of the type, else the first match among
     * its children in order, or null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** Sets a date and time ("dd-MM-yyyy HH:mm") in the picker that [button] opens, and presses OK. */
    private fun pick(fragments: FragmentManager, button: View, at: String) {
        // Idling after the click lets the picker dialog fragment show before it is looked up by
        // tag.
        button.performClick()
        ShadowLooper.idleMainLooper()
        val root = (fragments.findFragmentByTag("SlideDateTimePicker") as DialogFragment).dialog!!.window!!.decorView
        // Splits "dd-MM-yyyy" into day, month and year; for example, "01-05-2024" gives d = 1, m =
        // 5, y = 2024.
        val (d, m, y) = at.substring(0, 10).split("-").map { it.toInt() }
        // DatePicker months start at 0, so May is passed as 4.
        root.find(DatePicker::class.java)!!.updateDate(y, m - 1, d)
        // Characters 11–12 are the hour and 14–15 the minute; "01-05-2024 23:59" sets 23:59.
        root.find(TimePicker::class.java)!!.apply { hour = at.substring(11, 13).toInt(); minute = at.substring(14, 16).toInt() }
        root.findViewById<View>(R.id.okButton).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tripSummaryThenDetailThenMap() {
        // After its morning run vehicle 101 waits at 23.041,72.5905 for 40 minutes and drives on: two trips.
        position(101, "2024-05-01 09:00:00", 23.041, 72.5905, 0, true)
        position(101, "2024-05-01 09:15:00", 23.055, 72.600, 38, true)
        // "1374" is the trip summary's screen id.
        val main = loginAs("admin", "admin123").openDrawerItem("1374")
        val report = main.fragment("TripSummaryTag")
        val view = report.requireView()
        pick(report.childFragmentManager, view.findViewById(R.id.btn_from_date), "01-05-2024 00:00")
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "09-05-2024 00:00")
        view.findViewById<View>(R.id.btn_apply).performClick()
        // 1 May to 9 May is longer than seven days, so the report refuses it.
        waitForToast(app.getString(R.string.date_difference_not_allow_more_then_seven_day))
        // A range inside the single seeded day.
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "01-05-2024 23:59")
        view.findViewById<View>(R.id.btn_apply).performClick()

        val rows = view.findViewById<RecyclerView>(R.id.rvStopReport)
        val summary = rows.adapter as TripSummaryAdapter
        waitFor("the two vehicles that drove") { summary.itemCount == 2 }
        // The added positions split 101's day into two trips; 102 drove once.
        assertEquals(listOf("GJ01AB1001" to "2", "GJ01AB1002" to "1"), summary.all.map { it.vehicleNo to it.totalTrips })
        rows.clickRow(0)

        val detail = follow(main, TripDetail::class.java)
        val trips = detail.findViewById<RecyclerView>(R.id.rv_report)
        waitFor("the trips of 101") { trips.adapter!!.itemCount == 2 }
        assertEquals(listOf("08:00", "09:00"), (trips.adapter as TripDetailAdapter).all.map { it.startTime })
        trips.clickRow(0)

        val map = follow(detail, TripDetailMapActivity::class.java)
        waitFor("the trip's path") { map.mGoogleMap?.polylines?.size == 1 }
        // The first trip's path is drawn as a single line through three points.
        assertEquals(3, map.mGoogleMap!!.polylines[0].points.size)
    }

    @Test
    fun stoppageSummaryNarrowedByCompanyBranchAndGroupThenStopOnMap() {
        // The ignition is off here, unlike in the trip test.
        position(101, "2024-05-01 09:00:00", 23.041, 72.5905, 0, false) // stands 40 minutes after its run
        val main = loginAs("admin", "admin123").openDrawerItem("1217")
        val report = main.fragment("StoppageSummaryTag")
        val view = report.requireView()
        pick(report.childFragmentManager, view.findViewById(R.id.btn_from_date), "01-05-2024 00:00")
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "30-04-2024 23:00")
        view.findViewById<View>(R.id.btn_apply).performClick()
        // An end date before the start date is refused.
        waitForToast(app.getString(R.string.to_date_must_be_grater_then_from_date))
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "01-05-2024 23:59")
        view.findViewById<View>(R.id.btn_apply).performClick()
        val rows = view.findViewById<RecyclerView>(R.id.rvStopReport)
        val summary = rows.adapter as StopReportAdapter
        waitFor("the three vehicles with positions") { summary.itemCount == 3 }

        shadowOf(main).clickMenuItem(R.id.menu_filter)
        val companies = view.findViewById<ListView>(R.id.lvCompany)
        // The company list is loaded when the filter opens; clickItem(1) below picks its second
        // entry.
        waitFor("the companies") { companies.adapter?.count == 3 }
        view.findViewById<View>(R.id.btnCompany).performClick()
        companies.clickItem(1) // Acme Logistics
        view.findViewById<View>(R.id.btn_branch).performClick()
        val branches = view.findViewById<ListView>(R.id.lv_branch)
        // Choosing a company loads its branches, and choosing a branch loads its groups below.
        waitFor("Acme's branches") { branches.adapter?.count == 3 }
        branches.clickItem(1) // Acme Depot
        view.findViewById<View>(R.id.btnGroup).performClick()
        val groups = view.findViewById<ListView>(R.id.lvGroup)
        waitFor("the depot's groups") { groups.adapter?.count == 2 }
        groups.clickItem(1) // Depot vans
        view.findViewById<View>(R.id.btnFilterApply).performClick()
        waitFor("the depot vans") { summary.itemCount == 2 }
        // Only 101 has the added stop; 102 is listed with none.
        assertEquals(listOf("GJ01AB1001" to "1", "GJ01AB1002" to "0"), summary.all.map { it.vehicle to it.totalstop })
        rows.clickRow(0)

        val detail = follow(main, StopDetail::class.java)
        val stops = detail.findViewById<RecyclerView>(R.id.lv_StopDetailList)
        waitFor("the stop of 101") { stops.adapter!!.itemCount == 1 }
        val stop = (stops.adapter as StopDetailAdapter).all[0]
        // Arrives at 08:20 and leaves at 09:00, so the stop lasts 00:40.
        assertEquals(listOf("08:20", "09:00", "00:40"), listOf(stop.arrivaltime, stop.departuretime, stop.duration))
        stops.clickRow(0)

        val map = follow(detail, StoppageMap::class.java)
        waitFor("the stop's marker") { map.mGoogleMap?.markers?.isNotEmpty() == true }
        // The marker sits at the latitude of the added position, within 1e-9.
        assertEquals(23.041, map.mGoogleMap!!.markers[0].position.latitude, 1e-9)
    }

    @Test
    fun travelSummaryThenDailyDetail() {
        val main = loginAs("admin", "admin123").openDrawerItem("1228")
        val report = main.fragment("TravelSummaryTag")
        val view = report.requireView()
        pick(report.childFragmentManager, view.findViewById(R.id.btn_from_date), "01-05-2024 00:00")
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "10-05-2024 00:00")
        view.findViewById<View>(R.id.btn_apply).performClick()
        // 1 May to 10 May exceeds seven days and is refused.
        waitForToast(app.getString(R.string.date_difference_not_allow_more_then_seven_day))
        pick(report.childFragmentManager, view.findViewById(R.id.btn_to_date), "02-05-2024 23:59")
        view.findViewById<View>(R.id.btn_apply).performClick()
        val rows = view.findViewById<RecyclerView>(R.id.rv_report)
        val summary = rows.adapter as TravelSummaryAdapter
        // The date check makes sure the rows belong to the applied range, not only that five are
        // present.
        waitFor("the summary of the range") { summary.itemCount == 5 && summary.all[0].date.startsWith("01-05-2024") }
        assertEquals("2.84", summary.all[0].runningdistance)
        rows.clickRow(0)

        val detail = follow(main, TravelDetail::class.java)
        val days = detail.findViewById<RecyclerView>(R.id.rv_report).adapter as TravelDetailAdapter
        waitFor("the two days") { days.itemCount == 2 }
        // One detail row per day of the two-day range; the second day has no distance.
        assertEquals(listOf("01-05-2024" to "2.84", "02-05-2024" to "0.00"), days.all.map { it.date to it.runningdistance })

        // The search finds a vehicle by its number as well as by its company.
        summary.filter.filter("GJ01AB1002")
        waitFor("the searched vehicle") { summary.itemCount == 1 }
    }

    @Test
    fun distanceSummaryForTodayAndYesterdayThenDetail() {
        // LocalDate's ISO form, yyyy-MM-dd, matches the date part of the position time format.
        val yesterday = LocalDate.now().minusDays(1).toString()
        position(101, "$yesterday 10:00:00", 23.0225, 72.5714, 0, true)
        // Two positions of 101 half an hour apart, both on the previous calendar day.
        position(101, "$yesterday 10:30:00", 23.0410, 72.5905, 40, true)
        val main = loginAs("admin", "admin123").openDrawerItem("1936")
        // Finds each tab's page by the tag "f" plus its index; null until that page has a view.
        fun rows(page: Int) = main.supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.rvReport)
        waitFor("today's distances") { rows(0)?.adapter?.itemCount == 5 }
        // Nothing was driven today, so the first row's distance is 0.00.
        assertEquals("0.00", (rows(0)!!.adapter as DistanceSummaryAdapter).all[0].runningdistance)
        settle() // the first page's own second load of today, whose late answer would replace yesterday's

        // Tab 1 is yesterday's page.
        main.fragment("DistanceSummaryTag").requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val list = rows(1)!!
        // Waits for the added drive to show before counting rows.
        waitFor("yesterday's distances") { (list.adapter as DistanceSummaryAdapter).all.any { it.runningdistance == "2.84" } }
        assertEquals(5, list.adapter!!.itemCount)
        list.clickRow(0)

        val detail = follow(main, DistanceDetailActivity::class.java)
        val days = detail.findViewById<RecyclerView>(R.id.rvDistanceDetail).adapter as DistanceDetailAdapter
        waitFor("yesterday's row") { days.itemCount == 1 }
        assertEquals("2.84", days.all[0].runningdistance)
    }

    @Test
    fun alertLogForRangeAndSearch() {
        // "1212" opens the alert log as its own activity.
        val main = loginAs("admin", "admin123").openDrawerItem("1212")
        val log = follow(main, AlertActivity::class.java)
        pick(log.supportFragmentManager, log.findViewById(R.id.btn_from_date), "01-05-2024 00:00")
        pick(log.supportFragmentManager, log.findViewById(R.id.btn_to_date), "09-05-2024 00:00")
        log.click(R.id.btn_apply)
        // This screen's refusal is checked against the literal text instead of a string resource.
        waitForToast("Date difference not allowed more than 7 day")
        pick(log.supportFragmentManager, log.findViewById(R.id.btn_to_date), "01-05-2024 23:59")
        log.click(R.id.btn_apply)
        val alerts = log.findViewById<RecyclerView>(R.id.rv_notification).adapter as AlertAdapter
        waitFor("the day's two alerts") { alerts.itemCount == 2 }
        // The day's two seeded alerts, in the order the log lists them.
        assertEquals(listOf("Overspeed", "Ignition Off"), alerts.all.map { it.alert })

        // A partial number is enough to match GJ01AB1002.
        log.findViewById<EditText>(R.id.ed_search).setText("1002")
        waitFor("the search") { alerts.itemCount == 1 }
        assertEquals("GJ01AB1002", alerts.all[0].vehicleno)
    }
}
