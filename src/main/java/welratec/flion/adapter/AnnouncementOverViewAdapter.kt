/*
 * Sets up the cells of the announcement overview table through the binding hooks of
 * `BaseTableAdapter`, assigned once in `init`. Column 5 gets a 14dp user icon whose click goes to
 * `listener.onIconClick`. Column 1's text is recoloured and its click goes to `onMessageClick`.
 * Column 6 gets an edit icon only when `scheduleType` is non-zero; otherwise it shows "--". The
 * click lambdas are read when the click happens, so they can be set after construction.
 */
package welratec.flion.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.flion.R
import welratec.flion.models.AnnouncementOverViewItem

class AnnouncementOverViewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    private val mContext = fixTableLayout.context

    /**
     * These are optional callbacks. While one is null, the matching click does nothing.
     */
    var onEditScheduleClick: ((AnnouncementOverViewItem) -> Unit)? = null
    var onMessageClick: ((AnnouncementOverViewItem) -> Unit)? = null

    init {
        // Every left header cell gets the same status colour. The position and the other arguments
        // are ignored.
        onBindCellLeftHeaderView = { position, leftHeadView, _, _ ->
            leftHeadView.setTextColor(ContextCompat.getColor(mContext, R.color.object_status_color1))
        }

        // Reads cells 1, 5 and 6 by fixed index, so each row must have at least seven columns.
        onBindCellView = { rowPosition, itemTexts, itemViews ->
            val item = getItemAtPosition(rowPosition)
            val tvAssignTo = itemTexts[5]
            val ivAssignTo = itemViews[5]
            run {
                val lp = ivAssignTo.layoutParams
                // Converts 14dp to pixels for the current screen. For example, at density 2.0 this
                // is 28f, truncated to 28 px.
                lp.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f, mContext.resources
                        .displayMetrics
                ).toInt()
                ivAssignTo.layoutParams = lp
                setImage(R.drawable.ic_user, ivAssignTo, tvAssignTo)
                ivAssignTo.setOnClickListener {
                    listener.onIconClick(item)
                }
            }

            itemTexts[1].let {
                it.setOnClickListener {
                    onMessageClick?.invoke(item)
                }
                it.setTextColor(Color.parseColor("#0079ff"))
            }

            val tvEditSchedule: TextView = itemTexts[6]
            val ivEditSchedule = itemViews[6]
            if (item.scheduleType != 0) {
                setImage(R.drawable.ic_edit, ivEditSchedule, tvEditSchedule)
                ivEditSchedule.setOnClickListener {
                    onEditScheduleClick?.invoke(item)
                }
            } else {
                tvEditSchedule.text = "--"
            }

        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: AnnouncementOverViewItem)
    }
}
