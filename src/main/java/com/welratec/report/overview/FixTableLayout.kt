package com.welratec.report.overview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.R
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.widget.TableLineBg

/**
 * Table whose title row and first column stay in place: the first column scrolls only up and down,
 * the other columns also sideways under their titles. A BaseTableAdapter fills it.
 */
class FixTableLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Title of the first column, above leftList. */
    val cornerCell: FrameLayout
    /** Titles of the other columns. */
    val titleRow = LinearLayout(context)
    /** First-column cells, one row each. */
    val leftList = RecyclerView(context)
    /** The other cells, one row each. */
    val bodyList = RecyclerView(context)

    private val dividerColor = ContextCompat.getColor(context, R.color.report_detail_divider_color)
    private val cellHeight = resources.getDimension(R.dimen.cell_height).toInt()

    init {
        orientation = HORIZONTAL
        cornerCell = createCell(TitleItem(""), true)
        val left = LinearLayout(context)
        left.orientation = VERTICAL
        left.addView(cornerCell)
        left.addView(leftList, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        val right = LinearLayout(context)
        right.orientation = VERTICAL
        right.addView(titleRow)
        right.addView(bodyList, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        val scroll = HorizontalScrollView(context)
        scroll.addView(right, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(scroll, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))

        leftList.layoutManager = LinearLayoutManager(context)
        bodyList.layoutManager = LinearLayoutManager(context)
        leftList.overScrollMode = OVER_SCROLL_NEVER
        bodyList.overScrollMode = OVER_SCROLL_NEVER
        follow(leftList, bodyList)
        follow(bodyList, leftList)
    }

    /** Scrolls [other] along with [list] while [list] is moved by the user. */
    private fun follow(list: RecyclerView, other: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (list.scrollState != RecyclerView.SCROLL_STATE_IDLE) other.scrollBy(0, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A touch on one list stops a fling still running on the other.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) other.stopScroll()
            }
        })
    }

    /**
     * A cell of the given column: a text, and an image hidden until an adapter shows one instead.
     */
    fun createCell(title: TitleItem, header: Boolean): FrameLayout {
        val cell = FrameLayout(context)
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, title.width.toFloat(), resources.displayMetrics)
        cell.layoutParams = LayoutParams(width.toInt(), cellHeight)
        cell.background = if (header) TableLineBg.getHeaderBackground(dividerColor, HEADER_COLOR, true)
        else TableLineBg.getCellBackground(dividerColor, Color.WHITE)
        val text = TextView(context)
        text.gravity = title.gravity or Gravity.CENTER_VERTICAL
        val padding = resources.getDimension(R.dimen.report_detail_text_view_padding).toInt()
        text.setPadding(padding, 0, padding, 0)
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.report_detail_text_view_size))
        text.setTextColor(ContextCompat.getColor(context, R.color.report_detail_value_text_color))
        text.maxLines = 2
        text.ellipsize = TextUtils.TruncateAt.END
        if (header) text.setTypeface(text.typeface, Typeface.BOLD)
        cell.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val image = ImageView(context)
        image.visibility = GONE
        cell.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return cell
    }

    private companion object {
        const val HEADER_COLOR = -0x111112 // light grey, #EEEEEE
    }
}
