/*
 * Shows a stoppage summary report for a chosen date range, optionally narrowed to one vehicle or
 * to the companies, groups and branches picked in a side filter panel. populateUI wires the views
 * and sets a default range, then loads the report, and every later reload also goes through
 * getStopPageSummaryData. The filter panel fills three multi-choice ListViews from separate server
 * calls, each with an "All" row at index 0 and a parallel id list. Row taps are turned into saved
 * name strings and comma-joined id strings in shared fields, and the next report request sends
 * those id strings. A search box filters the loaded rows on the client, and tapping a row opens
 * StopDetail for that vehicle over the same range.
 */
package welratec.flion.ui.activity.report.stoppage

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
import welratec.flion.adapter.StopReportAdapter
import welratec.flion.databinding.StopReportFragmentBinding
import welratec.flion.extra.Utility
import welratec.flion.models.StopReportItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

/**
 * Acts as its own listener for buttons, list taps, search text changes and swipe-to-refresh, so
 * each callback below tells its source apart by view or item id.
 */
class StoppageSummaryReport :
    BaseFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate), View.OnClickListener,
    AdapterView.OnItemClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Two-line "date, newline, hour:minute" format for the date buttons, used after the user picks
     * a new date.
     */
    private var sdfDisplay: SimpleDateFormat? = null
    /**
     * Shows the report rows, applies the search filter and is cleared before every reload.
     */
    private var adapter: StopReportAdapter? = null
    /**
     * Created in initializeVariable and given to the date picker so the chosen date lands in calTo
     * and on its button.
     */
    private var toDateListener: SlideDateTimeListener? = null
    private var fromDateListener: SlideDateTimeListener? = null
    private var adapterFilter: ArrayAdapter<String>? = null
    /**
     * Company ids and names are parallel lists: index i of one matches index i of the other, and
     * index 0 holds the "0"/"All" pair added on each load.
     */
    private var alCompanyId: ArrayList<String>? = null
    private var alCompanyName: ArrayList<String>? = null
    private var alGroupId: ArrayList<String>? = null
    private var alGroupName: ArrayList<String>? = null
    /**
     * Scratch list rebuilt on each restore from the saved company string. It is compared by row
     * name to decide which rows to check.
     */
    private var companyCheckList: ArrayList<String>? = null
    private var groupCheckList: ArrayList<String>? = null
    private var adBranch: ArrayAdapter<*>? = null
    private var alBranchId: ArrayList<String>? = null
    private var alBranchName: ArrayList<String>? = null
    private var branchCheckList: ArrayList<String>? = null
    /**
     * Checked company names as returned by Utility.getSavedItems. loadCompanySelections reads them
     * back by splitting on commas and matching row text.
     */
    private var saveCompanyCheck: String? = ""
    private var saveGroupCheck = ""
    /**
     * The group, company and branch id strings are built from the checked rows and sent as is to
     * the report, group and branch requests. An empty value means nothing was selected at that
     * level.
     */
    private var sGroupId = ""
    private var sCompanyId = ""
    private var sBranchId = ""
    private var saveBranchCheck = ""
    /**
     * Day-month-year with seconds: the form in which the range is sent to the server and passed to
     * StopDetail.
     */
    private var sdfMain: SimpleDateFormat? = null
    /**
     * Set only from the "vehicleId" argument. When it is not blank, the filter menu is not
     * inflated and the report is for that vehicle.
     */
    private var sVehicleId = ""

    /**
     * Order matters here: initializeVariable must run first, because it sets calFrom, calTo, the
     * formats and the adapter that getStopPageSummaryData reads.
     */
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.STOPPAGE_SUMMARY))
        initializeVariable()
        companyCheckList = ArrayList()
        groupCheckList = ArrayList()
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        // The argument is read with toString(), so a bundle without the key gives the text "null"
        // rather than an empty value.
        if (arguments != null) {
            sVehicleId = requireArguments().getString("vehicleId").toString()
        }
        // With no connection nothing is requested at start, and the list stays empty until the
        // user applies or refreshes.
        if (isInternetAvailable) getStopPageSummaryData()
    }

    /**
     * Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Creates the filter lists, attaches listeners and the report adapter, and sets the default
     * range from today at 00:00:00 to now.
     */
    private fun initializeVariable() {
        alCompanyId = ArrayList()
        alCompanyName = ArrayList()
        alGroupId = ArrayList()
        alGroupName = ArrayList()
        branchCheckList = ArrayList()
        alBranchId = ArrayList()
        alBranchName = ArrayList()
        binding.lvBranch.onItemClickListener = this
        binding.btnBranch.setOnClickListener(this)
        binding.lvCompany.onItemClickListener = this
        binding.lvGroup.onItemClickListener = this
        binding.btnCompany.setOnClickListener(this)
        binding.btnGroup.setOnClickListener(this)
        binding.btnFilterApply.setOnClickListener(this)
        binding.ivOverlay.setOnClickListener(this)
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        // Only hour, minute and second of calFrom are zeroed. getStopPageSummaryData zeroes the
        // seconds of both calendars again before each request.
        calFrom = Calendar.getInstance(Locale.getDefault())
        calTo = Calendar.getInstance(Locale.getDefault())
        calFrom.set(Calendar.HOUR_OF_DAY, 0)
        calFrom.set(Calendar.MINUTE, 0)
        calFrom.set(Calendar.SECOND, 0)
        // sdfMain must be set before any request or StopDetail launch, because both use it with a
        // null-safe call or a !!.
        sdfMain = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        sdfDisplay = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)
        // The start button gets a literal "00:00" time line to match calFrom having been moved to
        // midnight.
        binding.btnFromDate.text = SimpleDateFormat(
            "dd-MM-yyyy\n00:00",
            Locale.ENGLISH
        ).format(calFrom.time)
        binding.btnToDate.text = SimpleDateFormat(
            "dd-MM-yyyy\nHH:mm",
            Locale.ENGLISH
        ).format(calTo.time)
        // The picker listeners write straight into the shared calendars. Nothing is reloaded until
        // Apply, Filter Apply or a swipe refresh runs.
        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calTo.time = date
                binding.btnToDate.text = sdfDisplay!!.format(date)
            }
        }
        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calFrom.time = date
                binding.btnFromDate.text = sdfDisplay!!.format(date)
            }
        }
        // The same adapter instance lives for the whole fragment. Reloads clear it and add rows
        // instead of replacing it.
        adapter = StopReportAdapter(requireActivity())
        binding.rvStopReport.adapter = adapter
        binding.rvStopReport.layoutManager = LinearLayoutManager(activity)
        binding.edSearch.addTextChangedListener(this)
        binding.btnApply.setOnClickListener(this)
        // A row tap forwards the current range and the tapped row's vehicle id and number to
        // StopDetail. Without a connection it opens the settings dialog instead.
        adapter?.setOnItemClick { position, data ->
            if (isInternetAvailable) {
                try {
                    val intent = Intent(
                        requireContext(),
                        StopDetail::class.java
                    )
                    // The range is read from the calendars at tap time, so a date picked after the
                    // last load is sent even if the report was not reloaded.
                    intent.putExtra("fromDate", sdfMain?.format(calFrom.time))
                    intent.putExtra("toDate", sdfMain?.format(calTo.time))
                    intent.putExtra("vehicleId", data.vehicleId)
                    intent.putExtra("vehicleNumber", data.vehicle)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                openSettingDialog()
            }
        }
    }

    /**
     * Handles every clickable view in the fragment. The filter panel buttons switch between the
     * three lists so at most one is opened at a time here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The report is reloaded only when the range passes dateTimeValidationCheck. Otherwise
            // that check shows the toast and nothing is sent.
            R.id.btn_apply -> if (dateTimeValidationCheck()) {
                getStopPageSummaryData()
            }

            // Tapping the dim overlay closes the panel and slides the main layout back to its
            // resting offset of 0.
            R.id.iv_overlay -> if (binding.filterPanel.visibility == View.VISIBLE) {
                binding.filterPanel.visibility = View.INVISIBLE
                binding.ivOverlay.visibility = View.GONE
                moveLayout(0f)
            }

            // Both pickers open at the calendar's current time and cap the date at the moment the
            // picker is built, so no future date can be picked.
            R.id.btn_from_date -> {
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

            // The first open fetches companies only when none are loaded yet. The list is shown at
            // once and is filled when the response arrives.
            R.id.btnCompany -> {
                // If alCompanyId were null the fetch would be skipped, but initializeVariable
                // always sets it first.
                if (alCompanyId != null && alCompanyId!!.isEmpty()) {
                    getCompanyData()
                }
                if (binding.lvCompany.visibility == View.VISIBLE) {
                    binding.lvCompany.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.down_arrow,
                        0
                    )
                } else {
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.rotatedrawable,
                        0
                    )
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.down_arrow,
                        0
                    )
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.down_arrow,
                        0
                    )
                    // Reapplies the saved company checks each time the list opens, so the checks
                    // shown match saveCompanyCheck.
                    loadCompanySelections(saveCompanyCheck, binding.lvCompany)
                }
            }

            // The group list is opened only through getGroupData, which makes it visible once
            // groups come back, so each open asks the server again.
            R.id.btnGroup -> {
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.down_arrow,
                        0
                    )
                } else {
                    // Groups are requested with the current company and branch id strings, which
                    // may be empty when nothing is selected.
                    getGroupData(sCompanyId, sBranchId)
                }
            }

            // Unlike the toolbar Apply, this one also closes the panel, but only after the range
            // is valid.
            R.id.btnFilterApply -> {
                if (dateTimeValidationCheck()) {
                    getStopPageSummaryData()
                    closeFilter()
                }
            }

            // Branches depend on a company. With no company chosen, the company list is opened
            // instead with a hint, and its arrow is turned.
            R.id.btn_branch -> if (binding.lvBranch.visibility == View.VISIBLE) {
                binding.lvBranch.visibility = View.GONE
                binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
            } else {
                // isNotBlank also rejects an id string made only of spaces.
                if (sCompanyId.isNotBlank()) {
                    getBranchData(sCompanyId)
                } else {
                    Utility.makeToastfilter(requireContext(), requireActivity().getString(R.string.please_select_company))
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                }
            }
        }
    }

    /**
     * notifyDataSetChanged redraws the rows already in the adapter. The rows requested just before
     * it are added later, when the response arrives.
     */
    private fun closeFilter() {
        adapter?.notifyDataSetChanged()
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        moveLayout(0f)
    }

    /**
     * Checks the shared calendars and returns false after showing a toast when the range runs
     * backwards or is too long. Callers send a request only on true.
     */
    private fun dateTimeValidationCheck(): Boolean {
        var state = true
        val diff = calTo.timeInMillis - calFrom.timeInMillis
        // diff is a Long, so these are whole-number divisions that round down. 1000*60*60*24 is
        // 86,400,000, which fits in Int.
        val min = diff / (60 * 1000)
        // Example: from day 1 00:00 to day 8 23:59 is 7 days 23 h 59 min, so days is 7 and the
        // range is allowed. To day 9 00:00 gives 8 and is rejected.
        val days = diff / (1000 * 60 * 60 * 24)
        // min rounds toward zero, so a start at most 59 seconds after the end gives 0 and passes
        // this check.
        if (min < 0) {
            Toast.makeText(
                requireContext(),
                requireActivity().getString(R.string.to_date_must_be_grater_then_from_date),
                1
            ).show()
            state = false
        } else if (days > 7) {
            Toast.makeText(
                requireContext(),
                requireActivity().getString(R.string.date_difference_not_allow_more_then_seven_day),
                1
            ).show()
            state = false
        }
        return state
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        when (parent.id) {
            R.id.lvCompany -> {
                // Groups and branches hang off the company, so any change here clears their ids
                // and the saved group and branch checks.
                saveCompanyCheck = ""
                saveGroupCheck = ""
                sCompanyId = ""
                sGroupId = ""
                sBranchId = ""
                saveBranchCheck = ""
                // Row 0 is "All". isItemChecked already shows the state after the tap, so
                // unchecking All clears every row and checking it checks every row.
                if (position == 0 && !binding.lvCompany.isItemChecked(0)) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, true)
                    }
                } else binding.lvCompany.setItemChecked(0, false)
                // An open group list belongs to the old company choice, so it is hidden and its
                // lists emptied. The next open fetches groups again.
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    if (alGroupId != null) alGroupId!!.clear()
                    if (alGroupName != null) alGroupName!!.clear()
                }
                // The saved names and ids are rebuilt from the list's current checks after the All
                // handling above.
                val c = binding.lvCompany.checkedItemPositions
                if (c != null) {
                    saveCompanyCheck = Utility.getSavedItems(binding.lvCompany)
                    sCompanyId = Utility.getSavedIdItems(binding.lvCompany, alCompanyId)
                }
                // After a single row changes, All is checked again only if every other row is
                // checked. Example: with All plus three companies, checking all three checks row
                // 0.
                val status = getGroupItemChecked(binding.lvCompany, alCompanyName)
                binding.lvCompany.setItemChecked(0, status)
            }

            // Same All handling as the company list. Group changes clear only the group selection,
            // since nothing here depends on it.
            R.id.lvGroup -> {
                saveGroupCheck = ""
                sGroupId = ""
                if (position == 0 && !binding.lvGroup.isItemChecked(0)) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup
                            .setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup
                            .setItemChecked(i, true)
                    }
                } else binding.lvGroup
                    .setItemChecked(0, false)
                // The saved group names feed loadGroupSelections when groups are reloaded, and
                // sGroupId goes to the next report request.
                if (binding.lvGroup.checkedItemPositions != null) {
                    saveGroupCheck = Utility.getSavedItems(binding.lvGroup)
                    sGroupId = Utility.getSavedIdItems(binding.lvGroup, alGroupId)
                }
                val status = getGroupItemChecked(binding.lvGroup, alGroupName)
                binding.lvGroup.setItemChecked(0, status)
            }

            // Same All handling for branches. A branch change also clears sGroupId, while
            // saveGroupCheck is left as it was.
            R.id.lv_branch -> {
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
                } else binding.lvBranch.setItemChecked(0, false)
                if (binding.lvBranch.checkedItemPositions != null) {
                    saveBranchCheck = Utility.getSavedItems(binding.lvBranch)
                    sBranchId = Utility.getSavedIdItems(binding.lvBranch, alBranchId)
                }
                val status = getGroupItemChecked(binding.lvBranch, alBranchName)
                binding.lvBranch.setItemChecked(0, status)
            }
        }
    }

    /**
     * Returns whether every row from index 1 to the end of the given list is checked, so the
     * caller can set the All row. Lists of size 0 or 1 give false.
     */
    private fun getGroupItemChecked(listView: ListView?, Arraylist: ArrayList<String>?): Boolean {
        var status = false
        if (Arraylist != null) {
            // status keeps the last row's state, and the loop stops at the first unchecked row.
            // Example: rows 1–3 checked gives true, while row 2 unchecked gives false.
            for (i in 1 until Arraylist.size) {
                status = listView!!.isItemChecked(i)
                if (!status) {
                    break
                }
            }
        }
        return status
    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    /**
     * Each keystroke filters the loaded report rows and shows a highlighted "no match" message
     * when a non-empty query leaves nothing.
     */
    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        try {
            // Jumps to the top so the filtered rows are seen from their first match.
            binding.rvStopReport.smoothScrollToPosition(0)
            var str = binding.edSearch.text.toString()
            // The query is lowercased with an English locale, so matching does not change with the
            // device language.
            str = str.lowercase(Locale.ENGLISH)
            // The block runs once filtering has finished, so itemCount there is the filtered count
            // and not the count before filtering.
            adapter?.filter?.filter(str) {
                // An empty query never shows the message, so clearing the box, as
                // getStopPageSummaryData does, hides it.
                if (adapter?.itemCount == 0 && str.isNotEmpty()) {
                    val textMsg = requireContext().getString(R.string.no_match_found_for)
                    binding.txtNoDataAvailable.text = textMsg
                    // The highlight runs from the end of the message across the space and the
                    // query. Example: a 10-character message with query "ab" covers 10 to 13, that
                    // is " ab".
                    Utility.highlightNoData(
                        "$textMsg $charSequence",
                        textMsg.length,
                        charSequence.length + textMsg.length + 1,
                        binding.txtNoDataAvailable
                    )
                    binding.txtNoDataAvailable.visibility = View.VISIBLE
                } else {
                    binding.txtNoDataAvailable.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
    /**
     * The filter menu appears only in the general report. With a vehicle id given, company, group
     * and branch filters are not offered.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (sVehicleId.isBlank()) inflater.inflate(R.menu.menu_livetracking, menu)
    }

    /**
     * Returns the super result for every item, so the filter item is handled here and is still
     * passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                Utility.hideKeyboard(requireContext(), binding.edSearch)
                // The panel starts out INVISIBLE. Opening it slides the main layout left by the
                // panel's width, so the panel must already be laid out for that width to be
                // non-zero.
                if (binding.filterPanel.visibility == View.INVISIBLE) {
                    binding.filterPanel.visibility = View.VISIBLE
                    binding.ivOverlay.visibility = View.VISIBLE
                    moveLayout(-binding.filterPanel.width.toFloat())
                    // Filter Apply is blocked only until the first company list arrives. The
                    // company and group buttons are blocked on every open until getCompanyData
                    // succeeds.
                    if (alCompanyId != null && alCompanyId!!.isEmpty()) {
                        binding.btnFilterApply.isClickable = false
                    }
                    binding.btnCompany.isClickable = false
                    binding.btnGroup.isClickable = false
                    // Companies are fetched on every open of the panel, and getCompanyData
                    // reapplies the saved company checks.
                    getCompanyData()
                } else {
                    binding.filterPanel.visibility = View.INVISIBLE
                    binding.ivOverlay.visibility = View.GONE
                    moveLayout(0f)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the main layout horizontally. A negative value shifts it left to uncover the panel,
     * and 0 restores it.
     */
    private fun moveLayout(moveFactor: Float) {
        binding.relativeStoppageMain.translationX = moveFactor
    }

    /**
     * The swipe spinner is stopped at once, even when validation fails, because the request shows
     * its own loading indicator.
     */
    override fun onRefresh() {
        if (dateTimeValidationCheck()) {
            getStopPageSummaryData()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Checks exactly those rows of the given list whose text is found among the comma-split saved
     * names, and unchecks all others. A null string leaves the list as it is.
     */
    private fun loadCompanySelections(checkedList: String?, listView: ListView?) {
        companyCheckList?.clear()
        if (checkedList != null) {
            // Matching is by exact text, so a name containing a comma would be split into parts
            // that match no row.
            companyCheckList?.addAll(checkedList.split(",").toList())
            val count = listView!!.adapter.count
            // The list must already have its adapter. The caller runs this only after an adapter
            // is set, otherwise listView.adapter would be null.
            for (j in 0 until count) {
                val name = listView.adapter.getItem(j) as String
                companyCheckList?.let { listView.setItemChecked(j, it.contains(name)) }
            }
        }
    }

    /**
     * Same restore as loadCompanySelections, using the group scratch list and the saved group
     * names.
     */
    private fun loadGroupSelections(checkedList: String?, listView: ListView?) {
        groupCheckList?.clear()
        if (checkedList != null) {
            groupCheckList?.addAll(checkedList.split(",").toList())
            val count = listView!!.adapter.count
            for (j in 0 until count) {
                val name = listView.adapter.getItem(j) as String
                groupCheckList?.let { listView.setItemChecked(j, it.contains(name)) }
            }
        }
    }

    /**
     * Same restore for branches. Duplicate branch names were given a trailing space on load, so
     * they still match their own saved text.
     */
    private fun loadBranchSelections(checkedList: String?, listView: ListView?) {
        branchCheckList?.clear()
        if (checkedList != null) {
            branchCheckList?.addAll(checkedList.split(",").toList())
            val count = listView!!.adapter.count
            for (j in 0 until count) {
                val name = listView.adapter.getItem(j) as String
                branchCheckList?.let { listView.setItemChecked(j, it.contains(name)) }
            }
        }
    }

    /**
     * Sends one report request for the current range and filters and shows the rows or the no-data
     * message. It is called from start-up, both Apply buttons and refresh.
     */
    private fun getStopPageSummaryData() {
        Utility.hideKeyboard(requireContext(), binding.edSearch)
        // Clearing the search box triggers onTextChanged, which filters with an empty query and
        // hides the no-match message.
        binding.edSearch.setText(null)
        // Seconds are dropped before formatting, so both ends go out as whole minutes like
        // "05-03-2024 14:30:00" in sdfMain form.
        calFrom.set(Calendar.SECOND, 0)
        calTo.set(Calendar.SECOND, 0)
        val sFromDate = sdfMain?.format(calFrom.time)
        val sToDate = sdfMain?.format(calTo.time)
        showLoading()
        // The check is on the message text's length. Its visibility is ignored, so any message
        // left from a search is cleared.
        if (binding.txtNoDataAvailable.length() > 0) {
            binding.edSearch.setText("")
            binding.edSearch.clearFocus()
            binding.txtNoDataAvailable.visibility = View.GONE
        }
        // Old rows are removed before the response arrives, so a failed request leaves an empty
        // list.
        adapter?.clear()
        try {
            // The ids come from the filter fields, and the remaining string and number literals
            // are passed through as they stand. Work runs on the io scheduler and results come
            // back on the main thread.
            remote.getStopPageSummary(
                "getStopPageSummary",
                helper.userId,
                sFromDate!!,
                sToDate!!,
                sVehicleId,
                sCompanyId,
                sGroupId,
                "",
                sBranchId,
                "",
                "1217",
                "Overview",
                0,
                ""
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<StopReportItem>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(rs: ApiResponse<ArrayList<StopReportItem>>) {
                        hideLoading()
                        // A successful call with an empty list is treated like a failure for
                        // display, showing the no-data text and hiding the list.
                        if (rs.isSuccess && rs.data.isNotEmpty()) {
                            adapter?.addAll(rs.data)
                            binding.rvStopReport.visibility = View.VISIBLE
                            binding.txtNoDataAvailable.visibility = View.GONE
                        } else {
                            binding.txtNoDataAvailable.visibility = View.VISIBLE
                            binding.rvStopReport.visibility = View.GONE
                        }
                    }

                    // On error the list stays cleared and hidden or shown as before, and only a
                    // toast is shown.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onComplete() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the company list for the user into the filter panel. It is called when the panel opens
     * and when the company button finds no companies loaded.
     */
    private fun getCompanyData() {
        showLoading()
        try {
            remote.getCompany(
                "getCompany",
                helper.userId,
                "")
                .enqueue(object : Callback<ApiResult?> {
                    // Retrofit on Android calls back on the main thread, so the views are updated
                    // directly here.
                    override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                        try {
                            hideLoading()
                            val rs = response.body()
                            if (rs != null) {
                                // Only a result of exactly "SUCCESS" is accepted. A success with
                                // no rows leaves the old lists and keeps the buttons as they were,
                                // possibly still not clickable.
                                if ("SUCCESS" == rs.result) {
                                    if (rs.data.size > 0) {
                                        alCompanyName?.clear()
                                        alCompanyId?.clear()
                                        // The All row is added first on every load, so the
                                        // server's companies start at index 1, as
                                        // getGroupItemChecked expects.
                                        alCompanyId?.add("0")
                                        alCompanyName?.add("All")
                                        for (i in 0 until rs.data.size) {
                                            val jsonObject = rs.data[i]
                                            val companyID = jsonObject["COMPANYID"].asString
                                            val companyNAME = jsonObject["COMPANYNAME"].asString
                                            alCompanyName?.add(companyNAME)
                                            alCompanyId?.add(companyID)
                                        }
                                        // A fresh adapter is built from the name list each time.
                                        // In multiple choice mode each row keeps its own checked
                                        // state.
                                        adapterFilter = ArrayAdapter(
                                            requireContext(),
                                            android.R.layout.simple_list_item_multiple_choice, alCompanyName!!
                                        )
                                        binding.lvCompany.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvCompany.adapter = adapterFilter
                                        // The list always holds at least the All row here, so this
                                        // re-enables the buttons that opening the panel disabled.
                                        if (alCompanyName!!.size > 0) {
                                            binding.btnFilterApply.isClickable = true
                                            binding.btnCompany.isClickable = true
                                            binding.btnGroup.isClickable = true
                                        }
                                        // New adapter rows start unchecked, so the saved names are
                                        // reapplied and All is then set from the other rows.
                                        loadCompanySelections(saveCompanyCheck, binding.lvCompany)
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

                    // On a network failure the panel buttons stay as they were, which after a
                    // panel open means not clickable.
                    override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                        hideLoading()
                        makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads branches for the comma-joined company ids, fills and opens the branch list, and
     * restores the saved branch checks.
     */
    private fun getBranchData(companyId: String) {
        showLoading()
        try {
            remote.getBranch(
                "getBranch",
                helper.userId,
                companyId
            ).enqueue(object : Callback<ApiResult?> {
                override fun onResponse(
                    call: Call<ApiResult?>,
                    response: Response<ApiResult?>
                ) {
                    try {
                        val rs = response.body()
                        hideLoading()
                        if (rs != null) {
                            if ("SUCCESS" == rs.result) {
                                // With no branches the list is not rebuilt, the id and name lists
                                // are emptied and a toast is shown.
                                if (rs.data.size > 0) {
                                    alBranchId?.clear()
                                    alBranchName?.clear()
                                    alBranchId?.add("0")
                                    alBranchName?.add("All")
                                    for (i in 0 until rs.data.size) {
                                        val jsonObject = rs.data[i]
                                        val branch_id = jsonObject["branch_id"].asString
                                        val branch_name = jsonObject["branch_name"].asString
                                        // These view updates sit inside the loop, so they repeat
                                        // once per branch with the same result.
                                        binding.lvCompany.visibility = View.GONE
                                        binding.lvGroup.visibility = View.GONE
                                        var branchname = branch_name
                                        // A trailing space keeps repeated branch names apart in the list
                                        if (alBranchName != null && alBranchName!!.contains(branch_name)) {
                                            branchname = "$branchname "
                                        }
                                        alBranchName?.add(branchname)
                                        alBranchId?.add(branch_id)
                                        binding.lvBranch.visibility = View.VISIBLE
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.rotatedrawable,
                                            0
                                        )
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.down_arrow,
                                            0
                                        )
                                    }
                                    // This adapter uses the app's own row layout with the standard
                                    // text1 id, unlike the company and group lists.
                                    adBranch = ArrayAdapter(
                                        requireContext(),
                                        R.layout.lay_live_track_filter, android.R.id.text1, alBranchName!!
                                    )
                                    binding.lvBranch.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                    binding.lvBranch.adapter = adBranch
                                    // saveCompanyCheck is never set to null in this file, so the
                                    // saved branch checks are reapplied on every successful load.
                                    if (saveCompanyCheck != null) {
                                        loadBranchSelections(saveBranchCheck, binding.lvBranch)
                                    }
                                    binding.lvBranch.setItemChecked(0, getGroupItemChecked(binding.lvBranch, alBranchName))
                                } else {
                                    // The toast is moved to the end edge with an x offset of 50.
                                    val toast = Toast.makeText(
                                        requireContext(), requireContext().getString(R.string.no_branch_available),
                                        Toast.LENGTH_SHORT
                                    )
                                    toast.setGravity(Gravity.END, 50, 0)
                                    toast.show()
                                    alBranchId?.clear()
                                    alBranchName?.clear()
                                    binding.btnBranch
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                            0, 0,
                                            R.drawable.down_arrow, 0
                                        )
                                }
                            } else makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        } else makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }

                override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                    hideLoading()
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads groups for the selected company and branch ids, opens the group list with the saved
     * checks, and closes the other two lists.
     */
    private fun getGroupData(companyId: String, branchId: String?) {
        showLoading()
        try {
            // branchId is forced non-null, and the only caller passes sBranchId, which is a
            // non-null String.
            remote.getGroup(
                "getGroup",
                helper.userId,
                companyId,
                branchId!!
            ).enqueue(object : Callback<ApiResult?> {
                override fun onResponse(
                    call: Call<ApiResult?>,
                    response: Response<ApiResult?>
                ) {
                    try {
                        hideLoading()
                        val rs = response.body()
                        if (rs != null) {
                            if ("SUCCESS" == rs.result) {
                                if (rs.data.size > 0) {
                                    alGroupId?.clear()
                                    alGroupName?.clear()
                                    alGroupId?.add("0")
                                    alGroupName?.add("All")
                                    for (i in 0 until rs.data.size) {
                                        val jsonObject = rs.data[i]
                                        val groupId = jsonObject["GROUPID"].asString
                                        val groupName = jsonObject["GROUPNAME"].asString
                                        binding.lvCompany.visibility = View.GONE
                                        binding.lvBranch.visibility = View.GONE
                                        alGroupName?.add(groupName)
                                        alGroupId?.add(groupId)
                                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.down_arrow,
                                            0
                                        )
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.down_arrow,
                                            0
                                        )
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.rotatedrawable,
                                            0
                                        )
                                    }
                                    // The group list is shown only after a non-empty response. The
                                    // button tap itself does not open it.
                                    binding.lvGroup.visibility = View.VISIBLE
                                    adapterFilter = ArrayAdapter(
                                        requireContext(),
                                        android.R.layout.simple_list_item_multiple_choice,
                                        android.R.id.text1,
                                        alGroupName!!
                                    )
                                    binding.lvGroup.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                    binding.lvGroup.adapter = adapterFilter
                                    // As with branches, this guard always passes because
                                    // saveCompanyCheck is never set to null here.
                                    if (saveCompanyCheck != null) {
                                        loadGroupSelections(saveGroupCheck, binding.lvGroup)
                                    }
                                    binding.lvGroup.setItemChecked(0, getGroupItemChecked(binding.lvGroup, alGroupName))
                                } else {
                                    // With no groups, the old group lists are emptied and the
                                    // company list closed, leaving no list open.
                                    Utility.makeToastfilter(
                                        requireContext(),
                                        requireContext().getString(R.string.no_group_available)
                                    )
                                    binding.lvCompany.visibility = View.GONE
                                    alGroupId?.clear()
                                    alGroupName?.clear()
                                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                    binding.btnCompany
                                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                                }
                            } else
                                makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        } else
                            makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                    } catch (e: Exception) {
                        makeToast("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult?>,
                    t: Throwable
                ) {
                    hideLoading()
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
