/*
 * Tests the GPS device overview, the add-device form and the edit-device form through the UI. Each
 * test opens the overview from the drawer with `devices`, follows the activity that a button
 * starts, fills the form and saves. It then checks the toasts, and the devices, vehicles,
 * companies and users that the save wrote into `server.fleet()`. Spinners are driven with `pick`,
 * `setSelection` or `tapInDialog`. These reach the app's listeners only because `realSpinners`
 * switches on Robolectric's real spinner selection before each test, and `shadowSpinners` switches
 * it off afterwards. Data that the form reads, such as resellers, themes or user rights, is added
 * to the fleet before the form opens.
 */
package welratec.flion

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.adapter.GpsDeviceOverviewAdapter
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.ui.activity.AddDeviceActivity
import welratec.flion.ui.activity.EditGpsDevice
import welratec.flion.ui.activity.MainActivity
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.flion.widget.SearchableSpinner

/** The device overview and its project filter, add a device, edit a device. */
class DevicesTest : AppTest() {
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // a pick reaches the listener as on a device
    }

    @After
    fun shadowSpinners() {
        // The setting is a JVM-wide system property; clearing it stops it from reaching test
        // classes that run later in the same process.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** The device overview as the drawer opens it, once it shows [count] devices. */
    private fun devices(count: Int, user: String = "admin", password: String = "admin123"): Pair<MainActivity, RecyclerView> {
        // Defaults to the admin login; the company-admin test passes the manager's credentials
        // instead.
        val main = loginAs(user, password)
        // Drawer entry "2065" opens the device overview; it matches the `screen_id` 2065 that the
        // rights edit in `companyAdminAddsADeviceToItsOwnCompany` grants.
        main.onRecyclerViewItemClick("2065")
        // The list loads asynchronously, so the test waits for the exact count rather than for any
        // rows.
        waitFor("$count devices") { main.findViewById<RecyclerView>(R.id.expandable_list_view)?.adapter?.itemCount == count }
        return main to main.findViewById(R.id.expandable_list_view)
    }

    /**
     * Returns the device element held in the fleet itself, so it reflects saves made through the
     * forms; `first` throws if no device has that id.
     */
    private fun device(id: Int): JsonObject =
        server.fleet().getAsJsonArray("devices").map { it.asJsonObject }.first { it["id"].asInt == id }

    /** Picks [name] in the spinner's search dialog, as a user's tap does. */
    private fun Spinner.tapInDialog(name: String) {
        // Lets pending loads finish first, so the dialog lists the spinner's current items.
        settle()
        // A synthetic down and up at (0,0) make the spinner handle a tap, which opens its search
        // dialog; `setSelection` would skip that dialog.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        ShadowLooper.idleMainLooper()
        // The SearchableSpinner's `dialog` member holds a dialog whose Dialog contains the rows.
        val rows = (this as SearchableSpinner).dialog.dialog!!.findViewById<RecyclerView>(R.id.rvSpinner)
        // `indexOfFirst` gives -1 when no row has that name, and `clickRow` then receives -1.
        rows.clickRow((rows.adapter as BaseRecyclerAdapter<*, *>).all.indexOfFirst { (it as AddDeviceSpinnerItem).name == name })
    }

    @Test
    fun overviewListsDevicesAndKeepsTheChosenProject() {
        val (main, list) = devices(2)
        assertEquals(listOf("GJ01AB1001", "GJ05CD2004"), (list.adapter as GpsDeviceOverviewAdapter).all.map { it.vehicleNo })
        assertEquals("2026-01-10 00:00:00", (list.adapter as GpsDeviceOverviewAdapter).all[0].expireDate)
        // The status dot: green for the active device, red for the other.
        assertEquals(listOf(R.drawable.green_dot, R.drawable.red_dot), (0..1).map {
            // `createdFromResId` gives the drawable resource that the image was set from, which
            // identifies the dot's colour.
            shadowOf(list.row(it).findViewById<ImageView>(R.id.img_status).drawable).createdFromResId
        })
        val projects = main.findViewById<RecyclerView>(R.id.rvProjectFilter)
        waitFor("the two projects") { projects.adapter!!.itemCount == 2 }
        // Checking the second project's radio button saves its id "48" in `helper.projectId`, and
        // the list loads again for that project.
        projects.row(1).findViewById<android.widget.CompoundButton>(R.id.rb).isChecked = true
        assertEquals("48", helper.projectId)
        waitFor("the list again") { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun addDeviceWithNewCompanyBranchAndLogin() {
        // Added before the form opens, so the reseller spinner lists a second reseller that has
        // its own theme.
        server.fleet().getAsJsonArray("resellers").add(JsonObject().apply { addProperty("id", 2); addProperty("name", "South Resale") })
        server.fleet().getAsJsonArray("themes").add(JsonObject().apply { addProperty("id", 3); addProperty("resellerId", 2); addProperty("name", "South green") })
        val (main, _) = devices(2)
        main.click(R.id.fab_add_device)
        val form = follow(main, AddDeviceActivity::class.java)
        with(form.binding) {
            spReseller.pick("North Resale")
            spCompany.pick("Acme Logistics")
            spBranch.tapInDialog("Acme Depot")
            spCompany.pick("Blue River Transport") // its logins, not those of the other company's branch
            // The login spinner has switched companies once it lists "blocked", one of Blue
            // River's logins.
            waitFor("Blue River's login") { (spUser.adapter as AddDeviceSpinnerAdapter).arrayList.any { it.name == "blocked" } }
            spBranch.tapInDialog("Blue River Yard") // the dialog lists this company's branches alone
            assertEquals("Blue River Yard", (spBranch.selectedItem as AddDeviceSpinnerItem).name)
            spTheme.pick("North blue")
            spReseller.pick("South Resale") // its themes, from the first
            spProjectClasification.pick("Personal tracking")
            // Picking "add new" for company and for branch makes the form take their names from
            // the text fields filled next.
            spCompany.pick(app.getString(R.string.add_new))
            edCompany.setText("Harbour Movers")
            spBranch.pick(app.getString(R.string.add_new))
            edBranch.setText("Pier 4")
            edVehicleNumber.setText("GJ06EF3006"); edVehicleName.setText("Crane truck")
            spVehicleModel.pick("Truck")
            edSimNumber.setText("+10000000306"); edImeiNumber.setText("860000000000306")
            spDeviceModel.pick("TK103")
            // The model's ports open in the sheet: IGNITION goes to DIN2.
            val ports = bottomSheetAddDevice.rvPortAllocation
            // The TK103 model offers three ports.
            waitFor("the model's ports") { ports.adapter!!.itemCount == 3 }
            val ignition = ports.row(0)
            ignition.findViewById<CheckBox>(R.id.ch_property_name).isChecked = true
            // Position 2 of the port spinner is DIN2, as the comment above says; idling lets the
            // selection listener run.
            ignition.findViewById<Spinner>(R.id.sp_port).setSelection(2)
            ShadowLooper.idleMainLooper()
            // Confirming the sheet puts the number of allocated ports in the button text, "(1)"
            // here.
            form.click(R.id.img_select_port)
            assertEquals(app.getString(R.string.port_specification) + "(1)", btnPortAllocation.text.toString())
            // With the licence box checked, saving without an expiry date is refused with the
            // toast below.
            chVehicleLicence.isChecked = true
            form.click(R.id.btn_save)
            waitForToast(app.getString(R.string.select_expire_date))
            form.click(R.id.ed_expire_date)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months start at 0, so (2027, 0, 31) is 31 January, which is stored as
                // "2027-01-31 00:00:00".
                updateDate(2027, 0, 31)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            ShadowLooper.idleMainLooper()
            // These fields create a login for the new vehicle; the checks below find it by the
            // username "crane".
            edLoginId.setText("crane"); edPassword.setText("crane123")
        }
        form.click(R.id.btn_save)
        waitForToast(app.getString(R.string.success))

        // The device created by this save has id 3 in the fleet.
        val device = device(3)
        assertEquals("2027-01-31 00:00:00", device["expiryDate"].asString)
        // The stored theme is the one selected after the reseller changed, and the project is 48.
        assertEquals(listOf((form.binding.spTheme.selectedItem as AddDeviceSpinnerItem).id, 48),
            listOf(device["themeId"].asInt, device["projectId"].asInt))
        // The IGNITION port saved on DIN2 has `portId` 2.
        assertEquals(2, device.getAsJsonArray("ports")[0].asJsonObject["portId"].asInt)
        val vehicle = server.fleet().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it["id"] == device["vehicleId"] }
        val company = server.fleet().getAsJsonArray("companies").map { it.asJsonObject }.first { it["name"].asString == "Harbour Movers" }
        // The vehicle points at the company that the save created from the typed name.
        assertEquals(company["id"], vehicle["companyId"])
        val login = server.fleet().getAsJsonArray("users").map { it.asJsonObject }.first { it["username"].asString == "crane" }
        // The new login is given only the new vehicle.
        assertEquals(listOf(vehicle["id"].asInt), login.getAsJsonArray("vehicleIds").map { it.asInt })
    }

    @Test
    fun companyAdminAddsADeviceToItsOwnCompany() {
        // `users[1]` is the manager account; its "language" is set to "en".
        val manager = server.fleet().getAsJsonArray("users")[1].asJsonObject.apply { addProperty("language", "en") }
        // Grants view and add/delete rights on screen 2065, the overview, so the manager can open
        // it and reach the add button.
        manager.getAsJsonArray("screenRights").map { it.asJsonObject }.first { it["screen_id"].asInt == 2065 }
            .apply { addProperty("is_view", true); addProperty("is_add_delete", true) }
        // The manager's overview lists one device, against two for admin.
        val (main, list) = devices(1, "manager", "manager123")
        main.click(R.id.fab_add_device)
        val form = follow(main, AddDeviceActivity::class.java)
        with(form.binding) {
            spBranch.pick("Acme Harbour")
            // For this user the reseller and company panels stay hidden, and the branch is picked
            // directly.
            assertEquals(listOf(View.GONE, View.GONE), listOf(panelReseller.visibility, panelCompany.visibility))
            edVehicleNumber.setText("GJ01GH4007"); edVehicleName.setText("Harbour van")
            spVehicleModel.pick("Truck")
            edSimNumber.setText("+10000000407"); edImeiNumber.setText("860000000000407")
            spDeviceModel.pick("TK103")
            val ports = bottomSheetAddDevice.rvPortAllocation
            waitFor("the model's ports") { ports.adapter!!.itemCount == 3 }
            ports.row(0).findViewById<CheckBox>(R.id.ch_property_name).isChecked = true
            ports.row(0).findViewById<Spinner>(R.id.sp_port).setSelection(2)
            ShadowLooper.idleMainLooper()
            form.click(R.id.img_select_port)
            spDeviceModel.pick("GT06") // a model without ports: the first model's port is not sent with it
        }
        settle() // its (empty) port list has come
        form.click(R.id.btn_save)
        waitForToast(app.getString(R.string.success))
        // Passes the form's result back to MainActivity as if the form had finished, which makes
        // the overview load again.
        shadowOf(main).receiveResult(form.intent, shadowOf(form).resultCode, null)
        waitFor("the new device in the overview") { list.adapter!!.itemCount == 2 }
        val vehicle = server.fleet().getAsJsonArray("vehicles").map { it.asJsonObject }.first { it["number"].asString == "GJ01GH4007" }
        // The vehicle takes the manager's company 1 and the picked branch, stored as branch 2.
        assertEquals(listOf(1, 2), listOf(vehicle["companyId"].asInt, vehicle["branchId"].asInt))
        val device = server.fleet().getAsJsonArray("devices").map { it.asJsonObject }.first { it["vehicleId"] == vehicle["id"] }
        // Only the ports of the last model picked are saved, and GT06 has none.
        assertEquals(0, device.getAsJsonArray("ports").size())
    }

    @Test
    fun editDeviceChangesPortAndTimeZoneAndRefusesATakenImei() {
        val (main, list) = devices(2)
        list.row(0).findViewById<View>(R.id.fab_edit).performClick()
        val form = follow(main, EditGpsDevice::class.java)
        with(form.binding) {
            // The saved time zone is preselected, at spinner position 1.
            waitFor("the saved time zone") { spTimeZone.selectedItemPosition == 1 }
            val ports = bottomSheetEditGps.rvPortAllocation
            waitFor("the model's ports") { ports.adapter!!.itemCount == 3 }
            assertEquals(1, ports.row(0).findViewById<Spinner>(R.id.sp_port).selectedItemPosition) // DIN1, as saved
            ports.row(1).findViewById<CheckBox>(R.id.ch_property_name).isChecked = true // AC goes to DIN2
            ports.row(1).findViewById<Spinner>(R.id.sp_port).setSelection(2)
            ShadowLooper.idleMainLooper()
            // Position 2 is saved as `timeZone` 2.
            spTimeZone.setSelection(2)
            edImeiNumber.setText("860000000000104") // the other device's
        }
        form.click(R.id.btn_save)
        // The server refuses the duplicate IMEI and the form stays open, so the same form is saved
        // again below with a free number.
        waitForToast("IMEI number already exists")
        form.binding.edImeiNumber.setText("860000000000199")
        form.click(R.id.btn_save)
        waitForToast(app.getString(R.string.device_data_updated_successfully))
        val device = device(1)
        assertEquals(2, device["timeZone"].asInt)
        // Property 11 keeps port 1, as saved before, and property 12 (AC) gets port 2 from this
        // edit.
        assertEquals(listOf(11 to 1, 12 to 2), device.getAsJsonArray("ports").map { it.asJsonObject.let { p -> p["propertyId"].asInt to p["portId"].asInt } })
    }
}
