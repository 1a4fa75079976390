package welratec.flion.ui.activity

import android.util.Log
import android.view.View
import com.welratec.report.detail.componentes.ReportDetailTextView
import java.util.Calendar
import java.util.Date
import welratec.flion.R
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.DateUtility
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog

class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    companion object

    private var fromCal = Calendar.getInstance()
    private var toCal = Calendar.getInstance()

    private lateinit var addUserDataDialog: MultiSelectionDialog

    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog

    private var scheduleId = "0"
    private var scheduleDayId = "1"
    private lateinit var saveItems: SaveAnnouncementItem
    private var mMode = 0

    /**
     * Requires saveItems and all dialogs to be initialised first, as they are lateinit. Switches
     * the screen to update mode and hides the fields this mode does not edit.
     */
    private fun setEditModeData(item: AnnouncementOverViewItem) {
        hideVisibility(binding.rdTvAnnouncementFor)
        hideVisibility(binding.rdTvSubLevel)
        hideVisibility(binding.rdRbPriority)
        hideVisibility(binding.rdChkVia)
        hideVisibility(binding.rdEtMessage)
        hideVisibility(binding.rdTvAttachment)
        binding.rdTvSchedule.setReadOnlyMode(true)
        binding.rdEtMessage.setValueText("")
        mMode = Constants.UPDATE
        saveItems.announcementId = item.announcementId
        scheduleId = item.scheduleType.toString()
        scheduleDayId = item.days

        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleDialog.addData(getSchedule(),scheduleId)
        binding.rdTvSchedule.setValueText(scheduleDialog.name())
        // Schedule "3" shows a week-day picker and "4" a day-of-month picker. For both,
        // scheduleDayId carries the chosen day value or values.
        if (scheduleId=="3")
        {
            binding.rdTvScheduleDays.visibility = View.VISIBLE
            weekDaysDialog.addData(getWeekType(),scheduleDayId)
            weekDaysDialog.adapter?.setSaveData(scheduleDayId)
            binding.rdTvScheduleDays.setValueText(weekDaysDialog.name)
            binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_week))
        }else if (scheduleId=="4")
        {
            binding.rdTvScheduleDays.visibility = View.VISIBLE
            monthDialog.addData(getMonthType(),scheduleDayId)
            binding.rdTvScheduleDays.setValueText(monthDialog.name())
            binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_month))
        }
        // Start and end are cut to midnight so the pickers and the validation checks work on whole
        // days.
        val startCal: Calendar = Calendar.getInstance()
        startCal.setTimeInMillis(item.startDate)
        startCal.set(Calendar.HOUR_OF_DAY, 0)
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MINUTE, 0)

        val endCal: Calendar = Calendar.getInstance()
        endCal.setTimeInMillis(item.endDate)
        endCal.set(Calendar.HOUR_OF_DAY, 0)
        endCal.set(Calendar.MINUTE, 0)
        endCal.set(Calendar.SECOND, 0)

        // End of today, so every earlier time today counts as already passed.
        val currentDate: Calendar = Calendar.getInstance()
        currentDate.set(Calendar.HOUR_OF_DAY, 23)
        currentDate.set(Calendar.MINUTE, 59)
        currentDate.set(Calendar.SECOND, 59)

        // fromCal and toCal keep these midnight values. checkWeeklyValidation and checkValidMonth
        // read them later.
        fromCal.timeInMillis = startCal.timeInMillis
        toCal.timeInMillis = endCal.timeInMillis

        startDatePicker.setDefaultDate(fromCal, fromCal)
        endDatePicker.setDefaultDate(toCal, toCal)

        binding.rdTvStartDate.visibility = View.VISIBLE

        // Schedule "1" uses one date only, so the end date is hidden and the start is labelled as
        // the date.
        if (scheduleId != "1") {
            Log.e("TAG", "setEditModeData: not fix")
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
        } else {
            Log.e("TAG", "setEditModeData: fix")
            binding.rdTvStartDate.setLabelText(getString(R.string.date))
            binding.rdTvEndDate.visibility = View.GONE
        }
        // Dates that already lie before the end of today can no longer be edited
        binding.rdTvStartDate.setReadOnlyMode(currentDate.timeInMillis > item.startDate)

        binding.rdTvEndDate.setReadOnlyMode(currentDate.timeInMillis > item.endDate)

        binding.rdTvStartDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, startCal.time))
        binding.rdTvEndDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, endCal.time))

    }

    private fun hideVisibility(view: View) {
        view.visibility = View.GONE
    }


    private fun hideVisibilityAndResetText(view: ReportDetailTextView) {
        view.visibility = View.GONE
        view.setValueText("")
        view.valueTextView?.hint = getString(R.string.select)
    }

    /**
     * An empty id clears the value and shows the "select" hint instead.
     */
    private fun setTextOrHint(checkId: String, view: ReportDetailTextView) {
        if (checkId != "") {
            view.setValueText(addUserDataDialog.name)
        } else {
            view.setValueText("")
            view.valueTextView?.hint = getString(R.string.select)
        }
    }

    // True when every selected week day occurs between the start and end dates
    private fun checkWeeklyValidation(): Boolean
    {
        val myList =  HashSet<Int>()
        val start = Calendar.getInstance()
        start.timeInMillis = fromCal.timeInMillis
        val end = Calendar.getInstance()
        end.timeInMillis = toCal.timeInMillis
        // Calendar.DAY_OF_WEEK runs 1 to 7. A range of seven or more days collects all of them.
        // For example, Monday to Wednesday gives {2, 3, 4}: "2,4" passes and "6" fails.
        while (start.before(end) ) {
            myList.add(start.get(Calendar.DAY_OF_WEEK))
            start.add(Calendar.DATE, 1)
        }
        // The loop stops once it reaches end, so end is added here. This also covers start equal
        // to end, where the loop never runs.
        myList.add(end.get(Calendar.DAY_OF_WEEK))

        var isValid = true
        val days = scheduleDayId.split(",")
        if (days.isNotEmpty())
        {
            days.forEach {
                // Each comma-separated entry must parse as an Int.
                if (!myList.contains(it.toInt())) {
                    isValid = false
                }
            }
        }

        return isValid
    }


    private fun getCurrentDate(date:Date) : Long
    {
        // Builds "day-MM-yyyy" from scheduleDayId and the month and year of date. For example, day
        // "15" gives the millis of the 15th of that month.
        return DateUtility.getFormattedDateMillis("${scheduleDayId}-${DateUtility.getFormatDate("MM-yyyy", date.time)}")
    }
    private fun checkValidMonth(selectDay : Long) : Boolean
    {
        // Both bounds are inclusive.
        return selectDay <= toCal.time.time && selectDay >= fromCal.time.time
    }

    override fun onCancelClick() {
    }

    override fun onDialogDismiss() {
    }
}
