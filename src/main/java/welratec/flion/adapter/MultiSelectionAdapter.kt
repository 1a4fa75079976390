/*
 * Drives a multi-select list of SpinnerItem rows in which the item with id "0" acts as a
 * select-all entry. A click on a row toggles its isChecked flag, and the getter methods walk
 * copyAll to turn the checked items into comma-joined id or name strings, or into lists. addData
 * loads items, setSaveData and setCancelData restore checks from a comma-separated id string, and
 * resetData clears them. Each of these ends by asking the list to redraw.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.common.singleClick
import welratec.flion.databinding.LayMultiselectionDialogItemBinding
import welratec.flion.models.SpinnerItem
import welratec.flion.widget.BaseRecyclerAdapter

class MultiSelectionAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayMultiselectionDialogItemBinding>(
        LayMultiselectionDialogItemBinding::inflate
    ) {

    private var checkId: String? = ""

    /**
     * With isCheckIds false, reaching the "0" item while it is checked appends its id and stops
     * the loop, so with "0" first and checked the result is just "0". With isCheckIds true, every
     * checked id is joined, so checked 0, 3 and 7 give "0,3,7".
     */
    fun getCheckItemId(isCheckIds: Boolean = false): String {
        val idString = StringBuilder()
        if (!isCheckIds) {
            for (model in copyAll) {
                if (model.spinnerId.equals("0", true) && model.isChecked) {
                    idString.append(model.spinnerId.toString())
                    break
                } else if (model.isChecked) {
                    if (idString.isNotEmpty()) {
                        idString.append("," + model.spinnerId)
                    } else {
                        idString.append(model.spinnerId.toString())
                    }
                }
            }
        } else {
            for (model in copyAll) {
                if (model.isChecked) {
                    if (idString.isNotEmpty()) {
                        idString.append("," + model.spinnerId)
                    } else {
                        idString.append(model.spinnerId.toString())
                    }
                }
            }
        }

        return idString.toString()
    }

    /**
     * Skips the "0" item, so checked 0, 3 and 7 give "3,7". With nothing checked the result is
     * empty.
     */
    fun getCheckItemId(): String {
        val idString = StringBuilder()
        for (model in copyAll) {
            if (!model.spinnerId.equals("0") && model.isChecked) {
                if (idString.isNotEmpty()) {
                    idString.append("," + model.spinnerId)
                } else {
                    idString.append(model.spinnerId)
                }
            }
        }

        return idString.toString()
    }

    fun getCheckEditItemId(): String {
        val idString = StringBuilder()
        for (model in copyAll) {
            if (model.isChecked) {
                if (idString.isNotEmpty()) {
                    idString.append("," + model.spinnerId)
                } else {
                    idString.append(model.spinnerId.toString())
                }
            }
        }

        return idString.toString()
    }

    /**
     * Uses the same stopping rule as the first getCheckItemId branch, but joins spinnerText
     * instead of ids.
     */
    fun getCheckItemName(): String {
        val idString = StringBuilder()
        for (model in copyAll) {
            if (model.spinnerId.equals("0", true) && model.isChecked) {
                idString.append(model.spinnerText)
                break
            } else if (model.isChecked) {
                if (idString.isNotEmpty()) {
                    idString.append("," + model.spinnerText)
                } else {
                    idString.append(model.spinnerText)
                }
            }
        }
        return idString.toString()
    }

    fun getCheckItemList(): ArrayList<String> {
        val idString = ArrayList<String>()
        for (model in copyAll) {
            if (model.isChecked) {
                idString.add(model.spinnerText)
            }
        }
        return idString
    }

    fun getCheckItemIdList(): ArrayList<String> {
        val idString = ArrayList<String>()
        for (model in copyAll) {
            if (model.isChecked) {
                idString.add(model.spinnerId)
            }
        }
        return idString
    }

    fun addData(list: ArrayList<SpinnerItem>, checkId: String) {
        this.checkId = checkId
        clear()
        addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A "0" anywhere in the list checks every item, so "0,3" and "0" both select all. Otherwise
     * only the listed ids are checked and the rest are cleared. A null string leaves the checks
     * untouched but still redraws.
     */
    fun setSaveData(checkId: String?) {
        this.checkId = checkId
        if (checkId != null) {
            val checkIds =
                checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val checkList: List<String> = listOf(*checkIds)

            for (model in copyAll) {
                if (checkList.contains("0")) {
                    model.isChecked = true
                } else {
                    model.isChecked = checkList.contains(model.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setCancelData(checkId: String?) {
        this.checkId = checkId
        if (checkId != null) {
            val checkIds =
                checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val checkList: List<String> = listOf(*checkIds)

            for (model in copyAll) {
                // Unlike setSaveData, only the exact string "0" checks all items. "0,3" checks
                // just the items with id 0 or 3.
                if (checkId.equals("0", true)) {
                    model.isChecked = true
                } else {
                    model.isChecked = checkList.contains(model.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun resetData() {
        checkId = ""
        for (model in copyAll) {
            model.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns true when every item other than "0" is checked. The "0" item itself is ignored, and
     * an empty list gives true.
     */
    private fun allCheck(): Boolean {
        var isCheck = true
        for (model in copyAll) {
            if (!model.spinnerId.equals("0", true)) {
                if (!model.isChecked) {
                    isCheck = false
                    break
                }
            }
        }
        return isCheck
    }

    override fun populateItem(
        binding: LayMultiselectionDialogItemBinding,
        item: SpinnerItem,
        position: Int
    ) {
        binding.tvName.text = item.spinnerText
        binding.chMain.isChecked = item.isChecked
        // Clicking flips the box and the item's flag. When the clicked item is "0", every item
        // copies its new state. Otherwise, an item whose text is "All", in any letter case, is
        // rechecked through allCheck so it follows the other rows.
        binding.root.singleClick {
            binding.chMain.isChecked = !item.isChecked
            item.isChecked = !item.isChecked
            for (model in copyAll) {
                if (item.spinnerId.equals("0", true)) {
                    model.isChecked = binding.chMain.isChecked
                } else {
                    if (model.spinnerText.equals("All", true)) {
                        model.isChecked = allCheck()
                    }
                }
                notifyDataSetChanged()
            }
        }
    }
}
