/*
 * Lets the user edit an existing GPS device, which arrives as a GpsDeviceItem in the launching
 * intent, and sends the changes to the server. onCreate fills the form and turns the device's
 * stored port-specification JSON into htOldData. It then asks the server for the model's port
 * specifications and time zones, and the async callbacks fill the two adapters from those answers.
 * Port choices are made in a bottom sheet. Its state callback toggles the toolbar and blur overlay
 * and refreshes the count on the port button. Saving checks the required fields, then posts the
 * fields together with the selected ports and time zone.
 */
package welratec.flion.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.adapter.PortAllocationAdapter
import welratec.flion.databinding.ActivityEditGpsDeviceBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.GpsDeviceItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.models.ScreenRightsItem
import welratec.flion.models.TimeZoneBean
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity

/**
 * Listens for clicks itself, so onClick dispatches every button in the form and in the bottom
 * sheet by view id.
 */
class EditGpsDevice : BaseActivity<ActivityEditGpsDeviceBinding>(ActivityEditGpsDeviceBinding::inflate), View.OnClickListener {

    /**
     * Holds the server time zones; updateGpsDevice reads the selected item's id from it.
     */
    private lateinit var adTimeZone: AddDeviceSpinnerAdapter
    /**
     * Built in selection mode (true); getSelectedData() supplies the port payload on save and
     * selectedItemCount supplies the button count.
     */
    private lateinit var adPortAllocation: PortAllocationAdapter
    private lateinit var gpsDeviceItem: GpsDeviceItem
    /**
     * Filled only by a successful getPortSpecification; while it is empty the port button shows a
     * toast instead of opening the sheet.
     */
    private lateinit var alPortData: ArrayList<PortAllocationItem>
    /**
     * Replaced by the server's lngCode when a failed update sends one; it decides which error text
     * is shown.
     */
    private var sUserLanguageCode = "en"

    // property name -> [port allocation, device port specification id]
    private lateinit var htOldData: Hashtable<String, Array<String>>

