/*
 * Shows a string as a row of digit cells separated by thin vertical lines, rebuilding its children
 * on each setValue call.
 */
package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import welratec.flion.R

class OdometerPanel(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        // A fixed left-to-right direction keeps the digits in reading order in right-to-left
        // locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    fun setValue(value: String) {
        // Clears the previous digits, so repeated calls replace the cells instead of appending to
        // them.
        removeAllViews()
        val maxDigits = 8
        // Values shorter than seven characters are left-padded with zeros to seven, e.g. "1234"
        // becomes "0001234". Longer values are kept whole, so eight or more cells can appear.
        val value = if (value.length < maxDigits - 1) {
            val diff = maxDigits - 1 - value.length
            val s = StringBuilder()
            repeat(diff) { s.append("0") }
            s.toString() + value
        } else {
            value
        }
        for (i in value.indices) {
            val tv = AppCompatTextView(context)
            tv.text = value[i].toString()
            tv.setPadding(10, 0, 10, 0)
            tv.setTextColor(ContextCompat.getColor(context, R.color.black))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            addView(tv)
            // A divider goes only between cells, so n characters give n-1 lines, each 0.5dp wide
            // and 11dp high, one dp less than the 12dp text.
            if (i < value.length - 1) {
                val vertical = View(context)
                val widthDp = 0.5f
                val withPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context.resources.displayMetrics)
                val heightDp = 12f - 1
                val heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.resources.displayMetrics)
                vertical.layoutParams = ViewGroup.LayoutParams(withPx.roundToInt(), heightPx.roundToInt())
                vertical.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOdometerInnerLine))
                addView(vertical)
            }
        }
        gravity = Gravity.CENTER
        // This padding is in raw pixels, unlike the dp-sized text and dividers.
        setPadding(8, 6, 8, 6)
        background = ContextCompat.getDrawable(context, R.drawable.bg_widget_odometer)
        invalidate()
    }
}
