/*
 * Shows a live map of a user's vehicles that refreshes on a 30-second timer, with search, status
 * and per-vehicle filtering, map settings, geofence overlays and a locate-me button. Each timer
 * tick calls getLiveTrackingData. Its success path, setVehicleOnMap, merges the response into
 * hashtableLive and htSaveData, works out each marker's heading, then runs setVehicleByFilter to
 * rebuild the filtered lists that placeMarkerOnVisibleRegion turns into cluster items. The filter
 * and map-settings dialogs call back through onFilterApply, isShowCluster, onMarkerShowLabel,
 * setMapType and geofenceTypeSelection, which reuse the same filter-and-place path. init must run
 * before the timer starts, because the tables, lists and dialogs it creates are dereferenced with
 * !! later.
 */
package welratec.flion.ui.fragments.tracking

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Hashtable
import welratec.flion.R
import welratec.flion.adapter.AutoCompleteLiveTrackingAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentLiveTrackingBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.interfaces.DrawGeofence
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.GeofenceViewModel
import welratec.flion.viewmodel.LocateMeViewModel
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.CustomAlertDialogBuilder
import welratec.flion.widget.FilterDialogLiveTracking
import welratec.flion.widget.MapSettingsDialog
import welratec.flion.widget.basemap.BaseMapFragment

/**
 * Map screen fragment; BaseMapFragment supplies the map, cluster manager, camera helpers and the
 * remote, helper and appDatabase members used here, and the two dialog interfaces let the filter
 * and settings dialogs call back into it.
 */
