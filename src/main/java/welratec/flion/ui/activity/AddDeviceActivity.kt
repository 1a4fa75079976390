/*
 * Shows a form that registers a GPS device together with its vehicle, owner and port settings,
 * fills its spinners from server calls, and sends everything in one save request. onCreate wires
 * ten spinner adapters, the port bottom sheet and the click listeners, then loads the combined
 * reseller, device model, vehicle model and company lists, the time zones and the projects. A pick
 * in onItemSelected cascades downward: a reseller reloads companies, device models and themes, a
 * company reloads branches and users, and a device model loads its port specifications into the
 * sheet. The chosen ids sit in the activity's fields until onClick validates the form and reads
 * them. helper.projectId is shared state, reset to Constants.PROJECT_ID after the save answers or
 * fails and in onDestroy.
 */
package welratec.flion.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.adapter.PortAllocationAdapter
import welratec.flion.databinding.AddDeviceActivityBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.TimeZoneBean
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.widget.BaseActivity

/**
 * The activity is both the item-selected listener for eight spinners and the click listener for
 * six views, so onItemSelected and onClick each branch on the view id to know which control fired.
 */
class AddDeviceActivity : BaseActivity<AddDeviceActivityBinding>(AddDeviceActivityBinding::inflate),
    AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Holds the date chosen for the licence expiry. The picker opens on its current value, which
     * is today at first and the last picked day after that, and unchecking the licence box
     * replaces it with a fresh today.
     */
    private var calender: Calendar? = null
    /**
     * Formats the expiry for display in edExpireDate, built from the user's own date format in
     * helper.
     */
    private var sdf: SimpleDateFormat? = null
    /**
     * Formats the expiry sent to the server, built from the pattern yyyy-MM-dd 00:00:00, so only
     * the day part of the picked date varies.
     */
    private var sdfMain: SimpleDateFormat? = null
    /**
     * Reseller id kept as a string. It starts as helper.resellerId and is then replaced by the
     * reseller spinner or, for reseller and company admin users, by the first RESELLERDATA row.
     * Several requests force it with !!, so it must be non-null by the time they run.
     */
    private var iResellerId: String? = null
    /**
     * These ids stay 0 while their spinner shows the select row or the add new row, because both
     * of those rows are built with id 0. Save sends them exactly as they stand.
     */
    private var iCompanyId = 0
    private var iBranchId = 0
    private var iUserId = 0
    private var iThemeId = 0
    private var iUserGroupId = 0
    private var iVehicleModelId = 0
    /**
     * Keeps the last real model chosen. Picking select again clears the port rows but leaves this
     * value unchanged.
     */
    private var iDeviceModelId = 0
    private lateinit var mContext: Context
    private var adReseller: AddDeviceSpinnerAdapter? = null
    private var adCompany: AddDeviceSpinnerAdapter? = null
    private var adBranch: AddDeviceSpinnerAdapter? = null
    private var adUser: AddDeviceSpinnerAdapter? = null
    private var adTheme: AddDeviceSpinnerAdapter? = null
    private var adUserGroup: AddDeviceSpinnerAdapter? = null
    private var adVehicleModel: AddDeviceSpinnerAdapter? = null
    private var adDeviceModel: AddDeviceSpinnerAdapter? = null
    private var adTimeZone: AddDeviceSpinnerAdapter? = null
    private var adProjectClassification: AddDeviceSpinnerAdapter? = null
    /**
     * Set in onCreate before any listener can fire. onBackPressed, the callback and the port
     * buttons all read its state.
     */
    private lateinit var bsPort: BottomSheetBehavior<ViewGroup>
    /**
     * Save sends its getSelectedData(), and its selectedItemCount feeds the number shown on the
     * port button.
     */
    private var adPortAllocation: PortAllocationAdapter? = null
    private var sUserLanguageCode = "en"
    private var sSelectedDeviceModel = ""
    /**
     * Expiry in server format. It is empty unless the licence box is checked and a date is picked,
     * and unchecking clears it, so save otherwise sends an empty string.
     */
    private var sExpireDate = ""
    /**
     * Port specification rows of the current device model. When this list is empty, the port
     * button refuses to open the sheet.
     */
    private var alPortData: ArrayList<PortAllocationItem>? = null
    /**
     * The order matters here: adapters must be attached before any request can answer into them,
     * and listeners are registered before the first data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.add_device))
        calender = Calendar.getInstance()
        calender = Calendar.getInstance()
        // The server-side expiry format is fixed, while sdf below follows the user's preference.
        sdfMain = Utility.getUserDateFormat(mContext, "yyyy-MM-dd 00:00:00")
        sdf = Utility.getUserDateFormat(
            mContext,
            helper.userDateFormat
        )
        // The sheet starts hidden with peek height 0 and cannot be dragged. It opens or closes
        // only through code: the port button, a loaded specification, the tick image, the blur
        // image or back.
        bsPort = BottomSheetBehavior.from(binding.bottomSheetAddDevice.viewPortSpecification)
        bsPort.peekHeight = 0
        bsPort.isHideable = true
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        bsPort.isDraggable = false
        // The callback toggles the toolbar and the blur overlay, and refreshes the port count on
        // each state change.
        bsPort.addBottomSheetCallback(MyBottomSheetCallBack())
        binding.bottomSheetAddDevice.tbPortAllocation.title =
            getString(R.string.port_specification)
        // All adapters start empty. Each spinner stays blank until the matching response calls
        // addSpinnerData.
        adReseller = AddDeviceSpinnerAdapter(mContext)
        adBranch = AddDeviceSpinnerAdapter(mContext)
        adCompany = AddDeviceSpinnerAdapter(mContext)
        adTheme = AddDeviceSpinnerAdapter(mContext)
        adUser = AddDeviceSpinnerAdapter(mContext)
        adUserGroup = AddDeviceSpinnerAdapter(mContext)
        adVehicleModel = AddDeviceSpinnerAdapter(mContext)
        adTimeZone = AddDeviceSpinnerAdapter(mContext)
        adProjectClassification = AddDeviceSpinnerAdapter(mContext)
        adDeviceModel = AddDeviceSpinnerAdapter(mContext)
        adPortAllocation = PortAllocationAdapter(mContext, false)
        alPortData = ArrayList()
        // The time zone and project spinners get adapters but no selection listener. Save reads
        // their selected positions directly instead.
        binding.spReseller.adapter = adReseller
        binding.spCompany.adapter = adCompany
        binding.spBranch.adapter = adBranch
        binding.spUser.adapter = adUser
        binding.spTheme.adapter = adTheme
        binding.spTimeZone.adapter = adTimeZone
        binding.spUserGroup.adapter = adUserGroup
        binding.spVehicleModel.adapter = adVehicleModel
        binding.spDeviceModel.adapter = adDeviceModel
        binding.spProjectClasification.adapter = adProjectClassification
        binding.bottomSheetAddDevice.rvPortAllocation.adapter = adPortAllocation
        binding.btnSave.setOnClickListener(this)
        binding.edExpireDate.setOnClickListener(this)
        binding.btnPortAllocation.setOnClickListener(this)
        binding.bottomSheetAddDevice.imgSelectPort.setOnClickListener(this)
        binding.imgBlur.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        // Registering the listeners after the adapters are set lets the data-loading callbacks
        // drive the cascade.
        binding.spReseller.onItemSelectedListener = this
        binding.spCompany.onItemSelectedListener = this
        binding.spBranch.onItemSelectedListener = this
        binding.spUser.onItemSelectedListener = this
        binding.spTheme.onItemSelectedListener = this
        binding.spUserGroup.onItemSelectedListener = this
        binding.spVehicleModel.onItemSelectedListener = this
        binding.spDeviceModel.onItemSelectedListener = this
        iResellerId = helper.resellerId
        // Sets the port button label to the port title followed by (0) until ports are picked.
        setPortSpecificationButtonText(0)
        // Without network the screen closes at once. With it, the combined lists and the time
        // zones are requested, and both load in parallel.
        if (isInternetAvailable) {
            getGpsDeviceResellerDeviceModelVehicleModel()
            getTimeZoneData()
        } else {
            makeToast(getString(R.string.no_internet))
            finish()
        }
        // Every visit starts from the default project id, which getProjectData or the project
        // spinner may later replace.
        helper.projectId = Constants.PROJECT_ID
        getProjectData()
        // Checking the box shows the expiry panel. Unchecking clears both the stored and the shown
        // date and resets calender to now, so the next pick starts from today and save sends no
        // expiry.
        binding.chVehicleLicence.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.panelExpireDate.visibility = View.VISIBLE
            } else {
                sExpireDate = ""
                binding.edExpireDate.text = null
                binding.panelExpireDate.visibility = View.GONE
                calender = Calendar.getInstance()
            }
        }
    }

    /**
     * Hides the app bar while the port sheet covers the screen and brings it back when the sheet
     * closes.
     */
    private fun hideToolBar(bIsHide: Boolean) {
        if (bIsHide) {
            binding.appBarLayout.visibility = View.GONE
        } else {
            binding.appBarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Android can call this without a user tap as well, for instance on a spinner's first layout
     * or after setSelection moves it, so each branch must cope with the select row at position 0.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val id1 = parent.id
        when (id1) {
            // A new reseller invalidates everything under it. The branch, user and company lists
            // are emptied and their spinners moved to position 0 before anything reloads. The
            // lists refill when getCompanyData, getGPSDeviceModel and getVtsTheme answer.
            R.id.sp_reseller -> {
                // The id is stored as text even for the select row: a row with id 12 stores "12",
                // and select stores "0".
                iResellerId = "" + adReseller!!.getItem(position).id
                val instance = adReseller!!.getItem(position).name
                adBranch?.clear()
                adUser?.clearUser()
                adCompany?.clear()
                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)
                binding.spCompany.setSelection(0)
                // The device models are the reseller's too, so the model goes back to "select".
                binding.spDeviceModel.setSelection(0)
                // The user group list is emptied along with the others and is not reloaded in this
                // branch.
                adUserGroup!!.clearUserGroup()
                // Only a real reseller triggers loading; the select row just clears the lists.
                // This check is case-sensitive, unlike the company and branch checks below.
                if (instance != resources.getString(R.string.select)) {
                    if (InternetHelper.isNetworkAvailable(mContext)) {
                        getCompanyData()
                        getGPSDeviceModel()
                        getVtsTheme()
                    } else {
                        Utility.makeToast(
                            mContext,
                            getString(R.string.internet_connection_not_available)
                        )
                        // Moving back to select fires this method again with the select row, which
                        // only clears the lists.
                        binding.spReseller.setSelection(0)
                    }
                }
            }
            // Both the select and the add new rows carry id 0, so iCompanyId becomes 0 for either
            // of them.
            R.id.sp_company -> {
                val instance1 = adCompany!!.getItem(position).name
                iCompanyId = adCompany!!.getItem(position).id
                adBranch?.clear()
                // The branch goes back to "select" (0, any branch), so the users load for the
                // whole new company, not for the previous company's branch.
                iBranchId = 0
                adUser?.clearUser()
                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)
                // The three outcomes are: select hides the name panel; add new shows it, so save
                // then requires edCompany; any other company loads its branches and users using
                // the iCompanyId set above.
                if (instance1.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.panelCompanyName.visibility = View.GONE
                } else if (instance1.equals(resources.getString(R.string.add_new), ignoreCase = true)) {
                    binding.panelCompanyName.visibility = View.VISIBLE
                } else {
                    binding.panelCompanyName.visibility = View.GONE
                    if (InternetHelper.isNetworkAvailable(mContext)) {
                        // Both calls read the fields at call time: getLocation uses iCompanyId,
                        // and getUsers uses iCompanyId and the iBranchId just reset to 0.
                        getLocation()
                        getUsers()
                    } else {
                        Utility.makeToast(
                            mContext,
                            getString(R.string.internet_connection_not_available)
                        )
                        // Going back to select re-enters this branch with the select row, which
                        // hides the name panel and loads nothing.
                        binding.spCompany.setSelection(0)
                    }
                }
            }
            // Picking a branch only stores its id and toggles the name panel. Users are not
            // reloaded, so the user list stays the one fetched when the company was picked.
            R.id.sp_branch -> {
                val instance2 = adBranch!!.getItem(position).name
                iBranchId = adBranch!!.getItem(position).id
                if (instance2.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.spBranch.setSelection(0)
                    binding.panelBranchName.visibility = View.GONE
                } else if (instance2.equals(resources.getString(R.string.add_new), ignoreCase = true)) {
                    binding.panelBranchName.visibility = View.VISIBLE
                } else {
                    binding.panelBranchName.visibility = View.GONE
                }
            }
            // The select row maps to 0 and any other row gives its USERID, so a form with no user
            // picked sends 0.
            R.id.sp_user -> iUserId =
                if (adUser!!.getItem(position).name.equals(
                        resources.getString(R.string.select),
                        ignoreCase = true
                    )
                ) 0 else adUser!!.getItem(position).id
            // The theme, user group and vehicle model spinners simply copy the row id. Their
            // select rows, where present, give 0.
            R.id.sp_theme -> iThemeId = adTheme!!.getItem(position).id
            R.id.sp_user_group -> iUserGroupId = adUserGroup!!.getItem(position).id
            R.id.sp_vehicle_model -> iVehicleModelId = adVehicleModel!!.getItem(position).id
            // Row id 0 is the select row: the port rows are emptied and the label drops to (0).
            // Any other model records its id and name and fetches its port specifications, which
            // open the sheet if rows come back.
            R.id.sp_device_model -> if (adDeviceModel!!.getItem(position).id == 0) {
                adPortAllocation!!.clear()
                alPortData!!.clear()
                setPortSpecificationButtonText(0)
            } else {
                iDeviceModelId = adDeviceModel!!.getItem(position).id
                sSelectedDeviceModel = adDeviceModel!!.getItem(position).name
                getPortSpecification(iDeviceModelId.toString())
            }
            // Writes straight into the shared helper.projectId as text, so a row with id 7 stores
            // "7".
            R.id.sp_project_clasification -> helper.projectId =
                "" + adProjectClassification!!.getItem(position).id
        }
    }

    /**
     * Returns the display name at the given position from the adapter that belongs to the
     * spinner's id. Any unmatched id falls back to the vehicle model adapter. Save and the port
     * button compare this name with the select and add new strings.
     */
    private fun getSpinnerValue(sp: Spinner, position: Int): String {
        val rs: String
        rs = when (sp.id) {
            R.id.sp_company -> adCompany!!.getItem(position).name
            R.id.sp_branch -> adBranch!!.getItem(position).name
            R.id.sp_user -> adUser!!.getItem(position).name
            R.id.sp_vehicle_model -> adVehicleModel!!.getItem(position).name
            R.id.sp_reseller -> adReseller!!.getItem(position).name
            R.id.sp_project_clasification -> adProjectClassification!!.getItem(position).name
            R.id.sp_device_model -> adDeviceModel!!.getItem(position).name
            else -> adVehicleModel!!.getItem(position).name
        }
        return rs
    }

    /**
     * The whole body runs inside try, so an exception in any branch is logged instead of crashing
     * the screen.
     */
    override fun onClick(v: View) {
        try {
            when (v.id) {
                // Save checks the fields in screen order and stops at the first failure, showing a
                // snackbar or toast for it. The order is reseller and company (only when their
                // panels show), branch, vehicle number and name, vehicle model, SIM, IMEI, device
                // model, and expiry when the licence box is checked.
                R.id.btn_save -> {
                    // The reseller panel is made visible only for users who are neither reseller
                    // nor company admin, so the check is skipped for those two.
                    if (binding.panelReseller.visibility == View.VISIBLE) {
                        if (getSpinnerValue(
                                binding.spReseller,
                                binding.spReseller.selectedItemPosition
                            ) == resources.getString(R.string.select)
                        ) {
                            Utility.makeSnake(v, getString(R.string.select_reseller))
                            return
                        }
                    }
                    // The company panel is made visible for every user type except company admin
                    // once the lists load; a company admin's company is fixed instead.
                    if (binding.panelCompany.visibility == View.VISIBLE) {
                        if (getSpinnerValue(
                                binding.spCompany,
                                binding.spCompany.selectedItemPosition
                            ) == resources.getString(R.string.select)
                        ) {
                            Utility.makeSnake(v, getString(R.string.select_company))
                            return
                        }
                        if (getSpinnerValue(
                                binding.spCompany,
                                binding.spCompany.selectedItemPosition
                            ) == resources.getString(R.string.add_new)
                        ) {
                            // Save stops whenever Utility.isEditTextEmpty returns false. The
                            // helper receives the field, the message and the clicked view.
                            if (!Utility.isEditTextEmpty(
                                    binding.edCompany,
                                    getString(R.string.enter_company_name),
                                    v
                                )
                            ) {
                                return
                            }
                        }
                    }
                    // The branch check runs for every user, so a company admin must still pick or
                    // add a branch.
                    if (getSpinnerValue(
                            binding.spBranch,
                            binding.spBranch.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.makeSnake(v, getString(R.string.select_branch))
                        return
                    }
                    if (getSpinnerValue(
                            binding.spBranch,
                            binding.spBranch.selectedItemPosition
                        ) == resources.getString(R.string.add_new)
                    ) {
                        if (!Utility.isEditTextEmpty(
                                binding.edBranch,
                                getString(R.string.enter_branch_name),
                                v
                            )
                        ) {
                            return
                        }
                    }
                    if (!Utility.isEditTextEmpty(
                            binding.edVehicleNumber,
                            getString(R.string.enter_vehicle_number),
                            v
                        )
                    ) {
                        return
                    }
                    if (!Utility.isEditTextEmpty(
                            binding.edVehicleName,
                            getString(R.string.enter_vehicle_name),
                            v
                        )
                    ) {
                        return
                    }
                    if (getSpinnerValue(
                            binding.spVehicleModel, binding.spVehicleModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.makeSnake(v, getString(R.string.select_vehicle_model))
                        return
                    }
                    if (!Utility.isEditTextEmpty(
                            binding.edSimNumber,
                            getString(R.string.enter_valid_sim_number),
                            v
                        )
                    ) {
                        return
                    }
                    if (!Utility.isEditTextEmpty(
                            binding.edImeiNumber,
                            getString(R.string.enter_imei_number),
                            v
                        )
                    ) {
                        return
                    }
                    if (getSpinnerValue(
                            binding.spDeviceModel,
                            binding.spDeviceModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.makeSnake(v, getString(R.string.select_device_model))
                        return
                    }
                    // This check reads the shown text, not sExpireDate, though both are set
                    // together by the picker and cleared together by the checkbox.
                    if (binding.chVehicleLicence.isChecked) {
                        if (binding.edExpireDate.text.toString().trim { it <= ' ' } == "") {
                            makeToast(getString(R.string.select_expire_date))
                            return
                        }
                    }
                    // trim { it <= ' ' } drops spaces and control characters at both ends of each
                    // field. Empty branch or company names are sent when those panels went unused.
                    val sBranchName = binding.edBranch.text.toString().trim { it <= ' ' }
                    val sCompanyName = binding.edCompany.text.toString().trim { it <= ' ' }
                    val sLoginID = binding.edLoginId.text.toString().trim { it <= ' ' }
                    val sPassword = binding.edPassword.text.toString().trim { it <= ' ' }
                    val sMobileNumber = binding.edMobileNumber.text.toString().trim { it <= ' ' }
                    val sVehicleNumber = binding.edVehicleNumber.text.toString().trim { it <= ' ' }
                    val sVehicleName = binding.edVehicleName.text.toString().trim { it <= ' ' }
                    val sSimNumber = binding.edSimNumber.text.toString().trim { it <= ' ' }
                    val sImeiNumber = binding.edImeiNumber.text.toString().trim { it <= ' ' }
                    // The time zone is sent as the id of the selected row, which getTimeZoneData
                    // filled from timezoneValue, turned into text.
                    val sTimeZone = adTimeZone!!.getItem(
                        binding.spTimeZone.selectedItemPosition
                    ).id.toString()
                    // Only a visible project panel lets the spinner override helper.projectId.
                    // Otherwise the single project set by getProjectData, or the default, stands.
                    if (binding.panelProject.visibility == View.VISIBLE) {
                        helper.projectId =
                            "" + adProjectClassification!!.getItem(binding.spProjectClasification.selectedItemPosition).id
                    }
                    Log.e("project", helper.projectId)
                    // MyRetrofit.retrofit is set to null before the request, and again in every
                    // answer branch and on failure.
                    MyRetrofit.retrofit = null
                    if (isInternetAvailable) {
                        showLoading()
                        // The arguments are positional and must match the remote method's order.
                        // The trailing literals "Insert", "2065", "Detail", 0 and "" are passed
                        // exactly as they stand.
                        remote.setAddDeviceData(
                            "setAddDeviceData",
                            iResellerId!!,
                            iCompanyId,
                            sCompanyName,
                            iBranchId,
                            sBranchName,
                            iUserId,
                            sLoginID,
                            sPassword,
                            sMobileNumber,
                            iThemeId,
                            iUserGroupId,
                            sVehicleNumber,
                            sVehicleName,
                            iVehicleModelId,
                            sSimNumber,
                            sImeiNumber,
                            iDeviceModelId,
                            helper.userName!!,
                            sExpireDate,
                            adPortAllocation!!.getSelectedData(),
                            sTimeZone,
                            helper.projectId,
                            helper.userId,
                            "Insert",
                            "2065",
                            "Detail",
                            0,
                            ""
                        ).enqueue(object : Callback<ApiResponse<JsonObject>?> {
                            // On success the screen returns RESULT_OK and closes. A non-success
                            // result shows the server's message and keeps the form open, so the
                            // user can correct it and save again.
                            override fun onResponse(
                                call: Call<ApiResponse<JsonObject>?>,
                                response: Response<ApiResponse<JsonObject>?>
                            ) {
                                // hideLoading comes first, so the spinner disappears even if
                                // reading the body throws into the catch below.
                                try {
                                    hideLoading()
                                    val response1 = response.body()
                                    if (response1 != null) {
                                        if (response1.result == "SUCCESS") {
                                            helper.projectId = Constants.PROJECT_ID
                                            MyRetrofit.retrofit = null
                                            makeToast(getString(R.string.success))
                                            setResult(RESULT_OK)
                                            finish()
                                        } else {
                                            helper.projectId = Constants.PROJECT_ID
                                            MyRetrofit.retrofit = null
                                            makeToast(response1.message)
                                        }
                                    } else {
                                        // A missing body counts as a server error. The project id
                                        // and the Retrofit field are still reset, as in the other
                                        // branches.
                                        helper.projectId = Constants.PROJECT_ID
                                        MyRetrofit.retrofit = null
                                        makeToast(getString(R.string.oops_something_wrong_server))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Network or parsing failures leave the form filled in and reset the
                            // same shared state as the answer branches.
                            override fun onFailure(
                                call: Call<ApiResponse<JsonObject>?>,
                                t: Throwable
                            ) {
                                hideLoading()
                                makeToast(getString(R.string.oops_something_wrong_server))
                                helper.projectId = Constants.PROJECT_ID
                                MyRetrofit.retrofit = null
                            }
                        })
                    } else {
                        // Without network save does not send anything and opens the settings
                        // dialog instead.
                        openSettingDialog()
                    }
                }
                // The picker opens on calender's date. A pick writes year, month and day into
                // calender, then formats it twice: sdfMain for sExpireDate and sdf for the field.
                // Calendar.MONTH is zero-based, so choosing March arrives here as month 2 and is
                // stored unchanged.
                R.id.ed_expire_date -> {
                    val nYear = calender!!.get(Calendar.YEAR)
                    val nMonth = calender!!.get(Calendar.MONTH)
                    val nDay = calender!!.get(Calendar.DAY_OF_MONTH)
                    val dp =
                        DatePickerDialog(this, { view, year, month, dayOfMonth ->
                            calender!![Calendar.YEAR] = year
                            calender!![Calendar.MONTH] = month
                            calender!![Calendar.DAY_OF_MONTH] = dayOfMonth
                            sExpireDate = sdfMain!!.format(calender!!.time)
                            binding.edExpireDate.setText(sdf!!.format(calender!!.time))
                        }, nYear, nMonth, nDay)
                    // The dialog itself is set as the positive listener, since DatePickerDialog
                    // implements DialogInterface.OnClickListener. A positive click then passes the
                    // chosen date to the callback above.
                    dp.setButton(
                        DatePickerDialog.BUTTON_POSITIVE,
                        getString(R.string.ok),
                        dp as DialogInterface.OnClickListener
                    )
                    // A null listener on the negative button just dismisses the dialog, leaving
                    // the date unchanged.
                    dp.setButton(
                        DatePickerDialog.BUTTON_NEGATIVE,
                        getString(R.string.cancel),
                        null as DialogInterface.OnClickListener?
                    )
                    dp.show()
                }
                // The tick image and the blur overlay both close the sheet and refresh the count.
                // The callback does this again when the state reaches hidden.
                R.id.img_select_port -> {
                    bsPort.state = BottomSheetBehavior.STATE_HIDDEN
                    adPortAllocation?.let { setPortSpecificationButtonText(it.selectedItemCount) }
                }
                R.id.img_blur -> {
                    bsPort.state = BottomSheetBehavior.STATE_HIDDEN
                    adPortAllocation?.let { setPortSpecificationButtonText(it.selectedItemCount) }
                }
                // The sheet opens only for a real device model whose port rows have arrived.
                // alPortData stays empty until getPortSpecification fills it, and after select or
                // a model without ports.
                R.id.btn_port_allocation -> {
                    if (getSpinnerValue(
                            binding.spDeviceModel,
                            binding.spDeviceModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.makeToast(mContext, getString(R.string.select_device_model))
                        return
                    }
                    if (alPortData?.size == 0) {
                        Utility.makeToast(
                            mContext,
                            getString(R.string.device_model_data_not_available)
                        )
                        return
                    }
                    bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Cancel closes the screen without setting a result.
                R.id.btn_cancel -> {
                    finish()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", e.localizedMessage, e)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Back first closes an open port sheet; only when the sheet is not expanded does it leave the
     * screen. The keyboard is hidden through edSimNumber's window either way.
     */
    override fun onBackPressed() {
        Utility.hideKeyboard(this, binding.edSimNumber)
        if (bsPort.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the label as the port title followed by the count in brackets, so three selected
     * ports read as title(3).
     */
    private fun setPortSpecificationButtonText(selected: Int) {
        binding.btnPortAllocation.text =
            getString(R.string.port_specification) + "(" + selected + ")"
    }

    /**
     * Rebuilds the device model list from JSON array text, with a select row of id 0 first. For
     * example, one entry with DEVICEMODELID 4 yields select(0) and that model(4). Null leaves the
     * list untouched, while a parse error leaves it cleared, since addSpinnerData is then skipped.
     */
    private fun setDeviceModelData(response: String?) {
        val alDevice = ArrayList<AddDeviceSpinnerItem>()
        if (response != null) {
            adDeviceModel!!.clear()
            alDevice.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
            try {
                val jsonArray = JSONArray(response)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    alDevice.add(
                        AddDeviceSpinnerItem(
                            jsonObject.getInt("DEVICEMODELID"),
                            jsonObject.getString("DEVICEMODEL")
                        )
                    )
                }
                adDeviceModel?.addSpinnerData(alDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same shape as setDeviceModelData, with RESELLERID and RESELLERNAME and a leading select row.
     * It does not check for null and does not clear the adapter first.
     */
    private fun setResellerData(Response: String) {
        val alReseller = ArrayList<AddDeviceSpinnerItem>()
        alReseller.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
        try {
            val jsonArray = JSONArray(Response)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                alReseller.add(
                    AddDeviceSpinnerItem(
                        jsonObject.getInt("RESELLERID"),
                        jsonObject.getString("RESELLERNAME")
                    )
                )
            }
            adReseller!!.addSpinnerData(alReseller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern for vehicle models: null leaves the list untouched, and otherwise it clears,
     * adds select(0), then adds one row per VEHICLEMODELID and VEHICLEMODEL.
     */
    private fun setVehicleModelData(response: String?) {
        val alVehicleModel = ArrayList<AddDeviceSpinnerItem>()
        if (response != null) {
            adVehicleModel!!.clear()
            alVehicleModel.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
            try {
                val jsonArray = JSONArray(response)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    alVehicleModel.add(
                        AddDeviceSpinnerItem(
                            jsonObject.getInt("VEHICLEMODELID"),
                            jsonObject.getString("VEHICLEMODEL")
                        )
                    )
                }
                adVehicleModel!!.addSpinnerData(alVehicleModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two leading rows both carry id 0, select and add new, so onItemSelected tells them apart by
     * name. With three companies the spinner holds five rows, and the real ones sit at positions 2
     * to 4.
     */
    private fun setCompanyData(response: String) {
        val alCompany = ArrayList<AddDeviceSpinnerItem>()
        alCompany.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
        alCompany.add(AddDeviceSpinnerItem(0, resources.getString(R.string.add_new)))
        try {
            val jsonArray = JSONArray(response)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                alCompany.add(
                    AddDeviceSpinnerItem(
                        jsonObject.getInt("COMPANYID"),
                        jsonObject.getString("COMPANYNAME")
                    )
                )
            }
            adCompany!!.addSpinnerData(alCompany)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One call returns all four lists inside the first data object, each nested value turned back
     * into text for the set...Data parsers. Which lists show, and what gets preloaded, depends on
     * helper.userType.
     */
    private fun getGpsDeviceResellerDeviceModelVehicleModel() {
        showLoading()
        // subscribeOn applies to the source wherever it appears in the chain, so the request runs
        // on the io scheduler and results arrive on the main thread despite the order. The
        // literals "26", "Open", "2065", "Detail", 0 and "" are passed as they stand.
        remote.getGpsDeviceResellerDeviceModelVehicleModel(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            helper.userId,
            helper.resellerId!!,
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
                // Hands the subscription to addToDisposable, so the base activity holds it.
                override fun onSubscribe(d: Disposable) {
                    addToDisposable(d)
                }
                override fun onNext(ApiResult: ApiResult) {
                    hideLoading()
                    try {
                        if (ApiResult.result == "SUCCESS") {
                            // An empty data list leaves every spinner as it was and shows no
                            // message.
                            if (ApiResult.data.size > 0) {
                                val jsonObject = ApiResult.data[0]
                                val deviceModelData =
                                    jsonObject["DEVICEMODELDATA"].toString()
                                val resellerData =
                                    jsonObject["RESELLERDATA"].toString()
                                val vehicleModelData =
                                    jsonObject["VEHICLEMODELDATA"].toString()
                                val companyData = jsonObject["COMPANYDATA"].toString()
                                setDeviceModelData(deviceModelData)
                                setVehicleModelData(vehicleModelData)
                                // Users other than reseller and company admin see and pick a
                                // reseller. Reseller and company admin users take the id from the
                                // first RESELLERDATA row and load themes right away, because no
                                // reseller pick will ever call getVtsTheme for them.
                                if (helper.userType != "reseller"
                                    && helper.userType != "company admin"
                                ) {
                                    binding.panelReseller.visibility = View.VISIBLE
                                    binding.panelCompany.visibility = View.VISIBLE
                                    setResellerData(resellerData)
                                } else {
                                    val jsonArray1 = JSONArray(resellerData)
                                    val jsonObject1 = jsonArray1.getJSONObject(0)
                                    iResellerId = jsonObject1.getString("RESELLERID")
                                    getVtsTheme()
                                }
                                // A company admin has the company fixed to the first COMPANYDATA
                                // row, so branches and users load now. Everyone else gets the
                                // company panel and the list, with select and add new on top.
                                if (helper.userType == "company admin") {
                                    val jsonObjectCompany = JSONArray(companyData)
                                        .getJSONObject(0)
                                    iCompanyId = jsonObjectCompany.getInt("COMPANYID")
                                    getLocation()
                                    getUsers()
                                } else {
                                    binding.panelCompany.visibility = View.VISIBLE
                                    setCompanyData(companyData)
                                }
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e("AddDevice", "onNext: " + e.message)
                        makeToast("error")
                    }
                }

                // Loading is hidden in onNext, onError and onComplete, so every way the stream
                // ends clears the spinner.
                override fun onError(e: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * Fills the project spinner with every row and no select row. Zero rows hide the panel;
     * exactly one stores its PROJECTID in helper.projectId and hides the panel; two or more show
     * the panel.
     */
    private fun setProjectClassification(projects: String) {
        try {
            val jsonArray = JSONArray(projects)
            val alProject = ArrayList<AddDeviceSpinnerItem>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                alProject.add(
                    AddDeviceSpinnerItem(
                        jsonObject.getInt("PROJECTID"),
                        jsonObject.getString("PROJECTNAME")
                    )
                )
            }
            adProjectClassification!!.addSpinnerData(alProject)
            if (jsonArray.length() == 0) {
                binding.panelProject.visibility = View.GONE
            } else if (jsonArray.length() == 1) {
                val jsonObject = jsonArray.getJSONObject(0)
                helper.projectId = "" + jsonObject.getInt("PROJECTID")
                binding.panelProject.visibility = View.GONE
            } else {
                binding.panelProject.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the companies of the current iResellerId with a loading indicator. The data list is
     * turned into text with toString and parsed again by setCompanyData.
     */
    private fun getCompanyData() {
        showLoading()
        remote.getCompany(
            "getCompany",
            helper.userId!!, iResellerId.toString()
        )
            .enqueue(object : Callback<ApiResult?> {
                override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                    try {
                        hideLoading()
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                val data = result.data.toString()
                                setCompanyData(data)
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

                override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }
            })
    }

    /**
     * Loads the reseller's themes without a loading indicator. Themes get no select row, and only
     * a non-empty result replaces the list, so an empty one keeps the previous reseller's themes.
     */
    private fun getVtsTheme() {
        remote.getVTSTheme(
            "getVTSTheme", iResellerId!!
        ).enqueue(object : Callback<ApiResult?> {
            override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                try {
                    val ApiResult = response.body()
                    if (ApiResult != null) {
                        if (ApiResult.result == "SUCCESS") {
                            val list = ArrayList<AddDeviceSpinnerItem>()
                            if (ApiResult.data.size > 0) {
                                for (i in 0 until ApiResult.data.size) {
                                    val jsonObject = ApiResult.data[i]
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            jsonObject["THEMEID"].asInt,
                                            jsonObject["THEMENAME"].asString
                                        )
                                    )
                                }
                                adTheme!!.addSpinnerData(list)
                                // The spinner keeps its position when the list is swapped, so the
                                // new reseller's themes start at the first, with its id.
                                binding.spTheme.setSelection(0)
                                iThemeId = list[0].id
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                } catch (e: Exception) {
                    makeToast("error")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                makeToast(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    /**
     * Fills the branch spinner from LOCATIONID and LOCATIONNAME rows for the current iCompanyId,
     * after select and add new rows that both carry id 0. A successful empty answer leaves only
     * those two rows.
     */
    private fun getLocation() {
        remote.getLocation(
            "getLocation", iCompanyId
        ).enqueue(object : Callback<ApiResult?> {
            override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                try {
                    val ApiResult = response.body()
                    if (ApiResult != null) {
                        if (ApiResult.result == "SUCCESS") {
                            val list = ArrayList<AddDeviceSpinnerItem>()
                            list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
                            list.add(
                                AddDeviceSpinnerItem(
                                    0,
                                    resources.getString(R.string.add_new)
                                )
                            )
                            if (ApiResult.data.size > 0) {
                                for (i in 0 until ApiResult.data.size) {
                                    val jsonObject = ApiResult.data[i]
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            jsonObject["LOCATIONID"].asInt,
                                            jsonObject["LOCATIONNAME"].asString
                                        )
                                    )
                                }
                            }
                            adBranch!!.addSpinnerData(list)
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                } catch (e: Exception) {
                    makeToast("error")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                makeToast(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    /**
     * Reloads device models for the current iResellerId with a loading indicator, through the same
     * parser used at startup.
     */
    private fun getGPSDeviceModel() {
        showLoading()
        remote.getGPSDeviceModel(
            "getGPSDeviceModel", iResellerId!!
        ).enqueue(object : Callback<ApiResult?> {
            override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                hideLoading()
                try {
                    val ApiResult = response.body()
                    if (ApiResult != null) {
                        if (ApiResult.result == "SUCCESS") {
                            val data = ApiResult.data.toString()
                            setDeviceModelData(data)
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                } catch (e: Exception) {
                    makeToast("error")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                hideLoading()
                makeToast(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    /**
     * When rows come back, the previous specifications are replaced and each gets its port options
     * behind a "select" row with id 0. The sheet then opens. An empty result clears them and leaves
     * the sheet closed.
     */
    private fun getPortSpecification(iDeviceModelId: String) {
        // The loading indicator hides as soon as any answer arrives, before the body is parsed.
        showLoading()
        remote.getPortSpecification(
            "getPortSpecification", iDeviceModelId
        ).enqueue(object : Callback<ApiResult?> {
            override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                hideLoading()
                try {
                    val ApiResult = response.body()
                    if (ApiResult != null) {
                        if (ApiResult.result == "SUCCESS") {
                            if (ApiResult.data.size > 0) {
                                // The old rows are cleared from both the list and the adapter only
                                // when earlier rows exist.
                                if (alPortData!!.size > 0) {
                                    alPortData!!.clear()
                                    adPortAllocation!!.clear()
                                }
                                // Each row gives one specification with its id, property name and
                                // category, plus a PORTALLOCATIONDATA array of ports. A
                                // specification with two ports gets three choices: select with id
                                // 0, then the two ports.
                                for (i in 0 until ApiResult.data.size) {
                                    val jsonObject = ApiResult.data[i]
                                    val modelPortSpecificationId =
                                        jsonObject["MODELPORTSPECIFICATIONID"].asInt
                                    val propertyName = jsonObject["PROPERTYNAME"].asString
                                    val propertyCategory = jsonObject["PROPERTYCATEGORY"].asString
                                    val alPort = ArrayList<AddDeviceSpinnerItem>()
                                    alPort.add(
                                        AddDeviceSpinnerItem(
                                            0,
                                            getString(R.string.select)
                                        )
                                    )
                                    val jsonArrayPort = jsonObject["PORTALLOCATIONDATA"].asJsonArray
                                    for (j in 0 until jsonArrayPort.size()) {
                                        val jsonObjectPort = jsonArrayPort[j].asJsonObject
                                        val portAllocationId =
                                            jsonObjectPort["PORTALLOCATIONID"].asInt
                                        val portName = jsonObjectPort["PORTNAME"].asString
                                        alPort.add(
                                            AddDeviceSpinnerItem(
                                                portAllocationId,
                                                portName
                                            )
                                        )
                                    }
                                    alPortData!!.add(
                                        PortAllocationItem(
                                            modelPortSpecificationId,
                                            propertyName,
                                            propertyCategory,
                                            alPort
                                        )
                                    )
                                }
                                // The toolbar is hidden before the sheet expands; the callback
                                // hides it again on expanded.
                                hideToolBar(true)
                                if (adPortAllocation != null) {
                                    adPortAllocation!!.addPortData(alPortData!!)
                                }
                                bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                // A model without ports drops the previous model's rows, and
                                // addPortData with none drops the ports picked in them.
                                adPortAllocation!!.clear()
                                alPortData!!.clear()
                                adPortAllocation!!.addPortData(alPortData!!)
                                setPortSpecificationButtonText(0)
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                } catch (e: Exception) {
                    makeToast("error")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                hideLoading()
                makeToast(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    /**
     * Sends the reseller, company and branch ids current at call time and builds a list starting
     * with select (id 0). The outer try catches anything thrown while building the call, such as
     * from iResellerId!!.
     */
    private fun getUsers() {
        try {
            remote.getUsers(
                "getUsers", iResellerId!!, iCompanyId, iBranchId
            ).enqueue(object : Callback<ApiResult?> {
                override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                    try {
                        val ApiResult = response.body()
                        if (ApiResult != null) {
                            if (ApiResult.result == "SUCCESS") {
                                val list = ArrayList<AddDeviceSpinnerItem>()
                                list.add(AddDeviceSpinnerItem(0, getString(R.string.select)))
                                for (i in 0 until ApiResult.data.size) {
                                    val jsonObject = ApiResult.data[i]
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            jsonObject["USERID"].asInt,
                                            jsonObject["USERNAME"].asString
                                        )
                                    )
                                }
                                adUser!!.addSpinnerData(list)
                            } else {
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        makeToast("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                    makeToast(getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the toolbar, the blur overlay and the port count in step with the sheet, whichever
     * control moved it.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // The sheet is not meant to be dragged; snap it back open
                BottomSheetBehavior.STATE_DRAGGING -> bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                // Expanded: the toolbar hides and the blur fades to 0.4 alpha over 250 ms and
                // becomes visible, so taps outside the sheet land on imgBlur, which closes it.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    hideToolBar(true)
                    binding.imgBlur.animate().alpha(0.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.VISIBLE
                }
                // Collapsed or hidden: the toolbar returns, the blur is removed, and the button
                // shows how many ports are selected.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                    hideToolBar(false)
                    binding.imgBlur.animate().alpha(0.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.GONE
                    if (adPortAllocation != null) {
                        setPortSpecificationButtonText(adPortAllocation!!.selectedItemCount)
                    }
                }
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Fills the time zone spinner, using timezoneValue as the row id and timezoneName as the
     * label, then preselects the first row whose id is 0. An empty list leaves the spinner
     * unchanged, and the subscription is not kept.
     */
    private fun getTimeZoneData() {
        if (isInternetAvailable) {
            remote.getTimeZoneData("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                        if (response.isSuccess) {
                            val list = ArrayList<AddDeviceSpinnerItem>()
                            if (response.data.size > 0) {
                                for (obj in response.data) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            obj.timezoneValue,
                                            obj.timezoneName
                                        )
                                    )
                                }
                                adTimeZone?.addSpinnerData(list)
                                // For rows with ids 5, 0 and 7, this selects index 1.
                                binding.spTimeZone.selectValue()
                            }
                        } else {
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
     * Selects the first row whose id is 0 and stops there. With no such row the selection stays
     * where it was. The cast requires the spinner's adapter to be an AddDeviceSpinnerAdapter.
     */
    private fun Spinner.selectValue() {
        (adapter as AddDeviceSpinnerAdapter).let { adapter ->
            adapter.arrayList.forEachIndexed { index, item ->
                if (item.id == 0) {
                    setSelection(index)
                    return
                }
            }
        }
    }

    /**
     * Puts the shared project id back to the default, so whatever this screen chose does not carry
     * over.
     */
    override fun onDestroy() {
        helper.projectId = Constants.PROJECT_ID
        super.onDestroy()
    }

    /**
     * Zero projects hide the panel. Exactly one is stored in helper.projectId and the panel stays
     * hidden. Two or more fill the spinner, whose choice save then takes, and show the panel. A
     * non-success result hides the panel, and no network opens the settings dialog.
     */
    private fun getProjectData() {
        if (isInternetAvailable) {
            showLoading()
            remote.getProjectFilterData(
                "getVTSProjectData",
                helper.userId!!,
                helper.userId!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                        hideLoading()
                        if (response.result == "SUCCESS") {
                            if (response.data!!.size == 0) {
                                binding.panelProject.visibility = View.GONE
                            } else if (response.data!!.size == 1) {
                                helper.projectId = response.data!![0].projectId
                                binding.panelProject.visibility = View.GONE
                            } else {
                                val list = ArrayList<AddDeviceSpinnerItem>()
                                // projectId arrives as text and is converted with toInt to become
                                // the spinner row id; save turns it back into text.
                                for (item in response.data!!) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            item.projectId.toInt(),
                                            item.projectName
                                        )
                                    )
                                }
                                adProjectClassification!!.addSpinnerData(list)
                                binding.panelProject.visibility = View.VISIBLE
                            }
                        } else {
                            binding.panelProject.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        serverErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    companion object {
        private const val TAG = "AddDevice"
    }
}
