/*
 * Drives the announcement screens through the app's own activities and checks both what they show
 * and the records the fleet server stored. Admin tests open the sent table from the drawer, fill
 * the new-announcement form by tapping its rows and answering the dialogs they open, save, then
 * call returnFrom so the table reloads. A form must come from newForm, which waits for its lists,
 * before any pick is made. announcements() reads the server's stored records back. The manager
 * test seeds received announcements on the server and reaches their list through the activity that
 * a notification intent opens.
 */
package welratec.flion

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welratec.flion.adapter.AnnouncementAdapter
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.ui.activity.AddAnnouncementActivityNew
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.AnnouncementsActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.fragments.AnnouncementOverViewFragment
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog
import java.io.File
import java.util.Calendar

/** The sent announcements, send and schedule one, read the received ones. */
class AnnouncementsTest : AppTest() {

    /** The text of a cell of the sent-announcement table. */
    private fun MainActivity.cell(row: Int, column: Int) = ((table().bodyList.row(row) as ViewGroup).getChildAt(column) as ViewGroup)

    /**
     * Looks the fragment up by tag on each call; the cast throws if no fragment carries that tag.
     */
    private fun MainActivity.table() =
        (supportFragmentManager.findFragmentByTag("AnnouncementTag") as AnnouncementOverViewFragment).binding.fixTableLayout

    private fun openSent(): MainActivity {
        val main = loginAs("admin", "admin123")
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        // If no row has screenId 2910, indexOfFirst gives -1 and row() fails on the missing view
        // holder.
        drawer.clickRow((drawer.adapter as DrawerAdapter).all.indexOfFirst { it.screenId == "2910" })
        return main
    }

    /**
     * Waits for exactly [count] rows, not at least, then reads the first child of column 1 in each
     * row; any other count times out.
     */
    private fun MainActivity.sent(count: Int): List<String> {
        waitFor("$count announcements") { table().bodyList.adapter!!.itemCount == count }
        return (0 until count).map { (cell(it, 1).getChildAt(0) as android.widget.TextView).text.toString() }
    }

    /**
     * Fires the item as a tap would; idling the looper runs what it posts, such as starting the
     * next activity.
     */
    private fun Activity.menu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Taps a row of the form and returns the dialog that it opens. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Dialog> open(row: com.welratec.report.detail.componentes.ReportDetailTextView): T {
        row.getValueTextView()!!.performClick()
        ShadowLooper.idleMainLooper()
        // The cast is unchecked, so a dialog of another kind fails only where the caller first
        // uses it as a T.
        return ShadowDialog.getLatestDialog() as T
    }

    /**
     * A name not in the list gives index -1 and fails in row().
     */
    private fun SingleSelectionDialog.choose(name: String) =
        binding.rvData.clickRow(adapter!!.all.indexOfFirst { it.spinnerText == name })

