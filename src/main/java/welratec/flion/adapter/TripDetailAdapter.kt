/*
 * Fills one trip row with its start and reach time and location, average speed, alerts and
 * distance. It keeps no state, so each bind depends only on the item passed in.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayTripDetailReportBinding
import welratec.flion.models.TripListItem.TripData
import welratec.flion.widget.BaseRecyclerAdapter

class TripDetailAdapter(context: Context) :
    BaseRecyclerAdapter<TripData, LayTripDetailReportBinding>(LayTripDetailReportBinding::inflate) {

    override fun populateItem(binding: LayTripDetailReportBinding, item: TripData, position: Int) {
        binding.tvStartTime.text = item.startTime
        binding.tvStartLocation.text = item.startLocation

        binding.tvReachTime.text = item.endTime
        binding.tvReachLocation.text = item.endLocation

        binding.tvAvgSpeedValue.text = item.avrageSpeed
        binding.tvAlertValue.text = item.alerts
        // This is the only field converted with toString before it is displayed.
        binding.tvDistanceValue.text = item.travelDistance.toString()
    }
}
