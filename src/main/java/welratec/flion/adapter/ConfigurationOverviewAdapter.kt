/*
 * Shows each configuration item's name in the reseller overview row layout, reusing its name field
 * for this list.
 */
package welratec.flion.adapter

import welratec.flion.databinding.LayResellerOverviewItemBinding
import welratec.flion.models.ConfigurationItem
import welratec.flion.widget.BaseRecyclerAdapter

class ConfigurationOverviewAdapter :
    BaseRecyclerAdapter<ConfigurationItem, LayResellerOverviewItemBinding>(
        LayResellerOverviewItemBinding::inflate
    ) {

    override fun populateItem(
        binding: LayResellerOverviewItemBinding,
        item: ConfigurationItem,
        position: Int
    ) {
        binding.tvResellerName.text = item.name
    }

}
