/*
 * Fills a navigation drawer list with a left icon and a title per ReportDrawerItem, both chosen by
 * screen id, and a row tap hands that screen id to the given RecyclerViewClickIntegration. The
 * 001100 entry shows the session user name after the log out label, while other titles come from
 * drawer_ string resources.
 */
package welratec.flion.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import welratec.flion.R
import welratec.flion.databinding.LayDrawerBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ReportDrawerItem
import welratec.flion.widget.BaseRecyclerAdapter

class DrawerAdapter(
    private val mContext: Context,
    private val clickIntegration: RecyclerViewClickIntegration,
) : BaseRecyclerAdapter<ReportDrawerItem, LayDrawerBinding>(LayDrawerBinding::inflate) {
    private val imageHelper = ImageHelper(mContext)

    override fun populateItem(binding: LayDrawerBinding, item: ReportDrawerItem, position: Int) {


        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(mContext.resources, imageHelper.getDrawerImageByScreenId(item.screenId), null),
            null,
            null,
            null
        )
        val logout = SessionHelper.getInstance(mContext).getUserName()
        val l = mContext.getString(R.string.log_out)
        if ((item.screenId)=="001100"){
            val sbuilder: Spannable = Spannable.Factory.getInstance().newSpannable("$l : $logout")
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The span starts at the label's length, so the label stays normal and the " : "
            // separator and user name are bold.
            sbuilder.setSpan(boldSpan, l.length, sbuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvTitle.setText(sbuilder, TextView.BufferType.SPANNABLE)
        }else{
            binding.tvTitle.setText(getStringResourceByName(item.screenId))
        }
        binding.root.setOnClickListener { clickIntegration.onRecyclerViewItemClick(item.screenId) }
    }

    private fun getStringResourceByName(aString: String): String {
        // The four listed ids all share the title of 1258, and any other id is looked up as
        // itself.
        val key = when (aString) {
            "1258" -> "1258"
            "1694" -> "1258"
            "1697" -> "1258"
            "1749" -> "1258"
            else -> aString
        }
        val packageName = "com.vts.marutivtrack.vts"
        val resId = mContext.resources.getIdentifier("drawer_$key", "string", packageName)
        var name = key
        // getIdentifier gives 0 when no drawer_ string with this key exists in that package, and
        // the raw key then stays as the title.
        if (resId != 0) {
            name = mContext.getString(resId)
        }

        return name
    }

    interface RecyclerViewClickIntegration {
        fun onRecyclerViewItemClick(screenId: String)
    }
}
