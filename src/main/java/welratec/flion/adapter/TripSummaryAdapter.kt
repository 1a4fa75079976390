/*
 * Binds each trip-summary row: driver and vehicle text, distance, running time, speed and alert
 * values, and a vehicle icon from ImageHelper. The init block installs a case-insensitive filter
 * on vehicle number alone, matching the single view that getSpannableViews returns. No position is
 * tracked, and unlike the travel adapters, populateItem starts no row animation.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTripReportBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.TripSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

class TripSummaryAdapter(context: Context) :
    BaseRecyclerAdapter<TripSummaryItem, LayTripReportBinding>(LayTripReportBinding::inflate) {

    var imageHelper: ImageHelper
    private val mContext: Context


    init {
        imageHelper = ImageHelper(context)
        mContext = context
        imageHelper = ImageHelper(context)
        // Case is ignored, so e.g. query "ka01" matches vehicleNo "KA01AB1234".
        filterConsumer = FilterConsumer { item, query -> item.vehicleNo.contains(query, true) }
    }

    override fun populateItem(binding: LayTripReportBinding, item: TripSummaryItem, position: Int) {

        binding.tvDriver.text = item.driverName
        binding.tvVehicle.text = item.vehicleNo
        binding.tvDistanceValue.text = item.getDistance()
        binding.tvRunningValue.text = item.runningTime
        // Prefixing "" turns each of these values into text through string concatenation.
        binding.tvOverSpeedValue.text = "" + item.overSpeed
        binding.tvAlertsValue.text = "" + item.alerts
        binding.tvAvgValue.text = "" + item.avg
        binding.tvMaxValue.text = "" + item.max
        binding.tvAlertValue.text = "" + item.alerts
        binding.tvTotalStop.text = item.totalTrips
        // The status string is fixed to "running", so the icon changes only with vehicleType.
        binding.imgVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imageHelper.getReportImage(item.vehicleType, "running")
            )
        )
    }

    override fun getSpannableViews(itemView: LayTripReportBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicle)
    }

    /**
     * Clears any animation left on the row view when it leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: MyViewHolder<LayTripReportBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
