package welratec.flion.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import welratec.flion.adapter.SingleSelectionAdapter
import welratec.flion.databinding.LayDialogMultiSelectionBinding
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem

/**
 * Dialog for picking one entry from a searchable list, the single-choice twin of
 * MultiSelectionDialog. Tapping a row selects it, reports it to the integration and closes.
 */
class SingleSelectionDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    private val mContext: Context = context
    var binding = LayDialogMultiSelectionBinding.inflate(LayoutInflater.from(context))
    var adapter: SingleSelectionAdapter? = null
        private set
    private var integration: DialogSelectionIntegration? = null

    init {
        setCancelable(false)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener { dismiss() }
        adapter = SingleSelectionAdapter(context)
        adapter?.setFilterConsumer(BaseRecyclerAdapter.FilterConsumer { item, query ->
            item.spinnerText.contains(query, true)
        })
        adapter?.setOnItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String?) {
                integration?.onApplyClick(adapter!!.selectedId, name())
                dismiss()
            }
        })
        binding.rvData.adapter = adapter
        binding.searchDataDialog.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter?.filter?.filter(query)
                binding.searchDataDialog.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
    }

    fun setTitle(title: String) {
        binding.toolbar.toolbar.title = title
    }

    fun setClickIntegration(integration: DialogSelectionIntegration) {
        this.integration = integration
    }

    /**
     * Replaces the entries. An empty selectedId selects the first entry.
     */
    fun addData(items: ArrayList<SpinnerItem>, selectedId: String) {
        adapter?.clear()
        adapter?.addData(items, selectedId)
    }

    /**
     * Text of the selected entry, or "" when none is selected.
     */
    fun name(): String {
        val selectedId = adapter?.selectedId ?: return ""
        return adapter?.copyAll?.firstOrNull { it.spinnerId.equals(selectedId, true) }?.spinnerText ?: ""
    }

    override fun dismiss() {
        // Clearing the query refilters with empty text, so the next show starts with the full list.
        binding.searchDataDialog.setQuery("", false)
        binding.searchDataDialog.clearFocus()
        Utility.hideKeyboard(mContext, binding.rvData)
        super.dismiss()
    }
}
