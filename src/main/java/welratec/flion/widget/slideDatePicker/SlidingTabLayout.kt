package welratec.flion.widget.slideDatePicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import welratec.flion.databinding.CustomTabBinding

/**
 * Tab strip for a ViewPager: one custom_tab per page, with a coloured bar under the selected tab
 * that follows the page as it slides. Tapping a tab opens its page.
 */
class SlidingTabLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private val strip = TabStrip(context)
    private val tabs = ArrayList<CustomTabBinding>()

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        strip.paint.color = colors.firstOrNull() ?: Color.BLUE
        strip.invalidate()
    }

    fun setTabText(index: Int, text: CharSequence) {
        tabs.getOrNull(index)?.tabText?.text = text
    }

    fun setViewPager(viewPager: ViewPager) {
        strip.removeAllViews()
        tabs.clear()
        val count = viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            val tab = CustomTabBinding.inflate(LayoutInflater.from(context), strip, false)
            tab.root.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            tab.tabText.text = viewPager.adapter?.getPageTitle(i)
            tab.root.setOnClickListener { viewPager.currentItem = i }
            strip.addView(tab.root)
            tabs.add(tab)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                strip.position = position
                strip.offset = positionOffset
                strip.invalidate()
            }
        })
    }

    private class TabStrip(context: Context) : LinearLayout(context) {
        val paint = Paint().apply { color = Color.BLUE }
        var position = 0
        var offset = 0f
        private val thickness = 3 * resources.displayMetrics.density

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val tab = getChildAt(position) ?: return
            var left = tab.left.toFloat()
            var right = tab.right.toFloat()
            getChildAt(position + 1)?.let { next ->
                left += (next.left - tab.left) * offset
                right += (next.right - tab.right) * offset
            }
            canvas.drawRect(left, height - thickness, right, height.toFloat(), paint)
        }
    }
}
