/*
 * Binds one command history entry per row: the localized command, its time, the user, a result
 * label and an icon for where the command came from.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import welratec.flion.R
import welratec.flion.databinding.LayHistoryBinding
import welratec.flion.extra.Utility
import welratec.flion.models.HistoryBean
import welratec.flion.widget.BaseRecyclerAdapter

class HistoryAdapter(val mContext: Context) :
    BaseRecyclerAdapter<HistoryBean, LayHistoryBinding>(LayHistoryBinding::inflate) {


    override fun populateItem(binding: LayHistoryBinding, item: HistoryBean, position: Int) {
        binding.tvCommand.text = Utility.getOnOffFromLanguage(mContext, item.command)
        binding.tvDateTime.text = item.time + ""

        binding.tvActionBy.text = mContext.resources.getString(R.string.by) + " : " + item.userName
        var status = ""
        // Status is matched case-insensitively; anything other than SUCCESS or FAIL, including an
        // empty value, is shown with the send label.
        status = if (item.status.equals("SUCCESS", true)) {
            mContext.resources.getString(R.string.success)
        } else if (item.status.equals("FAIL", true)) {
            mContext.resources.getString(R.string.fail)
        } else {
            mContext.resources.getString(R.string.send)
        }
        binding.tvStatus.text = mContext.resources.getString(R.string.result) + " : " + status

        // Only an "on" command, in any letter case, is green; every other command is red.
        if (item.command.equals("on", true)) {
            binding.tvCommand.setTextColor(ContextCompat.getColor(mContext, R.color.greenrefres))
        } else {
            binding.tvCommand.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        }

        // Visibility is reset first because a recycled view may still be INVISIBLE from an earlier
        // row.
        binding.imgFrom.visibility = View.VISIBLE
        // M and the full phrase both mean the mobile app, and W means the web; any other remark
        // hides the icon, and INVISIBLE keeps its space in the layout.
        if (item.remark.equals("M", true) || item.remark.equals(
                "From Mobile App",
                true
            )
        ) {
            binding.imgFrom.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.mobile_phone,
                    null
                )
            )
        } else if (item.remark.equals("W", true)) {
            binding.imgFrom.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.web,
                    null
                )
            )
        } else {
            binding.imgFrom.visibility = View.INVISIBLE
        }
    }
}
