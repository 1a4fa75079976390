/*
 * Configures a two-tab From/To date-and-time picker and passes the chosen range to a
 * DateTimePickerClickIntegration callback. The constructor runs init(), which sets the labels, the
 * AM/PM mode and the default dates. It defaults From to the start of today and To to now. When the
 * user confirms, onDateSelected checks the range with isValidDate before calling onApplyClick. The
 * close, dismiss and display overrides keep isDisplay in step and forward cancel and dismiss
 * events to the callback.
 */
package welratec.flion.widget

import android.content.Context
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog
import java.util.Calendar
import java.util.Date
import welratec.flion.R
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility

/**
 * Both flags are constructor parameters, so init() reads their initial values. Changing
 * isRestrictMaxDateRange after construction does not change the builder's settings.
 */
class DateTimePickDialog(private val mContext: Context, var isFromSingleVehicle: Boolean = false, var isRestrictMaxDateRange: Boolean = true) :
    DoubleDateAndTimePickerDialog.Builder(mContext), DoubleDateAndTimePickerDialog.Listener {
    private var clickIntegration: DateTimePickerClickIntegration? = null
    /**
     * The day limit is 7 until setClickIntegration supplies another value.
     */
    private var iMaxDayValidation = 7
    /**
     * Set true only by display(). It is cleared on close, on dismiss, and when a selection is
     * passed on.
     */
    var isDisplay = false

    init {
        init()
    }

    private fun init() {

        // Midnight today, used only as the default From date and not as a lower bound.
        val minDate = Calendar.getInstance()
        minDate[Calendar.HOUR_OF_DAY] = 0
        minDate[Calendar.MINUTE] = 0
        minDate[Calendar.SECOND] = 0
        // Caps selectable dates at the moment of construction, so no future date can be picked.
        if (isRestrictMaxDateRange) maxDateRange(Calendar.getInstance().time)

        tab0Text(mContext.getString(R.string.from))
        tab1Text(mContext.getString(R.string.to))
        curved()
        doneButtonText(mContext.getString(R.string.apply))
        secondDateAfterFirst(true)
        minutesStep(1)
        // 24-hour display is used unless the stored user format equals "12", ignoring case.
        displayAmPm(SessionHelper.getInstance(mContext).userTimeFormat.equals("12", true))
        tab0Date(Date(minDate.timeInMillis))
        tab1Date(Date(Calendar.getInstance().timeInMillis))
        listener(this)
    }

    fun setDefaultDate(calFrom: Calendar?, calTo: Calendar?) {
        if (calFrom != null && calTo != null) {
            tab0Date(calFrom.time)
            tab1Date(calTo.time)
        }
    }

    override fun onDateSelected(dates: List<Date>) {
        // The single-tab path passes the dates on without running isValidDate.
        if (isSingleTab()) {
            if (clickIntegration != null) {
                isDisplay = false
                clickIntegration?.onApplyClick(Utility.toCalendar(dates[0]), Utility.toCalendar(dates[1]))
            }
        } else {

            val calFrom = Utility.toCalendar(dates[0])
            val calTo = Utility.toCalendar(dates[1])
            if (isValidDate(calFrom, calTo)) {
                if (clickIntegration != null) {
                    isDisplay = false
                    clickIntegration?.onApplyClick(Utility.toCalendar(dates[0]), Utility.toCalendar(dates[1]))
                }
            }
        }
    }

    override fun onClose() {
        isDisplay = false
        if (clickIntegration != null) {
            clickIntegration?.onCancelClick()
        }
    }

    fun setClickIntegration(clickIntegration: DateTimePickerClickIntegration, iMaxDayValidation: Int) {
        // For a single vehicle the supplied limit is ignored and the limit stays at 7 days.
        if (isFromSingleVehicle) this.iMaxDayValidation = 7 else this.iMaxDayValidation = iMaxDayValidation
        this.clickIntegration = clickIntegration
    }

    interface DateTimePickerClickIntegration {
        fun onApplyClick(calFrom: Calendar, calTo: Calendar)
        fun onCancelClick()
        fun onDialogDismiss()
    }

    /**
     * Whole units come from integer division, which truncates toward zero. For From 10:00 and To
     * 09:30, diff is -30 min, so diffHours is 0 and diffMinutes is -30, and the range is rejected.
     * With a limit of 7, a 7-day span gives days = 7 and is rejected, while 6 days 23 h gives days
     * = 6 and passes.
     */
    private fun isValidDate(calFrom: Calendar, calTo: Calendar): Boolean {
        val milliSecFrom = calFrom.timeInMillis
        val milliSecTo = calTo.timeInMillis

        val diff: Long = milliSecTo - milliSecFrom
        val diffHours = diff / (60 * 60 * 1000)
        val diffMinutes = diff / (60 * 1000)
        val days = diff / (24 * 60 * 60 * 1000)
        // The day limit is checked only when the span is at least one whole hour. Equal times, or
        // To less than a minute before From, pass.
        if (diffHours <= 0) {
            if (diffMinutes < 0) {
                Utility.makeToast(mContext, mContext.getString(R.string.to_date_must_be_grater_then_from_date))
                return false
            }
        } else if (days >= iMaxDayValidation) {
            Utility.makeToast(mContext, mContext.resources.getString(R.string.date_time_diiference_not_allowed) + "\t" + iMaxDayValidation + "\t" + mContext.resources.getString(R.string.day))
            return false
        }
        return true
    }


    override fun dismiss() {
        // The dialog is dismissed first, then the callback is notified.
        super.dismiss()
        isDisplay = false
        if (clickIntegration != null) {
            clickIntegration?.onDialogDismiss()
        }
    }
    override fun display() {
        super.display()
        isDisplay = true
    }
}
