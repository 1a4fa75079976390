/*
 * Wraps an osmdroid MapView, keeps it in step with the fragment lifecycle, and sets it up once
 * with a tile overlay chosen from the saved map provider. onPause and onResume are forwarded to
 * the MapView, and onDestroyView detaches it. In onActivityCreated a zoom listener keeps the scale
 * view current. The tile setup and the onOsmMapReady call run only if getMapAsync has already
 * stored a callback, so getMapAsync must be called before onActivityCreated.
 */
package welratec.flion.widget.basemap.osmmap

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.gson.Gson
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.TilesOverlay
import welratec.flion.databinding.LayOsmMapViewBinding
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.SessionHelper
import welratec.flion.models.MapTypeBean
import welratec.flion.widget.BaseFragment

class BaseOsmFragment : BaseFragment<LayOsmMapViewBinding>(LayOsmMapViewBinding::inflate) {
    companion object {
        const val TAG = "osmBaseFrag"
    }

    private var callback: OnOsmMapReadyCallback? = null

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
    }

    override fun onPause() {

        // The MapView is paused before super.onPause and resumed after super.onResume, so it is
        // active only while the fragment is.
        if (binding.mapView != null) {
            binding.mapView?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.mapView != null) {
            binding.mapView?.onResume()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
        binding.mapView.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                return false
            }

            override fun onZoom(event: ZoomEvent?): Boolean {
                event?.let {
                    // The scale view gets the zoom level and the latitude of the map centre.
                    binding.mapScaleView.update(
                        event.zoomLevel.toFloat(),
                        event.source.mapCenter.latitude
                    )
                }
                return false
            }

        })
        if (binding.mapView != null) {
            if (callback != null) {
                // The zoom is set to the minimum the view has at this point, before the limits
                // change to 3.0 and 18.0 below, and any tiles already cached are dropped.
                binding.mapView.controller.setZoom(binding.mapView.minZoomLevel)
                binding.mapView.tileProvider.clearTileCache()
                binding.mapView.minZoomLevel = 3.0
                binding.mapView.maxZoomLevel = 18.0
                val tileProviderBasic = MapTileProviderBasic(context)
                val sessionHelper = SessionHelper(requireContext())
                val gson = Gson()
                // If the stored string is null, Gson returns null and the elvis below selects
                // welratecTileSource.
                val mapTypeBean = gson.fromJson(
                    sessionHelper.mapProviderData,
                    MapTypeBean::class.java
                )
                val tileSource:ITileSource = mapTypeBean?.let {
                    // mapId 4 uses getHereMapTileSource. Every other id, including 3, uses
                    // welratecTileSource.
                    when (it.mapId) {
                        4 -> {
                            MapTileSourceUtil.getHereMapTileSource(context)
                        }
                        3 -> {
                            MapTileSourceUtil.welratecTileSource
                        }
                        else -> {
                            MapTileSourceUtil.welratecTileSource
                        }
                    }
                } ?: MapTileSourceUtil.welratecTileSource
                tileProviderBasic.tileSource = tileSource
                // The chosen source is drawn as an extra TilesOverlay added to the MapView's
                // overlays. The MapView's own tile source is not changed.
                val mTilesOverlay = TilesOverlay(tileProviderBasic, context)
                binding.mapView.overlays.add(mTilesOverlay)
                binding.mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                if (callback != null)
                    // The callback receives the MapView only after the overlay, the zoom limits
                    // and the hidden zoom buttons are in place.
                    callback!!.onOsmMapReady(binding.mapView)
            }
        }
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDetach")
        if (binding.mapView != null) {
            // The MapView is detached together with the fragment's view, before super drops the
            // binding.
            binding.mapView?.onDetach()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    /**
     * This only stores the callback. The map is configured in onActivityCreated, so a callback set
     * after that point is never called.
     */
    fun getMapAsync(onMapReadyCallback: OnOsmMapReadyCallback) {
        //Register the callback here
        this.callback = onMapReadyCallback

    }

}
