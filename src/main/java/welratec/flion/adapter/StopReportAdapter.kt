/*
 * Binds stop report rows showing company, vehicle, distance, time totals, speed values, and alert
 * and stop counts. Each row also gets a vehicle-type image that ImageHelper picks for the "stop"
 * report. init installs the filter the base adapter uses to match rows against a query.
 * getSpannableViews hands the base adapter the vehicle and company text views, the same two fields
 * that filter searches.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayStopreportBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.StopReportItem
import welratec.flion.widget.BaseRecyclerAdapter

class StopReportAdapter(context: Context) :
    BaseRecyclerAdapter<StopReportItem, LayStopreportBinding>(
        LayStopreportBinding::inflate
    ) {
    private val mContext: Context = context
    private val imageHelper: ImageHelper

    init {

        imageHelper = ImageHelper(context)

        // Define Filter behavior
        filterConsumer = object : BaseRecyclerAdapter.FilterConsumer<StopReportItem> {
            override fun filter(item: StopReportItem, query: String): Boolean =
                item.vehicle.contains(query, ignoreCase = true)
        }
        // A row matches when its vehicle or its company contains the query, with case ignored. For
        // example, the query "ab" matches vehicle "TAB-12" or company "Abc Ltd".
        filterConsumer = object : BaseRecyclerAdapter.FilterConsumer<StopReportItem> {
            override fun filter(item: StopReportItem, query: String): Boolean =
                item.vehicle.contains(query, ignoreCase = true) ||
                    item.company.contains(query, ignoreCase = true)
        }
    }

    override fun populateItem(
        binding: LayStopreportBinding,
        item: StopReportItem,
        position: Int
    ) {

        binding.tvCompany.text = item.company
        binding.tvVehicle.text = item.vehicle
        binding.tvDistanceValue.text = item.distance
        binding.tvRunningValue.text = item.running
        binding.tvIdleValue.text = item.idle
        binding.tvStopValue.text = item.stop
        binding.tvAvgValue.text = item.avg
        binding.tvMaxValue.text = item.max
        binding.tvAlertValue.text = item.alerts
        binding.tvTotalStop.text = item.totalstop
        // getReportImage supplies the drawable resource id that ContextCompat resolves against the
        // stored context.
        binding.imgVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imageHelper.getReportImage(
                    item.vehicleType,
                    "stop"
                )
            )
        )
    }

    override fun getSpannableViews(itemView: LayStopreportBinding): ArrayList<TextView> {
        return arrayListOf(*arrayOf(itemView.tvVehicle, itemView.tvCompany))
    }
}
