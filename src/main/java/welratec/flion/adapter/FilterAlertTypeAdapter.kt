/*
 * Backs a checkbox list of alert types headed by an "All" row with id 0. populateItem binds each
 * row, and on a check change it writes the state into the item, syncs the "All" row in both `all`
 * and `copyAll`, redraws, and tells the OnChildCheckTypeChange listener. Checked ids are read back
 * from `copyAll` through geCheckItems.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import welratec.flion.R
import welratec.flion.common.singleClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.AlertTypeBean
import welratec.flion.widget.BaseRecyclerAdapter

class FilterAlertTypeAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {

    private var itemView: View? = null
    private var onChildCheckChange: OnChildCheckTypeChange? = null
    /**
     * Returns the index of the first checked non-"All" row in copyAll, or 0 when none is checked.
     */
    fun getSingleCheckAlertPosition(): Int {
        var position = 0
        for (i in copyAll.indices) {
            if (copyAll[i].alertId != 0 && copyAll[i].isCheck) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Counts the ids in the geCheckItems string, so "3,7" gives 2 and an empty string gives 0.
     */
    fun getCheckedCount(): Int {
        return geCheckItems().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().run {
                if (!geCheckItems().equals("", true))
                    size
                else
                    0
            }
    }

    interface OnChildCheckTypeChange {
        fun onCheckTypeChild()
    }

    fun setOnChildCheckChange(onChildCheckChange: OnChildCheckTypeChange) {
        this.onChildCheckChange = onChildCheckChange
    }

    // The entry with id 0 is the "All" entry
    private fun updateListData(
        bCheck: Boolean,
        fItem: AlertTypeBean,
        myArrayList: ArrayList<AlertTypeBean>
    ) {
        // When a single row changes, "All" is checked only if every other row is; for example, 3
        // checked ids with a copyAll size of 4 marks it. When "All" itself changes, its state is
        // copied to every row.
        if (fItem.alertId != 0) {
            val checkedItem = getCheckedCount()
            val isAllSelect = checkedItem == (copyAll.size - 1)
            myArrayList.firstOrNull { it.alertId == 0 }.run {
                if (this != null) this.isCheck = isAllSelect
            }
        } else {
            myArrayList.forEach {
                it.isCheck = bCheck
            }
        }
    }

    /**
     * Joins the checked ids except "All" in list order, so rows 3 and 7 checked with 5 unchecked
     * gives "3,7".
     */
    fun geCheckItems(): String {
        val stringBuilder = StringBuilder()
        copyAll.forEach { data ->
            if (data.alertId != 0 && data.isCheck) {
                if (stringBuilder.isNotEmpty())
                    stringBuilder.append(",").append(data.alertId)
                else
                    stringBuilder.append(data.alertId.toString())
            }
        }
        return stringBuilder.toString()
    }

    fun addItems(filterItems: ArrayList<AlertTypeBean>) {
        // The list replaces the rows there are. "All" is added only when the list is non-empty and
        // does not already start with id 0, so it is never added twice.
        clear()
        if (filterItems.size > 0 && filterItems[0].alertId != 0) {
            val mAll = mContext.getString(R.string.all)
            filterItems.add(0, AlertTypeBean(0, mAll))
        }
        this@FilterAlertTypeAdapter.addAll(filterItems)
        notifyDataSetChanged()
    }

    fun removeOldSearch() {
        filter.filter("")
    }

    override fun populateItem(binding: LayFilterBinding, item: AlertTypeBean, position: Int) {
        itemView = binding.root
        // Detached first so that setting isChecked during the bind does not fire a listener left
        // on this recycled view.
        binding.chMain.setOnCheckedChangeListener(null)
        binding.tvName.text = item.typeName
        binding.chMain.isChecked = item.isCheck
        binding.chMain.setOnCheckedChangeListener { _, isChecked ->
            item.isCheck = isChecked
            // `all` is synced and redrawn before copyAll, and the "All" decision counts checked
            // rows from copyAll.
            updateListData(isChecked, item, all)
            this@FilterAlertTypeAdapter.notifyDataSetChanged()
            updateListData(isChecked, item, copyAll)
            onChildCheckChange?.onCheckTypeChild()
        }
        // Tapping the row flips the checkbox, which runs the listener above.
        binding.root.singleClick {
            binding.chMain.isChecked = !item.isCheck
        }
    }
}
