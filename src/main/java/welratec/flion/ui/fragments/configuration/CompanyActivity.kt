/*
 * Shows a form for adding or editing a company, and sends it to the server through the remote API.
 * The launching intent decides the mode: with a CONFIG_DATA extra the form is prefilled for
 * editing, and without it a new item is created. The reseller, country and state spinners are
 * filled from asynchronous requests, and their selection callbacks write the chosen ids into the
 * shared item, so the spinners feed the later validation. Choosing a country triggers the state
 * request, so states always follow the country. On save, the form is validated and rebuilt into a
 * fresh item, which is serialized with Gson and posted.
 */
package welratec.flion.ui.fragments.configuration

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.json.JSONArray
import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityCompanyBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity

class CompanyActivity : BaseActivity<ActivityCompanyBinding>(ActivityCompanyBinding::inflate),
    AdapterView.OnItemSelectedListener {
    /**
     * Holds the selected reseller, country and state ids while the form is open; it is replaced by
     * a new instance when the request is built.
     */
    lateinit var item: ConfigurationItem
    internal var adapterCountry: AddDeviceSpinnerAdapter? = null
    internal var adapterState: AddDeviceSpinnerAdapter? = null
    private var adapterReseller: AddDeviceSpinnerAdapter? = null
    private var isAddConfiguration: Boolean = true
    /**
     * Holds values only while the request item is rebuilt in getCompanyRequestJson.
     */
    private var resellerId = 0
    private var companyId = 0
    private var screenId = "1106"

    /**
     * Sent as the item's mode: 0 for a new company, 1 for an edit.
     */
    companion object {
        private val ADD = 0
        private val EDIT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()
        // The intent must carry SCREEN_ID as a numeric string; a missing extra fails at the !! and
        // a non-numeric one fails at toInt on the next line.
        screenId = intent.getStringExtra(Constants.SCREEN_ID)!!
        val rightsItem = getCRUDRights(screenId.toInt())
        // The save panel is shown if the rights allow either adding/deleting or modifying.
        binding.panelSave.isVisible = rightsItem.isAddDelete || rightsItem.isModify
        adapterReseller = AddDeviceSpinnerAdapter(this)
        adapterCountry = AddDeviceSpinnerAdapter(this)
        adapterState = AddDeviceSpinnerAdapter(this)
        binding.spReseller.adapter = adapterReseller
        binding.spCountry.adapter = adapterCountry
        binding.spState.adapter = adapterState
        binding.spReseller.onItemSelectedListener = this
        binding.spCountry.onItemSelectedListener = this
        binding.spState.onItemSelectedListener = this

        var title: String
        // The presence of the CONFIG_DATA extra alone selects edit mode and supplies the item to
        // edit.
        if (intent.getSerializableExtra(Constants.CONFIG_DATA) == null) {
            item = ConfigurationItem()
            isAddConfiguration = true
            title = "Add " + getString(R.string.company)
        } else {
            isAddConfiguration = false
            title = "Edit " + getString(R.string.company)
            item = intent.getSerializableExtra(Constants.CONFIG_DATA) as ConfigurationItem
        }
        setToolbarTitle(title)
        // Both requests run asynchronously, so the spinners may still be empty when fillCompany
        // runs below; country and state are selected later, in the request callbacks.
        getGpsDeviceResellerDeviceModelVehicleModel()
        getCountries()
        binding.btnSave.setOnClickListener {
            addCompany()
        }
        binding.btnCancel.setOnClickListener { onBackPressed() }
        val userLevel = helper.getUserLevel()
        // Users below level 3 pick a reseller; others get their own reseller id fixed on the item
        // and never see the picker.
        if (userLevel < 3) {
            show(binding.panelReseller)
        } else {
            item.resellerId = helper.getResellerId()
            hide(binding.panelReseller)
        }
        if (!isAddConfiguration) {
            fillCompany(item)
        }
    }

    private fun getGpsDeviceResellerDeviceModelVehicleModel() {
        // The loading indicator is shown only when online, but the request is subscribed either
        // way, so offline failures arrive through onError.
        if (isInternetAvailable()) {
            showLoading()
        }
        val observable = remote.getGpsDeviceResellerDeviceModelVehicleModel(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            helper.getUserId(),
            helper.getResellerId(),
            "26",
            "Open",
            "2065",
            "Detail",
            0,
            ""
        )
        // The request runs on the io scheduler and the callbacks run on the main thread, whatever
        // the order of these two operators.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {
                    addToDisposable(d)
                }
                override fun onError(e: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                    hideLoading()
                }

                override fun onNext(response: ApiResult) {
                    hideLoading()
                    try {
                        // Only the first data object is read, and its RESELLERDATA field is parsed
                        // again as a JSON array of RESELLERID/RESELLERNAME pairs; an empty data
                        // list leaves the spinner unchanged.
                        if (response.result == "SUCCESS") {
                            if (response.data.size > 0) {
                                val data: JsonObject = response.data[0]
                                val resellerData = data["RESELLERDATA"].toString()
                                val resellerList = ArrayList<AddDeviceSpinnerItem>()
                                val arrayResellerData = JSONArray(resellerData)
                                for (i in 0 until arrayResellerData.length()) {
                                    val resellerObj = arrayResellerData.getJSONObject(i)
                                    resellerList.add(
                                        AddDeviceSpinnerItem(
                                            resellerObj.getInt("RESELLERID"),
                                            resellerObj.getString("RESELLERNAME")
                                        )
                                    )
                                }
                                adapterReseller?.addSpinnerData(resellerList)
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }
            })
    }

    private fun getCountries() {
        if (isInternetAvailable()) {
            showLoading()
            val requestJsonData = JsonObject()
            requestJsonData.addProperty("user_id", helper.getUserId())
            requestJsonData.addProperty("project_id", Constants.PROJECT_ID)
            remote.getCountries(requestJsonData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideLoading()
                        val listSpinnerItem = ArrayList<AddDeviceSpinnerItem>()
                        response.data.map { listSpinnerItem.add(AddDeviceSpinnerItem(it.id, it.name)) }
                        adapterCountry?.addSpinnerData(listSpinnerItem)
                        // In edit mode, selecting the stored country fires onItemSelected, which
                        // in turn loads the states for that country.
                        if (!isAddConfiguration) {
                            selectValue(binding.spCountry, item.countryId)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    private fun getStates() {
        if (isInternetAvailable()) {
            showLoading()
            val requestJsonData = JsonObject()
            // Uses the country id last written by onItemSelected, so states always match the
            // current country selection.
            requestJsonData.addProperty(
                "country_id", item.countryId
            )
            remote.getStates(requestJsonData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideLoading()
                        val listSpinnerItem = ArrayList<AddDeviceSpinnerItem>()
                        response.data.map { listSpinnerItem.add(AddDeviceSpinnerItem(it.id, it.name)) }
                        adapterState?.addSpinnerData(listSpinnerItem)
                        // Restores the stored state id after the list loads; if no entry matches,
                        // selectValue leaves the selection as it is.
                        if (!isAddConfiguration) {
                            selectValue(binding.spState, item.stateId)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    private fun addCompany() {
        if (isInternetAvailable()) {
            // The loading indicator stays up through a valid submit, and is hidden here only when
            // validation fails.
            showLoading()
            if (validateControls()) {
                val requestJsonData = getCompanyRequestJson()
                if (requestJsonData != null) {
                    remote.addCompany(requestJsonData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(object :
                            BaseObserver<ApiResponse<JsonObject?>>(this) {
                            // On success the result is set to RESULT_OK and the screen closes, so
                            // the caller can refresh its list.
                            override fun onSuccess(response: ApiResponse<JsonObject?>) {
                                makeToast(response.message)
                                setResult(RESULT_OK)
                                finish()
                            }
                        })
                }
            } else {
                hideLoading()
            }
        } else {
            openSettingDialog()
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast; for example a
     * telephone of "12345" passes the blank check but fails the length-6 check.
     */
    private fun validateControls(): Boolean {
        // resellerId is stored as a string, so it must hold a number for toInt to succeed.
        if (item.resellerId.toInt() <= 0) {
            makeToast("Please select reseller.")
            return false
        } else if (isBlankOrEmpty(binding.edName.text.toString())) {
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
        } else if (isBlankOrEmpty(
                binding.edMaxVehicle.text.toString()
            )
        ) {
            makeToast("Please enter max vehicle.")
            return false
        } else if ((binding.edMaxVehicle.text.toString().toIntOrNull() ?: 0) <= 0) {
            makeToast("Please enter valid max vehicle.")
            return false
        } else if (item.countryId <= 0) {
            makeToast("Please select country.")
            return false
        } else if (item.stateId <= 0) {
            makeToast("Please select state.")
            return false
        }

        return true
    }

    private fun getCompanyRequestJson(): JsonObject? {
        // Rebuild the request item from the form, keeping the reseller and company ids
        resellerId = item.resellerId.toInt()
        companyId = item.companyId
        // Fields not set below revert to the defaults of a new ConfigurationItem; only the
        // reseller and company ids carry over from the old item.
        item = ConfigurationItem()
        item.userId = helper.getUserId().toString().toInt()
        item.companyName = binding.edName.text.toString()
        item.name = binding.edName.text.toString()
        item.contactPerson = binding.edContactPerson.text.toString()
        item.helpDeskNumber = binding.edHelpdeskTelephone.text.toString()
        item.maxVehicle = binding.edMaxVehicle.text.toString()
        item.city = binding.edCity.text.toString()
        item.street1 = binding.edStreet1.text.toString()
        item.street2 = binding.edStreet2.text.toString()
        item.resellerId = resellerId.toString()
        item.companyId = companyId
        // Country and state are read again from the spinner positions rather than from the item;
        // an empty adapter makes the !! throw.
        item.countryId = adapterCountry?.getItem(binding.spCountry.selectedItemPosition)?.id!!
        item.stateId = adapterState?.getItem(binding.spState.selectedItemPosition)?.id!!
        item.mode = ADD
        if (!isAddConfiguration) {
            item.mode = EDIT
        }
        item.projectId = Constants.PROJECT_ID.toInt()
        // Gson turns the item's fields into a JSON tree; the cast holds because a plain object
        // serializes to a JsonObject.
        val gson = Gson()
        val json = gson.toJsonTree(item)
        return json as JsonObject
    }

    /**
     * Scans the adapter's list for the first entry with the given id and selects it; when no entry
     * matches, the spinner keeps its current selection.
     */
    internal fun selectValue(spinner: Spinner, selectedId: Int) {
        val arrayList = (spinner.adapter as AddDeviceSpinnerAdapter).arrayList
        val size = arrayList.size
        for (i in 0 until size) {
            if (arrayList[i].id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * In edit mode the reseller cannot change: the spinner is replaced by a text label. Country
     * and state are not set here but by the loading callbacks.
     */
    private fun fillCompany(data: ConfigurationItem) {
        hide(binding.spReseller)
        show(binding.tvReseller)
        binding.tvReseller.setText(data.resellerName)
        binding.edName.setText(data.name)
        binding.edContactPerson.setText(data.contactPerson)
        binding.edHelpdeskTelephone.setText(data.helpDeskNumber)
        binding.edMaxVehicle.setText(data.maxVehicle)
        binding.edStreet1.setText(data.street1)
        binding.edStreet2.setText(data.street2)
        binding.edCity.setText(data.city)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // One listener serves all three spinners, so the view id routes each selection to its
        // field on the item.
        when (parent.id) {
            R.id.spCountry -> {
                item.countryId = adapterCountry?.getItem(position)!!.id
                getStates()
            }
            R.id.spState -> {
                item.stateId = adapterState?.getItem(position)!!.id
            }
            R.id.spReseller -> {
                val selectedId = adapterReseller?.getItem(position)!!.id
                item.resellerId = selectedId.toString()
                // Only on the screen whose id equals this value does changing the reseller reload
                // the reseller data.
                if (screenId == "1824") {
                    getGpsDeviceResellerDeviceModelVehicleModel()
                }
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    private fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Takes a non-null String, so only the blank and empty cases can apply.
     */
    private fun isBlankOrEmpty(value: String): Boolean {
        return value.isNullOrEmpty() || value.isNullOrBlank()
    }
}
