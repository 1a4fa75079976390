/*
 * Shows the vehicle statuses from the vehicle_status string array as a single-choice radio list.
 * Each row has a tinted status dot and, once updateStatus has supplied tracking data, a count. The
 * selection is held as a status string in sSelected and compared case-insensitively, and
 * getSelected and getSelectedPosition map it back to a list entry. Tapping a row toggles its
 * radio, whose listener stores the new selection, redraws every row and reports the position
 * through CheckIntegration.
 */
package welratec.flion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.ItemFilterRadioTrackingStatusBinding
import welratec.flion.models.LiveTrackingItems
import welratec.flion.widget.BaseRecyclerAdapter
import java.util.Collections

class ObjectStatusStatusAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<String, ItemFilterRadioTrackingStatusBinding>(
    ItemFilterRadioTrackingStatusBinding::inflate
) {

    /**
     * Case-insensitive match key for the checked row; after init it holds the first status in the
     * array.
     */
    private var sSelected = ""
    private var checkIntegration: CheckIntegration? = null
    private var trackingItems: LiveTrackingItems? = null

    init {
        sSelected = ""
        val arr = mContext.resources.getStringArray(R.array.vehicle_status)
        val temp = ArrayList<String>()
        Collections.addAll(temp, *arr)
        addAll(temp)
        // Starts with the first array entry selected, so the array must have at least one entry or
        // this indexing throws.
        sSelected = temp[0]
    }

    /**
     * Linear search that returns the index of the selected status, or 0 when nothing matches, such
     * as after setSelectedPosition with a string not in the list.
     */
    fun getSelectedPosition(): Int {
        for (i in copyAll.indices) {
            if (sSelected.equals(copyAll[i], true)) return i
        }
        return 0
    }

    fun getSelected(): String {
        for (i in copyAll.indices) {
            if (sSelected.equals(copyAll[i], true)) return copyAll[i]
        }
        return copyAll[0]
    }

    fun setSelectedPosition(sSelected: String) {
        this.sSelected = sSelected
        notifyDataSetChanged()
    }

    fun setCheckIntegration(integration: CheckIntegration) {
        checkIntegration = integration
    }

    /**
     * Returns a color resource id, not a resolved color, so callers pass it through
     * ContextCompat.getColor; any status that matches none of these, such as the "all" entry, gets
     * colorWhite.
     */
    fun getColor(status: String): Int {
        val color: Int
        color = when {
            status.equals(mContext.getString(R.string.running), true) -> {
                R.color.running
            }
            status.equals(mContext.getString(R.string.stop), true) -> {
                R.color.stop
            }
            status.equals(mContext.getString(R.string.idle), true) -> {
                R.color.idle
            }
            status.equals(mContext.getString(R.string.inactive), true) -> {
                R.color.inActive
            }
            status.equals(mContext.getString(R.string.nodata), true) -> {
                R.color.noData
            }
            else -> {
                R.color.colorWhite
            }
        }
        return color
    }

    interface CheckIntegration {
        fun onSelected(position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStatus(it: LiveTrackingItems) {
        trackingItems=it
        notifyDataSetChanged()
    }

    override fun populateItem(
        binding: ItemFilterRadioTrackingStatusBinding,
        item: String,
        position: Int
    ) {
        binding.tvName.text = item
        // The listener is removed before isChecked is set, so binding a recycled row does not fire
        // the callback left by the row it showed before.
        binding.rbMain.setOnCheckedChangeListener(null)
        binding.rbMain.isChecked = sSelected.equals(item, true)
        binding.rbMain.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            sSelected = item
            notifyDataSetChanged()
            checkIntegration?.onSelected(position)
        }
        // A fresh drawable is loaded for each row, and MULTIPLY tints it with the status color.
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_circle)
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(mContext, getColor(item)),
                PorterDuff.Mode.MULTIPLY
            )
        }
        binding.ivStatus.background = drawable
        // Clicking anywhere on the row flips the radio, which in turn runs the checked-change
        // listener above.
        binding.root.singleClick {
            binding.rbMain.isChecked = !binding.rbMain.isChecked
        }
        if (item.equals(mContext.getString(R.string.all), true)) {
            binding.viewAll.visibility = if (item.equals(
                    mContext.getString(R.string.all),
                    true
                )
            ) View.VISIBLE
            else View.INVISIBLE
        } else {
            binding.viewAll.visibility = View.INVISIBLE
        }
        if(trackingItems!=null){
            // Counts are indexed by adapter position, so getVehicleCountByStatus must return them
            // in the same order as the vehicle_status array.
            binding.tvCount.text = trackingItems!!.getVehicleCountByStatus()[position]
        }
    }
}
