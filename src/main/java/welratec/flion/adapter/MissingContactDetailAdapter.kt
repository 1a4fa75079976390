/*
 * Lists plain strings in a recycler view, writing each one into the tvScheduleName text of a
 * receiver list row.
 */
package welratec.flion.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welratec.flion.databinding.LayReceiverListBinding
import welratec.flion.widget.BaseRecyclerAdapter

class MissingContactDetailAdapter : BaseRecyclerAdapter<String, LayReceiverListBinding>(LayReceiverListBinding::inflate) {

    /**
     * Passes the whole list to the base adapter's addAll.
     */
    fun addData(alData: ArrayList<String>) {
        addAll(alData)
    }

    override fun populateItem(
        binding: LayReceiverListBinding,
        item: String,
        position: Int
    ) {
        binding.tvScheduleName.text = item
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
