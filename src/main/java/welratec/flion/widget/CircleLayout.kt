/*
 * Sizes itself from the parent's specs, after measuring each child with those same specs. onLayout
 * then places the children that are not GONE at equal angles around the centre, using their
 * measured sizes.
 */
package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Places its visible children evenly on a circle, the first one at the top, going clockwise.
 */
class CircleLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        if (children.isEmpty()) return
        val cx = (r - l) / 2
        val cy = (b - t) / 2
        // Bounds the radius, so the largest child stays inside the shorter half-side. For example,
        // a 400x300 layout with a largest child of 60 gives cx 200, cy 150 and radius 150 - 30 =
        // 120.
        val largest = children.maxOf { maxOf(it.measuredWidth, it.measuredHeight) }
        // One child alone sits in the centre.
        val radius = if (children.size == 1) 0 else min(cx, cy) - largest / 2
        children.forEachIndexed { i, child ->
            val angle = 2 * Math.PI * i / children.size - Math.PI / 2
            val x = cx + (radius * cos(angle)).toInt() - child.measuredWidth / 2
            val y = cy + (radius * sin(angle)).toInt() - child.measuredHeight / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
