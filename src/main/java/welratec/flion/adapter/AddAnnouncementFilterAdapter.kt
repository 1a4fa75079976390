/*
 * Single-choice filter list where the choice is kept as text and matched against copyAll and each
 * bound row, ignoring case.
 */
package welratec.flion.adapter

import welratec.flion.common.singleClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.widget.BaseRecyclerAdapter

class AddAnnouncementFilterAdapter : BaseRecyclerAdapter<String, LayFilterBinding>(LayFilterBinding::inflate) {

    private var sSelected = ""

    fun setSelectedPosition(sSelected: String) {
        this.sSelected = sSelected
        notifyDataSetChanged()
    }

    /**
     * Returns the list's entry rather than sSelected, so the casing follows the list; with no
     * match it falls back to the first entry.
     */
    fun getSelected(): String {
        for (i in 0 until copyAll.size) {
            if (sSelected.equals(copyAll[i], true)) {
                return copyAll[i]
            }
        }
        return copyAll[0]
    }

    fun getSelectedPosition(): Int {
        for (i in 0 until copyAll.size) {
            if (sSelected.equals(copyAll[i], true)) {
                return i
            }
        }
        return 0
    }

    override fun populateItem(binding: LayFilterBinding, item: String, position: Int) {
        binding.tvName.text = item
        // Detaching the listener first stops the isChecked assignment on a recycled row from
        // firing the previous item's listener.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.chMain.isChecked = sSelected.equals(item, true)
        // Any change, unchecking included, selects this item, so tapping the checked row leaves it
        // checked after the refresh.
        binding.chMain.setOnCheckedChangeListener { _, _ ->
            sSelected = item
            notifyDataSetChanged()
        }
        binding.root.singleClick {
            binding.chMain.isChecked = !binding.chMain.isChecked
        }
    }
}
