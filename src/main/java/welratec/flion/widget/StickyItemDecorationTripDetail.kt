package welratec.flion.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.flion.databinding.LayStickyHeaderTripDetailBinding

/**
 * Draws a section header above each row that starts a section. With sticky set, the header of the
 * first visible row stays pinned at the top until the next header pushes it up.
 */
class StickyItemDecorationTripDetail(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence?
    }

    private var header: LayStickyHeaderTripDetailBinding? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val headerView = getHeader(parent)
        var previousHeader: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = sectionCallback.getSectionHeader(position)
            // The first visible row draws its section's header; later rows only where a section starts.
            if ((i == 0 && sticky) || sectionCallback.isSection(position)) {
                if (title == previousHeader) continue
                headerView.listItemSectionText.text = title
                layoutHeader(parent, headerView.root)
                val height = headerView.root.height
                var top = child.top - height
                if (i == 0 && sticky) {
                    top = maxOf(0, top)
                    // The next section's header pushes the pinned one up as it arrives.
                    val next = position + 1
                    if (next < state.itemCount && sectionCallback.isSection(next)) top = minOf(top, child.bottom - height)
                }
                c.save()
                c.translate(0f, top.toFloat())
                headerView.root.draw(c)
                c.restore()
                previousHeader = title
            }
        }
    }

    private fun getHeader(parent: RecyclerView): LayStickyHeaderTripDetailBinding =
        header ?: LayStickyHeaderTripDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { header = it }

    /** Measured again for each text, as the header is drawn by hand and never laid out by a parent. */
    private fun layoutHeader(parent: RecyclerView, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, ViewGroup.LayoutParams.MATCH_PARENT),
            heightSpec
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
