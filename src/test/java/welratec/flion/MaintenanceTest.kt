/*
 * Exercises the maintenance overview and its detail form against the stub fleet server that
 * AppTest supplies. Each test first seeds records into the server's "maintenances" array with
 * maintenance(), then logs in and opens the overview through overview(), which also sets main.
 * After that, menu() and rows() drive the screen and poll it, and records() reads back what the
 * app's requests wrote. A form is opened with follow(), saved through its menu, and handed back to
 * main by returnResult(), which makes the overview reload until rows() sees the expected count.
 */
package welratec.flion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.extra.DateUtility
import welratec.flion.extra.VTSApplication
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.MaintenanceDetailActivity
import welratec.flion.ui.fragments.MaintenanceOverview
import welratec.flion.widget.dialog.FilterDialog
import java.util.Calendar

/** The maintenance overview and its filter, add, recover, edit and delete a maintenance. */
class MaintenanceTest : AppTest() {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * Read once per test instance so that seeded dates and expected dates share one clock; for
     * example, daysAgo = 3 gives now − 259,200,000.
     */
    private val now = System.currentTimeMillis()
    /**
     * Assigned only by overview(), so menu(), rows() and returnResult() must not run before it.
     */
    private lateinit var main: MainActivity

    /** A maintenance of the vehicle since [daysAgo] days, recovered [recoveredAgo] days ago (0: not yet). */
    private fun maintenance(vehicleId: Int, modeId: Int, daysAgo: Int, recoveredAgo: Int = 0) {
        // Takes the fleet's "maintenances" array, or creates one and attaches it to the fleet so
        // that later seeds and records() find the same array.
        val records = server.fleet().getAsJsonArray("maintenances") ?: JsonArray().also { server.fleet().add("maintenances", it) }
        records.add(JsonObject().apply {
            // The id is the array size before the add plus one, so seeds numbered in call order
            // get ids 1, 2, 3.
            addProperty("id", records.size() + 1); addProperty("vehicleId", vehicleId); addProperty("modeId", modeId)
            addProperty("maintenanceDate", now - daysAgo * day); addProperty("estimateDate", now)
            // A recoveredAgo of 0 stores a recoveryDate of 0, which the tests treat as still in
            // maintenance; recoveredAgo = 1 stores now − 86,400,000.
            addProperty("recoveryDate", if (recoveredAgo == 0) 0 else now - recoveredAgo * day); addProperty("remark", "")
        })
    }

    /**
     * Reads the server's array afresh on each call, so the assertions see what the app's requests
     * changed.
     */
    private fun records() = server.fleet().getAsJsonArray("maintenances").map { it.asJsonObject }

    /** The overview as the drawer opens it (once the filter's lists have come), when it shows [count] rows. */
    private fun overview(count: Int): MaintenanceOverview {
        main = loginAs("admin", "admin123")
        // The drawer item is clicked only after the application's htFilter holds three entries.
        waitFor("the filter's lists") { VTSApplication.instance.htFilter.size == 3 }
        // Passes the screen id straight to MainActivity's click handler instead of tapping a
        // drawer row.
        main.onRecyclerViewItemClick("001110")
        return rows(count)
    }

    private fun rows(count: Int): MaintenanceOverview {
        // Looks the fragment up by tag on every poll because it may not exist yet; "== true" turns
        // a missing fragment into false, and the count must match once the view exists.
        waitFor("$count rows") {
            (main.supportFragmentManager.findFragmentByTag("MaintenanceTag") as MaintenanceOverview?)
                ?.let { it.view != null && it.adapter.filterData.size == count } == true
        }
        // The cast cannot fail here, because waitFor returned only after this tag resolved.
        return main.supportFragmentManager.findFragmentByTag("MaintenanceTag") as MaintenanceOverview
    }

