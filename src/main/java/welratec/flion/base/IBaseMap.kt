/*
 * Declares the map operations a screen can call without knowing which map library draws them:
 * setup, markers from a drawable id or a bitmap, polylines, padding and camera moves.
 */
package welratec.flion.base

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng

/**
 * The map operations that the Google and the osmdroid map screens both implement. Markers and
 * polylines are handed out as Any and are given back to the same map.
 */
interface IBaseMap {
    fun initializeMap(isMarkerClick: Boolean = false)

    fun addMarker(latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float): Any

    fun addMarker(title: String, latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float): Any

    fun addMarker(latLng: LatLng, image: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float = 0f): Any

    fun changeMarkerPosition(marker: Any, position: LatLng, imageId: Int, angle: Float)

    fun changeMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap, angle: Float)

    fun isVisibleMarker(marker: Any, isVisible: Boolean)

    /**
     * Takes null, so a caller may pass a marker handle it never created.
     */
    fun removeMarker(marker: Any?)

    fun clearMap()

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * padding defaults to 150 but comes before data and animateCamera, so a call that leaves
     * padding out must name those two arguments.
     */
    fun boundCamera(padding: Int = 150, data: ArrayList<LatLng>, animateCamera: Boolean)

    /**
     * The default color is Color.BLUE, and since lineWidth and data follow it, leaving color out
     * also needs named arguments.
     */
    fun addPolyLine(color: Int = Color.BLUE, lineWidth: Int, data: ArrayList<LatLng>): Any

    fun addPolyLine(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, lineWidth: Int): Any

    fun removePolyline(polyline: Any?)

    fun isVisiblePolyline(polyline: Any?, isVisible: Boolean)

    fun moveCameraWithZoom(lat: Double, lon: Double)

    fun moveCameraWithZoom(latLng: LatLng)

    fun animateCameraWithZoom(latLng: LatLng, zoom: Double = 15.6)

    fun moveCameraWithObject(latLng: LatLng)

    fun animateCameraWithObject(latLng: LatLng)
}
