/*
 * Tests the live map fragment and its toolbar actions through the running UI. `openLiveMap` logs
 * in, waits for the filter lists, and calls `showLiveMap`, which opens the map from the drawer and
 * stores the activity, the LiveTracking fragment and the GoogleMap in shared fields. Every test
 * opens the map before it uses those fields. Tests change the fleet JSON, call for a poll or press
 * menu items, fill the dialogs found by `dialog<T>()`, and then check markers, circles, polygons,
 * the camera, the title and `helper` settings. `Marker.field` reads a marker's icon fields by
 * reflection to tell resource icons from bitmaps.
 */
package welratec.flion

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.FilterTrackingVehicleAdapter
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.LiveTrackingModel
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.fragments.tracking.LiveTracking
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity
import welratec.flion.widget.FilterDialogLiveTracking
import welratec.flion.widget.MapSettingsDialog
import welratec.flion.widget.MultiSelectionDialog

/** Live map, its filter, search, geofences, map settings. */
@Config(qualifiers = "xxhdpi") // a phone's pixels, so that the map's 200 px padding leaves room
class LiveMapTest : AppTest() {
    /**
     * These three fields are set by `showLiveMap`; `live` and `map` are replaced each time the map
     * opens again.
     */
    private lateinit var main: MainActivity
    private lateinit var live: LiveTracking
    private lateinit var map: GoogleMap

    /** Logs in and opens the live map from the drawer once the filter's lists have come. */
    private fun openLiveMap() {
        main = loginAs("admin", "admin123")
        // The filter dialog draws on `alFilterData`, so the map is opened only once that list is
        // filled.
        waitFor("the filter data") { VTSApplication.instance.alFilterData.isNotEmpty() }
        showLiveMap()
    }

    /** Opens the live map from the drawer, a new one each time. */
    private fun showLiveMap() {
        // Drawer entry "005500" opens the live map.
        main.onRecyclerViewItemClick("005500")
        waitFor("the live map") {
            // A reopen must produce a new fragment, so one that is identical to the stored `live`
            // does not count; `isInitialized` guards the first open, when nothing is stored yet.
            main.supportFragmentManager.findFragmentById(R.id.container).let { it is LiveTracking && !(::live.isInitialized && it === live) }
        }
        live = main.supportFragmentManager.findFragmentById(R.id.container) as LiveTracking
        var found: GoogleMap? = null
        waitFor("the map view") {
            // The map sits two levels down: in the first child of LiveTracking, and then in that
            // child's first child, the SupportMapFragment.
            live.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() != null
        }
        (live.childFragmentManager.fragments[0].childFragmentManager.fragments[0] as SupportMapFragment)
            .getMapAsync { found = it }
        // `getMapAsync` delivers the map in a later callback, so the test waits for it.
        waitFor("the map") { found != null }
        map = found!!
    }

    private fun menu(id: Int) {
        // Runs the menu item's action as a tap on it would.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    private inline fun <reified T : Dialog> dialog(): T {
        // `reified` makes the `is T` check possible, and requiring `isShowing` keeps a dismissed
        // dialog of the same type from matching.
        waitFor("a ${T::class.java.simpleName}") { ShadowDialog.getLatestDialog().let { it is T && it.isShowing } }
        return ShadowDialog.getLatestDialog() as T
    }

