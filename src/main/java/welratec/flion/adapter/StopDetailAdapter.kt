/*
 * Fills each stop detail row with the arrival, departure, parking, duration, distance, alert count
 * and location strings of a StopReportDetailItem, and draws a stop marker image.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayStopdetailBinding
import welratec.flion.extra.MapHelper
import welratec.flion.models.StopReportDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

class StopDetailAdapter(context: Context) :
    BaseRecyclerAdapter<StopReportDetailItem, LayStopdetailBinding>(LayStopdetailBinding::inflate) {
    /**
     * One MapHelper is built from the constructor's context and reused for every row's marker.
     */
    private val mapHelper: MapHelper

    init {
        mapHelper = MapHelper(context)
    }

    override fun populateItem(
        binding: LayStopdetailBinding,
        item: StopReportDetailItem,
        position: Int
    ) {
        binding.tvArrDate.text = item.arrivaldate
        binding.tvArrTime.text = item.arrivaltime
        binding.tvDepDate.text = item.departuredate
        binding.tvDepTime.text = item.departuretime
        binding.tvParkingValue.text = item.parking
        binding.tvDurationValue.text = item.duration
        binding.tvDistanceValue.text = item.distance
        binding.tvAlertValue.text = item.noofalert
        binding.tvLocationValue.text = item.location
        // The marker bitmap is produced on each bind from item.stopno, with the flag passed as
        // false.
        binding.imgStop.setImageBitmap(mapHelper.getStoppageMarker(item.stopno, false))
    }
}
