/*
 * Puts two map engines, Google Maps and osmdroid, behind one fragment base class. Most methods
 * read the application's map provider and run the matching branch, so callers can draw markers,
 * clusters, polylines and geofences, and move the camera, without knowing which engine is live.
 * initializeMap must run first: it installs a child map fragment whose ready callback stores
 * mGoogleMap or mapView, wires up clustering, and then calls the subclass's onBaseMapReady, after
 * which the drawing methods work. Geofence shapes are kept in per-provider lists so they can later
 * be hidden, shown or removed together. Location work uses the fused location client for a
 * one-shot camera jump and, on osmdroid, a my-location overlay driven by GPS.
 */
package welratec.flion.widget.basemap

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import welratec.flion.R
import welratec.flion.base.IBaseMap
import welratec.flion.extra.Constants
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.MapTypeBean
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.basemap.google.BaseGoogleMapFragment
import welratec.flion.widget.basemap.google.GoogleClusterRender
import welratec.flion.widget.basemap.google.GoogleMapReadyCallBack
import welratec.flion.widget.basemap.inter.MarkerItem
import welratec.flion.widget.basemap.osmmap.BaseOsmFragment
import welratec.flion.widget.basemap.osmmap.OnOsmMapReadyCallback
import welratec.flion.widget.basemap.osmmap.OsmClusterRender

/**
 * Subclasses supply the binding inflater and mapLayoutResId, and implement onBaseMapReady. The
 * class listens for both engines' ready callbacks and for Google cluster and cluster-item taps,
 * which the ClusterManager delivers to it.
 */
