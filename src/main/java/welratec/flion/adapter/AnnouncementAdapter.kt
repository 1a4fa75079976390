/*
 * Binds announcement items into a recycler list whose rows show a date, a message that can
 * collapse to two lines, an unread marker and an up or down arrow. The date pattern joins a fixed
 * day-month-year part with a time pattern chosen from the user's 12- or 24-hour setting, which is
 * read through SessionHelper. Tapping a row flips `isExpand` on the item itself, so the state
 * survives view recycling. Tapping an unread row also reports the row to the listener.
 */
package welratec.flion.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Filterable
import welratec.flion.R
import welratec.flion.databinding.LayAnnouncementBinding
import welratec.flion.extra.DateUtility
import welratec.flion.extra.SessionHelper
import welratec.flion.models.AnnouncementItem
import welratec.flion.widget.BaseRecyclerAdapter

class AnnouncementAdapter(context: Context,
                          private val onAnnouncementItemListener: OnAnnouncementItemListener) : BaseRecyclerAdapter<AnnouncementItem, LayAnnouncementBinding>(
    LayAnnouncementBinding::inflate), Filterable {

    var helper = SessionHelper(context)

    /**
     * Replaces the whole contents rather than appending, then redraws every row.
     */
    fun addData(arrayList: ArrayList<AnnouncementItem>) {
        clear()
        addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Every view property is set from `isExpand` and `isRead` on each bind, so a recycled row
     * never keeps another item's look.
     */
    override fun populateItem(binding: LayAnnouncementBinding, item: AnnouncementItem, position: Int) {
        binding.tvDate.text = DateUtility.getFormatDate(
            "dd-MM-yyyy " + DateUtility.getUserTimeFormate(DateUtility.isUserTime24HourFormate(helper)), item.millis)
        binding.tvMessage.text = item.message
        binding.tvMessage.maxLines = if (item.isExpand) Int.MAX_VALUE else 2
        binding.tvMessage.ellipsize = if (item.isExpand) null else TextUtils.TruncateAt.END
        binding.ivStatus.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        binding.ivAnnouncementArrow.setImageResource(if (item.isExpand) R.drawable.ic_faq_up_arrow else R.drawable.ic_faq_down_arrow)
        // Toggles between the collapsed (two lines) and expanded message
        binding.root.setOnClickListener {
            // A row counts as collapsed only when it shows two lines and the item is not expanded;
            // any other state collapses it.
            if (binding.tvMessage.maxLines == 2 && !item.isExpand) {
                item.isExpand = true
                binding.tvMessage.maxLines = Int.MAX_VALUE
                binding.tvMessage.ellipsize = null
                binding.ivAnnouncementArrow.setImageResource(R.drawable.ic_faq_up_arrow)
            } else {
                item.isExpand = false
                binding.tvMessage.maxLines = 2
                binding.tvMessage.ellipsize = TextUtils.TruncateAt.END
                binding.ivAnnouncementArrow.setImageResource(R.drawable.ic_faq_down_arrow)
            }
            // Read items never reach the listener. The position passed is the one captured at bind
            // time.
            if (!item.isRead) {
                onAnnouncementItemListener.onAnnouncementClick(position, item)
            }
        }
    }

    interface OnAnnouncementItemListener {
        fun onAnnouncementClick(position: Int, item: AnnouncementItem)
    }
}
