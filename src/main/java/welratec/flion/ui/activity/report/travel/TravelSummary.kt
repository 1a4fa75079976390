/*
 * Shows a per-vehicle travel summary for a chosen time window. Two slide date-time pickers set
 * calFrom and calTo. Opening the screen or pressing Apply validates the window, formats both ends
 * with sdf and fetches the list off the main thread into TravelSummaryAdapter. The search box
 * filters the loaded rows through the adapter's filter, and tapping a row opens TravelDetail with
 * the current window and that row's vehicle. calFrom and calTo are the shared state: the picker
 * listeners write them, while validation, fetching and row taps read them.
 */
package welratec.flion.ui.activity.report.travel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import welratec.flion.R
import welratec.flion.adapter.TravelSummaryAdapter
import welratec.flion.databinding.FragmentReportsBinding
import welratec.flion.extra.Utility
import welratec.flion.models.TravelSummaryItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

/**
 * Acts as its own click listener for the three buttons and its own TextWatcher for the search box,
 * so onClick and onTextChanged receive all of that input.
 */
class TravelSummary : BaseFragment<FragmentReportsBinding>(FragmentReportsBinding::inflate),
    View.OnClickListener, TextWatcher {

    private var adapter: TravelSummaryAdapter? = null
    /**
     * Request format for both window ends; seconds are zeroed before fetching, so the values sent
     * end in :00.
     */
    private var sdf: SimpleDateFormat? = null
    /**
     * Holds only the latest fetch's subscription; onSubscribe overwrites it on each fetch and
     * onDestroyView disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Built once in populateUI and reused by every picker opened from onClick.
     */
    private lateinit var fromDateListener: FromDateListener
    private lateinit var toDateListener: ToDateListener

    override fun populateUI(rootView: View, bundle: Bundle?) {
        setTitle(getString(R.string.travel_summary))
        setHasOptionsMenu(true)
        adapter = TravelSummaryAdapter(requireContext())
        binding.rvReport.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReport.adapter = adapter
        binding.rvReport.setHasFixedSize(true)
        // The window defaults to today from midnight until now, since calTo keeps the current
        // time.
        calFrom = Calendar.getInstance(Locale.getDefault())
        calTo = Calendar.getInstance(Locale.getDefault())
        calFrom.set(Calendar.HOUR_OF_DAY, 0)
        calFrom.set(Calendar.MINUTE, 0)
        calFrom.set(Calendar.SECOND,0)
        sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        // The pattern's 00:00 is literal text rather than time fields, which matches the midnight
        // calFrom was just set to.
        binding.btnFromDate.text =
            SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(calFrom.time)
        binding.btnToDate.text =
            SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time)
        fromDateListener = FromDateListener()
        toDateListener = ToDateListener()
        binding.edSearch.addTextChangedListener(this)

        // Runs before the button listeners are attached, so the default window loads as soon as
        // the screen opens.
        getTravelSummaryData()

        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)

        // Validates again because the calendars hold the pickers' current values, which may have
        // changed since the last fetch if Apply was not pressed.
        adapter?.setOnItemClick {position, item ->
            if (dateTimeValidationCheck()){
                if (isInternetAvailable()) {
                    // Extras use the same sdf pattern as the fetch request.
                    val fromDate = sdf!!.format(calFrom.time)
                    val toDate = sdf!!.format(calTo.time)
                    startActivity(Intent(requireContext(), TravelDetail::class.java).apply {
                        putExtra("fromDate", fromDate)
                        putExtra("toDate", toDate)
                        putExtra("vehicleId", item.vehicleId)
                        putExtra("vehicleNo", item.vehicleNumber)
                    })
                } else {
                    openSettingDialog()
                }

            }
        }

    }

    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        // The callback receives the filtered count. An empty query never shows tvNoData, and a
        // non-empty query with zero matches shows it; otherwise it is set INVISIBLE.
        adapter!!.filter.filter(query.toString()) { count -> // No match found
            binding.tvNoData.visibility = if (count == 0 && query.toString() != "")  View.VISIBLE else View.INVISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_notification -> startActivity(
                Intent(
                    requireContext(),
                    AlertActivity::class.java
                )
            )
        }
        // Returns the superclass result even for the notification item it handled.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_from_date -> {
                // The max date is the current moment, so neither end can be set in the future; the
                // picker opens on the existing value.
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(calFrom.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }
            R.id.btn_to_date -> {
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(calTo.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }
            R.id.btn_apply -> {
                if (dateTimeValidationCheck()) {
                    if (isInternetAvailable()) {
                        // The search text is cleared after reloading so the new rows are not shown
                        // through an old filter.
                        adapter!!.clear()
                        getTravelSummaryData()
                        Utility.hideKeyboard(requireActivity(), binding.edSearch)
                        binding.edSearch.setText(null)
                        binding.edSearch.clearFocus()
                    } else {
                        openSettingDialog()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the search each time the screen returns; clearing the text re-runs onTextChanged
        // with an empty query.
        Utility.hideKeyboard(requireActivity(), binding.edSearch)
        binding.edSearch.setText(null)
        binding.edSearch.clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the pending request so its callbacks stop reaching binding after the view is
        // gone.
        disposable?.dispose()
    }

    /**
     * Validation and connectivity are checked here as well as in onClick, so the first call from
     * populateUI is also guarded; with no connection it opens the settings dialog instead.
     */
    private fun getTravelSummaryData() {
        if (dateTimeValidationCheck()) {
            if (isInternetAvailable()) {
                showLoading()
                if (adapter!!.itemCount > 0) adapter!!.clear()
                // Picked dates can carry seconds, so both ends are set to whole minutes before
                // formatting.
                calFrom.set(Calendar.SECOND, 0)
                calTo.set(Calendar.SECOND, 0)
                val userId = helper.userId
                val fromDate = sdf!!.format(calFrom.timeInMillis)
                val toDate = sdf!!.format(calTo.timeInMillis)
                // The request runs on a new thread and results arrive on the main thread, where
                // the callbacks below update views.
                remote.getTravelSummary(
                    "getTravelSummary",
                    userId,
                    fromDate,
                    toDate
                ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ApiResponse<ArrayList<TravelSummaryItem>>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<TravelSummaryItem>>) {
                            // Loading is hidden before the result is checked, so each outcome of
                            // onNext ends the loading state.
                            hideLoading()
                            if (arrayListApiResponse.result == "SUCCESS") {
                                // A SUCCESS response with null data counts as a server error. An
                                // empty list shows tvNoData and disables search, since there is
                                // nothing to filter.
                                val list = arrayListApiResponse.data as ArrayList<TravelSummaryItem>?
                                if (list != null) {
                                    if (list.size > 0) {
                                        binding.tvNoData.visibility = View.GONE
                                        adapter!!.addAll(list)
                                        // Search is enabled only once rows are loaded.
                                        binding.edSearch.isEnabled = true
                                    } else {
                                        binding.tvNoData.visibility = View.VISIBLE
                                        binding.edSearch.isEnabled = false
                                    }
                                } else {
                                    serverErrorToast()
                                }
                            } else {
                                serverErrorToast()
                            }
                        }

                        override fun onError(e: Throwable) {
                            // Any error from the stream hides loading and shows the same server
                            // error toast as a failed result.
                            Log.e("TAG", "onError: " + e.message)
                            hideLoading()
                            serverErrorToast()
                        }

                        override fun onComplete() {}
                    })
            } else {
                openSettingDialog()
            }
        }
    }

    /**
     * Shows at most one toast and returns false when the window is reversed or too long. Row taps,
     * Apply and fetching all depend on this check.
     */
    private fun dateTimeValidationCheck(): Boolean {
        var isValid = true
        val fromDate = calFrom.timeInMillis
        val toDate = calTo.timeInMillis
        val difference = toDate - fromDate
        val differenceMinute = difference / (60 * 1000)
        // Integer division truncates, so a gap of 7 days 23 hours gives differenceDay 7 and
        // passes, while 8 full days gives 8 and fails.
        val differenceDay = difference / (24 * 60 * 60 * 1000)
        // A to-date earlier than the from-date by a minute or more gives a negative minute count.
        // That is checked first, so the day limit is only tested for forward windows.
        if (differenceMinute < 0) {
            isValid = false
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.to_date_must_be_grater_then_from_date),
                Toast.LENGTH_LONG
            ).show()
        } else if (differenceDay > 7) {
            isValid = false
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.date_difference_not_allow_more_then_seven_day),
                Toast.LENGTH_LONG
            ).show()
        }
        return isValid
    }

    /**
     * Stores the picked moment in calFrom and relabels the button with the real time; nothing is
     * fetched until Apply is pressed.
     */
    private inner class FromDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calFrom.time = date
            binding.btnFromDate.text =
                SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calFrom.time)
        }

    }

    /**
     * Mirrors FromDateListener for calTo and the to-date button.
     */
    private inner class ToDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calTo.time = date
            binding.btnToDate.text =
                SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time)
        }

    }


}
