/*
 * Shows a filter dialog whose one list switches between alert types, companies and branches as the
 * user picks a radio button, by swapping the list's adapter. The alert types are held twice:
 * alAlertType is the list the adapter shows and edits, and alTempAlertType is a copied snapshot of
 * the last applied or loaded checks. Applying checks that every tab has a selection and that the
 * network is up, stores the ids, calls the callback, dismisses and retakes the snapshot. Closing
 * or pressing back rebuilds the types from the snapshot, so unapplied checks are thrown away.
 * Search text filters whichever adapter belongs to the checked tab.
 */
package welratec.flion.widget.dialog

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.R
import welratec.flion.adapter.FilterAlertTypeAdapter
import welratec.flion.base.BaseFilterDialog
import welratec.flion.databinding.FilterFragmentAddAlertBinding
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility
import welratec.flion.models.AlertTypeBean

class FilterDialogAddAlert(
    mContext: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog<FilterFragmentAddAlertBinding>(mContext, FilterFragmentAddAlertBinding::inflate),
    RadioGroup.OnCheckedChangeListener, FilterAlertTypeAdapter.OnChildCheckTypeChange {
    private lateinit var adAlertType: FilterAlertTypeAdapter
    /**
     * The beans in this list carry the check state the user is editing, because the adapter is
     * given this same list.
     */
    private var alAlertType: ArrayList<AlertTypeBean> = ArrayList()
    /**
     * Holds separate bean copies, so checking items in the adapter never changes it; closeClick
     * restores from it.
     */
    private var alTempAlertType: ArrayList<AlertTypeBean> = ArrayList()

    init {
        setSearchViewPadding(binding.searchViewAlert)

        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_apply) {
                applyClick()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { v: View? -> closeClick() }
        binding.rgGrpFilterAlert.setOnCheckedChangeListener(this)


        alAlertType = ArrayList()
        alTempAlertType = ArrayList()

        adAlertType = FilterAlertTypeAdapter(mContext)

        binding.recyclerFilterAlert.layoutManager = LinearLayoutManager(mContext)

        binding.recyclerFilterAlert.adapter = adAlertType

        // The list is still empty here; real alert types come later through addAlertTypes.
        adAlertType.addItems(alAlertType)

        // Shows the no-data view when a filter on the type list leaves zero rows.
        adAlertType.setFilterConsumer(Filter.FilterListener { count: Int ->
            binding.noDataView.tvNoData.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        })
        adAlertType.setOnChildCheckChange(this)

        binding.searchViewAlert.setOnQueryTextListener(MySearchChangeListener())
        // The radio listener is already registered, so checking rbType runs onCheckedChanged,
        // which puts the type adapter on the list.
        addData()

        binding.rbType.isChecked = true
        setSetTextRadioButtonCallBack { setTextRadioButton() }
    }

    val itemCount: Int
        get() = alAlertType.size

    private fun applyClick() {
        // Each getter returns an empty string when nothing is checked, so the first empty tab
        // decides the toast; with neither type nor company checked, only the type message appears.
        val alertType = adAlertType.geCheckItems()
        val companyIds = adCompany.getCheckItems()
        val branchIds = adBranch.getCheckItems()
        if (alertType == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_alert_type))
        } else if (companyIds == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_company))
        } else if (branchIds == "") {
            Utility.makeToast(context, context.getString(R.string.please_select_branch))
        } else {
            if (InternetHelper.isNetworkAvailable(context)) {
                // With no callback set, nothing is stored and the dialog stays open.
                if (filterClickIntegration != null) {
                    // The s-fields hold the applied ids and the mTemp-fields the working ids;
                    // closeClick copies the s-fields back over the mTemp-fields.
                    sCompanyIds = companyIds
                    sBranchIds = branchIds
                    mTempCompanyIds = companyIds
                    mTempBranchId = branchIds
                    filterClickIntegration.onFilterApply(alertType, companyIds, adBranch.getCheckAllZeroItems())
                    Utility.hideKeyboard(context, binding.searchViewAlert)
                    if (isShowing) {
                        dismiss()
                    }
                    // Takes a new snapshot from fresh beans, so later edits to the shown beans
                    // cannot leak into it.
                    alTempAlertType.clear()
                    for (bean in alAlertType) {
                        alTempAlertType.add(
                            AlertTypeBean(
                                bean.alertId,
                                bean.typeName!!,
                                bean.isCheck
                            )
                        )
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Back goes through the same revert as the toolbar's navigation button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeClick()
    }

    /**
     * Discards unapplied edits by restoring the applied company and branch ids and the alert types
     * from the snapshot.
     */
    private fun closeClick() {
        mTempCompanyIds = sCompanyIds
        mTempBranchId = sBranchIds
        val tempAlertType = ArrayList<AlertTypeBean>()
        // Copies the snapshot into new beans before handing them over, so the adapter never edits
        // the snapshot itself.
        for (bean in alTempAlertType) {
            tempAlertType.add(AlertTypeBean(bean.alertId, bean.typeName!!, bean.isCheck))
        }
        addAlertTypes(tempAlertType)
        Utility.hideKeyboard(context, binding.searchViewAlert)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Replaces the shown list, clears any old search and resets the snapshot to match; a bean with
     * a null typeName throws at the copy.
     */
    fun addAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        alTempAlertType.clear()
        adAlertType.removeOldSearch()
        this.alAlertType = alAlertType
        adAlertType.addItems(alAlertType)
        for (bean in alAlertType) {
            alTempAlertType.add(AlertTypeBean(bean.alertId, bean.typeName!!, bean.isCheck))
        }
        adAlertType.notifyDataSetChanged()
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the search without submitting, so the next opening starts with no filter text.
        binding.searchViewAlert.setQuery("", false)
        binding.searchViewAlert.clearFocus()
        Utility.hideKeyboard(context, binding.searchViewAlert)
    }

    override fun show() {
        super.show()
        // Resetting the query makes onQueryTextChange run with empty text on the current tab's
        // adapter, which undoes any earlier filter.
        binding.searchViewAlert.setQuery("", true)
        setTextRadioButton()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext as Context?, binding.searchViewAlert)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Only the adapter of the checked tab is filtered; the other two keep whatever filter
            // they had until they are reset.
            when (binding.rgGrpFilterAlert.checkedRadioButtonId) {
                R.id.rbBranchAlert -> {
                    adBranch.filter.filter(query, TextChangeListener())
                }
                R.id.rbCompanyAlert -> {
                    adCompany.filter.filter(query, TextChangeListener())
                }
                R.id.rbType -> {
                    adAlertType.filter.filter(query, TextChangeListener())
                }
            }
            return true
        }
    }

    private fun setTextRadioButton() {
        // Each label ends with its checked count, for example "Type ( 2 )" when two alert types
        // are checked.
        binding.rbType.text =
            "${context.getString(R.string.type)} ( ${adAlertType.getCheckedCount()} )"
        binding.rbCompanyAlert.text =
            "${context.getString(R.string.company)} ( ${adCompany.getCheckedCount()} )"
        binding.rbBranchAlert.text =
            "${context.getString(R.string.branch)} ( ${adBranch.getCheckedCount()} )"
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Switching tabs clears the query and hides the no-data view, because the old filter
        // result belongs to the previous adapter.
        binding.searchViewAlert.setQuery("", false)
        binding.searchViewAlert.clearFocus()
        Utility.hideKeyboard(context, binding.searchViewAlert)
        binding.noDataView.tvNoData.visibility = View.INVISIBLE
        if (radioGroup != null && radioGroup.checkedRadioButtonId == R.id.rbCompanyAlert) {
            adCompany.removeOldSearch()
            binding.recyclerFilterAlert.setAdapter(adCompany)
            // When exactly one company is checked, the list scrolls so that company is in view.
            if (adCompany.getCheckedCount() == 1) {
                val singleCheckPosition = adCompany.getSingleCheckPosition()
                binding.recyclerFilterAlert.smoothScrollToPosition(singleCheckPosition)
            }
        } else if (radioGroup != null && radioGroup.checkedRadioButtonId == R.id.rbBranchAlert) {
            adBranch.removeOldSearch()
            binding.recyclerFilterAlert.setAdapter(adBranch)
        } else {
            binding.recyclerFilterAlert.setAdapter(adAlertType)
            // Gives the adapter alAlertType again, so the type tab shows the full list rather than
            // an earlier filtered one.
            adAlertType.addItems(alAlertType)
            adAlertType.notifyDataSetChanged()
        }
    }

    /**
     * Called by the adapter when a type is checked or unchecked; only the type label is refreshed.
     */
    override fun onCheckTypeChild() {
        binding.rbType.text =
            "${mContext.getString(R.string.type)} ( ${adAlertType.getCheckedCount()} )"
    }

    /**
     * Shows the no-data view when a search on any tab leaves zero rows.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noDataView.tvNoData.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the comma-free or comma-joined id strings as the getters build them once Apply
     * passes its checks.
     */
    interface FilterClickIntegration {
        fun onFilterApply(typeIds: String, companyIds: String, branchIds: String)
    }
}
