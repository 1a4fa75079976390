/*
 * Shows a trip summary report for one chosen time range, either for a single vehicle passed in the
 * arguments or for all vehicles narrowed by company, branch and group. A slide-in filter panel
 * holds three multi-select lists loaded from the server; row 0 of each list is a synthetic "All"
 * entry. Checked rows are kept both as comma-separated names, used to restore checks after a list
 * is rebuilt, and as id strings sent with the report request. Group and branch lists can only be
 * fetched once a company is selected, and picking a company clears both. The request runs on
 * RxJava and fills a filterable RecyclerView adapter; tapping a row opens TripDetail with the same
 * range.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.R
import welratec.flion.adapter.TripSummaryAdapter
import welratec.flion.databinding.StopReportFragmentBinding
import welratec.flion.extra.Utility
import welratec.flion.models.TripSummaryItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

/**
 * Acts as the listener for its own buttons, list rows, search box and pull-to-refresh, so every UI
 * event is routed through the override methods below.
 */
class TripSummaryReport :
    BaseFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate), View.OnClickListener,
    AdapterView.OnItemClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rebuilt by getCompanyData and getGroupData each time they get data, so it holds whichever of
     * those two lists was loaded last.
     */
    private lateinit var adapterFilter: ArrayAdapter<String>
    /**
     * Both date listeners only update the calendar and the button label; nothing is fetched until
     * apply, refresh or a row tap.
     */
    private lateinit var fromDateListener: SlideDateTimeListener
    private lateinit var toDateListener: SlideDateTimeListener
    /**
     * Kept parallel to alCompanyName: index 0 is the "All" row with id "0", so a ListView position
     * maps straight to an id here.
     */
    private lateinit var alCompanyId: ArrayList<String>
    private lateinit var alCompanyName: ArrayList<String>
    /**
     * Parallel to alGroupName in the same way; cleared when the group list is hidden after a
     * company change.
     */
    private lateinit var alGroupId: ArrayList<String>
    private lateinit var alGroupName: ArrayList<String>

    /**
     * sdfDisplay puts the date and the time on two lines of the button label; sdfMain is the
     * format sent to the server.
     */
    private lateinit var sdfDisplay: SimpleDateFormat
    private lateinit var sdfMain: SimpleDateFormat
    /**
     * Scratch lists, refilled on every restore of checked rows; they hold no state between calls.
     */
    private lateinit var groupCheckList: ArrayList<String>
    private lateinit var companyCheckList: ArrayList<String>
    /**
     * The save*Check strings hold the checked row names joined by commas, and
     * loadCompanySelections, loadGroupSelections and loadBranchSelections split them again to
     * re-check rows by name.
     */
    private var saveGroupCheck: String = ""
    private var saveCompanyCheck: String? = ""
    /**
     * The s*Id strings come from Utility.getSavedIdItems and are passed as-is to getTripSummary.
     */
    private var sGroupId = ""
    private var sCompanyId = ""
    private var sBranchId = ""
    /**
     * Set from the "vehicleId" argument; when non-blank the options menu is not inflated, so the
     * filter panel cannot be opened.
     */
    private var sVehicleId = ""

    /**
     * Nullable, but initializeVariable creates it before anything else reads it.
     */
    private var adapter: TripSummaryAdapter? = null
    private var adBranch: ArrayAdapter<*>? = null
    /**
     * Parallel to alBranchName, index 0 being "All" with id "0".
     */
    private lateinit var alBranchId: ArrayList<String>
    private lateinit var alBranchName: ArrayList<String>
    private lateinit var branchCheckList: ArrayList<String>
    private var saveBranchCheck: String = ""



    /**
     * Called by the base fragment with the inflated binding; sets up state, loads the report once
     * and wires row taps.
     */
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.TRIP_SUMMARY)
        setTitle(title)
        setHasOptionsMenu(true)

        // Must run first: it creates the lists, calendars, formats and the adapter that the click
        // handler below is attached to; with adapter still null the safe call would register
        // nothing.
        initializeVariable()
        companyCheckList = ArrayList()
        groupCheckList = ArrayList()
        with(binding) {
            btnFromDate.setOnClickListener(this@TripSummaryReport)
            btnToDate.setOnClickListener(this@TripSummaryReport)
            swipeRefresh.setOnRefreshListener(this@TripSummaryReport)
        }
        // With no arguments the report covers everything the company, branch and group filters
        // allow.
        if (arguments != null) {
            sVehicleId = requireArguments().getString("vehicleId").toString()
        }
        // No request is made offline; the list stays empty until the user refreshes or applies a
        // filter.
        if (isInternetAvailable()) {
            getTripSummaryData()
        }
        adapter?.setOnItemClick { position, data ->
            if (dateTimeValidationCheck()) {
                if (isInternetAvailable()) {
                    try {
                        val intent = Intent(requireContext(), TripDetail::class.java)
                        // Both ends are passed as epoch milliseconds.
                        intent.putExtra("fromDate", calFrom.timeInMillis)
                        intent.putExtra("toDate", calTo.timeInMillis)
                        intent.putExtra("vehicleId", data.vehicleId)
                        intent.putExtra("vehicleNumber", data.vehicleNo)
                        intent.putExtra("vehicletype", data.vehicleType)
                        intent.putExtra(" ", data.spedUnit)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else openSettingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Creates the lists and calendars, then shows the default range on the two buttons: from
     * 00:00:00 today to the current time.
     */
    private fun initializeVariable() {
        alCompanyId = ArrayList()
        alCompanyName = ArrayList()
        alGroupId = ArrayList()
        alGroupName = ArrayList()
        branchCheckList = ArrayList()
        alBranchId = ArrayList()
        alBranchName = ArrayList()
        with(binding) {
            lvBranch.onItemClickListener = this@TripSummaryReport
            btnBranch.setOnClickListener(this@TripSummaryReport)
            lvCompany.onItemClickListener = this@TripSummaryReport
            lvGroup.onItemClickListener = this@TripSummaryReport
            btnCompany.setOnClickListener(this@TripSummaryReport)
            btnGroup.setOnClickListener(this@TripSummaryReport)
            btnFilterApply.setOnClickListener(this@TripSummaryReport)
            ivOverlay.setOnClickListener(this@TripSummaryReport)
            btnFromDate.setOnClickListener(this@TripSummaryReport)
            btnToDate.setOnClickListener(this@TripSummaryReport)
        }
        calFrom = Calendar.getInstance(Locale.getDefault())
        calTo = Calendar.getInstance(Locale.getDefault())
        // Milliseconds are left as they were; getTripSummaryData zeroes seconds again before
        // sending.
        calFrom.set(Calendar.HOUR_OF_DAY, 0)
        calFrom.set(Calendar.MINUTE, 0)
        calFrom.set(Calendar.SECOND, 0)
        sdfMain = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        sdfDisplay = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)
        // The from label shows a literal "00:00" instead of formatting the hour, which matches the
        // calendar just set to midnight.
        binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(calFrom.time)
        binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time)
        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calTo.time = date
                binding.btnToDate.text = sdfDisplay.format(date)
            }
        }
        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calFrom.time = date
                binding.btnFromDate.text = sdfDisplay.format(date)
            }
        }
        // The adapter is attached before any data arrives; getTripSummaryData fills it later.
        adapter = TripSummaryAdapter(requireContext())
        binding.rvStopReport.adapter = adapter
        binding.rvStopReport.layoutManager = LinearLayoutManager(activity)
        binding.edSearch.addTextChangedListener(this)
        binding.btnApply.setOnClickListener(this)
    }

    /**
     * Handles the filter panel's toggle buttons, the apply buttons, the two date pickers and the
     * overlay that closes the panel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCompany -> {
                // The company list is fetched only while it is empty; once loaded it is reused and
                // only its check marks are restored.
                if (alCompanyId.size == 0) {
                    getCompanyData()
                }
                // Only one of the three lists is shown at a time: opening company hides group and
                // branch and resets their arrows.
                if (binding.lvCompany.visibility == View.VISIBLE) {
                    binding.lvCompany.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.down_arrow,
                        0
                    )
                } else {
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.rotatedrawable,
                        0
                    )
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                    // Restores checks from saveCompanyCheck on whatever adapter lvCompany
                    // currently holds; the fetch started above is asynchronous and restores them
                    // again in its own callback.
                    loadCompanySelections(saveCompanyCheck, binding.lvCompany)

                }
            }
            R.id.btnFilterApply ->{
                // On an invalid range a toast is shown and the panel stays open so the dates can
                // be corrected.
                if (dateTimeValidationCheck()){
                getTripSummaryData()
                closeFilter()
            }
            }
            R.id.btnGroup -> if (binding.lvGroup.visibility == View.VISIBLE) {
                binding.lvGroup.visibility = View.GONE
                binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            }
            else {
                // Groups are looked up per company and, when one is chosen, per branch; without a
                // company the company list is opened instead, with a toast.
                if (sCompanyId.isNotBlank()) {
                    getGroupData(sCompanyId, sBranchId)
                } else {
                    Utility.makeToastfilter(requireContext(), requireContext().getString(R.string.please_select_company))
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.INVISIBLE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.rotatedrawable, 0
                    )
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                }
            }
            // Validates the range before reloading; a failing check only shows a toast.
            R.id.btn_apply ->  if (dateTimeValidationCheck()) {getTripSummaryData()}
            R.id.btn_branch ->  if (binding.lvBranch.visibility == View.VISIBLE) {
                binding.lvBranch.visibility = View.GONE
                binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            } else {
                // Branches are looked up by the selected company ids; without a company the
                // company list is reopened and the other two are collapsed.
                if (sCompanyId.isNotBlank())
                    getBranchData(sCompanyId)
                else {
                    Utility.makeToastfilter(requireContext(), requireContext().getString(R.string.please_select_company))
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                }
            }
            // Both pickers open on the current calendar value and cap the date at the moment the
            // picker is built, so no future time can be chosen.
            R.id.btn_from_date -> SlideDateTimePicker.Builder(
                childFragmentManager
            )
                .setListener(fromDateListener)
                .setInitialDate(calFrom.time)
                .setTheme(SlideDateTimePicker.HOLO_LIGHT)
                .setIs24HourTime(true)
                .setMaxDate(Calendar.getInstance().time)
                .setIndicatorColor(Color.parseColor("#12243a"))
                .build()
                .show()
            R.id.btn_to_date -> SlideDateTimePicker.Builder(
                childFragmentManager
            )
                .setListener(toDateListener)
                .setInitialDate(calTo.time)
                .setTheme(SlideDateTimePicker.HOLO_LIGHT)
                .setIs24HourTime(true)
                .setMaxDate(Calendar.getInstance().time)
                .setIndicatorColor(Color.parseColor("#12243a"))
                .build()
                .show()
            // Tapping the dimmed overlay closes the panel and slides the main layout back without
            // reloading.
            R.id.iv_overlay -> {
                if (binding.filterPanel.visibility == View.VISIBLE) {
                    binding.filterPanel.visibility = View.INVISIBLE
                    binding.ivOverlay.visibility = View.GONE
                    moveLayout(0f)
                }
            }
        }
    }

    /**
     * Closes the panel and slides the main layout back to offset 0; the notify refreshes the list
     * that the request just cleared.
     */
    private fun closeFilter() {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        moveLayout(0f)
    }

    /**
     * Returns true only when the range is not reversed and spans at most 7 whole days; both limits
     * show a long toast. Division truncates toward zero, so 7 days 23 hours gives day 7 and
     * passes, while 8 days gives day 8 and fails. A gap shorter than one minute in either
     * direction gives minute 0 and is not treated as reversed.
     */
    private fun dateTimeValidationCheck(): Boolean {
        val fromTimeInMillis = calFrom.timeInMillis
        val toTimeInMillis = calTo.timeInMillis
        val mills = toTimeInMillis - fromTimeInMillis
        val minute = mills / (1000 * 60)
        // The Int divisor, 86,400,000, fits in Int, and the division is done in Long because mills
        // is Long.
        val day = mills / (1000 * 60 * 60 * 24)
        if (minute < 0) {
            Toast.makeText(requireContext(),
                requireContext().getString(R.string.to_date_must_be_grater_then_from_date),
                Toast.LENGTH_LONG).show()
        }
        else if (day > 7) {
            Toast.makeText(requireContext(),
                requireContext().getString(R.string.date_difference_not_allow_more_then_seven_day),
                Toast.LENGTH_LONG).show()
        }
        else {
            return true
        }
        return false
    }

    /**
     * Keeps the "All" row consistent with the other rows in each of the three multi-choice lists,
     * then stores the result as names and ids. By the time this runs the ListView has already
     * toggled the tapped row, so an unchecked row 0 means the user just cleared "All".
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        when (parent.id) {
            R.id.lvCompany -> {
                // A new company choice clears the saved group and branch picks too, because those
                // lists depend on the company.
                saveCompanyCheck = ""
                saveGroupCheck = ""
                sCompanyId = ""
                sGroupId = ""
                sBranchId = ""
                saveBranchCheck = ""
                // Unchecking "All" clears every row, checking it checks every row, and tapping any
                // other row clears "All" for now; the last line of the branch re-checks it if
                // every other row ends up checked.
                if (position == 0 && !binding.lvCompany.isItemChecked(0)) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, true)
                    }
                } else {
                    binding.lvCompany.setItemChecked(0, false)
                }
                // An open group list belongs to the old company choice, so it is closed and its
                // data dropped; the next group tap fetches it again.
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    alGroupId.clear()
                    alGroupName.clear()
                }
                if (binding.lvCompany.checkedItemPositions != null) {
                    saveCompanyCheck = Utility.getSavedItems(binding.lvCompany)
                    sCompanyId = Utility.getSavedIdItems(binding.lvCompany, alCompanyId)
                }
                // Example: rows All, A and B with A and B checked set "All" back to checked; with
                // B unchecked it stays off.
                binding.lvCompany.setItemChecked(0, getGroupItemChecked(binding.lvCompany, alCompanyName))
            }
            R.id.lvGroup -> {
                saveGroupCheck =""
                sGroupId = ""
                if (position == 0 && !binding.lvGroup.isItemChecked(0)) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, true)
                    }
                } else {
                    binding.lvGroup.setItemChecked(0, false)
                }
                if (binding.lvGroup.checkedItemPositions != null) {
                    saveGroupCheck = Utility.getSavedItems(binding.lvGroup)
                    sGroupId = Utility.getSavedIdItems(binding.lvGroup, alGroupId)
                }
                binding.lvGroup.setItemChecked(0, getGroupItemChecked(binding.lvGroup, alGroupName))
            }
            R.id.lv_branch -> {
                // Changing the branch clears the group ids, since groups are fetched per branch,
                // but saveGroupCheck is kept for restoring names later.
                sBranchId = ""
                sGroupId = ""
                if (position == 0 && !binding.lvBranch.isItemChecked(0)) {
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, true)
                    }
                } else {
                    binding.lvBranch.setItemChecked(0, false)
                }
                if (binding.lvBranch.checkedItemPositions != null) {
                    saveBranchCheck = Utility.getSavedItems(binding.lvBranch)
                    sBranchId = Utility.getSavedIdItems(binding.lvBranch, alBranchId)
                }
                binding.lvBranch.setItemChecked(0, getGroupItemChecked(binding.lvBranch, alBranchName))
            }
        }
    }

    /**
     * Returns true only when every row from index 1 to list.size - 1 is checked, skipping the
     * "All" row at 0. It stops at the first unchecked row; an empty list or one holding only "All"
     * returns false, so "All" is never checked on its own.
     */
    private fun getGroupItemChecked(listView: ListView, list: ArrayList<String>): Boolean {
        var checked = false
        if (list.size > 0) {
            for (i in 1 until list.size) {
                checked = listView.isItemChecked(i)
                if (!checked) return checked
            }
        }
        return checked
    }

    /**
     * Filters the adapter by the lowercased search text; the filter reports back asynchronously,
     * and the callback decides whether to show the "no match" message.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Jumps to the top so the filtered results start in view.
            binding.rvStopReport.smoothScrollToPosition(0)
            val text = binding.edSearch.text.toString().lowercase(Locale.ENGLISH)
            adapter!!.filter.filter(text) {
                if (adapter!!.itemCount == 0 && text.isNotEmpty()) {
                    val resultout = requireContext().getString(R.string.no_match_found_for)
                    binding.txtNoDataAvailable.text = resultout
                    // The offsets mark the part after the message: with a message of length n and
                    // query "abc", the range is n to n + 4, covering the joining space and the
                    // query.
                    Utility.highlightNoData(resultout + " " + s,
                        resultout.length,
                        resultout.length + s.length + 1,
                        binding.txtNoDataAvailable)
                    binding.txtNoDataAvailable.visibility = View.VISIBLE
                } else {
                    binding.txtNoDataAvailable.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * The menu is inflated only for the all-vehicles report; its filter item is hidden right
     * after, so onOptionsItemSelected only acts if something else makes it visible.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (sVehicleId.isBlank()) {
            inflater.inflate(R.menu.menu_livetracking, menu)
            menu.findItem(R.id.menu_filter).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            Utility.hideKeyboard(requireContext(), binding.edSearch)
            // Opening the panel shifts the main layout left by the panel's width so the panel
            // shows at the side. The company and group buttons stay disabled until getCompanyData
            // gets a successful, non-empty reply, and apply stays disabled while no company data
            // has been loaded.
            if (binding.filterPanel.visibility == View.INVISIBLE) {
                binding.filterPanel.visibility = View.VISIBLE
                binding.ivOverlay.visibility = View.VISIBLE
                moveLayout(-binding.filterPanel.width.toFloat())
                if (alCompanyId.size == 0) {
                    binding.btnApply.isClickable = false
                }
                binding.btnCompany.isClickable = false
                binding.btnGroup.isClickable = false
                getCompanyData()
            } else {
                binding.filterPanel.visibility = View.INVISIBLE
                binding.ivOverlay.visibility = View.GONE
                moveLayout(0f)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the horizontal offset of the main layout: a negative value reveals the filter panel, 0
     * restores it.
     */
    private fun moveLayout(moveFactor: Float) {
        binding.relativeStoppageMain.translationX = moveFactor
    }

    /**
     * The swipe spinner is stopped at once, whether or not the range passes; progress during the
     * request is shown by showLoading instead.
     */
    override fun onRefresh() {
        if (dateTimeValidationCheck()) {
            getTripSummaryData()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Checks each row whose text is one of the comma-separated names and unchecks the rest; a null
     * string leaves every check as it is. Matching is by exact text, so "All,North" checks the
     * "All" and "North" rows only, and a name holding a comma cannot match.
     */
    private fun loadCompanySelections(checkedList: String?, listView: ListView) {
        companyCheckList.clear()
        if (checkedList != null) {
            companyCheckList.addAll(mutableListOf(*checkedList.split(",", ignoreCase = false).toTypedArray()))

            for (i in 0 until listView.adapter.count) {
                val deviceName = listView.adapter.getItem(i) as String
                val isInList = companyCheckList.contains(deviceName)
                listView.setItemChecked(i, isInList)
            }
        }
    }

    /**
     * Same restore as for companies, applied to the group list with saveGroupCheck.
     */
    private fun loadGroupSelections(checkedList: String?, listView: ListView) {
        groupCheckList.clear()
        if (checkedList != null) {
            groupCheckList.addAll(mutableListOf(*checkedList.split(",", ignoreCase = false).toTypedArray()))

            for (i in 0 until listView.adapter.count) {
                val deviceName = listView.adapter.getItem(i) as String
                val isInList = groupCheckList.contains(deviceName)
                listView.setItemChecked(i, isInList)
            }
        }
    }

    /**
     * Same restore for branches; a duplicate name that got a trailing space only matches if the
     * saved text has that space too.
     */
    private fun loadBranchSelections(checkedList: String?, listView: ListView) {
        branchCheckList.clear()
        if (checkedList != null) {
            branchCheckList.addAll(mutableListOf(*checkedList.split(",", ignoreCase = false).toTypedArray()))

            for (i in 0 until listView.adapter.count) {
                val deviceName = listView.adapter.getItem(i) as String
                val isInList = branchCheckList.contains(deviceName)
                listView.setItemChecked(i, isInList)
            }
        }
    }

    /**
     * Clears the search box and the current list, then requests the report for the current range
     * and filter ids; the reply replaces the whole list.
     */
    private fun getTripSummaryData() {
        Utility.hideKeyboard(requireContext(), binding.edSearch)
        binding.edSearch.setText(null)
        // Seconds are zeroed on both ends so the sent times end in ":00" and the range is whole
        // minutes.
        calFrom.set(Calendar.SECOND, 0)
        calTo.set(Calendar.SECOND, 0)
        val strFromTime = sdfMain.format(calFrom.time)
        val strToTime = sdfMain.format(calTo.time)
        showLoading()
        // When a "no match" message has text, the search box is cleared again and the message
        // hidden so an old search does not carry over into the new list.
        if (binding.txtNoDataAvailable.length() > 0) {
            binding.edSearch.setText("")
            binding.edSearch.clearFocus()
            binding.txtNoDataAvailable.visibility = View.GONE
        }
        adapter?.clear()
        try {
            // The last argument is a fixed value passed unchanged to the service.
            remote.getTripSummary("getTripSummary",
                helper.userId,
                strFromTime,
                strToTime,
                sVehicleId,
                sCompanyId,
                sGroupId,
                sBranchId,
            "26")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<TripSummaryItem>>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: ApiResponse<ArrayList<TripSummaryItem>>) {
                        hideLoading()
                        // An empty list from a successful reply is treated like a failure here:
                        // the list is hidden and the "no data" text is shown.
                        if (response.isSuccess && response.getData().size > 0) {
                            adapter!!.addAll(response.getData())
                            binding.rvStopReport.visibility = View.VISIBLE
                            binding.txtNoDataAvailable.visibility = View.GONE
                        } else {
                            binding.txtNoDataAvailable.visibility = View.VISIBLE
                            binding.rvStopReport.visibility = View.GONE
                        }
                    }
                    // Any network or parse error only hides the spinner and shows a generic
                    // server-error toast; the list stays empty because it was cleared before the
                    // request.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the companies the user can see, rebuilds the company list with "All" first,
     * re-enables the filter buttons and restores the saved checks. A reply with no companies
     * leaves the old list and the disabled buttons as they are.
     */
    private fun getCompanyData() {
        showLoading()
        try {
            remote.getCompany("getCompany",
                helper.userId,
                "").enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        hideLoading()
                        val result = response.body()
                        if (result != null) {
                            // equals is used with a String receiver, so the match is
                            // case-sensitive.
                            if (result.result.equals("SUCCESS")) {
                                if (result.data.size > 0) {
                                    alCompanyName.clear()
                                    alCompanyId.clear()
                                    // The "All"/"0" pair is added first so list positions line up
                                    // with alCompanyId indices.
                                    alCompanyId.add("0")
                                    alCompanyName.add("All")
                                    for (i in 0 until result.data.size) {
                                        val jsonItem = result.data[i]
                                        val itemId = jsonItem[COMPANY_ID].asString
                                        val itemName = jsonItem[COMPANY_NAME].asString
                                        alCompanyName.add(itemName)
                                        alCompanyId.add(itemId)
                                    }
                                    adapterFilter = ArrayAdapter(requireContext(),
                                        android.R.layout.simple_list_item_multiple_choice,
                                        alCompanyName)
                                    binding.lvCompany.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
                                    binding.lvCompany.adapter = adapterFilter
                                    // alCompanyName always holds at least "All" at this point, so
                                    // the buttons are re-enabled on every non-empty reply.
                                    if (alCompanyName.size > 0) {
                                        binding.btnApply.isClickable = true
                                        binding.btnCompany.isClickable = true
                                        binding.btnGroup.isClickable = true
                                    }
                                    loadCompanySelections(saveCompanyCheck, binding.lvCompany)
                                    // Sets "All" from the restored rows, since the restore above
                                    // matches by name and cannot tell that every company is
                                    // checked.
                                    binding.lvCompany.setItemChecked(0, getGroupItemChecked(binding.lvCompany, alCompanyName))

                                }
                            } else {
                                makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the branches for the given company ids and shows them in place of the other two lists.
     * On an empty reply it shows a toast offset 50 pixels from the end edge and clears the branch
     * data, so the next tap fetches again.
     */
    private fun getBranchData(companyId: String) {
        showLoading()
        try {
            remote.getBranch(BRANCH_METHOD_NAME, helper.userId, companyId).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        val result = response.body()
                        hideLoading()
                        if (result != null) {
                            if (result.result.equals(SUCCESS)) {
                                if (result.data.size > 0) {
                                    alBranchId.clear()
                                    alBranchName.clear()
                                    alBranchId.add("0")
                                    alBranchName.add("All")
                                    for (i in 0 until result.data.size) {
                                        val jsonItem = result.data[i]
                                        val itemId = jsonItem[BRANCH_ID].asString
                                        var itemName = jsonItem[BRANCH_NAME].asString
                                        // These visibility and icon updates run once for each
                                        // branch; running them more than once has no further
                                        // effect.
                                        binding.lvCompany.visibility = View.GONE
                                        binding.lvGroup.visibility = View.GONE
                                        // keep duplicate branch names distinct in the list
                                        if (alBranchName.contains(itemName)) {
                                            itemName = "$itemName "
                                        }
                                        alBranchName.add(itemName)
                                        alBranchId.add(itemId)
                                        binding.lvBranch.visibility = View.VISIBLE
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                    }
                                    adBranch = ArrayAdapter(requireContext(),
                                        R.layout.lay_live_track_filter,
                                        android.R.id.text1,
                                        alBranchName)
                                    binding.lvBranch.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
                                    binding.lvBranch.adapter = adBranch
                                    // The branch restore is guarded by the company string being
                                    // non-null, while the string restored is saveBranchCheck.
                                    if (saveCompanyCheck != null) {
                                        loadBranchSelections(saveBranchCheck, binding.lvBranch)
                                    }
                                    // Recomputes "All" after the restore, as for companies.
                                    binding.lvBranch.setItemChecked(0, getGroupItemChecked(binding.lvBranch, alBranchName))
                                } else {
                                    val toast = Toast.makeText(requireContext(),
                                        requireContext().getString(R.string.no_branch_available),
                                        Toast.LENGTH_SHORT)
                                    toast.setGravity(Gravity.END, 50, 0)
                                    toast.show()
                                    alBranchId.clear()
                                    alBranchName.clear()
                                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                }
                            } else {
                                makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse error, such as a missing key in an item, shows the plain text
                        // "error" after the stack trace.
                        makeToast("error")
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads groups for the selected company and branch ids, shows the group list and hides the
     * other two. An empty reply shows a toast, clears the group data and resets the arrows so the
     * next tap fetches again.
     */
    private fun getGroupData(companyId: String, branchId: String) {
        showLoading()
        try {
            remote.getGroup(GROUP_METHOD_NAME, helper.userId, companyId, branchId).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        hideLoading()
                        val result = response.body()
                        if (result != null) {
                            if (result.result.equals(SUCCESS)) {
                                if (result.data.size > 0) {
                                    alGroupId.clear()
                                    alGroupName.clear()
                                    alGroupId.add("0")
                                    alGroupName.add("All")
                                    for (i in 0 until result.data.size) {
                                        val jsonItem = result.data[i]
                                        val itemId = jsonItem[GROUP_ID].asString
                                        val itemName = jsonItem[GROUP_NAME].asString
                                        binding.lvCompany.visibility = View.GONE
                                        binding.lvBranch.visibility = View.GONE
                                        alGroupName.add(itemName)
                                        alGroupId.add(itemId)
                                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                                    }
                                    binding.lvGroup.visibility = View.VISIBLE
                                    adapterFilter = ArrayAdapter(requireContext(),
                                        android.R.layout.simple_list_item_multiple_choice,
                                        android.R.id.text1,
                                        alGroupName)
                                    binding.lvGroup.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
                                    binding.lvGroup.adapter = adapterFilter
                                    // The group restore is guarded by the company string being
                                    // non-null, while the string restored is saveGroupCheck.
                                    if (saveCompanyCheck != null) {
                                        loadGroupSelections(saveGroupCheck, binding.lvGroup)
                                    }
                                    // Recomputes "All" from the restored rows.
                                    binding.lvGroup.setItemChecked(0, getGroupItemChecked(binding.lvGroup, alGroupName))
                                } else {
                                    Utility.makeToastfilter(requireContext(),
                                        requireContext().getString(R.string.no_group_available))
                                    binding.lvCompany.visibility = View.GONE
                                    alGroupId.clear()
                                    alGroupName.clear()
                                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                }
                            } else {
                                makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        makeToast("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keys read from each JSON item of a filter reply, the method names sent for branch and group,
     * and the result value treated as success.
     */
    companion object {
        private const val COMPANY_ID = "COMPANYID"
        private const val COMPANY_NAME = "COMPANYNAME"
        /**
         * The branch keys are lowercase with underscores, unlike the company and group keys; each
         * must match the server's field names exactly, or reading them throws and the reply is
         * dropped.
         */
        private const val BRANCH_ID = "branch_id"
        private const val BRANCH_NAME = "branch_name"
        private const val BRANCH_METHOD_NAME = "getBranch"
        private const val GROUP_ID = "GROUPID"
        private const val GROUP_NAME = "GROUPNAME"
        private const val GROUP_METHOD_NAME = "getGroup"
        private const val SUCCESS = "SUCCESS"
    }
}
