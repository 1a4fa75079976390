/*
 * Loads a vehicle's or patrol route's recorded track for a date range from the remote API, draws
 * it on the map, and replays it by moving a vehicle marker point by point. onCreate takes the mode
 * and dates from intent extras and builds the settings dialog and the stop tooltip sheet.
 * onBaseMapReady starts the first fetch. getPlayBackData fills htPath and htStoppage from the
 * response, then setPlayBackData draws speed-colored polylines and stop markers. The play toggle
 * drives startPlayBack, whose CountDownTimer advances iPlay through htPath. bDateChange links the
 * date pickers, the toggle and the camera callback, so a changed range reloads first and then
 * plays automatically.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.adapter.MapTypeAdapter
import welratec.flion.databinding.DialogLiveTrackingPlaybackSettingBinding
import welratec.flion.databinding.PlaybackActivityBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapHelper
import welratec.flion.extra.Utility
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.MapTypeBean
import welratec.flion.models.PlayPathItem
import welratec.flion.models.PlayPatrolPoiItem
import welratec.flion.models.PlayStopItem
import welratec.flion.remote.ApiResult
import welratec.flion.viewmodel.GeofenceViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker
import welratec.flion.R

/**
 * Map screen for track playback. It is its own listener for the play toggle (onCheckedChanged) and
 * for the playback-speed spinner (onItemSelected).
 */
