/*
 * Drives a screen for putting a vehicle into maintenance, recording its recovery, editing an
 * existing record or deleting it, all through one save request whose "mode" field tells the server
 * which action is meant. The intent picks the entry path: a passed MaintenanceDetailItem loads an
 * edit, a vehicle id and number skip the selectors and ask the server whether that vehicle is
 * already in maintenance, and otherwise company, branch and vehicle are chosen in a chain where
 * each choice triggers the next fetch. Three Calendar fields hold the maintenance, estimated
 * recovery and recovery dates, and whichCal records which one the shared date picker is editing.
 * The visibility of layInMaintenance decides which fields validation checks, and maintenanceMode
 * decides which dates are zeroed before saving.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.flion.R
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.LayMaintenanceDetailBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.DateUtility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.BranchItem
import welratec.flion.models.CompanyDataItem
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.models.MaintenanceModeItem
import welratec.flion.models.SpinnerItem
import welratec.flion.models.VehicleItems
import welratec.flion.remote.ApiResponse
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog

class MaintenanceDetailActivity : BaseActivity<LayMaintenanceDetailBinding>(LayMaintenanceDetailBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    /**
     * Record passed in for editing; null when adding or recovering.
     */
    private var item: MaintenanceDetailItem? = null
    /**
     * Rebuilt on every openDatePicker call; onBackPressed checks it so that Back closes an open
     * picker before it closes the screen.
     */
    private var dateTimePickDialog: DateTimePickDialog? = null
    private var isValid = false
    /**
     * Each date starts at the moment of creation and is sent to the server as epoch milliseconds,
     * with 0 meaning "not set" for the current mode.
     */
    private val calendarMaintenance = Calendar.getInstance()
    private val calendarEstimateRecovery = Calendar.getInstance()
    /**
     * Recovery date; the server's maintenance date is copied into it, so it defaults to the day
     * the vehicle went into maintenance.
     */
    val calendarRecovery: Calendar = Calendar.getInstance()
    /**
     * Lower bound for the recovery date, used by both the recovery picker and validation; it
     * follows the maintenance date or the server's maintenance_date_millis.
     */
    val calMin = Calendar.getInstance()
    // 0: maintenance date, 1: estimated recovery date, 2: recovery date
    private var whichCal = 0
    /**
     * Sent as "maintenance_id"; stays 0 unless an existing record is being edited.
     */
    private var mMaintenanceId = 0
    /**
     * One of the Constants.MAINTENANCE_* values; it controls the delete menu item, which dates
     * saveMaintenanceDetail zeroes, and the "mode" sent to the server.
     */
    var maintenanceMode = Constants.MAINTENANCE_ADD
    /**
     * Upper bound for the maintenance and recovery dates; it is captured once when the activity is
     * created.
     */
    private val calToday: Calendar = Calendar.getInstance()
    /**
     * 0 means no company chosen yet; validation rejects 0 only while the company field is visible.
     */
    var mCompanyId = 0
    var mBranchId = 0
    /**
     * 0 means no type chosen yet; getMaintenanceMode then selects the first type the server
     * returns.
     */
    private var mMaintenanceModeId = 0
    private var menuDelete: MenuItem? = null
    lateinit var alCompany: ArrayList<SpinnerItem>
    lateinit var alBranch: ArrayList<SpinnerItem>
    lateinit var alMaintenanceMode: ArrayList<SpinnerItem>

    /**
     * Comma-joined vehicle ids as a string; "0" stands for no vehicle selected, and validation
     * rejects it.
     */
    var mVehicleId = "0"
    lateinit var vehicleDialog: MultiSelectionDialog
    var companyDialog: SingleSelectionDialog?=null
    var branchDialog:SingleSelectionDialog?=null
    var maintenanceModeDialog:SingleSelectionDialog?=null
    private var isVehicleInMaintenance = false
    private var isVehicleFromSingleMaintenance = false

    /**
     * initDialog must run before any fetch, because the company, branch and vehicle callbacks fill
     * the dialogs it creates. initCalendar runs last so that the date texts show the millis loaded
     * by setEditData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        setToolbarIcon(R.drawable.ic_close_new)
        alCompany = ArrayList()
        alBranch = ArrayList()
        alMaintenanceMode = ArrayList()
        initDialog()
        if (intent != null) {
            isVehicleInMaintenance = intent.getBooleanExtra(Constants.IS_VEHICLE_IN_MAINTENANCE, false)
            if (intent.getSerializableExtra(Constants.MAINTENANCE_DETAIL) != null) {
                item = intent.getSerializableExtra(Constants.MAINTENANCE_DETAIL) as MaintenanceDetailItem
                // The vehicle title is replaced at once by setEditData, which sets the maintenance
                // detail title.
                setTitle(item!!.vehicle)
                setEditData(item!!)
            } else if (intent.getStringExtra("vehicleId") != null && intent.getStringExtra("vehicleNumber") != null) {
                binding.rdTvCompany.visibility = View.GONE
                binding.rdTvBranch.visibility = View.GONE
                binding.rdTvVehicle.visibility = View.GONE
                mVehicleId = intent.getStringExtra("vehicleId") ?: ""
                isVehicleFromSingleMaintenance = true
                // The layout for add or recover is only settled when this request answers, because
                // the server says whether the vehicle is already in maintenance.
                isSingleVehicleInMaintenance()
                setToolbarTitle(intent.getStringExtra("vehicleNumber") ?: "")
            } else {
                // Full-selection entry: the layout follows the IS_VEHICLE_IN_MAINTENANCE extra,
                // and company loading then cascades into branch and vehicle loading.
                isVehicleInMaintenance()
                binding.rdTvCompany.visibility = View.VISIBLE
                binding.rdTvBranch.visibility = View.VISIBLE
                binding.rdTvVehicle.visibility = View.VISIBLE
                binding.rdTvCompany.setReadOnlyMode(false, false)
                binding.rdTvBranch.setReadOnlyMode(false, false)
                binding.rdTvVehicle.setReadOnlyMode(false, false)
                getCompanyData()
            }
            getMaintenanceMode()
            initCalendar()
        }
    }

    /**
     * Switches the screen to edit mode and copies the record's ids, texts and date millis into the
     * fields. Company, branch and vehicle are locked because an existing record keeps its vehicle.
     */
    private fun setEditData(item: MaintenanceDetailItem) {
        val title = resources.getString(R.string.maintenance_detail)
        setTitle(title)
        maintenanceMode = Constants.MAINTENANCE_EDIT
        mCompanyId = item.companyId
        mBranchId = item.branchId
        mVehicleId = item.vehicleId.toString()
        mMaintenanceId = item.maintenanceId
        mMaintenanceModeId = item.maintenanceTypeId

        binding.rdTvCompany.setValueText(item.company)
        binding.rdTvBranch.setValueText(item.branch)
        binding.rdTvVehicle.setValueText(item.vehicle)
        binding.rdTvMaintenanceType.setValueText(item.maintenanceType)
        calendarMaintenance.timeInMillis = item.maintenanceDateMillies
        // The recovery lower bound starts at the stored maintenance date.
        calMin.timeInMillis = item.maintenanceDateMillies
        calendarRecovery.timeInMillis = item.recoveryDateMillies
        calendarEstimateRecovery.timeInMillis = item.estimateRecoveryMillies
        binding.rdEtRemark.setValueText(item.remark)
        binding.rdTvCompany.setReadOnlyMode(true, true)
        binding.rdTvBranch.setReadOnlyMode(true, true)
        binding.rdTvVehicle.setReadOnlyMode(true, true)

        // A vehicle still in maintenance has no recovery yet, so the recovery field is hidden and
        // its millis are zeroed. If the vehicle is out of maintenance and has no recovery date,
        // neither branch runs and the layout's own visibility stays.
        if (item.isVehicleInMaintenance) {
            binding.layInMaintenance.visibility = View.VISIBLE
            binding.rdEtRemark.visibility = View.VISIBLE
            binding.rdRecoveryDate.visibility = View.GONE
            calendarRecovery.timeInMillis = 0
        } else if (!item.isVehicleInMaintenance && item.recoveryDateMillies > 0) {
            binding.layInMaintenance.visibility = View.VISIBLE
            binding.rdEtRemark.visibility = View.VISIBLE
            binding.rdRecoveryDate.visibility = View.VISIBLE
        }

    }

    /**
     * Builds the four selection dialogs and links each field's click to its dialog. Applying a
     * company reloads branches, applying a branch reloads vehicles, and applying vehicles loads
     * their maintenance date, so each choice resets everything after it in the chain.
     */
    private fun initDialog() {
        binding.rdTvCompany.setOnValueTextViewClick {
            // The dialog opens only once its adapter holds items, which is after getCompanyData
            // has filled it.
            if (companyDialog?.adapter?.all?.size!! > 0) companyDialog?.show()
        }
        companyDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        companyDialog!!.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                binding.rdTvCompany.setValueText(checkName)
                // The dialog returns ids as strings, and the ids are parsed back to Int for the
                // requests.
                mCompanyId = checkId.toInt()
                getBranchData()
            }

        })
        companyDialog!!.setTitle(getString(R.string.company))

        binding.rdTvBranch.setOnValueTextViewClick {
            if (branchDialog?.adapter?.all?.size!! > 0) branchDialog?.show()
        }
        branchDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        branchDialog!!.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                binding.rdTvBranch.setValueText(checkName)
                mBranchId = checkId.toInt()
                getVehicleByMaintenanceData()
            }

        })
        branchDialog!!.setTitle(getString(R.string.branch))

        maintenanceModeDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        maintenanceModeDialog!!.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                binding.rdTvMaintenanceType.setValueText(checkName)
                mMaintenanceModeId = checkId.toInt()
            }

        })
        maintenanceModeDialog!!.setTitle(getString(R.string.maintanance_type))

        binding.rdTvMaintenanceType.setOnValueTextViewClick {
            if (maintenanceModeDialog?.adapter?.all?.size!! > 0) maintenanceModeDialog?.show()
        }
        // Multi-selection dialog; the resulting ids are read from allIdsExceptZero, which leaves
        // out the "All" entry whose id is "0".
        vehicleDialog = MultiSelectionDialog(this, R.style.FullScreenDialogFilter, true)
        vehicleDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                binding.rdTvVehicle.setValueText(checkName)
                // An empty selection falls back to "0", which validation rejects. Any real
                // selection fetches that vehicle's maintenance date to set the recovery bounds.
                mVehicleId = if (vehicleDialog.allIdsExceptZero == "") "0" else vehicleDialog.allIdsExceptZero
                if (!mVehicleId.equals("0", true)) {
                    getVehicleMaintenanceDate()
                }
            }

        })
        vehicleDialog.setTitle(getString(R.string.`object`))

        binding.rdTvVehicle.setOnValueTextViewClick {
            if (vehicleDialog.adapter?.all!!.size > 0) vehicleDialog.show()
        }
    }

    /**
     * Shows the current dates and sets the bounds for each picker. The maintenance date can be at
     * most today, the estimated recovery date at least the maintenance date, and the recovery date
     * between calMin and today.
     */
    private fun initCalendar() {
        binding.rdMaintenanceDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarMaintenance.time))
        binding.rdMaintenanceDate.setOnValueTextViewClick {
            openDatePicker(calendarMaintenance, null, calToday)
            // whichCal is set here, before the user applies a date, so onApplyClick knows which
            // calendar the picked date belongs to.
            whichCal = 0
        }

        binding.rdEstimateRecoveryDate.setValueText(
            DateUtility.getFormatDate(helper.userDateFormat, calendarEstimateRecovery.time)
        )
        binding.rdEstimateRecoveryDate.setOnValueTextViewClick {
            openDatePicker(calendarEstimateRecovery, calendarMaintenance, null)
            whichCal = 1
        }
        binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarRecovery.time))
        binding.rdRecoveryDate.setOnValueTextViewClick {
            openDatePicker(calendarRecovery, calMin, calToday)
            whichCal = 2
        }
    }

    /**
     * The delete action appears only when an existing record is being edited, because only then is
     * mMaintenanceId non-zero.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_maintenance_save, menu)
        menuDelete = menu?.findItem(R.id.menu_delete)
        menuDelete?.isVisible = maintenanceMode == Constants.MAINTENANCE_EDIT
        return true
    }

    /**
     * Save sends nothing until validation passes, and delete first asks for confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            if (maintenanceDetailValidation()) {
                saveMaintenanceDetail()
            }
        } else if (item.itemId == R.id.menu_delete) {
            deleteDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Callback from the date picker; only calFrom is used, because the picker shows a single date.
     * Later dates are kept consistent with earlier ones. For example, moving the maintenance date
     * to the 10th while the estimated recovery date is the 8th moves the estimated recovery date,
     * and if needed the recovery date, to the 10th as well.
     */
    override fun onApplyClick(calFrom: Calendar, calTo: Calendar) {
        when (whichCal) {
            0 -> {
                calendarMaintenance.time = calFrom.time
                binding.rdMaintenanceDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarMaintenance.time))
                // The recovery lower bound follows the new maintenance date.
                calMin.time = calendarMaintenance.time
                if (calendarEstimateRecovery.timeInMillis < calendarMaintenance.timeInMillis) {
                    calendarEstimateRecovery.time = calendarMaintenance.time
                    binding.rdEstimateRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarMaintenance.time))
                }
                if (calendarRecovery.timeInMillis < calendarMaintenance.timeInMillis) {
                    calendarRecovery.time = calendarMaintenance.time
                    binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarMaintenance.time))
                }
            }

            // A new estimated recovery date pushes a recovery date that lies before it forward to
            // match.
            1 -> {
                calendarEstimateRecovery.time = calFrom.time
                binding.rdEstimateRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarEstimateRecovery.time))
                if (calendarRecovery.timeInMillis < calendarEstimateRecovery.timeInMillis) {
                    calendarRecovery.time = calendarEstimateRecovery.time
                    binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarEstimateRecovery.time))
                }
            }

            // Recovery needs no cascade, because no later date depends on it.
            2 -> {
                calendarRecovery.time = calFrom.time
                binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarRecovery.time))
            }

            else -> {}
        }
        dateTimePickDialog?.close()
    }

    override fun onCancelClick() {
    }

    override fun onDialogDismiss() {
    }

    /**
     * Loads the companies the user may see and selects the first one, which starts the branch
     * fetch, then the vehicle fetch, then the maintenance date fetch. An empty list shows "no
     * record" for company and branch and leaves mCompanyId unchanged.
     */
    private fun getCompanyData() {
        // The list is cleared before the connectivity check, so with no internet the list stays
        // empty and the company dialog will not open.
        alCompany.clear()
        if (isInternetAvailable()) {
            showLoading()
            val disposable = remote.getCompanyData(helper.userId.toInt())
            disposable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        if (response.isSuccess) {
                            response.data?.let { list ->
                                for (i in list.indices) {
                                    alCompany.add(SpinnerItem(list[i].companyId, list[i].companyName))
                                }

                                if (alCompany.size > 0) {
                                    mCompanyId = alCompany[0].spinnerId.toInt()
                                    binding.rdTvCompany.setValueText(alCompany[0].spinnerText)
                                    // The branch fetch starts before the dialog is filled; the
                                    // dialog is filled later in this same callback, before the
                                    // branch response arrives.
                                    getBranchData()
                                    companyDialog?.addData(alCompany, mCompanyId.toString())
                                } else {
                                    alBranch.clear()
                                    binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                                    binding.rdTvBranch.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Loads the branches of mCompanyId and selects the first one, which triggers the vehicle
     * fetch. An empty result only changes the texts, so the previous mBranchId and mVehicleId are
     * kept.
     */
    fun getBranchData() {
        if (isInternetAvailable()) {
            alBranch.clear()
            showLoading()
            val disposable = remote.getBranch(helper.userId.toInt(), mCompanyId.toString())
            disposable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        if (response.isSuccess) {
                            response.data?.let { list ->
                                for (i in list.indices) {
                                    alBranch.add(SpinnerItem(list[i].branchId, list[i].branchName))
                                }

                                if (alBranch.size > 0) {
                                    mBranchId = alBranch[0].spinnerId.toInt()
                                    binding.rdTvBranch.setValueText(alBranch[0].spinnerText)
                                    branchDialog?.addData(alBranch, mBranchId.toString())
                                    getVehicleByMaintenanceData()
                                } else {
                                    binding.rdTvBranch.setValueText(getString(R.string.no_record_found))
                                    binding.rdTvVehicle.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Loads the vehicles of the chosen company and branch, filtered by whether they are in
     * maintenance, into the vehicle dialog with an "All" entry first. It then takes the checked
     * ids as mVehicleId and fetches their maintenance date when any vehicle was selected.
     */
    fun getVehicleByMaintenanceData() {
        if (isInternetAvailable()) {
            showLoading()
            val disposable = remote.getVehicleData(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId, "language_code" to helper.appLanguage,
                    "project_id" to Constants.PROJECT_ID.toInt(), "company_id" to mCompanyId,
                    "branch_id" to mBranchId, "is_vehicle_in_maintenance" to isVehicleInMaintenance
                )
            )
            disposable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            // The selection is reset to "0" first, so every vehicle starts checked
                            // along with "All".
                            mVehicleId = "0"
                            val select = mVehicleId.equals("0", ignoreCase = true)

                            val list = ArrayList<SpinnerItem>()
                            list.add(SpinnerItem("0", "All").apply {
                                isChecked = select
                            })

                            val ids = mVehicleId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            response.data?.forEach {
                                SpinnerItem(it.vehicleId, it.vehicleNo).apply {
                                    if (select) {
                                        isChecked = true
                                    } else {
                                        isChecked = ids.contains(spinnerId)
                                    }
                                    list.add(this)
                                    // Builds the id string passed to the dialog as its selection.
                                    // For vehicles 12 and 15 the string becomes "0,12,15".
                                    mVehicleId += "," + it.vehicleId
                                }
                            }
                            vehicleDialog.addData(list, mVehicleId)

                            mVehicleId = if (vehicleDialog.allIdsExceptZero == "") "0" else vehicleDialog.allIdsExceptZero

                            if (mVehicleId != "0") {
                                getVehicleMaintenanceDate()
                            }

                            // A size above 1 means at least one vehicle besides "All", so the
                            // field can be tapped.
                            if (list.size > 1) {
                                binding.rdTvVehicle.setValueText(list[0].spinnerText)
                                binding.rdTvVehicle.setReadOnlyMode(false, false)
                            } else {
                                binding.rdTvVehicle.setValueText(getString(R.string.no_record_found))
                                binding.rdTvVehicle.setReadOnlyMode(true, true)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Loads the maintenance types into their dialog. A new record (id 0) gets the first type
     * selected. An edit keeps the stored type checked, so editing with type 3 checks only type 3
     * and shows its name.
     */
    private fun getMaintenanceMode() {
        if (isInternetAvailable()) {
            showLoading()
            alMaintenanceMode.clear()
            val disposable = remote.getMaintenanceMode(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage))
            disposable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<MaintenanceModeItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<MaintenanceModeItem>>) {
                        try {
                            if (response.isSuccess) {
                                response.data?.let { list ->
                                    var item: SpinnerItem
                                    val itemList = ArrayList<SpinnerItem>()
                                    for (i in list.indices) {
                                        item = SpinnerItem("" + list[i].modeId, list[i].modeName)
                                        // When no type is chosen yet every item is checked, and
                                        // the first one is then taken as the selection.
                                        if (mMaintenanceModeId == 0) item.isChecked = true
                                        else item.isChecked = list[i].modeId == mMaintenanceModeId
                                        itemList.add(item)
                                    }
                                    if (itemList.size > 0 && mMaintenanceModeId != 0) {
                                        for (i in itemList) {
                                            if (i.isChecked) {
                                                binding.rdTvMaintenanceType.setValueText(i.spinnerText)
                                            }
                                        }
                                        maintenanceModeDialog?.addData(itemList, mMaintenanceModeId.toString())
                                    } else if (itemList.size > 0 && mMaintenanceModeId == 0) {
                                        mMaintenanceModeId = itemList[0].spinnerId.toInt()
                                        binding.rdTvMaintenanceType.setValueText(itemList[0].spinnerText)
                                        maintenanceModeDialog?.addData(itemList, mMaintenanceModeId.toString())
                                    } else {
                                        alMaintenanceMode.clear()
                                        binding.rdTvMaintenanceType.setValueText(getString(R.string.no_record_found))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Fetches the maintenance date of the selected vehicles and uses it as both the recovery lower
     * bound and the default recovery date. With no internet it does nothing, and no loading
     * indicator is shown.
     */
    fun getVehicleMaintenanceDate() {
        if (isInternetAvailable()) {
            val disposable = remote.getVehicleMaintenanceDate(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId, "language_code" to helper.appLanguage,
                    "company_id" to mCompanyId, "branch_id" to mBranchId, "vehicle_id" to mVehicleId))
            disposable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        try {
                            if (response.isSuccess) {
                                response.data?.let { jsonResponse ->
                                    val jsonObject = jsonResponse
                                    // A missing "maintenance_date_millis" key throws, and the
                                    // catch below leaves both calendars unchanged.
                                    calMin.timeInMillis = jsonObject["maintenance_date_millis"].asLong
                                    calendarRecovery.timeInMillis = jsonObject["maintenance_date_millis"].asLong
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The recovery text is refreshed when the request completes, so it shows the
                    // date set in onSuccess.
                    override fun onComplete() {
                        super.onComplete()
                        binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarRecovery.time))
                    }
                })
        }
    }

    /**
     * A new picker is built on each call. The bounds are first cleared, then set only when given,
     * so a null minCal or maxCal leaves that side open, and the picker opens on cal.
     */
    private fun openDatePicker(cal: Calendar, minCal: Calendar?, maxCal: Calendar?) {
        dateTimePickDialog = DateTimePickDialog(this)
        dateTimePickDialog?.apply { singleTab(true)
            setTab0DisplayHours(false)
            setTab0DisplayMinutes(false)
            tab0Text(getString(R.string.date))
            setClickIntegration(this@MaintenanceDetailActivity, 31)
            minDateRange(null)
            maxDateRange(null)
            minCal?.let { this.minDateRange(it.time) }
            maxCal?.let { this.maxDateRange(it.time) }
            setDefaultDate(cal, cal)
            display()
        }
    }

    /**
     * Returns whether the form may be saved, showing a toast for the first rule that fails. The
     * selection checks apply only to visible fields, so single-vehicle entry skips company and
     * branch. The date rules then depend on whether the maintenance section (add or edit) or only
     * the recovery field (recover) is shown.
     */
    private fun maintenanceDetailValidation(): Boolean {
        isValid = true

        if (mCompanyId == 0 && binding.rdTvCompany.visibility == View.VISIBLE) {
            makeToast(getString(R.string.please_select_company))
            isValid = false
        } else if (mBranchId == 0 && binding.rdTvBranch.visibility == View.VISIBLE) {
            makeToast(getString(R.string.please_select_branch))
            isValid = false
        } else if (mVehicleId == "0" && binding.rdTvVehicle.visibility == View.VISIBLE) {
            makeToast(getString(R.string.select_object_name_validation))
            isValid = false
        } else if (mVehicleId == "0" && binding.rdTvVehicle.visibility != View.VISIBLE) {
            makeToast(getString(R.string.add_object_name_validation))
            isValid = false
        } else if(binding.layInMaintenance.visibility == View.VISIBLE) {
            // The recovery text is blanked whatever the date checks below decide.
            binding.rdRecoveryDate.setValueText("")
            if (binding.rdMaintenanceDate.getValueText().isNullOrEmpty()) {
                makeToast(getString(R.string.select_maintenance_date))
                isValid = false
            } else if (binding.rdEstimateRecoveryDate.getValueText().isNullOrEmpty()) {
                makeToast(getString(R.string.select_estimate_recovery_date))
                isValid = false
            } else if (calendarMaintenance.timeInMillis > calToday.timeInMillis) {
                makeToast(getString(R.string.maintenace_date_not_greter_then_today))
                isValid = false
            } else if (calendarMaintenance.timeInMillis > calendarEstimateRecovery.timeInMillis) {
                makeToast(getString(R.string.maintenace_date_not_less_then_estimate_recovery_date))
                isValid = false
            }
        } else if (binding.layInMaintenance.visibility == View.GONE) {
            if (binding.rdRecoveryDate.getValueText().isNullOrEmpty()) {
                makeToast(getString(R.string.select_recovery_date))
                isValid = false
            } else if (calendarRecovery.timeInMillis < calMin.timeInMillis) {
                makeToast(getString(R.string.recovery_date_not_less_then_maintenace_date))
                isValid = false
            } else if (calendarRecovery.timeInMillis > calToday.timeInMillis) {
                makeToast(getString(R.string.recovery_date_not_greter_then_today_date))
                isValid = false
            }
            // The maintenance and estimate texts are blanked whatever the outcome of the checks
            // above.
            binding.rdMaintenanceDate.setValueText("")
            binding.rdEstimateRecoveryDate.setValueText("")
        }
        return isValid
    }

    /**
     * Asks the server whether the fixed vehicle is in maintenance. If it is, the screen switches
     * to recovery mode with the recovery date bounded by the returned maintenance date; otherwise
     * it switches to add mode. Missing keys keep the current flag and dates.
     */
    private fun isSingleVehicleInMaintenance() {
        if (isInternetAvailable()) {
            showLoading()
            val disposable = remote.isVehicleInMaintenance(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage,
                    "project_id" to Constants.PROJECT_ID.toInt(),
                    "vehicle_id" to mVehicleId,
                ))
            disposable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        try {
                            if (response.isSuccess) {
                                response.data?.let { jsonResponse ->
                                    val jsonObject = jsonResponse
                                    if (jsonObject.has("in_maintenance"))
                                        isVehicleInMaintenance = jsonObject["in_maintenance"].asBoolean
                                    // A non-positive millis value is ignored, so calMin and the
                                    // recovery date keep their current values.
                                    if (jsonObject.has("maintenance_date_millis") &&
                                        jsonObject["maintenance_date_millis"].asLong > 0
                                    ) {
                                        calMin.timeInMillis = jsonObject["maintenance_date_millis"].asLong
                                        calendarRecovery.timeInMillis = jsonObject["maintenance_date_millis"].asLong
                                    }

                                    if (isVehicleInMaintenance) {
                                        binding.layInMaintenance.visibility = View.GONE
                                        binding.rdRecoveryDate.visibility = View.VISIBLE
                                        binding.rdEtRemark.visibility = View.GONE
                                        maintenanceMode = Constants.MAINTENANCE_RECOVER
                                    } else {
                                        binding.layInMaintenance.visibility = View.VISIBLE
                                        binding.rdRecoveryDate.visibility = View.GONE
                                        binding.rdEtRemark.visibility = View.VISIBLE
                                        maintenanceMode = Constants.MAINTENANCE_ADD
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        binding.rdRecoveryDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, calendarRecovery.time))
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Sets the layout for the full-selection path from the intent flag. Recovery zeroes the
     * maintenance and estimate dates; adding zeroes the recovery date.
     */
    private fun isVehicleInMaintenance() {
        if (isVehicleInMaintenance) {
            binding.layInMaintenance.visibility = View.GONE
            binding.rdEtRemark.visibility = View.GONE
            binding.rdRecoveryDate.visibility = View.VISIBLE
            val title = resources.getString(R.string.recovery)
            setTitle(title)
            maintenanceMode = Constants.MAINTENANCE_RECOVER
            calendarMaintenance.timeInMillis = 0
            calendarEstimateRecovery.timeInMillis = 0
        } else {
            binding.layInMaintenance.visibility = View.VISIBLE
            binding.rdEtRemark.visibility = View.VISIBLE
            binding.rdRecoveryDate.visibility = View.GONE
            val title = resources.getString(R.string.maintenance)
            setTitle(title)
            maintenanceMode = Constants.MAINTENANCE_ADD
            calendarRecovery.timeInMillis = 0
        }
    }

    /**
     * Sends the record with every field filled, and zeroes the dates that do not belong to the
     * current mode first. For example, adding sends recovery_date 0, and recovery sends
     * maintenance_date and estimated_recovery_date as 0. In delete mode no date is zeroed. On
     * success the screen returns RESULT_OK and closes; on failure it shows the server message and
     * stays open.
     */
    private fun saveMaintenanceDetail() {
        if (isInternetAvailable()) {
            showLoading()
            if (maintenanceMode == Constants.MAINTENANCE_ADD) {
                calendarRecovery.timeInMillis = 0
            } else if (maintenanceMode == Constants.MAINTENANCE_RECOVER) {
                calendarMaintenance.timeInMillis = 0
                calendarEstimateRecovery.timeInMillis = 0
            }

            val disposable = remote.addMaintenanceVehicleDetail(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId,
                    "project_id" to Constants.PROJECT_ID.toInt(),
                    "language_code" to helper.appLanguage,
                    "company_id" to mCompanyId,
                    "branch_id" to mBranchId, "vehicle_id" to mVehicleId,
                    "maintenance_for" to mMaintenanceModeId,
                    "maintenance_date" to calendarMaintenance.timeInMillis,
                    "estimated_recovery_date" to calendarEstimateRecovery.timeInMillis,
                    "recovery_date" to calendarRecovery.timeInMillis,
                    "remark" to binding.rdEtRemark.getValueText().toString(),
                    "maintenance_id" to mMaintenanceId,
                    "mode" to maintenanceMode
                )
            )
            disposable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess) {
                            makeToast(response.message)
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            makeToast(response.message)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * After a "yes" it switches to delete mode and reuses the save request, so the server acts on
     * mMaintenanceId with mode DELETE.
     */
    private fun deleteDialog() {
        try {
            DialogUtil.showMultipleButtonDialog(
                this, getString(R.string.delete_maintenance),
                getString(R.string.are_you_sure), getString(R.string.yes),
                getString(R.string.no), false, object : DialogUtil.AlertButtonsDialogInterface {
                    override fun positiveButtonPressed() {
                        if (isInternetAvailable()) {
                            maintenanceMode = Constants.MAINTENANCE_DELETE
                            saveMaintenanceDetail()
                        } else {
                            openSettingDialog()
                        }
                    }

                    override fun negativeButtonPressed() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An open date picker is dismissed first; with no picker, or one already closed, Back behaves
     * as usual.
     */
    override fun onBackPressed() {
        dateTimePickDialog?.let {
            if (it.isDisplay) it.dismiss() else super.onBackPressed()
        }?: super.onBackPressed()
    }
}
