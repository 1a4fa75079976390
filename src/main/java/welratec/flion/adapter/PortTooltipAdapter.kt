/*
 * Shows a tooltip's port statuses, one row per port name taken from the session's comma-separated
 * port list, leaving out seat belt and fuel. The name list is fixed when the adapter is built. The
 * TooltipItem holding the status values arrives later through addData, and rows bind nothing until
 * then. Every row shares one view type, held in layout and switched by setLayout, which picks
 * between the two holder classes. Each holder shows a localized port name, a text color taken from
 * the port's status, and an image for that port and status.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.flion.R
import welratec.flion.databinding.LayPortListBinding
import welratec.flion.databinding.LayVerticalPortListBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TooltipItem

class PortTooltipAdapter(
    private val mContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Port names in session order; its size is the item count.
     */
    private val arrSequence: Array<String>

    init {
        val mPortInfo: String = SessionHelper.getInstance(mContext).portInfo

        // Ports other than seat belt and fuel
        val withoutLastPort = mutableListOf<String>()
        // Splitting drops trailing empty strings, so "Ignition,AC,Fuel," gives Ignition, AC and
        // Fuel, and the case-insensitive filter below then leaves Ignition and AC.
        val arrSeq = mPortInfo.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        arrSeq.forEach {
            if (!(it.equals("SeatBelt", true) || it.equals("Fuel", true))) {
                withoutLastPort.add(it)
            }
        }
        arrSequence = withoutLastPort.toTypedArray()
    }

    /**
     * A session value such as ",Fuel" leaves exactly one empty entry after filtering, which is the
     * second case here.
     */
    fun isNoPortSelected(): Boolean {
        // True when no entry remains, or exactly one entry remains and that entry is empty.
        return arrSequence.isEmpty() || (arrSequence.size == 1 && arrSequence[0] == "")
    }

    /**
     * Shared by every row; null until addData is called.
     */
    private var item: TooltipItem? = null
    /**
     * The view type returned for every position: 0 selects the port list layout, and any other
     * value selects the vertical one.
     */
    private var layout = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ViewHolderPort(
                LayPortListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ViewHolderVerticalPort(
                LayVerticalPortListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val string = arrSequence[position]
        // An empty name binds nothing, so the recycled view keeps whatever it showed before.
        if (string == "") return

        if (getItemViewType(position) == 0) {
            item?.let { (viewHolder as ViewHolderPort).bind(string, it) }
        } else {
            item?.let { (viewHolder as ViewHolderVerticalPort).bind(string, it) }
        }
    }

    override fun getItemCount() = arrSequence.size

    fun addData(item: TooltipItem) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return layout
    }


    inner class ViewHolderPort(val binding: LayPortListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, so a row can restore its params after it has been
         * bound at the last position.
         */
        private val defaultParams = binding.panelMain.layoutParams

        fun bind(mPort: String, item: TooltipItem?) {
            // Only the last position gets new wrap-content params with port_margin_start_end as
            // both the start and end margin.
            if (bindingAdapterPosition == arrSequence.size - 1) {
                val value =
                    mContext.resources.getDimension(R.dimen.port_margin_start_end).toInt()
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(value, 0, value, 0)
                binding.panelMain.layoutParams = params
            } else {
                binding.panelMain.layoutParams = defaultParams
            }
            item?.let {
                // The status string from Utility.getPortValueFromName sets both the text color and
                // the image.
                binding.tvPort.text = getLangPortName(mPort)
                binding.tvPort.setTextColor(
                    setPortTextValueFromName(
                        Utility.getPortValueFromName(
                            mPort,
                            item
                        )
                    )
                )
                binding.ivPort.setImageResource(
                    ImageHelper.getTooltipPortImage(
                        mPort, Utility.getPortValueFromName(mPort, item)
                    )
                )
            }
        }


    }

    inner class ViewHolderVerticalPort(val binding: LayVerticalPortListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mPort: String, item: TooltipItem?) {
            item?.let {
                binding.tvPort.text = getLangPortName(mPort)
                binding.tvPort.setTextColor(
                    setPortTextValueFromName(
                        Utility.getPortValueFromName(
                            mPort, item
                        )
                    )
                )
                binding.ivPort.setImageResource(
                    ImageHelper.getTooltipPortImage(
                        mPort, Utility.getPortValueFromName(mPort, item)
                    )
                )
            }
        }

    }

    /**
     * Lowercasing uses Locale.ENGLISH so the device locale can't change the match; unknown names
     * get an empty label.
     */
    private fun getLangPortName(mPort: String) =
        when (mPort.lowercase(Locale.ENGLISH)) {
            "ignition" -> mContext.getString(R.string.master_ign)
            "ac" -> mContext.getString(R.string.master_ac)
            "gps" -> mContext.getString(R.string.master_gps)
            "door" -> mContext.getString(R.string.master_door)
            "fuel" -> mContext.getString(R.string.master_fuel)
            "power" -> mContext.getString(R.string.master_pwr)
            else -> ""
        }

    /**
     * "on" and "off" get their own colors; "na" and any other status share the noData color.
     */
    private fun setPortTextValueFromName(portStatus: String) =
        when (portStatus.lowercase(Locale.ENGLISH)) {
            "na" -> ContextCompat.getColor(mContext, R.color.noData)
            "off" -> ContextCompat.getColor(mContext, R.color.stop)
            "on" -> ContextCompat.getColor(mContext, R.color.running)
            else -> ContextCompat.getColor(mContext, R.color.noData)
        }

    /**
     * Changes the view type of every row and rebinds them all.
     */
    fun setLayout(position: Int) {
        this.layout = position
        notifyDataSetChanged()

    }


}
