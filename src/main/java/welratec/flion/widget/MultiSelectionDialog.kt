/*
 * Shows a non-cancelable dialog where the user ticks several SpinnerItem rows, filters them
 * through a search box, and then applies or discards the choice. The checkId string is the
 * committed selection. addData and setSelection set it. Apply replaces it with the adapter's
 * current checked ids. The navigation button and the back key hand it back to the adapter, which
 * undoes ticks that were never applied. getName and the apply path read the checked state from the
 * adapter, so data should be added before either is used.
 */
package welratec.flion.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.R
import welratec.flion.adapter.MultiSelectionAdapter
import welratec.flion.databinding.LayDialogMultiSelectionBinding
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem

class MultiSelectionDialog(context: Context, themeResId: Int, isCheckIds: Boolean = false) :
    AppCompatDialog(context, themeResId) {

    private lateinit var mContext: Context
    var binding = LayDialogMultiSelectionBinding.inflate(LayoutInflater.from(context))
    var adapter: MultiSelectionAdapter? = null
        private set

    init {
        setCancelable(false)
        setContentView(binding.root)
        mContext = context
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Hands the last committed selection back to the adapter, so ticks made since the last
            // apply are discarded.
            checkId?.let { adapter?.setCancelData(it) }
            dismiss()
        }
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_apply) {
                // Acts only while the dialog is on screen.
                if (isShowing) {
                    // Reads the ticked ids, with isCheckIds passed through to the adapter. They
                    // become the new committed selection before the listener gets both the ids and
                    // the label from getName.
                    checkId = adapter?.getCheckItemId(isCheckIds)
                    adapter?.setSaveData(checkId)
                    integration?.onApplyClick(checkId!!, getName()!!)
                    dismiss()
                }
            }
            false
        }
        adapter = MultiSelectionAdapter(context)
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.searchDataDialog.setOnQueryTextListener(MySearchChangeListener())
        // An item matches when its spinnerText contains the query, ignoring case; an empty query
        // matches every item.
        adapter?.setFilterConsumer(BaseRecyclerAdapter.FilterConsumer { item, query ->
            item.spinnerText.contains(query, true)
        })
    }

    val name: String
        /**
         * The JvmName keeps this getter from clashing with getName() on the JVM.
         */
        @JvmName("nameValue") get() = getName()

    fun getName(): String {
        val checkItemId: ArrayList<String> = adapter?.getCheckItemIdList()!!
        // If "0" is among the checked ids, the label is "All". Three or more names show as the
        // first plus a count of the rest, e.g. A, B, C gives "A  +2". One or two names are
        // comma-joined, e.g. "A,B", and none gives an empty string.
        return if (checkItemId.contains("0")){
             "All"
        }else if (checkItemId.size > 2) {
            (adapter?.getCheckItemList()!![0] + "  +" + (adapter!!.getCheckItemList()!!.size - 1))
        }else{
            val itemName = StringBuilder()
            for (item in adapter?.getCheckItemList()!!) {
                if (itemName.isNotEmpty()) {
                    itemName.append(",$item")
                }else{
                    itemName.append(item)
                }
            }
            itemName.toString()
        }
    }

    fun setTitle(title: String) {
        binding.toolbar.toolbar.title = title
    }

    private var checkId: String? = ""
    fun addData(items: ArrayList<SpinnerItem>, checkId: String) {
        this.checkId = checkId
        adapter?.addData(items, checkId)
    }

    override fun dismiss() {
        // Clearing the query without submitting runs onQueryTextChange with an empty string, so
        // the list is refiltered to every item and the next showing starts unfiltered.
        binding.searchDataDialog.setQuery("", false)
        binding.searchDataDialog.clearFocus()
        Utility.hideKeyboard(mContext, binding.rvData)
        super.dismiss()
    }

    override fun onBackPressed() {
        // Because the dialog is not cancelable, the base back handling does not close it. This
        // method therefore restores the committed selection and dismisses explicitly.
        super.onBackPressed()
        checkId?.let { adapter?.setCancelData(it) }
        dismiss()
    }

    /**
     * Applies the same label rules as getName() to a given list of names, but without the "0"
     * check.
     */
    fun getName(list: List<String>): String {
        return if (list.size > 2) {
            (list[0] + "  +" + (list.size - 1))
        } else {
            val itemName = StringBuilder()
            for (item in list) {
                if (itemName.isNotEmpty()) {
                    itemName.append(",$item")
                } else {
                    itemName.append(item)
                }
            }
            itemName.toString()
        }
    }


    private var integration: DialogSelectionIntegration? = null
    fun setClickIntegration(integration: DialogSelectionIntegration) {
        this.integration = integration
    }

    fun hideSearchView() {
        binding.searchDataDialog.visibility = View.GONE
    }

    fun setSelection(checkId: String) {
        this.checkId = checkId
        adapter?.setSaveData(checkId)
    }

    val allIdsExceptZero: String
        /**
         * The JvmName keeps this getter from clashing with getAllIdsExceptZero() on the JVM.
         */
        @JvmName("allIdsExceptZeroValue") get() = getAllIdsExceptZero()

    /**
     * Joins the checked ids with commas, skipping "0", e.g. 0, 5, 7 gives "5,7". With no adapter
     * it returns an empty string.
     */
    fun getAllIdsExceptZero(): String {
        var itemName = StringBuilder()
        adapter?.getCheckItemIdList()?.let {
            for (item in it) {
                if (item != "0") {
                    if (itemName.isNotEmpty()) {
                        itemName.append(",$item")
                    }else{
                        itemName.append(item)
                    }
                }
            }
        }
        return itemName.toString()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            adapter?.filter?.filter(query)
            // Clears focus from the search box once a query is submitted; returning true marks the
            // event handled.
            binding.searchDataDialog.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Filters on every keystroke; a failure is printed instead of propagating to the
            // search view.
            try {
                adapter?.filter?.filter(newText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }
}
