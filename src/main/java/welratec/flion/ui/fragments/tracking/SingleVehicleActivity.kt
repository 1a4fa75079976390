/*
 * Follows one vehicle on a map, polling its tooltip every 5 s once the map is ready, with at most
 * one request in flight at a time. The fixes it receives are buffered in alTooltipData.
 * startSmoothTimer walks the marker through the interpolated points of one leg, from prevIndex to
 * nextIndex, and nextLeg chains the following legs until the buffer runs out, then sets isStop.
 * followStart rebuilds all of this state from data handed over by the floating window, and
 * onUserLeaveHint hands it back. The other public methods redraw the marker, trail and bottom
 * sheet from a single fix.
 */
package welratec.flion.ui.fragments.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import welratec.flion.R
import welratec.flion.adapter.PortTooltipAdapter
import welratec.flion.databinding.ActivitySingleVehicleBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.TooltipItem
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.basemap.BaseMapActivity

/**
 * One vehicle followed on the map. Its tooltip is polled every 5 s and handled by TooltipObserver;
 * the bottom sheet shows it, with the Live, Sensor and Summary tabs below.
 */
class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(singleVehicleBindingInflater) {

    companion object {
        /** The latest instance, which PopUpWindow hands its follow data to. */
        lateinit var instance: SingleVehicleActivity
        /**
         * Period of the polling timer in milliseconds, passed to startTimer in onBaseMapReady.
         */
        private const val TIME_INTERVAL_TOOLTIP = 5000L
    }

