/*
 * Removable list of action strings; each row's close icon reports its position through
 * onRemoveItemClick, and removeItemAtPosition drops that index from both all and copyAll.
 */
package welratec.flion.adapter

import welratec.flion.databinding.LayAddActionBinding
import welratec.flion.widget.BaseRecyclerAdapter

class AlertAddActionAdapter : BaseRecyclerAdapter<String, LayAddActionBinding>(LayAddActionBinding::inflate) {

    var onRemoveItemClick: ((position: Int) -> Unit)? = null

    fun removeItemAtPosition(position: Int) {
        all.removeAt(position)
        copyAll.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so their captured click positions shift down;
        // removing index 1 of 4 rebinds positions 1 and 2.
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun isContainData(data : String): Boolean {
        return all.contains(data)
    }

    fun setCancelData(data : ArrayList<String>) {
        clear()
        data.forEach {
            add(it)
        }
        notifyDataSetChanged()
    }

    override fun populateItem(binding: LayAddActionBinding, item: String, position: Int) {
        binding.tvTitle.text = item
        binding.ivClose.setOnClickListener {
            onRemoveItemClick?.invoke(position)
            // Clearing the listener stops a second tap from reporting the same position again
            // before the row is rebound.
            binding.ivClose.setOnClickListener(null)
        }
    }
}
