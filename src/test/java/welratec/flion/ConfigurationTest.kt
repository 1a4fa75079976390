/*
 * Exercises the configuration lists opened from the drawer by adding and editing resellers,
 * companies, branches and users, and checks both the forms' toasts and the records the fleet
 * server stored. Each test logs in, opens a drawer row by screenId and waits for the list's exact
 * row count. It then follows either the add form from the floating button or the edit form from a
 * row. Spinners are filled with pick, which waits for the entry and for the form's requests to
 * settle. Each save that adds a row is followed by returnFrom, so the list reloads.
 */
package welratec.flion

import android.os.Bundle
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.adapter.ConfigurationOverviewAdapter
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.fragments.dashboard.Dashboard
import welratec.flion.ui.fragments.configuration.BranchActivity
import welratec.flion.ui.fragments.configuration.CompanyActivity
import welratec.flion.ui.fragments.configuration.ResellerActivity
import welratec.flion.ui.fragments.configuration.UserActivity

/** The configuration lists, resellers, companies, branches, users. */
class ConfigurationTest : AppTest() {
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // a pick reaches the listener as on a device
    }

    /**
     * Cleared after each test, so the setting does not carry into other test classes in the
     * process.
     */
    @After
    fun shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /**
     * Returns the same activity so calls can chain; a screenId absent from the drawer gives index
     * -1 and fails in row().
     */
    private fun MainActivity.openDrawerItem(screenId: String): MainActivity {
        val drawer = findViewById<RecyclerView>(R.id.rv_drawer)
        drawer.clickRow((drawer.adapter as DrawerAdapter).all.indexOfFirst { it.screenId == screenId })
        ShadowLooper.idleMainLooper()
        return this
    }

    /**
     * Exactly [count] rows or a timeout; the list is returned so a row can be tapped.
     */
    private fun MainActivity.rows(count: Int): RecyclerView {
        val rows = findViewById<RecyclerView>(R.id.rvConfiguration)
        waitFor("$count rows") { rows.adapter!!.itemCount == count }
        return rows
    }

    /**
     * Read at once in adapter order; callers wait with rows() first.
     */
    private fun MainActivity.names() =
        (findViewById<RecyclerView>(R.id.rvConfiguration).adapter as ConfigurationOverviewAdapter).all.map { it.name }

    /**
     * The first record whose name matches, or null; records with no name never match.
     */
    private fun record(collection: String, name: String): JsonObject? =
        server.fleet().getAsJsonArray(collection).map { it.asJsonObject }.firstOrNull { it["name"]?.asString == name }

    @Test
    fun resellerListAddThenEdit() {
        val main = loginAs("admin", "admin123").openDrawerItem("1251")
        // One reseller at the start.
        main.rows(1)
        main.click(R.id.fab_add_config)
        val form = follow(main, ResellerActivity::class.java)
        // The empty form is refused with the name toast.
        form.click(R.id.btn_save)
        waitForToast("Please enter name.")
        with(form.binding) {
            edName.setText("South Resale"); edContactPerson.setText("Mia"); edHelpdeskTelephone.setText("+34900100200")
            edHelpdeskEmail.setText("help@south.test"); edMaxVehicle.setText("50"); edCity.setText("Madrid")
            spCountry.pick("Spain")
            spState.pick("Catalonia")
        }
        form.binding.edMaxVehicle.setText("99999999999") // past Int: refused, not a crash
        form.click(R.id.btn_save)
        waitForToast("Please enter valid max vehicle.")
        form.binding.edMaxVehicle.setText("50")
        form.click(R.id.btn_save)
        waitForToast("Reseller saved successfully")
        val saved = record("resellers", "South Resale")!!
        // The country and state picks are stored as ids 2 and 4; all four fields are compared as
        // strings.
        assertEquals(listOf("2", "4", "50", "help@south.test"),
            listOf("country_id", "state_id", "max_vehicle", "helpdesk_email").map { saved[it].asString })
        main.returnFrom(form)
        main.rows(2)
        // The new reseller follows the existing one.
        assertEquals(listOf("North Resale", "South Resale"), main.names())

        // The row opens the same form filled in; the edit keeps the id.
        main.findViewById<RecyclerView>(R.id.rvConfiguration).clickRow(1)
        val edit = follow(main, ResellerActivity::class.java)
        assertEquals("Mia", edit.binding.edContactPerson.text.toString())
        // The state is selected only once its list has loaded, so the test waits for id 4 instead
        // of reading it at once.
        waitFor("the stored state") { edit.binding.spState.selectedItem?.let { (it as welratec.flion.models.AddDeviceSpinnerItem).id } == 4 }
        edit.binding.edName.setText("South Resale Iberia")
        edit.click(R.id.btn_save)
        waitFor("the edit") { record("resellers", "South Resale Iberia") != null }
        // Still two records, with the same id: the save changed the reseller instead of adding
        // one.
        assertEquals(2, server.fleet().getAsJsonArray("resellers").size())
        assertEquals(saved["id"], record("resellers", "South Resale Iberia")!!["id"])
    }

    @Test
    fun companyAddNeedsAValidTelephone() {
        val main = loginAs("admin", "admin123").openDrawerItem("1106")
        main.rows(2)
        main.click(R.id.fab_add_config)
        val form = follow(main, CompanyActivity::class.java)
        with(form.binding) {
            spReseller.pick("North Resale")
            // The three-digit telephone is what the first save refuses.
            edName.setText("Coastal Freight"); edContactPerson.setText("Raj"); edHelpdeskTelephone.setText("123")
            edMaxVehicle.setText("20")
            spCountry.pick("India")
            spState.pick("Maharashtra")
        }
        form.click(R.id.btn_save)
        waitForToast("Please enter valid helpdesk telephone number.")
        form.binding.edHelpdeskTelephone.setText("+912200112233")
        form.click(R.id.btn_save)
        waitForToast("Company saved successfully")
        val company = record("companies", "Coastal Freight")!!
        // The reseller pick is stored as resellerId 1 and the state as state_id 2.
        assertEquals(listOf(1, 2), listOf(company["resellerId"].asInt, company["state_id"].asInt))
        main.returnFrom(form)
        assertEquals("Coastal Freight", main.rows(3).let { main.names().last() })
        // Recreated by the system, as after process death: the list's fragment is restored, then the
        // start screen opens.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) }
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(saved).get()
        // The recreated activity must end on Dashboard in the container, not on the restored list.
        waitFor("the start screen") { again.supportFragmentManager.findFragmentById(R.id.container) is Dashboard }
    }

    @Test
    fun managerEditsOwnBranchesButCannotAdd() {
        // Before login, the second branch gets country 1 and state 2, so its form has a stored
        // state to restore.
        server.fleet().getAsJsonArray("branches")[1].asJsonObject.apply { addProperty("country_id", 1); addProperty("state_id", 2) }
        val main = loginAs("manager", "manager123").openDrawerItem("1110")
        main.rows(2).clickRow(1) // only the branches of the manager's company
        assertEquals(listOf("Acme Depot", "Acme Harbour"), main.names())
        // The manager sees no add button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.fab_add_config).visibility)
        val form = follow(main, BranchActivity::class.java)
        assertEquals(View.VISIBLE, form.binding.panelSave.visibility) // modify right
        with(form.binding) {
            // Waits until the state list has loaded and position 1 is selected.
            waitFor("the stored state") { spState.adapter.count > 0 && spState.selectedItemPosition == 1 }
            edContactPerson.setText("Luis"); edMobileNumber.setText("+10000000999")
        }
        form.click(R.id.btn_save)
        waitForToast("Branch saved successfully")
        val branch = record("branches", "Acme Harbour")!!
        // Besides the new contact, the state_id set before login and the companyId come back
        // unchanged.
        assertEquals(listOf("Luis", "2", "1"), listOf(branch["contact_person"].asString, branch["state_id"].asString, branch["companyId"].asString))
    }

    @Test
    fun userAddedWithSpanishGetsItAtNextLogin() {
        // A second reseller with one company, so the company list can be seen to follow the
        // reseller.
        server.fleet().getAsJsonArray("resellers").add(JsonObject().apply { addProperty("id", 2); addProperty("name", "South Resale") })
        server.fleet().getAsJsonArray("companies").add(JsonObject().apply { addProperty("id", 3); addProperty("resellerId", 2); addProperty("name", "South Haulage") })
        val main = loginAs("admin", "admin123").openDrawerItem("1824")
        // Three users at the start.
        main.rows(3)
        main.click(R.id.fab_add_config)
        val form = follow(main, UserActivity::class.java)
        with(form.binding) {
            // The companies follow the reseller picked.
            spReseller.pick("South Resale")
            waitFor("the companies of South Resale") { (spCompany.adapter as AddDeviceSpinnerAdapter).arrayList.map { it.name } == listOf("South Haulage") }
            // Back to the first reseller, whose company and branches the rest of the form uses.
            spReseller.pick("North Resale")
            spCompany.pick("Acme Logistics")
            waitFor("the vehicles of the first branch") { spVehicle.selectedItemIds.size == 3 } // All, 101 and 102
            spBranch.pick("Acme Harbour")
            waitFor("the branch's vehicles") { spVehicle.selectedItemIds.size == 2 } // All and GJ01AB1003
            // The retyped password differs in its last character, which the first save refuses.
            edUserName.setText("dispatch"); edPassword.setText("disp123"); edRetypePassword.setText("disp124")
            spGroup.pick("Viewers")
            spLanguage.pick("Español")
            spTimezone.pick("Europe/Madrid (+01:00)")
        }
        form.click(R.id.btn_save)
        waitForToast("Retype password does not match with password.")
        form.binding.edRetypePassword.setText("disp123")
        form.click(R.id.btn_save)
        waitForToast("User saved successfully")
        val user = server.fleet().getAsJsonArray("users").map { it.asJsonObject }.first { it["username"].asString == "dispatch" }
        // The language is stored as "es", and branch, group and timezone as the ids 2, 3 and 2.
        assertEquals(listOf("es", "2", "3", "2"),
            listOf("language", "branchId", "userGroupId", "timezoneId").map { user[it].asString })
        main.returnFrom(form)
        main.rows(4)

        // The language is the account's: it applies when the user next logs in.
        helper.clearUserDetail()
        loginAs("dispatch", "disp123")
        assertEquals("es", helper.appLanguage)
        // The new user lacks the right to screen 1824, the drawer row this test opened.
        assertFalse(helper.screenRights.contains("1824"))
    }

    @Test
    fun userOfTheWholeCompanyIsEditedWithoutABranch() {
        val main = loginAs("admin", "admin123").openDrawerItem("1824")
        // indexOf gives -1 if no row is named manager, and clickRow then fails.
        main.rows(3).clickRow(main.names().indexOf("manager"))
        val form = follow(main, UserActivity::class.java)
        // Lets the edit form's requests finish before its fields are read.
        settle()
        with(form.binding) {
            // With no branch stored, the branch field shows the string for all.
            assertEquals(app.getString(R.string.all), tvBranch.text.toString())
            spTimezone.pick("Asia/Kolkata (+05:30)")
            edUserMobileNumber.setText("+919800000002")
        }
        form.click(R.id.btn_save)
        waitForToast("User saved successfully")
    }
}
