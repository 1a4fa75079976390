/*
 * A full-screen filter dialog that lets the user pick one announcement priority from a list loaded
 * from a string array resource, and passes the choice to a listener. The constructor fills the
 * list adapter, hides the company and branch options and the search box, and wires the toolbar's
 * apply and close actions. sSelected holds the committed selection. Apply reads it from the
 * adapter and maps the position to a key. Close, show and radio changes push it back into the
 * adapter, so closing undoes picks that were never applied.
 */
package welratec.flion.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList

import welratec.flion.R
import welratec.flion.adapter.AddAnnouncementFilterAdapter
import welratec.flion.databinding.FilterFragmentAddGeofenceBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility

class FilterDialogAnnouncementPriority(
    private val mContext: Context,
    theme: Int
) :
    AppCompatDialog(mContext, theme), RadioGroup.OnCheckedChangeListener,
    TextWatcher, CompoundButton.OnCheckedChangeListener {
    private var clickIntegration: FilterClickIntegration? = null
    private var adStatus: AddAnnouncementFilterAdapter? = null
    /**
     * The committed selection; the adapter's highlighted row may differ from it until apply or
     * close runs.
     */
    private var sSelected = ""
    var binding: FilterFragmentAddGeofenceBinding

    init {
        binding = FilterFragmentAddGeofenceBinding.inflate(LayoutInflater.from(mContext))
        setCancelable(false)
        setContentView(binding.root)
        binding.rgGrpFilter.setOnCheckedChangeListener(this)
        adStatus = AddAnnouncementFilterAdapter()
        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerFilter.layoutManager = mLayoutManager
        binding.recyclerFilter.adapter = adStatus
        val type = mContext.resources.getStringArray(R.array.announcement_priority_type)
        adStatus?.addAll(ArrayList<String>().apply {
            addAll(type.toList())
        })
        // Records the adapter's starting selection so that closing before any apply restores it;
        // getSelected must return non-null here.
        sSelected = adStatus?.getSelected()!!

        val searchTextView =
            binding.searchView.findViewById<View>(R.id.search_src_text) as EditText
        // Shifts the search text right by Constants.SEARCH_VIEW_PADDING dp, converted to pixels
        // for the screen density.
        searchTextView.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Constants.SEARCH_VIEW_PADDING,
                mContext.resources.displayMetrics
            )
                .toInt(), 0, 0, 0
        )
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.searchView.visibility = View.GONE
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        // Only the apply item acts, and false is returned for every item.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_apply) {
                applyClick()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { closeClick() }
        binding.rbCompany.visibility = View.GONE
        binding.rbBranch.visibility = View.GONE
        // Because the group listener is already set, checking rbStatus runs onCheckedChanged,
        // which attaches adStatus and resyncs the selection.
        binding.rbStatus.isChecked = true

    }

    /**
     * The dialog is not cancelable, so leaving by back goes through closeClick, which restores the
     * committed selection before dismissing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeClick()
        this.dismiss()
    }

    /**
     * The value reaches the adapter the next time show or a radio change calls setTextRadioButton.
     */
    fun setSelectedPosition(sSelected: String) {
        this.sSelected = sSelected
    }

    private fun applyClick() {
        // The pick is committed before the network check, so it sticks even when the offline toast
        // keeps the dialog open.
        sSelected = adStatus?.getSelected()!!
        if (InternetHelper.isNetworkAvailable(context)) {
            if (clickIntegration != null) {
                // Map the selected list position to the priority key passed to the listener
                when (adStatus?.getSelectedPosition()) {
                    // For example, picking the second row (position 1) sends "high"; a position
                    // outside 0 to 3 sends nothing, but the dialog still dismisses.
                    0 -> {
                        clickIntegration?.onFilterApply("all")
                    }

                    1 -> {
                        clickIntegration?.onFilterApply("high")
                    }

                    2 -> {
                        clickIntegration?.onFilterApply("medium")
                    }

                    3 -> {
                        clickIntegration?.onFilterApply("low")
                    }

                    else -> {}
                }

            }
            Utility.hideKeyboard(context, binding.searchView)
            if (this.isShowing) {
                this.dismiss()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reverts the adapter to sSelected, discarding any pick that was not applied.
     */
    private fun closeClick() {
        adStatus?.setSelectedPosition(sSelected)
        Utility.hideKeyboard(context, binding.searchView)
        if (this.isShowing) {
            this.dismiss()
        }
    }

    /**
     * Any radio change clears the query and the no-data label; only rbStatus has an adapter to
     * attach.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noDataView.tvNoData.visibility = View.INVISIBLE
        when (group.checkedRadioButtonId) {
            R.id.rbStatus -> {
                binding.recyclerFilter.adapter = adStatus
            }
        }

        setTextRadioButton()
    }

    /**
     * Clearing the query also runs onQueryTextChange with an empty string, which resets the
     * adapter's filter for the next show.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Re-applies the committed selection each time the dialog appears.
     */
    override fun show() {
        super.show()
        setTextRadioButton()
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
        }
    }


    /**
     * The TextWatcher callbacks do nothing; search input is handled by MySearchChangeListener.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }


    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Filters only while rbStatus is checked and reports the result count to
         * TextChangeListener.
         */
        override fun onQueryTextChange(query: String): Boolean {
            when (binding.rgGrpFilter.checkedRadioButtonId) {
                R.id.rbStatus -> {
                    adStatus?.filter?.filter(query, TextChangeListener())
                }
            }
            return true
        }
    }

    /**
     * The listener is optional; without it, apply still commits the pick and dismisses.
     */
    fun setFilterClickIntegration(integration: FilterClickIntegration) {
        clickIntegration = integration
    }

    /**
     * Pushes the committed selection into the adapter's highlighted row.
     */
    private fun setTextRadioButton() {
        adStatus?.setSelectedPosition(sSelected)
    }


    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * count is the number of rows left after filtering; zero shows the no-data label.
         */
        override fun onFilterComplete(count: Int) {
            if (count == 0) {
                binding.noDataView.tvNoData.visibility = View.VISIBLE
            } else {
                binding.noDataView.tvNoData.visibility = View.GONE
            }
        }

    }

    /**
     * The callback receives one of "all", "high", "medium" or "low".
     */
    interface FilterClickIntegration {
        fun onFilterApply(selectedPriority: String)

    }
}