    /**
     * Scrolls and idles so the row has a view holder, then idles again so the click's posted work
     * runs.
     */
    private fun RecyclerView.tap(i: Int) {
        scrollToPosition(i)
        ShadowLooper.idleMainLooper()
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs the toolbar's apply action; because this takes no lambda, `toolbar.apply()` calls it
     * rather than Kotlin's scope function.
     */
    private fun Toolbar.apply() = menu.performIdentifierAction(R.id.menu_apply, 0)

    /**
     * Reads the marker's private "icon" field, then the field called `name` on that icon; the
     * tests ask for "resourceId" and "bitmap".
     */
    private fun Marker.field(name: String): Any? =
        Marker::class.java.getDeclaredField("icon").apply { isAccessible = true }.get(this)
            .let { icon -> icon.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(icon) }

    private fun title() = main.supportActionBar!!.title.toString()

    /**
     * Adds deep copies of the first vehicle with only the id and number changed; n = 5 adds ids
     * 110 to 114, numbered GJ01XY110 to GJ01XY114, at the first vehicle's positions.
     */
    private fun addVehicles(n: Int) {
        val vehicles = server.fleet().getAsJsonArray("vehicles")
        repeat(n) { i ->
            val copy: JsonObject = vehicles[0].asJsonObject.deepCopy()
            copy.addProperty("id", 110 + i)
            copy.addProperty("number", "GJ01XY11$i")
            vehicles.add(copy)
        }
    }

    @Test
    fun liveMapShowsEachVehicleWithItsStatusIconTurnsItAsItMovesAndATapOpensIt() {
        // Clustering off, so each vehicle that reports gets a marker of its own.
        helper.isCluster = false
        openLiveMap()
        waitFor("the vehicles on the map") { map.markers.size == 4 } // 105 has never reported
        assertEquals(
            setOf(R.drawable.v_map_truck_running, R.drawable.v_map_car_stop, R.drawable.v_map_bus_idle,
                R.drawable.v_map_truck_inactive),
            map.markers.map { it.field("resourceId") }.toSet())
        // The title counts all five vehicles, even though only four have markers.
        assertEquals(app.getString(R.string.total) + " - 5", title())

        // the next poll: the truck has gone east, though its device reports heading 0
        val truck = server.fleet().getAsJsonArray("vehicles")[0].asJsonObject.getAsJsonArray("positions")
        // Appends a fix copied from the last one, moved to longitude 72.6105 and reporting angle
        // 0.
        truck.add(truck.last().asJsonObject.deepCopy().apply { addProperty("lon", 72.6105); addProperty("angle", 0) })
        // Calls the poll directly instead of waiting for its timer.
        live.getLiveTrackingData()
        waitFor("the truck moved") { map.markers.any { it.position.longitude == 72.6105 } }
        // A rotation of 90 degrees, within 1, shows that the heading comes from the movement and
        // not from the reported angle.
        assertEquals(90f, map.markers.first { it.position.longitude == 72.6105 }.rotation, 1f)

        val car = map.markers.first { it.position.latitude == 23.0150 }
        // Fires the map's marker click listener, which starts SingleVehicleActivity for the car,
        // vehicle 102.
        map.clickMarker(car)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SingleVehicleActivity::class.java.name, intent.component!!.className)
        assertEquals(102, (intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId)
    }

    @Test
    fun clusterAndLabelSwitchesRedrawTheMarkersAndAreKept() {
        addVehicles(5) // eight vehicles round one town, one in another
        openLiveMap()
        // With clustering on, the nine vehicles that report become two markers.
        waitFor("the clustered vehicles") { map.markers.size == 2 }
        menu(R.id.menu_more)
        val settings = dialog<MapSettingsDialog>()
        // Switching clustering off redraws one marker for each vehicle, four from the fleet plus
        // five copies, and saves the setting in `helper`.
        settings.findViewById<CompoundButton>(R.id.swShowCluster)!!.isChecked = false
        waitFor("one marker a vehicle") { map.markers.size == 9 }
        assertFalse(helper.isCluster)
        // A null bitmap means the marker uses a resource icon with no label.
        assertTrue(map.markers.all { it.field("bitmap") == null })
        settings.findViewById<CompoundButton>(R.id.swShowLabel)!!.isChecked = true
        // Labels turn every marker into a bitmap icon; the count stays at 9.
        waitFor("labelled markers") { map.markers.size == 9 && map.markers.all { it.field("bitmap") != null } }
        assertTrue(helper.isMarkerLabel)
    }

    @Test
    fun filterNarrowsTheMapByStatusAndCompanyAndRefusesAnEmptyChoice() {
        helper.isCluster = false
        openLiveMap()
        waitFor("the vehicles on the map") { map.markers.size == 4 }
        menu(R.id.menu_filter)
        var filter = dialog<FilterDialogLiveTracking>()
        // Row 1 of the status list is RUNNING.
        filter.binding.recyclerFilter.tap(1) // RUNNING
        filter.binding.rbVehicle.isChecked = true // the vehicle tab lists the running truck alone
        waitFor("the running truck's row") {
            (filter.binding.recyclerFilter.adapter as FilterTrackingVehicleAdapter).all.map { it.vehicleNo } ==
                listOf(app.getString(R.string.all), "GJ01AB1001")
        }
        // Applying the filter leaves only the running truck on the map.
        filter.binding.toolbar.toolbar.apply()
        waitFor("the running vehicle") { map.markers.size == 1 }
        // The title shows the status, the count it matches and the total, "1 / 5".
        assertEquals(app.getString(R.string.running) + " - 1 / 5", title())
        // Left and opened again, the map starts again at All, as its new filter does.
        showLiveMap()
        waitFor("all vehicles again") { title() == app.getString(R.string.total) + " - 5" && map.markers.size == 4 }

        menu(R.id.menu_filter)
        filter = dialog()
        // Row 0 returns the status choice to ALL before the company tab is used.
        filter.binding.recyclerFilter.tap(0) // ALL
        filter.binding.rbCompany.isChecked = true
        filter.binding.recyclerFilter.tap(filter.binding.recyclerFilter.adapter!!.itemCount - 1) // Blue River Transport
        // With Blue River deselected, the vehicle tab counts three vehicles.
        waitFor("the vehicle tab without it") { filter.binding.rbVehicle.text.endsWith("( 3 )") }
        filter.binding.toolbar.toolbar.apply()
        waitFor("the first company's vehicles") { map.markers.size == 3 }

        menu(R.id.menu_filter)
        filter.binding.rbCompany.isChecked = true
        filter.binding.recyclerFilter.tap(1) // the one company left, off
        filter.binding.toolbar.toolbar.apply()
        // Applying with no company selected is refused with a toast, and the map keeps its three
        // markers.
        waitForToast(app.getString(R.string.please_select_company))
        assertEquals(3, map.markers.size)
    }

    @Test
    fun searchOpensTheChosenVehicleAndAnUnknownNumberOffersNone() {
        openLiveMap()
        waitFor("the vehicles on the map") { map.markers.isNotEmpty() }
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        val field = search.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        // "9999" matches no vehicle number, so no suggestions are offered.
        field.setText("9999")
        ShadowLooper.idleMainLooper()
        assertEquals(0, field.adapter.count)
        // "1003" matches one vehicle, GJ01AB1003.
        field.setText("1003")
        waitFor("one suggestion") { field.adapter.count == 1 }
        // Calls the suggestion's listener directly; the ListView exists only to serve as the
        // parent argument.
        field.onItemClickListener.onItemClick(ListView(app), field, 0, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SingleVehicleActivity::class.java.name, intent.component!!.className)
        assertEquals(103, (intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId)
    }

    @Test
    fun geofencesChosenInMapSettingsAreDrawnAndHidden() {
        openLiveMap()
        menu(R.id.menu_more)
        dialog<MapSettingsDialog>().findViewById<View>(R.id.btnGeofence)!!.performClick()
        val choice = dialog<MultiSelectionDialog>()
        waitFor("the stored geofences") { choice.adapter!!.itemCount == 4 } // All and three
        // No geofence is drawn before one is chosen.
        assertTrue(map.circles.isEmpty() && map.polygons.isEmpty())
        // Row 0 is All, so applying draws every stored geofence: two circles and one polygon.
        choice.binding.rvData.tap(0)
        choice.binding.toolbar.toolbar.apply()
        waitFor("the geofences drawn") { map.circles.size == 2 && map.polygons.size == 1 }

        menu(R.id.menu_more)
        dialog<MapSettingsDialog>().findViewById<View>(R.id.btnGeofence)!!.performClick()
        choice.binding.rvData.tap(0) // none
        choice.binding.toolbar.toolbar.apply()
        waitFor("the geofences hidden") { map.circles.isEmpty() && map.polygons.isEmpty() }
    }

    @Test
    fun mapTypeIsSavedAndLocateMeAsksForThePermissionFirst() {
        openLiveMap()
        main.click(R.id.ivMapType)
        val types = dialog<AlertDialog>()
        // List index 1 gives MAP_TYPE_SATELLITE, and the saved `mapTypePosition` reads 2.
        types.listView.setItemChecked(1, true)
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        assertEquals(2, helper.mapTypePosition)

        main.click(R.id.ivLocateMe)
        // Without the location permission, the app shows this message and leaves my-location off.
        assertEquals(app.getString(R.string.you_must_enable_current_location_permission),
            dialog<AlertDialog>().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(map.isMyLocationEnabled)
        // Once the permission is granted, the same button turns my-location on.
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.click(R.id.ivLocateMe)
        ShadowLooper.idleMainLooper()
        assertTrue(map.isMyLocationEnabled)
    }

    @Test
    fun locateMeMovesTheCameraToTheDevicesLastFixOnceLocationIsOn() {
        // The permission and a last known fix are set before the map opens, with location itself
        // switched off.
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.1702; longitude = 72.8311; time = 1L })
        location.setLocationEnabled(false)
        openLiveMap()
        main.click(R.id.ivLocateMe)
        // Location is off: the system's settings open; the user switches it on there and comes back.
        waitFor("the location settings") { shadowOf(main).lastIntentSenderRequest != null }
        val settings = shadowOf(main).lastIntentSenderRequest
        // The settings request uses `Constants.GPS_ENABLED_REQUEST`, which is the code returned
        // through `onActivityResult`.
        assertEquals(Constants.GPS_ENABLED_REQUEST, settings.requestCode)
        location.setLocationEnabled(true)
        // Location is on before the result arrives, so even RESULT_CANCELED is followed by the
        // camera moving to the fix.
        shadowOf(main).callOnActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null)
        waitFor("the camera on the fix") { map.cameraPosition.target.let { it.latitude == 21.1702 && it.longitude == 72.8311 } }
        // The camera zooms to 15.6 on the fix.
        assertEquals(15.6f, map.cameraPosition.zoom, 0.01f)
    }
}
