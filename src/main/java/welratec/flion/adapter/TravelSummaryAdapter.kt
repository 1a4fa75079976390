/*
 * Binds each travel-summary row much like the detail adapter does: a scroll-direction animation,
 * text fields, a vehicle icon and two seven-digit odometer readouts, with lastPosition as the only
 * state kept between binds. Unlike that adapter, populateItem has no try block, so an exception
 * from any binding step propagates out of it. The init block installs a case-insensitive filter
 * over vehicle number and company. getSpannableViews hands the base adapter the same two text
 * views.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.R
import welratec.flion.databinding.LayTravelSummaryBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

class TravelSummaryAdapter(context: Context) :
    BaseRecyclerAdapter<TravelSummaryItem, LayTravelSummaryBinding>(LayTravelSummaryBinding::inflate) {
    var imageHelper: ImageHelper
    private val mContext: Context
    /**
     * A value of -1 means nothing has been bound yet, so position 0 counts as a forward bind.
     */
    private var lastPosition = -1

    init {
        imageHelper = ImageHelper(context)
        mContext = context
        filterConsumer = FilterConsumer { item, query -> item.vehicleNumber.contains(query, true) }
        // An item matches when the query appears in its vehicle number or its company, ignoring
        // case; e.g. query "ABC" matches the text "xabcx".
        filterConsumer = FilterConsumer { item, query -> item.vehicleNumber.contains(query, true) || item.company.contains(query, true) }
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder<LayTravelSummaryBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops the animation that populateItem started on the row once the row leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun populateItem(
        binding: LayTravelSummaryBinding,
        item: TravelSummaryItem,
        position: Int
    ) {
        // A bind at a position above lastPosition loads up_from_bottom and any other loads
        // down_from_top. Because lastPosition is updated below, rebinding the same position counts
        // as backward.
        val animation: Animation = AnimationUtils.loadAnimation(
            mContext,
            if (position > lastPosition) R.anim.up_from_bottom else R.anim.down_from_top
        )
        binding.root.startAnimation(animation)
        lastPosition = position

        binding.tvVehicle.text = item.vehicleNumber
        binding.tvCompany.text = item.company
        binding.tvDistance.text = item.runningdistance
        binding.tvRunning.text = item.runningtime
        binding.tvIdle.text = item.ideltime
        binding.tvStop.text = item.stoptime
        binding.tvAvg.text = item.avgspeed
        binding.tvMax.text = item.maxspeed
        binding.tvAlert.text = item.alert
        binding.tvInactive.text = item.inactivetime
        // The status is fixed to "running", so the icon depends only on vehicleType.
        binding.imgVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imageHelper.getReportImage(item.vehicleType, "running")
            )
        )
        binding.tvStartLocation.text = item.startLocation
        binding.tvEndLocation.text = item.endLocation
        // Values go straight to Long, with no Double step as in the detail adapter. The helpers
        // below overwrite all seven digit views on each bind.
        setStartOdometerData(item.startOdometer.toLong(), binding)
        setEndOdometerData(item.endOdometer.toLong(), binding)
    }

    /**
     * Returns the views for the two fields the filter in init matches: vehicle number, then
     * company.
     */
    override fun getSpannableViews(itemView: LayTravelSummaryBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicle, itemView.tvCompany)
    }

    // Splits the odometer into digits (least significant first) and fills the digit views from the right.
    private fun setStartOdometerData(
        odometer: Long,
        binding: LayTravelSummaryBinding
    ) {
        val tempList1: ArrayList<String> = ArrayList()
        var integer: Long = odometer
        // An odometer of 0 or below adds no digits, so every view is filled with "0" below.
        while (integer > 0) {
            tempList1.add("" + integer % 10)
            integer /= 10
        }
        // Padding to seven keeps every start view overwritten; e.g. 42 gives [2,4,0,0,0,0,0], so
        // views One to Seven read 0 0 0 0 0 4 2.
        while (tempList1.size < 7) tempList1.add("0")
        // Only indices 0 to 6 are mapped, so digits from the eighth onward are dropped. Views to
        // the left of the highest digit show "0".
        for (i in tempList1.indices) {
            when (i) {
                6 -> {
                    binding.tvStartValueOne.text = "" + tempList1[i]
                }
                5 -> {
                    binding.tvStartValueTwo.text = "" + tempList1[i]
                }
                4 -> {
                    binding.tvStartValueThree.text = "" + tempList1[i]
                }
                3 -> {
                    binding.tvStartValueFour.text = "" + tempList1[i]
                }
                2 -> {
                    binding.tvStartValueFive.text = "" + tempList1[i]
                }
                1 -> {
                    binding.tvStartValueSix.text = "" + tempList1[i]
                }
                0 -> {
                    binding.tvStartValueSeven.text = "" + tempList1[i]
                }
            }
        }
    }

    // Splits the odometer into digits (least significant first) and fills the digit views from the right.
    private fun setEndOdometerData(
        odometer: Long,
        binding: LayTravelSummaryBinding
    ) {
        val tempList1: ArrayList<String> = ArrayList()
        var integer: Long = odometer
        while (integer > 0) {
            tempList1.add("" + integer % 10)
            integer /= 10
        }
        // Uses the same padding as the start readout, so an endOdometer of 0 fills every end view
        // with "0".
        while (tempList1.size < 7) tempList1.add("0")
        // Index 6 maps to tvEndValueOne and index 0 to tvEndValueSeven, so the ones digit lands
        // rightmost; index 7 and above match no branch and are skipped.
        for (i in tempList1.indices) {
            when (i) {
                6 -> {
                    binding.tvEndValueOne.text = "" + tempList1[i]
                }
                5 -> {
                    binding.tvEndValueTwo.text = "" + tempList1[i]
                }
                4 -> {
                    binding.tvEndValueThree.text = "" + tempList1[i]
                }
                3 -> {
                    binding.tvEndValueFour.text = "" + tempList1[i]
                }
                2 -> {
                    binding.tvEndValueFive.text = "" + tempList1[i]
                }
                1 -> {
                    binding.tvEndValueSix.text = "" + tempList1[i]
                }
                0 -> {
                    binding.tvEndValueSeven.text = "" + tempList1[i]
                }
            }
        }
    }
}
