/*
 * Binds each VehicleListItem into a recycled LayVehicleListBinding row, filling text, the status
 * image and colours and hiding detail views for NODATA items. Each bind also starts an entry
 * animation chosen by comparing the row's position with the last bound one, which is kept in
 * lastPosition. Sorting by vehicle number toggles between ascending and descending across calls
 * through aToZShorting. Status filtering swaps the filter consumer for one call and restores
 * VehicleListAdapter3 afterwards.
 */
package welratec.flion.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.flion.R
import welratec.flion.databinding.LayVehicleListBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.interfaces.VehicleListCallback
import welratec.flion.models.VehicleListItem
import welratec.flion.widget.BaseRecyclerAdapter

class VehicleListAdapter(private val mContext: Context, vehicleListCallback: VehicleListCallback?) :
    BaseRecyclerAdapter<VehicleListItem, LayVehicleListBinding>(LayVehicleListBinding::inflate) , Filterable {
    /**
     * False means the next applySorting call sorts ascending.
     */
    private var aToZShorting = false
    private val imageHelper = ImageHelper(mContext)
    /**
     * Starts at -1 so the first bound row, position 0, counts as moving down and gets
     * up_from_bottom.
     */
    private var lastPosition = -1

    init {
        setFilterConsumer(VehicleListAdapter2())
        // VehicleListAdapter3 is set last here, and it is the same consumer that filterByStatus
        // restores after each status filter.
        setFilterConsumer(VehicleListAdapter3())
        vehicleListCallback?.let { setVehicleListCallback(it) }
    }

    override fun populateItem(binding: LayVehicleListBinding, item: VehicleListItem, position: Int) {
        // Binding position 6 after position 5 uses up_from_bottom. Binding position 4 after 5, as
        // when scrolling back up, uses down_from_top.
        val animation = AnimationUtils.loadAnimation(
            mContext, if (position > lastPosition) R.anim.up_from_bottom else R.anim.down_from_top
        )
        binding.root.startAnimation(animation)
        lastPosition = position

        binding.tvVehicleNumber.text = item.vehicleNumber
        binding.tvDateTime.text = item.dataReceivedTime
        binding.tvSpeed.text = item.speed
        binding.txtLocation.text = item.location
        // A null image URL is passed on as an empty string. Nothing is loaded while imgVehicle is
        // not visible.
        if (binding.imgVehicle.isVisible) imageHelper.loadVehicleStatusImageFromUrl(
            mContext, binding.imgVehicle, item.vehicleImage ?: ""
        )
        binding.tvDistanceValue.text = "${item.todaysKm} km"
        binding.tvDurationValue.text = "${item.duration} hrs"
        binding.tvFuelConsumedValue.text = "${item.fuelConsumed} ltr"

        // Both branches set every view, because a recycled row may still carry INVISIBLE from a
        // NODATA item bound earlier. INVISIBLE keeps the row's layout size.
        if (item.vehiclestatus.equals("NODATA", ignoreCase = true)){
            binding.tvSpeed.visibility = View.INVISIBLE
            binding.txtLocation.visibility = View.INVISIBLE
            binding.tvDateTime.visibility = View.INVISIBLE
            binding.tvDistanceValue.visibility = View.INVISIBLE
            binding.tvDurationValue.visibility = View.INVISIBLE
            binding.tvFuelConsumedValue.visibility = View.INVISIBLE

            binding.tvDistanceLabel.visibility = View.INVISIBLE
            binding.tvDurationLabel.visibility = View.INVISIBLE
            binding.tvFuelConsumedLabel.visibility = View.INVISIBLE

            binding.ivDistance.visibility = View.INVISIBLE
            binding.ivDuration.visibility = View.INVISIBLE
            binding.ivFuelConsumed.visibility = View.INVISIBLE
        } else{
            binding.tvSpeed.visibility = View.VISIBLE
            binding.txtLocation.visibility = View.VISIBLE
            binding.tvDateTime.visibility = View.VISIBLE
            binding.tvDistanceValue.visibility = View.VISIBLE
            binding.tvDurationValue.visibility = View.VISIBLE
            binding.tvFuelConsumedValue.visibility = View.VISIBLE

            binding.tvDistanceLabel.visibility = View.VISIBLE
            binding.tvDurationLabel.visibility = View.VISIBLE
            binding.tvFuelConsumedLabel.visibility = View.VISIBLE

            binding.ivDistance.visibility = View.VISIBLE
            binding.ivDuration.visibility = View.VISIBLE
            binding.ivFuelConsumed.visibility = View.VISIBLE
        }

        if (!  "marutivtrack".equals(
                "utrack", ignoreCase = true
            )
        ) {
            binding.tvDistanceValue.visibility = View.GONE
            binding.tvDistanceLabel.visibility = View.GONE
            binding.ivDistance.visibility = View.GONE
        }

        var colorId = R.color.inActive

        // Matching is case-sensitive against upper-case values, so "IDLE" matches but "Idle" keeps
        // the inActive default set above. NODATA gives black here, and its detail views were
        // already hidden.
        when (item.vehiclestatus) {
            "INACTIVE" -> {
                colorId = R.color.inActive
            }

            "IDLE" -> {
                colorId = R.color.idle
            }

            "Stop".uppercase() -> {
                colorId = R.color.stop
            }

            "Running".uppercase() -> {
                colorId = R.color.running
            }

            "nodata".uppercase() -> {
                colorId = R.color.black
            }
        }
        changeRectangleColor(binding.viewVehicleStatusRound, ContextCompat.getColor(mContext, colorId))

        binding.viewStatus.setBackgroundColor(ContextCompat.getColor(mContext, colorId))
    }

    /**
     * mutate() gives this view its own drawable, so changing the stroke does not recolour other
     * rows sharing the background resource. The cast throws if the background is not a
     * GradientDrawable. setStroke takes a width in pixels.
     */
    private fun changeRectangleColor(view: View, color: Int) {
        val borderWidth = 5
        val drawable =  view.background.mutate() as GradientDrawable
        drawable.setStroke(borderWidth, color)
    }

    override fun getSpannableViews(itemView: LayVehicleListBinding): ArrayList<TextView> =
        arrayListOf<TextView>(itemView.tvVehicleNumber, itemView.txtLocation)

    /**
     * The new items are added to the existing ones, then the whole list is rebound.
     */
    fun addData(items: ArrayList<VehicleListItem>) {
        addAll(items)
        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder<LayVehicleListBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops a running entry animation so the view is not recycled mid-animation.
        holder.itemView.clearAnimation()
    }

    fun applySorting() {
        // On an empty list the direction flag is not toggled, but the list is still refreshed.
        if (all.size > 0) {
            if (!aToZShorting) {
                // Ignoring case, ["b","A","c"] becomes A, b, c. The next call turns it into c, b,
                // A.
                all.sortWith { lhs, rhs ->
                    lhs.vehicleNumber.compareTo(rhs.vehicleNumber, true)
                }
                aToZShorting = true
            } else {
                all.sortWith { lhs, rhs ->
                    rhs.vehicleNumber.compareTo(lhs.vehicleNumber, true)
                }
                aToZShorting = false
            }
        }
        notifyDataSetChanged()
    }

    fun filterByStatus(status: String?) {
        // The status consumer is set before filtering so this filter call uses it; the search
        // consumer is put back once it is done.
        setFilterConsumer(VehicleListAdapterFilterByStatus1())
        // android.widget.Filter runs the filtering asynchronously. The listener that restores
        // VehicleListAdapter3 runs only after results are published, while the
        // notifyDataSetChanged on the next line runs at once.
        filter.filter(status) { setFilterConsumer(VehicleListAdapter3()) }
        notifyDataSetChanged()
    }

}
