/*
 * Backs a branch filter list with two modes chosen by isSingleSelection. In multi mode it keeps
 * per-row isCheck flags plus an "All" row with id 0, which is synced in both `all` and `copyAll`
 * as rows change. In single mode it keeps only selectedBranchId and redraws, so only the matching
 * row shows as checked. getCheckItems and getCheckAllZeroItems turn the selection into a
 * comma-joined id string, and OnChildCheckBranchChange is told after changes.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter

class FilterBranchAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    var isSingleSelection = false
    private var onChildCheckChange: OnChildCheckBranchChange? = null
    /**
     * Read only in single mode, where it replaces the per-row flags.
     */
    private var selectedBranchId = 0

    /**
     * Returns the index of the first checked non-"All" row in copyAll, or 0 when none is checked.
     */
    fun getSingleCheckPosition(): Int {
        var position = 0
        for (i in copyAll.indices) {
            if (copyAll[i].id != 0 && copyAll[i].isCheck) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Counts the ids in getCheckItems. In single mode that string is one id, so the result is 1
     * even when selectedBranchId is 0.
     */
    fun getCheckedCount(): Int {
        return getCheckItems().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().run {
                if (!getCheckItems().equals("", true))
                    size
                else
                    0
            }
    }

    interface OnChildCheckBranchChange {
        fun onCheckBranchChild(isChecked: Boolean)
    }

    fun setOnChildCheckChange(onChildCheckChange: OnChildCheckBranchChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    // The entry with id 0 is the "All" entry
    private fun updateListData(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean = false
    ) {
        // A non-"All" change checks "All" only when the checked count equals copyAll size minus
        // one, while an "All" change is copied to every row. isCall is true only in the second of
        // the two calls, so the listener fires once per change.
        if (fItem.id != 0) {
            val checkedItem = getCheckedCount()
            val isAllSelect = checkedItem == (copyAll.size - 1)
            myArrayList.firstOrNull { it.id == 0 }.run {
                this?.isCheck = isAllSelect
            }
        } else {
            myArrayList.forEach {
                it.isCheck = bCheck
            }
        }
        if (isCall)
            onChildCheckChange?.onCheckBranchChild(bCheck)
    }

    fun getCheckItems(): String {
        val stringBuilder = StringBuilder()
        if (isSingleSelection) {
            return selectedBranchId.toString()
        } else {
            copyAll.forEach { data ->
                if (data.id != 0 && data.isCheck) {
                    if (stringBuilder.isNotEmpty())
                        stringBuilder.append(",").append(data.id)
                    else
                        stringBuilder.append(data.id.toString())
                }
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Unlike getCheckItems, a checked "All" row stops the scan and adds "0", so with "All" leading
     * and checked the result is "0". Otherwise it is the checked ids, for example "3,7".
     */
    fun getCheckAllZeroItems(): String {
        val stringBuilder = StringBuilder()
        if (!isSingleSelection) {
            for (data in copyAll) {
                if (data.id == 0 && data.isCheck) {
                    stringBuilder.append(data.id.toString())
                    break
                }
                if (data.id != 0 && data.isCheck) {
                    if (stringBuilder.isNotEmpty())
                        stringBuilder.append(",").append(data.id)
                    else
                        stringBuilder.append(data.id.toString())
                }
            }
            return stringBuilder.toString()
        } else {
            return "$selectedBranchId"
        }
    }

    override fun getItemCount(): Int {
        return this@FilterBranchAdapter.all.size
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // Sorting by name happens before the "All" test, so the row tested is the first one by
        // name.
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        this@FilterBranchAdapter.addAll(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val mAll = mContext.getString(R.string.all)
            // "All" starts checked only when the checked id count equals copyAll's size at this
            // point.
            this@FilterBranchAdapter.add(
                0, FilterItems(
                    mAll, 0,
                    isCheck = getCheckedCount() == this@FilterBranchAdapter.copyAll.size
                )
            )
        }
        notifyDataSetChanged()
    }

    fun removeOldSearch() {
        filter.filter("")
    }

    fun setSelectedId(selectedBranchId: Int) {
        this.selectedBranchId = selectedBranchId
        notifyDataSetChanged()
    }

    override fun populateItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.name

        // In single mode the row's own isCheck is ignored, and the check follows selectedBranchId.
        if (isSingleSelection) {
            binding.chMain.isChecked = item.id == selectedBranchId
        } else {
            binding.chMain.isChecked = item.isCheck
        }

        // In single mode a checkbox change only moves the selection and does not notify the
        // listener. In multi mode both lists are synced with copyAll last, so the listener hears
        // after counts settle.
        binding.chMain.setOnCheckedChangeListener { _, isChecked ->
            if (isSingleSelection) {
                selectedBranchId = item.id
                this@FilterBranchAdapter.notifyDataSetChanged()
            } else {
                item.isCheck = isChecked
                updateListData(isChecked, item, all)
                this@FilterBranchAdapter.notifyDataSetChanged()
                updateListData(isChecked, item, copyAll, true)
            }
        }

        // In single mode a row tap selects the row and reports the checkbox state at tap time. In
        // multi mode it flips the checkbox, so the listener above does the work.
        binding.root.singleClick {
            if (isSingleSelection) {
                selectedBranchId = item.id
                notifyDataSetChanged()
                onChildCheckChange?.onCheckBranchChild(binding.chMain.isChecked)
            } else {
                binding.chMain.isChecked = !item.isCheck
            }
        }
    }
}
