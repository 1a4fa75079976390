/*
 * Shows travel summary items as list rows with vehicle number, running distance and a vehicle
 * icon, filtered by a case-insensitive match on vehicle number. BaseRecyclerAdapter inflates rows
 * with LayDistanceSummaryBinding and calls populateItem for each, and ImageHelper maps the vehicle
 * type to a drawable resource id.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.ArrayList
import welratec.flion.databinding.LayDistanceSummaryBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

class DistanceSummaryAdapter(context: Context) :
    BaseRecyclerAdapter<TravelSummaryItem, LayDistanceSummaryBinding>(LayDistanceSummaryBinding::inflate), Filterable {
    private val mContext: Context = context
    var imageHelper = ImageHelper(context)

    init {
        setFilterConsumer(object : FilterConsumer<TravelSummaryItem> {
            override fun filter(item: TravelSummaryItem, query: String) = item.vehicleNumber.contains(query, true)
        })
        imageHelper = ImageHelper(context)
    }

    override fun populateItem(binding: LayDistanceSummaryBinding, item: TravelSummaryItem, position: Int) {
        binding.apply {
            tvVehicleNo.text=item.vehicleNumber
            tvTotalDistance.text = item.runningdistance
            // The value is a drawable resource id for this vehicle type in the "running" state,
            // which ContextCompat resolves against mContext.
            val image = imageHelper.getReportImage(item.vehicleType,"running")
            ivVehicle.setImageDrawable(ContextCompat.getDrawable(mContext, image))
        }
    }

    override fun getSpannableViews(itemView: LayDistanceSummaryBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNo)
    }
}
