/*
 * Add-or-edit form for a reseller, with text fields for contact, helpdesk and address data and two
 * cascading country and state spinners. init reads the screen rights and picks the mode, then
 * starts loading countries, and fills the text fields in edit mode. The spinner ids are selected
 * by selectValue once each list arrives. A country selection reaches onItemSelected, which stores
 * the id in item and loads that country's states. Saving validates the form, serializes a fresh
 * ConfigurationItem, posts it, and on success returns RESULT_OK and finishes.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityResellerBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity

class ResellerActivity : BaseActivity<ActivityResellerBinding>(ActivityResellerBinding::inflate), AdapterView.OnItemSelectedListener{
    private var resellerId = 0
    private var screenId = "1251"
    var isAddConfiguration = true
    /**
     * Holds the record being edited and also the currently selected countryId and stateId, which
     * onItemSelected writes and validateControls and getStates read; getResellerRequestJson
     * replaces it with a new object.
     */
    lateinit var item: ConfigurationItem
    var adapterCountry: AddDeviceSpinnerAdapter? = null
    var adapterState: AddDeviceSpinnerAdapter? = null

    companion object {
        /**
         * Values written to the request's mode field: 0 creates a reseller, 1 updates the one
         * named by resellerId.
         */
        private const val ADD = 0
        private const val EDIT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()

        // The screen id from the caller overrides the field default; "0" is used when the extra is
        // absent, and it keys the rights lookup below.
        screenId = intent.getStringExtra(Constants.SCREEN_ID) ?: "0"

        val crudDetail = getCRUDRights(screenId.toInt())
        // The save panel appears only with the add/delete or modify right, so a read-only user can
        // view but not submit.
        binding.panelSave.visibility =
            if (crudDetail.isAddDelete || crudDetail.isModify) View.VISIBLE else View.GONE

        adapterCountry = AddDeviceSpinnerAdapter(this)
        adapterState = AddDeviceSpinnerAdapter(this)
        binding.spCountry.adapter = adapterCountry
        binding.spState.adapter = adapterState

        // Both spinners share this activity as listener; onItemSelected tells them apart by view
        // id.
        binding.spCountry.onItemSelectedListener=this
        binding.spState.onItemSelectedListener=this

        val title: String
        // A missing CONFIG_DATA extra means add mode with an empty item; otherwise the passed
        // record is edited.
        if (intent.getSerializableExtra(Constants.CONFIG_DATA) == null) {
            isAddConfiguration = true
            title = "Add " + getString(R.string.reseller)
            item = ConfigurationItem()
        } else {
            isAddConfiguration = false
            title = "Edit " + getString(R.string.reseller)
            item = intent.getSerializableExtra(Constants.CONFIG_DATA) as ConfigurationItem
        }
        setToolbarTitle(title)

        // Countries load asynchronously, so spinner selection for edit mode happens later in the
        // response handler, not in fillReseller.
        getCountries()

        binding.btnSave.setOnClickListener {
            addReseller()
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        if (!isAddConfiguration) {
            fillReseller(item)
        }
    }

    private fun addReseller() {
        if (!isInternetAvailable()) {
            openSettingDialog()
            return
        }
        // The loader is shown before validation, so the failing branch must hide it again.
        showLoading()
        if (validateControls()) {
            val jsonObject = getResellerRequestJson()
            if (jsonObject != null) {
                remote.addReseller(jsonObject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        BaseObserver<ApiResponse<JsonObject>>(this@ResellerActivity) {
                        override fun onSuccess(response: ApiResponse<JsonObject>) {
                            makeToast(response.message)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Checks run in order and stop at the first failure with one toast; e.g. telephone "12345"
     * fails the 6-character minimum, and max vehicle "abc" or "0" becomes 0 and fails the positive
     * check.
     */
    private fun validateControls(): Boolean {
        if (isBlankOrEmpty(binding.edName.text.toString())) {
            makeToast("Please enter name.")
            return false
        } else if (isBlankOrEmpty(binding.edContactPerson.text.toString())) {
            makeToast("Please enter contact name.")
            return false
        } else if (isBlankOrEmpty(binding.edHelpdeskTelephone.text.toString())) {
            makeToast("Please enter helpdesk telephone number.")
            return false
        } else if (binding.edHelpdeskTelephone.text.toString().length < 6) {
            makeToast("Please enter valid helpdesk telephone number.")
            return false
        } else if (isBlankOrEmpty(binding.edMaxVehicle.text.toString())) {
            makeToast("Please enter max vehicle.")
            return false
        } else if ((binding.edMaxVehicle.text.toString().toIntOrNull() ?: 0) <= 0) {
            makeToast("Please enter valid max vehicle.")
            return false
        } else {
            // Country and state are judged by the ids stored in item by onItemSelected, so an id
            // of 0 or less means no valid choice yet.
            if (item.countryId <= 0) {
                makeToast("Please select country.")
                return false
            } else if (item.stateId <= 0) {
                makeToast("Please select state.")
                return false
            } else
                return true
        }
    }

    private fun getResellerRequestJson(): JsonObject? {
        // The original reseller id is captured first because the next line replaces item and would
        // drop it.
        resellerId = item.resellerId.toInt()
        // A fresh object ensures only the form's current values and the fields set here are
        // serialized.
        item = ConfigurationItem()
        item.userId = helper.userId.toString().toInt()
        item.resellerName = binding.edName.text.toString()
        item.name = binding.edName.text.toString()
        item.contactPerson = binding.edContactPerson.text.toString()
        item.helpDeskNumber = binding.edHelpdeskTelephone.text.toString()
        item.helpDeskEmail = binding.edHelpdeskEmail.text.toString()
        item.maxVehicle = binding.edMaxVehicle.text.toString()
        item.street1 = binding.edStreet1.text.toString()
        item.street2 = binding.edStreet2.text.toString()
        item.city = binding.edCity.text.toString()
        // Country and state ids are reread from the spinners' current positions rather than taken
        // from the discarded item.
        item.countryId = adapterCountry?.getItem(binding.spCountry.selectedItemPosition)!!.id
        item.stateId = adapterState?.getItem(binding.spState.selectedItemPosition)!!.id
        item.mode = ADD
        if (!isAddConfiguration) {
            item.mode = EDIT
            item.resellerId = resellerId.toString()
        }
        item.projectId = Constants.PROJECT_ID.toInt()
        val gson = Gson()
        // Gson turns every serialized field of item into a JSON tree, which becomes the request
        // body.
        return gson.toJsonTree(item) as JsonObject
    }

    /**
     * Only text fields are filled here; the spinners are set by selectValue after their lists
     * load.
     */
    private fun fillReseller(data: ConfigurationItem) {
        binding.edName.setText(data.name)
        binding.edContactPerson.setText(data.contactPerson)
        binding.edHelpdeskTelephone.setText(data.helpDeskNumber)
        binding.edHelpdeskEmail.setText(data.helpDeskEmail)
        binding.edMaxVehicle.setText(data.maxVehicle)
        binding.edStreet1.setText(data.street1)
        binding.edStreet2.setText(data.street2)
        binding.edCity.setText(data.city)
    }

    private fun getCountries() {
        if (!isInternetAvailable()) {
            openSettingDialog()
            return
        }
        showLoading()

        // The country list is requested for the current user and project.
        val obj = JsonObject().apply {
            addProperty("user_id", helper.userId)
            addProperty("project_id", Constants.PROJECT_ID)
        }

        remote.getCountries(obj).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@ResellerActivity) {
                override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                    hideLoading()
                    val result = ArrayList<AddDeviceSpinnerItem>()
                    // Each returned record is reduced to an id and name pair for the spinner
                    // adapter.
                    for (items in response.data) {
                        result.add(AddDeviceSpinnerItem(items.id, items.name))
                    }
                    adapterCountry?.addSpinnerData(result)
                    if (!isAddConfiguration) {
                        // Selecting the saved country fires onItemSelected, which stores the id
                        // and chains into getStates.
                        selectValue(binding.spCountry, item.countryId)
                    }
                }
            })
    }

    private fun getStates() {
        if (!isInternetAvailable()) {
            openSettingDialog()
            return
        }
        showLoading()

        val obj = JsonObject().apply {
            // Uses item.countryId, so this must run after onItemSelected has stored the chosen
            // country.
            addProperty("country_id", item.countryId)
        }

        remote.getStates(obj).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@ResellerActivity) {
                override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                    hideLoading()
                    val result = ArrayList<AddDeviceSpinnerItem>()
                    for (items in response.data) {
                        result.add(AddDeviceSpinnerItem(items.id, items.name))
                    }
                    adapterState?.addSpinnerData(result)
                    if (!isAddConfiguration) {
                        // In edit mode the saved state id is matched once the state list for that
                        // country has arrived.
                        selectValue(binding.spState, item.stateId)
                    }
                }
            })
    }

    /**
     * Linear search of the adapter's list for the first entry with the given id; e.g. ids [5, 9,
     * 12] and selectedId 9 select position 1, while an id not in the list leaves the selection
     * unchanged.
     */
    fun selectValue(spinner: Spinner, selectedId: Int) {
        // The cast assumes the spinner was given an AddDeviceSpinnerAdapter, as both spinners are
        // in init.
        val adapter = spinner.adapter as AddDeviceSpinnerAdapter
        val list = adapter.arrayList
        val n = list.size
        for (i in 0 until n) {
            if (list[i].id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
             R.id.spCountry -> {
                 // A new country invalidates the state list, so states are fetched again for the
                 // stored id.
                 item.countryId=adapterCountry?.getItem(position)!!.id
                 getStates()
            }
            R.id.spState -> {
                // Only the id is recorded; validation and the request read it later.
                item.stateId=adapterState?.getItem(position)!!.id
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    private fun isBlankOrEmpty(text: String): Boolean {
        // isBlank already covers the empty string, so this is true for both "" and "   ".
        return (text.isEmpty() || (text.isBlank()))
    }

}
