/*
 * Shows checkable filter rows sorted by name, under a leading "All" row with id 0, and reports
 * check changes through OnChildCheckCompanyChange. Any checkbox change, in either mode, notifies
 * the callback. In single-selection mode the check state comes only from selectedCompanyId. In
 * multi-selection mode a change updates getAll(), redraws, then repeats on getCopyAll(). The "All"
 * row is checked or cleared from the count of checked items in copyAll, and there are no vehicle
 * lists here.
 */
package welratec.flion.adapter

import android.content.Context
import android.util.Log
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter

class FilterCompanyAdapterNew(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var onChildCheckChange: OnChildCheckCompanyChange? = null
    var isSingleSelection = false
    private var selectedCompanyId = 0
    override fun populateItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Clearing the listener first keeps setChecked during binding from firing the previous
        // row's handler.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.name

        if (isSingleSelection) {
            binding.chMain.setChecked(item.id == selectedCompanyId)
        } else {
            binding.chMain.setChecked(item.isCheck)
        }

        binding.chMain.setOnCheckedChangeListener { view, isChecked ->
            if (isSingleSelection) {
                selectedCompanyId = item.id
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.isCheck = isChecked
                updateListData(isChecked, item, getAll())
                notifyDataSetChanged()
                updateListData(isChecked, item, getCopyAll())
            }
            onChildCheckChange?.onCheckCompanyChild(isChecked)
        }

        // In multi-selection mode a row tap toggles the checkbox, which then runs the change
        // listener.
        binding.root.singleClick {
            if (isSingleSelection) {
                selectedCompanyId = item.id
                notifyDataSetChanged()
                onChildCheckChange?.onCheckCompanyChild(binding.chMain.isChecked())
            } else {
                binding.chMain.setChecked(!item.isCheck)
            }
        }
    }

    /**
     * Returns the index in copyAll of the first checked row other than "All", or 0 if none is
     * checked.
     */
    fun getSingleCheckPosition(): Int {
        for (i in 0 until copyAll.size) {
            if (copyAll[i].id != 0 && copyAll[i].isCheck == true) {
                return i
            }
        }
        return 0
    }

    /**
     * Counts the ids in getCheckItems(), so "2,5,9" gives 3 and an empty string gives 0. In
     * single-selection mode it is 1.
     */
    fun getCheckedCount(): Int {
        var count = 0
        val substring = getCheckItems().split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        count = if (!getCheckItems().equals("", true)) substring.size else 0
        return count
    }

    fun setOnChildCheckChange(onChildCheckChange: OnChildCheckCompanyChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    /**
     * For a row with a non-zero id, only the "All" row changes. It is checked when the checked
     * count equals copyAll.size - 1, for example 4 of 5 entries. For id 0, every row in the list
     * takes bCheck.
     */
    private fun updateListData(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>) {
        if (fItem.id != 0) {
            val currentCount = getCheckedCount()
            var isChecked = false
            if (currentCount == copyAll.size - 1)
                isChecked = true

            for (filterItems in myArrayList) {
                if (filterItems.id == 0) {
                    filterItems.isCheck = isChecked
                    break
                }
            }
        } else {
            for (filterItems in myArrayList) {
                filterItems.isCheck = bCheck
            }
        }
    }

    /**
     * Single-selection mode returns the selected id. Otherwise it returns the checked non-"All"
     * ids from copyAll joined by commas.
     */
    fun getCheckItems(): String {
        val sb = StringBuilder()
        if (isSingleSelection)
            return selectedCompanyId.toString()
        for (filterItems in copyAll) {
            if (filterItems.id != 0 && filterItems.isCheck == true) {
                if (sb.isNotEmpty()) {
                    sb.append("," + filterItems.id)
                } else
                    sb.append(filterItems.id.toString())
            }
        }
        return sb.toString()
    }

    override fun getItemCount(): Int {
        return getAll().size
    }

    /**
     * Rows are sorted by name before being added. The "All" row is added only if the first row's
     * id is not 0. Its check state is decided by comparing the checked count with copyAll's size
     * before the row is inserted at index 0.
     */
    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        this.addAll(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val name = mContext.getString(R.string.all)
            val isChecked = getCheckedCount() == copyAll.size
            val all = FilterItems(id = 0)
            all.isCheck = isChecked
            all.name = name
            this.add(0, all)
        }
        notifyDataSetChanged()
    }

    /**
     * Filters with an empty query.
     */
    fun removeOldSearch() {
        getFilter().filter("")
    }

    fun setSelectedId(id: Int) {
        selectedCompanyId = id
        notifyDataSetChanged()
    }

    interface OnChildCheckCompanyChange {
        fun onCheckCompanyChild(isChecked: Boolean)
    }
}
