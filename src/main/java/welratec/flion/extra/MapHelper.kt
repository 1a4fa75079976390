package welratec.flion.extra

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater

import com.google.maps.android.ui.IconGenerator

import java.util.Locale

import welratec.flion.R
import welratec.flion.databinding.LayStoppageMarkerBinding

class MapHelper(private val mContext: Context) {

    /**
     * Function to return icon marker in bitmap format
     *
     * @param label for marker
     * @param isFromMap variable to check if marker is needed for map, in which case it is resized
     *
     * @return bitmap
     */
    fun getStoppageMarker(label: String, isFromMap: Boolean): Bitmap {
        val iconGenerator = IconGenerator(mContext)
        val layoutInflater = LayoutInflater.from(mContext)

        val stopMarkerBinding = LayStoppageMarkerBinding.inflate(layoutInflater)

        // Only these three labels get a flag image; any other label is shown as text.
        when (label.lowercase(Locale.getDefault())) {
            "continue" -> stopMarkerBinding.imgStoppage.setImageResource(R.drawable.continue_flag)
            "start" -> stopMarkerBinding.imgStoppage.setImageResource(R.drawable.start_flag)
            "end" -> stopMarkerBinding.imgStoppage.setImageResource(R.drawable.end_flag)
            else -> stopMarkerBinding.tvLabel.text = label
        }

        iconGenerator.setContentView(stopMarkerBinding.root)
        // Clearing the background draws only the inflated layout, without the generator's default
        // frame.
        iconGenerator.setBackground(null)
        // The same size bound is passed for width and height, so resize keeps the width and lets
        // the height follow the aspect ratio.
        return if (isFromMap) {
            val bitmapNew = resize(
                iconGenerator.makeIcon(),
                Utility.getMarkerHeightWidth(mContext, 20),
                Utility.getMarkerHeightWidth(mContext, 20)
            )
            bitmapNew
        } else {
            val bitmap = iconGenerator.makeIcon()
            bitmap
        }
    }

    /**
     * Maintain aspect ratio to adjust image in bitmap format
     *
     * @param image bitmap of icon marker
     * @param maxWidth
     * @param maxHeight
     *
     * @return bitmap
     */
    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var maxHeightNew = maxHeight
        var maxWidthNew = maxWidth
        // A zero or negative bound returns the icon unscaled.
        if (maxHeightNew > 0 && maxWidthNew > 0) {
            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidthNew.toFloat() / maxHeightNew.toFloat()

            var finalWidth = maxWidthNew
            var finalHeight = maxHeightNew
            // With a wider bound the height is kept; otherwise the width is kept. A 60x30 icon
            // with a 40x40 bound becomes 40x20.
            if (ratioMax > 1) {
                finalWidth = (maxHeightNew.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidthNew.toFloat() / ratioBitmap).toInt()
            }
            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        }
        return image
    }
}
