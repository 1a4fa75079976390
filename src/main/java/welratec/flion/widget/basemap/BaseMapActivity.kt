/*
 * Wraps two map engines, Google Maps and osmdroid, in one base activity so that screens can draw
 * markers, lines, geofences and clusters without knowing which engine is active. initializeMap
 * reads the provider from VTSApplication, builds the matching fragment and waits for that
 * fragment's ready callback. The callback stores the map, wires the click, drag and cluster
 * listeners, and then calls the subclass hook onBaseMapReady. Nearly every drawing and camera
 * method branches on the same provider value and takes or returns engine objects typed as Any, so
 * a caller must pass back exactly what an add method gave it. The geofence lists, the cluster
 * renderers and the isAnimate flag are shared state that several methods read and reset.
 */
package welratec.flion.widget.basemap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.tbruyelle.rxpermissions2.RxPermissions

import org.osmdroid.api.IGeoPoint
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint

import welratec.flion.base.IBaseMap
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.MapTypeBean
import welratec.flion.models.PlayStopItem
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.basemap.google.BaseGoogleMapFragment
import welratec.flion.widget.basemap.google.GoogleClusterRender
import welratec.flion.widget.basemap.google.GoogleMapReadyCallBack
import welratec.flion.widget.basemap.inter.MarkerItem
import welratec.flion.widget.basemap.osmmap.BaseOsmFragment
import welratec.flion.widget.basemap.osmmap.OnOsmMapReadyCallback
import welratec.flion.widget.basemap.osmmap.OsmClusterRender