    /**
     * Controls the port-specification sheet; onBackPressed and onClick close it by setting
     * STATE_HIDDEN.
     */
    private lateinit var bsPort: BottomSheetBehavior<View>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.edit_device))
        showHideSaveButton("2065")

        // The cast throws if the extra is missing, so this screen requires the caller to put a
        // GpsDeviceItem under this key.
        gpsDeviceItem = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem

        bsPort = BottomSheetBehavior.from(binding.bottomSheetEditGps.viewPortSpecification)

        // With zero peek height, hideable and starting hidden, the sheet has no visible resting
        // strip and is only shown when set to STATE_EXPANDED.
        bsPort.peekHeight = 0
        bsPort.isHideable = true
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        // Turning off dragging stops the user from sliding the sheet; the callback also forces it
        // back to expanded if a drag state is reported.
        bsPort.isDraggable = false

        bsPort.addBottomSheetCallback(MyBottomSheetCallBack())
        binding.bottomSheetEditGps.tbPortAllocation.title =
            getString(R.string.port_specification)

        adTimeZone = AddDeviceSpinnerAdapter(this)
        binding.spTimeZone.adapter = adTimeZone

        adPortAllocation = PortAllocationAdapter(this, true)

        alPortData = ArrayList()
        htOldData = Hashtable()

        binding.bottomSheetEditGps.imgSelectPort.setOnClickListener(this)
        binding.imgBlur.setOnClickListener(this)
        binding.btnPortAllocation.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

        binding.bottomSheetEditGps.rvPortAllocation.adapter = adPortAllocation
        // Fills the form from the intent item before any network call, so the fields show the
        // stored values even when offline.
        setOldData()

        // Parsing must finish before getPortSpecification's response arrives, because that
        // callback preselects ports by looking up htOldData. A malformed or null specification
        // string jumps to the catch, leaving htOldData empty or partly filled and the button text
        // unset.
        try {
            val portSpecification = gpsDeviceItem.portSpecification

            val jaPort = JSONArray(portSpecification)
            var joPort: JSONObject
            var propertyName: String
            var portAllocation: String
            var deviceportSpecificationId: String

            for (o in 0 until jaPort.length()) {
                joPort = jaPort[o] as JSONObject
                propertyName = joPort.getString("PROPERTYNAME")
                portAllocation = joPort.getString("PORTALLOCATION")
                deviceportSpecificationId = joPort.getString("DEVICEPORTSPECIFICATIONID")

                // Keyed by property name, so a later entry with the same name overwrites an
                // earlier one. For example
                // {"PROPERTYNAME":"A","PORTALLOCATION":"3","DEVICEPORTSPECIFICATIONID":"17"}
                // stores A -> ["3","17"].
                htOldData[propertyName] = arrayOf(portAllocation, deviceportSpecificationId)
            }

            // Shows the count of ports the device already has, e.g. two entries give the label
            // followed by "(2)".
            setPortSpecificationButtonText(jaPort.length())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both loads need the network; without it the settings dialog opens and neither list is
        // filled.
        if (isInternetAvailable()) {
            getPortSpecification(gpsDeviceItem.deviceModelId)
            getTimeZoneData()
        } else {
            openSettingDialog()
        }
    }

    /**
     * Hides the app bar while the sheet is expanded so the sheet can use the full screen, and
     * restores it when the sheet closes.
     */
    private fun hideToolBar(isHide: Boolean) {
        if (isHide)
            binding.appBarLayout.visibility = View.GONE
        else
            binding.appBarLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the save card only if the stored screen rights allow it for this screen id. Every
     * matching item is checked in turn, so the last match decides. If no item matches, the card
     * keeps its layout visibility.
     */
    fun showHideSaveButton(screenId: String) {
        val screenRightsListType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        val sessionHelper = SessionHelper(this)
        // The rights list is stored in the session as a JSON string and decoded here with Gson
        // into ScreenRightsItem objects.
        val alScreenRights: ArrayList<ScreenRightsItem> = Gson().fromJson(
            sessionHelper.restrictScreenRights,
            screenRightsListType
        )
        if (alScreenRights.size > 0) {
            for (item in alScreenRights) {
                if (screenId == item.screenId.toString()) {
                    // Needs view rights plus either add/delete or modify rights; view rights alone
                    // hide the card.
                    binding.cardSave.visibility =
                        if ((item.isAddDelete || item.isModify) && item.isView) View.VISIBLE else View.GONE
                }

            }
        }
    }

    /**
     * Copies the read-only and editable device values into the form; the expiry row is hidden when
     * the stored expiry date is an empty string.
     */
    private fun setOldData() {
        binding.edDeviceName.setText(gpsDeviceItem.gpsDeviceName)
        binding.edImeiNumber.setText(gpsDeviceItem.imeiNumber)
        binding.edSimNumber.setText(gpsDeviceItem.simNumber)
        binding.edVehicleNumber.setText(gpsDeviceItem.vehicleNo)
        binding.edVehicleName.setText(gpsDeviceItem.vehicleName)
        binding.tvLocation.text = gpsDeviceItem.location
        binding.tvDeviceModel.text = gpsDeviceItem.deviceModel
        binding.tvCreatedDate.text = gpsDeviceItem.createdDate
        if (gpsDeviceItem?.expireDate == "") {
            binding.panelExpireDate.visibility = View.GONE
        } else {
            binding.panelExpireDate.visibility = View.VISIBLE
            binding.tvExpireDate.text = gpsDeviceItem.expireDate
        }
    }

    /**
     * Formats the button as the localized label with the count in parentheses and no space, e.g.
     * the label followed by "(3)".
     */
    private fun setPortSpecificationButtonText(count: Int) {
        val btnString = "${getString(R.string.port_specification)}($count)"
        binding.btnPortAllocation.text = btnString
    }

    /**
     * Sends the edited fields plus the ids carried over from the intent item to the server. On
     * success it returns RESULT_OK to the launching activity and finishes. On failure it shows the
     * server's message, localized where possible.
     */
    private fun updateGpsDevice(
        vehicleNumber: String, vehicleName: String,
        simNumber: String, imeiNumber: String, deviceName: String
    ) {
        // Reads the selected spinner row at call time; its id is the timezoneValue that
        // getTimeZoneData put into the adapter.
        val timeZoneId: String = adTimeZone.getItem(binding.spTimeZone.selectedItemPosition)!!.id.toString()
        showLoading()
        // The trailing literals are passed as they are; "2065" is the same screen id that onCreate
        // gives showHideSaveButton.
        remote.editGPSDevice(
            "editGPSDevice", vehicleNumber, vehicleName,
            helper.resellerId, helper.userId, gpsDeviceItem.gpsDeviceId, gpsDeviceItem.companyId,
            gpsDeviceItem.locationId, deviceName, simNumber, imeiNumber, gpsDeviceItem.deviceModelId,
            gpsDeviceItem.vehicleId, helper.userName, adPortAllocation.getSelectedData(), timeZoneId,
            "26", "Update", "2065", "Detail", gpsDeviceItem.gpsDeviceId, ""
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(
                call: Call<ApiResult>,
                response: Response<ApiResult>
            ) {
                try {
                    // The loading indicator is hidden before the body is read, so it closes even
                    // if parsing throws into the catch below.
                    hideLoading()
                    val apiResult = response.body()
                    if (apiResult != null) {
                        if (apiResult.result == "SUCCESS") {
                            makeToast(getString(R.string.device_data_updated_successfully))
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            if (apiResult.message == null) {
                                makeToast(getString(R.string.oops_something_wrong_server))

                            } else {
                                // Starts with the server's default message and only swaps in
                                // lngMessage when a non-English language code is available on the
                                // device.
                                var msg: String = apiResult.message!!
                                if (apiResult.lngCode != null)
                                    sUserLanguageCode = apiResult.lngCode!!
                                // When the code is not "en" and
                                // Utility.isLanguageAvailableInMobile returns false, this branch
                                // shows no toast at all.
                                if (sUserLanguageCode != "en") {
                                    if (Utility.isLanguageAvailableInMobile(sUserLanguageCode)) {
                                        if (apiResult.lngMessage != null)
                                            msg = apiResult.lngMessage!!
                                        makeLongToast(msg)
                                    }
                                } else
                                    makeLongToast(msg)
                            }
                        }
                    } else
                        makeToast(getString(R.string.oops_something_wrong_server))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Covers network and conversion failures and shows the same generic server error as a
            // null body.
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                hideLoading()
                makeToast(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    /**
     * Keeps the rest of the screen in step with the sheet. On close it restores the toolbar, hides
     * the blur and refreshes the port count. When the sheet expands, it hides the toolbar and
     * shows the blur overlay.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                    hideToolBar(false)
                    // The fade is started and then the view is set to GONE at once, so the overlay
                    // disappears right away.
                    binding.imgBlur.animate().alpha(0.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.GONE
                    // Refreshing here as well as in onClick keeps the count right however the
                    // sheet gets closed, including by the back button.
                    setPortSpecificationButtonText(adPortAllocation.selectedItemCount)
                }
                // Dragging is not allowed; keep the sheet expanded
                BottomSheetBehavior.STATE_DRAGGING -> bsPort.state =
                    BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_EXPANDED -> {
                    hideToolBar(true)
                    binding.imgBlur.animate().alpha(0.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.VISIBLE
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * The first back press closes an open sheet; only a press while it is hidden leaves the
     * activity.
     */
    public override fun onBackPressed() {
        if (bsPort.state != BottomSheetBehavior.STATE_HIDDEN) {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        } else
            super.onBackPressed()
    }


    /**
     * Fetches the model's port specifications and turns each into a PortAllocationItem. Each item
     * gets a spinner list headed by a "select" entry with id 0, followed by the allowed ports.
     * Ports already stored for this device come out preselected using htOldData.
     */
    private fun getPortSpecification(deviceModelId: String) {
        showLoading()
        remote.getPortSpecification(
            "getPortSpecification",
            deviceModelId
        )
            .enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    // hideLoading runs here and also in updateGpsDevice, so overlapping loads each
                    // close the indicator on their own.
                    hideLoading()
                    try {
                        val apiResult = response.body()
                        if (apiResult != null) {
                            if (apiResult.result == "SUCCESS") {
                                if (apiResult.data.size > 0) {
                                    var isSelected: Boolean
                                    var devicePortSpeciId: String
                                    var selectedPortName: String

                                    // Clears both lists so that a repeated response replaces the
                                    // old rows instead of adding to them.
                                    if (alPortData.size > 0) {
                                        alPortData.clear()
                                        adPortAllocation.clear()
                                    }

                                    for (i in 0 until apiResult.data.size) {
                                        val jo = apiResult.data[i].asJsonObject
                                        val portSpecificationId =
                                            jo["MODELPORTSPECIFICATIONID"].asInt
                                        val strPropertyName = jo["PROPERTYNAME"].asString
                                        val strProperty = jo["PROPERTYCATEGORY"].asString

                                        // The match uses the property name, not the id. With
                                        // htOldData holding A -> ["3","17"], a spec named A is
                                        // marked selected with port "3" and device spec id "17".
                                        // An unmatched spec starts unselected with empty strings.
                                        if (htOldData.containsKey(strPropertyName)) {
                                            selectedPortName =
                                                htOldData[strPropertyName]!![0]
                                            devicePortSpeciId =
                                                htOldData[strPropertyName]!![1]
                                            isSelected = true
                                        } else {
                                            isSelected = false
                                            selectedPortName = ""
                                            devicePortSpeciId = ""
                                        }

                                        // Row 0 is the "select" placeholder with id 0, so the real
                                        // ports start at index 1 of each spinner list.
                                        val arrayList = ArrayList<AddDeviceSpinnerItem>()
                                        arrayList.add(
                                            AddDeviceSpinnerItem(
                                                0,
                                                resources.getString(R.string.select)
                                            )
                                        )

                                        val jaPortAllocationData: JsonArray =
                                            jo["PORTALLOCATIONDATA"].asJsonArray
                                        for (j in 0 until jaPortAllocationData.size()) {
                                            val joPAD = jaPortAllocationData[j].asJsonObject
                                            val portAllocationID =
                                                joPAD["PORTALLOCATIONID"].asInt
                                            val portName =
                                                joPAD["PORTNAME"].asString
                                            arrayList.add(
                                                AddDeviceSpinnerItem(
                                                    portAllocationID,
                                                    portName
                                                )
                                            )
                                        }
                                        alPortData.add(
                                            PortAllocationItem(
                                                isSelected,
                                                devicePortSpeciId,
                                                portSpecificationId,
                                                strPropertyName,
                                                strProperty,
                                                arrayList,
                                                selectedPortName
                                            )
                                        )
                                    }
                                    // Handed over only after the loop finishes. A success reply
                                    // with an empty data array leaves the lists as they were and
                                    // shows no message.
                                    adPortAllocation.addPortData(alPortData)
                                }
                            } else {
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Loads the time zone list with RxJava: the request runs on the io scheduler and the result is
     * delivered on the main thread. It then preselects the device's stored zone.
     */
    fun getTimeZoneData() {
        if (isInternetAvailable()) {
            remote.getTimeZoneData("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    // The Disposable is not kept, so the subscription is not cancelled when the
                    // activity finishes.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                        if (response.isSuccess) {
                            val arrayList = ArrayList<AddDeviceSpinnerItem>()
                            if (response.data.size > 0) {
                                for (bean in response.data) {
                                    val spinnerItem = AddDeviceSpinnerItem(
                                        bean.timezoneValue,
                                        bean.timezoneName
                                    )
                                    arrayList.add(spinnerItem)
                                }
                                adTimeZone.addSpinnerData(arrayList)
                                // Preselection has to run after addSpinnerData, because
                                // selectValue searches the adapter's list.
                                selectValue(binding.spTimeZone, gpsDeviceItem.timeZone)
                            }
                        } else {
                            // Covers a reply the server marks as unsuccessful; transport errors go
                            // to onError.
                            makeServerErrorToast()
                        }
                    }

                    override fun onError(e: Throwable) {
                        makeServerErrorToast()
                    }
                })
        } else {
            makeLongToast(getString(R.string.no_internet))
        }
    }

    /**
     * Scans the adapter list for the first item whose numeric id equals the value. For example "5"
     * matching the item at index 2 calls setSelection(2). If nothing matches, the spinner keeps
     * its current position.
     */
    private fun selectValue(spinner: Spinner, value: String) {
        val adapter = spinner.adapter as AddDeviceSpinnerAdapter

        for (i in adapter.arrayList.indices) {
            // value.toInt() is evaluated on every pass, so a value that is not a number throws
            // NumberFormatException here.
            if (adapter.arrayList[i].id == value.toInt()) {
                spinner.setSelection(i)
                break
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Both the sheet's close icon and the blur overlay dismiss the sheet, and the button
            // count is refreshed at once.
            R.id.img_select_port, R.id.img_blur -> {
                bsPort.state = BottomSheetBehavior.STATE_HIDDEN
                setPortSpecificationButtonText(adPortAllocation.selectedItemCount)
            }
            R.id.btn_port_allocation -> {
                // Opening is blocked until getPortSpecification has filled alPortData.
                if (alPortData.size > 0)
                    bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                else
                    makeToast(getString(R.string.device_model_data_not_available))
            }
            // The four checks run in form order and the first one that returns false stops the
            // save, so later fields are not checked. The device name is not checked.
            R.id.btn_save -> {
                if (!Utility.isEditTextEmpty(
                        binding.edVehicleNumber,
                        getString(R.string.enter_vehicle_number),
                        v
                    )
                ) return

                if (!Utility.isEditTextEmpty(
                        binding.edVehicleName,
                        getString(R.string.enter_vehicle_name),
                        v
                    )
                ) return

                if (!Utility.isEditTextEmpty(
                        binding.edImeiNumber,
                        getString(R.string.enter_imei_number),
                        v
                    )
                ) return

                if (!Utility.isEditTextEmpty(
                        binding.edSimNumber,
                        getString(R.string.enter_valid_sim_number),
                        v
                    )
                ) return


                // The predicate trim removes every character up to the space code point, so
                // control characters are stripped as well as spaces.
                val vehicleNumber: String =
                    binding.edVehicleNumber.text.toString().trim { it <= ' ' }
                val vehicleName: String =
                    binding.edVehicleName.text.toString().trim { it <= ' ' }
                val deviceName: String =
                    binding.edDeviceName.text.toString().trim { it <= ' ' }
                val simNumber: String =
                    binding.edSimNumber.text.toString().trim { it <= ' ' }
                val imeiNumber: String =
                    binding.edImeiNumber.text.toString().trim { it <= ' ' }

                // Connectivity is checked again at save time, because the network may have dropped
                // since onCreate.
                if (isInternetAvailable()) {
                    updateGpsDevice(
                        vehicleNumber,
                        vehicleName,
                        simNumber,
                        imeiNumber,
                        deviceName
                    )
                } else {
                    openSettingDialog()
                }
            }
            // Closes without setting a result, so the launching activity gets the default
            // RESULT_CANCELED.
            R.id.btn_cancel -> {
                finish()
            }
        }
    }

}
