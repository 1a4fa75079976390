/*
 * Fetches company, branch and vehicle filter options from the remote service for the current user
 * and project. Each result is stored in the application-wide htFilter map under its own Constants
 * key. Each method launches its own coroutine in viewModelScope, so it returns at once and runs on
 * its own. Nothing here sets an order between the calls. A later call of the same kind overwrites
 * the earlier entry, while a failure is only printed and leaves the old entry in place.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.filter.FilterItems

class FilterDialogViewModel : BaseViewModel() {

        /**
         * The request body holds only the user and project ids from preference; the company data
         * is stored as returned, without conversion.
         */
        fun getCompanyData() {
            viewModelScope.launch {
                try {
                    val response = remote.getUserCompanyForFilter(
                        getJsonProperty(
                            "user_id" to preference.userId,
                            "project_id" to preference.projectId
                        )
                    )
                    if (response.isSuccess) {
                        response?.let {
                            VTSApplication.instance.htFilter.put(
                                Constants.TYPE_FILTER_COMPANY,
                                it.data!!
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * If no argument is given, the company id goes out as the string "0" unchanged.
         */
        fun getBranchData(companyId: String = "0") {
            viewModelScope.launch {
                try {
                    val response = remote.getUserBranchForFilter(
                        getJsonProperty(
                            "user_id" to preference.userId,
                            "project_id" to preference.projectId,
                            "company_id" to companyId
                        )
                    )
                    if (response.isSuccess) {
                        response?.let {
                            // Only non-null data is stored, so a successful response without data
                            // keeps whatever branch list was stored before.
                            if (it.data != null)
                                VTSApplication.instance.htFilter.put(
                                    Constants.TYPE_FILTER_BRANCH,
                                    it.data!!
                                )

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Both ids default to "0" and are sent alongside the user and project ids from preference.
         */
        fun getVehicleData(branchId: String = "0", companyId: String = "0") {
            viewModelScope.launch {
                try {
                    val response = remote.getUserVehicleForFilter(
                        getJsonProperty(
                            "user_id" to preference.userId,
                            "company_id" to companyId,
                            "project_id" to preference.projectId,
                            "branch_id" to branchId
                        )
                    )
                    if (response.isSuccess) {
                        response?.let {
                            val listVehicles: ArrayList<FilterItems> = ArrayList()
                            // Each vehicle is flattened into a FilterItems of number, id, company
                            // and branch, keeping response order; null data throws here and lands
                            // in the catch, storing nothing.
                            it.data!!.forEach { item ->
                                listVehicles.add(
                                    FilterItems(
                                        item.vehicleNo, item.vehicleId, item.companyId, item.branchId
                                    )

                                )
                            }
                            // Replaces the whole vehicle entry with the new list, even when that
                            // list is empty.
                            VTSApplication.instance.htFilter.put(
                                Constants.TYPE_FILTER_VEHICLE,
                                listVehicles
                            )

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
