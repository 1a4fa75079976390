/*
 * Shows a draggable floating overlay window with a small map that follows one vehicle, on Google
 * Maps or osmdroid depending on the app's map provider. setFollowData builds a fresh map view and
 * hands the chosen item to setData, which draws the marker and the history trail and starts a
 * five-second poll. Each poll response is run through setAngleManually and appended to
 * alTooltipData. A second, faster timer then walks the marker through interpolated points between
 * the entries at prevIndex and nextIndex, so it glides instead of jumping. The two timers
 * coordinate through shared state: the marker, the polylines, the index pair, and the isStop and
 * isRepeatApiCall flags. followStop resets that state, close removes the window and cancels the
 * request in flight, and terminate does both and stops the timers.
 */
package welratec.flion.ui.fragments.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import welratec.flion.databinding.LayPopUpWindowBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.MapTypeBean
import welratec.flion.models.TooltipItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService
import welratec.flion.widget.BaseActivity

/**
 * Each instance owns one inflated layout, one gesture detector and one set of window params. The
 * constructor wires the close button and drag handling and prepares the params, but the window
 * only appears when showPopUp adds it to the WindowManager.
 */
class PopUpWindow(private val mContext: BaseActivity<*>) : OnMapReadyCallback {
    private val helper = SessionHelper(mContext)
    private val utility = Utility(mContext)
    private var windowManager: WindowManager? = null
    private var mapView: MapView? = null
    private var osmMapView: org.osmdroid.views.MapView? = null
    private var googleMap: GoogleMap? = null
    /**
     * The smooth timer moves this forward on every tick. setData only seeds it when it is null,
     * which is the case after followStop.
     */
    private var curLatLng: LatLng? =
        null // last position of red dot (we are showing red dot between last and second last position)
    private var preLatLng: LatLng? = null // second last position
    var tooltipItem: TooltipItem? = null
    /**
     * Typed Any because it holds a Google Maps Marker or an osmdroid Marker, depending on the
     * provider. Every use casts it by VTSApplication.instance.mapProvider, so it has to match the
     * provider that was active when addMarker created it.
     */
    private var mainMarker: Any? = null
    /**
     * Heading in degrees applied to the marker while it glides. Each tick recomputes it from
     * consecutive interpolated points. A tick that does not move keeps the previous value, so the
     * marker does not snap back to north.
     */
    private var dummyAngle = 0.0
    /**
     * Index of the next point to show in alDummyLatLng. It is reset to 0 whenever a new segment is
     * built.
     */
    private var countSmooth = 0
    /**
     * Subscription of the most recent smooth timer. startSmoothTimer overwrites it, so
     * stopSmoothTimer can only dispose the latest one.
     */
    private var disposableTimer: Disposable? = null
    /**
     * While a segment animation is running this is false, and getToolTipData only starts a new
     * segment when it is true again.
     */
    private var isStop: Boolean =
        true // this is to check if last red dot is reached the position then call for next dynamic location api
    private var lastDataReceiveTimeMillis: Long = 0 //to set last data receive api time
    private var mVehicleType: String? = null
    /**
     * End point of the last straight segment drawn when smooth movement is off. null means the
     * next report only records a start point.
     */
    private var lastLatLngPoly: LatLng? = null
    /**
     * Every point of the trail. The smooth timer appends one point per tick and drops the oldest
     * once there are more than 500.
     */
    private val alPolyLinesLatLng = ArrayList<LatLng>()
    /**
     * Short two-point segments, one per smooth tick. Once there are more than 50 they are merged
     * into mAllPolyLines.
     */
    private val alPolyLine = ArrayList<Any>()
    /**
     * Subscription of the tooltip request in flight. close disposes it to cancel the request.
     */
    private var disposable: Disposable? = null
    /**
     * Collects the poll timer subscriptions. clear() disposes them but leaves the container
     * usable, so startTimer can add to it again later.
     */
    private var disposeTimer = CompositeDisposable()
    /**
     * The vehicle id most recently set by setData. setFollowData compares against it to decide
     * whether to reset everything before showing the new item.
     */
    private var tempVehicleId = ""
    var vehicleId = "0"
    var vehicleNumber = ""
    /**
     * Lets at most one tooltip request run at a time. A poll tick sets it to false before sending,
     * and the request's onComplete or onError sets it back to true.
     */
    private var isRepeatApiCall = true
    private var inflate: (LayoutInflater) -> LayPopUpWindowBinding = LayPopUpWindowBinding::inflate
    private var popupBinding: LayPopUpWindowBinding
    /**
     * Position and flags of the overlay window. The drag handler changes x and y on it directly,
     * then pushes the change with updateViewLayout.
     */
    private var params: WindowManager.LayoutParams? = null
    private var integration: ClickIntegration? = null
    /**
     * Chooses between gliding through interpolated points and jumping straight to each new report
     * with a straight segment.
     */
    private var isSmooth = true
    private val imageHelper = ImageHelper(mContext)
    /**
     * Last known position per vehicle id. setAngleManually uses it to tell whether a report moved.
     */
    private val htLastLatLng = Hashtable<Int, LatLng>()
    /**
     * Last heading per vehicle id. It is reused when a stationary report arrives with an angle of
     * 0.
     */
    private val htPrevAngle = Hashtable<Int, Int>()
    /**
     * Received reports in arrival order. It starts with the caller's list, grows with each
     * accepted poll response, and prevIndex and nextIndex point into it.
     */
    val alTooltipData = ArrayList<TooltipItem>()
    private var prevIndex = 0
    private var nextIndex = 0
    /**
     * Interpolated points between alTooltipData[prevIndex] and alTooltipData[nextIndex], produced
     * by utility.duplicateLatLngs. The smooth timer consumes one per tick.
     */
    private var alDummyLatLng = ArrayList<LatLng>()
    private var mAllPolyLines: Any? = null //directly add to map if history
    /**
     * Trail drawn by setData from the initial list. The first smooth tick removes it and draws the
     * same points as part of mAllPolyLines.
     */
    private var historyPolyline: Any? = null
    private var liveLatLng: LatLng? = null // current lat-lng
    private var preLiveLatLng: LatLng? = null // previous lat-lng

    /**
     * osmdroid zoom saved by setMaxZoom before the tile source is swapped. setCurrentZoom restores
     * it afterwards.
     */
    private var currentZoom = 0.0
    private val mTapDetector: GestureDetector

