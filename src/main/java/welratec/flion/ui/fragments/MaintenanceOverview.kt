/*
 * Shows maintenance records from the server in a sortable, searchable table and opens a detail
 * screen to view a record, add maintenance or record a recovery. populateUI builds the adapter and
 * starts the first load, and the options menu then hands that same adapter to the search view. The
 * filter dialog stores the chosen vehicle ids, and a RESULT_OK from the detail screen reloads the
 * table with those ids. Before each launch the current query is saved in searchString so that it
 * can be applied again to the reloaded rows.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.R
import welratec.flion.adapter.MaintenanceDetailAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.MaintenanceDetailActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialog

class MaintenanceOverview : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialog.FilterClickIntegration {

    lateinit var adapter: MaintenanceDetailAdapter
    private var filterDialog: FilterDialog? = null

    private lateinit var searchView: MySearchViewTable
    /**
     * Vehicle ids sent with every load. The value starts as "0" and is replaced in onFilterApply,
     * so reloads after the detail screen closes keep the last filter.
     */
    private var vehicleIdMaintenance: String = "0"
    private val REQUEST_ADD_MAINTENANCE = 3003

    /**
     * Set only just before the detail screen is launched. onSuccess filters the newly loaded rows
     * with it when it is not empty.
     */
    var searchString = ""

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {

        setTitle(getString(R.string.maintanance))
        setHasOptionsMenu(true)
        binding.tvDateFilterTitle.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        filterDialog = FilterDialog(requireActivity(), this@MaintenanceOverview)

        adapter = MaintenanceDetailAdapter(
            binding.fixTableLayout,
            MaintenanceDetailItem.getTitleItems(requireActivity()),
            ArrayList(),
            resources.getString(R.string.vehicle)
        )
        // A row matches when its vehicle contains the query in any letter case, so "ab" matches
        // "XAB-12".
        adapter.filterConsumer = object : BaseTableAdapter.FilterConsumer<MaintenanceDetailItem> {
            override fun test(item: MaintenanceDetailItem, query: String): Boolean =
                item.vehicle.contains(query, ignoreCase = true)
        }

        adapter.setOnItemClick { position, model ->
            searchString = searchView.getQuery().toString()
            // Row taps pass the tapped record and its maintenance flag. The menu actions pass only
            // the flag.
            startActivityForResult(
                Intent(requireContext(), MaintenanceDetailActivity::class.java)
                    .putExtra(Constants.IS_VEHICLE_IN_MAINTENANCE, model.isVehicleInMaintenance)
                    .putExtra(Constants.MAINTENANCE_DETAIL, model),
                REQUEST_ADD_MAINTENANCE
            )
            Utility.hideKeyboard(activity, binding.root)
            searchView.clearFocus()
        }

        // Sort by the clicked column
        adapter.setOnTitleClick { position, _, _ ->
            adapter.sort(position, Comparator<MaintenanceDetailItem> { o1, o2 ->
                when (position) {
                    // Each column index picks one field. Text columns compare without regard to
                    // case, and millisecond times compare as numbers. The maintenance flag sorts
                    // false before true. Any other index returns 0, so all rows count as equal.
                    0 -> o1!!.vehicle!!.compareTo(o2!!.vehicle, ignoreCase = true)
                    1 -> o1!!.company!!.compareTo(o2!!.company, ignoreCase = true)
                    2 -> o1!!.branch!!.compareTo(o2!!.branch, ignoreCase = true)
                    3 -> o1!!.isVehicleInMaintenance.compareTo(o2!!.isVehicleInMaintenance)
                    4 -> o1!!.maintenanceType!!.compareTo(o2!!.maintenanceType!!)
                    5 -> o1!!.maintenanceDateMillies.compareTo(o2!!.maintenanceDateMillies)
                    6 -> o1!!.estimateRecoveryMillies.compareTo(o2!!.estimateRecoveryMillies)
                    7 -> o1!!.recoveryDateMillies.compareTo(o2!!.recoveryDateMillies)
                    8 -> o1!!.timeTaken!!.compareTo(o2!!.timeTaken!!, ignoreCase = true)
                    9 -> o1!!.remark!!.compareTo(o2!!.remark, ignoreCase = true)
                    else -> 0
                }
            })
        }

        getMaintenanceData(vehicleIdMaintenance)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter_and_maintenance, menu)
        val searchViewItem = menu.findItem(R.id.menu_search)
        // Gives the search view the table adapter, which this fragment filters by vehicle.
        searchView = searchViewItem?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_filter -> {
                Utility.hideKeyboard(activity, binding.root)
                filterDialog?.show()
            }
            // Opens the detail screen with the flag set to true and no record, while
            // menu_maintenance_add sends false.
            R.id.menu_recovery -> {
                searchString = searchView.getQuery().toString()
                startActivityForResult(
                    Intent(requireContext(), MaintenanceDetailActivity::class.java)
                        .putExtra(Constants.IS_VEHICLE_IN_MAINTENANCE, true),
                    REQUEST_ADD_MAINTENANCE
                )
            }
            R.id.menu_maintenance_add -> {
                searchString = searchView.getQuery().toString()
                startActivityForResult(
                    Intent(requireContext(), MaintenanceDetailActivity::class.java)
                        .putExtra(Constants.IS_VEHICLE_IN_MAINTENANCE, false),
                    REQUEST_ADD_MAINTENANCE
                )
            }
        }

        // Returns the base class result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the detail screen finished with RESULT_OK. If it is cancelled, the
        // current rows stay.
        if ((requestCode == REQUEST_ADD_MAINTENANCE) && (resultCode == Activity.RESULT_OK)) {
            getMaintenanceData(vehicleIdMaintenance)
        }
    }

    /**
     * Ignores companyIds and branchIds, and only the vehicle ids reach the request.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIdMaintenance = vehicleIds
        getMaintenanceData(vehicleIds)
    }

    /**
     * Clears the rows before the request is sent, so old data is gone even if the call fails. The
     * request runs on the io scheduler and the result is handled on the main thread. Without a
     * connection, the table is left as it is and the settings dialog opens.
     */
    private fun getMaintenanceData(vehicleIds: String) {
        if (isInternetAvailable) {
            showLoading()
            adapter.clear()
            remote.getMaintenanceData(
                BaseParameter.getJsonProperty(
                    Pair("user_id", helper.userId),
                    Pair("language_code", helper.appLanguage),
                    Pair("vehicle_id", vehicleIds),
                    Pair("project_id", helper.projectId)
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    BaseObserver<ApiResponse<ArrayList<MaintenanceDetailItem>>>(this@MaintenanceOverview) {
                    override fun onSuccess(response: ApiResponse<ArrayList<MaintenanceDetailItem>>) {
                        // When data is null, the table stays empty after the earlier clear.
                        response.data?.let {
                            adapter.addData(it)
                            // Filters only when the saved query is not empty. The case-insensitive
                            // comparison with "" is just an emptiness check.
                            if (!searchString.equals(
                                    "",
                                    ignoreCase = true
                                )
                            ) {
                                adapter.filter.filter(searchString)
                            }
                        }
                    }
                }
            )
        } else {
            openSettingDialog()
        }
    }


}