    private fun menu(id: Int) {
        // Runs the toolbar action as a tap would, then idles the main looper so that the dialogs
        // or activity starts it posts happen before the caller goes on.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes no lambda, so a call like toolbar.apply() resolves to this extension rather than
     * Kotlin's scope function, and presses the menu_apply item.
     */
    private fun Toolbar.apply() = menu.performIdentifierAction(R.id.menu_apply, 0)

    /** Saves the form; a saved one closes with RESULT_OK, which the overview gets back. */
    private fun MaintenanceDetailActivity.save(toast: String) {
        // The same wait serves both outcomes: a validation toast when the form refuses, and a
        // success toast when it saves.
        shadowOf(this).clickMenuItem(R.id.menu_save)
        waitForToast(toast)
    }

    private fun MaintenanceDetailActivity.returnResult() {
        // Delivers the form's own starting intent to main as a returned result; Robolectric
        // matches it to the request that started the form, so main's result handling runs and the
        // overview reloads.
        assertTrue(isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
    }

    @Test
    fun overviewListsTheMaintenancesAndTheFilterNarrowsThemByCompany() {
        // Vehicle 103 started mode 2 three days ago and is still in maintenance; vehicle 104
        // started mode 1 five days ago and was recovered one day ago.
        maintenance(103, 2, daysAgo = 3)
        maintenance(104, 1, daysAgo = 5, recoveredAgo = 1)
        val overview = overview(2)
        val rows = overview.adapter.filterData
        assertEquals(listOf("GJ01AB1003", "GJ05CD2004"), rows.map { it.vehicle })
        assertEquals(listOf("Repair", "Service"), rows.map { it.maintenanceType })
        // Only 103's record has a recoveryDate of 0.
        assertEquals(listOf(true, false), rows.map { it.isVehicleInMaintenance })
        // 104's row runs from five days ago to its recovery one day ago: 5 − 1 = 4 days.
        assertEquals("4 days", rows[1].timeTaken)

        menu(R.id.menu_filter)
        // The filter is the newest dialog, because menu() idled the looper after the tap.
        val filter = ShadowDialog.getLatestDialog() as FilterDialog
        filter.binding.recyclerFilter.clickRow(2) // Blue River Transport off
        filter.binding.toolbar.toolbar.apply()
        // One company is now unticked, so only one row is left.
        rows(1)
        assertEquals("Acme Harbour", overview.adapter.filterData[0].branch)

        // The same FilterDialog instance is opened again, so the filter variable still refers to
        // it.
        menu(R.id.menu_filter)
        // Switches the list to companies before unticking the remaining one.
        filter.binding.rbCompany.isChecked = true
        filter.binding.recyclerFilter.clickRow(1) // Acme Logistics off too: no company left
        filter.binding.toolbar.toolbar.apply()
        waitForToast(app.getString(R.string.please_select_company))
        // The refused filter leaves the single row untouched.
        assertEquals(1, overview.adapter.filterData.size)
    }

    @Test
    fun addPutsTheChosenVehiclesIntoMaintenanceAndRefusesNone() {
        // The only seed is recovered, so 104 is not in maintenance.
        maintenance(104, 1, daysAgo = 5, recoveredAgo = 1)
        overview(1)
        menu(R.id.menu_maintenance_add)
        val form = follow(main, MaintenanceDetailActivity::class.java)
        // Three entries: All, plus 101 and 102.
        waitFor("the depot's vehicles") { form.vehicleDialog.adapter!!.itemCount == 3 } // All, 101, 102
        waitFor("the first kind") { form.binding.rdTvMaintenanceType.getValueText() == "Service" }
        assertEquals("Acme Logistics", form.binding.rdTvCompany.getValueText())
        assertEquals("Acme Depot", form.binding.rdTvBranch.getValueText())

        form.binding.rdTvVehicle.valueTextView.performClick()
        // Row 0 is All; by the inline notes, the first click leaves no vehicle chosen and the
        // second one below picks every vehicle.
        form.vehicleDialog.binding.rvData.clickRow(0) // none chosen
        form.vehicleDialog.binding.toolbar.toolbar.apply()
        form.save(app.getString(R.string.select_object_name_validation))

        form.binding.rdTvVehicle.valueTextView.performClick()
        form.vehicleDialog.binding.rvData.clickRow(0) // all
        form.vehicleDialog.binding.toolbar.toolbar.apply()
        form.binding.rdEtRemark.setValueText("Brake check")
        form.save("Maintenance added")
        // Skips the seeded record; each chosen vehicle gets its own new record.
        val added = records().drop(1)
        assertEquals(listOf(101, 102), added.map { it["vehicleId"].asInt })
        // modeId 1 is the default "Service", and a recoveryDate of 0 puts both vehicles in
        // maintenance.
        assertTrue(added.all { it["modeId"].asInt == 1 && it["recoveryDate"].asLong == 0L && it["remark"].asString == "Brake check" })
        form.returnResult()
        // The one seeded row plus the two new ones.
        rows(3)

        // Another branch offers its own vehicles, and a record is added for one of them.
        menu(R.id.menu_maintenance_add)
        val harbour = follow(main, MaintenanceDetailActivity::class.java)
        waitFor("the first kind") { harbour.binding.rdTvMaintenanceType.getValueText() == "Service" }
        waitFor("the branches") { harbour.branchDialog!!.adapter!!.all.size == 2 }
        // Only All is offered this time, because 101 and 102 were just put in maintenance.
        waitFor("the depot's vehicles") { harbour.vehicleDialog.adapter!!.itemCount == 1 } // All: 101, 102 are in maintenance
        harbour.binding.rdTvBranch.valueTextView.performClick()
        harbour.branchDialog!!.binding.rvData.clickRow(1) // Acme Harbour
        // Choosing the other branch reloads the vehicle list with that branch's vehicles.
        waitFor("the harbour's vehicles") { harbour.vehicleDialog.adapter!!.all.map { it.spinnerText } == listOf("All", "GJ01AB1003") }
        // Saves without opening the vehicle dialog, so the branch's default choice is what gets
        // saved.
        shadowOf(harbour).clickMenuItem(R.id.menu_save)
        // Waits on the server's record count instead of a toast.
        waitFor("the harbour's record") { records().size == 4 }
        assertEquals(103, records().last()["vehicleId"].asInt)
    }

    @Test
    fun recoveryEndsTheChosenVehiclesMaintenanceOnThePickedDate() {
        // Two open maintenances, started five and three days ago.
        maintenance(101, 1, daysAgo = 5)
        maintenance(102, 2, daysAgo = 3)
        overview(2)
        menu(R.id.menu_recovery)
        val form = follow(main, MaintenanceDetailActivity::class.java)
        assertEquals(View.GONE, form.binding.layInMaintenance.visibility)
        // All, plus the two vehicles in maintenance.
        waitFor("the vehicles in maintenance") { form.vehicleDialog.adapter!!.itemCount == 3 }
        // The recovery date starts at the latest start among them, the least it may be.
        val latest = DateUtility.getFormatDate(helper.userDateFormat, java.util.Date(now - 3 * day))
        waitFor("the least recovery date") { form.binding.rdRecoveryDate.getValueText() == latest }

        form.binding.rdRecoveryDate.valueTextView.performClick()
        val picker = ShadowDialog.getLatestDialog() as Dialog
        val content = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Yesterday is two days after that least date, so the form accepts it.
        val yesterday = Calendar.getInstance().apply { timeInMillis = now - day }
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DatePicker>().single()
            .updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<Button>().last().performClick()
        form.save("Vehicle recovered")
        // Compares only the day of the year, because the time of day stored with the recovery date
        // is not checked.
        val recovered = records().map { Calendar.getInstance().apply { timeInMillis = it["recoveryDate"].asLong }[Calendar.DAY_OF_YEAR] }
        assertEquals(listOf(yesterday[Calendar.DAY_OF_YEAR], yesterday[Calendar.DAY_OF_YEAR]), recovered)
        form.returnResult()
        // rows(2) waits for two rows on each poll, and the outer wait repeats until the reload has
        // cleared both in-maintenance flags.
        waitFor("both out of maintenance") { rows(2).adapter.filterData.none { it.isVehicleInMaintenance } }
    }

    @Test
    fun editChangesTheKindAndRemarkAndDeleteRemovesTheRecord() {
        // Mode 2 shows as "Repair".
        maintenance(103, 2, daysAgo = 3)
        val overview = overview(1)
        // Tapping a body row opens the form for that record.
        overview.binding.fixTableLayout.bodyList.clickRow(0)
        var form = follow(main, MaintenanceDetailActivity::class.java)
        waitFor("the kinds") { form.maintenanceModeDialog!!.adapter!!.itemCount == 3 }
        assertEquals("Repair", form.binding.rdTvMaintenanceType.getValueText())
        form.binding.rdTvMaintenanceType.valueTextView.performClick()
        // Row 2 is "Tyres", which is stored as modeId 3 below.
        form.maintenanceModeDialog!!.binding.rvData.clickRow(2) // Tyres
        form.binding.rdEtRemark.setValueText("New tyres")
        form.save("Maintenance updated")
        // Index 0 is still the same record, so an edit changes the record in place rather than
        // adding one.
        assertEquals(3, records()[0]["modeId"].asInt)
        assertEquals("New tyres", records()[0]["remark"].asString)
        form.returnResult()
        waitFor("the changed row") { rows(1).adapter.filterData[0].maintenanceType == "Tyres" }

        overview.binding.fixTableLayout.bodyList.clickRow(0)
        form = follow(main, MaintenanceDetailActivity::class.java)
        shadowOf(form).clickMenuItem(R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForToast("Maintenance deleted")
        assertTrue(records().isEmpty())
        form.returnResult()
        rows(0)
    }
}