    init {
        // Inflated once per instance. close and showPopUp detach and reattach this same root view
        // rather than inflating it again.
        popupBinding = inflate.invoke(mContext.layoutInflater)
        // The close button runs terminate, which also stops both timers and clears the followed
        // state, not just close.
        popupBinding.ivClose.setOnClickListener {
            terminate()
        }
        // Only a single tap acts. Every other callback returns false or does nothing, which leaves
        // dragging to the touch listener below.
        mTapDetector = GestureDetector(mContext, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            // When SingleVehicleActivity.instance is still alive, the data is passed to it through
            // followStart and every activity kept by the application is finished. Otherwise
            // SingleVehicleActivity is started fresh with a LiveTrackingModel built from
            // tooltipItem. The tooltipItem!! here throws if followStop has already cleared it.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!SingleVehicleActivity.instance.isDestroyed) {
                    SingleVehicleActivity.instance.followStart(
                        alTooltipData,
                        tooltipItem!!
                    )//close popup window activity and open next one
                    //finish the activities stored in the application class
                    for (activity in VTSApplication.instance.getActivity()) {
                        if (activity != null && !activity.isDestroyed) {
                            activity.finish()
                        }
                    }
                    // Emptied after finishing so those activities are not finished a second time
                    // on a later tap.
                    VTSApplication.instance.getActivity().clear()
                } else {
                    val model = LiveTrackingModel()
                    // A missing field here or in the toString calls below becomes the text "null",
                    // through Kotlin's nullable toString.
                    model.vehicleNumber = tooltipItem?.vehicleNumber.toString()
                    // These !! operators throw when tooltipItem or its coordinates are null, for
                    // example after followStop.
                    model.vehicleId = tooltipItem?.vehicleId!!
                    model.lat = tooltipItem?.lat!!
                    model.lon = tooltipItem?.lon!!
                    model.insertedTime = tooltipItem?.dataReceivedTime.toString()
                    model.vehicletype = tooltipItem?.vehicleType.toString()
                    model.vehiclestatus = (tooltipItem?.vehicleStatus ?: null).toString()
                    // openFromWindow tells the activity it was opened from this popup. The model
                    // travels as a Serializable extra.
                    mContext.startActivity(
                        Intent(
                            mContext,
                            SingleVehicleActivity::class.java
                        ).putExtra(
                            "openTooltipModel",
                            model as Serializable
                        ).putExtra("openFromWindow", true)
                    )
                }
                // The window is removed and both timers stop, but followStop is not called, so the
                // marker data and the lists stay in memory.
                close()
                stopSmoothTimer()
                stopTimer()
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        })
        popupBinding.viewTouch.setOnTouchListener(object : View.OnTouchListener {
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every event goes to the tap detector first, so a tap is still recognised even
                // though this listener consumes DOWN and MOVE itself.
                mTapDetector.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Starting offsets are taken from params. setUpWindow fills params at the
                        // end of init, before any touch can arrive.
                        initialX = params?.x!!
                        initialY = params?.y!!
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The window moves by how far the finger moved in screen coordinates. For
                        // example, x=0 with a touch down at rawX 300, then a move to rawX 350,
                        // gives x=50.
                        params?.x = initialX + (event.rawX - initialTouchX).toInt()
                        params?.y = initialY + (event.rawY - initialTouchY).toInt()
                        windowManager?.updateViewLayout(popupBinding.root, params)
                        return true
                    }
                }
                return false
            }
        })
        // This must run before showPopUp, which needs both windowManager and params.
        setUpWindow(mContext)
    }

    /**
     * Entry point for following a vehicle. It picks a reset or reuse path, shows the window, then
     * rebuilds the map view and calls setData once the map can draw.
     */
    fun setFollowData(followData: TooltipItem?, tooltipModelList: ArrayList<TooltipItem>) {
        // The id is compared as text, ignoring case. tempVehicleId starts empty, so the first call
        // normally takes the reset branch, which stops both timers, hides the window and runs
        // followStop.
        if (!tempVehicleId.equals("${followData?.vehicleId}", true)) {
            stopSmoothTimer()
            stopTimer()
            close()
            followStop()
        }
        showPopUp()
        // Nothing is cleared here. Only the reset branch above empties alTooltipData, through
        // followStop.
        alTooltipData.addAll(tooltipModelList)
        // Any previous map view is torn down and detached, so every call ends with exactly one
        // newly created map in the container.
        if (mapView != null) {
            popupBinding.mapView.removeView(mapView)
            mapView!!.onPause()
            mapView!!.onStop()
            mapView!!.onDestroy()
        }
        if (osmMapView != null) {
            popupBinding.mapView.removeView(osmMapView)
            osmMapView!!.onDetach()
        }
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mapView = MapView(mContext)
                // This MapView is not hosted by a fragment, so its lifecycle calls are forwarded
                // by hand, starting from no saved state.
                mapView!!.onCreate(null)
                // setData waits for the map to be ready, because addMarker and addPolyLine do
                // nothing while googleMap is null.
                mapView!!.getMapAsync {
                    googleMap = it
                    setData(followData)
                    utility.setCheckMapType(googleMap)
                }
                // Running onStart, onPause and onResume in turn leaves the view resumed, so the
                // map renders inside the overlay.
                mapView!!.onStart()
                mapView!!.onPause()
                mapView!!.onResume()

                // Add the created map view to the container
                popupBinding.mapView.addView(mapView)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // osmdroid views are ready at once, so setData runs synchronously after the tile
                // overlay is added.
                osmMapView = org.osmdroid.views.MapView(mContext)
                osmMapView!!.onResume()
                osmMapView?.onPause()
                popupBinding.mapView.addView(osmMapView)
                // Zoom buttons are hidden because the small popup has no room for them.
                osmMapView?.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                addMapType()
                setData(followData)
            }
        }
    }

    private fun showPopUp() {
        // Added once: following the same vehicle again keeps the window that shows it.
        if (popupBinding.root.parent == null) windowManager?.addView(popupBinding.root, params)
    }

    /**
     * Prepares drawing state for one followed item: the label text, the index pair, the marker,
     * the camera position, the history trail and the poll timer. It is called with alTooltipData
     * already filled by setFollowData.
     */
    fun setData(followData: TooltipItem?) {
        this.tooltipItem = followData
        vehicleNumber = followData?.vehicleNumber.toString()
        vehicleId = followData?.vehicleId.toString()
        tempVehicleId = vehicleId
        // Later poll responses with this same timestamp are not appended as new entries.
        if (alTooltipData.isNotEmpty()) {
            lastDataReceiveTimeMillis =
                alTooltipData[alTooltipData.size - 1].dataReceivedMillis //to set last data receive api time
        }
        // Only with at least two entries is the history copied into the trail, with prevIndex at
        // the last entry. For example, 5 entries give prevIndex 4 and nextIndex 5, so the glide
        // from entry 4 waits for further reports.
        if (alTooltipData.size > 1) {
            for (i in 0 until alTooltipData.size) {
                alPolyLinesLatLng.add(alTooltipData[i].position)
            }
            prevIndex = alTooltipData.size - 1 //last index treated as prev
        } else {
            // With zero or one entry the pair starts at 0 and 1, and no history trail is drawn.
            prevIndex = 0
        }
        nextIndex = prevIndex + 1 //this will treat as next index
        popupBinding.tvVehicleNo.text = followData?.vehicleNumber
        popupBinding.tvVehicleSpeed.text = "${followData?.speed} ${followData?.speedUnit}"
        preLatLng = followData?.position
        // The !! operators throw when followData or its angle is null.
        dummyAngle = followData?.angle?.toDouble()!!
        if (Utility.isNeedAngleReset(followData!!.vehicleType)) {
            dummyAngle = 0.0
        }
        // The marker has to exist before the smooth timer and changeMarkerPosition run, because
        // both do nothing while mainMarker is null.
        mainMarker = addMarker(followData)
        // This camera move replaces the zoom 17.6 that addMarker set on Google Maps with 15.6.
        moveCameraWithZoom(followData.position)
        if (curLatLng == null)
            curLatLng = followData.position
        lastLatLngPoly = followData.position
        liveLatLng = followData.position
        countSmooth = 0
        // The trail is only drawn when the history was copied above.
        if (alPolyLinesLatLng.size > 0)
            historyPolyline = addPolyLine(alPolyLinesLatLng)
        // Adds another poll subscription to disposeTimer. stopTimer clears every subscription
        // added this way.
        startTimer()
    }

    /**
     * Adds a tile overlay to the end of the osmdroid overlay list, using the source chosen from
     * the saved map provider JSON. setCheckMapType later replaces the overlay at index 0 when the
     * map type changes.
     */
    private fun addMapType() {
        val mapTileProviderBasic = MapTileProviderBasic(mContext)
        val helper = SessionHelper(mContext)
        // When nothing parses, data is null and the default source set below is kept.
        val data = Gson().fromJson(helper.mapProviderData, MapTypeBean::class.java)
        // Only mapId 4 picks a different source. An id of 3, any other id, or nothing saved all
        // fall back to welratecTileSource.
        var mapTileSource: ITileSource = MapTileSourceUtil.welratecTileSource
        if (data != null) {
            mapTileSource = when (data?.mapId) {
                3 -> MapTileSourceUtil.welratecTileSource
                4 -> MapTileSourceUtil.getHereMapTileSource(mContext)
                else -> MapTileSourceUtil.welratecTileSource
            }
        }
        // The basic tile provider fetches and caches tiles from the chosen source, and the
        // TilesOverlay draws them.
        mapTileProviderBasic.tileSource = mapTileSource
        val tilesOverlay = TilesOverlay(mapTileProviderBasic, mContext)
        osmMapView?.overlays?.add(tilesOverlay)
    }

    /**
     * It creates a marker and with different color
     */
    private fun addMarker(followData: TooltipItem): Any? {
        // This anchor only applies to the osmdroid marker, while Google markers are always centred
        // at 0.5. For example, a vehicle type needing angle reset, or type "Default", is anchored
        // at its centre; any other type is anchored at 0.2 of its width and height.
        var anchor = 0.2f
        if (Utility.isNeedAngleReset(followData.vehicleType)) {
            anchor = 0.5f
        }
        if (followData.vehicleType.equals("Default")) {
            anchor = 0.5f
        }
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                var marker: com.google.android.gms.maps.model.Marker? = null
                googleMap?.let {
                    // A flat marker stays aligned with the map surface. zIndex 100 draws it above
                    // the polylines. Rotation uses the report's angle unless the vehicle type
                    // resets it to 0.
                    val markerOptions = MarkerOptions().position(
                        followData.position
                    )
                        .anchor(0.5f, 0.5f).zIndex(100f).flat(true)
                        .rotation(if (Utility.isNeedAngleReset(followData.vehicleType)) 0f else followData.angle!!
                            .toFloat())
                    // The icon comes from getMarker, so it reflects the current tooltipItem's
                    // vehicle type and this report's status.
                    marker = it.addMarker(
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                getMarker(followData.vehicleStatus!!)
                            )
                        )
                    )
                }
                // The camera is centred here at zoom 17.6, and setData then moves it again at
                // 15.6.
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(followData.position, 17.6f)
                )
                marker
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = Marker(osmMapView!!)
                marker.position =
                    GeoPoint(
                        followData.lat,
                        followData.lon
                    )
                // osmdroid anchors are fractions of the icon size, so 0.5 centres the icon on the
                // point.
                marker.setAnchor(anchor, anchor)
                // A null info window means tapping the marker opens no bubble.
                marker.setInfoWindow(null)
                marker.isFlat = true
                // Subtracting from 360 turns the clockwise compass heading into osmdroid's
                // rotation direction. For example, a heading of 90 becomes 270.
                marker.setRotation(360 - followData.angle!!.toFloat())
                marker.icon = BitmapDrawable(
                    mContext.resources,
                    getMarker(followData.vehicleStatus!!)
                )
                // The marker is appended after the tile overlay, so it draws on top of the tiles.
                osmMapView?.overlays?.add(marker)
                marker
            }
            else -> {
                // Any other provider gets no marker, and every later marker update then skips
                // because mainMarker is null.
                null
            }
        }
    }

    /**
     * Moves the existing marker and updates its icon and rotation. Nothing happens when no marker
     * exists, for example after followStop.
     */
    private fun changeMarkerPosition(position: LatLng, vehicleStatus: String, angle: Float) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (mainMarker != null) {
                    (mainMarker as com.google.android.gms.maps.model.Marker).setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            getMarker(vehicleStatus)
                        )
                    )
                    (mainMarker as com.google.android.gms.maps.model.Marker).position = position
                    (mainMarker as com.google.android.gms.maps.model.Marker).setRotation(
                        if (Utility.isNeedAngleReset(tooltipItem?.vehicleType)) 0f else angle
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                if (mainMarker != null) {
                    (mainMarker as Marker).icon =
                        BitmapDrawable(
                            mContext.resources,
                            getMarker(vehicleStatus)
                        )
                    (mainMarker as Marker).position =
                        GeoPoint(position.latitude, position.longitude)
                    (mainMarker as Marker).setRotation(
                        if (Utility.isNeedAngleReset(tooltipItem?.vehicleType)) 0f else 360 - angle
                    )
                    // osmdroid redraws only on invalidate, while Google Maps markers redraw on
                    // their own after a property change.
                    osmMapView?.invalidate()
                }
            }
        }
    }

    /**
     * Removes the marker and every polyline from whichever map is active, then returns all
     * tracking state to its initial values. The window and the timers are left to close and
     * stopTimer.
     */
    fun followStop() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (mainMarker != null) {
                    (mainMarker as com.google.android.gms.maps.model.Marker).remove()
                }
                // The segments are cast to Google Polylines, which holds because they were created
                // under the same provider.
                for (polyLine in alPolyLine as ArrayList<Polyline>) {
                    polyLine.remove()
                }
                if (mAllPolyLines != null) {
                    (mAllPolyLines as Polyline).remove()
                    mAllPolyLines = null
                }
                if (historyPolyline != null) {
                    removePolyLine(historyPolyline)
                    historyPolyline = null
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                if (mainMarker != null && osmMapView != null) {
                    osmMapView?.overlays?.remove(mainMarker)
                }
                for (polyLine in alPolyLine) {
                    osmMapView?.overlayManager?.remove(polyLine)
                }
                if (mAllPolyLines != null) {
                    osmMapView?.overlayManager?.remove(mAllPolyLines)
                    mAllPolyLines = null
                }
                if (historyPolyline != null) {
                    removePolyLine(historyPolyline)
                    historyPolyline = null
                }
            }
        }
        // With isStop true, the first poll after a new setData may start a glide at once.
        isStop = true
        mainMarker = null
        tooltipItem = null
        stopSmoothTimer()
        alTooltipData.clear()
        lastLatLngPoly = null
        htLastLatLng.clear()
        htPrevAngle.clear()
        alDummyLatLng.clear()
        alPolyLine.clear()
        alPolyLinesLatLng.clear()
        curLatLng = null
        preLatLng = null
        // vehicleId goes back to "0", but tempVehicleId keeps the previous id for setFollowData's
        // comparison.
        vehicleId = "0"
        preLiveLatLng = null
        nextIndex = 0
        prevIndex = 0
        // googleMap.clear() removes every remaining marker and shape. The osmdroid overlay list is
        // emptied too, including the tile overlay added by addMapType, and setFollowData rebuilds
        // it on a new map view.
        googleMap?.clear()
        osmMapView?.overlays?.clear()
    }


    /**
     * Draws one polyline through all the given points and returns it as Any, so callers can keep
     * it without knowing the provider. It returns null when the Google map is not ready yet.
     */
    private fun addPolyLine(data: ArrayList<LatLng>): Any? {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap != null) {
                    val polyLine = googleMap?.addPolyline(
                        PolylineOptions()
                            .addAll(data)
                            .width(POLYLINE_WIDTH)
                            .color(POLYLINE_COLOR)
                    )
                    return polyLine
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val mapPoints: MutableList<GeoPoint> = ArrayList()
                data.forEach {
                    mapPoints.add(
                        GeoPoint(it.latitude, it.longitude)
                    )
                }
                val mLine =
                    org.osmdroid.views.overlay.Polyline(osmMapView)
                // Colour and width come from the companion constants, so the trail matches the
                // per-tick segments.
                mLine.outlinePaint.color = POLYLINE_COLOR
                mLine.outlinePaint.strokeWidth = POLYLINE_WIDTH
                mLine.setPoints(mapPoints)
                // Index 1 places the line after the first overlay, the tiles added by addMapType,
                // and before later overlays such as the marker, so it draws under the marker.
                osmMapView?.overlayManager?.add(1, mLine)
                return mLine
            }
        }
        return null
    }

    /**
     * Draws a single two-point segment from prevLatLng to nextLatLng. Any exception is printed and
     * the method returns whatever was built so far, which is null if the Google map was not ready.
     */
    private fun addPolyLine(prevLatLng: LatLng?, nextLatLng: LatLng?): Any? {
        var polyLine: Any? = null
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    if (googleMap != null) {
                        polyLine = googleMap?.addPolyline(
                            PolylineOptions()
                                .add(prevLatLng, nextLatLng)
                                .width(POLYLINE_WIDTH)
                                .color(POLYLINE_COLOR)
                        )
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val mLine =
                        org.osmdroid.views.overlay.Polyline()
                    polyLine = mLine

                    mLine.outlinePaint.color = POLYLINE_COLOR
                    mLine.outlinePaint.strokeWidth = POLYLINE_WIDTH

                    // The !! operators throw on null endpoints, and the catch below absorbs that.
                    mLine.addPoint(
                        GeoPoint(
                            prevLatLng!!.latitude,
                            prevLatLng.longitude
                        )
                    )
                    mLine.addPoint(
                        GeoPoint(
                            nextLatLng!!.latitude,
                            nextLatLng.longitude
                        )
                    )
                    // Inserted at index 1, like the trail, so segments sit above the tiles and
                    // beneath the marker.
                    osmMapView?.overlayManager?.add(1, mLine)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return polyLine
    }

    /**
     * It removes the polyline from map
     * @param polyline this polyline is added with google polyline or osm polyline it depends on maps type
     */
    private fun removePolyLine(polyline: Any?) {
        // The cast must match the active provider, the same rule as for the objects addPolyLine
        // returns.
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as Polyline).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlayManager?.remove(polyline)
            }
        }
    }

    /**
     * Sets up the window manager and layout params of the floating popup window
     */
    private fun setUpWindow(activity: Activity) {
        // This is the system WindowManager, so the popup is added as its own window rather than as
        // part of the activity layout.
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ERROR. Both need the draw-over-other-apps permission to be granted.
        val layoutFlag: Int = if (Build.VERSION.SDK_INT >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
        }
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With TOP and START gravity, x and y are offsets from the top-left corner, which the drag
        // arithmetic depends on. The window opens 100 px below the top.
        params!!.gravity = Gravity.TOP or Gravity.START
        params?.apply {
            x = 0
            y = 100
        }
    }

    /**
     * Removes the overlay window and cancels any request in flight, but leaves the map data and
     * the timers alone.
     */
    fun close() {
        try {
            if (popupBinding.root != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On KitKat and later the view is removed only when attached, so a second
                    // close skips removeView.
                    if (popupBinding.root.isAttachedToWindow) {
                        windowManager?.removeView(popupBinding.root)
                    }
                } else {
                    windowManager?.removeView(popupBinding.root)
                }
            }
        } catch (e: IllegalArgumentException) {
            // On older versions, removing a view that is not attached throws
            // IllegalArgumentException; it is printed and ignored here.
            e.printStackTrace()
        }

        if (disposable != null) {
            (disposable as Disposable).dispose()
            // A disposed request never reaches onComplete or onError. Reopening the gate here is
            // the only thing that lets later poll ticks send again.
            isRepeatApiCall = true
        }
    }

    /**
     * Stores the map and applies the selected map type.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        utility.setCheckMapType(googleMap)
    }

    /**
     * Here we are calling api to get vehicle location data
     * @param vehicleId for which vehicle we need to get data
     */
    private fun getToolTipData(vehicleId: String) {
        // With no network an internet dialog opens instead of a request.
        if (InternetHelper.isNetworkAvailable(mContext)) {
            MyRetrofit.getInstance(mContext, helper.userId, helper.projectId)
                .create(VtsService::class.java).getToolTip(
                    "getToolTipData",
                    helper.userId.toInt(),
                    vehicleId,
                    "26",
                    "VTS",
                    "POPUP"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<TooltipItem>>> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so close can cancel this request.
                        disposable = d
                    }

                    override fun onNext(response: ApiResponse<ArrayList<TooltipItem>>) {
                        response.data.let {
                            // Only the first item of a non-empty response is used. An empty or
                            // null list changes nothing.
                            if (it != null && it.size > 0) {
                                tooltipItem = it[0]
                                tooltipItem?.let { item ->
                                    setAngleManually(item)
                                    mVehicleType = item.vehicleType
                                    vehicleNumber = item.vehicleNumber.toString()
                                    // mVehicleType and vehicleNumber are updated from every
                                    // report, whichever branch follows.
                                    if (isSmooth) { //check smooth movement is on/off
                                        preLiveLatLng =
                                            liveLatLng
                                        liveLatLng =
                                            item.position

                                        /**
                                         * - Check data is null or not
                                         * - if data is null then add the red dot at first and show the speed data
                                         * - if data is already available and last two data are same then show the speed data
                                         * and status
                                         * - if current data and last two data are different then add them as well
                                         * and do smooth animation
                                         */
                                        if (preLiveLatLng != null) {
                                            // A report is appended only when its position and its
                                            // timestamp both differ from the previous ones. For
                                            // example, the same coordinates sent again with a new
                                            // time are not appended.
                                            if (preLiveLatLng != liveLatLng && lastDataReceiveTimeMillis != item.dataReceivedMillis) {
                                                alTooltipData.add(item)
                                                lastDataReceiveTimeMillis =
                                                    item.dataReceivedMillis
                                            } else if (alTooltipData.size < 2) {
                                                setSpeedData(item)
                                                setMarkerStatusChange(item)
                                            }
                                        } else {
                                            // With no previous live position and an empty list,
                                            // this report becomes the first entry.
                                            if (alTooltipData.size == 0) {
                                                lastDataReceiveTimeMillis =
                                                    item.dataReceivedMillis
                                                alTooltipData.add(item)
                                                setMarkerStatusChange(item)
                                                setSpeedData(item)
                                            }
                                        }

                                        /**
                                         * - This is to check data receive before otherwise it required at first call.
                                         * - if current red dot position is not treated as prev index(i.e current red dot position is stored in index prevIndex)
                                         * call start the next index movement
                                         * - For example when we are at 4 red dot position(i.e prevIndex) then next index is set to 5 and next values is duplicated in dummy lat-lng array.
                                         * - In between it below code is checking if there is any new data if yes then it adding it in buffer array.
                                         * - Now once current 4 to 5 movement is completed prevIndex is set to 5 and nextIndex to 6(If we get new api data)
                                         */
                                        if (alTooltipData.size > 1 && isStop) {
                                            // A glide starts only when an entry exists beyond
                                            // nextIndex, so one report is always held in reserve.
                                            // For example, starting from a single entry (prevIndex
                                            // 0, nextIndex 1), the first glide from entry 0 to 1
                                            // begins once 3 entries exist.
                                            if (alTooltipData.size > nextIndex + 1) {
                                                countSmooth = 0
                                                // nextIndex is 0 only after followStop's reset.
                                                // Moving it to 1 keeps prev and next from naming the
                                                // same entry.
                                                if (nextIndex == 0) {
                                                    nextIndex =
                                                        nextIndex + 1 //increased the index value if it contains prev value
                                                }
                                                // Replaces the interpolated points with a new set
                                                // leading from the prev entry to the next one.
                                                alDummyLatLng = utility.duplicateLatLngs(
                                                    alTooltipData[prevIndex].position,
                                                    alTooltipData[nextIndex].position
                                                )
                                                // The time between the two reports is spread evenly
                                                // across the points. For example, reports 10 000 ms
                                                // apart with 20 points give one step every 500 ms.
                                                val dataDifferenceTime =
                                                    (alTooltipData[nextIndex]).dataReceivedMillis - (alTooltipData[prevIndex]).dataReceivedMillis
                                                val speedWiseRunTime =
                                                    dataDifferenceTime / alDummyLatLng.size.toLong()
                                                // For a positive time gap, this holds exactly when
                                                // more than two points were produced. The labels
                                                // then switch to the next report before the glide,
                                                // with the status shown as running.
                                                if (speedWiseRunTime < dataDifferenceTime / 2) {
                                                    setSpeedData(alTooltipData[nextIndex])
                                                    setMarkerStatusChange(
                                                        alTooltipData[nextIndex],
                                                        true
                                                    )
                                                }
                                                // A gap of zero or less, for example from
                                                // out-of-order timestamps, leaves isStop true, and
                                                // the same segment is tried again on the next poll.
                                                if (speedWiseRunTime > 1) { //only start the timer with a usable interval
                                                    isStop = false
                                                    startSmoothTimer(speedWiseRunTime)
                                                }
                                            } else {
                                                // Nothing is buffered ahead yet, so only the labels
                                                // and the marker icon are refreshed.
                                                setSpeedData(item)
                                                setMarkerStatusChange(item)
                                            }
                                        }
                                    } else {
                                        // Without smoothing, every report is appended and the
                                        // marker jumps straight to it. The OSM camera pans there
                                        // over one second, and a straight segment joins it to the
                                        // previous report.
                                        alTooltipData.add(item)
                                        changeMarkerPosition(
                                            item.position,
                                            item.vehicleStatus!!,
                                            item.angle!!.toFloat()
                                        ) //change vehicle status and angle here
                                        animateCameraWithZoom(item.position)
                                        setSpeedData(item)
                                        setMarkerStatusChange(item)
                                        addPolylineWithoutSmoothRide(item)
                                    }
                                }
                            }
                        }
                    }

                    // The next timer tick may ask again once this request has ended.
                    override fun onComplete() {
                        isRepeatApiCall = true
                    }

                    override fun onError(e: Throwable) {
                        isRepeatApiCall = true
                    }
                })
        } else {
            InternetHelper.openInternetDialog(mContext)
        }
    }

    /**
     * - Here we are checking if same vehicle is in same location then do not updated angle
     * @param item it indicate to tooltip model which holds all the info needed for map marker and controls
     */
    private fun setAngleManually(item: TooltipItem) {
        // Changes item.angle in place: for a report that moved, it becomes the bearing from the
        // vehicle's last known position. Any exception, including a missing or non-integer angle,
        // is logged and leaves item.angle as received.
        try {

            var angle: Int = item.angle!!.toInt()

            if (htLastLatLng != null && htPrevAngle != null) {
                if (htLastLatLng.containsKey(item.vehicleId)) {
                    // Any distance above 0 counts as movement.
                    if (Utility.getDistance(
                            htLastLatLng[item.vehicleId]!!.latitude,
                            item.lat,
                            htLastLatLng[item.vehicleId]!!.longitude,
                            item.lon
                        ) > 0
                    ) {
                        // The bearing is mapped into 0 to 359. For example, -90 becomes 270.
                        angle =
                            Utility.getAngleFromTwoCordinate(
                                htLastLatLng[item.vehicleId],
                                item.position
                            ).toInt()
                        if (angle < 0) {
                            angle += 360
                        }
                        htPrevAngle[item.vehicleId] = angle
                    } else {
                        // A stationary report with angle 0 takes the stored heading, so a parked
                        // vehicle keeps facing the way it last moved.
                        if (angle == 0) {
                            angle = htPrevAngle[item.vehicleId]!!
                        }

                        if (angle < 0) {
                            angle += 360
                        }
                        htPrevAngle[item.vehicleId] = angle
                    }
                } else {
                    // A vehicle seen for the first time keeps its reported angle as the starting
                    // heading.
                    htPrevAngle[item.vehicleId] = angle
                }
                // The position is recorded for the next comparison. The angle is written back as
                // text, so later readers of item.angle see the corrected value.
                htLastLatLng[item.vehicleId] = item.position
                item.angle = angle.toString()
            }
        } catch (e: Exception) {
            Log.e(
                "AngleProblem",
                e.message.toString()
            )
        }

    }

    /**
     * This timer is used to called smoothly moving red dot
     * @param speedWiseRunTime after which timer red dot position is changed
     */
    private fun startSmoothTimer(speedWiseRunTime: Long) {
        // The first tick fires immediately, then one every speedWiseRunTime ms. Each tick advances
        // the marker by one interpolated point.
        Observable.interval(
            0L, speedWiseRunTime, TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // This handle is overwritten, so any earlier timer has to be disposed before a
                    // restart, as the segment handoff below does.
                    disposableTimer = d
                }

                override fun onNext(aLong: Long) {
                    if (alDummyLatLng.size > 0) {
                        if (countSmooth < alDummyLatLng.size) {
                            if (mainMarker != null) {
                                // curLatLng and preLatLng become the two ends of this tick's short
                                // segment.
                                preLatLng = curLatLng //stored current position in prevLatLng
                                curLatLng =
                                    alDummyLatLng[countSmooth] //update new position in current dot position
                                if (curLatLng != null && preLatLng != null) { //check new data from api is not null
                                    // On the first tick after setData, the separate history line
                                    // is removed and its points are drawn again as the merged
                                    // line.
                                    if (historyPolyline != null) {
                                        removePolyLine(historyPolyline)
                                        addRemovePolyline()
                                        historyPolyline = null
                                    }
                                    // Past 50 segments, they are all removed and replaced by the
                                    // single merged line, so the count of map objects stays
                                    // bounded.
                                    if (alPolyLine.size > 50) {
                                        addRemovePolyline()
                                    }
                                    // The !! throws if the segment could not be drawn.
                                    alPolyLine.add(
                                        addPolyLine(
                                            preLatLng, curLatLng
                                        )!!
                                    )
                                    alPolyLinesLatLng.add(alDummyLatLng[countSmooth])
                                    // The heading is only recomputed when the point actually
                                    // moved; a zero-length step would give a meaningless bearing.
                                    if (preLatLng != curLatLng) { //check prev and current dot both not matches then calculate the angle between them
                                        dummyAngle = if (Utility.isNeedAngleReset(mVehicleType)) {
                                            0.0
                                        } else {
                                            SphericalUtil.computeHeading(
                                                preLatLng,
                                                curLatLng
                                            ) // Header from current location to next location
                                        }
                                    }
                                }
                                // The camera jumps to every point, so the view keeps recentring
                                // and resetting the zoom to 15.6 during the glide.
                                moveCameraWithZoom(alDummyLatLng[countSmooth]) //keep camera focused on current dot position
                                // The icon shows the running status throughout the glide, whatever
                                // the report's own status.
                                changeMarkerPosition(
                                    alDummyLatLng[countSmooth],
                                    RUNNING_OBJECT_STATUS,
                                    dummyAngle.toFloat()
                                )
                                countSmooth++

                                if (alPolyLinesLatLng.size > 500) {
                                    alPolyLinesLatLng.removeAt(0)
                                }
                                if (countSmooth == alDummyLatLng.size) { //yes if all position reached.

                                    /**
                                     * - if new data is received between red dot
                                     * - for example when red dot is on position 4 and duplicated value is between 5 and 6
                                     * and one more position available then set this position and all
                                     * - red dot again start from position 4 and call timer recursively
                                     */

                                    alDummyLatLng.clear()

                                    // When another report is buffered, the glide chains straight
                                    // into the next segment. For example, prevIndex 4, nextIndex 5
                                    // and 7 entries give prevIndex 5 and nextIndex 6.
                                    if (alTooltipData.size > nextIndex + 1) {
                                        prevIndex = nextIndex
                                        ++nextIndex
                                        alDummyLatLng = utility.duplicateLatLngs(
                                            alTooltipData[prevIndex].position,
                                            alTooltipData[nextIndex].position
                                        )
                                        setMarkerStatusChange(alTooltipData[nextIndex])
                                        setSpeedData(alTooltipData[nextIndex])
                                        // The running timer is stopped before a new one starts
                                        // with the next segment's interval, so only one moves the
                                        // marker.
                                        stopSmoothTimer()
                                        countSmooth = 0
                                        val dataDiff =
                                            (alTooltipData[nextIndex]).dataReceivedMillis - (alTooltipData[prevIndex]).dataReceivedMillis
                                        // For example, reports 6000 ms apart spread over 12 points
                                        // give a 500 ms interval.
                                        val numberOfPositionScroll =
                                            alDummyLatLng.size.toLong()
                                        val checkTime = dataDiff / numberOfPositionScroll
                                        startSmoothTimer(checkTime)
                                    } else {
                                        // Nothing is buffered: isStop lets the next poll start a
                                        // glide, and the indices move ahead. For example,
                                        // prevIndex 4, nextIndex 5 and 6 entries give prevIndex 5
                                        // and nextIndex 6, which waits until 8 entries exist.
                                        isStop = true
                                        prevIndex = nextIndex
                                        ++nextIndex
                                        // The labels and icon switch to the newest report, with
                                        // its own status rather than the running one.
                                        setMarkerStatusChange(alTooltipData[alTooltipData.size - 1])
                                        setSpeedData(alTooltipData[alTooltipData.size - 1])
                                        stopSmoothTimer()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Stop the smooth timer to stop movement again
     */
    private fun stopSmoothTimer() {
        // Disposing an already disposed timer, or none at all, does nothing.
        disposableTimer?.dispose()
    }

    /**
     * Merges the per-tick segments into one polyline through alPolyLinesLatLng. The line is
     * created the first time and has its points replaced on later calls.
     */
    private fun addRemovePolyline() {
        for (polyLine in alPolyLine) {
            removePolyLine(polyLine) //remove previous segments
        }
        alPolyLine.clear()
        if (mAllPolyLines == null) {
            mAllPolyLines = addPolyLine(alPolyLinesLatLng)
        } else {
            setPolyLinePoints(alPolyLinesLatLng, mAllPolyLines)
        }
    }

    /**
     * This function is call to change marker status text and color
     * @param item is TooltipItem which contains all data like position, angle, speed, etc
     * @param isStatusChange return marker status if object is moving the change status to moving
     * otherwise directly set the tooltip status
     */
    private fun setMarkerStatusChange(item: TooltipItem, isStatusChange: Boolean = false) {
        // When isStatusChange is set, any status other than running, compared ignoring case, is
        // shown as running. Otherwise the report's own status is shown. Only the icon and rotation
        // change, never the position.
        val status = if (isStatusChange && !item.vehicleStatus.equals(
                RUNNING_OBJECT_STATUS,
                true
            )
        ) {
            RUNNING_OBJECT_STATUS
        } else {
            item.vehicleStatus
        }
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (mainMarker != null) {
                    (mainMarker as com.google.android.gms.maps.model.Marker).setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            getMarker(status)
                        )
                    )
                    (mainMarker as com.google.android.gms.maps.model.Marker).setRotation(
                        if (Utility.isNeedAngleReset(item.vehicleType)) 0f else item.angle!!.toFloat()
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                if (mainMarker != null) {
                    (mainMarker as Marker).setIcon(
                        BitmapDrawable(
                            mContext.resources,
                            getMarker(status)
                        )
                    )
                    (mainMarker as Marker).setRotation(
                        360 - if (Utility.isNeedAngleReset(item.vehicleType)) 0f else item.angle!!.toFloat()
                    )
                }
            }
        }
    }

    /**
     * Refreshes the speed label, as the speed followed by its unit, and the vehicle number.
     */
    private fun setSpeedData(item: TooltipItem) {
        popupBinding.tvVehicleSpeed.text = "${item.speed} ${item.speedUnit}"
        popupBinding.tvVehicleNo.text = item.vehicleNumber
    }

    /**
     * The first call after a reset only records the start point. Each later call draws a straight
     * segment from the previous report to this one.
     */
    private fun addPolylineWithoutSmoothRide(item: TooltipItem) {
        if (lastLatLngPoly != null) {
            alPolyLine.add(
                addPolyLine(
                    lastLatLngPoly, item.position
                )!!
            )
        }
        lastLatLngPoly = item.position
    }

    /**
     * Runs a fixed interval timer which calls the api while isRepeatApiCall allows it
     */
    private fun startTimer() {
        // Ticks immediately and then every TIME_INTERVAL_TOOLTIP ms. Ticks that arrive while a
        // request is pending or the network is down are skipped.
        Observable.interval(
            0L, TIME_INTERVAL_TOOLTIP, TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposeTimer.add(d)
                }

                override fun onNext(aLong: Long) {
                    if (isRepeatApiCall && InternetHelper.isNetworkAvailable(mContext)) {
                        // Cleared before the request starts, so a tick arriving before the reply
                        // sends nothing.
                        isRepeatApiCall = false
                        getToolTipData(vehicleId = vehicleId)
                    }
                }

                override fun onComplete() {
                    isRepeatApiCall = true
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    /**
     * Stop the timer to execute again
     */
    private fun stopTimer() {
        // Disposes every poll subscription added by startTimer.
        disposeTimer.clear()
    }

    /**
     * Looks up the icon for the current tooltipItem's vehicle type and the given status, then
     * scales it to fit 70 by 70 px while keeping its proportions. For example, a 140 by 100 image
     * gets scale min(0.5, 0.7) = 0.5 and becomes 70 by 50.
     */
    private fun getMarker(status: String?): Bitmap {
        val drawable = ContextCompat.getDrawable(
            mContext,
            imageHelper.getMapVehicleImage(tooltipItem?.vehicleType, status)
        ) as BitmapDrawable
        var bitmap = drawable.bitmap
        val scaleWidth = 70f / bitmap.width
        val scaleHeight = 70f / bitmap.height
        // The smaller factor makes the longer side exactly 70 px.
        val scale = scaleWidth.coerceAtMost(scaleHeight)
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt(),
            (bitmap.height * scale).roundToInt(),
            true
        )
        return bitmap
    }

    /**
     * This function is used to apply the selected map type
     */
    fun setCheckMapType() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // On Google Maps the selected type is applied through Utility.
                utility.setCheckMapType(googleMap)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // The current zoom is saved and the map jumps to its maximum zoom while the tile
                // source is swapped. setCurrentZoom restores the saved zoom only if the level is
                // then above 16.
                setMaxZoom()
                // The cache is cleared so tiles from the previous source are not shown again.
                osmMapView?.tileProvider?.clearTileCache()
                val mapTileProviderBasic = MapTileProviderBasic(mContext)
                val data = Gson().fromJson(helper.mapProviderData, MapTypeBean::class.java)
                var mapTileSource: ITileSource = MapTileSourceUtil.welratecTileSource
                if (data != null) {
                    mapTileSource = when (data?.mapId) {
                        3 -> MapTileSourceUtil.welratecTileSource
                        4 -> MapTileSourceUtil.getHereMapTileSource(mContext)
                        else -> MapTileSourceUtil.welratecTileSource
                    }
                }
                mapTileProviderBasic.tileSource = mapTileSource
                val tilesOverlay = TilesOverlay(mapTileProviderBasic, mContext)
                if (osmMapView != null) {
                    // Whatever sits at index 0 is removed, and it is detached only when it is a
                    // TilesOverlay. The new tiles go back in at index 0 so they draw beneath the
                    // trail and the marker.
                    if (osmMapView?.overlays?.size!! > 0) {
                        (osmMapView?.overlays?.removeAt(0) as? TilesOverlay)?.onDetach(osmMapView)
                    }
                    osmMapView?.overlays?.add(0, tilesOverlay)
                }
                setCurrentZoom()
            }
        }
    }

    /**
     * terminate passes the current item to this callback when the popup is closed with its button.
     */
    fun setClickIntegration(integration: ClickIntegration?) {
        this.integration = integration
    }

    /**
     * Here we are moving camera to current dot or position
     * @param item is LatLng position
     */
    private fun moveCameraWithZoom(item: LatLng) {
        // Centres the camera with no animation at zoom 15.6, replacing any zoom the user set. On
        // osmdroid, a duration of 0 ms makes animateTo an immediate move.
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        item,
                        15.6f
                    )
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(item.latitude, item.longitude), 15.6, 0L)
            }
        }
    }

    /**
     * Here we are moving camera to current dot or position
     * @param item is LatLng position
     */
    private fun animateCameraWithZoom(item: LatLng) {
        // On Google Maps this matches moveCameraWithZoom. On osmdroid the move is spread over 1000
        // ms.
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        item,
                        15.6f
                    )
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(
                    GeoPoint(item.latitude, item.longitude),
                    15.6,
                    1000L
                )
            }
        }
    }

    /**
     * Setting maximum zoom for osm map
     */
    private fun setMaxZoom() {
        // Saves the current osmdroid zoom into currentZoom, then zooms to the map's maximum level.
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM && osmMapView?.zoomLevelDouble != null) {
            currentZoom = osmMapView?.zoomLevelDouble!!
            osmMapView?.controller?.setZoom(osmMapView?.maxZoomLevel!!)
        }
    }

    /**
     * Setting current zoom for osm map
     */
    private fun setCurrentZoom() {
        // The saved zoom is only restored while the map is above level 16.
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM && osmMapView?.zoomLevelDouble != null) {
            if (osmMapView?.zoomLevelDouble!! > 16)
                osmMapView?.controller?.setZoom(currentZoom)
        }
    }

    /**
     * Replaces all points of an existing polyline with the given list. Nothing happens when the
     * polyline is null.
     */
    private fun setPolyLinePoints(alData: ArrayList<LatLng>, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polyline as Polyline).points = alData
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    // osmdroid lines take GeoPoints, so each LatLng is converted first.
                    val mapPoints: MutableList<GeoPoint> = ArrayList()
                            mapPoints.addAll(
                                alData.map {
                                    GeoPoint(
                                        it.latitude, it.longitude
                                    )
                                }.asIterable()
                            )
                    (polyline as org.osmdroid.views.overlay.Polyline).setPoints(
                        mapPoints
                    )
                }
            }
        }
    }

    /**
     * The callback receives the current item before followStop clears it. Then the window is
     * removed and both timers stop.
     */
    fun terminate() {
        integration?.onCloseClick(tooltipItem)
        close()
        stopSmoothTimer()
        stopTimer()
        // followStop runs on whichever instance VTSApplication holds, and does not run at all when
        // that is null.
        val popUpWindow = VTSApplication.instance.popUpWindow
        popUpWindow?.followStop()
    }

    companion object {
        /**
         * Poll period in milliseconds between tooltip requests.
         */
        private const val TIME_INTERVAL_TOOLTIP = 5000L //using long because it needs in ms
        /**
         * Status shown on the marker during a glide, compared ignoring case in
         * setMarkerStatusChange.
         */
        const val RUNNING_OBJECT_STATUS = "RUNNING"
        const val POLYLINE_COLOR = Color.BLUE
        const val POLYLINE_WIDTH = 8.0f
    }

    /**
     * Callback for the close button. It receives the followed item at close time, which may be
     * null.
     */
    interface ClickIntegration {
        fun onCloseClick(tooltipItem: TooltipItem?)
    }
}
