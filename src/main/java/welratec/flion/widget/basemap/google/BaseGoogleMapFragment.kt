/*
 * Hosts a Google map inside this fragment's container and applies saved display settings once the
 * map is ready. populateUI adds a new SupportMapFragment as a child fragment and requests its map.
 * onMapReady then sets traffic, toolbar and map type from helper, hands the map to callback and
 * installs a camera-idle listener. getMapAsync only stores the callback, so it has an effect only
 * if it is called before onMapReady runs.
 */
package welratec.flion.widget.basemap.google

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import welratec.flion.R
import welratec.flion.databinding.LayBaseGoogleMapBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.widget.BaseFragment

class BaseGoogleMapFragment :
    BaseFragment<LayBaseGoogleMapBinding>(LayBaseGoogleMapBinding::inflate), OnMapReadyCallback {

    var callback: GoogleMapReadyCallBack? = null
    var onIdleClickIntegration: (() -> Unit)? = null
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        initMap()

    }

    private fun initMap() {
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.baseMapContainer, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {

        googleMap.isTrafficEnabled = helper?.isTrafficLayerEnable()!!
        googleMap.uiSettings.isMapToolbarEnabled = false
        try {
            // Positions 1 to 4 select normal, satellite, terrain and hybrid. Any other value
            // leaves the map type unchanged.
            when (helper!!.mapTypePosition) {
                1 -> googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                2 -> googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                3 -> googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
                4 -> googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (callback != null) {
            callback!!.onGoogleMapReady(googleMap)
        }
        // Each time a pan or zoom settles, the scale bar is redrawn for the new zoom and centre
        // latitude, and then onIdleClickIntegration runs if it is set.
        googleMap.setOnCameraIdleListener {
            binding.baseMapScaleView.update(
                googleMap.cameraPosition.zoom,
                googleMap.cameraPosition.target.latitude
            )
            onIdleClickIntegration?.invoke()
        }

    }

    fun getMapAsync(callback: GoogleMapReadyCallBack) {
        this.callback = callback
    }

}
