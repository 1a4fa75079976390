package welratec.flion

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.ui.activity.AddAlertActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.fragments.AddAlertOverViewFragment
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog

/** The alert-rule overview and its filter, add, edit and delete a rule. */
class AlertRulesTest : AppTest() {

    private fun openRules(): MainActivity {
        val main = loginAs("admin", "admin123")
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        drawer.clickRow((drawer.adapter as DrawerAdapter).all.indexOfFirst { it.screenId == "1213" })
        return main
    }

    private fun MainActivity.overview() = supportFragmentManager.findFragmentByTag("AddAlertTag") as AddAlertOverViewFragment

    private fun MainActivity.names(count: Int): List<String> {
        waitFor("$count rules") { overview().adapter.filterData.size == count }
        return overview().adapter.filterData.map { it.alertName }
    }

    private fun Activity.menu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    private fun SingleSelectionDialog.choose(name: String) {
        waitFor("'$name' in the list") { adapter!!.all.any { it.spinnerText == name } }
        show()
        binding.rvData.clickRow(adapter!!.all.indexOfFirst { it.spinnerText == name })
    }

    /** Checks just the rows called [names] and applies, as a user does. */
    private fun MultiSelectionDialog.choose(vararg names: String) {
        show()
        val rows = adapter!!.all
        if (rows[0].spinnerId == "0" && rows[0].isChecked) binding.rvData.clickRow(0)
        rows.forEachIndexed { i, row -> if (row.spinnerId != "0" && row.isChecked != row.spinnerText in names) binding.rvData.clickRow(i) }
        binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        ShadowLooper.idleMainLooper()
    }

    private fun rules() = server.fleet().getAsJsonArray("alertRules")?.map { it.asJsonObject } ?: emptyList()

    /** A rule the test makes, as a save of the form leaves it. */
    private fun rule(id: Int, name: String, company: Int, type: Int, vehicles: String) {
        if (!server.fleet().has("alertRules")) server.fleet().add("alertRules", com.google.gson.JsonArray())
        server.fleet().getAsJsonArray("alertRules").add(JsonObject().apply {
            addProperty("id", id); addProperty("SpecificationName", name); addProperty("CompanyId", "$company")
            addProperty("BranchId", "0"); addProperty("AlarmCategoryId", "$type"); addProperty("VehicleId", vehicles)
            addProperty("AlertAction", "NOTIFICATION"); addProperty("notification_userId", "0")
        })
    }

    /** The add form once its loads have chained through to the users. */
    private fun addForm(main: MainActivity): AddAlertActivity {
        main.menu(R.id.menu_add)
        val form = follow(main, AddAlertActivity::class.java)
        waitFor("the form's lists") { form.userDialog!!.adapter!!.itemCount > 1 }
        return form
    }

