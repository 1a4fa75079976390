/*
 * Drives a form for adding or editing a branch: it fills company and country spinners from the
 * server, reloads states when a country is chosen, checks the fields and posts the branch as JSON.
 * The shared `item` holds the chosen company, country and state ids, which the spinner listener
 * writes and validation reads. In edit mode `item` comes from the intent, and its country and
 * state ids preselect those spinners once each list arrives. The request builder swaps `item` for
 * a fresh instance just before sending.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityBranchBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity

class BranchActivity : BaseActivity<ActivityBranchBinding>(ActivityBranchBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * Copies of the ids taken from `item` in getBranchRequestJson, kept because `item` is replaced
     * there before the new object is filled.
     */
    private var companyId: Int = 0
    private var adapterCompany: AddDeviceSpinnerAdapter? = null
    var adapterCountry: AddDeviceSpinnerAdapter? = null
    var adapterState: AddDeviceSpinnerAdapter? = null
    lateinit var item: ConfigurationItem
    private var branchId = "0"
    /**
     * Overwritten in init by the intent extra, or "0" when it is absent; init's toInt() throws if
     * the extra is not numeric.
     */
    private var screenId = "1110"
    /**
     * True when the intent carries no CONFIG_DATA. It picks the toolbar title and the mode sent (0
     * add, 1 edit), and decides whether loaded spinners are set to stored ids.
     */
    var isAddConfiguration = true
    /**
     * Kept only for the company request, so onDestroy can stop its callbacks from touching a
     * destroyed screen.
     */
    private var gpsDeviceDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        gpsDeviceDisposable?.dispose()
        super.onDestroy()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()
        screenId = intent.getStringExtra(Constants.SCREEN_ID) ?: "0"

        // The save panel shows only when the screen's rights allow add/delete or modify; otherwise
        // the form is view-only.
        getCRUDRights(screenId.toInt()).apply {
            binding.panelSave.visibility = if (isAddDelete || isModify) View.VISIBLE else View.GONE
        }
        adapterCompany = AddDeviceSpinnerAdapter(this)
        adapterCountry = AddDeviceSpinnerAdapter(this)
        adapterState = AddDeviceSpinnerAdapter(this)
        binding.spCompany.adapter = adapterCompany
        binding.spCountry.adapter = adapterCountry
        binding.spState.adapter = adapterState
        // One listener serves all three spinners; onItemSelected tells them apart by the parent
        // view id.
        binding.spCompany.onItemSelectedListener = this
        binding.spCountry.onItemSelectedListener = this
        binding.spState.onItemSelectedListener = this
        // The serialized extra decides the mode: absent means a blank ConfigurationItem for
        // adding, present means that item is edited.
        item = if (intent.getSerializableExtra(Constants.CONFIG_DATA) == null) {
            isAddConfiguration = true
            setToolbarTitle("Add ${getString(R.string.branch)}")
            ConfigurationItem()
        } else {
            isAddConfiguration = false
            setToolbarTitle("Edit ${getString(R.string.branch)}")
            intent.getSerializableExtra(Constants.CONFIG_DATA) as ConfigurationItem
        }
        // Companies and countries are requested at the same time and do not wait for each other.
        getGpsDeviceResellerDeviceModelVehicleModel()
        getCountries()

        binding.btnSave.setOnClickListener {
            addBranch()
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        if (!isAddConfiguration) {
            fillBranch(item)
        }
    }

    /**
     * Loading is shown before validation, so a failed check must hide it again. On success the
     * result is RESULT_OK and the screen closes; offline, only the settings dialog opens.
     */
    private fun addBranch() {
        if (isInternetAvailable()) {
            showLoading()
            if (validateControls()) {
                getRemote().addBranch(
                    getBranchRequestJson()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                        override fun onSuccess(response: ApiResponse<JsonObject>) {
                            makeToast(response.message)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
            } else {
                hideLoading()
            }
        } else {
            openSettingDialog()
        }

    }

    /**
     * Checks run in order and only the first failure is toasted. For example, a company chosen,
     * all texts filled and mobile "12345" fails at the length rule with "Please enter valid mobile
     * number.".
     */
    private fun validateControls(): Boolean {
        return when {
            item.companyId <= 0 -> {
                makeToast("Please select company.")
                false
            }
            binding.edName.text.toString().isBlankOrEmpty() -> {
                makeToast("Please enter name.")
                false
            }
            binding.edContactPerson.text.toString().isBlankOrEmpty() -> {
                makeToast("Please enter contact name.")
                false
            }
            binding.edMobileNumber.text.toString().isBlankOrEmpty() -> {
                makeToast("Please enter mobile number.")
                false

            }
            // Length counts every character, so "12 34 5" (7 chars) passes even though it holds 5
            // digits.
            binding.edMobileNumber.text.toString().length < 6 -> {
                makeToast("Please enter valid mobile number.")
                false
            }
            item.countryId <= 0 -> {
                makeToast("Please select country.")
                false
            }
            item.stateId <= 0 -> {
                makeToast("Please select state.")
                false
            }
            else -> true
        }
    }

    /**
     * Company and branch ids are saved, then `item` is replaced. Any ConfigurationItem field not
     * set below is sent with its default value. Country and state are read from the current
     * spinner positions, not from `item`; `!!` throws if an adapter is null or has no item at that
     * position.
     */
    private fun getBranchRequestJson(): JsonObject {
        companyId = item.companyId
        branchId = item.branchId
        item = ConfigurationItem()
        // The helper's user id goes through toString() and toInt(), so a non-numeric value throws
        // NumberFormatException.
        item.userId = getHelper().userId.toString().toInt()
        item.branchName = binding.edName.text.toString()
        item.name = binding.edName.text.toString()
        item.contactPerson = binding.edContactPerson.text.toString()
        item.mobileNumber = binding.edMobileNumber.text.toString()
        item.city = binding.edCity.text.toString()
        item.street1 = binding.edStreet1.text.toString()
        item.street2 = binding.edStreet2.text.toString()
        item.companyId = companyId
        item.countryId = adapterCountry?.getItem(binding.spCountry.selectedItemPosition)?.id!!
        item.stateId = adapterState?.getItem(binding.spState.selectedItemPosition)?.id!!
        item.mode = 0
        if (!isAddConfiguration) {
            item.mode = 1
            item.branchId = branchId
        }
        item.projectId = Constants.PROJECT_ID.toInt()
        return Gson().toJsonTree(item) as JsonObject
    }

    /**
     * Loads the company list. Loading shows only when online, but the request is made either way;
     * an offline failure then reaches onError.
     */
    private fun getGpsDeviceResellerDeviceModelVehicleModel() {
        if (isInternetAvailable()) {
            showLoading()
        }
        val userId = getHelper().userId
        val resellerId = getHelper().resellerId
        getRemote().getGpsDeviceResellerDeviceModelVehicleModel(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            userId,
            resellerId,
            "26",
            "Open",
            "2065",
            "Detail",
            0,
            ""
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {
                    gpsDeviceDisposable = d
                }
                // Only the first element of `data` is read: its COMPANYDATA value is parsed as a
                // JSON array of objects with COMPANYID and COMPANYNAME, each becoming one spinner
                // entry.
                override fun onNext(apiResult: ApiResult) {
                    hideLoading()
                    try {
                        if (apiResult.result == "SUCCESS") {
                            if (apiResult.data.size > 0) {
                                val datajson = apiResult.data
                                val companyArray =
                                    JSONArray(datajson[0].get("COMPANYDATA").toString())
                                val listCompany = arrayListOf<AddDeviceSpinnerItem>()
                                for (i in 0 until companyArray.length()) {
                                    val companyItem = companyArray.getJSONObject(i)
                                    listCompany.add(
                                        AddDeviceSpinnerItem(
                                            companyItem.getInt("COMPANYID"),
                                            companyItem.getString("COMPANYNAME")
                                        )
                                    )
                                }
                                adapterCompany?.addSpinnerData(listCompany)
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                // Loading is hidden in onNext, onError and onComplete, so whichever arrives first
                // clears it.
                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * Sends user_id and project_id. In edit mode the stored country is selected right after the
     * list is handed to the adapter.
     */
    private fun getCountries() {
        if (isInternetAvailable()) {
            showLoading()
            val json = JsonObject()
            json.addProperty("user_id", getHelper().userId)
            json.addProperty("project_id", Constants.PROJECT_ID)
            getRemote().getCountries(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@BranchActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideLoading()
                        val list = arrayListOf<AddDeviceSpinnerItem>()
                        response.data.forEach { configItem ->
                            list.add(AddDeviceSpinnerItem(configItem.id, configItem.name))
                        }
                        adapterCountry?.addSpinnerData(list)
                        if (!isAddConfiguration) {
                            selectValue(binding.spCountry, item.countryId)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Reads item.countryId, so it must be set first; onItemSelected sets it just before calling
     * here.
     */
    private fun getStates() {
        if (isInternetAvailable()) {
            showLoading()
            val json = JsonObject()
            json.addProperty("country_id", item.countryId)
            getRemote().getStates(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@BranchActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideLoading()
                        val list = arrayListOf<AddDeviceSpinnerItem>()
                        response.data.forEach { configItem ->
                            list.add(AddDeviceSpinnerItem(configItem.id, configItem.name))
                        }
                        adapterState?.addSpinnerData(list)
                        // Edit mode selects the stored state once the states for the chosen
                        // country arrive.
                        if (!isAddConfiguration) {
                            selectValue(binding.spState, item.stateId)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Linear search for the first entry with the given id. With no match the selection stays
     * unchanged; the cast throws if the spinner holds any other adapter type.
     */
    internal fun selectValue(spinner: Spinner, selectedId: Int) {
        val myAdap = spinner.adapter as AddDeviceSpinnerAdapter
        val adapterItems = myAdap.arrayList
        for (i in adapterItems.indices) {
            if (adapterItems[i].id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * In edit mode the company cannot be picked again: the spinner is hidden and the name is shown
     * as text. Only text fields are filled here; country and state are selected after their lists
     * load.
     */
    private fun fillBranch(data: ConfigurationItem) {
        binding.spCompany.hide()
        binding.tvCompany.show()
        binding.tvCompany.text = data.companyName
        binding.edName.setText(data.name)
        binding.edContactPerson.setText(data.contactPerson)
        binding.edMobileNumber.setText(data.mobileNumber)
        binding.edStreet1.setText(data.street1)
        binding.edStreet2.setText(data.street2)
        binding.edCity.setText(data.city)
    }

    /**
     * Writes the picked id into `item`; `!!` throws if the adapter is null or has no item at
     * `position`. A country change also starts a states request.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            R.id.spCompany -> {
                item.companyId = adapterCompany?.getItem(position)?.id!!
            }
            R.id.spCountry -> {
                item.countryId = adapterCountry?.getItem(position)?.id!!
                getStates()
            }
            R.id.spState -> {
                item.stateId = adapterState?.getItem(position)?.id!!
            }
        }
    }

    /**
     * True for "" and for whitespace-only text such as "   ".
     */
    private fun String.isBlankOrEmpty(): Boolean {
        return isEmpty() || isBlank()
    }

    private fun View.show() {
        visibility = View.VISIBLE
    }

    private fun View.hide() {
        visibility = View.GONE
    }

    /**
     * Leaves `item` unchanged, so the last selected ids are kept.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * 0 and 1 match the mode values that getBranchRequestJson writes for add and edit.
     */
    companion object {
        private const val ADD = 0
        private const val EDIT = 1
    }
}