    private fun MultiSelectionDialog.choose(vararg names: String) {
        val rows = adapter!!.all
        // Rows are toggled rather than set. The row whose spinnerId is "0" is never toggled below;
        // it is tapped here only when it starts checked.
        if (rows[0].spinnerId == "0" && rows[0].isChecked) binding.rvData.clickRow(0)
        // `in` binds tighter than `!=`, so a row is tapped when its checked state differs from its
        // text being in [names]: with names A and B, a checked C is tapped off, an unchecked A is
        // tapped on and a checked B is left alone.
        rows.forEachIndexed { i, row -> if (row.spinnerId != "0" && row.isChecked != row.spinnerText in names) binding.rvData.clickRow(i) }
        binding.toolbar.toolbar.menu.performIdentifierAction(R.id.menu_apply, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Sets the date of the picker that [row] opens and presses its button. */
    private fun pickDate(row: com.welratec.report.detail.componentes.ReportDetailTextView, day: Calendar) {
        // The dialog's layout must hold exactly one DatePicker, and its last child is taken as the
        // confirming button.
        val layout = open<Dialog>(row).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<DatePicker>().single()
            .updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        (layout.getChildAt(layout.childCount - 1) as Button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * An empty list when the fleet has no announcements array yet.
     */
    private fun announcements() = server.fleet().getAsJsonArray("announcements")?.map { it.asJsonObject } ?: emptyList()

    /** The new-announcement form with its receiver lists loaded. */
    private fun newForm(main: MainActivity): AddAnnouncementActivityNew {
        main.menu(R.id.menu_add)
        val form = follow(main, AddAnnouncementActivityNew::class.java)
        // More than one admin row means the list has loaded; settle then keeps a later reply from
        // undoing the picks that follow.
        waitFor("the admins") { form.subLevelDialog!!.adapter!!.itemCount > 1 }
        settle() // the receiver kinds and drop-down lists load beside the admins
        return form
    }

    /** A new announcement by e-mail to the admin, with the given message and schedule picked. */
    private fun scheduledForm(main: MainActivity, message: String, schedule: String): AddAnnouncementActivityNew {
        // Both scheduling tests start here; the schedule is picked after the message.
        val form = newForm(main)
        open<SingleSelectionDialog>(form.binding.rdTvAnnouncementFor).choose("Admin")
        open<MultiSelectionDialog>(form.binding.rdTvAdmin).choose("Fleet Admin")
        form.binding.rdChkVia.setCheckBoxStatus(0, true) // email
        form.binding.rdEtMessage.setValueText(message)
        open<SingleSelectionDialog>(form.binding.rdTvSchedule).choose(schedule)
        return form
    }

    @Test
    fun sendToTwoCompaniesWithPictureAfterEmptyMessage() {
        val main = openSent()
        main.sent(0)
        val form = newForm(main)
        open<SingleSelectionDialog>(form.binding.rdTvAnnouncementFor).choose("Company")
        open<MultiSelectionDialog>(form.binding.rdTvAdmin).choose("Fleet Admin")
        open<MultiSelectionDialog>(form.binding.rdTvReseller).choose("North Resale")
        open<MultiSelectionDialog>(form.binding.rdTvCompany).choose("Acme Logistics", "Blue River Transport")
        form.binding.rdChkVia.setCheckBoxStatus(1, true) // notification
        // Saving without a message is refused with a toast, and the form stays open.
        form.menu(R.id.menu_save)
        waitForToast(app.getString(R.string.please_enter_valid_message))

        // A picture from the gallery, compressed before it is sent.
        val picture = File(app.cacheDir, "yard.png")
        // Robolectric runs on the JVM, so java.awt and ImageIO write the 40 by 30 PNG into the
        // app's cache directory.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture)
        val choice = open<androidx.appcompat.app.AlertDialog>(form.binding.rdTvAttachment)
        // Position 1 of the attachment choices starts the gallery pick that is checked below.
        choice.listView.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // A pasted reserved character is dropped wherever it stands, and only it.
        form.binding.rdEtMessage.setValueText("Depots & yards close")
        // Only the ampersand goes; the spaces on both sides stay, leaving two in a row.
        assertEquals("Depots  yards close", form.binding.rdEtMessage.valueText)
        form.binding.rdEtMessage.setValueText("Depots close at 18:00 today")
        form.menu(R.id.menu_save)
        main.returnFrom(form)
        assertEquals(listOf("Depots close at 18:00 today"), main.sent(1))
        with(announcements().single()) {
            assertEquals("notification", get("announcement_via").asString)
            // The admin, the reseller and both companies, in the order they were picked.
            assertEquals(listOf("Fleet Admin", "North Resale", "Acme Logistics", "Blue River Transport"),
                getAsJsonArray("receiver_names").map { it.asString })
            assertEquals(listOf(1, 2, 3), getAsJsonArray("recipients").map { it.asInt })
            assertTrue(has("attachment"))
        }
    }

    @Test
    fun weeklyScheduleNeedsItsDayInRangeThenIsRescheduled() {
        val main = openSent()
        val form = scheduledForm(main, "Weekly tyre check", app.getString(R.string.weekly))
        // A Monday 7 to 13 days ahead: from a Wednesday, one week on and then five more days gives
        // the Monday 12 days ahead.
        val monday = Calendar.getInstance().apply {
            add(Calendar.DATE, 7)
            while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DATE, 1)
        }
        pickDate(form.binding.rdTvStartDate, monday)
        // A Tuesday end date, so the range holds only a Monday and a Tuesday.
        pickDate(form.binding.rdTvEndDate, (monday.clone() as Calendar).apply { add(Calendar.DATE, 1) })
        form.menu(R.id.menu_save) // the preset day, Sunday, falls outside Monday to Tuesday
        waitForToast(app.getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
        open<MultiSelectionDialog>(form.binding.rdTvScheduleDays).choose(app.getString(R.string.mo))
        form.menu(R.id.menu_save)
        main.returnFrom(form)
        main.sent(1)
        // The weekly pick is stored as schedule_type 3 and Monday as the days string "2".
        assertEquals(3, announcements().single()["schedule_type"].asInt)
        assertEquals("2", announcements().single()["days"].asString)

        // The edit icon of the row opens the schedule alone; a later end date is saved.
        main.cell(0, 6).getChildAt(1).performClick()
        val edit = follow(main, AddAnnouncementActivityNew::class.java)
        // The message field is hidden here, yet the saved message must come back unchanged.
        assertEquals(View.GONE, edit.binding.rdEtMessage.visibility)
        val later = (monday.clone() as Calendar).apply { add(Calendar.DATE, 8) }
        pickDate(edit.binding.rdTvEndDate, later)
        edit.menu(R.id.menu_save)
        main.returnFrom(edit)
        // end_date is epoch milliseconds; comparing the day of the year ignores the time the
        // picker sets.
        val end = Calendar.getInstance().apply { timeInMillis = announcements().single()["end_date"].asLong }
        assertEquals(later[Calendar.DAY_OF_YEAR], end[Calendar.DAY_OF_YEAR])
        assertEquals("Weekly tyre check", announcements().single()["message"].asString)
    }

    @Test
    fun monthlyScheduleTakesADayThatOnlyAMiddleMonthHolds() {
        val main = openSent()
        val form = scheduledForm(main, "Monthly fuel audit", app.getString(R.string.monthly))
        open<SingleSelectionDialog>(form.binding.rdTvScheduleDays).choose("15")
        // From the 20th of next month to the 10th of the month after the next: only the middle month holds a 15th.
        val start = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DATE, 20) }
        pickDate(form.binding.rdTvStartDate, start)
        pickDate(form.binding.rdTvEndDate, (start.clone() as Calendar).apply { add(Calendar.MONTH, 2); set(Calendar.DATE, 10) })
        form.menu(R.id.menu_save)
        main.returnFrom(form)
        // The monthly pick is stored as schedule_type 4.
        assertEquals(4, announcements().single()["schedule_type"].asInt)
    }

    /** An announcement the test makes for the manager (user 2), sent [minutesAgo] before now. */
    private fun received(id: Int, message: String, minutesAgo: Int, readBy: List<Int> = emptyList()) {
        if (!server.fleet().has("announcements")) server.fleet().add("announcements", JsonArray())
        // A negative [minutesAgo] lies in the future: -600 gives now plus ten hours.
        val at = System.currentTimeMillis() - minutesAgo * 60_000L
        server.fleet().getAsJsonArray("announcements").add(JsonObject().apply {
            // schedule_type is 1 for a future time and 0 otherwise; created, start and end all
            // share one time.
            addProperty("announcement_id", id); addProperty("message", message); addProperty("schedule_type", if (minutesAgo < 0) 1 else 0)
            addProperty("created", at); addProperty("start_date", at); addProperty("end_date", at)
            add("recipients", JsonArray().apply { add(2) }); add("readBy", JsonArray().apply { readBy.forEach { add(it) } })
        })
    }

    @Test
    fun tappedAnnouncementPushOpensReceivedOnesAndReadingMarksThem() {
        received(1, "Yard closed on Sunday", 120, readBy = listOf(2))
        received(2, "New fuel cards", 5)
        received(3, "Next week's plan", -600) // scheduled for later: not yet delivered
        loginAs("manager", "manager123")
        // The intent that the announcement push's notification opens.
        val alerts = org.robolectric.Robolectric.buildActivity(AlertActivity::class.java,
            Intent(app, AlertActivity::class.java).putExtra("isAnnouncementFromNotification", true)).setup().get()
        val list = follow(alerts, AnnouncementsActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rvAnnouncement)
        val adapter = rows.adapter as AnnouncementAdapter
        // Two rows, not three: the announcement timed in the future is left out.
        waitFor("the delivered announcements") { adapter.itemCount == 2 }
        // Newest first, each with its read mark as seeded.
        assertEquals(listOf("New fuel cards" to false, "Yard closed on Sunday" to true), adapter.all.map { it.message to it.isRead })
        rows.clickRow(0)
        waitFor("the read mark") { adapter.all[0].isRead }
        // announcements()[1] is announcement 2, whose readBy now holds only user 2.
        assertEquals(listOf(2), announcements()[1].getAsJsonArray("readBy").map { it.asInt })

        // Pulling down shows the list again, with what came since, each once.
        received(4, "Gate code changed", 1)
        // The refresh listener is private, so it is read from the field mListener by reflection
        // and called as a pull-down would call it.
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed list") { adapter.itemCount == 3 }
        // The exact list shows the new one on top and each of the earlier two once.
        assertEquals(listOf("Gate code changed", "New fuel cards", "Yard closed on Sunday"), adapter.all.map { it.message })
    }
}
