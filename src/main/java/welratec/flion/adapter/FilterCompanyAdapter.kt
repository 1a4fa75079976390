/*
 * Shows a list of companies as checkable rows, with a leading "All" row (company id 0), and keeps
 * each company's vehicles in step with its check state. The rows in getAll() are what is drawn.
 * The checked ids are read back from copyAll. A checkbox change updates getAll(), redraws, then
 * repeats the update on getCopyAll(). Only that second pass notifies the child-check callback, so
 * the callback runs once per change. In single-selection mode the check state comes only from
 * selectedCompanyId, and the rows' isCompany flags are not used.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.ItemFilterBinding
import welratec.flion.models.VehicleData
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter

class FilterCompanyAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, ItemFilterBinding>(ItemFilterBinding::inflate) {
    /**
     * Optional callback that receives the new check state after a company check change.
     */
    private var onChildCheckChange: onChildCheckCompanyChange? = null
    var isSingleSelection = false
    /**
     * Used only when isSingleSelection is true; the row whose companyId equals it is drawn
     * checked.
     */
    private var selectedCompanyId = 0
    private var vehicleData: GetVehicleData? = null

    override fun populateItem(binding: ItemFilterBinding, item: FilterItems, position: Int) {
        // The listener is removed before setChecked, so binding a reused row does not fire the
        // previous row's listener.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.companyName

        if (isSingleSelection) {
            binding.chMain.setChecked(item.companyId == selectedCompanyId)
        } else {
            binding.chMain.setChecked(item.isCompany)
        }

        binding.chMain.setOnCheckedChangeListener { view, isChecked ->
            if (isSingleSelection) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
            } else {
                item.isCompany = isChecked
                updateListData(isChecked, item, getAll())
                notifyDataSetChanged()
                updateListData(isChecked, item, getCopyAll(), true)
            }
        }

        // In multi-selection mode a row tap flips the checkbox, which runs the change listener
        // above rather than duplicating its logic.
        binding.root.singleClick {
            if (isSingleSelection) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
                onChildCheckChange?.onCheckCompanyChild(binding.chMain.isChecked())
            } else {
                binding.chMain.setChecked(!item.isCompany)
            }
        }
    }

    /**
     * Returns the index in copyAll of the first checked company other than the "All" row, or 0 if
     * none is checked.
     */
    fun getSingleCheckPosition(): Int {
        for (i in 0 until copyAll.size) {
            if (copyAll[i].companyId != 0 && copyAll[i].isCompany == true) {
                return i
            }
        }
        return 0
    }

    /**
     * Returns 0 when a checked entry's name matches R.string.all, ignoring case, and 1 otherwise.
     */
    fun getAllCheckPosition(): Int {
        for (i in 0 until copyAll.size) {
            if (copyAll[i].companyName.equals(mContext.getString(R.string.all), true) && copyAll[i].isCompany == true) {
                return 0
            }
        }
        return 1
    }

    /**
     * Splits the comma-joined ids, so "3,7" gives 2. An empty string gives 0. In single-selection
     * mode the result is always 1.
     */
    fun getCheckedCount(): Int {
        var count = 0
        val substring = getCheckItems().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        count = if (!getCheckItems().equals("", true)) substring.size else 0
        return count
    }

    fun setSelectedId(selectedCompanyId: Int) {
        this.selectedCompanyId = selectedCompanyId
        notifyDataSetChanged()
    }

    fun setOnChildCheckChange(onChildCheckChange: onChildCheckCompanyChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    /**
     * Applies a check change to one list and to the vehicles it holds. fItem id 0 means the "All"
     * row and sets every row; any other id updates only that company and then recomputes the "All"
     * row.
     */
    private fun updateListData(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean = false
    ) {
        if (fItem.companyId != 0) {
            for (filterItems in copyAll) {
                if (filterItems.companyId == fItem.companyId) {
                    filterItems.isCompany = bCheck
                    for (data in filterItems.vehicleData) {
                        data.isVehicle = data.isVehicle
                    }
                    break
                }
            }
            // With one "All" row, the row ends up checked only when every company is. For example,
            // copyAll of "All" plus 3 companies with 3 checked gives 3 == 4 - 1.
            val currentCount = getCheckedCount()
            var isChecked = false
            if (currentCount == copyAll.size - 1)
                isChecked = true

            for (filterItems in myArrayList) {
                if (filterItems.companyId == 0) {
                    filterItems.isCompany = isChecked
                    break
                }
            }
            if (bCheck) {
                for (data in fItem.vehicleData) {
                    data.isVehicle = true
                }
            }
        } else {
            for (filterItems in myArrayList) {
                filterItems.isCompany = bCheck
                for (data in filterItems.vehicleData) {
                    data.isVehicle = bCheck
                }
            }
        }
        vehicleData?.getData(fItem.vehicleData)
        // Only the pass with isCall set, run on getCopyAll() after the redraw, notifies the
        // callback.
        if (isCall)
        onChildCheckChange?.onCheckCompanyChild(bCheck)
    }

    interface onChildCheckCompanyChange {
        fun onCheckCompanyChild(isChecked: Boolean)
    }

    /**
     * Single-selection mode returns just the selected id. Otherwise it joins the checked non-"All"
     * ids from copyAll in list order, for example "3,7".
     */
    fun getCheckItems(): String {
        val sb = StringBuilder()
        if (isSingleSelection)
            return selectedCompanyId.toString()
        for (filterItems in copyAll) {
            if (filterItems.companyId != 0 && filterItems.isCompany == true) {
                if (sb.isNotEmpty()) {
                    sb.append("," + filterItems.companyId)
                } else
                    sb.append(filterItems.companyId.toString())
            }
        }
        return sb.toString()
    }

    override fun getItemCount(): Int {
        return getAll().size
    }

    /**
     * Inserts a checked "All" row into the caller's list when the list is non-empty and does not
     * already start with id 0.
     */
    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 0 && filterItems[0].companyId != 0) {
            val name = mContext.getString(R.string.all)
            val all = FilterItems(companyId = 0, isCompany = true, vehicleData = ArrayList<VehicleData>())
            all.companyName = name
            filterItems.add(0, all)
        }
        this.addAll(filterItems)
        notifyDataSetChanged()
    }

    /**
     * Both sorts are stable. The first puts checked rows before unchecked ones, and the second
     * lifts the "All" row to the top while keeping that order.
     */
    fun sort() {
        getAll().sortWith { lhs, rhs -> java.lang.Boolean.compare(rhs.isCompany, lhs.isCompany) }
        copyAll.sortWith { lhs, rhs -> java.lang.Boolean.compare(rhs.isCompany, lhs.isCompany) }

        getAll().sortWith { lhs, rhs -> java.lang.Boolean.compare(rhs.companyId == 0, lhs.companyId == 0) }
        copyAll.sortWith { lhs, rhs -> java.lang.Boolean.compare(rhs.companyId == 0, lhs.companyId == 0) }
        notifyDataSetChanged()
    }

    /**
     * Runs the filter with an empty query.
     */
    fun removeOldSearch() {
        getFilter().filter("")
    }

    fun setVehicleListner(vehicleListner: GetVehicleData) {
        vehicleData = vehicleListner
    }

    interface GetVehicleData {
        fun getData(vehicleData: List<VehicleData>)
    }
}
