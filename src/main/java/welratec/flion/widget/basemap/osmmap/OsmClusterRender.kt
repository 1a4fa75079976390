/*
 * Groups osmdroid markers by radius and draws each group as a coloured circle that shows its item
 * count. buildClusterMarker places a marker with no info window at the cluster position, and its
 * icon comes from makeClusterBackground. makeClusterBackground puts a coloured oval inside a
 * semi-transparent white ring and renders the count through an IconGenerator with a padded
 * SquareTextView.
 */
package welratec.flion.widget.basemap.osmmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.Log
import android.view.ViewGroup
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import welratec.flion.R
import kotlin.math.min

class OsmClusterRender(private val context: Context) : RadiusMarkerClusterer(context) {
    private val mDensity: Float = context.resources.displayMetrics.density

    override fun buildClusterMarker(cluster: StaticCluster, mapView: MapView): Marker {
        val m = Marker(mapView)
        m.title = "Cluster"
        m.position = cluster.position
        m.infoWindow = null
        m.setAnchor(mAnchorU, mAnchorV)
        m.icon = BitmapDrawable(
            context.resources,
            makeClusterBackground(cluster.size)
        )
        m.setOnMarkerClickListener { _, view ->
            Log.e("SIZE", cluster.size.toString() + "")

            var items: ArrayList<GeoPoint> = ArrayList()
            for (i in 0 until cluster.size) {
                items.add(cluster.getItem(i).position)
            }
            // The map zooms with animation to the box around every item's position, using a
            // 100-pixel border. Returning true marks the tap as handled.
            view.zoomToBoundingBox(BoundingBox.fromGeoPoints(items), true, 100)
            true
        }
        return m
    }

    /**
     * The hue falls along a quadratic curve from 220 at size 0 to 0 at size 300 or more. For size
     * 150 it is 150*150/(300*300)*220 = 55. Saturation is 1 and value is 0.6.
     */
    private fun getColor(clusterSize: Int): Int {
        val hueRange = 220.0f
        val sizeRange = 300.0f
        val size = min(clusterSize.toFloat(), sizeRange)
        val hue = (sizeRange - size) * (sizeRange - size) / (sizeRange * sizeRange) * hueRange
        return Color.HSVToColor(floatArrayOf(hue, 1f, .6f))
    }

    private fun makeClusterBackground(size: Int): Bitmap {
        val iconGenerator = IconGenerator(context)
        var clusterIcon: ShapeDrawable = ShapeDrawable(OvalShape())
        clusterIcon.paint.color = getColor(size)
        val outline = ShapeDrawable(OvalShape())
        outline.paint.color = -0x7f000001 // semi-transparent white
        val background = LayerDrawable(arrayOf<Drawable>(outline, clusterIcon))
        // Layer 1, the coloured oval, is inset by 3 dp on each side, so a 3 dp white ring shows
        // around it. At density 2 this is 6 pixels.
        val strokeWidth = (mDensity * 3.0f).toInt()
        background.setLayerInset(
            1,
            strokeWidth,
            strokeWidth,
            strokeWidth,
            strokeWidth
        )
        // makeIcon writes the count into the view with id amu_text, in the given text style, over
        // the layered background.
        iconGenerator.setContentView(makeSquareTextView(context, size))
        iconGenerator.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance)
        iconGenerator.setBackground(background)
        return iconGenerator.makeIcon(size.toString() + "")
    }

    private fun makeSquareTextView(context: Context, size: Int): SquareTextView {
        val squareTextView = SquareTextView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        squareTextView.layoutParams = layoutParams
        squareTextView.id = R.id.amu_text
        // 12 dp of padding on each side keeps the count away from the ring. SquareTextView keeps
        // the view square, so the oval stays a circle.
        val twelveDpi = (mDensity * 12.0f).toInt()
        squareTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi)
        return squareTextView
    }
}
