/*
 * Lists GPS devices as collapsible cards, each with a header and a detail card of device fields,
 * and keeps at most one card expanded. Tapping a header collapses every other item in all, toggles
 * the tapped item's isExpand and redraws. The edit button hides the details and passes the item
 * and its position to the EditCLickIntegration callback. addGpsDeviceData feeds both the local
 * lists and the base adapter.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import welratec.flion.R
import welratec.flion.databinding.LayGroupGpsDeviceBinding
import welratec.flion.models.GpsDeviceItem
import welratec.flion.widget.BaseRecyclerAdapter

class GpsDeviceOverviewAdapter(
    private val mContext: Context,
    private val showHideEdit: Boolean,
    private val editCLickIntegration: EditCLickIntegration?
) :
    BaseRecyclerAdapter<GpsDeviceItem, LayGroupGpsDeviceBinding>(LayGroupGpsDeviceBinding::inflate) {
    private val tempArrayList = ArrayList<GpsDeviceItem>()
    private var arrayList = ArrayList<GpsDeviceItem>()
    /**
     * Position of the expanded card, or -1 when none is expanded.
     */
    private var mPosition: Int = -1

    init {
        setFilterConsumer(GpsDeviceOverviewFilterConsumer2())
        setFilterConsumer(GpsDeviceOverviewFilterConsumer3())


    }


    override fun populateItem(
        binding: LayGroupGpsDeviceBinding,
        item: GpsDeviceItem,
        position: Int
    ) {
        binding.tvGroup.text = item.vehicleNo + " - " + item.vehicleName

        // Only the exact string "true" gives the green dot; "false" and any other value show red.
        when (item.status) {
            "true" -> binding.imgStatus.setImageResource(R.drawable.green_dot)
            "false" -> binding.imgStatus.setImageResource(R.drawable.red_dot)
            else -> binding.imgStatus.setImageResource(R.drawable.red_dot)
        }
        binding.tvVehicleNumber.text = ":  " + item.vehicleNo
        binding.tvVehicleName.text = ":  " + item.vehicleName
        binding.tvSimNumber.text = ":  " + item.simNumber
        binding.tvCreatedDate.text = ":  " + item.createdDate
        binding.tvActivationDate.text = ":  " + item.activationDate
        binding.tvTotalPort.text = ":  " + item.totalPort
        binding.tvCompany.text = ":  " + item.company
        binding.tvLocation.text = ":  " + item.location
        binding.tvDeviceModel.text = ":  " + item.deviceModel
        binding.tvImeiNumber.text = ":  " + item.imeiNumber

        binding.fabEdit.setOnClickListener {
            binding.cardChildGpsDevice.visibility = View.GONE
            editCLickIntegration?.onClickEdit(item, position)

        }

        // Expansion is stored on the item, not the view, so a recycled view is reset from isExpand
        // on every bind.
        if (!item.isExpand) {
            binding.cardChildGpsDevice.visibility = View.GONE
            binding.imgIndicator.setImageResource(R.drawable.ic_down_arrow)
        } else {
            binding.cardChildGpsDevice.visibility = View.VISIBLE
            binding.imgIndicator.setImageResource(R.drawable.ic_up_arrow)
        }


        // The tag carries the bound position, so the click handler acts on the row as it was last
        // bound.
        binding.llGpsOverview.tag = position
        binding.llGpsOverview.setOnClickListener { view ->
            val NewDevicePossition = view.tag as Int

            mPosition = NewDevicePossition

            // Collapse every other item so only one stays expanded
            var pos = 0
            all.forEach {
                if (NewDevicePossition != pos) {
                    it.isExpand = false
                }
                pos += 1
            }

            // Example: tapping row 2 while it is expanded leaves it untouched by the loop, so it
            // collapses here and mPosition goes back to -1; tapping a collapsed row expands it and
            // keeps its index.
            if (!getItemAtPosition(NewDevicePossition).isExpand) {

                getItemAtPosition(NewDevicePossition).isExpand = true
            } else {
                mPosition = -1
                getItemAtPosition(NewDevicePossition).isExpand = false
            }
            notifyDataSetChanged()
        }

        binding.fabEdit.visibility = if (showHideEdit) View.VISIBLE else View.GONE

    }

    /**
     * arrayList holds the caller's list itself, while tempArrayList keeps appending to what
     * earlier calls added.
     */
    fun addGpsDeviceData(gpsDeviceItems: ArrayList<GpsDeviceItem>) {
        arrayList = gpsDeviceItems
        tempArrayList.addAll(gpsDeviceItems)
        addAll(gpsDeviceItems)
        notifyDataSetChanged()
    }

    override fun getSpannableViews(itemView: LayGroupGpsDeviceBinding): ArrayList<TextView> {

        val views = arrayListOf(itemView.tvVehicleNumber, itemView.tvLocation)

        return views
    }

    interface EditCLickIntegration {
        fun onClickEdit(gpsDeviceItem: GpsDeviceItem, groupPosition: Int)
    }
}
