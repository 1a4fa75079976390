/*
 * Shows the user's vehicles in a list fetched from the server for one status, lets the user narrow
 * it with status buttons or a search box, and opens a bottom-sheet dialog of actions for a tapped
 * vehicle. populateUI builds the adapter and dialog, reads the status and dashboard flag from the
 * fragment arguments, and starts the first fetch. Tapping a row copies that vehicle's id, type,
 * driver number and speed unit into fields that the dialog's click handler later reads to call the
 * driver, open live tracking, open playback or check immobilize support. Each request runs on a
 * background scheduler, delivers on the main thread and registers its Disposable in
 * compositeDisposable, which onDestroyView clears. Status filtering, sorting and text search are
 * handed to the adapter, and match counts come back through the VehicleListCallback methods.
 */
package welratec.flion.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList

import welratec.flion.R
import welratec.flion.adapter.VehicleListAdapter
import welratec.flion.databinding.VehicleListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetHelper
import welratec.flion.interfaces.BottomSheetClickIntegration
import welratec.flion.interfaces.VehicleListCallback
import welratec.flion.models.DriverInfoItem
import welratec.flion.models.LiveTrackingItem
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.VehicleListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.ImmobilizeActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.VehicleInfoDialog

/**
 * Passes itself to the adapter as its VehicleListCallback and to every status button, sort,
 * refresh and filter view as their single click listener, so onClick tells them apart by view id.
 */
