/*
 * Shows parking objects on a map and in a list, refetches them each time the TimerViewModel ticks,
 * and lets the user switch parking mode on or off for each object. Each successful fetch replaces
 * alData, copies it into trackingModels, and redraws the markers through
 * placeMarkerOnVisibleRegion. It then refills the adapter with the current ids and search text and
 * stores the adapter's parking vehicle data in helper. Ids in alIds come from the launching intent
 * and from "parkingData" broadcasts, which are received only between onStart and onStop. Fetching
 * starts in onBaseMapReady, so markers are only drawn once the map exists.
 */
package welratec.flion.ui.parkingmode

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.BuildConfig
import welratec.flion.R
import welratec.flion.adapter.ParkingObjectAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.FragmentParkingMapBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.ParkingObjectBean
import welratec.flion.remote.ApiResponse
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.flion.widget.basemap.inter.MarkerItem

class ParkingMapActivity : BaseMapActivity<FragmentParkingMapBinding>(FragmentParkingMapBinding::inflate), ParkingObjectAdapter.ClickIntegration {

    companion object {
        private const val INITIAL_DELAY_INTERVAL = 0L
        /**
         * 30 * 1000 ms gives one tick every 30 seconds, and the zero initial delay makes the first
         * fetch start as soon as the timer does.
         */
        private const val TIME_INTERVAL_LIVE_TRACKING: Long = 30 * 1000
    }

    /**
     * Set once the camera has been fitted to all markers, so later refreshes do not move the
     * user's view.
     */
    private var isZoom = false
    var adapter: ParkingObjectAdapter? = null

