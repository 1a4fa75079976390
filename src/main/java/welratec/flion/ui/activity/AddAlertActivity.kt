/*
 * Runs the alert form from start to finish. Each choice dialog stores its ids in an m* field, and
 * company, branch and vehicle choices start the loads that depend on them. panelOf maps the alert
 * type to a Panel of Field pairs that copy values both ways between the panel's views and
 * AddAlertSaveBean properties. setEditData uses those pairs to fill the form, and formData uses
 * them to collect it. Saving first asks the server whether the rule is a duplicate and only then
 * sends addAlertData. Save and delete both close the screen with RESULT_OK.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import com.welratec.report.detail.componentes.ReportDetailEditText
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.componentes.ReportDetailTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KMutableProperty1
import welratec.flion.R
import welratec.flion.databinding.ActivityAddAlertBinding
import welratec.flion.extra.Constants
import welratec.flion.interfaces.DialogAddDataIntegration
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.models.AlertPOIBean
import welratec.flion.models.POITypeBean
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.MyProgressDialog
import welratec.flion.widget.SingleSelectionDialog
import welratec.flion.widget.dialog.AddDataDialog

/**
 * Adds an alert rule, or edits or deletes the one whose id AddAlertOverViewFragment passes. The
 * loads run as a chain through the observers of this package: (edit data →) companies → alert
 * types and branches → vehicles → users, then sounds and the help video. The chosen alert type
 * selects the panel of panelAddview that holds its values.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(AddAlertBindingInflater) {

    /**
     * isValid refuses 0 as "no alert type chosen"; the alert-type dialog sets this from the chosen
     * id.
     */
    var mAlertTypeId = 0
    var mAlertName = ""
    var mCompanyId: String? = null
    var mBranchId: String? = null
    /**
     * Comma-joined vehicle ids from the multi-selection. It is emptied whenever the company or
     * branch changes, and isValid refuses an empty value.
     */
    var mObjectId: String? = ""
    /**
     * Sent as "0" by formData while no user has been chosen.
     */
    var mNotificationUserId: String? = null
    var mNotificationSoundId: String? = null
    /**
     * Filled by the start geofence dialog, and on edit by the startGeofence or startEndGeofence
     * Field.
     */
    var mStartGeofenceId: String? = ""
    var mEndGeofenceId: String? = ""

    /** Set when a company change reloads the alert types, whose completion then closes progress. */
    var isDismiss = false
    var progress: Dialog? = null
    var alertSaveBean: AddAlertSaveBean? = null
    /**
     * Loaded for the chosen company; setPOIData filters it by mPoiTypeId each time the type
     * changes.
     */
    val alPOIData = ArrayList<AlertPOIBean>()
    /**
     * The POI type pick-list is rebuilt from this list every time it is opened.
     */
    val alPOIType = ArrayList<POITypeBean>()
    /**
     * Stays empty until the help-video load fills it. onCreateOptionsMenu shows the help item only
     * when this is non-empty.
     */
    var videoUrl = ""
    /**
     * Assigned only in onCreateOptionsMenu; reading it before the menu exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuHelpVideo: MenuItem

    var alertTypeDialog: SingleSelectionDialog? = null
    var companyDialog: SingleSelectionDialog? = null
    var branchDialog: SingleSelectionDialog? = null
    var notificationSoundDialog: SingleSelectionDialog? = null
    var objectDialog: MultiSelectionDialog? = null
    var userDialog: MultiSelectionDialog? = null
    var startGeofenceDialog: MultiSelectionDialog? = null
    var endGeofenceDialog: SingleSelectionDialog? = null
    /**
     * Created in initDialogs, which onCreate runs before any view can be clicked.
     */
    private lateinit var poiTypeDialog: SingleSelectionDialog
    private lateinit var poiDialog: MultiSelectionDialog
    private lateinit var validDaysDialog: MultiSelectionDialog
    private lateinit var smsDialog: AddDataDialog
    private lateinit var emailDialog: AddDataDialog

    private var isEdit = false
    /**
     * "0" for a new alert. formData sends it as alarmSpecificationId, and delete sends it as both
     * the alert id and the entity id.
     */
    private var mAlertId = "0"
    /**
     * "0" stands for every POI type, both in setPOIData and in the pick-list's first entry.
     */
    private var mPoiTypeId = "0"
    private var mPoiId = ""
    private var mValidDay = ""
    private var mValidStartTime = ""
    private var mValidEndTime = ""
    /**
     * Replaced by a copy of the dialog's list on each apply. isValid needs it non-empty when the
     * SMS box is checked.
     */
    private var alMobileNo = ArrayList<String>()
    private var alEmail = ArrayList<String>()
    private var menuDelete: MenuItem? = null
    /** The pick-list of the current panel that the open geofence or POI dialog fills. */
    private var pickLabel: ReportDetailTextView? = null

    /**
     * The order matters. The views and dialogs must exist before setEditData or the observers
     * touch them, the extras must be read before setScreen, and progress must exist before the
     * first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.add_alert))
        initViews()
        initDialogs()
        progress = MyProgressDialog(this)
        intent?.let {
            isEdit = it.getBooleanExtra(Constants.IS_EDIT_MODE, false)
            mAlertId = it.getStringExtra(Constants.EXTRA_ALERT_ID) ?: "0"
        }
        // Applies the starting alert type. With no matching panel, every panel is hidden and no
        // geofence or POI load starts.
        setScreen()
        // Without a connection only the settings dialog is offered and nothing loads, so the
        // pick-lists stay empty.
        if (!isInternetAvailable) {
            openSettingDialog()
            return
        }
        progress?.show()
        // An edit first loads the alert, so its ids are set before the company chain runs and that
        // chain can keep them selected.
        if (isEdit) getEditData() else getCompanyData()
    }

    private fun initViews() {
        // The box order is a contract. Index 0 is SMS, 1 is email and 2 is notification, and
        // isValid, setEditData and formData all read the boxes by these indexes.
        binding.rdChkAction.setValueCheckBoxes(
            arrayListOf(getString(R.string.sms), getString(R.string.email), getString(R.string.notification))
        )
        // On comes first and off second, which is what onOff relies on when it treats button 1 as
        // off.
        val onOff = arrayListOf(getString(R.string.on), getString(R.string.off))
        with(binding) {
            listOf(
                panelAirCondition.rdRbAirCondition, panelDoor.rdRbDoor, panelEngine.rdRbEngine,
                panelSecurity.rdRbSecurity, panelShipEngine.rdRbShipEngine3, panelPower.rdRbPower,
                panelTankLid.rdRbTankLid
            ).forEach { it.setValueRadioButtons(onOff) }
            panelZoneOverSpeeding.rdRbZoneOverSpeedingAsPerTrip.setValueRadioButtons(
                arrayListOf(getString(R.string.yes), getString(R.string.no))
            )
            // These four labels share the start geofence dialog; openPick records which label
            // receives the chosen names.
            listOf(
                panelEnterInGeofence.rdTvEnterInGeofence, panelFenceOverStay.rdTvFenceOverStayArea,
                panelZoneOverSpeeding.rdTvZoneOverSpeedingArea, panelZoneOvertime.rdTvStartGeofenceArea
            ).forEach { label -> label.setOnValueTextViewClick { openPick(label, startGeofenceDialog) } }
            panelZoneOvertime.rdTvEndGeofenceArea.setOnValueTextViewClick {
                openPick(panelZoneOvertime.rdTvEndGeofenceArea, endGeofenceDialog)
            }
            listOf(panelDeportFromPoi.rdTvPOIType, panelPoiOverStay.rdTvPOITypeOverStay).forEach { label ->
                label.setOnValueTextViewClick {
                    // Rebuilt on each open from the latest alPOIType, with "All" as id "0" at the
                    // top. The current mPoiTypeId stays checked.
                    poiTypeDialog.addData(ArrayList(listOf(SpinnerItem("0", "All")) +
                        alPOIType.map { SpinnerItem(it.poiTypeId.toString(), it.poiTypeName ?: "") }), mPoiTypeId)
                    openPick(label, poiTypeDialog)
                }
            }
            listOf(panelDeportFromPoi.rdTvAddPoi, panelPoiOverStay.rdTvAddPoiOverStay).forEach { label ->
                label.setOnValueTextViewClick { openPick(label, poiDialog) }
            }
            // The night-driving picker starts at the time the label already shows; the result is
            // written only to the label, which the panel's time Field reads.
            listOf(panelNightDriving.rdTvStartTime, panelNightDriving.rdTvEndTime).forEach { label ->
                label.setOnValueTextViewClick { pickTime(label.getValueText()) { label.setValueText(it) } }
            }
            // The valid times are also kept in fields because formData reads mValidStartTime and
            // mValidEndTime, not the labels.
            rdTvValidStartTime.setOnValueTextViewClick {
                pickTime(mValidStartTime) { mValidStartTime = it; rdTvValidStartTime.setValueText(it) }
            }
            rdTvValidEndTime.setOnValueTextViewClick {
                pickTime(mValidEndTime) { mValidEndTime = it; rdTvValidEndTime.setValueText(it) }
            }
        }
    }

    /**
     * pickLabel has to be set before show(), because the shared geofence and POI callbacks write
     * the chosen name to whichever label was set last.
     */
    private fun openPick(label: ReportDetailTextView, dialog: Dialog?) {
        pickLabel = label
        dialog?.show()
    }

    /** A 24-hour "HH:mm" picker starting at the given time, or at 00:00. */
    private fun pickTime(current: String?, onPicked: (String) -> Unit) {
        // "21:30" splits into 21 and 30. A null or empty value gives [""], so both hour and minute
        // fall back to 0. "7" has no minute part, so getOrNull(1) gives null and the picker opens
        // at 07:00.
        val parts = current.orEmpty().split(":")
        // The last argument selects the 24-hour view. The result is zero-padded, so hour 9 and
        // minute 5 become "09:05".
        TimePickerDialog(this, { _, hour, minute ->
            onPicked(String.format("%02d:%02d", hour, minute))
        }, parts[0].toIntOrNull() ?: 0, parts.getOrNull(1)?.toIntOrNull() ?: 0, true).show()
    }

    /**
     * Every single-choice dialog uses the full-screen filter style and passes the checked id and
     * name to onApply.
     */
    private fun singleDialog(title: Int, onApply: (String, String) -> Unit) =
        SingleSelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setTitle(getString(title))
            setClickIntegration(object : DialogSelectionIntegration {
                override fun onApplyClick(checkId: String, checkName: String) = onApply(checkId, checkName)
            })
        }

    private fun multiDialog(title: Int, onApply: (String, String) -> Unit) =
        MultiSelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setTitle(getString(title))
            setClickIntegration(object : DialogSelectionIntegration {
                override fun onApplyClick(checkId: String, checkName: String) = onApply(checkId, checkName)
            })
        }

    /**
     * isSms is handed to setSmsValidation: the SMS dialog gets true and the email dialog gets
     * false.
     */
    private fun addDataDialog(title: Int, isSms: Boolean, onApply: (ArrayList<String>, String) -> Unit) =
        AddDataDialog(this, R.style.FullScreenDialogFilter).apply {
            setTitle(getString(title))
            setSmsValidation(isSms)
            setClickIntegration(object : DialogAddDataIntegration {
                override fun onApplyClick(checkItems: ArrayList<String>, checkName: String) =
                    onApply(checkItems, checkName)
            })
        }

    private fun initDialogs() {
        companyDialog = singleDialog(R.string.company) { id, name ->
            mCompanyId = id
            binding.rdTvCompany.setValueText(name)
            // Branches, vehicles and users belong to the company, so they are chosen again.
            mBranchId = null
            mObjectId = ""
            // The progress shown here is closed by the alert-type load, as the isDismiss flag
            // marks. The alert-type and branch loads run at the same time.
            isDismiss = true
            progress?.show()
            getAlertTypeData(id)
            getBranchData(id)
        }
        branchDialog = singleDialog(R.string.branch) { id, name ->
            mBranchId = id
            binding.rdTvBranch.setValueText(name)
            mObjectId = ""
            // The vehicle list depends on both company and branch, so a new branch clears the
            // vehicle choice and reloads vehicles.
            getVehicleData()
        }
        alertTypeDialog = singleDialog(R.string.alert_type) { id, name ->
            mAlertTypeId = id.toInt()
            mAlertName = name
            binding.rdTvAlertType.setValueText(name)
            setScreen()
        }
        notificationSoundDialog = singleDialog(R.string.notification) { id, name ->
            mNotificationSoundId = id
            binding.rdNotificationSound.setValueText(name)
        }
        objectDialog = multiDialog(R.string.vehicle) { id, name ->
            mObjectId = id
            binding.rdTvObject.setValueText(name)
            // The users offered for notification depend on the chosen vehicles, so they are
            // reloaded on each vehicle choice.
            getUserData()
        }
        userDialog = multiDialog(R.string.user) { id, name ->
            mNotificationUserId = id
            binding.rdTvNotification.setValueText(name)
        }
        startGeofenceDialog = multiDialog(R.string.geofence) { id, name ->
            mStartGeofenceId = id
            // One callback serves all four start-geofence labels; only the label set by openPick
            // shows the names.
            pickLabel?.setValueText(name)
        }
        endGeofenceDialog = singleDialog(R.string.geofence) { id, name ->
            mEndGeofenceId = id
            pickLabel?.setValueText(name)
        }
        poiTypeDialog = singleDialog(R.string.type) { id, name ->
            mPoiTypeId = id
            pickLabel?.setValueText(name)
            // A new type re-filters the POI list, and mPoiId is passed along so earlier picks stay
            // checked where they still appear.
            setPOIData()
        }
        poiDialog = multiDialog(R.string.location) { id, name ->
            mPoiId = id
            pickLabel?.setValueText(name)
        }
        validDaysDialog = multiDialog(R.string.days) { id, name ->
            mValidDay = id
            binding.rdTvValidDays.setValueText(name)
        }
        // Filled once at creation with nothing checked; setEditData fills it again with the saved
        // days.
        validDaysDialog.addData(weekDays(), mValidDay)
        smsDialog = addDataDialog(R.string.sms, true) { items, name ->
            alMobileNo = ArrayList(items)
            binding.rdTvSms.setValueText(name)
        }
        emailDialog = addDataDialog(R.string.email, false) { items, name ->
            alEmail = ArrayList(items)
            binding.rdTvEmail.setValueText(name)
        }

        binding.rdTvCompany.setOnValueTextViewClick { companyDialog?.show() }
        binding.rdTvBranch.setOnValueTextViewClick { branchDialog?.show() }
        binding.rdTvAlertType.setOnValueTextViewClick { alertTypeDialog?.show() }
        binding.rdNotificationSound.setOnValueTextViewClick { notificationSoundDialog?.show() }
        binding.rdTvObject.setOnValueTextViewClick { objectDialog?.show() }
        binding.rdTvNotification.setOnValueTextViewClick { userDialog?.show() }
        binding.rdTvValidDays.setOnValueTextViewClick { validDaysDialog.show() }
        binding.rdTvSms.setOnValueTextViewClick { smsDialog.show() }
        binding.rdTvEmail.setOnValueTextViewClick { emailDialog.show() }
    }

    /** Ids 1 to 7 start at Sunday, as Calendar.DAY_OF_WEEK does. */
    private fun weekDays() = arrayListOf(
        SpinnerItem("1", getString(R.string.su)), SpinnerItem("2", getString(R.string.mo)),
        SpinnerItem("3", getString(R.string.tu)), SpinnerItem("4", getString(R.string.we)),
        SpinnerItem("5", getString(R.string.th)), SpinnerItem("6", getString(R.string.fr)),
        SpinnerItem("7", getString(R.string.sa))
    )

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_maintenance_save, menu)
        menuDelete = menu.findItem(R.id.menu_delete)
        // Delete applies only to an existing alert, so the item shows only in edit mode.
        menuDelete?.isVisible = isEdit
        menuHelpVideo = menu.add(Menu.NONE, MENU_HELP_VIDEO, Menu.NONE, R.string.help_video)
        menuHelpVideo.isVisible = videoUrl != ""
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save goes ahead only when every isValid rule passes; otherwise a toast names the
            // first missing value.
            R.id.menu_save -> if (isValid()) checkDuplicateAndSave()
            // Delete runs only from the confirmation's positive button; the negative button does
            // nothing.
            R.id.menu_delete -> DialogUtil.showMultipleButtonDialog(
                this, getString(R.string.are_you_sure), getString(R.string.are_you_sure),
                getString(R.string.yes), getString(R.string.no), true,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun positiveButtonPressed() = deleteAlert()
                    override fun negativeButtonPressed() {}
                })
            MENU_HELP_VIDEO -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
        }
        return super.onOptionsItemSelected(item)
    }

    // ---- Loads, in the order the observers chain them ----

    private fun getEditData() {
        // helper.userId must be numeric text here and in every load below, because toInt() throws
        // otherwise.
        remote.getEditAlertData(helper.userId.toInt(), mAlertId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditModeDataObserver(this))
    }

    fun getCompanyData() {
        // For a new alert this is the first load of the chain; for an edit it runs after the alert
        // data arrives.
        remote.getCompanyData(helper.userId.toInt(), SCREEN_ID)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompanyDataObserver(this))
    }

    fun getAlertTypeData(companyId: String?) {
        remote.getAddAlertTypeData(helper.userId.toInt(), companyId ?: "", helper.projectId.toInt())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlertTypeDataObserver(this))
    }

    fun getBranchData(companyId: String?) {
        remote.getBranchData(helper.userId.toInt(), companyId ?: "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BranchDataObserver(this))
    }

    fun getVehicleData() {
        // A missing company goes as "" and a missing branch as "0".
        remote.getVehicleData(helper.userId.toInt(), mCompanyId ?: "", mBranchId ?: "0")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(VehicleDataObserver(this))
    }

    fun getUserData() {
        // A missing vehicle choice goes as "0", as does a missing branch.
        remote.getUserData(helper.userId.toInt(), mCompanyId ?: "", mObjectId ?: "0", mBranchId ?: "0")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserDataObserver(this))
    }

    fun getNotificationSound() {
        remote.getAlertSound(helper.userId.toInt())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationSoundObserver(this))
    }

    fun getHelpVideo() {
        remote.getHelpVideoData(helper.userId.toInt(), helper.projectId.toInt(), SCREEN_ID.toInt(), helper.appLanguage)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HelpVideoObserver(this))
    }

    /**
     * Shows the panel of the chosen alert type, or none, and loads the geofences or POIs that
     * panel picks from.
     */
    fun setScreen() {
        // panelOf builds a fresh Panel on each call, so usesGeofence and usesPoi always match the
        // current type.
        val panel = panelOf(mAlertTypeId)
        panelRoots().forEach { it.visibility = if (it == panel?.root) View.VISIBLE else View.GONE }
        // indexOfChild returns -1 for a null or absent view, so displayedChild stays unchanged
        // when there is no panel.
        val index = binding.panelAddview.indexOfChild(panel?.root)
        if (index >= 0) binding.panelAddview.displayedChild = index
        if (panel == null) return
        // Without a connection the panel still shows, but its geofence and POI lists are not
        // loaded.
        if (!isInternetAvailable) return
        if (panel.usesGeofence) {
            // Geofences are asked for by company and alert type, so they are fetched again on
            // every type change.
            remote.getAlertGeofenceData(helper.userId.toInt(), mCompanyId ?: "", mAlertTypeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(GeofenceSummaryDataObserver(this))
        }
        if (panel.usesPoi) {
            // POI types and POIs load at the same time; setPOIData filters the POIs once a type is
            // chosen.
            remote.getPOISummaryFilterData(helper.userId.toInt())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PoiTypeDataObserver(this))
            remote.getAlertPOIData(helper.userId.toInt(), mCompanyId ?: "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(POISummaryDataObserver(this))
        }
    }

    /** Offers the POIs of the chosen type ("0": every type). */
    fun setPOIData() {
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("0", "All"))
        // With mPoiTypeId "2", only POIs whose poiTypeId is 2 follow "All"; with "0", every POI is
        // kept.
        alPOIData.filter { mPoiTypeId == "0" || it.poiTypeId.toString() == mPoiTypeId }.forEach {
            list.add(SpinnerItem(it.addressBookId.toString(), it.name ?: ""))
        }
        poiDialog.addData(list, mPoiId)
    }

    /** Fills the form with the edited alert; the loads that follow keep these selections. */
    fun setEditData(bean: AddAlertSaveBean) {
        setToolbarTitle(bean.specificationName)
        mCompanyId = bean.companyId
        mBranchId = bean.branchId
        mObjectId = bean.vehicleId
        mNotificationUserId = bean.notificationUserId
        mNotificationSoundId = bean.notificationSoundId
        // A category that is not numeric becomes 0, the same as no alert type.
        mAlertTypeId = bean.alarmCategoryId.toIntOrNull() ?: 0
        mAlertName = bean.alarmCategoryName
        binding.rdTvCompany.setValueText(bean.companyName)
        binding.rdTvBranch.setValueText(bean.branchName)
        binding.rdTvAlertType.setValueText(bean.alarmCategoryName)
        binding.rdNotificationSound.setValueText(bean.notificationSoundName)
        binding.rdEtAlertName.setValueText(bean.specificationName)
        binding.rdEtText.setValueText(bean.alarmContent)
        // Each saved action is trimmed and compared with the constants regardless of case. A value
        // naming Constants.SMS and Constants.NOTIFICATION checks boxes 0 and 2 and leaves box 1
        // unchecked.
        val actions = bean.alertAction.split(",")
        listOf(Constants.SMS, Constants.EMAIL, Constants.NOTIFICATION).forEachIndexed { i, action ->
            binding.rdChkAction.setCheckBoxStatus(i, actions.any { it.trim().equals(action, true) })
        }
        // Blank entries are dropped. An empty string gives an empty list rather than [""], and
        // "a,,b" gives [a, b].
        alMobileNo = ArrayList(bean.mobileNo.split(",").filter { it.isNotBlank() })
        alEmail = ArrayList(bean.email.split(",").filter { it.isNotBlank() })
        // Each dialog and the activity list receive separate copies, so editing inside a dialog
        // does not change alMobileNo or alEmail until apply.
        smsDialog.adapter?.setCancelData(ArrayList(alMobileNo))
        smsDialog.alTemp = ArrayList(alMobileNo)
        emailDialog.adapter?.setCancelData(ArrayList(alEmail))
        emailDialog.alTemp = ArrayList(alEmail)
        binding.rdTvSms.setValueText(smsDialog.getName(alMobileNo))
        binding.rdTvEmail.setValueText(emailDialog.getName(alEmail))
        mValidDay = bean.validDay
        validDaysDialog.addData(weekDays(), mValidDay)
        // The days label is written only when days were saved, so an empty value keeps the label's
        // default text.
        if (mValidDay != "") binding.rdTvValidDays.setValueText(validDaysDialog.name)
        mValidStartTime = bean.validStartTime
        mValidEndTime = bean.validEndTime
        binding.rdTvValidStartTime.setValueText(mValidStartTime)
        binding.rdTvValidEndTime.setValueText(mValidEndTime)
        // Each panel Field takes its bean property. For OVERSPEED, bean.limitValue lands in the
        // speed-limit box. Geofence and POI Fields set the m* ids, which the loads started by
        // setScreen use when checking items.
        panelOf(mAlertTypeId)?.let { panel -> panel.fields.forEach { (property, field) -> field.set(property.get(bean)) } }
        setScreen()
    }

    // ---- Save and delete ----

    private fun isValid(): Boolean {
        // The first failing rule wins, so only one message is shown even when several values are
        // missing.
        val message = when {
            binding.rdEtAlertName.getValueText().isNullOrBlank() -> getString(R.string.please_enter_alert_name)
            mCompanyId.isNullOrEmpty() -> getString(R.string.please_select_company)
            mAlertTypeId == 0 -> getString(R.string.please_select_alert_type)
            mObjectId.isNullOrEmpty() -> getString(R.string.please_select_vehicle)
            // Box 0 is SMS; checking it requires at least one mobile number, and box 1, email,
            // requires at least one address.
            binding.rdChkAction.getCheckBoxStatus(0) && alMobileNo.isEmpty() -> getString(R.string.please_enter_mobile_number)
            binding.rdChkAction.getCheckBoxStatus(1) && alEmail.isEmpty() -> getString(R.string.please_enter_email)
            else -> return true
        }
        makeToast(message)
        return false
    }

    /** The form as the request sends it. */
    private fun formData() = AddAlertSaveBean().apply {
        alarmSpecificationId = mAlertId
        companyId = mCompanyId ?: ""
        branchId = mBranchId ?: "0"
        vehicleId = mObjectId ?: ""
        alarmCategoryId = mAlertTypeId.toString()
        specificationName = binding.rdEtAlertName.getValueText()?.toString()?.trim() ?: ""
        alarmContent = binding.rdEtText.getValueText()?.toString()?.trim() ?: ""
        // Only the checked boxes add their constant. Boxes 0 and 2 give Constants.SMS and
        // Constants.NOTIFICATION joined by a comma.
        alertAction = listOf(Constants.SMS, Constants.EMAIL, Constants.NOTIFICATION)
            .filterIndexed { i, _ -> binding.rdChkAction.getCheckBoxStatus(i) }.joinToString(",")
        mobileNo = alMobileNo.joinToString(",")
        email = alEmail.joinToString(",")
        notificationUserId = mNotificationUserId ?: "0"
        notificationSoundId = mNotificationSoundId ?: ""
        validDay = mValidDay
        validStartTime = mValidStartTime
        validEndTime = mValidEndTime
        // Panel values are written after the common ones. Bean fields that the current panel does
        // not map keep their AddAlertSaveBean defaults.
        panelOf(mAlertTypeId)?.let { panel ->
            limitType = panel.limitType
            panel.fields.forEach { (property, field) -> property.set(this, field.get()) }
        }
    }

    private fun mode() = if (isEdit) Constants.UPDATEDATA else Constants.INSERTDATA

    /** The server refuses a second alert of one type for a vehicle; only then is the rule saved. */
    private fun checkDuplicateAndSave() {
        if (!isInternetAvailable) {
            openSettingDialog()
            return
        }
        // The form is read once and used for both the duplicate check and the save, so edits made
        // while the check runs are not sent.
        val form = formData()
        showLoading()
        remote.getDuplicateVehicleAlertType(
            helper.userId.toInt(), form.companyId, form.vehicleId, form.alarmCategoryId, mode(), mAlertId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> if (isSuccess(response)) saveAlert(form) }, { onUnknownError(it.message) })
    }

    private fun saveAlert(form: AddAlertSaveBean) {
        // Shown again because isSuccess hid the loader when the duplicate check answered.
        showLoading()
        with(form) {
            remote.addAlertData(
                mode(), alarmSpecificationId, helper.userId.toInt(), companyId, branchId, vehicleId,
                alarmCategoryId, geofenceDataId, addressBookId, digitalType, limitType, minLimit,
                limitType2, minLimit2, deviationBasedOn, maxLimit, alertAction, mobileNo, email,
                alertPerTrip, limitValue, specificationName, notificationUserId, alarmContent,
                subCategoryId, validDay, validStartTime, validEndTime,
                apiAction = if (isEdit) Constants.ACTION_UPDATE else Constants.ACTION_INSERT,
                entityId = if (isEdit) mAlertId else Constants.ENTITY.toString(),
                notification_sound_id = notificationSoundId
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> if (isSuccess(response)) finishWithResult(response?.message) },
                { onUnknownError(it.message) })
    }

    private fun deleteAlert() {
        if (!isInternetAvailable) {
            openSettingDialog()
            return
        }
        showLoading()
        // The alert id is sent twice: once as the alert to delete and once as the entity id.
        remote.deleteAlertData(Constants.DELETE, mAlertId, helper.userId.toInt(), Constants.ACTION_DELETE, mAlertId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> if (isSuccess(response)) finishWithResult(response?.message) },
                { onUnknownError(it.message) })
    }

    /** A failed load also ends the load chain, so its progress closes too. */
    override fun onUnknownError(message: String?) {
        // Closes the load-chain progress as well as whatever the base class shows, so a failure at
        // any step does not leave it open.
        progress?.dismiss()
        super.onUnknownError(message)
    }

    /** Hides the loader; a refused request shows the server's message. */
    private fun isSuccess(response: ApiResponse<*>?): Boolean {
        // The loader is hidden on every reply before the result is checked.
        hideLoading()
        // A null response counts as a failure, and its message is null.
        if (response?.isSuccess == true) return true
        onUnknownError(response?.message)
        return false
    }

    /** The overview reloads its list on RESULT_OK. */
    private fun finishWithResult(message: String?) {
        makeToast(message)
        // RESULT_OK is set before finish() so the caller receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // ---- The value panels of the alert types ----

    /** One value of a panel: how to read it from and show it in its view. */
    private class Field(val get: () -> String, val set: (String) -> Unit)

    /** A panel and the save-bean fields its values go to. */
    private class Panel(
        val root: View,
        val limitType: String,
        vararg val fields: Pair<KMutableProperty1<AddAlertSaveBean, String>, Field>
    ) {
        /**
         * panelOf sets these through apply, and setScreen reads them to decide which lists to
         * load.
         */
        var usesGeofence = false
        var usesPoi = false
    }

    /**
     * Values are trimmed on read, so "  80 " is sent as "80".
     */
    private fun text(view: ReportDetailEditText) =
        Field({ view.getValueText()?.toString()?.trim() ?: "" }, { view.setValueText(it) })

    private fun text(view: EditText) = Field({ view.text.toString().trim() }, { view.setText(it) })

    private fun time(view: ReportDetailTextView) =
        Field({ view.getValueText()?.toString() ?: "" }, { view.setValueText(it) })

    /** On/off radios send Constants.ON or OFF; the first button is on. */
    private fun onOff(view: ReportDetailRadioButton) = Field(
        { if (view.checkedRadioButton.id == 1) Constants.OFF else Constants.ON },
        { view.setCheckedRadioButton(if (it.equals(Constants.OFF, true)) 1 else 0) })

    /**
     * Button 0 means yes and is sent as "1". On write, only "1" checks button 0; any other value,
     * empty included, checks button 1.
     */
    private fun yesNo(view: ReportDetailRadioButton) = Field(
        { if (view.checkedRadioButton.id == 0) "1" else "0" },
        { view.setCheckedRadioButton(if (it == "1") 0 else 1) })

    /**
     * These are getters, so each read builds a new Field that reads and writes the m* fields at
     * the time of the call.
     */
    private val startGeofence get() = Field({ mStartGeofenceId ?: "" }, { mStartGeofenceId = it })
    /**
     * Writing an empty value stores "0", the "every type" id.
     */
    private val poiType get() = Field({ mPoiTypeId }, { mPoiTypeId = it.ifEmpty { "0" } })
    private val poi get() = Field({ mPoiId }, { mPoiId = it })

    /** Start and end geofence travel together as "start,end". */
    private val startEndGeofence
        get() = Field({ "${mStartGeofenceId ?: ""},${mEndGeofenceId ?: ""}" }, {
            mStartGeofenceId = it.substringBeforeLast(",")
            mEndGeofenceId = it.substringAfterLast(",", "")
        })

    /**
     * Every panel root must be listed here for setScreen to hide it; a new panel goes here as well
     * as into panelOf.
     */
    private fun panelRoots(): List<View> = with(binding) {
        listOf(
            panelAbnormalHalt.root, panelAirCondition.root, panelDeportFromPoi.root, panelDoor.root,
            panelEngine.root, panelEnterInGeofence.root, panelExternalLowBattery.root, panelFenceOverStay.root,
            panelFuel.root, panelHarshBraking.root, panelIdle.root, panelIncorrectIgnition.root,
            panelJobRouteDeviation.root, panelLocation.root, panelLowBattery.root, panelNightDriving.root,
            panelNonStopDrive.root, panelOverSpeed.root, panelOverStay.root, panelPoiOverStay.root,
            panelPower.root, panelSecurity.root, panelService.root, panelShipEngine.root, panelTankLid.root,
            panelTemperature.root, panelTravelDistance.root, panelUnauthorisedHalt.root,
            panelZoneOverSpeeding.root, panelZoneOvertime.root
        )
    }

    /**
     * On/off panels send no limit type and carry their state in digitalType.
     */
    private fun digital(root: View, radio: ReportDetailRadioButton) =
        Panel(root, "", AddAlertSaveBean::digitalType to onOff(radio))

    /**
     * Alert types that share a panel, such as NON_STOP_DRIVE and OVER_TIME_DRIVE, fill the same
     * views and bean fields.
     */
    private fun panelOf(typeId: Int): Panel? = with(binding) {
        val gt = Constants.GREATERTHAN
        when (typeId) {
            Constants.OVERSPEED -> Panel(panelOverSpeed.root, gt, AddAlertSaveBean::limitValue to text(panelOverSpeed.rdEtSpeedLimit))
            Constants.OVERSTAY -> Panel(panelOverStay.root, gt, AddAlertSaveBean::limitValue to text(panelOverStay.rdEtMinutes))
            Constants.NON_STOP_DRIVE, Constants.OVER_TIME_DRIVE ->
                Panel(panelNonStopDrive.root, gt, AddAlertSaveBean::limitValue to text(panelNonStopDrive.rdEtMinutes))
            // The start and end times go out as minLimit and maxLimit under Constants.BETWEEN.
            Constants.NIGHT_DRIVING -> Panel(
                panelNightDriving.root, Constants.BETWEEN,
                AddAlertSaveBean::minLimit to time(panelNightDriving.rdTvStartTime),
                AddAlertSaveBean::maxLimit to time(panelNightDriving.rdTvEndTime)
            )
            Constants.TEMPERATURE -> Panel(
                panelTemperature.root, Constants.BETWEEN,
                AddAlertSaveBean::minLimit to text(panelTemperature.rdEtMinTemperature),
                AddAlertSaveBean::maxLimit to text(panelTemperature.rdEtMaxTemperature)
            )
            Constants.TANK_LID -> digital(panelTankLid.root, panelTankLid.rdRbTankLid)
            Constants.AIR_CONDITION -> digital(panelAirCondition.root, panelAirCondition.rdRbAirCondition)
            Constants.DOOR -> digital(panelDoor.root, panelDoor.rdRbDoor)
            Constants.IGNITION_ACC, Constants.ENGINE_ONE, Constants.ENGINE_TWO -> digital(panelEngine.root, panelEngine.rdRbEngine)
            Constants.SHIP_ENGINE_THREE -> digital(panelShipEngine.root, panelShipEngine.rdRbShipEngine3)
            Constants.SECURITY -> digital(panelSecurity.root, panelSecurity.rdRbSecurity)
            Constants.POWER -> digital(panelPower.root, panelPower.rdRbPower)
            Constants.FUEL -> Panel(panelFuel.root, gt, AddAlertSaveBean::limitValue to text(panelFuel.rdEtFuelValue))
            Constants.ABNORMAL_HALT -> Panel(panelAbnormalHalt.root, gt, AddAlertSaveBean::limitValue to text(panelAbnormalHalt.rdEtMinutes))
            Constants.HARSH_ACCELERATION, Constants.HARSH_BRAKING ->
                Panel(panelHarshBraking.root, gt, AddAlertSaveBean::limitValue to text(panelHarshBraking.rdEtSpeedLimit))
            Constants.UNAUTHORISED_HALT ->
                Panel(panelUnauthorisedHalt.root, gt, AddAlertSaveBean::limitValue to text(panelUnauthorisedHalt.rdEtHaltDurationMinutes))
            Constants.IDLEID -> Panel(panelIdle.root, gt, AddAlertSaveBean::limitValue to text(panelIdle.edMinutesIdle))
            Constants.LOW_BATTERY ->
                Panel(panelLowBattery.root, Constants.LESSTHAN, AddAlertSaveBean::limitValue to text(panelLowBattery.rdEtLowBattery))
            Constants.EXTERNAL_LOW_BATTERY -> Panel(
                panelExternalLowBattery.root, Constants.LESSTHAN,
                AddAlertSaveBean::limitValue to text(panelExternalLowBattery.etLowExtrlBtryValue)
            )
            Constants.SERVICE -> Panel(panelService.root, gt, AddAlertSaveBean::limitValue to text(panelService.rdEtService))
            // Travel distance sends three values: the limit plus a start and an end value in
            // minLimit and maxLimit.
            Constants.TRAVELDISTANCE -> Panel(
                panelTravelDistance.root, gt,
                AddAlertSaveBean::limitValue to text(panelTravelDistance.rdEtTravelDistanceLimit),
                AddAlertSaveBean::minLimit to text(panelTravelDistance.edStartTravelDistance),
                AddAlertSaveBean::maxLimit to text(panelTravelDistance.edEndTravelDistance)
            )
            Constants.INCORRECT_IGNITION -> Panel(
                panelIncorrectIgnition.root, gt,
                AddAlertSaveBean::limitValue to text(panelIncorrectIgnition.rdEtIncorrectIgnitionDuration),
                AddAlertSaveBean::minLimit2 to text(panelIncorrectIgnition.rdEtIncorrectIgnitionSpeedTolerance)
            )
            Constants.JOB_ROUTE_DEVIATION -> Panel(
                panelJobRouteDeviation.root, gt,
                AddAlertSaveBean::limitValue to text(panelJobRouteDeviation.rdEtJobRouteDistance),
                AddAlertSaveBean::minLimit2 to text(panelJobRouteDeviation.rdEtJobRouteDuration)
            )
            Constants.LOCATION -> Panel(
                panelLocation.root, "",
                AddAlertSaveBean::limitValue to text(panelLocation.edRepeatEvery),
                AddAlertSaveBean::minLimit2 to text(panelLocation.edScheduleTime)
            )
            // Entering and leaving a geofence share one panel with no limit type; only the
            // geofence ids are sent.
            Constants.ENTER_IN_GEOFENCE, Constants.OUT_OF_GEOFENCE ->
                Panel(panelEnterInGeofence.root, "", AddAlertSaveBean::geofenceDataId to startGeofence)
                    .apply { usesGeofence = true }
            Constants.FENCE_OVER_STAY -> Panel(
                panelFenceOverStay.root, gt,
                AddAlertSaveBean::geofenceDataId to startGeofence,
                AddAlertSaveBean::limitValue to text(panelFenceOverStay.rdEtFenceOverStayMinutes)
            ).apply { usesGeofence = true }
            Constants.ZONE_OVERSPEEDING -> Panel(
                panelZoneOverSpeeding.root, gt,
                AddAlertSaveBean::geofenceDataId to startGeofence,
                AddAlertSaveBean::limitValue to text(panelZoneOverSpeeding.rdEtZoneOverSpeedingValue),
                AddAlertSaveBean::minLimit2 to text(panelZoneOverSpeeding.rdEtValueZoneOverSpeedSeconds),
                AddAlertSaveBean::alertPerTrip to yesNo(panelZoneOverSpeeding.rdRbZoneOverSpeedingAsPerTrip)
            ).apply { usesGeofence = true }
            // Start and end geofence travel together in geofenceDataId through startEndGeofence,
            // with the time range in minLimit and maxLimit.
            Constants.ZONE_OVER_TIME_DRIVE -> Panel(
                panelZoneOvertime.root, Constants.BETWEEN,
                AddAlertSaveBean::geofenceDataId to startEndGeofence,
                AddAlertSaveBean::minLimit to text(panelZoneOvertime.edStartZoneOvertime),
                AddAlertSaveBean::maxLimit to text(panelZoneOvertime.edEndZoneOvertime)
            ).apply { usesGeofence = true }
            // The three POI alert types share a panel: the POI type goes in subCategoryId and the
            // chosen POIs in addressBookId.
            Constants.DEPART_FROM_POI, Constants.REACHED_POI, Constants.PASSED_POI -> Panel(
                panelDeportFromPoi.root, "",
                AddAlertSaveBean::subCategoryId to poiType,
                AddAlertSaveBean::addressBookId to poi
            ).apply { usesPoi = true }
            Constants.POI_OVERSTAY -> Panel(
                panelPoiOverStay.root, gt,
                AddAlertSaveBean::subCategoryId to poiType,
                AddAlertSaveBean::addressBookId to poi,
                AddAlertSaveBean::limitValue to text(panelPoiOverStay.rdEtMinutesPoiOverStay)
            ).apply { usesPoi = true }
            else -> null
        }
    }

    companion object {
        /** The add-alert detail screen, as the rights and help-video services know it. */
        private const val SCREEN_ID = "1210"
        /**
         * Item id of the help-video entry added in onCreateOptionsMenu and matched in
         * onOptionsItemSelected.
         */
        private const val MENU_HELP_VIDEO = 1
    }
}