class VehicleList : BaseFragment<VehicleListBinding>(VehicleListBinding::inflate), VehicleListCallback,
    View.OnClickListener {
    private var adapter: VehicleListAdapter? = null
    private var disposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()
    private var searchView: SearchView? = null
    private var searchString: String? = null
    private var infoDialog: VehicleInfoDialog? = null
    /**
     * The same Bundle object is set as the dialog's arguments in populateUI, so each row tap
     * writes the vehicle number into it without assigning arguments again.
     */
    private var bundleVehiceInfo: Bundle? = null
    private var mySearchChangeListener: MySearchChangeListener? = null
    /**
     * Set on each tap of a row that has data; both the driver-info request and the playback intent
     * read it, so they act on the last such row.
     */
    private var iVehicleId = 0
    private var vehicleType: String? = null
    private var sMobileNumber: String? = null
    private var sImeiNo: String? = null
    private var speedUnit: String? = null
    /**
     * Set only for rows whose status is not NODATA, unlike item, which every tap overwrites; the
     * lock action reads this one, while the live-map action reads item.
     */
    private var vehicleItem: VehicleListItem? = null
    private var item: VehicleListItem? = null
    /**
     * Sent as the status parameter of the dashboard request; it falls back to Constants.TOTAL when
     * the fragment has no arguments at all.
     */
    private var vehicleStatus: String? = null
    /**
     * When true the filter toggle is hidden and the activity's drawer icon is switched in
     * populateUI, and onDestroyView switches it back.
     */
    private var isOpenFromDashboard = true
    /**
     * The dialog and the adapter are created before getLiveVehicleData runs, because the fetch
     * clears and fills the adapter through a non-null assertion.
     */
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.vehicle_status))
        bundleVehiceInfo = Bundle()
        infoDialog = VehicleInfoDialog()
        // Attached once here, so later taps only change the Bundle's contents and never replace
        // the dialog's arguments.
        infoDialog?.arguments = bundleVehiceInfo
        infoDialog?.setBottomSheetClickListner(onClickVehicleInfoView())
        setHasOptionsMenu(true)
        adapter = VehicleListAdapter(
            requireContext(),
            this
        )
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
        mySearchChangeListener = MySearchChangeListener()
        // With no arguments the list loads Constants.TOTAL and the dashboard flag is false; with
        // arguments the status is read from Constants.STATUS.
        vehicleStatus = if (arguments != null) requireArguments().getString(Constants.STATUS) else Constants.TOTAL
        isOpenFromDashboard =
            if (arguments != null) requireArguments().getBoolean(Constants.OPEN_FROM_DASHBOARD, false) else false
        if (isOpenFromDashboard) {
            binding.tvFilter.hide()
            (requireActivity() as MainActivity).changeDrawerIcon(true)
        } else {
            binding.tvFilter.show()
        }
        getLiveVehicleData()
        binding.fabRunning.setOnClickListener(this)
        binding.fabStopped.setOnClickListener(this)
        binding.fabIdle.setOnClickListener(this)
        binding.fabInactive.setOnClickListener(this)
        binding.fabNoData.setOnClickListener(this)
        binding.fabAll.setOnClickListener(this)
        binding.tvRefresh.setOnClickListener(this)
        binding.tvShort.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
        // The lambda's first parameter is the adapter position; the row is read back from the
        // adapter at that position, not from the second parameter.
        adapter?.setOnItemClick { i, data ->
            try {
                item = adapter!!.getItemAtPosition(i)
                Log.e(TAG, i.toString() + "" + item?.vehicleNumber)
                // A tap closes the status-button panel if it is open, so it does not stay over the
                // list while the sheet is shown.
                if (binding.panelFab.visibility == View.VISIBLE) binding.panelFab.visibility = View.INVISIBLE
                // For a String? receiver, equals returns false when vehiclestatus is null, so a
                // row with no status is treated as having data and opens the dialog.
                if (item?.vehiclestatus.equals("NODATA", ignoreCase = true).not()) {
                    vehicleItem = item
                    sMobileNumber = item?.driverNo
                    sImeiNo = item?.imeino
                    iVehicleId = item?.vehicleId!!
                    vehicleType = item?.vehicletype
                    // A null speed unit keeps the previous tap's value, so the playback intent may
                    // carry the unit of an earlier vehicle.
                    if (item?.speedUnit != null) speedUnit = item?.speedUnit
                    val sVehicleNo = item?.vehicleNumber
                    bundleVehiceInfo?.putString("vehicleNo", sVehicleNo)
                    // The isAdded check keeps a second tap from showing a dialog fragment that is
                    // already added; if infoDialog is null the comparison is false and nothing is
                    // shown.
                    if (infoDialog?.isAdded?.not() == true) infoDialog?.show(
                        requireActivity().supportFragmentManager,
                        "TAG"
                    )
                }
                if (item?.vehiclestatus.equals("NODATA", ignoreCase = true)) {
                    makeToast(getString((R.string.no_data_available)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Hide the bottom panel while scrolling down and show it again when scrolling up
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && binding.panelBottom.visibility == View.VISIBLE) {
                    binding.panelBottom.visibility = View.GONE
                } else if (dy < 0 && binding.panelBottom.visibility != View.VISIBLE) binding.panelBottom.visibility =
                    View.VISIBLE
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vehicle_list, menu)
        // The search box is the action view of the ed_search menu item, and the listener built in
        // populateUI is attached to it here.
        searchView = menu.findItem(R.id.ed_search).actionView as SearchView
        searchView?.queryHint = "Enter vehicle number"
        searchView?.setOnQueryTextListener(mySearchChangeListener)
        val searchEditText =
            searchView!!.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        searchEditText.setTextColor(Color.WHITE)
    }

    /**
     * Every button is first reset to mini and then the given one is enlarged, so exactly one
     * button is at normal size and marks the active status filter.
     */
    private fun changeFabSize(fab: FloatingActionButton) {
        binding.fabRunning.size = FloatingActionButton.SIZE_MINI
        binding.fabStopped.size = FloatingActionButton.SIZE_MINI
        binding.fabIdle.size = FloatingActionButton.SIZE_MINI
        binding.fabInactive.size = FloatingActionButton.SIZE_MINI
        binding.fabNoData.size = FloatingActionButton.SIZE_MINI
        binding.fabAll.size = FloatingActionButton.SIZE_MINI
        fab.size = FloatingActionButton.SIZE_NORMAL
    }

    /**
     * Goes through runOnUiThread so the label change always happens on the main thread, whatever
     * thread the caller is on; a count of 0 shows the no-data label and any other count hides it.
     */
    override fun filterStatusCount(status: String, count: Int) {
        Log.e(TAG, "$status $count Vehicle Status count")
        requireActivity().runOnUiThread {
            if (count == 0) binding.tvNoData.visibility = View.VISIBLE else binding.tvNoData.visibility = View.GONE
        }
    }

    /**
     * An expanded search view is cleared and set back to iconified before fetching, so the new
     * list is not left next to old search text.
     */
    private fun getLiveVehicleData() {
        if (searchView != null) {
            if (searchView?.isIconified?.not() == true) {
                searchView?.setQuery(null, false)
                searchView?.setIconifiedByDefault(true)
            }
        }
        // With no connection no request is made and the settings dialog opens instead.
        if (isInternetAvailable) getDashboardDetailData() else openSettingDialog()
    }

    override fun onDestroyView() {
        displayFab()
        // This field holds only the most recently started request, because each onSubscribe
        // overwrites it. Every started request is also tracked together and disposed here.
        if (disposable != null) disposable?.dispose()
        compositeDisposable.clear()
        // Undoes the drawer-icon change that populateUI made when the fragment was opened from the
        // dashboard.
        if (isOpenFromDashboard) (requireActivity() as MainActivity).changeDrawerIcon(false)
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        val id = view.id
        // Scrolling to the top first means any new filter or sort result is shown from its first
        // row.
        binding.rvList.scrollToPosition(0)
        when (id) {
            R.id.fab_all -> {
                // An empty status string is what this fragment passes to show every vehicle.
                adapter!!.filterByStatus("")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.fab_running -> {
                adapter!!.filterByStatus("RUNNING")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.fab_stopped -> {
                adapter!!.filterByStatus("STOP")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.fab_idle -> {
                adapter!!.filterByStatus("IDLE")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.fab_inactive -> {
                adapter!!.filterByStatus("INACTIVE")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.fab_no_data -> {
                adapter!!.filterByStatus("NODATA")
                changeFabSize(view as FloatingActionButton)
            }
            R.id.tv_short -> {
                binding.panelFab.visibility = View.INVISIBLE
                makeToast("Sorting applied")
                // Sorting acts on whatever the adapter currently holds, so it keeps any status or
                // search filter already applied.
                adapter!!.applySorting()
            }
            R.id.tv_refresh -> {
                // The All button is enlarged before refetching, because the reload shows every row
                // of the fragment's status, not the earlier status filter.
                changeFabSize(binding.fabAll)
                binding.panelFab.visibility = View.INVISIBLE
                getLiveVehicleData()
            }
            R.id.tv_filter -> {
                displayFab()
            }
        }
    }

    /**
     * Toggles the status-button panel from its current visibility: a visible panel hides its
     * buttons and becomes INVISIBLE, otherwise the buttons are shown and the panel becomes
     * VISIBLE.
     */
    private fun displayFab() {
        if (binding.panelFab.visibility == View.VISIBLE) {
            binding.fabRunning.hide()
            binding.fabStopped.hide()
            binding.fabIdle.hide()
            binding.fabInactive.hide()
            binding.fabAll.hide()
            binding.panelFab.visibility = View.INVISIBLE
        } else {
            binding.fabRunning.show()
            binding.fabStopped.show()
            binding.fabIdle.show()
            binding.fabInactive.show()
            binding.fabAll.show()
            binding.fabRunning.show()
            binding.fabAll.show()
            binding.panelFab.visibility = View.VISIBLE
        }
    }

    /**
     * Handles clicks inside the vehicle info sheet using the fields stored by the last row tap.
     * The network is checked before any action; every action except the dialer dismisses the
     * sheet, so the sheet stays open while the driver's number is fetched.
     */
    private inner class onClickVehicleInfoView : BottomSheetClickIntegration {
        override fun onClickBottomSheetView(view: View) {
            if (InternetHelper.isNetworkAvailable(requireActivity())) {
                if (view.id != R.id.tv_dialer) infoDialog!!.dismiss()
                when (view.id) {
                    R.id.tv_dialer -> performDriverCallMessage()
                    R.id.tv_live_map -> if (item != null) {
                        // Copies number, id, received time, type and status from the tapped row
                        // into the model that SingleVehicleActivity receives as a Serializable
                        // extra.
                        val liveTrackingModel = LiveTrackingModel()
                        liveTrackingModel.vehicleNumber = item!!.vehicleNumber
                        liveTrackingModel.vehicleId = item!!.vehicleId
                        liveTrackingModel.insertedTime = item!!.dataReceivedTime
                        liveTrackingModel.vehicletype = item!!.vehicletype
                        liveTrackingModel.vehiclestatus = item!!.vehiclestatus
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                SingleVehicleActivity::class.java
                            ).putExtra("openTooltipModel", liveTrackingModel as Serializable)
                        )
                    }
                    R.id.tv_route -> startActivity(
                        Intent(
                            requireActivity(),
                            PlayBackActivity::class.java
                        )
                            .putExtra("vehicletype", vehicleType)
                            .putExtra("vehicleId", iVehicleId)
                            .putExtra(" ", speedUnit)
                    )

                    // The connection is checked again here because getToolTipData also opens the
                    // settings dialog on its own when offline.
                    R.id.tv_lock -> if (isInternetAvailable) getToolTipData() else openSettingDialog()
                }
            } else {
                openSettingDialog()
            }
        }
    }

    /**
     * Fetches driver info for iVehicleId and dials from the first entry only. The string "--"
     * marks a missing number: both "--" gives a toast, one "--" dials the other directly, and two
     * real numbers open a choice dialog. For example, contactNo1 "--" and contactNo2 "12345" dials
     * 12345 with no dialog.
     */
    private fun performDriverCallMessage() {
        if (isInternetAvailable) {
            showLoading()
            remote
                .getDriverInfo("getDriverInfoFleetGraud", helper.userId, iVehicleId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<DriverInfoItem>?>> {
                    override fun onSubscribe(d: Disposable) {
                        // Only the latest request stays in this field, while compositeDisposable
                        // keeps every one so onDestroyView can dispose all of them.
                        disposable = d
                        compositeDisposable.add(d)
                    }

                    override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<DriverInfoItem>?>) {
                        hideLoading()
                        // Any result other than the exact string "SUCCESS" is shown as a server
                        // error, even when data is present.
                        if (arrayListApiResponse.result == "SUCCESS") {
                            if (arrayListApiResponse.data != null) {
                                if (arrayListApiResponse.data?.size!! > 0) {
                                    val infoItem = arrayListApiResponse.data!![0]
                                    // A null in either number field counts as "no number", even if
                                    // the other field holds a usable number.
                                    if (infoItem.contactNo1 != null && infoItem.contactNo2 != null) {
                                        if (infoItem.contactNo1 == "--" && infoItem.contactNo2 == "--") {
                                            makeToast("No number found")
                                        } else if (infoItem.contactNo1 == "--") {
                                            callPhone(infoItem.contactNo2!!)
                                        } else if (infoItem.contactNo2 == "--") {
                                            callPhone(infoItem.contactNo1!!)
                                        } else {
                                            val items =
                                                arrayOf<CharSequence>(infoItem.contactNo1!!, infoItem.contactNo2!!)
                                            // The first number is preselected with index 0, so
                                            // pressing Call without touching the list dials
                                            // contactNo1.
                                            val alertDialogBuilder =
                                                AlertDialog.Builder(requireActivity())
                                                    .setSingleChoiceItems(items, 0, null)
                                                    .setPositiveButton(R.string.call) { dialog, _ ->
                                                        dialog.dismiss()
                                                        // Reads the checked row from the dialog's list view;
                                                        // the choice listener is null, so the selection is
                                                        // read only when Call is pressed.
                                                        val selectedPosition =
                                                            (dialog as AlertDialog).listView.checkedItemPosition
                                                        callPhone(items[selectedPosition].toString())
                                                    }
                                                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                                                        dialog.dismiss()
                                                    }
                                            alertDialogBuilder.show()
                                        }
                                    } else {
                                        makeToast("No number found")
                                    }
                                } else {
                                    makeToast("No number found")
                                }
                            } else {
                                makeToast("No number found")
                            }
                        } else {
                            serverErrorToast()
                        }
                    }

                    // The loading indicator shown before subscribing is hidden on both success and
                    // error, so it never stays on screen after a reply.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        serverErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * Characters at or below a space are trimmed and the rest URI-encoded, so " 12345 " becomes
     * tel:12345.
     */
    private fun callPhone(sNumber: String) {
        val callDialer = Intent(Intent.ACTION_DIAL)
        callDialer.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        callDialer.data = Uri.parse("tel:" + Uri.encode(sNumber.trim { it <= ' ' }))
        startActivity(callDialer)
    }

    /**
     * Clears the adapter before the request, so rows of a previous load disappear even if the new
     * request fails. An empty successful list shows the no-data label, while a successful reply
     * with null data only hides the progress bar.
     */
    private fun getDashboardDetailData() {
        if (isInternetAvailable) {
            binding.pbList.visibility = View.VISIBLE
            if (adapter!!.itemCount > 0) adapter?.clear()
            remote
                .getVehicleStatusData("getDashboardData", helper.userId, vehicleStatus!!)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<VehicleListItem>?>> {
                    override fun onSubscribe(d: Disposable) {
                        // Same tracking as the other requests, so a refresh that is still running
                        // is disposed together with the rest in onDestroyView.
                        disposable = d
                        compositeDisposable.add(d)
                    }

                    override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<VehicleListItem>?>) {
                        binding.pbList.visibility = View.GONE
                        if (arrayListApiResponse.result == "SUCCESS") {
                            if (arrayListApiResponse.data != null) {
                                if (arrayListApiResponse.data?.size!! > 0) {
                                    binding.tvNoData.visibility = View.GONE
                                    adapter?.addData(arrayListApiResponse.data!!)
                                } else {
                                    binding.tvNoData.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            serverErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        binding.pbList.visibility = View.GONE
                        serverErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Asks the tooltip endpoint about the vehicle from the last tap that had data, using the
     * "startup" parameter. If the first entry has the immobilize or security flag set,
     * ImmobilizeActivity opens with the vehicle and both flags; otherwise a toast says neither
     * port is attached.
     */
    private fun getToolTipData() {
        if (isInternetAvailable) {
            binding.pbList.visibility = View.VISIBLE
            remote
                .getToolTipData("getToolTipData", helper.userId, vehicleItem!!.vehicleId, "startup")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<LiveTrackingItem>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        compositeDisposable.add(d)
                    }

                    override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<LiveTrackingItem>?>) {
                        binding.pbList.visibility = View.GONE
                        if (arrayListApiResponse.result == "SUCCESS") {
                            if (arrayListApiResponse.data != null) {
                                // A successful reply with an empty list ends here with the
                                // progress bar hidden and no message.
                                if (arrayListApiResponse.data?.size!! > 0) {
                                    val trackingItemItem = arrayListApiResponse.data!![0]
                                    if (trackingItemItem.ISIMMOBILIZE || trackingItemItem.ISSECURITY) {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                ImmobilizeActivity::class.java
                                            )
                                                .putExtra("vehicleItem", vehicleItem as Serializable)
                                                .putExtra("isImmobilize", trackingItemItem.ISIMMOBILIZE)
                                                .putExtra("isSecurity", trackingItemItem.ISSECURITY)
                                        )
                                    } else {
                                        makeToast("Immobilize or Security port not attach")
                                    }
                                }
                            } else {
                                serverErrorToast()
                            }
                        } else {
                            serverErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        binding.pbList.visibility = View.GONE
                        serverErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Feeds the search text into the adapter's Filter on both typing and submitting. The filter
     * callback receives the match count: the no-data label appears only when a non-empty query
     * matches nothing, so clearing the box always hides it.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            try {
                searchString = query
                adapter!!.filter.filter(query) { count ->
                    if (count == 0 && query != "") binding.tvNoData.visibility =
                        View.VISIBLE else binding.tvNoData.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clearing focus on submit closes the keyboard, while typing keeps focus so the user
            // can go on editing.
            searchView!!.clearFocus()
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            try {
                searchString = query
                adapter!!.filter.filter(query) { count ->
                    if (count == 0 && query != "") {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

    companion object {
        /**
         * Log tag for every Log.e call in this fragment.
         */
        private const val TAG = "VehicleList"
    }
}
