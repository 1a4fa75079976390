package welratec.flion.widget.slideDatePicker

import java.util.Date

/**
 * Told the date and time picked in a SlideDateTimePicker, or that it was cancelled.
 */
abstract class SlideDateTimeListener {
    abstract fun onDateTimeSet(date: Date)

    open fun onDateTimeCancel() {}
}
