package welratec.flion.widget.basemap.google

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.widget.basemap.inter.MarkerItem

/**
 * Google twin of OsmClusterRender. Vehicles get their type and status icon, with the number as a
 * label when marker labels are on; points of interest get their POI icon. setCluster(false) draws
 * every item on its own.
 */
class GoogleClusterRender(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MarkerItem>
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

    private val imageHelper = ImageHelper(context)
    private val helper = SessionHelper(context)
    private var isCluster = true

    fun setCluster(enabled: Boolean) {
        isCluster = enabled
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean =
        isCluster && super.shouldRenderAsCluster(cluster)

    override fun onBeforeClusterItemRendered(item: MarkerItem, markerOptions: MarkerOptions) {
        markerOptions.anchor(0.5f, 0.5f)
        if (item.markerType == "typePOI") {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(imageHelper.getMapPoiImage(item.poiImageId)))
            return
        }
        val angle = if (Utility.isNeedAngleReset(item.vehicleType)) 0f else item.angle.toFloat()
        if (helper.isMarkerLabel) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    imageHelper.getMarkerIconWithLabel(item.vehicleType, item.vehicleStatus, item.vehicleNumber, angle)
                )
            )
        } else {
            markerOptions.icon(
                BitmapDescriptorFactory.fromResource(imageHelper.getMapVehicleImage(item.vehicleType, item.vehicleStatus))
            ).rotation(angle)
        }
    }
}
