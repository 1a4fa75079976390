/*
 * Shows one list that switches between the company, branch and vehicle adapters held by the base
 * dialog, chosen by a radio group, with search text filtering whichever adapter is current. Two
 * sets of ids are kept: the committed s* ids and the working mTemp* ids. Applying validates the
 * checked items, needs a network connection, copies them into both sets and reports them through
 * FilterClickIntegration. Closing copies the committed ids back into the working ones and tells
 * the view model whether to treat the close as a report close. updateFilterData replaces both sets
 * from outside and rebuilds the lists.
 */
package welratec.flion.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.R
import welratec.flion.adapter.FilterVehicleAdapter
import welratec.flion.base.BaseFilterDialog
import welratec.flion.databinding.FilterFragmentBinding
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility

class FilterDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) :
    BaseFilterDialog<FilterFragmentBinding>(
        context,
        bindingInflater = FilterFragmentBinding::inflate
    ),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {


    init {
        setSearchViewPadding(binding.searchView)
        binding.rgGrpFilter.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerFilter.layoutManager = linearLayoutManager
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        adVehicle.setOnChildCheckChange(this)
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_apply) {
                applyClick()
            }
            return@setOnMenuItemClickListener false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            closeClick()
        }

        addData()
        // Checking the company button fires onCheckedChanged, which attaches the company adapter;
        // this runs after addData, so that adapter already has its items.
        binding.rbCompany.isChecked = true
        setSetTextRadioButtonCallBack { setTextRadioButton() }
    }

    /**
     * An empty string from getCheckItems counts as no selection. Company and branch are always
     * required, while a vehicle is required only when its button is visible. A failed check or a
     * missing network leaves both id sets unchanged and the dialog open.
     */
    private fun applyClick() {
        val companyId = adCompany.getCheckItems()
        val branchId = adBranch.getCheckItems()
        val vehicleId = adVehicle.getCheckItems()
        if (companyId == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_company))
            return
        } else if (branchId == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_branch))
            return
        } else if (binding.rbVehicle.visibility == View.VISIBLE && vehicleId == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_vehicle))
            return
        }
        if (InternetHelper.isNetworkAvailable(context)) {
            if (filterClickIntegration != null) {
                // isFirstTime is cleared only on a successful apply, and only when a callback is
                // set, which changes the flag closeClick sends to the view model.
                isFirstTime = false
                sCompanyIds = companyId
                sBranchIds = branchId
                sVehicleIds = vehicleId
                mTempCompanyIds = companyId
                mTempBranchId = branchId
                mTempVehicleId = vehicleId
                filterClickIntegration.onFilterApply(companyId, branchId, vehicleId)
            }
            Utility.hideKeyboard(context, binding.searchView)
            if (this.isShowing) {
                dismiss()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeClick()
    }

    private fun closeClick() {
        // The report-close flag is true only while no apply has cleared isFirstTime and the user
        // is not a single-company user.
        mViewModel.setReportClose(isFirstTime && !Utility.isSingleCompanyUser())
        Utility.hideKeyboard(context, binding.searchView)
        // Discards working selections made since the last apply or updateFilterData by restoring
        // the committed ids.
        mTempCompanyIds = sCompanyIds
        mTempVehicleId = sVehicleIds
        mTempBranchId = sBranchIds
        if (this.isShowing) {
            dismiss()
        }
    }

    fun hideVehicleButton() {
        binding.rbVehicle.visibility = View.GONE
    }

    fun updateFilterData(companyIds: String, branchIds: String, vehicleIds: String) {
        sCompanyIds = companyIds
        sBranchIds = branchIds
        sVehicleIds = vehicleIds
        mTempCompanyIds = sCompanyIds
        mTempBranchId = sBranchIds
        mTempVehicleId = sVehicleIds
        // addData is posted to the list's message queue, so it runs later on the UI thread rather
        // than inside this call.
        binding.recyclerFilter.post {
            addData()
        }

    }

    /**
     * Each tab switch clears the search, hides the no-data text and calls removeOldSearch on the
     * incoming adapter. When exactly one item is checked, the list scrolls to it, but this happens
     * only for the company and vehicle tabs.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noDataView.tvNoData.visibility = View.INVISIBLE

        if (radioGroup.checkedRadioButtonId == R.id.rbCompany) {
            adCompany.removeOldSearch()
            binding.recyclerFilter.adapter = adCompany
            if (adCompany.getCheckedCount() == 1) {
                binding.recyclerFilter.smoothScrollToPosition(adCompany.getSingleCheckPosition())
            }

        } else if (radioGroup.checkedRadioButtonId == R.id.rbBranch) {
            adBranch.removeOldSearch()
            binding.recyclerFilter.adapter = adBranch
        } else {
            adVehicle.removeOldSearch()
            binding.recyclerFilter.adapter = adVehicle
            if (adVehicle.getCheckedCount() == 1) {
                binding.recyclerFilter.smoothScrollToPosition(adVehicle.getSingleCheckVehiclePosition())
            }

        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Routes the text to the adapter of the checked tab, the same way onQueryTextChange does; any
     * id other than company or branch goes to vehicles.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (binding.rgGrpFilter.checkedRadioButtonId) {
            R.id.rbCompany -> {
                adCompany.filter.filter(s, TextChangeListener())
            }
            R.id.rbBranch -> {
                adBranch.filter.filter(s, TextChangeListener())
            }
            else -> {
                adVehicle.filter.filter(s, TextChangeListener())
            }
        }
    }

    /**
     * The search reset runs after super.dismiss, so it also happens when apply or close dismisses
     * the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun afterTextChanged(s: Editable) {
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A count of zero from the filter shows the no-data text; any other count hides it.
            binding.noDataView.tvNoData.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled after hiding the keyboard.
         */
        override fun onQueryTextSubmit(searchData: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        override fun onQueryTextChange(searchData: String): Boolean {
            when (binding.rgGrpFilter.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    adCompany.filter.filter(searchData, TextChangeListener())
                }
                R.id.rbBranch -> {
                    adBranch.filter.filter(searchData, TextChangeListener())
                }
                else -> {
                    adVehicle.filter.filter(searchData, TextChangeListener())
                }
            }
            return true
        }
    }

    interface FilterClickIntegration {
        fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String)
    }

    /**
     * Refreshes only the vehicle label when a vehicle item's check changes, giving the label text
     * followed by the count in parentheses, such as "( 2 )".
     */
    override fun onCheckVehicleChild() {
        binding.rbVehicle.text =
            "${mContext.getString(R.string.`object`)} ( ${adVehicle.getCheckedCount()} )"
    }

    /**
     * Rewrites all three labels with their current checked counts; init registers this as the base
     * dialog's callback.
     */
    private fun setTextRadioButton() {
        binding.rbCompany.text =
            "${mContext.getString(R.string.company)} ( ${adCompany.getCheckedCount()} )"
        binding.rbVehicle.text =
            "${mContext.getString(R.string.`object`)} ( ${adVehicle.getCheckedCount()} )"
        binding.rbBranch.text =
            "${mContext.getString(R.string.branch)} ( ${adBranch.getCheckedCount()} )"
    }


}
