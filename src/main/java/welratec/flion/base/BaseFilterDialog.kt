/*
 * A full-screen dialog that cannot be cancelled and shows three linked checklists: companies,
 * branches and vehicles. The rows come from the lists stored in the application's htFilter table,
 * and subclasses supply the view binding. addData rebuilds all three lists. setBranchVehicleData
 * narrows branches to the checked companies and vehicles to the checked branches. Selections are
 * passed around as comma-joined id strings, and "0" means no specific choice. The adapters' check
 * callbacks update the mTemp ids, clear the selections further down the chain, and then rebuild
 * the lists below.
 */
package welratec.flion.base

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import welratec.flion.R
import welratec.flion.adapter.FilterBranchAdapter
import welratec.flion.adapter.FilterCompanyAdapterNew
import welratec.flion.adapter.FilterVehicleAdapter
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.filter.FilterItems
import welratec.flion.viewmodel.DialogViewModel

abstract class BaseFilterDialog<VB : ViewBinding> constructor(
    mContext: FragmentActivity,
    bindingInflater: (LayoutInflater) -> VB
) : AppCompatDialog(mContext, R.style.FullScreenDialogFilter), FilterCompanyAdapterNew.OnChildCheckCompanyChange, FilterBranchAdapter.OnChildCheckBranchChange {
    companion object {
        const val ZERO = "0"
    }
    val mContext: FragmentActivity = mContext
    val inflate: (LayoutInflater) -> VB = bindingInflater
    /**
     * Inflated at construction time, so the binding already exists when init passes its root to
     * setContentView.
     */
    var binding: VB = inflate(LayoutInflater.from(mContext))
    /**
     * Scoped to the host activity, so this ViewModel instance is shared with anything else that
     * uses that activity's store.
     */
    var mViewModel: DialogViewModel = ViewModelProvider(mContext).get(DialogViewModel::class.java)
    var adCompany: FilterCompanyAdapterNew = FilterCompanyAdapterNew(mContext)
    var adVehicle: FilterVehicleAdapter = FilterVehicleAdapter(mContext)
    var adBranch: FilterBranchAdapter = FilterBranchAdapter(mContext)
    var sBranchIds: String = ZERO
    var sCompanyIds: String = ZERO
    var sVehicleIds: String = ZERO
    /**
     * These mTemp ids hold the choices made inside the dialog. When one of them is "0", the next
     * rebuild checks every row of that list.
     */
    var mTempCompanyIds: String = ZERO
    var mTempVehicleId: String = ZERO
    var mTempBranchId: String = ZERO
    var onVehicleFilterCallBack: (() -> Unit)? = null
    private var setTextRadioButtonCallBack: (() -> Unit)? = null
    var isFirstTime = true

    fun setSetTextRadioButtonCallBack(callBack: () -> Unit) {
        setTextRadioButtonCallBack = callBack
    }

    /**
     * Only the company and branch adapters report check changes back to the dialog, so unchecking
     * a vehicle triggers no rebuild.
     */
    init {
        setContentView(binding.root)
        setCancelable(false)
        adCompany.setOnChildCheckChange(this)
        adBranch.setOnChildCheckChange(this)
        adCompany.setFilterConsumer(CompanyFilterConsumer())
        adVehicle.setFilterConsumer(VehicleFilterConsumer())
        adBranch.setFilterConsumer(BranchFilterConsumer())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.dismiss()
    }

    /**
     * Converts SEARCH_VIEW_PADDING from dp to pixels and applies it as the left padding only.
     */
    fun setSearchViewPadding(searchView: SearchView) {
        searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    Constants.SEARCH_VIEW_PADDING.toFloat(),
                    mContext.resources.displayMetrics
                ).toInt(), 0, 0, 0
            )
    }

    /**
     * If the company list is missing from htFilter, the adapters stay empty after clear and
     * nothing else is rebuilt.
     */
    fun addData() {
        adCompany.clear()
        adBranch.clear()
        adVehicle.clear()
        val list: ArrayList<FilterItems>? =
            VTSApplication.instance.htFilter.get(Constants.TYPE_FILTER_COMPANY)
        if (list != null) {
            Log.e("TAG", "addData size: ${list.size}")
            ArrayList<FilterItems>(list).also {
                Log.e("TAG", "addData size ->: ${it.size}")
                if (mTempCompanyIds.equals(ZERO, true)) {
                    it.forEach { it.isCheck = true }
                    Log.e("TAG", "addData : 1")
                } else {
                    // For example, "3,7" checks only the companies whose id is 3 or 7.
                    val list: List<String> = mTempCompanyIds.split(",")
                    it.forEach {
                        it.isCheck = list.contains(it.id.toString())
                    }
                    Log.e("TAG", "addData : 2")

                }
                adCompany.addItems(list)
                // Branches and vehicles are rebuilt right away so they match the company checks
                // just set.
                setBranchVehicleData(true)
            }
        }
    }

    /**
     * With isBranch false, the branch rows are left as they are and only the vehicles are
     * recomputed.
     */
    fun setBranchVehicleData(isBranch: Boolean = false) {
        if (isBranch) {
            val listBranch: ArrayList<FilterItems>? =
                VTSApplication.instance.htFilter.get(Constants.TYPE_FILTER_BRANCH)
            if (listBranch != null) {
                // For example, if companies 2 and 5 are checked, only branches with companyId 2 or
                // 5 are kept. If getCheckItems returns "0", every branch is kept.
                val cBranch = listBranch.filter {
                    if (adCompany.getCheckItems().split(",")
                            .contains(it.companyId.toString())
                    )
                        return@filter true
                    return@filter false
                }.let { if (adCompany.getCheckItems() == ZERO) ArrayList(listBranch) else ArrayList(it) }
                if (mTempBranchId.equals(ZERO, true)) {
                    cBranch.forEach { it.isCheck = true }
                } else {
                    val list: List<String> = mTempBranchId.split(",")
                    cBranch.forEach {
                        it.isCheck = list.contains(it.id.toString())
                    }
                }
                adBranch.clear() // addItems adds to the rows there are
                adBranch.addItems(cBranch)
            }
        }
        val listVehicle: ArrayList<FilterItems>? =
            VTSApplication.instance.htFilter.get(Constants.TYPE_FILTER_VEHICLE)
        if (listVehicle != null) {
            val cVehicle = listVehicle.filter {
                // The checked-branch string is split again for each vehicle row.
                val branchCheckIds = adBranch.getCheckItems().split(",")
                if (branchCheckIds.contains(it.branchId.toString()))
                    return@filter true
                return@filter false
            }.let {
                // No branch selected: fall back to all vehicles, or to those of the selected companies
                if (adBranch.getCheckItems() == ZERO && adCompany.getCheckItems() == ZERO) ArrayList(listVehicle) else if (adBranch.getCheckItems() == ZERO) listVehicle.filter { v: FilterItems ->
                    adCompany.getCheckItems().split(",")
                        .contains(v.companyId.toString())
                } else it
            }
            if (mTempVehicleId.equals(ZERO, true)) {
                cVehicle.forEach { it.isCheck = true }
            } else {
                val list: List<String> = mTempVehicleId.split(",")
                cVehicle.forEach {
                    it.isCheck = list.contains(it.id.toString())
                }
            }
            adVehicle.clear()
            adVehicle.addItems(ArrayList(cVehicle))
            // Runs only after the vehicle adapter has been refilled.
            onVehicleFilterCallBack?.invoke()
        }
        // Runs even when there is no vehicle list.
        setTextRadioButtonCallBack?.invoke()
        if (adBranch.isSingleSelection)
            // In single-selection mode, mTempBranchId must hold exactly one numeric id, because
            // toInt cannot parse a comma list.
            adBranch.setSelectedId(mTempBranchId.toInt())
    }

    override fun show() {
        super.show()
        setTextRadioButtonCallBack?.invoke()
    }

    /**
     * When the checked companies differ from mTempCompanyIds, the branch and vehicle choices go
     * back to "0" so their rebuilt lists start fully checked. For example, going from "1,2" to "1"
     * sets both of them to "0" and sets the company ids to "1".
     */
    override fun onCheckCompanyChild(isChecked: Boolean) {
        if (mTempCompanyIds.equals(adCompany.getCheckItems(), true).not()) {
            mTempBranchId = ZERO
            mTempVehicleId = ZERO
            mTempCompanyIds = adCompany.getCheckItems()
        }
        setBranchVehicleData(true)
    }

    /**
     * A branch change resets only the vehicle choice. The rebuild leaves the branch rows in place
     * while the user is checking them.
     */
    override fun onCheckBranchChild(isChecked: Boolean) {
        if (mTempBranchId.equals(adBranch.getCheckItems(), true).not()) {
            mTempVehicleId = ZERO
            mTempBranchId = adBranch.getCheckItems()
        }
        setBranchVehicleData()
    }
}
