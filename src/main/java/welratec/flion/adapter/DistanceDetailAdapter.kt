/*
 * Shows travel detail items as list rows of date and running distance; BaseRecyclerAdapter
 * inflates each row with LayDistanceDetailBinding and calls populateItem for it.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import java.util.ArrayList
import welratec.flion.databinding.LayDistanceDetailBinding
import welratec.flion.models.TravelDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

class DistanceDetailAdapter(context: Context):
    BaseRecyclerAdapter<TravelDetailItem, LayDistanceDetailBinding>(LayDistanceDetailBinding::inflate) {
    init {
        // Rows are filtered by date, which tvVehicleNo shows.
        setFilterConsumer(object : FilterConsumer<TravelDetailItem> {
            // The match ignores case and can hit any part of the date string.
            override fun filter(item: TravelDetailItem, query: String) = item.date.contains(query, true)
        })
    }

    override fun populateItem(binding: LayDistanceDetailBinding, item: TravelDetailItem, position: Int) {
        binding.apply {
            tvVehicleNo.text = item.date
            tvTotalDistance.text = item.runningdistance
        }
    }

    /**
     * Only the date text view is passed to the base class as a spannable view.
     */
    override fun getSpannableViews(itemView: LayDistanceDetailBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNo)
    }
}
