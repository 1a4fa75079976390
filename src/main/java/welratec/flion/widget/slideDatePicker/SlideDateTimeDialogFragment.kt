package welratec.flion.widget.slideDatePicker

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import java.util.Calendar
import welratec.flion.databinding.FragmentDateBinding
import welratec.flion.databinding.FragmentTimeBinding
import welratec.flion.databinding.SlideDateTimePickerBinding

/**
 * The dialog a SlideDateTimePicker shows: the date picker on the first page, the time picker on the
 * second, each tab titled with the value picked so far.
 */
class SlideDateTimeDialogFragment : DialogFragment() {
    internal var picker: SlideDateTimePicker? = null
    private val calendar: Calendar = Calendar.getInstance()
    private var binding: SlideDateTimePickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = if (picker?.theme == SlideDateTimePicker.HOLO_DARK) android.R.style.Theme_Holo_Dialog_NoActionBar
        else android.R.style.Theme_Holo_Light_Dialog_NoActionBar
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The picker is not kept across recreation, so a recreated dialog closes itself.
        val picker = picker ?: run {
            dismissAllowingStateLoss()
            return null
        }
        picker.initialDate?.let { calendar.time = it }
        val binding = SlideDateTimePickerBinding.inflate(inflater, container, false)
        this.binding = binding
        val dateBinding = FragmentDateBinding.inflate(inflater, binding.viewPager, false)
        val timeBinding = FragmentTimeBinding.inflate(inflater, binding.viewPager, false)

        picker.maxDate?.let { dateBinding.datePicker.maxDate = it.time }
        dateBinding.datePicker.init(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            updateTabs()
        }
        timeBinding.timePicker.setIs24HourView(picker.is24HourTime)
        @Suppress("DEPRECATION")
        timeBinding.timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        @Suppress("DEPRECATION")
        timeBinding.timePicker.currentMinute = calendar.get(Calendar.MINUTE)
        timeBinding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            updateTabs()
        }

        val pages = listOf(dateBinding.root, timeBinding.root)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        if (picker.indicatorColor != 0) binding.slidingTabLayout.setSelectedIndicatorColors(picker.indicatorColor)
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        updateTabs()

        binding.okButton.setOnClickListener {
            calendar.set(Calendar.SECOND, 0)
            picker.listener?.onDateTimeSet(calendar.time)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            picker.listener?.onDateTimeCancel()
            dismiss()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        picker?.listener?.onDateTimeCancel()
    }

    private fun updateTabs() {
        val tabs = binding?.slidingTabLayout ?: return
        tabs.setTabText(0, DateFormat.format("EEE, MMM dd", calendar).toString())
        val timePattern = if (picker?.is24HourTime == true) "HH:mm" else "h:mm aa"
        tabs.setTabText(1, DateFormat.format(timePattern, calendar).toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
