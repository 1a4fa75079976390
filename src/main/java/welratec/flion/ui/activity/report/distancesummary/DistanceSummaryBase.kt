/*
 * Shows a distance summary in four swipeable tabs: Today, Yesterday, Week and Month. Each page
 * holds a DistanceSummaryReport. On first display it requests the summary for the range already
 * held in calFrom and calTo. Each later page selection rebuilds that range and requests again
 * through sendFragmentCall. Requests go through a DistanceSummaryViewModel scoped to the host
 * activity, and with no connection a settings dialog opens instead of a loading request.
 */
package welratec.flion.ui.activity.report.distancesummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import welratec.flion.R
import welratec.flion.databinding.ActivityDistanceSummaryBinding
import welratec.flion.extra.Utility
import welratec.flion.widget.BaseFragment

class DistanceSummaryBase : BaseFragment<ActivityDistanceSummaryBinding>(
    ActivityDistanceSummaryBinding::inflate) {

    private var sdfDisplay: SimpleDateFormat? = null
    private var firstTimeOpenToday = "Open"
    private lateinit var mDistanceSummaryViewModel: DistanceSummaryViewModel
    private lateinit var tabTitle: Array<String>
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.distance_summary))
        // Scoped to requireActivity() rather than this fragment, so the same instance is returned
        // to any fragment that asks for it from this activity.
        mDistanceSummaryViewModel = ViewModelProvider(requireActivity()).get(DistanceSummaryViewModel::class.java)

        // The order must match the when branches in onPageSelected: 0 today, 1 yesterday, 2 week,
        // 3 month. Its size also sets the adapter's page count and gives the tab labels by
        // position.
        tabTitle = arrayOf(
            getString(R.string.today),
            getString(R.string.yestrd),
            getString(R.string.week),
            getString(R.string.month),
        )
        sdfDisplay = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        if (isInternetAvailable()) {
            showLoading()
            // Uses calFrom and calTo as they stand before any tab is chosen. The pattern drops
            // milliseconds, so an end of 23:59:59.999 is sent as 23:59:59.
            val fromDate: String =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(calFrom.timeInMillis)
            val toDate: String =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(calTo.timeInMillis)
            mDistanceSummaryViewModel.getDistanceSummary(fromDate, toDate)
        } else {
            openSettingDialog()
        }
        binding.tvDate.text = sdfDisplay?.format(calFrom.time)
        // Keeps one page on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = DistancePagerAdapter(
            requireActivity()
        )
        TabLayoutMediator(binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitle[position]
            }).attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    // A failure while hiding the keyboard is printed and ignored, so the date
                    // range below is still rebuilt for the selected page.
                    Utility.hideKeyboard(requireActivity(), this@DistanceSummaryBase.binding.tvDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val cal = GregorianCalendar()
                when (position) {
                    0 -> {
                        calFrom.time = getStartOfDay(cal.time)
                        // calTo is replaced by this calendar object itself, so the today range
                        // ends at the current moment, not at 23:59:59.999. Later branches then set
                        // the time on this same object.
                        calTo = cal
                        sendFragmentCall()
                        binding.tvDate.text = sdfDisplay?.format(calFrom.time)
                    }
                    1 -> {
                        // Steps back one day. For example, on the 10th at 15:00 the range becomes
                        // the 9th from 00:00:00.000 to the 9th at 23:59:59.999.
                        cal.add(Calendar.DAY_OF_MONTH, -1)
                        calFrom.time = getStartOfDay(cal.time)
                        calTo.time = getEndOfDay(cal.time)
                        sendFragmentCall()
                        firstTimeOpenToday = "Filter"
                        binding.tvDate.text = sdfDisplay?.format(calFrom.time)

                    }
                    2 -> {
                        calTo.time = getEndOfDay(cal.time)
                        calFrom.time = getStartOfDay(cal.time)
                        // Moves calFrom to the Monday of the current week, whatever the locale's
                        // first weekday. The time stays at 00:00:00.000 from the line above.
                        calFrom.firstDayOfWeek = Calendar.MONDAY
                        calFrom.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                        sendFragmentCall()
                        firstTimeOpenToday = "Filter"
                        binding.tvDate.text =
                            sdfDisplay?.format(calFrom.time) + " - " + sdfDisplay?.format(calTo.time)

                    }
                    3 -> {
                        calTo.time = getEndOfDay(cal.time)
                        calFrom.time = getStartOfDay(cal.time)
                        // Month to date. On the 17th the range runs from the 1st at 00:00:00.000
                        // to the 17th at 23:59:59.999.
                        calFrom[Calendar.DAY_OF_MONTH] = 1
                        sendFragmentCall()
                        firstTimeOpenToday = "Filter"
                        binding.tvDate.text =
                            sdfDisplay?.format(calFrom.time) + " - " + sdfDisplay?.format(calTo.time)
                    }
                }
            }
        })
    }

    /**
     * Requests the summary for the current calFrom to calTo range. The view model's fromDate and
     * toDate are written even when offline, so they follow the selected tab whether or not a
     * request was sent.
     */
    private fun sendFragmentCall() {
        if (isInternetAvailable()) {
            showLoading()
            val strFromDate = SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss",
                Locale.ENGLISH).format(calFrom.timeInMillis)
            val strToDate = SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss",
                Locale.ENGLISH).format(calTo.timeInMillis)
            mDistanceSummaryViewModel.getDistanceSummary(strFromDate, strToDate)
        } else {
            openSettingDialog()
        }
        mDistanceSummaryViewModel.fromDate = calFrom.timeInMillis
        mDistanceSummaryViewModel.toDate = calTo.timeInMillis
    }

    /**
     * Clears the time fields in the device's default time zone and keeps the calendar date.
     */
    private fun getStartOfDay(date: Date): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Sets the last millisecond of the same calendar date in the default time zone, so the range
     * includes the whole day.
     */
    private fun getEndOfDay(date: Date): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    private inner class DistancePagerAdapter internal constructor(
        activity: FragmentActivity,
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Every position gets a new DistanceSummaryReport with no arguments. The selected
            // range is held in calFrom, calTo and the view model, not passed to the page.
            val fragment: Fragment = DistanceSummaryReport()
            return fragment
        }

        override fun getItemCount(): Int {
            return tabTitle.size
        }
    }
}
