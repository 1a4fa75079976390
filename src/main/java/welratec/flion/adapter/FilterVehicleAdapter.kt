/*
 * Shows a checkable list of vehicles headed by an "All" row with id 0, and turns the checked rows
 * into a comma-separated id string. addItems sorts by name and prepends the All row. Each checkbox
 * change runs updateListData over the filtered list and then over copyAll, keeping the All row in
 * step before the listener is told once. The id 0 row is skipped whenever checked ids are
 * collected or counted.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter

class FilterVehicleAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var itemView: View? = null
    private var onChildCheckChange: OnChildCheckVehicleChange? = null
    /**
     * Returns the index in copyAll of the first checked vehicle, skipping the All row; with none
     * checked it returns 0, which is the All row's slot when that row is present.
     */
    fun getSingleCheckVehiclePosition(): Int {
        for (i in 0 until copyAll.size) {
            if (copyAll[i].id != 0) {
                if (copyAll[i].isCheck) {
                    return i
                }
            }
        }
        return 0
    }

    fun getCheckedCount(): Int {
        var total = 0
        // Counts the ids in getCheckItems: "3,7" splits into two parts, while an empty string
        // splits into one empty part that dropLastWhile removes, giving 0.
        total = getCheckItems().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        if (getCheckItems().equals("0", true)) total = 0
        return total
    }



    fun setOnChildCheckChange(onChildCheckChange: OnChildCheckVehicleChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    fun removeOldSearch(){
        filter.filter("")
    }

    fun addItems(TestModels: ArrayList<FilterItems>) {
        if (TestModels.size > 1) {
            TestModels.sortBy { it.name }
        }
        addAll(ArrayList(TestModels))
        if (TestModels.size > 0) {
            if (TestModels[0].id != 0) {
                val name = mContext.getString(R.string.all)
                // The All row is not added yet, so all vehicles checked means the count equals
                // copyAll.size; updateListData later compares against size minus one.
                val allCheck = getCheckedCount() == copyAll.size
                add(0, FilterItems(name, 0, isCheck = allCheck))
            }
        }
        notifyDataSetChanged()
    }
    fun getCheckItems(): String {
        val res = StringBuilder()
        for (itemCheck in copyAll) {
            if (itemCheck.id != 0) {
                if (itemCheck.isCheck) {
                    if (res.isNotEmpty()) {
                        res.append("," + itemCheck.id)
                    } else {
                        res.append(itemCheck.id.toString())
                    }
                }
            }
        }
        return res.toString()
    }

    // for all
    private fun updateListData(
        bCheck: Boolean, fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>, isCall: Boolean = false
    ) {
        // A vehicle change recomputes the All row from the counts in copyAll, while a change on
        // the All row copies its state to every row in the given list; isCall defaults to false,
        // so the caller notifies the listener itself.
        if (fItem.id != 0) {
            val total = getCheckedCount()
            val allCheck = total == copyAll.size - 1
            val main = myArrayList.firstOrNull { it.id == 0 }
            main?.isCheck = allCheck
        } else {
            for (item in myArrayList) {
                item.isCheck = bCheck
            }

        }
        if (isCall) {
            (onChildCheckChange)?.onCheckVehicleChild()
        }

    }

    override fun populateItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        itemView = binding.root
        // The listener is removed before isChecked is set so a recycled view does not report the
        // previous item's state as a user change.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.name
        binding.chMain.isChecked = item.isCheck
        binding.chMain.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isCheck = isChecked
            // Applied to the filtered list and then the full list, so both agree; the callback is
            // notified once afterwards.
            updateListData(isChecked, item, all)
            notifyDataSetChanged()
            updateListData(isChecked, item, copyAll)
            onChildCheckChange?.onCheckVehicleChild()

        }
        // Tapping anywhere on the row flips the checkbox, which runs the listener above.
        binding.root.singleClick {
            binding.chMain.isChecked = !item.isCheck
        }


    }


    interface OnChildCheckVehicleChange {
        fun onCheckVehicleChild()
    }
}