/**
 * Base for map screens: it implements IBaseMap for both engines and is itself the listener for
 * osmdroid taps and for Google cluster and cluster-item clicks. Subclasses supply the fragment
 * container through getMapLayoutResId and start drawing in onBaseMapReady.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate), IBaseMap, OnOsmMapReadyCallback, GoogleMapReadyCallBack,
    MapEventsReceiver, ClusterManager.OnClusterItemClickListener<MarkerItem>,
    ClusterManager.OnClusterClickListener<MarkerItem> {

    /**
     * Set only by onOsmMapReady. Any OSM branch that runs before that callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOsmMap: MapView
    /**
     * Stays null until onGoogleMapReady. Google branches use ?. so they do nothing before then,
     * except where !! is applied to the result.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * The fragment placed into getMapLayoutResId(); onGoogleMapReady casts it back to
     * BaseGoogleMapFragment to hook idle clicks.
     */
    private lateinit var mapFragment: Fragment
    /**
     * Holds whichever engine object is ready, a GoogleMap or an osmdroid MapView, so it can be
     * used without checking the provider.
     */
    lateinit var mapProviderView: Any

    /**
     * Receives the MarkerItem for a tapped cluster item, whether the tap comes from the Google
     * cluster manager or from an OSM cluster marker built in addClusterItem.
     */
    var onBaseMarkerClick: ((Any) -> Unit)? = null
    /**
     * Fed by both engines: Google map clicks pass LatLng directly, and osmdroid taps are converted
     * to LatLng in singleTapConfirmedHelper.
     */
    var onBaseMapClick: ((LatLng) -> Unit)? = null
    /**
     * Called with the marker position during every drag phase (start, move and end) on both
     * engines.
     */
    var onBaseDragMarker: ((LatLng) -> Unit)? = null

    /**
     * Playback tap handler. The first argument is the engine marker, either a Google Marker or an
     * osmdroid Marker.
     */
    var onMarkerClickIntegration: ((marker: Any, playStopItem: PlayStopItem) -> Unit)? = null
    /**
     * Forwarded from the Google fragment's idle-click hook set in onGoogleMapReady.
     */
    var onBaseIdleClickIntegration: (() -> Unit)? = null

    /**
     * False while a camera animation started by this class is running. It is reset to true when
     * the Google animation finishes or is cancelled, and on OSM right after the animation is
     * started.
     */
    var isAnimate = true
    /**
     * Running counter for playback marker taps. Each tap raises it by one, so every tapped marker
     * gets a higher z-index than the one tapped before it.
     */
    private var iZIndex = 0
    /**
     * Chooses the Google marker-click mode in onGoogleMapReady: playback handling when true,
     * cluster-manager handling when false. It must be set before the map becomes ready.
     */
    var isMarkerClick = false
    /**
     * Created in onGoogleMapReady and used only for the Google provider.
     */
    var clusterManager: ClusterManager<MarkerItem>? = null
    lateinit var rxPermissions: RxPermissions

    /**
     * The six geofence lists are created in initializeMap and filled by drawGeoFence, one list per
     * shape code and engine. showHideGeoFence and clearGeofence work through them.
     */
    private lateinit var alGeoCircle: ArrayList<Circle>
    private lateinit var alGeoSquare: ArrayList<com.google.android.gms.maps.model.Polygon>
    private lateinit var alGeoPolyGon: ArrayList<com.google.android.gms.maps.model.Polygon>
    private lateinit var alGeoCircleOsm: ArrayList<org.osmdroid.views.overlay.Polygon>
    private lateinit var alGeoSquareOsm: ArrayList<org.osmdroid.views.overlay.Polygon>
    private lateinit var alGeoPolyGonOsm: ArrayList<org.osmdroid.views.overlay.Polygon>

    /**
     * OSM cluster renderer. It is created when the OSM map is ready and replaced by a fresh
     * instance in clearClusterItem.
     */
    var osmClusterRender: OsmClusterRender? = null

    /**
     * Invoked when an animated Google boundCamera finishes or is cancelled.
     */
    var onAnimateCameraCallback: (() -> Unit)? = null

    /**
     * Bottom padding recorded by setMapPadding for OSM, because osmdroid padding is not applied
     * there.
     */
    private var tooltipHeight = 0
    /**
     * The single label marker shown for the last tapped geofence shape. It is removed before each
     * new one is added, so at most one is on screen.
     */
    private var markerGeofence: Marker? = null
    var clusterRender: GoogleClusterRender? = null
    /**
     * Zoom saved by setMaxZoom so that setCurrentZoom can return to it.
     */
    var currentZoom = 0.0

    /**
     * Must run before any other method here, because it creates the lateinit geofence lists. The
     * map object arrives later through onGoogleMapReady or onOsmMapReady, once getMapAsync
     * completes.
     */
    override fun initializeMap(isMarkerClick: Boolean) {

        this.isMarkerClick = isMarkerClick

        alGeoCircle = ArrayList()
        alGeoSquare = ArrayList()
        alGeoPolyGon = ArrayList()
        alGeoCircleOsm = ArrayList()
        alGeoSquareOsm = ArrayList()
        alGeoPolyGonOsm = ArrayList()

        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mapFragment = BaseGoogleMapFragment()
                (mapFragment as BaseGoogleMapFragment).getMapAsync(this)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // osmdroid sends this value as the HTTP User-Agent on tile requests; it is set
                // before the OSM fragment is created.
                Configuration.getInstance().userAgentValue = "com.vts.marutivtrack.vts"
                mapFragment = BaseOsmFragment()
                (mapFragment as BaseOsmFragment).getMapAsync(this)
            }
        }

        // replace swaps out any fragment already in the container. commit is asynchronous, so the
        // map ready callbacks come after this method returns.
        supportFragmentManager.beginTransaction().replace(getMapLayoutResId(), mapFragment)
            .commit()
    }

    /**
     * Returns false so that long presses on the OSM map are not consumed and other overlays can
     * still handle them.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }

    /**
     * Removes only the OSM geofence overlays. The lists keep their entries, and Google shapes are
     * left on the map.
     */
    fun clearGeofence() {
        try {
            if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                mOsmMap.overlayManager.removeAll(alGeoCircleOsm)
                mOsmMap.overlayManager.removeAll(alGeoSquareOsm)
                mOsmMap.overlayManager.removeAll(alGeoPolyGonOsm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Google branch assumes the map is ready, because !! throws if mGoogleMap or its camera
     * position is null. The OSM zoom is a Double narrowed to Float.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.cameraPosition?.zoom!!
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.zoomLevelDouble.toFloat()
        }

    }

    /**
     * Runs once the Google fragment delivers its map. It sets up cluster rendering first, because
     * the marker-click choice below can route clicks to the cluster manager, then installs the
     * shape click listeners, and only then calls onBaseMapReady so that subclasses see a fully
     * wired map.
     */
    override fun onGoogleMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mapProviderView = mGoogleMap as GoogleMap
        mGoogleMap?.isTrafficEnabled = helper.isTrafficLayerEnable()
        // The cluster manager recalculates clusters when the camera goes idle, because it is also
        // set as the camera idle listener below.
        clusterManager = ClusterManager(this, googleMap)
        clusterRender = GoogleClusterRender(this, mGoogleMap!!, clusterManager!!)
        mGoogleMap?.setOnCameraIdleListener(clusterManager)
        mGoogleMap?.uiSettings?.isZoomControlsEnabled = false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.renderer = clusterRender
        /**
         * Marker click for playback
         */
        if (isMarkerClick) {
            mGoogleMap?.setOnMarkerClickListener { marker ->
                val playStopItem = marker.tag as PlayStopItem?
                if (playStopItem != null)
                    onMarkerClickIntegration?.invoke(marker, playStopItem)
                marker.zIndex = (++iZIndex).toFloat()
                true
            }

        } else {
            // Normal mode: marker clicks go to the cluster manager, which routes them to
            // onClusterItemClick or onClusterClick.
            mGoogleMap?.setOnMarkerClickListener(clusterManager)
        }
        mGoogleMap?.setOnMapClickListener {
            onBaseMapClick?.invoke(it)
        }
        /**
         * Marker drag listener for getting Marker Position in Activity/Fragment
         */

        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker?) {
                onBaseDragMarker?.invoke(marker?.position!!)
            }

            override fun onMarkerDragEnd(marker: Marker?) {
                onBaseDragMarker?.invoke(marker?.position!!)
            }

            override fun onMarkerDragStart(marker: Marker?) {
                onBaseDragMarker?.invoke(marker?.position!!)
            }

        })
        // Only tagged circles react. The tag text becomes the label of a marker placed at a point
        // that Utility.computeOffset derives from the circle's centre, its radius and 90.0.
        googleMap.setOnCircleClickListener {
            if (it?.tag != null) {
                markerGeofence?.remove()
                val pointsGeo =
                    Utility.computeOffset(it.center, it.radius, 90.0)
                markerGeofence =
                    Utility.addGeoFenceMarkerInMap(
                        pointsGeo,
                        this,
                        mGoogleMap!!,
                        "" + it.tag!!,
                        3
                    )
            }
        }
        // Any tapped polygon replaces the label marker. The bounds of all vertices and the vertex
        // list go to Utility.checkNearestPoint to pick where the label sits. The polygon's tag
        // must be non-null because of the !!.
        googleMap.setOnPolygonClickListener {
            markerGeofence?.remove()

            val builder: LatLngBounds.Builder = LatLngBounds.Builder()
            // This cast assumes the points list returned by the Google polygon is an ArrayList.
            val pointsGeo: ArrayList<LatLng> = it.points as ArrayList<LatLng>
            // Latitude and longitude added to get the nearest location
            for (i in pointsGeo.indices) {
                builder.include(pointsGeo[i])
            }
            val latLngBounds: LatLngBounds = builder.build()
            markerGeofence =
                Utility.addGeoFenceMarkerInMap(
                    Utility.checkNearestPoint(latLngBounds, pointsGeo),
                    this,
                    mGoogleMap!!,
                    "" + it.tag!!,
                    4
                )

        }
        // The label goes on the polyline's second point, so a tapped polyline needs at least two
        // points and a non-null tag.
        googleMap.setOnPolylineClickListener {
            markerGeofence?.remove()
            val pointsGeo =
                it.points[1]
            markerGeofence =
                Utility.addGeoFenceMarkerInMap(
                    pointsGeo,
                    this,
                    mGoogleMap!!,
                    "" + it.tag!!,
                    3
                )
        }
        (mapFragment as BaseGoogleMapFragment).onIdleClickIntegration = {
            onBaseIdleClickIntegration?.invoke()
        }
        // Called last so that subclasses draw onto a map whose listeners and cluster renderer are
        // already in place.
        onBaseMapReady()
    }

    /**
     * Container view id that initializeMap puts the map fragment into.
     */
    protected abstract fun getMapLayoutResId(): Int
    /**
     * Hook called from both ready callbacks once the active engine is set up.
     */
    abstract fun onBaseMapReady()

    /**
     * Counterpart of onGoogleMapReady for osmdroid: it limits zoom to the range 3 to 18, enables
     * pinch gestures, hides the built-in zoom buttons and registers this activity for taps. After
     * that it calls onBaseMapReady.
     */
    override fun onOsmMapReady(mapView: MapView) {
        mOsmMap = mapView
        mapProviderView = mOsmMap
        mOsmMap.minZoomLevel = 3.0
        mOsmMap.maxZoomLevel = 18.0
        mOsmMap.setMultiTouchControls(true)
        mOsmMap.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmClusterRender = OsmClusterRender(this)
        val eventsReceiver: MapEventsReceiver = this
        // The events overlay delivers taps to singleTapConfirmedHelper and longPressHelper.
        // clearMap keeps overlays of this type, so taps keep working after a clear.
        mOsmMap.overlayManager.add(MapEventsOverlay(eventsReceiver))
        onBaseMapReady()
    }

    /**
     * Fits the camera around every item in the tapped cluster with 100 px padding and an animated
     * move. Returning true stops the cluster manager's default handling.
     */
    override fun onClusterClick(cluster: Cluster<MarkerItem>?): Boolean {
        val list = ArrayList<LatLng>()
        for (item in cluster?.items!!) {
            list.add(item.position)
        }
        boundCamera(100, list, true)
        return true
    }

    /**
     * Passes the tapped MarkerItem to the screen and returns true to consume the click.
     */
    override fun onClusterItemClick(markerItem: MarkerItem): Boolean {
        onBaseMarkerClick?.invoke(markerItem)
        return true
    }

    /**
     * Map click integration with Google/Osm Map through helper
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        // Turns the osmdroid GeoPoint into a LatLng so onBaseMapClick gets the same type from both
        // engines. Returning true marks the tap as handled.
        onBaseMapClick?.invoke(LatLng(p!!.latitude, p.longitude))
        return true
    }

    /**
     * Adds a marker from a drawable resource and returns the engine marker as Any. The Google
     * marker is flat with z-index 2. The OSM marker is flat and has no info window.
     */
    override fun addMarker(
        latLng: LatLng,
        imageId: Int,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE ->
                mGoogleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromResource(imageId))
                        .anchor(xAnchor, yAnchor)
                )!!
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon =
                    BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId))
                marker.isFlat = true
                // The OSM marker is rotated by 360 - angle so that the heading matches the Google
                // marker, which rotates clockwise; for example, an angle of 90 becomes 270 for
                // osmdroid.
                marker.rotation = 360 - angle
                marker.infoWindow = null
                marker.setAnchor(xAnchor, yAnchor)
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * Same as the resource-based addMarker, but the title is kept. On OSM the info window stays
     * enabled and is anchored at the centre of the icon, so the title can be shown.
     */
    override fun addMarker(
        title: String,
        latLng: LatLng,
        imageId: Int,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .title(title)
                    .rotation(angle)
                    .zIndex(2f)
                    .icon(BitmapDescriptorFactory.fromResource(imageId))
                    .anchor(xAnchor, yAnchor)
            )!!

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon =
                    BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId))
                marker.isFlat = true
                marker.title = title
                marker.setInfoWindowAnchor(0.5f, 0.5f)
                marker.rotation = 360 - angle
                marker.setAnchor(xAnchor, yAnchor)
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * Bitmap variant. On Google the marker is not flat and has no z-index. Only the OSM marker
     * gets a drag listener here. Drag reports from Google markers come from the map-wide listener
     * set in onGoogleMapReady.
     */
    override fun addMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .flat(false)
                    .rotation(angle)
                    .icon(BitmapDescriptorFactory.fromBitmap(image))
                    .anchor(xAnchor, yAnchor)
            )!!
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon =
                    BitmapDrawable(resources, image)
                marker.isFlat = true
                marker.rotation = 360 - angle
                marker.infoWindow = null
                marker.setAnchor(xAnchor, yAnchor)
                // Converts the osmdroid position to LatLng for each drag phase, so
                // onBaseDragMarker gets the same type as on Google.
                marker.setOnMarkerDragListener(object :
                    org.osmdroid.views.overlay.Marker.OnMarkerDragListener {
                    override fun onMarkerDrag(marker: org.osmdroid.views.overlay.Marker?) {
                        onBaseDragMarker?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )
                    }

                    override fun onMarkerDragEnd(marker: org.osmdroid.views.overlay.Marker?) {
                        onBaseDragMarker?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )

                    }

                    override fun onMarkerDragStart(marker: org.osmdroid.views.overlay.Marker?) {
                        onBaseDragMarker?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )
                    }

                })
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * Builds a marker without putting it on the OSM overlays. The caller decides where it goes.
     * The Google branch, by contrast, adds it straight to the map.
     */
    private fun addClusterMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .rotation(angle)
                    .icon(BitmapDescriptorFactory.fromBitmap(image))
                    .anchor(xAnchor, yAnchor)
            )!!
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon = BitmapDrawable(resources, image)
                marker.isFlat = true
                marker.rotation = 360 - angle
                marker.infoWindow = null
                marker.setAnchor(xAnchor, yAnchor)
                marker
            }
        }
    }

    /**
     * Same as the other addClusterMarker, but the vehicle id is stored as the OSM marker title.
     * addClusterItem uses this overload.
     */
    private fun addClusterMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
        vehicleId: Int
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .flat(true)
                    .rotation(angle)
                    .icon(BitmapDescriptorFactory.fromBitmap(image))
                    .anchor(xAnchor, yAnchor)
            )!!
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon = BitmapDrawable(resources, image)
                marker.isFlat = true
                marker.title = vehicleId.toString()
                marker.rotation = 360 - angle
                marker.infoWindow = null
                marker.setAnchor(xAnchor, yAnchor)
                marker
            }
        }
    }

    /**
     * Moves an existing marker, swapping its icon and rotation in one step. The marker must be the
     * type the current provider created, or the cast throws ClassCastException.
     */
    override fun changeMarkerPosition(marker: Any, position: LatLng, imageId: Int, angle: Float) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).let {
                    it.setIcon(BitmapDescriptorFactory.fromResource(imageId))
                    it.position = position
                    it.rotation = angle
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).let {
                    @Suppress("DEPRECATION") it.icon =
                        BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId))
                    it.position = GeoPoint(position.latitude, position.longitude)
                    // Same 360 - angle conversion as in addMarker, so a moved marker keeps the
                    // heading it would have if it were newly added.
                    it.rotation = 360 - angle
                }
            }
        }
    }

    /**
     * Bitmap version of changeMarkerPosition, used where the icon is drawn at runtime instead of
     * loaded from resources.
     */
    override fun changeMarkerPosition(
        marker: Any,
        position: LatLng,
        bitmap: Bitmap,
        angle: Float
    ) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).let {
                    it.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    it.position = position
                    it.rotation = angle
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).let {
                    @Suppress("DEPRECATION") it.icon =
                        BitmapDrawable(resources, bitmap)
                    it.position = GeoPoint(position.latitude, position.longitude)
                    it.rotation = 360 - angle
                }
            }
        }
    }

    /**
     * Hides or shows a marker without removing it, so it keeps its position and icon for later.
     */
    override fun isVisibleMarker(marker: Any, isVisible: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (marker as Marker).isVisible = isVisible
            MapProvider.MAP_PROVIDER_OSM -> (marker as org.osmdroid.views.overlay.Marker).setVisible(isVisible)
        }
    }

    /**
     * Make marker draggable
     */
    fun setDraggableMarker(marker: Any, isDraggable: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (marker as Marker).isDraggable = isDraggable
            MapProvider.MAP_PROVIDER_OSM -> (marker as org.osmdroid.views.overlay.Marker).isDraggable =
                isDraggable
        }
    }

    /**
     * A null marker is ignored. On OSM the marker is only taken off the overlay list, and nothing
     * else is detached.
     */
    override fun removeMarker(marker: Any?) {
        if (marker == null) return
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (marker as Marker).remove()
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.overlays.remove(marker)
        }
    }

    /**
     * On OSM, clearing keeps the events overlay and the tile overlay so that taps and map tiles
     * survive. Every other overlay, including cluster and geofence overlays, is dropped.
     */
    override fun clearMap() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.clear()
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.overlays.removeAll { it !is MapEventsOverlay && it !is TilesOverlay }
        }
    }

    /**
     * Clears the map only when Google is the provider; with OSM it does nothing.
     */
    fun clearGoogleMap() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.clear()
            else -> {}
        }
    }

    /**
     * Google gets real padding. OSM only stores the bottom value as tooltipHeight for
     * adjustCentreByPadding.
     */
    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.setPadding(left, top, right, bottom)
            }
            MapProvider.MAP_PROVIDER_OSM -> tooltipHeight = bottom
        }
    }

    /**
     * Centres the OSM map on the given point, then returns the coordinate found half the tooltip
     * height above or below the screen centre. For example, with a view height of 1000 px and a
     * tooltipHeight of 200, isTop reads the pixel row 400 and otherwise row 600.
     */
    private fun adjustCentreByPadding(
        latitude: Double,
        longitude: Double,
        isTop: Boolean,
        tooltipHeight: Int
    ): GeoPoint {
        val mapCenterHeight = if (isTop) {
            val offset = mOsmMap.height / 2
            offset - (tooltipHeight / 2)
        } else {
            val offset = mOsmMap.height / 2
            offset + (tooltipHeight / 2)
        }
        // The centre must be set before the pixel is projected back, because fromPixels uses the
        // map's current projection.
        mOsmMap.controller.setCenter(GeoPoint(latitude, longitude))
        return fromIGeoPointToRoverGeoPoint(
            mOsmMap.projection.fromPixels(
                mOsmMap.width / 2,
                mapCenterHeight
            )
        )
    }

    private fun fromIGeoPointToRoverGeoPoint(iGeoPoint: IGeoPoint): GeoPoint {
        return GeoPoint(iGeoPoint.latitude, iGeoPoint.longitude)
    }

    /**
     * Bound Camera for showing all marker on one screen
     */
    override fun boundCamera(
        padding: Int,
        data: ArrayList<LatLng>,
        animateCamera: Boolean
    ) {
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        // Both containers are filled in the same loop so that either engine's branch can use them:
        // LatLngBounds for Google, BoundingBox for OSM.
        val list = ArrayList<LabelledGeoPoint>()

        for (i in data.indices) {
            builder.include(data[i])
            list.add(LabelledGeoPoint(data[i].latitude, data[i].longitude))
        }
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (animateCamera) {
                    mGoogleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), padding),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                onAnimateCameraCallback?.invoke()
                            }

                            // Cancellation also fires the callback, so the caller moves on even if
                            // a gesture interrupts the animation.
                            override fun onCancel() {
                                onAnimateCameraCallback?.invoke()
                            }

                        })

                } else
                    mGoogleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
                    )

            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val boundingBox = BoundingBox.fromGeoPoints(list)
                // padding is passed as the border in pixels. animateCamera decides between an
                // animated and an instant zoom.
                mOsmMap.zoomToBoundingBox(boundingBox, animateCamera, padding)
            }
        }
    }

    /**
     * Draws a multi-point line. On OSM it goes in at overlay index 2, above index 0 (tiles) and
     * index 1 (segments from the two-point addPolyLine). The overlay list must already hold at
     * least two entries, or add(index) throws.
     */
    override fun addPolyLine(color: Int, lineWidth: Int, data: ArrayList<LatLng>): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.addPolyline(
                PolylineOptions()
                    .addAll(data)
                    .width(lineWidth.toFloat())
                    .color(color)
            )!!

            MapProvider.MAP_PROVIDER_OSM -> {
                val points = ArrayList<GeoPoint>()
                data.forEach {
                    points.add(GeoPoint(it.latitude, it.longitude))
                }
                val polyLine = org.osmdroid.views.overlay.Polyline()
                polyLine.outlinePaint.color = color
                polyLine.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyLine.setPoints(points)
                mOsmMap.overlayManager?.add(2, polyLine)
                polyLine
            }
        }
    }

    /**
     * Centres on the point at the fixed zoom 15.6. Google jumps there at once. OSM calls animateTo
     * with 0 as the speed argument.
     */
    override fun moveCameraWithZoom(lat: Double, lon: Double) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lon),
                    15.6f
                )
            )

            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.controller?.animateTo(
                GeoPoint(
                    lat,
                    lon
                ), 15.6, 0
            )
        }
    }

    /**
     * LatLng overload of moveCameraWithZoom, with the same zoom of 15.6 and the same per-engine
     * behaviour.
     */
    override fun moveCameraWithZoom(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    15.6f
                )
            )

            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.controller?.animateTo(
                GeoPoint(
                    latLng.latitude,
                    latLng.longitude
                ), 15.6, 0
            )
        }
    }

    /**
     * Clears isAnimate for the length of the move. Only the Google callback waits for the
     * animation to end; OSM sets the flag back straight after starting it.
     */
    override fun animateCameraWithZoom(latLng: LatLng, zoom: Double) {
        isAnimate = false
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        isAnimate = true
                    }

                    override fun onCancel() {
                        isAnimate = true
                    }
                })
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(
                        latLng.latitude,
                        latLng.longitude
                    ), zoom, 0
                )
                isAnimate = true
            }
        }
    }

    /**
     * The bearing is used only when the app's package name matches the literal below; otherwise
     * the camera faces north (0). On OSM the current zoom is kept and the zoom argument is
     * ignored.
     */
    fun animateCameraWithCameraPosition(position: LatLng, bearing: Float, zoom: Float = 15.6f) {
        isAnimate = false
        val mBearing = if (this.packageName == "com.vts.utrack") {
            bearing
        } else {
            0f
        }
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val cameraPosition =
                    CameraPosition.Builder().target(position).zoom(zoom).bearing(mBearing).build()
                mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            isAnimate = true
                        }

                        override fun onCancel() {
                            isAnimate = true
                        }
                    })
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(
                        position.latitude,
                        position.longitude
                    ), mOsmMap.zoomLevelDouble, 0, mBearing, false
                )
                isAnimate = true
            }
        }
    }

    /**
     * Draws one geofence. shape 1 is a circle around the first point, 2 is a polygon drawn only
     * when there are more than three points, and 3 is a polygon with any number of points. radius
     * is multiplied by 1000 and used as metres, so 0.5 gives a 500 m circle. Bad colour strings
     * and missing points throw, and the catch below swallows the exception, so that shape is
     * skipped.
     */
    fun drawGeoFence(
        alData: ArrayList<LatLng>?,
        radius: Double,
        shape: Int,
        fillColor: String,
        strokeColor: String
    ) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (shape) {
                        1 -> {
                            // alData must hold at least one point. Only index 0 is used as the
                            // circle's centre.
                            val circleOptions: CircleOptions = CircleOptions().center(
                                LatLng(
                                    alData!![0].latitude,
                                    alData[0].longitude
                                )
                            )
                                .radius(1000 * radius)
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(
                                    Color.parseColor(strokeColor)
                                )
                                .strokeWidth(5f)
                            val circle: Circle? = mGoogleMap?.addCircle(circleOptions)
                            alGeoCircle.add(circle!!)
                        }
                        2 -> {
                            if (alData != null) {
                                // With exactly three or fewer points nothing is drawn for shape 2,
                                // for example a three-vertex input yields no polygon.
                                if (alData.size > 3) {
                                    val polygonOptions: PolygonOptions = PolygonOptions()
                                    polygonOptions.fillColor(
                                        Color.parseColor(
                                            fillColor
                                        )
                                    ).strokeColor(Color.parseColor(strokeColor))
                                        .strokeWidth(5f)
                                    polygonOptions.addAll(alData)
                                    val polygon: com.google.android.gms.maps.model.Polygon? =
                                        mGoogleMap?.addPolygon(polygonOptions)
                                    alGeoSquare.add(polygon!!)
                                }
                            }
                        }
                        3 -> {
                            val polygonOptions: PolygonOptions = PolygonOptions()
                            polygonOptions.fillColor(
                                Color.parseColor(
                                    fillColor
                                )
                            ).strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            polygonOptions.addAll(alData!!)
                            val polygon: com.google.android.gms.maps.model.Polygon? =
                                mGoogleMap?.addPolygon(polygonOptions)
                            alGeoPolyGon.add(polygon!!)
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (shape) {
                        1 -> {
                            // osmdroid has no circle overlay, so the circle is approximated by a
                            // polygon whose points Polygon.pointsAsCircle computes from the centre
                            // and the radius in metres.
                            val polygon = org.osmdroid.views.overlay.Polygon()
                            val geoPoint = GeoPoint(
                                alData!![0].latitude,
                                alData[0].longitude
                            )
                            polygon.points = Polygon.pointsAsCircle(geoPoint, 1000 * radius)
                            polygon.outlinePaint.strokeWidth = 5f
                            polygon.outlinePaint.color =
                                Color.parseColor(strokeColor)
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            // Geofences go in at index 2 so they draw above the tile overlay at
                            // index 0.
                            mOsmMap.overlayManager?.add(2, polygon)
                            alGeoCircleOsm.add(polygon)
                        }
                        2 -> {
                            if (alData != null) {
                                if (alData.size > 3) {
                                    val geoPoints = ArrayList<GeoPoint>()
                                    alData.forEach {
                                        geoPoints.add(GeoPoint(it.latitude, it.longitude))
                                    }
                                    val polygon = org.osmdroid.views.overlay.Polygon()
                                    polygon.points = geoPoints
                                    polygon.outlinePaint.color =
                                        Color.parseColor(strokeColor)
                                    // OSM polygons use a 3 px outline, while OSM circles and all
                                    // Google shapes use 5 px.
                                    polygon.outlinePaint.strokeWidth = 3f
                                    polygon.fillPaint.color = Color.parseColor(fillColor)
                                    mOsmMap.overlayManager?.add(2, polygon)
                                    alGeoSquareOsm.add(polygon)
                                }
                            }
                        }
                        3 -> {
                            val geoPoints = ArrayList<GeoPoint>()
                            alData!!.forEach {
                                geoPoints.add(GeoPoint(it.latitude, it.longitude))
                            }
                            val polygon = org.osmdroid.views.overlay.Polygon()
                            polygon.points = geoPoints
                            polygon.outlinePaint.color =
                                Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3f
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            mOsmMap.overlayManager?.add(2, polygon)
                            alGeoPolyGonOsm.add(polygon)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hide Show Geo-Fence
     */
    fun showHideGeoFence(isGeofence: Boolean) {
        // Toggles every stored geofence for the current provider at once. Shapes are only hidden,
        // not removed, so they can be shown again without redrawing.
        try {
            when (VTSApplication.instance.mapProvider) {

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    for (i in alGeoCircle.indices) {
                        alGeoCircle[i].isVisible = isGeofence
                    }
                    for (i in alGeoSquare.indices) {
                        alGeoSquare[i].isVisible = isGeofence
                    }
                    for (i in alGeoPolyGon.indices) {
                        alGeoPolyGon[i].isVisible = isGeofence
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    for (i in alGeoCircleOsm.indices) {
                        alGeoCircleOsm[i].isVisible = isGeofence
                    }
                    for (i in alGeoSquareOsm.indices) {
                        alGeoSquareOsm[i].isVisible = isGeofence
                    }
                    for (i in alGeoPolyGonOsm.indices) {
                        alGeoPolyGonOsm[i].isVisible = isGeofence
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a two-point segment, such as one step of a playback track. On OSM it is inserted at
     * overlay index 1, just above the tiles at index 0 and below geofences and full lines added at
     * index 2.
     */
    override fun addPolyLine(
        prevLatLag: LatLng,
        nextLatLag: LatLng,
        color: Int,
        lineWidth: Int
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE ->
                mGoogleMap?.addPolyline(
                    PolylineOptions()
                        .add(prevLatLag, nextLatLag)
                        .width(lineWidth.toFloat())
                        .color(color)
                )!!
            MapProvider.MAP_PROVIDER_OSM -> {
                val polyLine = org.osmdroid.views.overlay.Polyline()
                polyLine.outlinePaint.color = color
                polyLine.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyLine.addPoint(
                    GeoPoint(
                        prevLatLag.latitude,
                        prevLatLag.longitude
                    )
                )
                polyLine.addPoint(
                    GeoPoint(
                        nextLatLag.latitude,
                        nextLatLag.longitude
                    )
                )
                mOsmMap.overlayManager?.add(1, polyLine)
                polyLine
            }
        }
    }

    /**
     * The object must be a line of the current provider's type. A null argument throws in both
     * branches because of the casts.
     */
    override fun removePolyline(polyline: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as Polyline).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.overlayManager.remove(polyline as org.osmdroid.views.overlay.Polyline)
            }
        }
    }

    /**
     * Removes many OSM lines in one call; with Google it does nothing.
     */
    fun removeAllOsmPolyline(polyLines: ArrayList<Any>) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.overlayManager.removeAll(polyLines)
            else -> {}
        }
    }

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

    /**
     * Recentres without changing zoom. Google moves instantly; OSM passes the current zoom and 0
     * to animateTo.
     */
    override fun moveCameraWithObject(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.apply {
                    val zoom = mGoogleMap?.cameraPosition?.zoom!!
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            zoom
                        )
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.controller?.animateTo(
                GeoPoint(
                    latLng.latitude,
                    latLng.longitude
                ), mOsmMap.zoomLevelDouble, 0
            )
        }
    }

    /**
     * Follows a moving object while keeping zoom. isAnimate stays false until the Google animation
     * ends or is cancelled; on OSM the pan is given 1000 as its speed argument and the flag is
     * reset at once.
     */
    override fun animateCameraWithObject(latLng: LatLng) {
        isAnimate = false
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.apply {
                    val cameraPosition = cameraPosition
                    // Animate the map camera to the current marker location, preserving the zoom level
                    mGoogleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            cameraPosition!!.zoom
                        ),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                isAnimate = true
                            }

                            override fun onCancel() {
                                isAnimate = true
                            }
                        }
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(
                        latLng.latitude,
                        latLng.longitude
                    ),
                    mOsmMap.zoomLevelDouble,
                    1000
                )
                isAnimate = true
            }
        }
    }

    /**
     * Unlike setMapPadding, this pads the OSM view itself through View.setPadding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.setPadding(left, top, right, bottom)
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Adds a playback stop marker. On Google the PlayStopItem is stored as the marker tag, so the
     * playback click listener in onGoogleMapReady can find it, provided isMarkerClick was true. On
     * OSM the item is captured in a marker-specific click listener instead.
     */
    fun addMarkerPlayback(
        playStopItem: PlayStopItem,
        latLng: LatLng,
        bitmap: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(false)
                        .rotation(angle)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(xAnchor, yAnchor)
                )?.apply {
                    tag = playStopItem
                }!!

            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                @Suppress("DEPRECATION") marker.icon =
                    BitmapDrawable(resources, bitmap)
                marker.isFlat = false
                marker.rotation = 360 - angle
                marker.infoWindow = null
                marker.setAnchor(xAnchor, yAnchor)

                // The lambda's marker parameter is the tapped osmdroid marker. It is passed on
                // with the item captured when the marker was created, and true consumes the tap.
                marker.setOnMarkerClickListener { marker, mapView ->
                    onMarkerClickIntegration?.invoke(marker, playStopItem)
                    true
                }
                mOsmMap.overlays.add(marker)
                marker
            }
        }

    }

    /**
     * Zooms all the way out: to the Google map's reported minimum, or to the OSM minimum of 3.0
     * set in onOsmMapReady.
     */
    fun setMinimumZoom() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> mGoogleMap?.apply {
                val zoom = minZoomLevel
                moveCamera(
                    CameraUpdateFactory.zoomTo(
                        zoom
                    )
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.controller.setZoom(mOsmMap.minZoomLevel)
        }
    }

    /**
     * Saves the OSM zoom and jumps to the maximum of 18. setCheckMapType calls it before swapping
     * tiles, and setCurrentZoom restores the saved level afterwards.
     */
    fun setMaxZoom() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            currentZoom = mOsmMap.zoomLevelDouble
            mOsmMap.controller.setZoom(mOsmMap.maxZoomLevel)
        }
    }

    /**
     * Restores the zoom saved by setMaxZoom, but only while the map is above 16. After setMaxZoom
     * the map sits at 18, so a saved 12 is restored; if the zoom has since dropped to 16 or lower,
     * the map is left where it is.
     */
    fun setCurrentZoom() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            if (mOsmMap.zoomLevelDouble > 16) {
                mOsmMap.controller.setZoom(currentZoom)
            }
        }
    }

    /**
     * With Google, clustering is switched on or off in the renderer. With OSM, a radius of 100 is
     * passed when b is true and 0 when it is false.
     */
    fun showCluster(b: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> clusterRender?.setCluster(b)
            MapProvider.MAP_PROVIDER_OSM -> osmClusterRender!!.setRadius(if (b) 100 else 0)
        }
    }

    /**
     * Applies the stored map type. For OSM this means rebuilding the tile overlay: it clears the
     * tile cache, picks a tile source from the stored JSON and puts a new TilesOverlay at index 0.
     * The swap happens between setMaxZoom and setCurrentZoom.
     */
    fun setCheckMapType() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> Utility(this).setCheckMapType(mGoogleMap)
            MapProvider.MAP_PROVIDER_OSM -> {
                setMaxZoom()
                mOsmMap.tileProvider.clearTileCache()
                val mapTileProviderBasic = MapTileProviderBasic(this)
                val bean = Gson().fromJson(helper.getMapProviderData(), MapTypeBean::class.java)
                // mapId 4 selects the HERE source. 3, any other id, a null bean or unparsable data
                // all fall back to the same default source.
                val osmTileSource = when (bean?.mapId) {
                    3 -> MapTileSourceUtil.getWelratecTileSource()
                    4 -> MapTileSourceUtil.getHereMapTileSource(this)
                    else -> MapTileSourceUtil.getWelratecTileSource()
                }
                mapTileProviderBasic.tileSource = osmTileSource

                val mTilesOverlay =
                    TilesOverlay(
                        mapTileProviderBasic, this
                    )

                // Index 0 is reserved for the tile overlay so that tiles draw beneath everything
                // else. Whatever sits at index 0 is dropped (a tile overlay is also detached) before
                // the new tiles are inserted, so nothing else may be placed at that index.
                if (mOsmMap.overlays.size > 0) {
                    (mOsmMap.overlays.removeAt(0) as? TilesOverlay)?.onDetach(mOsmMap)
                }
                mOsmMap.overlays.add(0, mTilesOverlay)
                setCurrentZoom()
            }
        }
    }

    /**
     * Google only: returns the visible region and throws through !! if the map is not ready. It
     * pairs with addClusterItem's bound argument.
     */
    fun getScreenBound(): LatLngBounds {
        return mGoogleMap?.projection?.visibleRegion?.latLngBounds!!
    }

    /**
     * Google adds an item only if its position falls inside bound, so bound must be non-null
     * there. OSM ignores bound and turns every item into a labelled marker for the OSM cluster
     * renderer.
     */
    fun addClusterItem(bound: LatLngBounds?, o: Any) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val markerItem = o as MarkerItem
                if (bound!!.contains(markerItem.position)) {
                    clusterManager?.addItem(markerItem)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val markerOsm = o as MarkerItem
                val angle = markerOsm.angle
                // When the vehicle type needs an angle reset, the heading drawn into the icon
                // becomes 0; otherwise the item's angle is used.
                val direction = if (Utility.isNeedAngleReset(markerOsm.vehicleType)) 0f else angle.toFloat()
                // The heading is already drawn into the bitmap, so the marker rotation is given as
                // 360, which becomes 360 - 360 = 0 inside addClusterMarker. The anchor 0.5, 1 puts
                // the bottom-centre of the icon on the position.
                val marker = addClusterMarker(
                    markerOsm.position,
                    ImageHelper(this).getMarkerIconWithLabel(
                        markerOsm.vehicleType,
                        markerOsm.vehicleStatus,
                        markerOsm.vehicleNumber,
                        direction
                    ),
                    0.5f,
                    1f,
                    360f, markerOsm.vehicleId
                ) as org.osmdroid.views.overlay.Marker
                // The whole MarkerItem, not the osmdroid marker, goes to onBaseMarkerClick,
                // matching what onClusterItemClick passes on Google.
                marker.setOnMarkerClickListener { marker, mapView ->
                    onBaseMarkerClick?.invoke(o)
                    true
                }
                osmClusterRender?.add(marker)
            }
        }
    }

    /**
     * Google: clearItems followed by cluster() so that the cleared set is actually re-rendered.
     * OSM: removes the markers and the renderer overlay, then swaps in a new empty renderer for
     * the next addClusterItem calls.
     */
    fun clearClusterItem() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.overlays.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                mOsmMap.overlays.remove(osmClusterRender!!)
                osmClusterRender = OsmClusterRender(this)

            }
        }

    }

    /**
     * Checks whether a point is inside the visible area of the current engine. The Google branch
     * throws through !! before the map is ready.
     */
    fun isLocationInScreen(latLng: LatLng): Boolean {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mGoogleMap?.projection?.visibleRegion?.latLngBounds?.contains(latLng)!!
            }
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.boundingBox.contains(
                GeoPoint(
                    latLng.latitude,
                    latLng.longitude
                )
            )
        }
    }

    /**
     * Replaces all points of an existing line in place, so the line object stays the same. A null
     * line is ignored.
     */
    fun setPolyLinePoints(alData: ArrayList<LatLng>, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> (polyline as Polyline).points = alData
                MapProvider.MAP_PROVIDER_OSM -> {
                    val points = ArrayList<GeoPoint>()
                    alData.forEach {
                        points.add(
                            GeoPoint(
                                it.latitude,
                                it.longitude
                            )
                        )
                    }
                    (polyline as org.osmdroid.views.overlay.Polyline).setPoints(points)
                }
            }
        }
    }
}
