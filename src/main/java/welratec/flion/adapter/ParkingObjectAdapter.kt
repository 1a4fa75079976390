/*
 * Lists vehicles, each with a switch to turn parking on or off. Vehicles whose ids are in alIds
 * get a blinking background and sort to the top. addData takes the list, the highlighted ids and
 * the current search text, sorts the list, hands the rows to the base adapter and reruns the
 * filter. Each switch change is reported through ClickIntegration, and unchecking a switch removes
 * that vehicle's id from alIds. sortParkingWise, getItem and getParkingVehicleData all work on
 * alData.
 */
package welratec.flion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.R
import welratec.flion.databinding.LayParkingObjectItemBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ParkingObjectBean
import welratec.flion.widget.BaseRecyclerAdapter

class ParkingObjectAdapter(
    private val mContext: Context,
    private val clickIntegration: ClickIntegration?,
) : BaseRecyclerAdapter<ParkingObjectBean, LayParkingObjectItemBinding>(
    LayParkingObjectItemBinding::inflate
), Filterable {
    private val helper: SessionHelper = SessionHelper(mContext)
    private val imageHelper = ImageHelper(mContext)
    /**
     * addData sets alData and alSearch to the same list object it receives.
     */
    private var alData = ArrayList<ParkingObjectBean>()
    /**
     * Ids to highlight, held by reference, so removals in the switch listener also change the list
     * the caller passed to addData.
     */
    private var alIds = ArrayList<Int>()
    private var alSearch = arrayListOf<ParkingObjectBean>()
    private var searchingText: String = ""

    init {
        setFilterConsumer(ParkingObjectFilterConsumer())
    }

    /**
     * Init blocks run in declaration order, so ParkingObjectFilterConsumerTwo is the consumer
     * passed last.
     */
    init {
        setFilterConsumer(ParkingObjectFilterConsumerTwo())
    }

    /**
     * Sorts in two passes: first vehicles with parking on before the rest, then highlighted ids
     * before the rest. The second sort is stable, so the parking order holds inside each group.
     * For example, A (parked), B (highlighted) and C (parked, highlighted) end up as C, B, A.
     */
    fun sortParkingWise() {
        alData.sortWith { a: ParkingObjectBean, b: ParkingObjectBean ->
            b.isParkingOnOff.compareTo(a.isParkingOnOff)
        }
        alData.sortWith { a: ParkingObjectBean, b: ParkingObjectBean ->
            when {
                alIds.contains(a.vehicleId) == alIds.contains(b.vehicleId) -> {
                    0
                }
                alIds.contains(a.vehicleId) -> {
                    -1
                }
                alIds.contains(b.vehicleId) -> {
                    1
                }
                else -> {
                    0
                }
            }
        }
        notifyDataSetChanged()
    }

    interface ClickIntegration {
        fun onSwitchCheckChanged(position: Int, data: ParkingObjectBean, isChecked: Boolean)
    }

    override fun populateItem(
        binding: LayParkingObjectItemBinding,
        item: ParkingObjectBean,
        position: Int
    ) {
        binding.tvObjectNo.text = item.vehicleNumber
        binding.tvAddress.text = item.location
        binding.ivObject.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                imageHelper.getMapVehicleImage(item.vehicleType, item.vehicleStatus)
            )
        )
        binding.swPark.setOnCheckedChangeListener(null)
        // The switch is usable only for vehicles whose status is "stop" (any case) or that are
        // highlighted. Its checked state comes from the session's stored parking ids, which are
        // compared as strings.
        if (item.vehicleStatus.equals("stop", true) || alIds.contains(item.vehicleId)) {
            binding.swPark.isEnabled = true
            binding.swPark.isChecked =
                helper.parkingObjectId.contains(item.vehicleId.toString())
            binding.swPark.visibility = View.VISIBLE
        } else {
            binding.swPark.visibility = View.INVISIBLE
            binding.swPark.isEnabled = false
            binding.swPark.isChecked = false
        }
        // A new blink animation is loaded on every bind, and the switch listener below captures
        // this instance.
        val animBlink = AnimationUtils.loadAnimation(mContext, R.anim.blink)
        if (alIds.contains(item.vehicleId)) {
            binding.bgBlink.alpha = 1f
            binding.bgBlink.startAnimation(animBlink)
        } else {
            binding.bgBlink.alpha = 0f
            binding.bgBlink.clearAnimation()
            animBlink.cancel()
            animBlink.reset()
        }
        // The caller is told first, with the position captured at bind time; only unchecking
        // triggers the local cleanup.
        binding.swPark.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            clickIntegration?.onSwitchCheckChanged(position, item, isChecked)
            if (!isChecked) {
                binding.bgBlink.alpha = 0f
                binding.bgBlink.clearAnimation()
                animBlink.cancel()
                animBlink.reset()
                // A highlighted vehicle that is not stopped loses its switch once unchecked,
                // because after its id is removed it no longer meets the rule used when binding.
                if (!(item.vehicleStatus.equals(
                        "stop",
                        true
                    )) && alIds.contains(item.vehicleId)
                ) {
                    binding.swPark.isEnabled = false
                    binding.swPark.isChecked = false
                }
                alIds.remove(item.vehicleId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(
        items: ArrayList<ParkingObjectBean>,
        alIds: ArrayList<Int>,
        searchingText: String
    ) {
        this.searchingText = searchingText
        this.alIds = alIds
        this.alData = items
        this.alSearch = items
        // Sorts the caller's list in place, moving highlighted ids first and keeping the order of
        // the rest.
        alData.sortWith { a: ParkingObjectBean, b: ParkingObjectBean ->
            when {
                alIds.contains(a.vehicleId) == alIds.contains(b.vehicleId) -> {
                    0
                }
                alIds.contains(a.vehicleId) -> {
                    -1
                }
                alIds.contains(b.vehicleId) -> {
                    1
                }
                else -> {
                    0
                }
            }
        }
        // The adapter adds to a copy of its own, so it takes the whole list anew once sorted.
        clear()
        addAll(items)
        // Reapplies the saved search text so the newly loaded rows are filtered the same way as
        // before.
        filter.filter(searchingText)
    }

    /**
     * Indexes alData, the whole sorted list given to addData.
     */
    fun getItem(position: Int): ParkingObjectBean {
        return alData[position]
    }

    /**
     * Returns the ids, as strings, of every item with parking on; the list is empty when there are
     * none.
     */
    fun getParkingVehicleData(): ArrayList<String> {
        val parkData = ArrayList<String>()
        alData.forEach {
            if (it.isParkingOnOff) {
                parkData.add(it.vehicleId.toString())
            }
        }
        return parkData
    }

    override fun getSpannableViews(itemView: LayParkingObjectItemBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvObjectNo, itemView.tvAddress)
    }

}