abstract class BaseMapFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment<VB>(inflater),
    OnOsmMapReadyCallback,
    GoogleMapReadyCallBack,
    IBaseMap,
    ClusterManager.OnClusterItemClickListener<MarkerItem>,
    ClusterManager.OnClusterClickListener<MarkerItem> {
    /**
     * Rebuilt in every onOsmMapReady. The previous instance is disabled first, and onDestroyView
     * disables it again, so a dropped overlay does not keep its GPS provider running.
     */
    private var myLocationOverlay: MyLocationNewOverlay? = null
    /**
     * Id of the container view that initializeMap fills with the child map fragment through a
     * replace transaction.
     */
    protected abstract val mapLayoutResId: Int

    /**
     * Set by the subclass. onGoogleMapReady forwards the Google child fragment's idle-click hook
     * to it.
     */
    var onBaseIdleClickIntegration: (() -> Unit)? = null

    /**
     * Takes every recorded geofence shape off the live map and empties the lists. Only the current
     * provider's lists change. Circles from drawFindNearByCircle are in these lists too, so they
     * are cleared as well.
     */
    fun clearGeofenceData() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                for (circle in alGeoCircle) {
                    circle.remove()
                }
                for (polygon in alGeoSquare) {
                    polygon.remove()
                }
                for (polygon in alGeoPolyGon) {
                    polygon.remove()
                }
                // The lists are emptied after removal, so a second call finds nothing left to
                // remove and does nothing.
                alGeoCircle.clear()
                alGeoSquare.clear()
                alGeoPolyGon.clear()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // osmdroid shapes are overlays, so they leave the map through the overlay manager
                // rather than through a remove call on the shape itself.
                for (polygon in alGeoCircleOsm) {
                    mapView.overlayManager.remove(polygon)
                }
                for (polygon in alGeoPolyGonOsm) {
                    mapView.overlayManager.remove(polygon)
                }
                for (polygon in alGeoSquareOsm) {
                    mapView.overlayManager.remove(polygon)
                }
                alGeoCircleOsm.clear()
                alGeoPolyGonOsm.clear()
                alGeoSquareOsm.clear()
            }
        }
    }

    /**
     * Precondition: the engine must be ready. On Google the !! throws before onGoogleMapReady has
     * run, and on osmdroid the lateinit mapView throws before onOsmMapReady.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.cameraPosition?.zoom!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.zoomLevelDouble.toFloat()
            }
        }
    }

    /**
     * Called when the osmdroid child fragment has its MapView. It stores the view for all later
     * OSM branches, limits zoom to 3 through 18 with pinch control and permanently hidden zoom
     * buttons, and creates the cluster renderer and the my-location overlay before handing control
     * to the subclass.
     */
    override fun onOsmMapReady(mapView: MapView) {
        this.mapView = mapView
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE)
        mapView.setMultiTouchControls(true)
        mapView.minZoomLevel = 3.0
        mapView.setMinZoomLevel(3.0)
        mapView.maxZoomLevel = 18.0
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmClusterRender = OsmClusterRender(requireActivity())
        // Stops the GPS provider of an overlay left from an earlier map before its replacement is
        // created.
        myLocationOverlay?.disableMyLocation()
        myLocationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(requireActivity()), mapView)
        myLocationOverlay!!.enableMyLocation()
        // The same bitmap serves as both the person icon and the direction arrow, so the position
        // looks the same whether or not the device is moving.
        val markerBitmap = utilty?.getMapMarker(requireActivity(), R.drawable.ic_current_location)
        myLocationOverlay?.setDirectionArrow(markerBitmap, markerBitmap)
        myLocationOverlay?.setPersonHotspot(0.1f, 0.1f)
        onBaseMapReady()
    }

    /**
     * Adds one MarkerItem to the current provider's cluster set. The object must be a MarkerItem,
     * or the cast throws. On Google the item joins the ClusterManager only if its position lies
     * inside bound; items outside are dropped, and a null bound throws. On osmdroid bound is
     * ignored, and a Marker is built at once and handed to osmClusterRender, with a tap listener
     * that reports the original item.
     */
    fun addClusterItem(bound: LatLngBounds?, `object`: Any) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val markerItem = `object` as MarkerItem
                if (bound!!.contains(markerItem.position)) {
                    // cluster() is not called here. New items appear on the next clustering pass,
                    // such as the one the ClusterManager runs when the camera goes idle.
                    if (clusterManager != null) clusterManager!!.addItem(`object`)
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val markerItem = `object` as MarkerItem
                // angle is the vehicle heading in degrees. Vehicle types for which
                // Utility.isNeedAngleReset returns true are drawn upright at 0.
                var angle = markerItem.angle.toFloat()
                if (markerItem.type == Constants.TYPE_VEHICLE) {
                    if (Utility.isNeedAngleReset(markerItem.vehicleType)) {
                        angle = 0f
                    }
                    // With labels on, the heading is passed into the labelled image and the marker
                    // angle is 360; without labels, the plain image is turned by the marker angle
                    // 360 minus the heading. Which addClusterMarker overload runs depends on
                    // whether ImageHelper returns a resource id or a Bitmap. The Int overload
                    // applies the angle as given, while the Bitmap overload applies 360 minus it,
                    // so 360 - heading comes back as the heading (90 gives 270, then 90).
                    val marker: Any = if (helper.isMarkerLabel) {
                        addClusterMarker(
                            markerItem.position, ImageHelper(requireActivity()).getMarkerIconWithLabel(
                                markerItem.vehicleType,
                                markerItem.vehicleStatus,
                                markerItem.vehicleNumber,
                                angle,
                            ), 0.5f, 0.5f, 360f
                        )
                    } else {
                        addClusterMarker(
                            markerItem.position, ImageHelper(requireActivity()).getMapVehicleImage(markerItem.vehicleType,
                                markerItem.vehicleStatus), 0.5f, 0.5f, 360 - angle)
                    }
                    (marker as Marker).setOnMarkerClickListener { _, _ ->
                        onBaseMarkerClick?.invoke(`object`)
                        true
                    }
                    osmClusterRender?.add(marker)
                } else {
                    val marker =
                        addClusterMarker(markerItem.position, ImageHelper(requireActivity()).getMapPoiImage(markerItem.poiImageId), 0.5f, 0.5f, 360f) as Marker
                    marker.setOnMarkerClickListener { _, _ ->
                        onBaseMarkerClick?.invoke(`object`)
                        true
                    }
                    osmClusterRender?.add(marker)
                }
            }
        }
    }

    /**
     * On Google this empties the ClusterManager and reclusters so existing cluster icons
     * disappear. On osmdroid it removes every clustered marker overlay, takes the renderer itself
     * out of the overlays, and replaces it with a new empty renderer.
     */
    fun clearClusterItem() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // Relies on osmClusterRender being non-null, which onOsmMapReady sets up;
                // otherwise the !! throws.
                mapView.overlays.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                mapView.overlays.remove(osmClusterRender!!)
                osmClusterRender = OsmClusterRender(requireActivity())
            }
        }
    }

    /**
     * Matches clearClusterItem on Google. On osmdroid it differs: the renderer object is kept and
     * redrawn rather than removed and recreated, so it keeps its place among the overlays.
     */
    fun clearFindNearByCluster() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.overlays.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                // Both invalidate calls force a redraw, so removed markers vanish without waiting
                // for the next pan or zoom.
                osmClusterRender?.invalidate()
                mapView.invalidate()
            }
        }
    }

    /**
     * Zooms out to the engine's minimum zoom. On osmdroid that is 3.0, set in onOsmMapReady, and
     * invalidate redraws at the new zoom.
     */
    fun setMinimumZoom() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap!!.moveCamera(CameraUpdateFactory.zoomTo(mGoogleMap!!.minZoomLevel))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.controller.setZoom(mapView.minZoomLevel)
                mapView.invalidate()
            }
        }
    }

    /**
     * Zoom saved by setMaxZoom so that setCurrentZoom can restore it. It is written only on
     * osmdroid.
     */
    var currentZoom = 0.0
    /**
     * Saves the current osmdroid zoom and jumps to the maximum of 18. setCheckMapType calls this
     * before swapping the tile source and calls setCurrentZoom after it.
     */
    fun setMaxZoom() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            currentZoom = mapView.zoomLevelDouble
            mapView.controller.setZoom(mapView.maxZoomLevel)
        }
    }

    /**
     * Restores the saved zoom only while the map is still above 17, which in practice means at the
     * forced 18. For example, with 12 saved and the map at 18, it goes back to 12; with the map at
     * 15, it stays at 15.
     */
    fun setCurrentZoom() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            if (mapView.zoomLevelDouble > 17) {
                mapView.controller.setZoom(currentZoom)
            }
        }
    }

    /**
     * Stays null until onGoogleMapReady. Google branches that use ?. do nothing before then, and
     * those that use !! throw.
     */
    private var mGoogleMap: GoogleMap? = null
    /**
     * Geofence handles for each provider, filled by drawGeoFence and drawFindNearByCircle and
     * replaced with empty lists by initializeMap. showHideGeoFence and clearGeofenceData iterate
     * them to reach the shapes already on the map.
     */
    private var alGeoCircle = ArrayList<Circle>()
    private var alGeoPolyGon = ArrayList<Polygon>()
    private var alGeoSquare = ArrayList<Polygon>()
    private var alGeoCircleOsm = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var alGeoPolyGonOsm = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var alGeoSquareOsm = ArrayList<org.osmdroid.views.overlay.Polygon>()

    /**
     * Draws one geofence and records it in the provider's list. Type 1 is a circle centred on
     * points[0], with radius in kilometres scaled to metres (0.5 gives 500 m). Type 2 is a polygon
     * drawn only when more than three points are given. Type 3 is a polygon of whatever points are
     * given. Colors are strings read by Color.parseColor, such as "#RRGGBB" or "#AARRGGBB". Any
     * other type draws nothing.
     */
    fun drawGeoFence(
        points: ArrayList<LatLng>?, radius: Double?, type: Int, fillColor: String,
        strokeColor: String
    ) {
        // Every failure is caught and printed, so the shape is simply not drawn and nothing is
        // recorded. Failures include a null points or radius reaching !!, an unparsable color, and
        // a map that is not ready yet.
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (type) {
                        1 -> {// circle
                            val circleOptions = CircleOptions()
                            circleOptions.center(points!![0])
                            circleOptions.radius((radius!! * 1000))
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            val circle = mGoogleMap!!.addCircle(circleOptions)
                            alGeoCircle.add(circle)
                        }
                        2 -> {
                            // Needs at least four points. Three corners, for example, draw nothing
                            // and add nothing to the list.
                            if (points != null && points.size > 3) {
                                val polygonOptionSquare = PolygonOptions()
                                polygonOptionSquare.fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5f)
                                polygonOptionSquare.addAll(points)
                                val polyGonSquare = mGoogleMap!!.addPolygon(polygonOptionSquare)
                                alGeoSquare.add(polyGonSquare)
                            }
                        }
                        3 -> {
                            val polygonOption = PolygonOptions()
                            polygonOption.fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            polygonOption.addAll(points!!)
                            val polyGon = mGoogleMap!!.addPolygon(polygonOption)
                            alGeoPolyGon.add(polyGon)
                        }
                    }

                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    when (type) {
                        1 -> {// circle
                            val circle = org.osmdroid.views.overlay.Polygon()
                            val circlePoint = GeoPoint(points!![0].latitude, points[0].longitude)
                            // pointsAsCircle turns the centre and radius in metres into a ring of
                            // points, so the osmdroid circle is really a polygon.
                            circle.points = org.osmdroid.views.overlay.Polygon.pointsAsCircle(circlePoint, radius!! * 1000)
                            circle.outlinePaint.strokeWidth = 5f // set the stroke width to 5 pixels
                            circle.outlinePaint.color = Color.parseColor(strokeColor)
                            circle.fillPaint.color = Color.parseColor(fillColor)
                            // Index 1 puts the shape just above index 0, which setCheckMapType
                            // uses for the tile layer, so fences stay under the tiles' neighbours
                            // added at the end. The list must already hold an overlay, or the
                            // insert throws and is caught above.
                            mapView.overlayManager?.add(1, circle)
                            alGeoCircleOsm.add(circle)
                        }
                        2 -> {
                            if (points != null && points.size > 3) {
                                val polygons = ArrayList<GeoPoint>()
                                for (latLong in points) {
                                    polygons.add(GeoPoint(latLong.latitude, latLong.longitude))
                                }
                                val polygonWorld = org.osmdroid.views.overlay.Polygon()
                                polygonWorld.points = polygons
                                polygonWorld.outlinePaint.color = Color.parseColor(strokeColor)
                                // osmdroid polygons get a 3-pixel outline, while circles get 5.
                                polygonWorld.outlinePaint.strokeWidth = 3f
                                polygonWorld.fillPaint.color = Color.parseColor(fillColor)
                                mapView.overlayManager?.add(1, polygonWorld)
                                alGeoSquareOsm.add(polygonWorld)
                            }
                        }
                        3 -> {
                            val polygons = ArrayList<GeoPoint>()
                            for (latLong in points!!) {
                                polygons.add(GeoPoint(latLong.latitude, latLong.longitude))
                            }
                            val polygonWorld = org.osmdroid.views.overlay.Polygon()
                            polygonWorld.points = polygons
                            polygonWorld.outlinePaint.color = Color.parseColor(strokeColor)
                            polygonWorld.outlinePaint.strokeWidth = 3f
                            polygonWorld.fillPaint.color = Color.parseColor(fillColor)
                            mapView.overlayManager?.add(1, polygonWorld)
                            alGeoPolyGonOsm.add(polygonWorld)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles visibility of every recorded shape on the current provider without removing any.
     * Shapes drawn after this call start visible whatever the last call set.
     */
    fun showHideGeoFence(isGeofence: Boolean) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    for (circle in alGeoCircle) {
                        circle.isVisible = isGeofence
                    }
                    for (polygon in alGeoSquare) {
                        polygon.isVisible = isGeofence
                    }
                    for (polygon in alGeoPolyGon) {
                        polygon.isVisible = isGeofence
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    for (polygon in alGeoCircleOsm) {
                        polygon.isVisible = isGeofence
                    }
                    for (polygon in alGeoSquareOsm) {
                        polygon.isVisible = isGeofence
                    }
                    for (polygon in alGeoPolyGonOsm) {
                        polygon.isVisible = isGeofence
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read later by the asynchronous callbacks in getDeviceLocation and getOsmMyLocation when a
     * fix arrives. A later call with false therefore cancels a camera jump that is still pending.
     */
    private var isAnimateOnCurrentLocation = false
    /**
     * Starts a one-shot location lookup and moves the camera there when asked. On Google it
     * returns early if neither fine nor coarse permission is granted. On osmdroid it skips this
     * check and relies on the one in getDeviceLocation.
     */
    fun getCurrentLocation(isAnimateOnCurrentLocation: Boolean) {
        this.isAnimateOnCurrentLocation = isAnimateOnCurrentLocation
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Shows the engine's own location dot but hides its button, so camera moves come only
            // from this code.
            mGoogleMap?.isMyLocationEnabled = true
            mGoogleMap?.uiSettings!!.isMyLocationButtonEnabled = false
        }
        getDeviceLocation()
    }

    /**
     * Adds the my-location overlay once, since contains guards against duplicates across repeated
     * calls. When animation is requested, it waits for the overlay's first GPS fix.
     */
    fun getOsmMyLocation() {
        if (!mapView.overlays.contains(myLocationOverlay)) mapView.overlays.add(myLocationOverlay)
        if (isAnimateOnCurrentLocation) {
            // runOnFirstFix runs its block off the UI thread, so the camera move is posted to the
            // UI thread. The flag is checked again there because it may have changed while waiting
            // for the fix.
            myLocationOverlay?.runOnFirstFix {
                requireActivity().runOnUiThread {
                    if (isAnimateOnCurrentLocation) {
                        moveCameraWithObject(
                            LatLng(
                                myLocationOverlay!!.myLocation.latitude,
                                myLocationOverlay!!.myLocation.longitude
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Google counterpart of onOsmMapReady. It stores the map, applies the saved traffic setting,
     * and routes marker taps and camera idles through a new ClusterManager, which reclusters and
     * calls onClusterItemClick and onClusterClick on this class. The custom renderer replaces the
     * default one before the subclass is told the map is ready.
     */
    override fun onGoogleMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        this.mGoogleMap!!.isTrafficEnabled = helper.isTrafficLayerEnable
        clusterManager = ClusterManager(requireActivity(), googleMap)
        clusterRender =
            GoogleClusterRender(requireActivity(), mGoogleMap!!, clusterManager!!)

        // The ClusterManager must receive both marker clicks and camera idles; without the idle
        // listener, added items would never be clustered or drawn.
        mGoogleMap?.setOnMarkerClickListener(clusterManager)
        mGoogleMap?.setOnCameraIdleListener(clusterManager)
        mGoogleMap?.uiSettings?.isZoomControlsEnabled = false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.renderer = clusterRender as ClusterRenderer<MarkerItem>
        (mapFragment as BaseGoogleMapFragment).onIdleClickIntegration = {
            onBaseIdleClickIntegration?.invoke()
        }
        onBaseMapReady()
    }

    /**
     * Subclass hook run at the end of both ready callbacks. Map calls are valid from this point
     * on.
     */
    abstract fun onBaseMapReady()

    /**
     * Assigned only in onOsmMapReady. Any OSM branch that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapView: MapView
    /**
     * Child fragment created by initializeMap. onGoogleMapReady casts it to BaseGoogleMapFragment.
     */
    private lateinit var mapFragment: Fragment
    var clusterManager: ClusterManager<MarkerItem>? = null
    var clusterRender: GoogleClusterRender? = null
    var osmClusterRender: OsmClusterRender? = null
    /**
     * Receives a MarkerItem from both providers: from onClusterItemClick on Google, and from the
     * marker listeners set in addClusterItem on osmdroid.
     */
    var onBaseMarkerClick: ((Any?) -> Unit)? = null

    /**
     * Returning true marks the tap as handled, so Google's default centring and info window do not
     * happen.
     */
    override fun onClusterItemClick(markerItem: MarkerItem): Boolean {
        onBaseMarkerClick?.invoke(markerItem)

        return true
    }

    /**
     * Fits the camera, animated and with 100 px padding, to every item in the tapped cluster. A
     * null cluster throws at the !!.
     */
    override fun onClusterClick(cluster: Cluster<MarkerItem>?): Boolean {
        val latLngList = ArrayList<LatLng>()
        for (clusterItem in cluster?.items!!) {
            latLngList.add(clusterItem.position)
        }
        boundCamera(100, latLngList, true)
        return true
    }

    /**
     * Must run before any drawing. It resets the current provider's geofence lists, creates the
     * matching child map fragment, requests the map asynchronously with this class as the
     * callback, and installs the fragment into mapLayoutResId. The map only becomes usable once
     * the ready callback reaches onBaseMapReady.
     */
    override fun initializeMap(isMarkerClick: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                this.alGeoCircle = ArrayList()
                this.alGeoSquare = ArrayList()
                this.alGeoPolyGon = ArrayList()
                mapFragment = BaseGoogleMapFragment()
                (mapFragment as BaseGoogleMapFragment).getMapAsync(this)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                this.alGeoCircleOsm = ArrayList()
                this.alGeoSquareOsm = ArrayList()
                this.alGeoPolyGonOsm = ArrayList()
                // osmdroid sends this user-agent value with its tile downloads, so it is set
                // before the map fragment starts loading tiles.
                Configuration.getInstance().userAgentValue = "com.example.fleetapp"
                mapFragment = BaseOsmFragment()
                (mapFragment as BaseOsmFragment).getMapAsync(this)
            }
        }


        // replace drops any previous child map fragment, so a second initializeMap swaps in a
        // fresh map that has to become ready again.
        childFragmentManager.beginTransaction().replace(mapLayoutResId, mapFragment).commit()
    }

    /**
     * Places a standalone marker outside clustering and returns the engine's own marker object as
     * Any, which callers pass back to removeMarker. Google markers get zIndex 2 so they draw above
     * shapes, and the OSM marker is appended at the top of the overlay list. On Google a null map
     * throws at the !!.
     */
    override fun addMarker(latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addMarker(
                    MarkerOptions().position(latLng).flat(true)
                        .rotation(angle).zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromResource(imageId))
                        .anchor(xAnchor, yAnchor)
                )!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mapMarker = Marker(mapView)
                mapMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                mapMarker.icon = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId))
                mapMarker.isFlat = true
                mapMarker.rotation = angle
                // With no info window, tapping the marker opens no bubble.
                mapMarker.infoWindow = null
                mapMarker.setAnchor(xAnchor, yAnchor)
                mapView.overlays.add(mapMarker)
                mapMarker
            }
        }
    }

    /**
     * Same as addMarker with a resource id, except that the OSM marker is not added to the
     * overlays; addClusterItem hands it to osmClusterRender instead. The angle is applied as
     * given, unlike in the Bitmap overload.
     */
    private fun addClusterMarker(latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromResource(imageId))
                        .anchor(xAnchor, yAnchor)
                )!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mapMarker = Marker(mapView)
                mapMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                mapMarker.icon = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId))
                mapMarker.isFlat = true
                mapMarker.rotation = angle
                mapMarker.infoWindow = null
                mapMarker.setAnchor(xAnchor, yAnchor)
                return mapMarker
            }
        }
    }

    /**
     * Bitmap form of addMarker for icons built at run time. It behaves like the resource-id
     * overload.
     */
    override fun addMarker(latLng: LatLng, image: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mapMarker = Marker(mapView)
                mapMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                mapMarker.icon = BitmapDrawable(resources, image)
                mapMarker.isFlat = true
                mapMarker.rotation = angle
                mapMarker.infoWindow = null
                mapMarker.setAnchor(xAnchor, yAnchor)
                mapView.overlays.add(mapMarker)
                mapMarker
            }
        }
    }

    /**
     * Bitmap overload for clustered markers. The Google branch sets no zIndex and uses the angle
     * as given.
     */
    private fun addClusterMarker(latLng: LatLng, image: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mapMarker = Marker(mapView)
                mapMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                mapMarker.icon = BitmapDrawable(resources, image)
                mapMarker.isFlat = true
                // Reverses the angle that addClusterItem passes in: 360 gives 0, and 360 - 45
                // gives back 45.
                mapMarker.rotation = 360 - angle
                mapMarker.infoWindow = null
                mapMarker.setAnchor(xAnchor, yAnchor)
                return mapMarker
            }
        }
    }

    override fun addMarker(title: String, latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float): Any {
        return Any()
    }

    override fun moveCameraWithZoom(lat: Double, lon: Double) {
    }

    override fun moveCameraWithZoom(latLng: LatLng) {
    }

    /**
     * marker must be the object addMarker returned for the current provider; on Google any other
     * type fails the cast. On osmdroid, removing an overlay that is not in the list changes
     * nothing.
     */
    override fun removeMarker(marker: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as com.google.android.gms.maps.model.Marker).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                mapView.overlays.remove(marker)
            }
        }
    }

    /**
     * Provider comes from getMapProvider1 rather than mapProvider. The shape is removed from the
     * map only; the geofence lists are left unchanged.
     */
    fun removeCircle(circle: Any?) {
        when (VTSApplication.instance.getMapProvider1()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circle as Circle).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.overlays.remove(circle)
            }
        }
    }

    /**
     * Fits the camera to all points in data, with padding in pixels. A Google bounds and an
     * osmdroid BoundingBox are both collected from the same points, but only the current
     * provider's one is used. On Google, LatLngBounds.Builder.build throws when data is empty.
     */
    override fun boundCamera(padding: Int, data: ArrayList<LatLng>, animateCamera: Boolean) {
        val builder = LatLngBounds.Builder()
        val geoPoints = ArrayList<LabelledGeoPoint>()
        for (latLong in data) {
            builder.include(latLong)
            geoPoints.add(LabelledGeoPoint(latLong.latitude, latLong.longitude))
        }
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (animateCamera) {
                    mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                } else {
                    mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // osmdroid fits the box with the same padding and animation flag; invalidate
                // redraws the map after the change.
                val boundingBox = BoundingBox.fromGeoPoints(geoPoints)
                mapView.zoomToBoundingBox(boundingBox, animateCamera, padding)
                mapView.invalidate()
            }
        }
    }

    /**
     * Draws a polyline through data and returns the engine object for removePolyline and
     * isVisiblePolyline. On osmdroid the line is inserted just below the topmost overlay, so the
     * overlay added last stays above it.
     */
    override fun addPolyLine(color: Int, lineWidth: Int, data: ArrayList<LatLng>): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addPolyline(
                    PolylineOptions().addAll(data).width(lineWidth.toFloat())
                        .color(color).zIndex(2f)
                )!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val geoPoints = ArrayList<GeoPoint>()
                // associateWith is used only to loop. Each LatLng, duplicates included, becomes a
                // GeoPoint in order, and the returned map is discarded.
                data.associateWith { geoPoints.add(GeoPoint(it.latitude, it.longitude)) }
                val roadOverlay = org.osmdroid.views.overlay.Polyline()
                roadOverlay.outlinePaint.color = color
                roadOverlay.outlinePaint.strokeWidth = lineWidth.toFloat()
                roadOverlay.setPoints(geoPoints)
                // With an empty overlay list the index is -1 and the insert throws.
                mapView.overlayManager.add(mapView.overlays.size - 1, roadOverlay)
                roadOverlay
            }
        }
    }

    /**
     * Google animates to zoom 15.6 with the default duration. osmdroid animates to the same zoom
     * over 1000 ms.
     */
    override fun animateCameraWithZoom(latLng: LatLng, zoom: Double) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 1000)
                mapView.invalidate()
            }
        }
    }

    override fun addPolyLine(
        prevLatLag: LatLng,
        nextLatLag: LatLng,
        color: Int,
        lineWidth: Int,
    ): Any {
        return Any()
    }

    /**
     * polyline must be the object addPolyLine returned for the current provider, or the cast
     * throws.
     */
    override fun removePolyline(polyline: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as Polyline).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.overlayManager.remove(polyline as org.osmdroid.views.overlay.Polyline)
            }
        }
    }

    override fun animateCameraWithObject(latLng: LatLng) {
    }

    /**
     * Google moves without animation to zoom 15.6. osmdroid calls animateTo with a duration of 0
     * at zoom 16, so it also lands immediately.
     */
    override fun moveCameraWithObject(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mapController = mapView.controller
                mapController?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0L)
            }
        }
    }

    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    /**
     * On Google the padding shifts the camera's centre and the map controls. On osmdroid it sets
     * the MapView's own View padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.setPadding(left, top, right, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.setPadding(left, top, right, bottom)
            }
        }
    }

    override fun changeMarkerPosition(marker: Any, position: LatLng, imageId: Int, angle: Float) {
    }

    override fun changeMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap, angle: Float) {
    }

    override fun isVisibleMarker(marker: Any, isVisible: Boolean) {
    }

    /**
     * Shows or hides a polyline from addPolyLine without removing it. Passing the wrong type for
     * the current provider fails the cast.
     */
    override fun isVisiblePolyline(polyline: Any?, isVisible: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as Polyline).isVisible = isVisible
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (polyline as org.osmdroid.views.overlay.Polyline).isVisible = isVisible
            }
        }
    }

    override fun clearMap() {
    }

    /**
     * Turns clustering on or off. On osmdroid the renderer radius becomes 100 or 0, and
     * osmClusterRender must exist, which onOsmMapReady ensures.
     */
    fun showCluster(isShow: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterRender?.setCluster(isShow)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // The !! throws if this runs before onOsmMapReady.
                osmClusterRender!!.setRadius(if (isShow) 100 else 0)
            }
        }
    }

    /**
     * Reapplies helper.isTrafficLayerEnable each time the fragment resumes, so a change made while
     * it was paused takes effect.
     */
    override fun onResume() {
        super.onResume()
        mGoogleMap?.isTrafficEnabled = helper.isTrafficLayerEnable
    }

    /**
     * Stops the overlay's GPS updates before the view is destroyed. The next onOsmMapReady builds
     * a new overlay.
     */
    override fun onDestroyView() {
        myLocationOverlay?.disableMyLocation()
        super.onDestroyView()
    }

    /**
     * Google only: returns the bounds of the visible region. It returns null on osmdroid and
     * before the Google map is ready.
     */
    fun getScreenBound(): LatLngBounds? {
        return mGoogleMap?.projection?.visibleRegion?.latLngBounds
    }

    /**
     * Applies the selected map type. On osmdroid the base tile layer is swapped: the zoom is saved
     * and pushed to the maximum, the tile cache is cleared, a new TilesOverlay is built for the
     * chosen source, and it replaces the overlay at index 0. setCurrentZoom then restores the
     * saved zoom.
     */
    fun setCheckMapType() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                utilty?.setCheckMapType(mGoogleMap)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                setMaxZoom()
                mapView.tileProvider.clearTileCache()
                val tileProviderListener = MapTileProviderBasic(context)
                var mapProvider: ITileSource = MapTileSourceUtil.getWelratecTileSource()
                // The stored JSON picks the tile source: mapId 4 uses the Here source, while mapId
                // 3, any other id, or no stored data falls back to the Welratec source.
                val gson = Gson().fromJson(helper.mapProviderData, MapTypeBean::class.java)
                if (gson != null) {
                    when (gson.mapId) {
                        3 -> mapProvider = MapTileSourceUtil.getWelratecTileSource()
                        4 -> mapProvider = MapTileSourceUtil.getHereMapTileSource(context)
                    }
                }
                tileProviderListener.tileSource = mapProvider
                val tilesOverlay = TilesOverlay(tileProviderListener, context)
                // Index 0 is treated as the tile layer. Whatever sits there is removed, but it is
                // only detached if it is a TilesOverlay. The new layer goes back at index 0, so
                // shapes inserted at index 1 stay above it.
                if (mapView.overlays.size > 0) {
                    (mapView.overlays.removeAt(0) as? TilesOverlay)?.onDetach(mapView)
                }
                mapView.overlays.add(0, tilesOverlay)
                setCurrentZoom()
            }
        }
    }

    /**
     * Draws a search circle with radius in kilometres (2 gives 2000 m) and returns the engine
     * object, for example for removeCircle. It is also recorded in the geofence lists, so
     * showHideGeoFence and clearGeofenceData act on it. Unlike drawGeoFence there is no try/catch,
     * so a null centre, a null radius or a map that is not ready throws to the caller.
     */
    fun drawFindNearByCircle(points: LatLng?, radius: Double?, strokeColor: Int, fillColor: Int): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = CircleOptions()
                circleOptions.center(points!!)
                circleOptions.radius((radius!! * 1000)).fillColor(fillColor).clickable(true)
                    .strokeColor(strokeColor).strokeWidth(5f)
                // apply adds the circle to alGeoCircle before the outer !! unwraps it. With a null
                // map, the !! inside apply throws first.
                mGoogleMap?.addCircle(circleOptions).apply { alGeoCircle.add(this!!) }!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = org.osmdroid.views.overlay.Polygon()
                val circlePoint = GeoPoint(points!!.latitude, points.longitude)
                circle.points = org.osmdroid.views.overlay.Polygon.pointsAsCircle(circlePoint, radius!! * 1000)
                circle.outlinePaint.strokeWidth = 5f // set the stroke width to 5 pixels
                circle.outlinePaint.color = strokeColor
                circle.fillPaint.color = fillColor
                // Gives the circle a bubble info window that osmdroid can open when the shape is
                // tapped.
                circle.infoWindow = BasicInfoWindow(R.layout.bonuspack_bubble, mapView)
                mapView.overlayManager?.add(1, circle)
                alGeoCircleOsm.add(circle)
                return circle
            }
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant permissions by hand.
     * The flags start it in a new task that is kept out of the back stack and the recents list.
     */
    fun openAllPermissions() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: URI names this app, so the settings page opens directly on it.
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * One-shot lookup that reads the fused client's cached last location and, at the same time,
     * asks whether the device settings meet a high-accuracy request. It returns early without
     * either location permission.
     */
    private fun getDeviceLocation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A null cached location moves nothing. Otherwise Google jumps to it only if
        // isAnimateOnCurrentLocation is set, while osmdroid ignores this fix and attaches the
        // overlay to wait for its own.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
            //Get most recent location in client's cache
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    if (isAnimateOnCurrentLocation) {
                        moveCameraWithObject(latLng)
                    }
                } else if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    getOsmMyLocation()
                }
                fusedLocationProviderClient.removeLocationUpdates(object : LocationCallback() {})
            }
        }
        // The request (10 s interval, 5 s fastest, high accuracy) is used only to check device
        // settings. No location updates are requested with it.
        val locationRequest = LocationRequest.create()
        locationRequest?.interval = 10000
        locationRequest?.fastestInterval = 5000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = if (locationRequest == null) null else LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(
            builder!!.build()
        )
        // If the settings fall short but can be fixed, the system dialog opens and its result goes
        // to the host activity with request code 2001. Other failures, and a failure to send the
        // dialog intent, are ignored.
        task.addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
            try {
                task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvable = exception as ResolvableApiException
                        resolvable.startResolutionForResult(requireActivity(), 2001)
                    } catch (ignored: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }

}
