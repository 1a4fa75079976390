package welratec.flion.widget.slideDatePicker

import androidx.fragment.app.FragmentManager
import java.util.Date

/**
 * A dialog with a date tab and a time tab, built with Builder and opened with show(). OK hands the
 * picked moment to the listener.
 */
class SlideDateTimePicker private constructor(private val fragmentManager: FragmentManager) {
    var listener: SlideDateTimeListener? = null
        private set
    var initialDate: Date? = null
        private set
    var maxDate: Date? = null
        private set
    var theme: Int = HOLO_LIGHT
        private set
    var is24HourTime: Boolean = false
        private set
    var indicatorColor: Int = 0
        private set

    fun show() {
        val dialog = SlideDateTimeDialogFragment()
        dialog.picker = this
        dialog.show(fragmentManager, TAG)
    }

    class Builder(fragmentManager: FragmentManager) {
        private val picker = SlideDateTimePicker(fragmentManager)

        fun setListener(listener: SlideDateTimeListener?) = apply { picker.listener = listener }
        fun setInitialDate(date: Date) = apply { picker.initialDate = date }
        fun setMaxDate(date: Date) = apply { picker.maxDate = date }
        fun setTheme(theme: Int) = apply { picker.theme = theme }
        fun setIs24HourTime(is24HourTime: Boolean) = apply { picker.is24HourTime = is24HourTime }
        fun setIndicatorColor(color: Int) = apply { picker.indicatorColor = color }
        fun build(): SlideDateTimePicker = picker
    }

    companion object {
        const val HOLO_DARK = 1
        const val HOLO_LIGHT = 2
        private const val TAG = "SlideDateTimePicker"
    }
}