    private lateinit var mTimerViewModel: TimerViewModel
    private var searchView: SearchView? = null
    /**
     * Ids from the intent extra are added as given; the broadcast receiver skips duplicates and 0.
     */
    private val alIds = ArrayList<Int>()
    private var alData = ArrayList<ParkingObjectBean>()
    /**
     * Kept so that every refresh passes the current filter to the adapter again.
     */
    private var searchingText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    @SuppressLint("Recycle")
    private fun init() {
        bindToolBar()
        displayHomeButton()
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.PARKING_MODE)
        }

        // Must run before initializeMap, as the existing note says; the map setup may read this
        // list.
        trackingModels = ArrayList()

        //IMPORTANT map initialize this line call after allocation of ArrayList trackingModels
        initializeMap()


        adapter = ParkingObjectAdapter(this, this)
        binding.rvObject.run {
            layoutManager = LinearLayoutManager(this@ParkingMapActivity)
            adapter = this@ParkingMapActivity.adapter

        }
        // With no "violationObjectId" extra, alIds simply stays empty.
        intent?.getIntArrayExtra("violationObjectId")?.forEach { element ->
            alIds.add(element)
        }
        // alData is still empty here, so the list stays blank until the first fetch returns.
        adapter?.addData(alData, alIds, searchingText)

        // Tapping a row zooms the camera to that object at level 18.6 and dismisses the search
        // keyboard.
        adapter?.setOnItemClick { itemView, data ->
            animateCameraWithZoom(data.getPosition(), 18.6)
            Utility.hideKeyboard(this, searchView)
            searchView?.clearFocus()
        }
    }

    /**
     * Starts true so that the first timer tick is allowed to fetch.
     */
    private var isRepeatApiCall = true

    override fun getMapLayoutResId(): Int = R.id.map_parking

    @SuppressLint("CheckResult")
    override fun onBaseMapReady() {
        // A marker tap centres the camera on the marker at the default zoom.
        onBaseMarkerClick = {
            animateCameraWithZoom((it as MarkerItem).position)
        }
        // When the camera stops moving, markers are rebuilt for the new screen bounds, but only
        // once some data has loaded.
        onBaseIdleClickIntegration = {
            if (alData.size > 0) {
                placeMarkerOnVisibleRegion()
            }
        }

        // The spinner is hidden again in onNext or onError of the fetch.
        showLoading()
        // Fetch the data on every timer tick, one request at a time
        mTimerViewModel.mElapsedTime.observe(this@ParkingMapActivity) {
            it?.let {
                if (isInternetAvailable) {
                    // Only one request runs at a time: this flag is cleared when a fetch starts
                    // and set again in onComplete or onError, so ticks that arrive while a fetch is
                    // pending are dropped.
                    if (isRepeatApiCall) {
                        getData()
                        isRepeatApiCall = false
                    }
                    // Clearing the value consumes the tick, so when the observer becomes active
                    // again LiveData redelivers null, which the let skips.
                    mTimerViewModel.mElapsedTime.value = null
                }
            }
        }
        mTimerViewModel.startTimer(INITIAL_DELAY_INTERVAL, TIME_INTERVAL_LIVE_TRACKING)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val menuItem: MenuItem = menu.findItem(R.id.menu_search)
        // This cast requires the menu_search item's action view to be a SearchView.
        searchView = menuItem.actionView as SearchView
        searchView?.let { searchView ->
            searchView.queryHint = getString(R.string.enter_vehicle_number)
            searchView.setOnQueryTextListener(MySearchChangeListener())
            val searchEditText =
                searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            searchEditText.setTextColor(Color.WHITE)
            searchEditText.setHintTextColor(Color.WHITE)
            searchEditText.gravity = Gravity.START
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Loads the parking objects and refreshes the markers and the list
     */
    private fun getData() {
        // Sends the action name, the user id and the FCM token; the request runs on the io
        // scheduler and its results arrive on the main thread.
        remote.getParkingMapObjectData(
            "getParkingMapObjectData", helper.getUserId(), helper.getFCMToken()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<ParkingObjectBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    hideLoading()
                    if (response.isSuccess) {
                        // An empty list leaves the previous markers and list untouched.
                        if (response.data.size > 0) {
                            try {
                                alData = response.data

                                if (alData.size > 0) {
                                    trackingModels.clear()
                                    trackingModels.addAll(alData)
                                    placeMarkerOnVisibleRegion()

                                } else {
                                    clearClusterItem()
                                }
                                adapter?.addData(alData,alIds,searchingText)
                                // Stores the adapter's current parking vehicle data in helper
                                // after every refresh.
                                adapter?.let { helper.setParkingObjectId(it.getParkingVehicleData()) }
                               } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }

                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // Resets the flag here because onComplete does not follow an error, so without
                    // it no later tick would fetch again.
                    isRepeatApiCall = true
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                    isRepeatApiCall = true
                }
            })
    }


    override fun onSwitchCheckChanged(position: Int, data: ParkingObjectBean, isChecked: Boolean) {

        // Gathers the toggled object's id, number, new parking state, position and IMEI into one
        // record for the request.
        val objectDetail = ParkingObjectDetail()
        objectDetail.objectId = data.getObjectId()
        objectDetail.objectName = data.getObjectNumber()
        objectDetail.parkingStatus = isChecked
        objectDetail.lat = data.getLat()
        objectDetail.lon = data.getLon()
        objectDetail.imeiNo = data.getImeiNo()

        //call api only when internet available other wise not
        if (isInternetAvailable) {
            showLoading()

            remote.setParking(
                BaseParameter.getJsonProperty(
                    Pair("fcm_key", helper.getFCMToken()),
                    Pair("vehicle_data", BaseParameter.getJsonArrayParking(arrayListOf(), objectDetail.objectId, objectDetail)),
                    Pair("lat", objectDetail.lat),
                    Pair("lng", objectDetail.lon),
                    Pair("parking_mode", if (isChecked) 1 else 0),
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        // The new state is applied and the list re-sorted before isSuccess is
                        // checked; on a failure response the message is shown and the whole list
                        // is redrawn.
                        data.setParkingOnOff(isChecked)
                        adapter?.sortParkingWise()

                        if (!response.isSuccess) {
                            makeToast(response.message)
                            adapter?.notifyDataSetChanged()
                        }

                        // Keeps helper's copy of the parking vehicle data in step with the toggle.
                        adapter?.let { helper.setParkingObjectId(it.getParkingVehicleData()) }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // The item's parking state is not changed on this path; the whole list is
                        // redrawn.
                        adapter?.notifyDataSetChanged()
                    }
                })
        } else {
            // Without a connection no request is sent and the settings dialog opens instead.
            openSettingDialog()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        //IMPORTANT
        Constants.isOpenParking = false

    }

    override fun onBackPressed() {
        searchView!!.clearFocus()
        super.onBackPressed()
    }

    private val parkingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "parkingData") {
                // A missing extra reads as 0 and is ignored; an id already present is not added
                // twice, yet the list is rebuilt either way.
                val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
                if (!alIds.contains(vehicleId) && vehicleId != 0) {
                    alIds.add(vehicleId)
                }
                adapter?.addData(alData, alIds, searchingText)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so broadcasts are handled only while the screen is
        // visible.
        registerReceiver(parkingReceiver, IntentFilter("parkingData"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(parkingReceiver)
    }

    /**
     * The markers are built from this list; after each non-empty fetch it holds the same items as
     * alData.
     */
    private var trackingModels = ArrayList<ParkingObjectBean>()
    private val alLatLng = ArrayList<LatLng>()
    private fun placeMarkerOnVisibleRegion() {
        try {
            // Removes all existing cluster items first, so each call redraws every marker instead
            // of adding to the old ones.
            clearClusterItem()
            alLatLng.clear()
            for (model in trackingModels) {
                addClusterItem(getScreenBound(), model)
                alLatLng.add(model.position)
            }
            if (clusterManager != null) {
                // On the Google map (clusterManager set), markers are shown individually above
                // zoom 14.6 and clustered at or below it. For example, zoom 15 gives single
                // markers and zoom 12 gives clusters, except in the build with that one
                // application id, which never clusters.
                if (getZoomLevel() > 14.6) {
                    clusterRender?.setCluster(false)
                } else {
                    if (BuildConfig.APPLICATION_ID == "com.vts.satcop.vts") {
                        clusterRender?.setCluster(false)
                    } else {
                        clusterRender?.setCluster(true)
                    }
                }
                clusterManager?.cluster()
            } else {
                // On the OSM path the cluster overlay is added to the map's overlays on every
                // call, then reclustered and redrawn.
                mOsmMap.overlays.add(osmClusterRender)
                if (BuildConfig.APPLICATION_ID == "com.vts.satcop.vts") {
                    showCluster(false)
                } else {
                    showCluster(true)
                }
                osmClusterRender?.clusterer(mOsmMap)
                mOsmMap.invalidate()
            }
            if (alData.size == 0) {
                isZoom = false
                makeLongToast(getString(R.string.no_data))
            }
            // Fits the camera to all collected positions with 200 padding only on the first draw;
            // an empty alData resets isZoom first, so the fit runs again.
            if (!isZoom) {
                isZoom = true
                boundCamera(200, alLatLng, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every keystroke filters the adapter, and a submit also dismisses focus; both save the text
     * so that later refreshes keep the filter.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            searchingText = query
            adapter!!.filter.filter(query)
            searchView!!.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            searchingText = newText
            adapter!!.filter.filter(newText)
            return true
        }
    }

}