    /**
     * Sent as the last argument of every tooltip request.
     */
    var isTooltipFirstTimeCall = true
    /**
     * Latest fix shown in the sheet; sharing, navigation and addSingleMarker do nothing while it
     * is null.
     */
    var tooltipItem: TooltipItem? = null
    lateinit var mTooltipViewModel: TooltipViewModel
    private lateinit var mTimerViewModel: TimerViewModel
    var mLat = 0.0
    var mLon = 0.0
    var mSpeedUnit = ""
    var speedUnitWithoutSeparator = ""
    var isOpenFromWindow = false
    lateinit var portHorizontalAdapter: PortTooltipAdapter
    lateinit var portVerticalAdapter: PortTooltipAdapter
    var mVehicleType: String? = null
    lateinit var bsTooltip: BottomSheetBehavior<View>
    var isFollow = true
    var isSmooth = true
    /** True while no smooth leg is running, so the next response may start one. */
    var isStop = true
    var preLiveLatLng: LatLng? = null
    var liveLatLng: LatLng? = null
    var lastDataReceiveTimeMillis = 0L
    /**
     * Buffered fixes in arrival order; each smooth leg runs from index prevIndex to index
     * nextIndex.
     */
    val alTooltipData = ArrayList<TooltipItem>()
    /**
     * Index in alDummyLatLng of the point the next tick moves to; once it equals the list size,
     * the leg is finished.
     */
    var countSmooth = 0
    var nextIndex = 0
    var prevIndex = 0
    /**
     * Points of the current leg as built by utility.duplicateLatLngs; the smooth timer visits one
     * per tick.
     */
    var alDummyLatLng = ArrayList<LatLng>()
    /**
     * Handle returned by addMarker; the smooth timer skips every tick while it is null.
     */
    var marker: Any? = null
    lateinit var imageHelper: ImageHelper
    /**
     * Where the marker stands now; each new trail segment starts here, and setMarkerStatusChange
     * redraws here.
     */
    var currentVehiclePosition: LatLng? = null
    /**
     * Cleared when a request is sent, so timer ticks are ignored until the response handler sets
     * it back.
     */
    var isRepeatApiCall = true
    private var vehicleId = 0
    private var disposableSmooth: Disposable? = null
    /**
     * End of the trail drawn so far; addPolylineWithoutSmoothRide extends the trail from this
     * point.
     */
    private var lastPolyLatLng: LatLng? = null
    /**
     * Every trail piece added, kept so that followStart can remove them all.
     */
    private val alPolyLine = ArrayList<Any>()
    /**
     * State for setAngleManually: the position and angle of the previous fix it handled.
     */
    private var lastAngleLatLng: LatLng? = null
    private var prevAngle = 0
    /**
     * Last heading drawn by the smooth timer, reused on ticks where the marker does not move.
     */
    private var smoothAngle: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new activity overwrites this, so only the latest one is reachable through the
        // companion.
        instance = this
        bindToolBar()
        displayHomeButton()
        imageHelper = ImageHelper(this)
        isSmooth = helper.isSmooth
        mTooltipViewModel = ViewModelProvider(this)[TooltipViewModel::class.java]
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        // Without the model extra, vehicleId stays 0 and the toolbar title is left unset.
        intent?.let {
            isOpenFromWindow = it.getBooleanExtra("openFromWindow", false)
            (it.getSerializableExtra(Constants.OPENTOOLTIPMODEL) as LiveTrackingModel?)?.let { model ->
                vehicleId = model.vehicleId
                mVehicleType = model.vehicletype
                setToolbarTitle(model.vehicleNumber ?: "")
            }
        }
        initTooltip()
        binding.fabNavigationFindNearBy.visibility = View.GONE
        binding.fabNavigation.setOnClickListener { openNavigation() }
        initializeMap(false)
    }

    override fun getMapLayoutResId(): Int = R.id.map_container

    override fun onBaseMapReady() {
        setCheckMapType()
        // A tick that finds a request still pending is dropped, not queued, so a slow response
        // stretches the gap to the next 5 s tick.
        mTimerViewModel.mElapsedTime.observe(this) {
            it?.let {
                // One request at a time: TooltipObserver.onComplete allows the next one.
                if (isInternetAvailable && isRepeatApiCall) {
                    isRepeatApiCall = false
                    getToolTipData()
                }
            }
        }
        mTimerViewModel.startTimer(0L, TIME_INTERVAL_TOOLTIP)
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so
     * TooltipObserver can update views directly.
     */
    private fun getToolTipData() {
        remote.getToolTip(
            "getToolTipData", helper.userId.toInt(), vehicleId.toString(),
            helper.projectId, "VTS", Constants.TOOLTIP, isTooltipFirstTimeCall
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TooltipObserver(this))
    }

    private fun initTooltip() {
        val tooltip = binding.bottomSheetSingleVehicleToolTip
        bsTooltip = BottomSheetBehavior.from(tooltip.root)
        portHorizontalAdapter = PortTooltipAdapter(this)
        portVerticalAdapter = PortTooltipAdapter(this)
        portVerticalAdapter.setLayout(1)
        tooltip.panelTooltipPort.rvPortHorizontal.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tooltip.panelTooltipPort.rvPortHorizontal.adapter = portHorizontalAdapter
        tooltip.panelTooltipPort.rvPortVertical.layoutManager = LinearLayoutManager(this)
        tooltip.panelTooltipPort.rvPortVertical.adapter = portVerticalAdapter
        // Read once at setup and captured by the callback below, so the panels only switch when
        // ports were selected at that moment.
        val noPort = portHorizontalAdapter.isNoPortSelected()
        tooltip.panelTooltipPort.panelNoPort.visibility = if (noPort) View.VISIBLE else View.GONE
        tooltip.panelTooltipPort.panelPort.visibility = if (noPort) View.GONE else View.VISIBLE
        // The sheet does not start expanded, so the vertical list starts hidden.
        tooltip.panelTooltipPort.panelPortVertical.visibility = View.GONE
        // The collapsed sheet shows the ports in a row, the expanded one as a list.
        bsTooltip.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (noPort) return
                val expanded = newState == BottomSheetBehavior.STATE_EXPANDED
                tooltip.panelTooltipPort.panelPort.visibility = if (expanded) View.GONE else View.VISIBLE
                tooltip.panelTooltipPort.panelPortVertical.visibility = if (expanded) View.VISIBLE else View.GONE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        tooltip.btnShareLocation.setOnClickListener { openShareLocation() }

        val tabs = tooltip.tabLayout
        // Tabs are added only when the layout defines none, so tabs defined in the layout are
        // kept.
        if (tabs.tabCount == 0) {
            tabs.addTab(tabs.newTab().setText(R.string.live))
            tabs.addTab(tabs.newTab().setText(R.string.sensor))
            tabs.addTab(tabs.newTab().setText(R.string.summary))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first added tab is selected before the listener exists, so the Live content has to
        // be shown explicitly.
        showTab(0)
    }

    /**
     * Each selection builds a new fragment that replaces the one in the sheet's frame; any
     * position other than 1 or 2 shows Live.
     */
    private fun showTab(position: Int) {
        val fragment: Fragment = when (position) {
            1 -> TooltipSensorFragment()
            2 -> TooltipSummaryFragment()
            else -> TooltipLiveFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.bottomSheetSingleVehicleToolTip.frameLayout.id, fragment).commit()
    }

    /**
     * Passes the latest fix's fields as extras; before the first fix nothing happens.
     */
    private fun openShareLocation() {
        val item = tooltipItem ?: return
        startActivity(
            Intent(this, ShareLocationActivity::class.java)
                .putExtra("isSMS", item.isSmsConfigured)
                .putExtra("isEmail", item.isEmailConfigured)
                .putExtra(Constants.IMEI_NO, item.imeiNo)
                .putExtra("lat", item.lat)
                .putExtra("long", item.lon)
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicletype", item.vehicleType)
                .putExtra("location", item.location)
                .putExtra("vehicleNumber", item.vehicleNumber ?: "")
        )
    }

    /** Opens turn-by-turn navigation to the vehicle's last position. */
    private fun openNavigation() {
        val item = tooltipItem ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${item.lat},${item.lon}")))
        } catch (e: Exception) {
            // Reached when no installed app handles the google.navigation URI, among other
            // failures.
            makeToast(getString(R.string.google_map_not_found))
        }
    }

    /**
     * Keeps the reported angle of a vehicle that stands still (a reported 0 keeps the last one),
     * and computes it from the last two positions of one that moved.
     */
    fun setAngleManually(item: TooltipItem) {
        // A null angle fails at the !! and a non-numeric one fails in toInt; either way the error
        // is logged and item.angle and lastAngleLatLng stay as they were.
        try {
            var angle = item.angle!!.toInt()
            val last = lastAngleLatLng
            // The first fix keeps its reported angle.
            if (last == null) {
                prevAngle = angle
            } else if (Utility.getDistance(last.latitude, item.lat, last.longitude, item.lon) > 0) {
                angle = Utility.getAngleFromTwoCordinate(last, item.position).toInt()
                if (angle < 0) angle += 360
                prevAngle = angle
            } else {
                // For a fix that stood still, a reported 0 is replaced by the previous angle: a
                // previous 135 with a reported 0 stays 135.
                if (angle == 0) angle = prevAngle
                if (angle < 0) angle += 360
                prevAngle = angle
            }
            lastAngleLatLng = item.position
            item.angle = angle.toString()
        } catch (e: Exception) {
            Log.e("AngleProblem", e.message.toString())
        }
    }

    /**
     * Vehicle types for which isNeedAngleReset holds are always drawn at 0; otherwise the fix's
     * angle is used, and a null or unparsable angle gives 0.
     */
    private fun markerAngle(item: TooltipItem): Float =
        if (Utility.isNeedAngleReset(item.vehicleType)) 0f else item.angle?.toFloatOrNull() ?: 0f

    /**
     * Continues following from another tracker's buffered positions (the floating window): they
     * become the drawn history, and the last one is where the marker starts.
     */
    fun followStart(alData: ArrayList<TooltipItem>, item: TooltipItem) {
        // The running leg is stopped before the lists are replaced, so no tick indexes into the
        // new data mid-walk.
        stopSmoothTimer()
        alPolyLine.forEach { removePolyline(it) }
        alPolyLine.clear()
        removeMarker(marker)
        alTooltipData.clear()
        alTooltipData.addAll(alData)
        // An empty buffer is replaced by the single item, so index size - 1 below is always valid.
        if (alTooltipData.isEmpty()) alTooltipData.add(item)
        isFollow = true
        isStop = true
        tooltipItem = item
        mVehicleType = item.vehicleType
        // A trail needs at least two points.
        if (alTooltipData.size > 1) {
            alPolyLine.add(
                addPolyLine(PopUpWindow.POLYLINE_COLOR, PopUpWindow.POLYLINE_WIDTH.toInt(),
                    ArrayList(alTooltipData.map { it.position }))
            )
        }
        // With 4 buffered fixes, prevIndex is 3 and nextIndex is 4, so the next fix appended at
        // index 4 can start a leg from the last one.
        prevIndex = alTooltipData.size - 1
        nextIndex = prevIndex + 1
        lastDataReceiveTimeMillis = alTooltipData[prevIndex].dataReceivedMillis
        val start = alTooltipData[prevIndex].position
        liveLatLng = start
        currentVehiclePosition = start
        lastPolyLatLng = start
        marker = addMarker(
            start, imageHelper.getMapVehicleImage(item.vehicleType, item.vehicleStatus),
            0.5f, 0.5f, markerAngle(item)
        )
        setToolTipData(item)
        moveCameraWithZoom(start)
    }

    /** Places the vehicle's marker and centres on it, once. */
    fun addSingleMarker() {
        // Returns early once a marker exists, so repeated calls never stack markers.
        if (marker != null) return
        val item = tooltipItem ?: return
        marker = addMarker(
            item.position, imageHelper.getMapVehicleImage(item.vehicleType, item.vehicleStatus),
            0.5f, 0.5f, markerAngle(item)
        )
        currentVehiclePosition = item.position
        lastPolyLatLng = item.position
        setToolTipData(item)
        moveCameraWithZoom(item.position)
    }

    /** Keeps the map's visible centre above the collapsed sheet. */
    fun tooltipHeightChanges() {
        val header = binding.bottomSheetSingleVehicleToolTip.viewHeight
        // The height is read after layout, because before the view is measured it reads 0.
        header.post {
            bsTooltip.peekHeight = header.height
            setMapPadding(0, 0, 0, header.height)
        }
    }

    fun setUpForImmediateSmoothLiveTracking(item: TooltipItem) {
        // The previous live position moves to preLiveLatLng before the new one replaces it.
        preLiveLatLng = liveLatLng
        liveLatLng = item.position
    }

    fun setToolTipData(item: TooltipItem) {
        val tooltip = binding.bottomSheetSingleVehicleToolTip
        // The toolbar title follows each fix's vehicleNumber, and is empty when that is null.
        setToolbarTitle(item.vehicleNumber ?: "")
        tooltip.tvSpeed.text = item.speed
        tooltip.tvSpeedUnit.text = item.speedUnit
        tooltip.tvLocation.text = item.location
        tooltip.tvDuration.text = item.dataReceivedTime
        val licence = item.licenceExpired
        // licenceExpired reads "--" when the vehicle has no licence date.
        tooltip.panelLicenseDate.visibility = if (licence.isNullOrEmpty() || licence == "--") View.GONE else View.VISIBLE
        tooltip.tvVehicleLicenceExpire.text = licence
    }

    /**
     * Redraws the marker's icon and angle where it stands; a moving marker shows as running even
     * when the fix it heads to says otherwise.
     */
    fun setMarkerStatusChange(item: TooltipItem, isStatusChange: Boolean = false) {
        // With isStatusChange true, a fix whose status is anything other than running is still
        // drawn as running; with false, the fix's own status is drawn.
        val status = if (isStatusChange && !item.vehicleStatus.equals(PopUpWindow.RUNNING_OBJECT_STATUS, true)) {
            PopUpWindow.RUNNING_OBJECT_STATUS
        } else {
            item.vehicleStatus
        }
        marker?.let {
            // Redraws at currentVehiclePosition, falling back to the fix's position before any
            // exists; does nothing while there is no marker.
            changeMarkerPosition(
                it, currentVehiclePosition ?: item.position,
                imageHelper.getMapVehicleImage(item.vehicleType, status), markerAngle(item)
            )
        }
    }

    /**
     * Walks the marker through alDummyLatLng, one point per tick, drawing the trail behind it. At
     * the end of a leg the next buffered leg starts at once, or isStop lets the next response
     * start it.
     */
    fun startSmoothTimer(speedWiseRunTime: Long) {
        // Any earlier interval is disposed first, so only one walk drives the marker at a time.
        stopSmoothTimer()
        // An initial delay of 0 places the first point at once; later points follow every
        // speedWiseRunTime ms.
        disposableSmooth = Observable.interval(0L, speedWiseRunTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (countSmooth >= alDummyLatLng.size || marker == null) return@subscribe
                val next = alDummyLatLng[countSmooth]
                val prev = currentVehiclePosition
                // The heading falls back from the last smooth heading, to the latest fix's angle,
                // to 0.
                var angle = smoothAngle ?: tooltipItem?.let { markerAngle(it) } ?: 0f
                // A segment is drawn only when the point differs from the current position; a
                // repeated point keeps the previous heading.
                if (prev != null && prev != next) {
                    alPolyLine.add(addPolyLine(prev, next, PopUpWindow.POLYLINE_COLOR, PopUpWindow.POLYLINE_WIDTH.toInt()))
                    if (!Utility.isNeedAngleReset(mVehicleType)) {
                        // computeHeading gives degrees clockwise from north, from -180 to 180.
                        angle = SphericalUtil.computeHeading(prev, next).toFloat()
                    }
                }
                smoothAngle = angle
                currentVehiclePosition = next
                lastPolyLatLng = next
                changeMarkerPosition(
                    marker!!, next,
                    imageHelper.getMapVehicleImage(mVehicleType, PopUpWindow.RUNNING_OBJECT_STATUS), angle
                )
                // The camera follows each point only while isAnimate holds.
                if (isAnimate) moveCameraWithObject(next)
                countSmooth++
                if (countSmooth == alDummyLatLng.size) nextLeg()
            }
    }

    private fun nextLeg() {
        // Advancing from prevIndex 4 and nextIndex 5 gives 5 and 6; a new leg starts only when the
        // buffer holds at least 7 fixes.
        prevIndex = nextIndex
        ++nextIndex
        if (alTooltipData.size > nextIndex) {
            countSmooth = 0
            alDummyLatLng = utility.duplicateLatLngs(
                alTooltipData[prevIndex].position, alTooltipData[nextIndex].position
            )
            setMarkerStatusChange(alTooltipData[nextIndex], true)
            setToolTipData(alTooltipData[nextIndex])
            // The time between the two fixes is spread over the leg's points: 10000 ms over 20
            // points gives a 500 ms tick.
            val diffTime = alTooltipData[nextIndex].dataReceivedMillis - alTooltipData[prevIndex].dataReceivedMillis
            val step = if (alDummyLatLng.isEmpty()) 0L else diffTime / alDummyLatLng.size
            // A step of 1 ms or less, including an empty point list, skips the animation and ends
            // the walk, with the indices already advanced.
            if (step > 1) {
                startSmoothTimer(step)
                return
            }
        }
        // Lets the next response start a new walk, and leaves the marker and sheet on the newest
        // buffered fix.
        isStop = true
        stopSmoothTimer()
        val last = alTooltipData[alTooltipData.size - 1]
        setMarkerStatusChange(last)
        setToolTipData(last)
    }

    /**
     * The Disposable is kept after disposal; calling this again only disposes the same one again.
     */
    private fun stopSmoothTimer() {
        disposableSmooth?.dispose()
    }

    /** Without smooth movement each fix extends the trail from the previous one. */
    fun addPolylineWithoutSmoothRide(item: TooltipItem) {
        // With no trail end yet, nothing is drawn and the fix only becomes the start of the trail.
        lastPolyLatLng?.let {
            alPolyLine.add(addPolyLine(it, item.position, PopUpWindow.POLYLINE_COLOR, PopUpWindow.POLYLINE_WIDTH.toInt()))
        }
        lastPolyLatLng = item.position
    }

    /** Leaving the app from here hands the follow to the floating window (PopUpWindow). */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The window is an overlay, which the system refuses while the app may not draw over others.
        if (Settings.canDrawOverlays(this))
            // Nothing is handed over before the first fix arrives; the whole buffer goes along
            // with the latest fix.
            tooltipItem?.let { VTSApplication.instance.popUpWindow?.setFollowData(it, alTooltipData) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so that no tick moves the marker after the activity is destroyed.
        stopSmoothTimer()
    }
}