class PlayBackActivity :
    BaseMapActivity<PlaybackActivityBinding>(PlaybackActivityBinding::inflate),
    OnCheckedChangeListener, OnItemSelectedListener {
    private lateinit var fromDateListener: FromDateListener
    private lateinit var toDateListener: ToDateListener
    /**
     * Vehicle id read from the "vehicleId" extra and sent with every playback request; 0 when the
     * extra is absent.
     */
    private var iVehicleId = 0
    /**
     * Formats calFrom/calTo into the strings sent to the API. sdfDisplay uses the same pattern but
     * is only used for the on-screen date labels.
     */
    private lateinit var sdfMain: SimpleDateFormat

    private lateinit var sdfDisplay: SimpleDateFormat
    /**
     * Stops keyed by their millis field in arrival order. A later stop with the same key replaces
     * the earlier one but keeps the original position.
     */
    private lateinit var htStoppage: LinkedHashMap<String, PlayStopItem>
    /**
     * Ordered path points from the last successful fetch. Both drawing and replay read this list,
     * and the settings dialog redraws from it without a new request.
     */
    private lateinit var htPath: ArrayList<PlayPathItem>
    private var fromDateMillies = 0L
    private var toDateMillies = 0L

    /**
     * Handles returned by addMarkerPlayback for stop markers, kept so clearPlayBackMap can remove
     * them.
     */
    private lateinit var alMarker: ArrayList<Any>
    /**
     * Handles returned by addPolyLine for every drawn track segment, removed together by
     * clearPlayBackMap.
     */
    private lateinit var alPolyLine: ArrayList<Any>
    /**
     * Moving vehicle marker during replay. It is null until the first tick creates it and is reset
     * to null whenever playback restarts from the beginning.
     */
    private var markerVehicle: Any? = null
    /**
     * Tick interval in milliseconds, indexed by the speed spinner position, so it needs at least
     * as many entries as the spinner has. Position 0 gives 1000 ms per path point and position 5
     * gives 50 ms.
     */
    private lateinit var arrPlaySpeed: Array<Int>

    /**
     * Index of the next htPath point to show. Pausing keeps it, so play resumes where it stopped.
     * It goes back to 0 at the end of the track, on a new fetch, or after settings are saved.
     */
    private var iPlay = 0
    private var timer: CountDownTimer? = null
    /**
     * Set by either date picker. While true, pressing play fetches the new range instead of
     * replaying, and the camera callback in setPlayBackData clears it and turns play on.
     */
    private var bDateChange = false
    private var anglePlayBack = 0f
    private lateinit var dSetting: AppCompatDialog
    private lateinit var inflate: (LayoutInflater) -> DialogLiveTrackingPlaybackSettingBinding
    private lateinit var settingDialogBinding: DialogLiveTrackingPlaybackSettingBinding

    /**
     * Points of the polyline run currently being built. drawAllPolyLine flushes it each time the
     * speed crosses the over-speed limit.
     */
    private val alTempLatLng = ArrayList<LatLng>()
    /**
     * Colour state of the run in alTempLatLng. true means the run is at or under the limit and
     * will be drawn blue; false means over the limit, drawn red.
     */
    private var bPoly = false
    /**
     * Previous point, shared by drawing and replay. drawAllPolyLine uses it as the joint carried
     * into the next segment, and onTick uses it to derive a heading when the path gives none. It
     * is reset to null at the start and at the last point of each pass.
     */
    private var latLngLastPoly: LatLng? = null
    private var anchorMarker = 0f

    private var isFromTripDetail = false
    private var isFromReport = false
    private var isPatrolManRoute = false
    private var sVehicleType: String? = null
    private var sSpeedUnit = ""

    private lateinit var mapHelper: MapHelper
    private lateinit var imgHelper: ImageHelper
    private lateinit var notificationIcon: MenuItem
    /**
     * Position of the stop whose tooltip is open. The sheet callback pans the camera there when
     * the sheet expands.
     */
    private var markerStopLatLng: LatLng? = null
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    /**
     * Patrol points of interest parsed from the response when the screen is opened for a patrol
     * route.
     */
    private var htPatrolPoi = ArrayList<PlayPatrolPoiItem>()

    companion object {
        private const val BOUND_PADDING = 150
        private const val POLYLINE_WIDTH = 5
    }

    /**
     * Runs once the base map is ready. In report mode no geofences are loaded. Otherwise every
     * emission of alGeofenceData clears the drawn geofences and redraws the current list. The
     * playback fetch is started here, so data is only drawn onto a ready map.
     */
    override fun onBaseMapReady() {
        setMapTypeCheckbox()
        setCheckMapType()
        if (!isFromReport) {
            val mViewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
            mViewModel.alGeofenceData.observe(this) { geofenceViewModels ->
                clearGeofence()
                if (geofenceViewModels.size > 0) {
                    createGeoFence(geofenceViewModels)
                }
            }
            getSelectedGeofenceData()
        }
        getPlayBackData()
        // Tapping a stop marker that carries a location fills the bottom sheet with that stop's
        // details and expands it. The sheet callback then pads the map and centres it on
        // markerStopLatLng. Items without a location are ignored.
        onMarkerClickIntegration = { _, item ->
            if (item.location != null) {
                markerStopLatLng = LatLng(item.lat, item.lon)
                if (bottomSheetTooltip.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                }
                binding.bottomSheetPlayBack.imgStop.setImageBitmap(
                    mapHelper.getStoppageMarker(item.stopno!!, false)
                )
                binding.bottomSheetPlayBack.tvLocation.text = item.location
                binding.bottomSheetPlayBack.tvArrTime.text = item.arrival
                binding.bottomSheetPlayBack.tvDepTime.text = item.departure
                binding.bottomSheetPlayBack.tvDuration.text = item.duration
                binding.bottomSheetPlayBack.tvAvgSpeed.text =
                    "${item.avgspeed} ${item.spdUnit}"
                binding.bottomSheetPlayBack.tvAlert.text = item.noofalert
                binding.bottomSheetPlayBack.tvParking.text = item.parking
                // The distance unit is the part of spdUnit before "/". For example, "km/h" splits
                // into ["km","h"] and shows "km". A unit without "/" is used whole.
                binding.bottomSheetPlayBack.tvTotalDistance.text =
                    "${item.totaldistance} ${
                        item.spdUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                    }"
            }
        }
        // A tap on the map collapses an open tooltip sheet. peekHeight is 0, so collapsed means
        // hidden.
        onBaseMapClick = {
            if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Turns each geofence bean into a list of LatLng and hands it to drawGeoFence with its region,
     * type and colours. An exception stops drawing the remaining fences and is only printed.
     */
    private fun createGeoFence(arrayList: ArrayList<GeofenceDataBean>) {
        try {
            for (geofenceViewModel in arrayList) {
                val sGeoType = geofenceViewModel.geotype
                val sRegion = geofenceViewModel.region
                val list = ArrayList<LatLng>()
                for (geopoint in geofenceViewModel.geopoint) {
                    val latLng = LatLng(geopoint.lat, geopoint.lon)
                    list.add(latLng)
                }

                drawGeoFence(
                    list, sRegion, sGeoType,
                    geofenceViewModel.fillColor,
                    geofenceViewModel.strokeColor,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the map-type spinner from the JSON in helper.mapProviderData. The spinner is shown
     * only when at least one type exists. The initial selection is the entry whose typeId equals
     * the stored mapTypePosition, or the first entry if none match.
     */
    private fun setMapType() {
        val map = Gson().fromJson(helper.mapProviderData, MapTypeBean::class.java)
        if (map != null && map.types.size > 0) {
            val mapType = map.types
            with(binding.spMapType) {
                visibility = View.VISIBLE
                val arrType = arrayListOf<String>()
                var selection = 0
                for (i in mapType.indices) {
                    arrType.add(mapType[i].typeName)
                    if (mapType[i].typeId == helper.mapTypePosition) {
                        helper.mapTypePosition = mapType[i].typeId
                        selection = i
                    }
                }
                val mAdapter = MapTypeAdapter(this@PlayBackActivity)
                binding.spMapType.adapter = mAdapter
                mAdapter.addData(arrType)
                binding.spMapType.setSelection(selection)
                // Choosing an entry stores that type's typeId and reapplies it to the map through
                // setCheckMapType.
                binding.spMapType.onItemSelectedListener =
                    object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            helper.mapTypePosition = mapType[position].typeId
                            setCheckMapType()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            }
        }
    }

    /**
     * The alerts icon is hidden when the screen was opened from a trip detail.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_playback, menu)
        notificationIcon = menu!!.findItem(R.id.action_notification)
        notificationIcon.isVisible = !isFromTripDetail
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                val i = Intent(this, AlertActivity::class.java)
                startActivity(i)
            }
            android.R.id.home -> {
                finish()
            }

            // Fills the settings dialog with the stored geofence, stoppage and over-speed values,
            // stops any running replay and shows the dialog. This matches the imgSetting click
            // handler in onCreate.
            R.id.setting -> {
                settingDialogBinding.chGeofence.isChecked = helper.isGeofence
                settingDialogBinding.etStoppage.setText("${helper.stoppagePointDuration}")
                settingDialogBinding.etOverSpeed.setText("${helper.overSpeed}")
                if (!dSetting.isShowing) {
                    dSetting.show()
                    settingDialogBinding.tvOverSpeedMin.text = sSpeedUnit
                }
                //play back
                binding.tgPlay.isChecked = false
                stopPlayBack()

                with(dSetting) {
                    show()
                    settingDialogBinding.tvOverSpeedMin.text = sSpeedUnit
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Default range is from 00:00:00 today to now. Geofence-trip report mode takes both dates from
     * extras, hides the settings card and leaves the date pickers unwired. Patrol mode takes the
     * dates from extras, with today's midnight and now as fallbacks. Otherwise a trip-detail
     * launch uses the extras only when both are positive.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.playback))
        imgHelper = ImageHelper(this)

        //visibility of geofence and cluster option of map
        binding.playBackMenuLiveTracking.panelGeofence.setVisibility(View.GONE)
        binding.playBackMenuLiveTracking.panelCluster.setVisibility(View.GONE)
        //init date
        calFrom = Calendar.getInstance()
        calTo = Calendar.getInstance()
        calFrom[Calendar.SECOND] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.HOUR_OF_DAY] = 0
        isFromReport = intent.getBooleanExtra("isFromGrofenceTrip", false)
        if (isFromReport) {
            binding.cdSettings.visibility = View.INVISIBLE
            calTo.timeInMillis = intent.getLongExtra("toDate", 0L)
            calFrom.timeInMillis = intent.getLongExtra("fromDate", 0L)
        }
        isPatrolManRoute = intent.getBooleanExtra("isFromPatrolMan", false)
        if (isPatrolManRoute) {
            calFrom.timeInMillis =
                intent.getLongExtra("fromDate", calFrom.timeInMillis)
            calTo.timeInMillis =
                intent.getLongExtra("toDate", System.currentTimeMillis())
        } else {
            sVehicleType = intent.getStringExtra("vehicletype")
            sSpeedUnit = intent.getStringExtra(" ") ?: ""
            isFromTripDetail = intent.getBooleanExtra("fromTripDetail", false)
            fromDateMillies = intent.getLongExtra("fromDate", 0L)
            toDateMillies = intent.getLongExtra("toDate", 0L)
        }
        if (isFromTripDetail) {
            if (fromDateMillies > 0L && toDateMillies > 0L) {
                calFrom.timeInMillis = intent.getLongExtra("fromDate", 0L)
                calTo.timeInMillis = intent.getLongExtra("toDate", 0L)
            }
        }
        // Collections are created here and are therefore empty before onBaseMapReady calls
        // getPlayBackData. Code that runs before this point must not touch them.
        initializeMap(true)
        htPath = arrayListOf()
        htStoppage = linkedMapOf()
        alPolyLine = arrayListOf()
        alMarker = arrayListOf()
        arrPlaySpeed = arrayOf(1000, 800, 600, 250, 150, 50)
        mapHelper = MapHelper(this)
        binding.tgPlay.setOnCheckedChangeListener(this)
        val spPlaySpeeds = ArrayAdapter(
            this, R.layout.lay_playback_spin,
            this.resources.getStringArray(R.array.spinner_item)
        )
        binding.sbSpeed.adapter = spPlaySpeeds
        binding.sbSpeed.onItemSelectedListener = this
        // Both formatters come from Utility.getUserDateFormat with the same pattern, one for API
        // strings and one for labels.
        sdfMain = Utility.getUserDateFormat(this, "dd-MM-yyyy HH:mm:ss")
        sdfDisplay = Utility.getUserDateFormat(this, "dd-MM-yyyy HH:mm:ss")
        binding.tvFromDate.text = sdfDisplay.format(calFrom.time)
        binding.tvToDate.text = sdfDisplay.format(calTo.time)
        fromDateListener = FromDateListener()
        toDateListener = ToDateListener()
        iVehicleId = intent.getIntExtra("vehicleId", 0)
        initTooltipSheet()
        //init setting dialog
        settingDialog()
        // On screens with density below 2.0 the tooltip scroll area is fixed at 250 pixels,
        // because layout-param heights are in pixels.
        try {
            val height = this.resources.displayMetrics
            if (height.density < 2.0f) {
                binding.bottomSheetPlayBack.nsvTooltip.getLayoutParams().height = 250
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.imgSetting.setOnClickListener {
            settingDialogBinding.chGeofence.isChecked = helper.isGeofence
            settingDialogBinding.etStoppage.setText("${helper.stoppagePointDuration}")
            settingDialogBinding.etOverSpeed.setText("${helper.overSpeed}")
            if (!dSetting.isShowing) {
                dSetting.show()
                settingDialogBinding.tvOverSpeedMin.text = sSpeedUnit
            }
            //play back
            binding.tgPlay.isChecked = false
            stopPlayBack()

            with(dSetting) {
                show()
                settingDialogBinding.tvOverSpeedMin.text = sSpeedUnit
            }
        }
        // In report mode the dates are fixed, so only the route button stays active.
        if (!isFromReport) {
            binding.imgFromDate.setOnClickListener {
                onClickPlayBackPanel(it)
            }
            binding.imgToDate.setOnClickListener {
                onClickPlayBackPanel(it)
            }
        }
        binding.imgRoute.setOnClickListener {
            onClickPlayBackPanel(it)
        }
        // The floating button toggles the map-type panel; tapping the panel itself hides it again.
        binding.fabMenu.setOnClickListener {
            if (binding.playBackMenuLiveTracking.panelMenu.visibility == View.GONE) {
                binding.playBackMenuLiveTracking.panelMenu.visibility = View.VISIBLE
            } else {
                binding.playBackMenuLiveTracking.panelMenu.visibility = View.GONE
            }
        }
        // Maps radio buttons to stored positions: normal 0, hybrid 1, satellite 2, terrain 3.
        // setMapTypeCheckbox uses the reverse mapping, so the two must change together.
        binding.playBackMenuLiveTracking.rgMaptype.setOnCheckedChangeListener { group, checkedId ->
            if (group.id == R.id.rg_maptype) {
                binding.playBackMenuLiveTracking.panelMenu.visibility = View.GONE
                if (mGoogleMap != null) {
                    when (group.checkedRadioButtonId) {
                        R.id.rb_hybrid -> helper.mapTypePosition = 1
                        R.id.rb_normal -> helper.mapTypePosition = 0
                        R.id.rb_satellite -> helper.mapTypePosition = 2
                        R.id.rb_terrain -> helper.mapTypePosition = 3
                    }
                    utility.setCheckMapType(mGoogleMap)
                }
            }
        }
        binding.playBackMenuLiveTracking.panelMenu.setOnClickListener {
            binding.playBackMenuLiveTracking.panelMenu.visibility = View.GONE
        }
    }

    /**
     * Checks the radio button that matches the stored map type. Nothing is checked before the map
     * exists or for a position outside 0 to 3.
     */
    private fun setMapTypeCheckbox() {
        if (mGoogleMap != null) {
            when (helper.mapTypePosition) {
                0 -> binding.playBackMenuLiveTracking.rbNormal.isChecked =
                    true
                1 -> binding.playBackMenuLiveTracking.rbHybrid.isChecked =
                    true
                2 -> binding.playBackMenuLiveTracking.rbSatellite.isChecked =
                    true
                3 -> binding.playBackMenuLiveTracking.rbTerrain.isChecked =
                    true
            }
        }
    }

    /**
     * Cancels the replay timer so no further ticks touch the views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlayBack()
    }

    //setting dialog
    private fun settingDialog() {
        dSetting = AppCompatDialog(this)
        inflate =
            DialogLiveTrackingPlaybackSettingBinding::inflate
        settingDialogBinding = inflate(layoutInflater)
        dSetting.setContentView(settingDialogBinding.root)
        val window = dSetting.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        dSetting.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dSetting.setCancelable(false)
        settingDialogBinding.btnPositive.setOnClickListener {
            // Text that is not a whole number becomes 0. An empty field is rejected by the checks
            // below, but other non-numeric text passes as 0.
            val iStoppageTime = settingDialogBinding.etStoppage.text.toString().trim().toIntOrNull() ?: 0
            val iOverSpeed = settingDialogBinding.etOverSpeed.text.toString().trim().toIntOrNull() ?: 0
            // Checks run in order, and the first failing one shows its toast. Empty stoppage,
            // stoppage above 300, empty over-speed and over-speed above 199 are rejected; for
            // example, 301 fails on the second check.
            when {
                settingDialogBinding.etStoppage.text.toString().trim() == "" -> {
                    makeToast(getString(R.string.please_enter_valid_stoppage))
                }
                iStoppageTime > 300 -> {
                    makeToast(getString(R.string.stoppage_time_toast))
                }
                settingDialogBinding.etOverSpeed.text.toString().trim() == "" -> {
                    makeToast(getString(R.string.please_enter_valid_speed))
                }
                iOverSpeed > 199 -> {
                    makeToast(getString(R.string.over_speed_time_toast))
                }
                else -> {
                    // On success the replay is rewound, the new thresholds are stored, and the
                    // track is redrawn. Redrawing recolours the polylines against the new
                    // over-speed limit and refilters the stop markers against the new duration.
                    iPlay = 0
                    helper.addStoppage(iStoppageTime)
                    helper.addOverSpeed(iOverSpeed)
                    if (dSetting.isShowing) {
                        dSetting.dismiss()
                    }
                    closeKeyboard()
                    clearPlayBackMap()
                    setPlayBackData()
                }
            }
        }
        settingDialogBinding.btnNegative.setOnClickListener { v: View? -> dSetting.dismiss() }
    }

    /**
     * Removes the vehicle marker, every stop marker and every polyline, and empties their handle
     * lists. Geofences and the cached htPath and htStoppage are left untouched.
     */
    private fun clearPlayBackMap() {
        if (markerVehicle != null) {
            removeMarker(markerVehicle)
            markerVehicle = null
        }

        if (alMarker.size > 0) {
            for (marker in alMarker) {
                removeMarker(marker)
            }
            alMarker.clear()
        }
        if (alPolyLine.size > 0) {
            for (polyline in alPolyLine) {
                removePolyline(polyline)
            }
            alPolyLine.clear()
        }
    }

    /**
     * Requests playback data for the current calFrom/calTo and resets the replay state and map
     * first. On a "SUCCESS" result, data[0] is parsed for PATH, STOPPAGE, VECHICLEINFO and the
     * optional speed_limit, vehicle_type, speed_unit and patrol_poi fields.
     */
    private fun getPlayBackData() {
        val strFromDate = sdfMain.format(calFrom.time)
        val strToDate = sdfMain.format(calTo.time)
        clearPlayBackMap()
        showLoading()
        iPlay = 0
        binding.panelTopToolTip.visibility = View.INVISIBLE
        latLngLastPoly = null
        markerVehicle = null
        remote.getPlayBackData(
            "getPlayBackData", helper.userId,
            iVehicleId, strFromDate, strToDate,
            "26", "26"
        )
            .enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        hideLoading()
                        val resultObj = response.body()
                        if (resultObj != null) {
                            if (resultObj.result == "SUCCESS") {
                                // The cached lists are cleared only if an earlier load filled
                                // htPath. On the first load they are already empty.
                                if (htPath.size > 0) {
                                    htPath.clear()
                                    htStoppage.clear()
                                    htPatrolPoi.clear()
                                    markerVehicle = null
                                    clearPlayBackMap()
                                }

                                if (resultObj.data.size > 0) {
                                    val obj = resultObj.data[0]
                                    // This stays an empty array unless the screen is in patrol
                                    // mode, so the patrol-POI checks below see size 0 otherwise.
                                    var alPatrolPoiJsonArray = JsonArray()
                                    if (isPatrolManRoute) {
                                        alPatrolPoiJsonArray = obj.getAsJsonArray("patrol_poi")
                                    }
                                    val alPathJsonArray = obj.getAsJsonArray("PATH")
                                    val alStoppageJsonArray =
                                        obj.getAsJsonArray("STOPPAGE")
                                    val vehicleInfo =
                                        obj.getAsJsonArray("VECHICLEINFO")
                                            .get(0).asJsonObject

                                    val strVehicleNumber =
                                        vehicleInfo.get("VehicleNumber").asString
                                    /*for handle the speed limit validation for map*/
                                    val speedLimit = if(obj.has("speed_limit")) obj.get(
                                        "speed_limit").asInt else if (packageName == "com.vts.dsntracking.vts") 120 else  60
                                    helper.addOverSpeed(speedLimit)
                                    sVehicleType = if (obj.has("vehicle_type")) obj.get("vehicle_type").asString else ""
                                    sSpeedUnit =  if (obj.has("speed_unit")) obj.get("speed_unit").asString else "km/h"
                                    binding.bottomSheetPlayBack.tvVehicleNo.text = strVehicleNumber
                                    setToolbarTitle(strVehicleNumber)
                                    // A track needs at least two points. With one or none nothing
                                    // is drawn and a toast is shown, but vehicle info and patrol
                                    // POIs are still applied.
                                    if (alPathJsonArray.size() > 1) {
                                        for (dataPath in alPathJsonArray) {
                                            val playPathItem = Gson().fromJson(
                                                dataPath.toString(),
                                                PlayPathItem::class.java
                                            )
                                            htPath.add(playPathItem)
                                        }
                                        if (alStoppageJsonArray.size() > 0) {
                                            for (dataStoppage in alStoppageJsonArray) {
                                                val playStopItem = Gson().fromJson(
                                                    dataStoppage.toString(),
                                                    PlayStopItem::class.java
                                                )
                                                // Keyed by millis, so duplicate timestamps keep only
                                                // the last stop parsed.
                                                htStoppage[playStopItem.millis] = playStopItem
                                            }
                                        }
                                        setPlayBackData()
                                    } else {
                                        makeToast(getString(R.string.playback_data_is_not_available))
                                    }
                                    if (isPatrolManRoute) {
                                        if (alPatrolPoiJsonArray.size() > 0) {
                                            for (obPoi in alPatrolPoiJsonArray) {
                                                val playPatrolPoiItem = Gson().fromJson(
                                                    obPoi.toString(),
                                                    PlayPatrolPoiItem::class.java
                                                )
                                                htPatrolPoi.add(playPatrolPoiItem)
                                            }
                                        } else {
                                            makeToast(getString(R.string.patrol_poi_data_is_not_available))
                                        }
                                    }
                                } else {
                                    makeToast(getString(R.string.playback_data_is_not_available))
                                }
                            } else {
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                        Log.e("e", "error in get playback data ${e.localizedMessage}", e)
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }
            })
    }

    /**
     * Cancels the timer but keeps iPlay and the vehicle marker, which lets a later startPlayBack
     * resume from the same point.
     */
    private fun stopPlayBack() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * With peekHeight 0 the sheet is invisible when collapsed. When expanded, the map and the
     * map-type spinner are padded by the tooltip height so the selected stop stays visible above
     * it.
     */
    private fun initTooltipSheet() {
        try {
            val root = binding.bottomSheetPlayBack.bottomSheetPanelMain
            bottomSheetTooltip = BottomSheetBehavior.from(root)
            bottomSheetTooltip.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(v: View, i: Int) {
                    when (i) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (markerStopLatLng != null) {
                                setMapPadding(0, 0, 0, binding.bottomSheetPlayBack.nsvTooltip.height)
                                animateCameraWithObject(markerStopLatLng!!)
                            }
                            // Posted so the padding is applied after layout, when the tooltip
                            // height is known.
                            binding.spMapType.post {
                                binding.spMapType.setPadding(0, 0, 0, binding.bottomSheetPlayBack.nsvTooltip.height)
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (markerStopLatLng != null) {
                                setMapPadding(0, 0, 0, 0)
                            }
                            binding.spMapType.post { binding.spMapType.setPadding(0, 0, 0, 0) }
                        }
                    }
                }

                override fun onSlide(view: View, v: Float) {}
            })
            bottomSheetTooltip.peekHeight = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws everything from htPath and htStoppage. It resets the segment state, draws
     * speed-coloured polylines point by point, places the stop markers, and fits the camera to all
     * path points.
     */
    private fun setPlayBackData() {
        try {
            alTempLatLng.clear()
            bPoly = false
            showLoading()
            clearPlayBackMap()
            val alLatLng = ArrayList<LatLng>()
            binding.tgPlay.isChecked = false
            latLngLastPoly = null
            markerVehicle = null
            try {
                for (path in htPath.indices) {
                    val playPathItem = htPath[path]
                    val latLng = LatLng(playPathItem.lat, playPathItem.lng)
                    Log.e("lat", "${playPathItem.lat}\t lng${playPathItem.lng}\t${htPath.size}")
                    alLatLng.add(latLng)
                    drawAllPolyLine(playPathItem)
                    latLngLastPoly = latLng
                    // At the last point the remaining buffer is flushed. Its colour follows bPoly,
                    // so blue means the run is at or under the limit and red means over it.
                    if (htPath.size - 1 == path) {
                        latLngLastPoly = null
                        val polyline = addPolyLine(
                            if (bPoly) Color.BLUE else Color.RED,
                            POLYLINE_WIDTH, alTempLatLng
                        )
                        alPolyLine.add(polyline)
                        alTempLatLng.clear()
                    }
                }
            } catch (e: Exception) {
                Log.e("e", "error in draw polyline", e)
            }

            val iterator = ArrayList(htStoppage.values)
            for (obj in iterator) {
                placeStoppageMarker(obj)
            }
            hideLoading()
            try {
                boundCamera(BOUND_PADDING, alLatLng, true)
                // After the fit, if the range was just changed through the pickers, bDateChange is
                // cleared and play is switched on. The toggle listener then calls startPlayBack.
                onAnimateCameraCallback = {
                    if (bDateChange) {
                        bDateChange = !bDateChange
                        binding.tgPlay.isChecked = true
                    }
                }
            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }
        } catch (e: Exception) {
            hideLoading()
            makeToast("error")
            e.printStackTrace()
            Log.e("e", "error in set playback data${e.localizedMessage}", e)
        }
    }

    /**
     * Splits the path into coloured runs wherever the speed crosses helper.overSpeed. Each new run
     * starts with the previous point so the segments join up. Example with limit 60 and speeds B
     * 50, C 70, D 80, E 30: reaching C flushes [A,B] blue and starts [B,C]; D extends it to
     * [B,C,D]; E flushes that red and starts [D,E]. The last point then flushes [D,E] as blue.
     */
    private fun drawAllPolyLine(playPathItem: PlayPathItem) {
        val latLng = LatLng(playPathItem.lat, playPathItem.lng)
        Log.e("SPEED_POLYLINE", playPathItem.spd)
        // Only the very first point of a pass is added here; later points are added in the
        // branches below.
        if (latLngLastPoly == null) {
            alTempLatLng.add(latLng)
        }
        if (playPathItem.spd.toInt() > helper.overSpeed) {
            if (latLngLastPoly != null) {
                if (bPoly) {
                    val polyline = addPolyLine(Color.BLUE, POLYLINE_WIDTH, alTempLatLng)
                    alPolyLine.add(polyline)
                    Log.e("red", playPathItem.spd)
                    alTempLatLng.clear()
                    alTempLatLng.add(0, latLngLastPoly!!)
                }
                bPoly = false
                alTempLatLng.add(latLng)
            }
        } else {
            if (latLngLastPoly != null) {
                if (!bPoly) {
                    val polyline = addPolyLine(Color.RED, POLYLINE_WIDTH, alTempLatLng)
                    alPolyLine.add(polyline)
                    alTempLatLng.clear()
                    alTempLatLng.add(0, latLngLastPoly!!)
                }
                bPoly = true
                alTempLatLng.add(latLng)
            }
        }
    }

    /**
     * Start, Continue and End stops are always drawn, anchored near the bottom-left of the icon.
     * Other stops are drawn centred, and only when their parking time in minutes from
     * convertHHmmToMinute is at least helper.stoppagePointDuration. An exception skips just this
     * stop.
     */
    private fun placeStoppageMarker(stopItem: PlayStopItem) {
        try {
            val duration = Utility.convertHHmmToMinute(stopItem.parking)
            val sStoppageType = stopItem.stopno
            if (sStoppageType.equals("Start", ignoreCase = true) ||
                sStoppageType.equals("Continue", ignoreCase = true) ||
                sStoppageType.equals("End", ignoreCase = true)
            ) {
                val latLng = LatLng(stopItem.lat, stopItem.lon)
                val markerOptions = addMarkerPlayback(
                    stopItem, latLng,
                    mapHelper.getStoppageMarker(sStoppageType, true), 0.1f, 1f, 0f
                )
                alMarker.add(markerOptions)
            } else {
                //function for stoppage
                if (duration >= helper.stoppagePointDuration) {
                    val latLng = LatLng(stopItem.lat, stopItem.lon)
                    val markerOptions = addMarkerPlayback(
                        stopItem, latLng,
                        mapHelper.getStoppageMarker(sStoppageType, true), 0.5f, 0.5f, 0f
                    )
                    alMarker.add(markerOptions)
                }
            }
        } catch (e: Exception) {
            Log.e("e", "error in place marker")
        }
    }

    /**
     * Play with no date change starts or resumes replay. After a date change, play first validates
     * the range and refetches; when offline, openSettingDialog is called instead. An invalid range
     * switches the toggle back off. Unchecking simply cancels the timer.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isPlay: Boolean) {
        if (isPlay) {
            if (bDateChange) {
                if (dateValidation()) {
                    if (isInternetAvailable()) {
                        // The toggle is turned off before the fetch. The camera callback in
                        // setPlayBackData turns it back on once the new track is drawn, because
                        // bDateChange is still true.
                        binding.tgPlay.isChecked = false
                        stopPlayBack()
                        getPlayBackData()
                    } else {
                        openSettingDialog()
                    }
                } else {
                    binding.tgPlay.isChecked = false
                    stopPlayBack()
                }
            } else {
                startPlayBack()
            }
        } else {
            stopPlayBack()
        }
    }

    /**
     * Shows value and label together, with only the value at the size from getMarkerHeightWidth.
     * For example, "45" and "km/h" give "45km/h" with characters 0 to 2 resized.
     */
    private fun setSpanText(spanTxeView: TextView, value: String, label: String) {
        val ss1 = SpannableString(value + label)
        val size = Utility.getMarkerHeightWidth(applicationContext, 20)
        ss1.setSpan(AbsoluteSizeSpan(size), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxeView.setText(ss1, TextView.BufferType.SPANNABLE)
    }

    /**
     * Starts a CountDownTimer whose interval comes from the speed spinner. Each tick shows
     * htPath[iPlay], moves the marker and follows it with the camera. A fresh start (iPlay 0)
     * removes any old marker first. An empty path just resets the state and turns the toggle off.
     */
    private fun startPlayBack() {
        if (htPath.size > 0) {
            bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            if (iPlay == 0) {
                if (markerVehicle != null) {
                    removeMarker(markerVehicle)
                    markerVehicle = null
                }
                latLngLastPoly = null
            }
            if (binding.panelTopToolTip.visibility != View.VISIBLE) {
                binding.panelTopToolTip.visibility = View.VISIBLE
            }
            try {
                val time = System.currentTimeMillis()
                // The timer's duration is the current epoch time in milliseconds, so it keeps
                // ticking until it is cancelled; the end of the path is handled in onTick, not
                // onFinish.
                timer = object : CountDownTimer(time, arrPlaySpeed[binding.sbSpeed.selectedItemPosition].toLong()) {
                    override fun onTick(l: Long) {
                        if (iPlay != htPath.size) {
                            val playPathItem = htPath[iPlay]
                            val latLng = LatLng(playPathItem.lat, playPathItem.lng)
                            // Heading comes from the point's agl value. When that is 0 and a
                            // previous point exists, the bearing from the previous point to this
                            // one is used. Vehicle types that isNeedAngleReset accepts always get
                            // 0.
                            if (Utility.isNeedAngleReset(sVehicleType)){
                                anglePlayBack = 0f
                            }else{
                                anglePlayBack = playPathItem.agl.toFloat()
                                if (anglePlayBack == 0f){
                                    if (latLngLastPoly != null) {
                                        if (latLngLastPoly !== latLng) {
                                            Log.e("new Angle",""+ Utility.getAngleFromTwoCordinate(latLngLastPoly!!,latLng))
                                            anglePlayBack = Utility.getAngleFromTwoCordinate(latLngLastPoly!!,latLng)
                                        }
                                    }
                                }
                            }
                            anchorMarker = 0.5f
                            latLngLastPoly = latLng
                            // Clearing latLngLastPoly at the last point means a following pass
                            // does not take its first heading from the track's end.
                            if (htPath.size - 1 == iPlay) {
                                latLngLastPoly = null
                            }
                            binding.tvDateTime.text = playPathItem.tm
                            setSpanText(
                                binding.tvKm,
                                playPathItem.km,
                                playPathItem.spdUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0]
                            )
                            setSpanText(binding.tvSpeed, playPathItem.spd, playPathItem.spdUnit)
                            // The first tick creates the marker with rotation 0; later ticks move
                            // it and apply anglePlayBack. The icon follows the point's sts value.
                            if (markerVehicle == null) {
                                markerVehicle = addMarker(
                                    latLng,
                                    imgHelper.getMapVehicleImage(sVehicleType, playPathItem.sts),
                                    anchorMarker,
                                    anchorMarker,
                                    0f
                                )
                            } else {
                                changeMarkerPosition(
                                    markerVehicle!!,
                                    latLng,
                                    imgHelper.getMapVehicleImage(sVehicleType, playPathItem.sts),
                                    anglePlayBack
                                )
                            }
                            iPlay++
                            moveCameraWithObject(latLng)
                        } else {
                            if (markerVehicle != null) {
                                removeMarker(markerVehicle)
                            }
                            markerVehicle = null
                            iPlay = 0
                            binding.tgPlay.isChecked = false
                            binding.panelTopToolTip.visibility = View.INVISIBLE
                            stopPlayBack()
                        }
                    }

                    override fun onFinish() {}
                }.start()
            } catch (e: Exception) {
                makeToast("error in play ")
                Log.e("e", "error in play", e)
                e.printStackTrace()
            }
        } else {
            markerVehicle = null
            iPlay = 0
            binding.tgPlay.isChecked = false
            binding.panelTopToolTip.visibility = View.INVISIBLE
            stopPlayBack()
        }
    }

    /**
     * Changing speed while playing restarts the timer with the new interval. iPlay is kept, so the
     * marker continues from its current point.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent.id == R.id.sb_speed) {
            if (binding.tgPlay.isChecked) {
                stopPlayBack()
                startPlayBack()
            }
        }
    }

    /**
     * Date buttons open pickers that cannot go beyond the current time. The route button fetches
     * the range only when it is valid and the device is online, and clears bDateChange so no
     * auto-play follows. Every action here stops the replay.
     */
    private fun onClickPlayBackPanel(view: View) {
        when (view.id) {
            R.id.img_from_date -> {
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(calFrom.time)
                    .setTheme(1)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }
            R.id.img_to_date -> {
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(calTo.time)
                    .setTheme(1)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }
            R.id.img_route -> {
                if (dateValidation()) {
                    if (isInternetAvailable()) {
                        bDateChange = false
                        getPlayBackData()
                    }
                }
            }
        }
        //play back
        binding.tgPlay.isChecked = false
        stopPlayBack()
    }

    /**
     * Rejects an end before the start, and spans of more than 7 whole days. Integer division means
     * 7 days 23 hours gives diffDays 7 and passes, while 8 days gives 8 and fails.
     */
    private fun dateValidation(): Boolean {
        val startDate = calFrom.timeInMillis
        val endDate = calTo.timeInMillis
        val diff = endDate - startDate
        val diffDays = diff / (24 * 60 * 60 * 1000)
        if (diff < 0) {
            val sMsg = getString(R.string.to_date_must_be_grater_then_from_date)
            makeLongToast(sMsg)
            return false
        }
        if (diffDays > 7) {
            val sMsg = getString(R.string.date_difference_not_allow_more_then_seven_day)
            makeLongToast(sMsg)
            return false
        }
        return true
    }

    /**
     * Stores the picked start time, updates its label, and marks the range as changed so the next
     * play press reloads.
     */
    private inner class FromDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calFrom.time = date
            binding.tvFromDate.text = sdfDisplay.format(calFrom.time)
            bDateChange = true
        }
    }

    /**
     * Same as FromDateListener, for the end of the range.
     */
    private inner class ToDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calTo.time = date
            binding.tvToDate.text = sdfDisplay.format(calTo.time)
            bDateChange = true
        }
    }

    /**
     * Hides the keyboard using the stoppage field's window token, since the dialog fields are what
     * raised it.
     */
    private fun closeKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                settingDialogBinding.etStoppage.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the map-type spinner and radio buttons on each resume, so a change to the stored
     * map type made elsewhere shows up here.
     */
    override fun onResume() {
        super.onResume()
        setMapType()
        setMapTypeCheckbox()
    }

    /**
     * Container the base map activity places its map into.
     */
    override fun getMapLayoutResId(): Int {
        return R.id.map_container
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {}
}
