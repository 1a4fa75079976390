/*
 * Shows a checkable list of vehicles for a tracking filter, with a colored dot per row showing the
 * status stored for that vehicle. addItems loads the full list and puts a synthetic "all" row with
 * id 0 at the top. updateStatus runs a status filter over that full list, and its result becomes
 * the source for the base adapter's text filter on vehicle numbers. Checking a vehicle keeps the
 * "all" row in step, and checking the "all" row sets every row, while checkItems reports the
 * checked ids as a comma-joined string.
 */
package welratec.flion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.R
import welratec.flion.databinding.ItemFilterTrackingBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.VehicleData
import welratec.flion.widget.BaseRecyclerAdapter
import java.util.Hashtable
import java.util.Locale

class FilterTrackingVehicleAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<VehicleData, ItemFilterTrackingBinding>(ItemFilterTrackingBinding::inflate),
    Filterable {

    /**
     * Full list from addItems, used as the input of the status filter; after addItems it is the
     * same list object as arrayList and statusArrayList until a filter result replaces the latter
     * two.
     */
    private var tempArrayList = ArrayList<VehicleData>()
    private var myStatusFilter: MyFilterStatus? = null
    private var onChildCheckChange: OnChildCheckVehicleChange? = null
    private var arrayList: ArrayList<VehicleData> = ArrayList()
    private var statusArrayList: ArrayList<VehicleData> = ArrayList()
    private var searchingText: String? = ""
    /**
     * Status that the status filter keeps; "all" skips filtering and "nodata" keeps vehicles with
     * no entry in htSaveData.
     */
    private var mStatus: String = "all"
    /**
     * Status records keyed by vehicle id; a vehicle with no key here counts as having no data.
     */
    private var htSaveData = Hashtable<Int, FilterLiveTrackingCheck>()
    private val imageHelper = ImageHelper(mContext)

    init {
        // Text search matches on the vehicle number
        this.setFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<VehicleData> {
            override fun filter(t: VehicleData, constraint: String): Boolean {
                // Both sides are lowercased, so matching ignores case, and an empty constraint
                // matches every row.
                return t.vehicleNo.lowercase(Locale.ENGLISH)
                    .contains(constraint.lowercase(Locale.ENGLISH))
            }
        })
    }

    // The text search looks through the rows of the chosen status only.
    override fun getFilterSource(): ArrayList<VehicleData> = statusArrayList

    val checkedCount: Int
        get() {
            var count = 0
            // Counts the ids in checkItems, so ids 5 and 9 give "5,9" and a count of 2; an empty
            // string gives 0.
            val split = checkItems.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            if (!checkItems.equals("", ignoreCase = true)) {
                count = split.size
            }
            return count
        }

    override fun getSpannableViews(itemView: ItemFilterTrackingBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvName)
    }

    @SuppressLint("SetTextI18n")
    override fun populateItem(
        binding: ItemFilterTrackingBinding,
        item: VehicleData,
        position: Int
    ) {
        // The listener is detached before isChecked is set, so rebinding a recycled row does not
        // run the check logic for the old state.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.vehicleNo
        binding.chMain.isChecked = item.isVehicle
        binding.chMain.setOnCheckedChangeListener { _, isChecked ->
            item.isVehicle = isChecked
            // Updates the "all" row or every row before the redraw, so the new check states show
            // at once.
            updateListData(isChecked, item, arrayList)
            notifyDataSetChanged()
            onChildCheckChange?.onCheckVehicleChild()
        }
        val vehicleBg = ContextCompat.getDrawable(mContext, R.drawable.bg_circle)
        // Dot color: the vehicle's status color if it has a status record, white for the "all"
        // row, otherwise the no-data color.
        if (htSaveData.containsKey(item.vehicleId)) {
            val m = htSaveData[item.vehicleId]
            vehicleBg?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        imageHelper.getStatusColor(m!!.vehicleStatus)
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
        } else if (item.vehicleId == 0) {
            vehicleBg?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(mContext, R.color.colorWhite),
                    PorterDuff.Mode.MULTIPLY
                )
            )
        } else {
            vehicleBg?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(mContext, R.color.noData),
                    PorterDuff.Mode.MULTIPLY
                )
            )
        }
        binding.ivStatus.background = vehicleBg
        // Tapping the row flips the checkbox, which runs the checkbox listener above.
        binding.root.setOnClickListener { binding.chMain.isChecked = !item.isVehicle }
        val vehicleName = item.vehicleNo.lowercase(Locale.ENGLISH)
        if (searchingText != null && vehicleName.contains(searchingText!!)) {
            val iCatIndex = vehicleName.indexOf(searchingText!!)
            val iEndIndex: Int = iCatIndex + searchingText!!.length
            val sbf = Spannable.Factory.getInstance().newSpannable(binding.tvName.text)
        }
    }

    private val statusFilter: Filter
        get() {
            // The status filter is created on first use and reused after that.
            if (myStatusFilter == null) {
                myStatusFilter = MyFilterStatus()
            }
            return myStatusFilter as MyFilterStatus
        }

    fun addItems(arrayList: ArrayList<VehicleData>) {
        // Sorting keeps any existing "all" row (id 0) first, then orders by vehicle number, so the
        // check below still finds it at index 0.
        if (arrayList.size > 1) {
            // compareBy sorts false before true, so id 0 comes first, then rows are ordered by
            // vehicle number.
            arrayList.sortWith (compareBy<VehicleData>({ it.vehicleId != 0 }, { it.vehicleNo }))
        }
        // All three fields point to the same list, so the "all" row inserted below shows up in
        // each of them.
        this.arrayList = arrayList
        this.tempArrayList = arrayList
        this.statusArrayList = arrayList
        notifyDataSetChanged()
        // An empty list gets no "all" row.
        if (arrayList.size > 0 && arrayList[0].vehicleId != 0) {
            arrayList.add(
                0, VehicleData(
                    0,
                    mContext.getString(R.string.all),
                    true
                )
            )
        }
        addAll(arrayList)
        notifyDataSetChanged()
    }

    fun setOnChildCheckChange(onChildCheckChange: OnChildCheckVehicleChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    val checkItems: String
        get() {
            val menuRefinementIds = StringBuilder()
            // Skips the "all" row and joins the ids of the checked rows in list order, for example
            // "3,7,12".
            for (entry: VehicleData in this.getCopyAll())
                if (entry.vehicleId != 0) {
                    if (entry.isVehicle){
                        if (menuRefinementIds.isNotEmpty())
                            menuRefinementIds.append("," + entry.vehicleId) else menuRefinementIds.append(
                            entry.vehicleId.toString()
                        )
                    }
                }
            return menuRefinementIds.toString()
        }

    private fun updateListData(
        bCheck: Boolean,
        fItem: VehicleData,
        myArrayList: ArrayList<VehicleData>
    ) {
        if (fItem.vehicleId != 0) {
            // The "all" row is checked only when the checked count equals the full list size minus
            // the "all" row; for example, 3 checked out of 4 rows gives 3 == 3.
            val allNotCheckShoeBox: Boolean = checkedCount == tempArrayList.size - 1
            for (entry: VehicleData in myArrayList)
                if (entry.vehicleId == 0) {
                    entry.isVehicle = allNotCheckShoeBox
                    break
                }
        } else for (entry: VehicleData in myArrayList)
            entry.isVehicle = bCheck
    }

    interface OnChildCheckVehicleChange {
        fun onCheckVehicleChild()
    }

    private inner class MyFilterStatus : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // Matches the constraint "all" without regard to case and returns the full list
            // unchanged.
            if (constraint.toString().lowercase(Locale.ENGLISH) == "all") {
                results.count = tempArrayList.size
                results.values = tempArrayList
            } else {
                val mArrayList = ArrayList<VehicleData>()
                for (i in tempArrayList.indices) {
                    if (htSaveData.containsKey(tempArrayList[i].vehicleId)) {
                        val obj  = htSaveData[tempArrayList[i].vehicleId]
                        val status = obj?.vehicleStatus?.lowercase(Locale.ENGLISH)
                        // The comparison uses mStatus, not the constraint passed in, so
                        // updateStatus must set mStatus before it starts the filter.
                        if (status.equals(mStatus.lowercase(Locale.ENGLISH), ignoreCase = true)) {
                            mArrayList.add(tempArrayList[i])
                        }
                    } else {
                        if (mStatus.lowercase(Locale.ENGLISH).equals("nodata", ignoreCase = true)) {
                            mArrayList.add(tempArrayList[i])
                        }
                    }
                }
                // A non-empty result, except for "nodata", gets the first row of the full list put
                // back at the top; after addItems that row is the "all" row. For example, 2
                // matching vehicles give a list of 3.
                if (mArrayList.size != 0 && !mStatus.lowercase(Locale.ENGLISH).equals("nodata", ignoreCase = true)) {
                    mArrayList.add(0, tempArrayList[0])
                }
                results.count = mArrayList.size
                results.values = mArrayList
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence, results: FilterResults) {
            // A missing result becomes an empty list, so the casts below always get a list.
            if (results.values == null) results.values = ArrayList<VehicleData>()
            arrayList = results.values as ArrayList<VehicleData>
            statusArrayList = results.values as ArrayList<VehicleData>
            if (statusArrayList.size > 0) {
                // The first row is checked only if every row in the result, the first row
                // included, is checked.
                statusArrayList[0].isVehicle = allCheckUncheckItems()
            }
            if (searchingText != null) {
                // Re-runs the text search over the new status list (see getFilterSource);
                // otherwise the adapter only redraws.
                filter.filter(searchingText)
            } else
                notifyDataSetChanged()
        }

    }

    fun updateStatus(htSaveData: Hashtable<Int, FilterLiveTrackingCheck>,  searchString:String, status: String) {
        this.mStatus = status
        this.htSaveData = htSaveData
        this.searchingText = searchString
        // The status and the search text are stored first because the filter reads them when it
        // runs.
        statusFilter.filter(mStatus)
    }

    private fun allCheckUncheckItems(): Boolean {
        for (fStatus: VehicleData in statusArrayList)
            if (!fStatus.isVehicle)
                return false
        return true
    }

    fun sort () {
        // The sorts are stable, so after both passes the id 0 row is first, then checked rows,
        // then unchecked rows, each group keeping its earlier order.
        arrayList.sortByDescending { it.isVehicle }
        tempArrayList.sortByDescending { it.isVehicle }
        arrayList.sortByDescending { it.vehicleId == 0 }
        tempArrayList.sortByDescending { it.vehicleId == 0 }
        notifyDataSetChanged()
    }

    fun removeOldSearch() {
        // Clearing searchingText makes later status results run the text search with an empty
        // string, which matches every row.
        searchingText = ""
        filter.filter("")
    }
}
