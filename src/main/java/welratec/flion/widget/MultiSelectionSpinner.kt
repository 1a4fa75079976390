package welratec.flion.widget

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import welratec.flion.models.AddDeviceSpinnerItem

/**
 * Spinner whose tap opens a checklist; the spinner shows the checked names joined by commas. An
 * entry with id 0 stands for all: checking it checks every entry, and it is checked whenever all
 * others are.
 */
class MultiSelectionSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs),
    DialogInterface.OnMultiChoiceClickListener {

    private var items: List<AddDeviceSpinnerItem> = emptyList()
    private var checked = BooleanArray(0)
    private val displayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)

    init {
        adapter = displayAdapter
    }

    fun setItems(items: ArrayList<AddDeviceSpinnerItem>) {
        this.items = ArrayList(items)
        checked = BooleanArray(items.size)
        refresh()
    }

    /** Checks the entries whose ids appear in the given list, and unchecks the others. */
    fun setSelection(selection: List<AddDeviceSpinnerItem>) {
        val ids = selection.map { it.id }
        items.forEachIndexed { i, item -> checked[i] = item.id in ids }
        refresh()
    }

    val selectedItemIds: List<Int>
        get() = items.filterIndexed { i, _ -> checked[i] }.map { it.id }

    override fun performClick(): Boolean {
        AlertDialog.Builder(context)
            .setMultiChoiceItems(items.map { it.name }.toTypedArray(), checked, this)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        return true
    }

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        checked[which] = isChecked
        val allIndex = items.indexOfFirst { it.id == 0 }
        if (allIndex >= 0) {
            if (which == allIndex) checked.fill(isChecked)
            else checked[allIndex] = items.indices.all { it == allIndex || checked[it] }
            val listView = (dialog as AlertDialog).listView
            checked.forEachIndexed { i, value -> listView.setItemChecked(i, value) }
        }
        refresh()
    }

    private fun refresh() {
        displayAdapter.clear()
        displayAdapter.add(items.filterIndexed { i, _ -> checked[i] }.joinToString(", ") { it.name })
    }
}
