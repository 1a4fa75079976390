/*
 * Shows a sortable, searchable table of alerts, lets the user open an alert for editing or create
 * a new one, and narrows the list by alert type, company and branch through a filter dialog. init
 * builds the adapter, wires title-click sorting, row clicks and the filter-count consumer, then
 * loads the list. Each load clears the adapter, fetches rows, reapplies any saved search text, and
 * on completion fetches filter options only while the dialog holds none. The isFirstTime and
 * action fields decide which extra arguments go with the next list request, and returning from the
 * add/edit screen with RESULT_OK reloads the list.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import com.welratec.report.overview.model.TitleItem
import welratec.flion.R
import welratec.flion.adapter.AddAlertOverViewAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.AddAlertOverViewItem
import welratec.flion.models.AlertTypeBean
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.AddAlertActivity
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialogAddAlert

class AddAlertOverViewFragment : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialogAddAlert.FilterClickIntegration {
    lateinit var adapter: AddAlertOverViewAdapter
    lateinit var filterDialog: FilterDialogAddAlert
    /**
     * Stays null until a filter is applied and is sent unchanged with every list request.
     */
    private var sAlertsIds: String? = null
    private lateinit var searchView: MySearchViewTable
    /**
     * Company and branch go to the list request as "0" until onFilterApply replaces them.
     */
    private var sCompanyIds: String = "0"
    private var sBranchIds: String = "0"
    /**
     * Holds the search text captured before leaving for the add/edit screen, so the reload after
     * returning can reapply it.
     */
    var searchString: String = ""
    /**
     * Sent with the list request only while isFirstTime is true: "Open" at start, "Reset" after a
     * row is opened, "Filter" after a filter is applied.
     */
    private var action: String = "Open"
    /**
     * True at start and after each filter apply; the first successful response clears it, so later
     * reloads send null for action and the other tagged arguments.
     */
    var isFirstTime = true


    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.alert))
        setHasOptionsMenu(true)
        binding.panelDateFilter.visibility = View.GONE
        init()
    }


    private fun init() {
        val fixTableLayout = binding.fixTableLayout
        // Column headers come from the title items, while the row list starts empty and is filled
        // by getAddAlertOverViewList.
        val titleItems: ArrayList<TitleItem> = AddAlertOverViewItem.getTitleItems(requireContext())
        adapter = AddAlertOverViewAdapter(
            fixTableLayout, titleItems,
            arrayListOf(),
            requireContext().getString(R.string.master_name)
        )

        filterDialog = FilterDialogAddAlert(requireActivity() as BaseActivity<*>, this)
        // Maps the clicked column to a field, e.g. column 2 compares sms case-insensitively;
        // positions above 4 return 0 for every pair.
        adapter.setOnTitleClick { position, _, _ ->
            adapter.sort(position) { left, right ->
                when (position) {
                    0 -> left.alertName.compareTo(right.alertName, ignoreCase = true)
                    1 -> left.alertType.compareTo(right.alertType, ignoreCase = true)
                    2 -> left.sms.compareTo(right.sms, ignoreCase = true)
                    3 -> left.email.compareTo(right.email, ignoreCase = true)
                    4 -> left.notification.compareTo(right.notification, ignoreCase = true)
                    else -> 0
                }
            }
        }
        adapter.setOnItemClick { _, addAlertOverViewItem ->
            if (isInternetAvailable()) {
                // searchView is only assigned in onCreateOptionsMenu, so a row click relies on the
                // menu already being created.
                searchString = searchView.query.toString()
                val intent = Intent(requireContext(), AddAlertActivity::class.java)
                    .putExtra(Constants.EXTRA_ALERT_ID, addAlertOverViewItem.alertId)
                    .putExtra(Constants.IS_EDIT_MODE, true)
                startActivityForResult(intent, REQUEST_ADD_ALERT)
                // Only reaches the server if isFirstTime is still true at the next load, for
                // example before the first response has arrived.
                action = "Reset"
                Utility.hideKeyboard(activity, binding.root)
                searchView.clearFocus()
            } else {
                openSettingDialog()
            }
        }
        adapter.setFilterConsumer(InitFilterConsumer())
        getAddAlertOverViewList()
    }

    fun getAlertFilterData() {
        showLoading()
        val userId = helper.userId.toInt()
        remote.getAlertFilterData(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                    try {

                        // Null data leaves the dialog empty, so the next completed list load
                        // requests the alert types again.
                        response.data?.let {
                            filterDialog.addAlertTypes(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the add and edit launches use REQUEST_ADD_ALERT, so either one reloads the list
        // when it returns RESULT_OK.
        if (requestCode == REQUEST_ADD_ALERT && resultCode == Activity.RESULT_OK) {
            getAddAlertOverViewList()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)
        val item = menu.findItem(R.id.menu_search)
        // Rebinding happens each time the menu is created, including after invalidateOptionsMenu
        // in onFilterApply.
        searchView = item?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)
        // item1 and item2 are the same menu_add item; the add action is shown only when
        // screenRights contains "1210".
        val item1 =
            menu.findItem(R.id.menu_add)
        val item2 = menu.findItem(R.id.menu_add)
        item2!!.title = resources.getString(R.string.add_alert)
        if (helper.screenRights.contains("1210")) {
            item1.isVisible = true
        } else {
            item1.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {

                if (isInternetAvailable()) {
                    searchString = searchView.query.toString()
                    val intent = Intent(requireContext(), AddAlertActivity::class.java)
                    startActivityForResult(intent, REQUEST_ADD_ALERT)
                } else {
                    openSettingDialog()
                }
            }
            R.id.menu_filter -> {
                Utility.hideKeyboard(requireContext(), binding.root)
                filterDialog.show()
            }
        }
        // Handled items also fall through to the super result.
        return super.onOptionsItemSelected(item)
    }

    private fun getAddAlertOverViewList() {
        // Clearing before the request removes stale rows even when the request fails.
        adapter.clear()
        val userId = helper.userId.toInt()
        // Once isFirstTime is false, the action, "1213", "Overview" and entity arguments are all
        // sent as null.
        remote.getAddAlertDataOverview(
            userId, sCompanyIds, sBranchIds,
            sAlertsIds, if (isFirstTime) action else null, if (isFirstTime) "1213" else null, if (isFirstTime) "Overview" else null,
            "", if (isFirstTime) Constants.ENTITY.toString() else null
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<AddAlertOverViewItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AddAlertOverViewItem>>) {
                    try {
                        // Cleared only on success, so a failed request leaves it true and the
                        // retry sends the tagged arguments again.
                        isFirstTime = false
                        response.data?.let { adapter.addData(it) }
                        // Reapplies a non-empty saved search to the freshly loaded rows.
                        if (!searchString.equals("", true)) {
                            adapter.filter.filter(searchString)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Filter options are loaded after the list completes and only once the dialog
                    // has no items.
                    if (filterDialog.itemCount==0){
                        getAlertFilterData()
                    }
                }

            })
    }

    override fun onFilterApply(typeIds: String, companyIds: String, branchIds: String) {
        this.sAlertsIds = typeIds
        this.sCompanyIds = companyIds
        this.sBranchIds = branchIds
        // Resetting it makes the next request carry action "Filter" and the other tagged
        // arguments.
        isFirstTime = true
        requireActivity().invalidateOptionsMenu()
        action = "Filter"
        if (isInternetAvailable()) {
            getAddAlertOverViewList()
        } else {
            openSettingDialog()
        }
    }


    // Shows the filtered / total row count while a search filter is active
    inner class InitFilterConsumer : Consumer<Boolean> {
        @Throws(Exception::class)
        override fun accept(t: Boolean) {
            // True hides the count; false shows filtered over raw rows, e.g. 3 matches out of 12
            // rows gives "3 / 12".
            binding.fValue.visibility = if (t) View.GONE else View.VISIBLE
            if (!t) {
                binding.fValue.text = adapter.filterData.size.toString() + " / " + adapter.adapter.getRawItemCount()
            }
        }
    }


    companion object {
        /**
         * Request code checked in onActivityResult to tell this screen's launches apart.
         */
        private const val REQUEST_ADD_ALERT = 1252

    }
}
