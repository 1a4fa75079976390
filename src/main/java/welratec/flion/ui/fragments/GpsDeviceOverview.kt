/*
 * Shows the user's GPS devices for the selected project, with a project filter panel, a text
 * search and buttons to add and edit devices. On setup it reads the screen rights from the session
 * to choose the add and edit buttons, then loads the user's projects. Once the project request
 * completes, it fetches the device list for the project id stored in the session helper. Picking a
 * project, returning from the add or edit screens, or resuming can each trigger a reload. The
 * session project id and the singleProjectId and isSingleProject fields are shared state between
 * these paths.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.R
import welratec.flion.adapter.GpsDeviceOverviewAdapter
import welratec.flion.adapter.ProjectFilterAdapter
import welratec.flion.databinding.FragmentGpsDeviceBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.GpsDeviceItem
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.ui.activity.AddDeviceActivity
import welratec.flion.ui.activity.EditGpsDevice
import welratec.flion.widget.BaseFragment

class GpsDeviceOverview : BaseFragment<FragmentGpsDeviceBinding>(FragmentGpsDeviceBinding::inflate), GpsDeviceOverviewAdapter.EditCLickIntegration, TextWatcher, ProjectFilterAdapter.onClickIntegration, View.OnClickListener {
    /**
     * Built in populateUI, so callAsynkTask and getProjectData, which call clear() on it with !!,
     * must run only after populateUI.
     */
    private var adapter: GpsDeviceOverviewAdapter? = null

    private var adProjectFilter: ProjectFilterAdapter? = null

    private var menuItem: MenuItem? = null

    /**
     * Read when the adapter is built, so showHideEditButton must run before the adapter is
     * created.
     */
    private var showHideEdit: Boolean = false

    /**
     * True until the first device response arrives. While true, callAsynkTask sends the action,
     * screen id and screen type values instead of blanks.
     */
    private var isFirstTimeOpen: Boolean = true

    /**
     * Holds the parsed devices from the latest non-empty response and is handed whole to the
     * adapter.
     */
    private var arrayList: ArrayList<GpsDeviceItem> = ArrayList()

    /**
     * Keeps a project id to restore into the session on resume. getGpsDeviceData resets it to the
     * default constant each time it runs.
     */
    private var singleProjectId: String = Constants.PROJECT_ID
    /**
     * Set by onActivityResult. When false, onResume does no reload.
     */
    private var isAddOrEdit: Boolean = true

    /**
     * Set when the server returns exactly one project or after the add button is used. onResume
     * reloads only when this is true.
     */
    private var isSingleProject: Boolean = false
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.gps_device)

        setTitle(title)

        setHasOptionsMenu(true)

        // Must run before the adapter is built, because the adapter receives showHideEdit at
        // construction.
        showHideEditButton("2065")
        //Setting Adapter Value
        adapter = GpsDeviceOverviewAdapter(requireContext(), showHideEdit, this)

        binding.lay.edSearch.addTextChangedListener(this)

        adProjectFilter = ProjectFilterAdapter(this, activity)

        binding.rvProjectFilter.adapter = adProjectFilter

        binding.rvProjectFilter.layoutManager = LinearLayoutManager(activity)

        binding.expandableListView.adapter = adapter

        binding.expandableListView.layoutManager = LinearLayoutManager(activity)

        //List Value Setup
        getProjectData()

        // Tapping the panel area closes the open filter panel.
        binding.panelProjectFilter.setOnClickListener {
            if (binding.panelProjectFilter.visibility == View.VISIBLE) {
                binding.panelProjectFilter.visibility = View.INVISIBLE
            }
        }
        binding.fabAddDevice.setOnClickListener(this)
        // The same screen id string is used for both rights checks and for the activity request
        // codes below.
        showHideAddButton("2065")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        // Kept so getProjectData can hide or show the filter item. It stays null until the menu is
        // created.
        menuItem = menu.findItem(R.id.menu_filter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Toggles between VISIBLE and INVISIBLE. A panel in any other state becomes INVISIBLE.
            if (binding.panelProjectFilter.visibility == View.INVISIBLE) {
                binding.panelProjectFilter.visibility = View.VISIBLE
            } else {
                binding.panelProjectFilter.visibility = View.INVISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the shown list, then requests devices. If there is no connection, it opens the
     * settings dialog instead.
     */
    private fun callAsynkTask() {
        if (isInternetAvailable()) {
            binding.pbReport.visibility = View.VISIBLE

            adapter!!.clear()

            // The first request carries the open, screen and overview values, and every later
            // request sends empty strings.
            if (isFirstTimeOpen) {
                getGpsDeviceData("Open", "2065", "Overview", "")
            } else {
                getGpsDeviceData("", "", "", "")
            }
        } else {
            openSettingDialog()
        }
    }

    /**
     * Parses the screen-rights JSON from the session. For each entry whose screenId matches, the
     * add button is shown if isAddDelete is set and hidden otherwise. If several entries match,
     * the last one decides, and with no match the button keeps its layout visibility.
     */
    private fun showHideAddButton(screenId: String) {
        val value = helper.restrictScreenRights
        val type = object : TypeToken<ArrayList<ScreenRightsItem>>() {

        }.type
        val arrayList = Gson().fromJson<ArrayList<ScreenRightsItem>>(value, type)
        if (arrayList.size > 0) {
            for (screenRightsItem in arrayList) {
                if (screenId == screenRightsItem.screenId.toString()) {
                    binding.fabAddDevice.visibility = if (screenRightsItem.isAddDelete) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Same parsing as showHideAddButton, but it reads rights through a new SessionHelper. Edit is
     * allowed when the matching entry has isModify or isView set.
     */
    fun showHideEditButton(screenId: String) {
        val json = SessionHelper(context).restrictScreenRights
        val type = object : TypeToken<ArrayList<ScreenRightsItem?>?>() {}.type
        val list = Gson().fromJson<ArrayList<ScreenRightsItem>>(json, type)
        if (list.size > 0) {
            for (menuItem in list) {
                if (screenId == menuItem.screenId.toString()) {
                    showHideEdit = menuItem.isModify || menuItem.isView
                }
            }
        }
    }

    /**
     * Requests the user's projects on the IO scheduler and handles the results on the main thread.
     * The number of projects decides whether the filter menu is offered and whether a single
     * project is fixed in the session.
     */
    private fun getProjectData() {
        if (isInternetAvailable()) {
            binding.pbReport.visibility = View.VISIBLE

            adapter!!.clear()

            remote.getProjectFilterData(
                "getVTSProjectData",
                helper.userId,
                helper.userId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                    binding.pbReport.visibility = View.INVISIBLE
                    // With zero projects the filter is hidden. With exactly one, that project is
                    // stored in the session and singleProjectId, and isSingleProject is set. With
                    // two or more, they fill the filter list and the menu item is shown.
                    if (response.getResult() == "SUCCESS") {
                        when {
                            response.getData().size == 0 -> {
                                // If the response arrives before onCreateOptionsMenu, menuItem is
                                // still null and this visibility change is skipped.
                                if (menuItem != null) {
                                    menuItem!!.isVisible = false
                                }
                                binding.panelProjectFilter.visibility = View.INVISIBLE
                            }
                            response.getData().size == 1 -> {
                                if (menuItem != null) {
                                    menuItem!!.isVisible = false
                                }
                                helper.projectId = response.getData()[0].getProjectId()!!
                                singleProjectId = response.getData()[0].getProjectId()!!
                                isSingleProject = true
                                binding.panelProjectFilter.visibility = View.INVISIBLE
                            }
                            else -> {
                                adProjectFilter!!.addAll(response.getData())
                                if (menuItem != null) {
                                    menuItem!!.isVisible = true
                                }
                            }
                        }
                    } else {
                        if (menuItem != null) {
                            menuItem!!.isVisible = false
                        }
                    }
                }

                // An Rx error is terminal, so onComplete does not run and the device list is not
                // requested after a failed project load.
                override fun onError(e: Throwable) {
                    binding.pbReport.visibility = View.INVISIBLE
                    serverErrorToast()
                }

                // Runs after onNext on success, whatever the project count or result string, so
                // the device load always follows a completed project request.
                override fun onComplete() {
                    callAsynkTask()
                }

            })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Clears the search box on each resume, which also runs onTextChanged with an empty query.
     */
    override fun onResume() {
        super.onResume()
        binding.lay.edSearch.setText(null)
        if (isAddOrEdit) {
            // A non-default singleProjectId, for example one saved by the add button, is written
            // back to the session before reloading. Otherwise a single-project screen just
            // reloads.
            if (isSingleProject && singleProjectId != Constants.PROJECT_ID) {
                helper.projectId = singleProjectId
                callAsynkTask()

            } else if (isSingleProject) {
                callAsynkTask()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    /**
     * Filters the adapter by the query. The callback receives the match count. A zero count with a
     * non-empty query shows the no-match message followed by the query.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        adapter!!.filter.filter(charSequence.toString()) {
            if (it == 0 && charSequence.toString() != "") {
                val noData = requireActivity().getString(R.string.no_match_found_for)
                binding.tvNoDataAvailableDevice.text = noData
                // Example: a 10-character message and query "abc" give the text "message abc" of
                // length 14, with start 10 and end 3 + 10 + 1 = 14, covering the space and the
                // query.
                Utility.highlightNoData(
                    "$noData $charSequence",
                    noData.length,
                    (charSequence.length + noData.length) + 1,
                    binding.tvNoDataAvailableDevice
                )
                binding.tvNoDataAvailableDevice.visibility = View.VISIBLE
            } else {
                binding.tvNoDataAvailableDevice.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    /**
     * Requests devices for the session's user and project through a Retrofit callback. It parses
     * each JSON row into a GpsDeviceItem and hands the full list to the adapter.
     */
    private fun getGpsDeviceData(action: String, screenId: String, screenType: String, subAction: String) {
        // Resets the saved project, so onResume's first branch applies only if something sets
        // singleProjectId again after this call.
        singleProjectId = Constants.PROJECT_ID

        binding.pbReport.visibility = View.VISIBLE

        remote.getGpsDeviceData("getGpsDeviceData", helper.userId, helper.projectId, action, screenId, screenType, 0, subAction)
            .enqueue(object : Callback<ApiResult?> {
                override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                    // Any server response, even a failed one, ends first-open mode. A network
                    // failure through onFailure leaves it unchanged.
                    isFirstTimeOpen = false

                    binding.pbReport.visibility = View.INVISIBLE

                    try {
                        val body = response.body()

                        if (body != null) {
                            when (body.result) {
                                "SUCCESS" -> {
                                    // An empty data array leaves the adapter empty, since
                                    // callAsynkTask already cleared it, and arrayList keeps its
                                    // old items.
                                    if (body.data.size > 0) {
                                        // Old items are dropped only when new data exists, so rows
                                        // are not appended on top of the last load.
                                        if (arrayList.size > 0) {
                                            binding.tvNoDataAvailableDevice.visibility = View.GONE

                                            arrayList.clear()

                                            if (adapter != null)
                                                adapter?.clear()
                                        }

                                        for (i in 0 until body.data.size) {
                                            val jsonObject = body.data[i]
                                            // asString throws on a missing key (null) or a JSON
                                            // null. The catch below then shows the server error
                                            // toast, and no rows from this response reach the
                                            // adapter.
                                            val gpsDeviceId = jsonObject["GPSDEVICEID"].asString
                                            val deviceName = jsonObject["DEVICENAME"].asString
                                            val companyId = jsonObject["COMPANYID"].asString
                                            val company = jsonObject["COMPANY"].asString
                                            val locationId = jsonObject["LOCATIONID"].asString
                                            val location = jsonObject["LOCATION"].asString
                                            val deviceModel = jsonObject["DEVICEMODEL"].asString
                                            val deviceModelId = jsonObject["DEVICEMODELID"].asString
                                            val imei = jsonObject["IMEINUMBER"].asString
                                            val vehicleId = jsonObject["VEHICLEID"].asString
                                            val vehicleNo = jsonObject["VEHICLENUMBER"].asString
                                            val vehicleName = jsonObject["VEHICLENAME"].asString
                                            val simNumber = jsonObject["SIMNUMBER"].asString
                                            val createdDate = jsonObject["CREATEDDATE"].asString
                                            val activationDate = jsonObject["ACTIVATIONDATE"].asString
                                            val status = jsonObject["STATUS"].asString
                                            val timeZone = jsonObject["TIMEZONE"].asString
                                            val totalPort = jsonObject["TOTALPORT"].asString
                                            // Read with toString(), so the port specification
                                            // stays JSON text rather than a plain string value.
                                            val portSpecificationValue = jsonObject["PORTSPECIFICATION"].toString()

                                            // The expiry date is the only optional field, and it
                                            // defaults to an empty string when absent.
                                            val expireDate = if (jsonObject.has("EXPIREDATE"))
                                                jsonObject["EXPIREDATE"].asString
                                            else
                                                ""

                                            val gpsDeviceItem = GpsDeviceItem(gpsDeviceId, deviceName, companyId, company, locationId, location, deviceModel, deviceModelId, imei, vehicleId, vehicleNo, vehicleName, simNumber, createdDate, activationDate, status, totalPort, portSpecificationValue, expireDate, timeZone)

                                            arrayList.add(gpsDeviceItem)
                                        }
                                        if (adapter != null)
                                            adapter?.addGpsDeviceData(arrayList)
                                    }
                                }
                                else -> {
                                    makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
                                }
                            }
                        } else {
                            makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
                    }
                }

                override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                    binding.pbReport.visibility = View.INVISIBLE

                    makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
                }
            })
    }

    /**
     * Restores the default project id in the session, which getGpsDeviceData reads, and clears the
     * shared Retrofit instance held in MyRetrofit.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper.projectId = Constants.PROJECT_ID
        MyRetrofit.retrofit = null
    }

    /**
     * Stores the chosen filter project in the session, reloads the devices for it and closes the
     * panel.
     */
    override fun onItemClick(position: Int) {
        val projectNameItem = adProjectFilter!!.getItemAtPosition(position)

        helper.projectId = projectNameItem.getProjectId()!!

        callAsynkTask()

        binding.panelProjectFilter.visibility = View.INVISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for this screen's request code sets isAddOrEdit and reloads. Any other
        // result turns off the reload in onResume.
        if (resultCode == Activity.RESULT_OK && requestCode == "2065".toInt()) {
            isAddOrEdit = true
            callAsynkTask()
        } else {
            isAddOrEdit = false
        }
    }

    /**
     * Opens the edit screen with the device passed as an extra. The request code makes
     * onActivityResult reload after a successful edit.
     */
    override fun onClickEdit(gpsDeviceItem: GpsDeviceItem, groupPosition: Int) {
        if (isInternetAvailable()) {
            val intent = Intent(requireActivity(), EditGpsDevice::class.java)
            intent.putExtra("GpsDeviceItem", gpsDeviceItem)
            startActivityForResult(intent, "2065".toInt())
        } else {
            openSettingDialog()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fab_add_device -> {
                if (isInternetAvailable()) {
                    // Saves the current session project and sets isSingleProject, so onResume can
                    // restore that project and reload after the add screen closes.
                    singleProjectId = helper.projectId
                    startActivityForResult(Intent(requireActivity(), AddDeviceActivity::class.java), "2065".toInt())
                    isSingleProject = true
                } else {
                    openSettingDialog()
                }
            }
        }
    }
}