    private fun AddAlertActivity.save() {
        menu(R.id.menu_save)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun addRuleForTwoVehiclesAndGeofencesAfterMissingEmail() {
        server.fleet().getAsJsonArray("geofences").add(JsonObject().apply {
            addProperty("geofenceId", 4); addProperty("companyId", 1); addProperty("geoname", "North gate")
        })
        val main = openRules()
        main.names(0)
        val form = addForm(main)
        assertEquals("Acme Logistics", form.binding.rdTvCompany.getValueText())
        form.save()
        waitForToast(app.getString(R.string.please_enter_alert_name))
        form.binding.rdEtAlertName.setValueText("Depot fence")
        form.alertTypeDialog!!.choose("Enter in geofence")
        form.binding.panelEnterInGeofence.rdTvEnterInGeofence.getValueTextView()!!.performClick()
        waitFor("the company's geofences") { form.startGeofenceDialog!!.adapter!!.itemCount == 4 }
        form.startGeofenceDialog!!.choose("Acme Depot yard", "Harbour gate")
        form.objectDialog!!.choose("GJ01AB1001", "GJ01AB1002")
        form.notificationSoundDialog!!.choose("Siren")
        assertTrue(form.menuHelpVideo.isVisible)
        form.binding.rdChkAction.setCheckBoxStatus(1, true)
        form.save()
        waitForToast(app.getString(R.string.please_enter_email))
        form.binding.rdTvEmail.getValueTextView()!!.performClick()
        ShadowLooper.idleMainLooper()
        val emails = ShadowDialog.getLatestDialog() as welratec.flion.widget.dialog.AddDataDialog
        listOf("ops@acme.test", "night@acme.test").forEach {
            emails.binding.searchDataDialog.setQuery(it, false)
            emails.binding.btnAdd.performClick()
        }
        emails.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        form.save()
        main.returnFrom(form)
        assertEquals(listOf("Depot fence"), main.names(1))
        with(rules().single()) {
            assertEquals("21", get("AlarmCategoryId").asString)
            assertEquals("101,102", get("VehicleId").asString)
            assertEquals("1,2", get("GeofenceDataId").asString)
            assertEquals("EMAIL", get("AlertAction").asString)
            assertEquals("ops@acme.test,night@acme.test", get("Email").asString)
            assertEquals("2", get("notification_sound_id").asString)
        }
    }

    @Test
    fun duplicateIsRefusedPoiRuleSavedThenEditAndDelete() {
        rule(1, "Speed 80", 1, 1, "101")
        rule(2, "Long stay", 1, 16, "0")
        server.fleet().getAsJsonArray("pois").add(JsonObject().apply {
            addProperty("id", 4); addProperty("companyId", 1); addProperty("typeId", 2); addProperty("name", "Dock office")
        })
        val main = openRules()
        assertEquals(listOf("Speed 80", "Long stay"), main.names(2))

        // A second overspeed rule on a vehicle that the first watches is refused.
        val add = addForm(main)
        add.binding.rdEtAlertName.setValueText("Speed again")
        add.alertTypeDialog!!.choose("Overspeed")
        add.objectDialog!!.choose("GJ01AB1001", "GJ01AB1003")
        add.save()
        waitForToast("A Overspeed alert already exists for vehicle GJ01AB1001 (Speed 80)")
        assertEquals(2, rules().size)
        // As a rule for reaching a customer it is saved; the POI type narrows the POIs offered.
        add.alertTypeDialog!!.choose("Reached POI")
        waitFor("the POIs") { add.alPOIData.size == 3 && add.alPOIType.size == 2 }
        add.binding.panelDeportFromPoi.rdTvPOIType.getValueTextView()!!.performClick()
        (ShadowDialog.getLatestDialog() as SingleSelectionDialog).choose("Customer")
        add.binding.panelDeportFromPoi.rdTvAddPoi.getValueTextView()!!.performClick()
        val pois = ShadowDialog.getLatestDialog() as MultiSelectionDialog
        assertEquals(listOf("All", "Harbour client", "Dock office"), pois.adapter!!.all.map { it.spinnerText })
        pois.choose("Harbour client")
        add.save()
        main.returnFrom(add)
        assertEquals(listOf("Speed 80", "Long stay", "Speed again"), main.names(3))
        assertEquals("2", rules()[2]["AddressBookId"].asString)

        main.overview().binding.fixTableLayout.bodyList.clickRow(0)
        val edit = follow(main, AddAlertActivity::class.java)
        waitFor("the rule's vehicles") { edit.binding.rdTvObject.getValueText() == "GJ01AB1001" }
        assertEquals("Overspeed", edit.binding.rdTvAlertType.getValueText())
        edit.binding.rdEtAlertName.setValueText("Speed 90")
        edit.binding.panelOverSpeed.rdEtSpeedLimit.setValueText("90")
        edit.save()
        main.returnFrom(edit)
        assertEquals(listOf("Speed 90", "Long stay", "Speed again"), main.names(3))
        assertEquals("90", rules()[0]["LimitValue"].asString)

        main.overview().binding.fixTableLayout.bodyList.clickRow(1)
        val delete = follow(main, AddAlertActivity::class.java)
        waitFor("the rule") { delete.binding.rdTvAlertType.getValueText() == "Overstay" }
        delete.menu(R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.returnFrom(delete)
        assertEquals(listOf("Speed 90", "Speed again"), main.names(2))
    }

    @Test
    fun filterByTypeAndCompanyAndEmptyTypeIsRefused() {
        rule(1, "Speed 80", 1, 1, "101")
        rule(2, "Long stay", 1, 16, "0")
        rule(3, "River speed", 2, 1, "104")
        val main = openRules()
        main.names(3)
        val filter = main.overview().filterDialog
        waitFor("the alert types") { filter.itemCount == 5 }
        main.menu(R.id.menu_filter)
        val types = filter.binding.recyclerFilterAlert
        types.clickRow(0) // "All" off: no type left
        filter.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        waitForToast(app.getString(R.string.please_select_alert_type))
        types.clickRow(1) // Overspeed
        filter.binding.rbCompanyAlert.isChecked = true
        ShadowLooper.idleMainLooper()
        val companies = filter.binding.recyclerFilterAlert
        companies.clickRow(0) // "All" off
        companies.clickRow((companies.adapter as welratec.flion.adapter.FilterCompanyAdapterNew).all.indexOfFirst { it.name == "Blue River Transport" })
        filter.binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        assertEquals(listOf("River speed"), main.names(1))
        assertTrue(!filter.isShowing)
        // Opened again, and back on the type tab after another, the filter lists each type once.
        repeat(2) {
            main.menu(R.id.menu_filter)
            filter.binding.rbCompanyAlert.isChecked = true
            filter.binding.rbType.isChecked = true
            ShadowLooper.idleMainLooper()
            assertEquals(5, filter.binding.recyclerFilterAlert.adapter!!.itemCount)
            filter.onBackPressed()
        }
    }
}
