/*
 * Binds each DrawerItem as a text label with its drawable on the start side. Row taps are
 * forwarded by adapter position to an optional RecyclerViewClickIntegration.
 */
package welratec.flion.adapter

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import welratec.flion.databinding.LaySettingBinding
import welratec.flion.interfaces.RecyclerViewClickIntegration
import welratec.flion.models.DrawerItem
import welratec.flion.widget.BaseRecyclerAdapter

class SettingAdapter(
    private val mContext: Context,
    private val clickIntegration: RecyclerViewClickIntegration?
) : BaseRecyclerAdapter<DrawerItem, LaySettingBinding>(LaySettingBinding::inflate) {
    override fun populateItem(binding: LaySettingBinding, item: DrawerItem, position: Int) {
        binding.tvLabel.text = item.label
        binding.tvLabel.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                mContext.resources, item.imageId, null
            ),
            null, null, null
        )
        binding.root.setOnClickListener {
            // The position is the one captured when the row was bound. With a null callback the
            // tap does nothing.
            clickIntegration?.onRecyclerViewItemClick(position)
        }
    }
}