class LiveTracking :
    BaseMapFragment<FragmentLiveTrackingBinding>(FragmentLiveTrackingBinding::inflate),
    FilterDialogLiveTracking.FilterClickIntegration, MapSettingsDialog.ClickIntegration {
    override val mapLayoutResId: Int
        get() = R.id.map_container
    private var adSearch: AutoCompleteLiveTrackingAdapter? = null
    /**
     * Copy of the last non-empty filtered vehicle list; it feeds both the search adapter and the
     * markers placed by placeMarkerOnVisibleRegion.
     */
    private var trackingModels: ArrayList<LiveTrackingModel>? = null
    /**
     * Positions of the vehicles that passed the filter, in the same order as alLiveTrackData, used
     * to fit the camera around them.
     */
    private var alLatLng: ArrayList<LatLng>? = null
    private var mTimerViewModel: TimerViewModel? = null
    private var isAnimateOnCurrentLocation = false
    private var filterDialog: FilterDialogLiveTracking? = null
    private var mapSettingsDialog: MapSettingsDialog? = null
    private var rxPermissions: RxPermissions? = null
    /**
     * Latest model for each vehicle, keyed by vehicleId; each response overwrites the entry for
     * every vehicle it contains.
     */
    private var hashtableLive: Hashtable<Int, LiveTrackingModel>? = null
    /**
     * Vehicles from hashtableLive that passed the current status and per-vehicle filter, rebuilt
     * on every setVehicleByFilter call.
     */
    private var alLiveTrackData: ArrayList<LiveTrackingModel>? = null
    /**
     * Guard that keeps timer ticks from starting a request while one is still in flight; it is
     * cleared when a request starts and set again when that request ends.
     */
    var isRepeatApiCall = true
    /**
     * False until the camera has been fitted to the current filter result; while true, later
     * marker refreshes keep the user's zoom instead of jumping.
     */
    private var isZoom = false
    /**
     * Localised label of the active status filter, used as the prefix of the screen title.
     */
    private var statusName = ""
    /**
     * Indexed in parallel with statusFilterList: the same filter index picks both the title text
     * and the status code compared against vehiclestatus.
     */
    private val statusList = arrayOf(
        R.string.total,
        R.string.running,
        R.string.idle,
        R.string.stop,
        R.string.inactive,
        R.string.no_data
    )

    private val statusFilterList = arrayOf(
        "ALL",
        "RUNNING",
        "IDLE",
        "STOP",
        "INACTIVE",
        "NODATA"
    )
    private var liveTrackingItems: LiveTrackingItems? = null
    /**
     * Last known position per vehicleId, used to tell whether a vehicle moved since the previous
     * response and in which direction.
     */
    private var htLastLatLng: Hashtable<Int, LatLng>? = null
    /**
     * Last heading computed per vehicleId, reused when a vehicle has not moved and reports a zero
     * angle.
     */
    private var htPrevAngle: Hashtable<Int, Int>? = null
    /**
     * Per-vehicle filter state keyed by vehicleId; a vehicle with no entry here, or an unchecked
     * one, is left off the map.
     */
    private var htSaveData: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    private var locateMeViewModel: LocateMeViewModel?=null
    /**
     * Geofence list currently observed for the settings dialog, kept so its observers can be
     * removed before a new list is observed.
     */
    private var geofenceDetailLiveData: LiveData<*>? = null

    /**
     * init runs before the timer is created, since the first tick can arrive at once and
     * setVehicleOnMap needs the tables and dialogs that init creates.
     */
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        init()
        showLoading()
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        mTimerViewModel!!.mElapsedTime.observe(viewLifecycleOwner, { aLong ->
            if (aLong != null) {
                if (isInternetAvailable()) {
                    // Ticks keep arriving every 30 seconds, but a new request starts only after
                    // the previous one has finished. getLiveTrackingData sets this flag back to
                    // true in onComplete or onError, so requests never overlap.
                    if (isRepeatApiCall) {
                        getLiveTrackingData()
                        isRepeatApiCall = false
                    }
                    // Clearing the value means a later observer (LiveData replays the latest value
                    // to new observers) sees null and skips it, rather than treating an old tick
                    // as a new one; when offline the tick is left in place.
                    mTimerViewModel!!.mElapsedTime.value = null
                }
            }
        })
        // Zero initial delay gives an immediate first load, then a tick every 30000 ms.
        mTimerViewModel!!.startTimer(INITIAL_DELAY_INTERVAL, TIME_INTERVAL_LIVE_TRACKING)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_live_tracking, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val item = menu.findItem(R.id.menu_search)
        val searchView = item!!.actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE
        val searchAutoComplete = searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        // A threshold of 0 lets the suggestion list drop down before anything is typed.
        searchAutoComplete.threshold = 0
        searchAutoComplete.setDropDownBackgroundResource(android.R.color.transparent)
        searchAutoComplete.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        searchAutoComplete.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val searchPlate = searchView.findViewById<View>(R.id.search_plate)
        searchPlate.background = null
        searchView.queryHint = requireActivity().getString(R.string.search)
        adSearch = AutoCompleteLiveTrackingAdapter(requireActivity())
        searchAutoComplete.setAdapter(adSearch)
        searchAutoComplete.dropDownVerticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            4.6f, requireActivity().resources.displayMetrics).toInt()
        val dropDownAnchor = searchView.findViewById<View>(searchAutoComplete.dropDownAnchor)
        // The dropdown is widened to the full screen width on every layout pass of its anchor,
        // since a narrower anchor would otherwise bound the list width.
        dropDownAnchor?.addOnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            searchAutoComplete.dropDownWidth = requireActivity().resources.displayMetrics.widthPixels
        }
        // Choosing a suggestion puts its vehicle number in the query and opens
        // SingleVehicleActivity with the chosen model passed as a Serializable under
        // "openTooltipModel".
        searchAutoComplete.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>, _: View?, position: Int, _: Long ->
                Utility.hideKeyboard(requireActivity(), searchView)
                val liveTrackingModel =
                    adSearch!!.getItemAtPosition(position) as LiveTrackingModel
                searchView.setQuery(liveTrackingModel.vehicleNumber, true)
                startActivity(Intent(requireActivity(), SingleVehicleActivity::class.java)
                    .putExtra("openTooltipModel", liveTrackingModel as Serializable))
            }
        // Opening the search field hides every other menu item so the expanded field has the
        // toolbar to itself; expanding or collapsing the action view shows them again.
        searchView.setOnSearchClickListener {
            setItemsVisibility(
                menu,
                searchItem!!,
                false)
        }
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                setItemsVisibility(menu, searchItem, true).also { return true }
            }
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                setItemsVisibility(menu, searchItem, true).also { return true }
            }
        })
        binding.ivMapType.visibility = View.VISIBLE
        val itemList: ArrayList<String> = ArrayList()
        itemList.add(getString(R.string.normal))
        itemList.add(getString(R.string.satellite))
        itemList.add(getString(R.string.terrain))
        itemList.add(getString(R.string.hybrid))
        // Map type choices are listed in this order, and their 0-based dialog index is stored in
        // helper.mapTypePosition shifted by one; for example, checking Satellite, index 1, saves
        // 2.
        binding.ivMapType.setOnClickListener { _: View? ->
            val items = itemList.toTypedArray()
            val builder = CustomAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            builder.setCancelable(false)
            builder.setTitle(getString(R.string.map_type))
            // Subtracts one to turn the stored 1-based position back into the dialog's 0-based
            // checked index.
            builder.setSingleChoiceItems(items, helper.mapTypePosition - 1, null)
            builder.setPositiveButton(getString(R.string.save)
            ) { dialog: DialogInterface, _: Int ->
                val dialogList = (dialog as AlertDialog).listView
                helper.mapTypePosition = dialogList.checkedItemPosition + 1
                setCheckMapType()
                val instance = VTSApplication.instance
                // Also updates the application-wide pop-up window, if one exists, so it shows the
                // same map type.
                instance.popUpWindow?.setCheckMapType()
                dialog.dismiss()
            }
            builder.setNegativeButton(getString(R.string.cancel)
            ) { dialog: DialogInterface?, _: Int ->
                if (dialog != null) dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * Compares by reference (!==), so only the exact MenuItem passed in is skipped and every other
     * item gets the new visibility.
     */
    private fun setItemsVisibility(menu: Menu, exception: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item !== exception) item.isVisible = visible
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> filterDialog!!.show()
            // The checked geofence IDs are read from the database on an IO thread; the result is
            // then compared on the main thread with the full geofence list to build the settings
            // dialog's list.
            R.id.menu_more -> Observable.fromCallable { appDatabase.geofenceDetailDao.getCheckedGeofenceId() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { alGeofenceCheckedId ->
                    geofenceDetailLiveData?.removeObservers(this)
                    val geofenceDetailData = appDatabase.geofenceDetailDao.getAllGeofenceDetail()
                    geofenceDetailLiveData = geofenceDetailData
                    geofenceDetailData.observe(this, { geofenceDetails ->
                        val list: ArrayList<SpinnerItem> = ArrayList()
                        // The leading "All" entry uses id "0", which geofenceTypeSelection treats
                        // as select-all; it starts checked only when the checked count equals the
                        // total geofence count, for example 4 of 4.
                        val spinnerItem = SpinnerItem()
                        spinnerItem.spinnerId = "0"
                        spinnerItem.spinnerText = "All"
                        spinnerItem.imageId = -1
                        if (alGeofenceCheckedId != null && alGeofenceCheckedId.size == geofenceDetails.size) spinnerItem.isChecked = true
                        list.add(spinnerItem)
                        for (geofenceModel in geofenceDetails) {
                            val spinnerItemGeofence = SpinnerItem()
                            spinnerItemGeofence.spinnerId = geofenceModel.geofenceId.toString()
                            spinnerItemGeofence.spinnerText = geofenceModel.geoName
                            spinnerItemGeofence.imageId = ImageHelper(requireActivity()).getGeofenceTypeImage(geofenceModel.geoType)
                            spinnerItemGeofence.isChecked = geofenceModel.isCheck
                            list.add(spinnerItemGeofence)
                        }
                        if (mapSettingsDialog != null) mapSettingsDialog!!.addGeofenceData(list)
                    })
                    mapSettingsDialog?.show()
                }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the per-screen state; VEHICLE_STATUS is shared by the class, so it is put back to
     * "ALL" here to match the fresh statusName and filter dialog.
     */
    fun init() {
        initializeMap()
        statusName = requireActivity().getString(R.string.total)
        VEHICLE_STATUS = "ALL"
        hashtableLive = Hashtable()
        alLiveTrackData = ArrayList()
        trackingModels = ArrayList()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        filterDialog = FilterDialogLiveTracking(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog!!.setFilterClickIntegration(this)
        mapSettingsDialog = MapSettingsDialog(requireActivity(), R.style.FullScreenDialogFilter)
        mapSettingsDialog!!.setClickIntegration(this)
        rxPermissions = RxPermissions(requireActivity())
        locateMeViewModel = ViewModelProvider(requireActivity()).get(LocateMeViewModel::class.java)
        // Starts the shared GPS flag as false so the observer set up in onBaseMapReady fetches the
        // location only after it is set to true again.
        locateMeViewModel!!.isGpsEnabled.value = false
    }

    /**
     * Clearing isZoom makes the next marker placement refit the camera to the new filter result.
     */
    private fun setFilterAndMapData() {
        isZoom = false
        filterDialog!!.updateStatus(htSaveData, liveTrackingItems)
        setVehicleByFilter()
    }

    /**
     * Rebuilds alLiveTrackData and alLatLng from hashtableLive using VEHICLE_STATUS and
     * htSaveData. Under "ALL" a vehicle passes if its htSaveData entry is checked; otherwise its
     * vehiclestatus must also equal VEHICLE_STATUS exactly, so with "IDLE" a checked vehicle
     * reporting "IDLE" passes and one reporting "STOP" does not.
     */
    private fun setVehicleByFilter() {
        try {
            // The position list is reused when it exists so that alLatLng stays in step with
            // alLiveTrackData.
            if (alLatLng != null) alLatLng!!.clear() else alLatLng = ArrayList()
            val setKey = hashtableLive!!.keys
            alLiveTrackData!!.clear()
            var liveTrackingModel: LiveTrackingModel?
            var geofenceData: FilterLiveTrackingCheck?
            for (key in setKey) {
                liveTrackingModel = hashtableLive!![key]
                geofenceData = htSaveData[key]
                if (VEHICLE_STATUS.equals("ALL", ignoreCase = true)) {
                    if (geofenceData != null && geofenceData.isChecked) {
                        alLiveTrackData!!.add(liveTrackingModel!!)
                        if (alLatLng == null) continue
                        alLatLng!!.add(liveTrackingModel.position)
                    }
                } else if (liveTrackingModel != null && liveTrackingModel.vehiclestatus == VEHICLE_STATUS && geofenceData != null && geofenceData.isChecked) {
                    alLatLng?.add(liveTrackingModel.position)
                    alLiveTrackData!!.add(liveTrackingModel)
                }
            }
            // With at least one match the search data and markers are refreshed; with none, only
            // the cluster items are cleared and trackingModels and the search data keep their
            // earlier contents.
            if (alLiveTrackData!!.size > 0) {
                if (trackingModels != null) {
                    trackingModels!!.clear()
                    trackingModels?.addAll(alLiveTrackData!!)
                }
                adSearch?.addSearchData(trackingModels!!)
                adSearch?.notifyDataSetChanged()
                placeMarkerOnVisibleRegion()
            } else {
                clearClusterItem()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the user's live vehicle data; the flag set back to true in onComplete and onError
     * is what lets the timer send the next request.
     */
    fun getLiveTrackingData() {
        if (isInternetAvailable()) {
            // Only the method name, user id and a fixed string are sent; the three middle
            // arguments are passed as null.
            val call = remote.getLiveTrackingData("getLiveTrackingData",
                helper.userId, null, null, null, "flitrackpro")
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<LiveTrackingItems>>(
                        this) {
                    override fun onSuccess(response: ApiResponse<LiveTrackingItems>) {
                        setVehicleOnMap(response)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        isRepeatApiCall = true
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isRepeatApiCall = true
                    }
                })
        } else openSettingDialog()
    }

    /**
     * Merges one response into the per-vehicle tables, works out marker headings, then refilters,
     * retitles and refreshes the filter dialog. An exception thrown while merging returns before
     * hideLoading, so the loading indicator is only hidden after a successful pass.
     */
    private fun setVehicleOnMap(response: ApiResponse<LiveTrackingItems>) {
        var count: Int
        try {
            liveTrackingItems = response.data
            val data = response.data
            if (data != null) {
                for (liveTrackingModel in data.vehicleList) {
                    // A vehicle seen for the first time gets a checked filter entry, so it shows
                    // by default; a known vehicle only has its status updated, which keeps the
                    // user's earlier check choice.
                    val checked: Boolean = htSaveData.containsKey(liveTrackingModel.vehicleId)
                    if (checked) htSaveData[liveTrackingModel.vehicleId]?.setVehicleStatus(liveTrackingModel.vehiclestatus) else htSaveData.put(
                        liveTrackingModel.vehicleId,
                        FilterLiveTrackingCheck("" + liveTrackingModel.vehicleId, true,
                            liveTrackingModel.vehiclestatus)
                    )
                    try {
                        // Starts from the angle the server reported; a vehicle with no stored
                        // position keeps that angle and has it stored as its previous heading.
                        var angleToRotate = liveTrackingModel.angle
                        if (htLastLatLng!!.containsKey(liveTrackingModel.vehicleId)) {
                            count = 0
                            val distance = getDistance(this.htLastLatLng!![liveTrackingModel.vehicleId]!!.latitude,
                                liveTrackingModel.lat,
                                this.htLastLatLng!![liveTrackingModel.vehicleId]!!.longitude,
                                liveTrackingModel.lon
                            )
                            // When the vehicle moved, its heading is the bearing from its last
                            // position to the new one. A result of -90 becomes 270, so stored
                            // angles lie in 0 to 359.
                            if (distance > 0.0) {
                                angleToRotate =
                                    Utility.getAngleFromTwoCordinate(this.htLastLatLng!![liveTrackingModel.vehicleId],
                                        liveTrackingModel.position).toInt()
                                if (angleToRotate < 0) angleToRotate += 360
                                htPrevAngle!![liveTrackingModel.vehicleId] = angleToRotate
                            } else {
                                // count becomes 1 only when the reported angle is non-zero, in
                                // which case the reported angle is kept.
                                if (angleToRotate != 0) count = 1
                                // a vehicle that has not moved and reports no heading keeps its previous angle
                                if (count == 0) {
                                    // An entry is expected here because htPrevAngle is written in
                                    // the same pass that first stores the vehicle's position.
                                    angleToRotate = htPrevAngle!![liveTrackingModel.vehicleId]!!
                                }
                                if (angleToRotate < 0) angleToRotate += 360
                            }
                        } else htPrevAngle!![liveTrackingModel.vehicleId] = angleToRotate
                        // The new position becomes the reference point for the next response's
                        // movement check.
                        htLastLatLng!![liveTrackingModel.vehicleId] = liveTrackingModel.position
                        liveTrackingModel.angle = angleToRotate
                    } catch (e: Exception) {
                        Log.e("AngleProblem", e.message.toString())
                    }
                    try {
                        hashtableLive!![liveTrackingModel.vehicleId] = liveTrackingModel
                    } catch (e: Exception) {
                        makeToast("error")
                        e.printStackTrace()
                        return
                    }
                }
                setVehicleByFilter()
                if (liveTrackingItems != null)
                    // Title pairs the status label with that status's vehicle count, for example a
                    // label and a count of 5 give "label - 5".
                    setTitle(statusName + " - " + liveTrackingItems!!.getVehicleCountByStatus(
                            VEHICLE_STATUS))
                filterDialog!!.updateStatus(htSaveData, liveTrackingItems)
            }
        } catch (e: Exception) {
            makeToast("error")
            e.printStackTrace()
            return
        }
        try {
            hideLoading()
        } catch (e: Exception) {
            makeToast("error")
            e.printStackTrace()
        }
    }

    // Haversine distance between two coordinates, in metres
    private fun getDistance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // Both differences are converted to radians before use; lat1 and lat2 are also converted
        // inside the cosine terms.
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)))
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        // 6371 km is taken as the earth's radius, so c times 6371000 gives metres; for example, a
        // latitude change of 0.001 degrees at the same longitude gives about 111 m.
        var distance: Double = 6371 * 1000 * c
        // Squaring then taking the square root returns the same non-negative value.
        distance = Math.pow(distance, 2.0)
        distance = Math.sqrt(distance)
        return distance
    }

    /**
     * Fetches the user's geofences and hands them to the host activity to save; the activity is
     * also given a DrawGeofence callback that asks it for the selected geofences to draw.
     */
    private fun getGeoFenceData() {
        if (isInternetAvailable()) {
            val userId = helper.userId
            // The user id is stored as a string and parsed with toInt here, so a non-numeric value
            // throws before the request is made.
            val call = remote.getGeoFenceLive("getGeofenceData", userId.toInt())
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<GeofenceDataBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        try {
                            val geofenceDataList = response.data
                            if (geofenceDataList != null) {
                                (requireActivity() as BaseActivity<*>).saveGeofenceData(geofenceDataList)
                                (requireActivity() as BaseActivity<*>).setDrawGeofence(object : DrawGeofence {
                                    override fun onDrawGeofence() {
                                        (requireActivity() as BaseActivity<*>).getSelectedGeofenceData()
                                    }
                                })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else openSettingDialog()
    }

    /**
     * Draws each geofence by converting its geopoints into LatLng values; region, geotype and the
     * two colours are passed through to drawGeoFence unchanged.
     */
    private fun createGeoFence(geofenceDataBeans: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofence in geofenceDataBeans!!) {
                val latLngList: ArrayList<LatLng> = ArrayList()
                for (gep in geofence.geopoint) latLngList.add(LatLng(gep.lat,
                    gep.lon))
                drawGeoFence(latLngList,
                    geofence.region,
                    geofence.geotype,
                    geofence.fillColor,
                    geofence.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the dialog's per-vehicle table as the new filter state and its index as the status
     * choice; for example, index 2 selects "IDLE" and R.string.idle.
     */
    override fun onFilterApply(index: Int, htFilter: Hashtable<Int, FilterLiveTrackingCheck>?) {
        htSaveData = htFilter!!
        // VEHICLE_STATUS lives in the companion object; init puts it back to "ALL", as the new
        // filter dialog and title start there.
        VEHICLE_STATUS = statusFilterList[index]
        statusName = requireActivity().getString(statusList[index])
        if (liveTrackingItems != null)
            setTitle(statusName + " - " + liveTrackingItems!!.getVehicleCountByStatus(
                    VEHICLE_STATUS))
        setFilterAndMapData()
    }

    /**
     * Rebuilds every marker from trackingModels. Each item is checked against the current screen
     * bounds, which is why the camera idle callback calls this again after the map moves.
     */
    private fun placeMarkerOnVisibleRegion() {
        try {
            clearClusterItem()
            for (liveTrackingModel in trackingModels!!) {
                val screenBound = getScreenBound()
                addClusterItem(screenBound, liveTrackingModel)
            }
            if (clusterManager != null) {
                // Above zoom level 14.6 clustering is turned off so each vehicle shows on its own;
                // at or below it, the user's cluster setting applies.
                if (getZoomLevel() > 14.6) clusterRender?.setCluster(false)
                else clusterRender?.setCluster(helper.isCluster)
                clusterManager?.cluster()
            } else {
                mapView?.overlays?.add(osmClusterRender)
                showCluster(helper.isCluster)
                osmClusterRender?.clusterer(mapView)
                mapView?.invalidate()
            }
            // An empty result clears isZoom so the camera is fitted again once vehicles match.
            if (alLiveTrackData!!.size == 0) {
                isZoom = false
                Utility.makeLongToast(requireActivity(),
                    requireActivity().getString(R.string.no_vehicle_found))
            }
            if (!isZoom) {
                isZoom = true
                // A single vehicle is zoomed in on; two or more are fitted inside a 200-pixel
                // padding; none falls back to the minimum zoom.
                if (alLiveTrackData!!.size == 1)
                    animateCameraWithZoom(alLiveTrackData!![0].position)
                else {
                    if (alLiveTrackData!!.size > 0)
                        boundCamera(200, alLatLng!!, true)
                    else
                        setMinimumZoom()
                }
            } else setCurrentZoom()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each settings change rebuilds the markers through setVehicleByFilter so the new cluster or
     * label setting is applied to every current vehicle.
     */
    override fun isShowCluster(checked: Boolean) {
        setMaxZoom()
        showCluster(checked)
        setVehicleByFilter()
    }

    override fun onMarkerShowLabel(checked: Boolean) {
        setMaxZoom()
        setVehicleByFilter()
    }

    override fun setMapType() {
        setCheckMapType()
        val instance = VTSApplication.instance
        instance.popUpWindow?.setCheckMapType()
    }

    /**
     * An empty id unchecks every geofence, "0" (the "All" entry) checks all of them, and anything
     * else is read as comma-separated ids, for example "3,7", which are checked after all others
     * are unchecked.
     */
    override fun geofenceTypeSelection(geofenceId: String) {
        Observable.fromCallable { if (geofenceId.isEmpty()) {
            appDatabase.geofenceDetailDao.checkUncheckAllGeofence(false)
        } else if (geofenceId == "0") {
            appDatabase.geofenceDetailDao.checkUncheckAllGeofence(true)
        } else {
            appDatabase.geofenceDetailDao.checkUncheckAllGeofence(false)
            appDatabase.geofenceDetailDao.updateGeofenceCheckDetail(true, geofenceId.split(",")
            )
        } }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onSubscribe(d: Disposable) {}
                // After the database update finishes on the IO thread, the activity is asked on
                // the main thread for the selected geofences so the map redraws them.
                override fun onNext(unit: Unit) {
                    (requireActivity() as BaseActivity<*>).getSelectedGeofenceData()
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // The dialog is dismissed at once, without waiting for the database update to finish.
        mapSettingsDialog?.dismiss()

    }

    /**
     * Wires map callbacks only once the map exists: camera idle re-places markers, marker clicks
     * open the vehicle screen, and the locate-me button and GPS flag trigger a location fetch.
     */
    override fun onBaseMapReady() {
        setCheckMapType()
        onBaseIdleClickIntegration = {
            if (alLiveTrackData!!.size > 0) placeMarkerOnVisibleRegion()
        }
        onBaseMarkerClick = { item ->
            startActivity(Intent(requireActivity(), SingleVehicleActivity::class.java)
                .putExtra("openTooltipModel", item as LiveTrackingModel as Serializable))
        }
        isAnimateOnCurrentLocation = false
        binding.ivLocateMe.setOnClickListener {
            isAnimateOnCurrentLocation = true
            getCurrentLocationValidation()
        }
        // When the shared GPS flag turns true, the location is fetched through the Google path or
        // the osmdroid path, depending on the app's map provider.
        locateMeViewModel!!.isGpsEnabled.observe(this, {
            if (it){
                isAnimateOnCurrentLocation = true
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) getCurrentLocation(isAnimateOnCurrentLocation)
                else getOsmMyLocation()
            }
        })
        val mGeofenceViewModel = ViewModelProvider(requireActivity()).get(GeofenceViewModel::class.java)
        // This is observed with the view lifecycle as owner, so it receives geofence lists only
        // while this screen's view exists.
        mGeofenceViewModel.alGeofenceData.observe(viewLifecycleOwner, { geofenceDataBeans ->
            clearGeofenceData()
            if (geofenceDataBeans.size > 0) createGeoFence(geofenceDataBeans)
        })
        // Geofences are requested only after the map is ready, so the observer above is in place
        // before any list arrives.
        getGeoFenceData()
    }

    /**
     * Fetches the location right away when fine location permission is already granted; otherwise
     * it shows an explanation dialog whose callback starts the permission request.
     */
    private fun getCurrentLocationValidation(){
        if (Utility.hasPermission(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)))
            getCurrentLocation(isAnimateOnCurrentLocation)
        else DialogUtil.showSingleButtonDialog(
                requireActivity(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.allow),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun negativeButtonPressed() {
                        getCurrentLocationPermission()
                    }
                })
    }

    private fun getCurrentLocationPermission() {
        // requestEachCombined emits one Permission for the combined request. If it is granted the
        // location is fetched; if it is denied with "don't ask again", a dialog offers the app
        // settings; if it is denied while a rationale can still be shown, nothing happens.
        rxPermissions!!.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(permission: Permission) {
                    if (permission.granted) getCurrentLocation(isAnimateOnCurrentLocation)
                    else if (!permission.shouldShowRequestPermissionRationale) {
                        DialogUtil.showMultipleButtonDialog(requireActivity(),
                            getString(R.string.gps_location_permission),
                            getString(R.string.you_must_enable_current_location_permission),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel),
                            true,
                            object : DialogUtil.AlertButtonsDialogInterface {
                                override fun positiveButtonPressed() {
                                    openAllPermissions()
                                }
                                override fun negativeButtonPressed() {}
                            })
                    }
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    companion object {
        /**
         * 30 * 1000 gives 30000 ms between timer ticks.
         */
        private const val TIME_INTERVAL_LIVE_TRACKING = (30 * 1000).toLong()
        private const val INITIAL_DELAY_INTERVAL: Long = 0
        /**
         * Kept in the companion object, so the status filter is shared by every instance of this
         * screen rather than belonging to one fragment.
         */
        private var VEHICLE_STATUS = "ALL"
    }
}
