/*
 * Collects an announcement's message, receivers, delivery channels, priority, schedule and
 * optional image, then sends them as one SaveAnnouncementItem through AnnouncementViewModel. init
 * builds every selection dialog, wires the row click handlers and requests two downloads: the
 * announcement-for options and the admin, reseller and company receiver tree. Their LiveData
 * results fill alAnnouncementFor and alAddAnnouncementNew. The dialogs' apply callbacks write the
 * chosen ids into string fields and rebuild the lower receiver lists from the tree, while the date
 * pickers report into fromCal, toCal and saveItems. Saving runs validationControls first, because
 * it also builds alAnnouncementVia. saveAnnouncement then reads the id fields, picking which
 * receiver types to send by the signed-in user's level. In edit mode, setEditModeData hides the
 * content rows, so only the schedule dates can change, and the save is sent with Constants.UPDATE
 * as its mode.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import welratec.flion.R
import welratec.flion.adapter.MissingContactDetailAdapter
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.base.BaseParameter
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.databinding.LayMissingContactListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Constants.ADMIN
import welratec.flion.extra.Constants.ADMINSUBUSER
import welratec.flion.extra.Constants.COMPANY
import welratec.flion.extra.Constants.COMPANYSUBUSER
import welratec.flion.extra.Constants.DRIVER
import welratec.flion.extra.Constants.RESELLER
import welratec.flion.extra.Constants.RESELLERSUBUSER
import welratec.flion.extra.Constants.USERTYPE
import welratec.flion.extra.DateUtility
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.AnnouncementReceiver
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.models.SpinnerItem
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog

/**
 * Screen for composing an announcement. The receiver rows cascade from admin, to reseller, to
 * company and driver. Each is filled from the downloaded tree in alAddAnnouncementNew, and the
 * sub-levels are limited by the signed-in user's level.
 *
 * The activity is its own DateTimePickDialog.DateTimePickerClickIntegration, so date-time picker
 * callbacks arrive on this instance: both start and end pickers report back through onApplyClick.
 */
class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Read from the intent extra at the end of init. When true, validationControls skips the
     * message, receiver and channel checks, and setEditModeData fills the schedule from the stored
     * announcement.
     */
    private var isEdit: Boolean = false
    /**
     * Copied into saveItems.mode on every save. It stays 0 for a new announcement, and
     * setEditModeData replaces it with Constants.UPDATE.
     */
    private var mMode: Int = 0
    // ViewModels
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel

    /*Announcement for*/
    private lateinit var announcementForDialog: SingleSelectionDialog

    /**
     * Drives the sub-level row. Its apply callback reads getAllIdsExceptZero from the dialog
     * instead of the checkId argument, so the "0" entry the dialog may hold is never stored.
     */
    var subLevelDialog: MultiSelectionDialog? = null
    /**
     * One dialog shared by all seven receiver rows. openAddUserDataDialog swaps its title, list
     * and preselected ids on each click, and Constants.USERTYPE tells the apply callback which row
     * opened it. setTextOrHint reads this dialog's name, so it only gives the right text inside
     * that callback.
     */
    private lateinit var addUserDataDialog: MultiSelectionDialog
    /**
     * Either a comma-separated list of week-day ids from getWeekType or a single day number from
     * getMonthType, depending on scheduleId. It is sent as saveItems.days. checkWeeklyValidation
     * and getCurrentDate parse it, and a non-numeric part makes toInt throw NumberFormatException.
     */
    private var scheduleDayId: String = "1"
    /**
     * One of the getSchedule ids, "0" to "4", with "0" meaning now. validationControls, the
     * schedule-days row and onApplyClick all branch on it, and saveAnnouncement converts it with
     * toInt.
     */
    private var scheduleId: String = "0"
    /**
     * Rebuilt only inside validationControls and joined with commas in saveAnnouncement. A save
     * that skips validation would send whatever the last validation left in it.
     */
    private lateinit var alAnnouncementVia: ArrayList<String>
    /**
     * Both date pickers report through the same onApplyClick. The start and end row click handlers
     * set this flag before display, so the callback knows which calendar and text field to update.
     */
    private var isFromDateDialog = false
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    /**
     * When true, the sub-level apply treats the chosen ids as branch ids and requests driver data.
     * validationControls then maps only the first channel checkbox, to sms.
     */
    private var isDriver = false
    /**
     * Comma-separated ids from the sub-level dialog. isIdInList compares each alContact spinnerId
     * against it to build alMissingContact.
     */
    var mSubLevelId = ""
    /**
     * Contacts whose spinnerId is matched against the sub-level selection. Only the text of each
     * match is kept, in alMissingContact.
     */
    lateinit var alContact: ArrayList<SpinnerItem>
    /**
     * When non-empty at save time, onOptionsItemSelected shows these names in a confirmation
     * dialog before saving.
     */
    private lateinit var alMissingContact: ArrayList<String>

    /**
     * Single-choice list of the getSchedule entries. Its apply callback sets which date and day
     * rows are visible and stores scheduleId.
     */
    private lateinit var scheduleDialog: SingleSelectionDialog
    /**
     * Sent as branch_id by getSubLevelData. It stays empty until a driver-mode sub-level apply
     * stores the chosen ids, and an empty selection there sends no request.
     */
    private var mBranchId = ""
    /**
     * One instance lives for the whole screen and is filled in stages. init sets user and project
     * ids, onApplyClick sets the dates, onSelectedFile sets the attachment path, and
     * saveAnnouncement adds the receivers and remaining fields just before sending.
     */
    private lateinit var saveItems: SaveAnnouncementItem
    /**
     * Reset to true at the start of each validationControls run. Every failed check sets it to
     * false but lets the run continue, so one save attempt can show several messages.
     */
    private var isValid = false
    /**
     * Receiver structure sent with the announcement. Level 1 sets it to 2 and levels 2 to 4 set it
     * to 5. Any other level keeps this default of 5, which equals subAccountLevel in the companion
     * object.
     */
    private var receiverUserStructure = 5
    /**
     * Set to "low" in init and then changed by the priority radio listener through initLambda4. It
     * is copied into saveItems.priority on save.
     */
    private lateinit var priority: String

    /**
     * These lists start empty rather than null, so they can be read before any data is loaded.
     * alContact and alMissingContact have no such default: they are lateinit and assigned in init.
     */
    // Lists
    private var alAnnouncementFor: ArrayList<SpinnerItem> = ArrayList()
    /**
     * Receiver tree as delivered by the drop-down request: each admin entry holds sub-users and
     * resellers, each reseller holds sub-users and companies, and each company holds sub-users and
     * drivers. The receiver lists below are rebuilt from it whenever a higher-level choice is
     * applied.
     */
    private var alAddAnnouncementNew: ArrayList<AddAnnouncementItemNew> = ArrayList()
    /**
     * Rebuilt from alAddAnnouncementNew on every announcement-for apply. It stays empty if the
     * tree has not arrived yet.
     */
    private var alAdmin: ArrayList<SpinnerItem> = ArrayList()
    private var alAdminSubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alReseller: ArrayList<SpinnerItem> = ArrayList()
    private var alResellerSubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alCompany: ArrayList<SpinnerItem> = ArrayList()
    private var alCompanySubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alDriverNew: ArrayList<SpinnerItem> = ArrayList()

    /**
     * Type labels paired with the chosen ids in each AnnouncementReceiver that saveAnnouncement
     * builds.
     */
    private var mAdmin = "Admin"
    private var mAdminSubUSer = "Admin Subaccount"
    private var mReseller = "Reseller"
    private var mResellerSubUser = "Reseller Subaccount"
    private var mCompany = "Company"
    private var mCompanySubUser = "Company Subaccount"
    private var mDriverNew = "Driver"

    /**
     * String keys compared against the SpinnerItem ids built from AnnouncementForItem.id.
     * Each id starts at "-1" until a selection is applied, and that value is what the dialogs
     * receive as the preselected id. "-1" means no receiver of this type is picked;
     * saveAnnouncement skips any id still equal to it.
     */
    private var announcementForId = "-1"
    /**
     * Each of these holds the raw checkId string from addUserDataDialog, which may list several
     * comma-separated ids. That is why the filtering code tests membership with isIdInList rather
     * than equality. For example, "3,7" selects the admins whose adminId is 3 or 7.
     */
    private var mAdminId = "-1"
    private var mResellerId = "-1"
    private var mCompanyId = "-1"
    private var mAdminSUbUserId = "-1"
    private var mResellerSubUserId = "-1"
    private var mCompanySubUSerId = "-1"
    private var mDriverIdNew = "-1"

    /**
     * Both calendars take the current time when the activity is created, so the start and end
     * values begin equal. Both start at the current time until a date is picked. The monthly
     * check reads them, not the text fields.
     */
    private var fromCal: Calendar = Calendar.getInstance()
    private var toCal: Calendar = Calendar.getInstance()

    /**
     * All setup happens in init, after super.onCreate has run, so the view binding is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    /**
     * Order matters here. The dialogs and saveItems must exist before any listener can fire. The
     * LiveData observers are attached before their requests start. The edit-mode data is applied
     * last, so it overwrites the defaults set above.
     */
    private fun init() {
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.announcement_detail))
        // Each receiver row starts with a "select" hint. hideVisibilityAndResetText and the apply
        // callbacks restore this hint whenever a row is cleared.
        binding.rdTvAnnouncementFor.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvAdmin.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvAdminSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvReseller.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvResellerSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvCompany.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvCompanySubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvDriverNew.getValueTextView()?.hint = getString(R.string.select)
        // The ViewModel is scoped to this activity, so its LiveData results reach the observers
        // registered below.
        mAnnouncementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        monthDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        weekDaysDialog =
            MultiSelectionDialog(this, R.style.FullScreenDialogFilter)
        announcementForDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        startDatePicker = DateTimePickDialog(this, false, false)
        endDatePicker = DateTimePickDialog(this, false, false)
        addUserDataDialog =
            MultiSelectionDialog(this, R.style.FullScreenDialogFilter)
        alAnnouncementVia = ArrayList()
        alContact = ArrayList()
        alMissingContact = ArrayList()
        saveItems = SaveAnnouncementItem()
        // toInt throws NumberFormatException if the helper returns a non-numeric id. These two ids
        // are set once and never changed by this screen.
        saveItems.userId = helper.getUserId().toInt()
        saveItems.projectId = helper.getSelectedProjectId().toInt()

        // Observed with the activity as lifecycle owner, so initLambda0 runs on the main thread
        // and only while the screen is active. The request sent next fills it.
        mAnnouncementViewModel.mGetAnnouncementForData.observe(this) {
            initLambda0(it)
        }
        getAnnouncementForData()
        // The tree result replaces alAddAnnouncementNew. Until it arrives, every receiver list
        // built from it is empty.
        mAnnouncementViewModel.mGetAnnouncementNewData.observe(this) {
            initLambda1(it)
        }
        getAnnouncementDropDown()
        // Hour, minute and second are cleared so the date pickers open at midnight and
        // startDatePicker's minimum is the start of today. For example, at 14:35 both calendars
        // become today at 00:00:00.
        fromCal[Calendar.HOUR_OF_DAY] = 0
        fromCal[Calendar.MINUTE] = 0
        fromCal[Calendar.SECOND] = 0
        toCal[Calendar.HOUR_OF_DAY] = 0
        toCal[Calendar.MINUTE] = 0
        toCal[Calendar.SECOND] = 0
        subLevelDialog = MultiSelectionDialog(this, R.style.FullScreenDialogFilter)
        // In driver mode the selection is stored as branch ids and triggers a driver sub-level
        // request. Otherwise it is stored as sub-level ids and used to rebuild the missing-contact
        // names. In both cases the row shows the selected names.
        subLevelDialog?.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                if (isDriver) {
                    // The template string turns a null dialog into "null", so the empty check
                    // below only stops a truly empty id list.
                    mBranchId = "${subLevelDialog?.getAllIdsExceptZero()}"
                    if (!mBranchId.equals("", ignoreCase = true)) {
                        getSubLevelData(driver)
                    }
                } else {
                    mSubLevelId = "${subLevelDialog?.getAllIdsExceptZero()}"
                    // alMissingContact is rebuilt from scratch on each apply. It takes the text of
                    // every contact whose spinnerId is one of the chosen sub-level ids.
                    alMissingContact.clear()
                    for (item in alContact) {
                        if (isIdInList(mSubLevelId, item.spinnerId)) {
                            alMissingContact.add(item.spinnerText)
                        }
                    }
                }
                // checkName is the dialog's joined display text. It is shown even when the driver
                // request was skipped.
                binding.rdTvSubLevel.setValueText(checkName)
            }
        })
        binding.rdTvSubLevel.setOnValueTextViewClick {
            subLevelDialog?.show()
        }

        // Fills the priority buttons and channel checkboxes and sends the sub-level request for
        // the user's level.
        if (!isEdit)
            setSubLevelLabelValue()

        // Matches the button that setSubLevelLabelValue checks by default, so the stored value and
        // the UI agree before the user touches them.
        priority = "low"
        binding.rdRbPriority.setOnValueCheckChangeListener { checkedId, isChecked ->
            initLambda4(checkedId, isChecked)
        }

        scheduleDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        // Each schedule type shows only the rows it needs. Now shows no dates, fixed date shows
        // one start row labelled as a date, daily shows start and end, and weekly and monthly also
        // show the day row.
        scheduleDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(scheduleTypeId: String, names: String) {
                binding.rdTvSchedule.setValueText(scheduleDialog.name())
                when (scheduleTypeId) {
                    "0" -> {
                        binding.rdTvScheduleDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.GONE
                        binding.rdTvEndDate.visibility = View.GONE
                    }
                    "1" -> {
                        binding.rdTvScheduleDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.VISIBLE
                        binding.rdTvEndDate.visibility = View.GONE
                        binding.rdTvStartDate.setLabelText(getString(R.string.date))
                    }
                    "2" -> {
                        binding.rdTvScheduleDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.VISIBLE
                        binding.rdTvEndDate.visibility = View.VISIBLE
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                    "3" -> {
                        showDayStartEndView()
                        weekDaysDialog.addData(getWeekType(), scheduleDayId)
                        weekDaysDialog.adapter?.setSaveData(scheduleDayId)
                        binding.rdTvScheduleDays.setValueText(weekDaysDialog.name)
                        binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_week))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                    "4" -> {
                        showDayStartEndView()
                        monthDialog.addData(getMonthType(), scheduleDayId)
                        binding.rdTvScheduleDays.setValueText(monthDialog.name())
                        binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_month))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                }
                // Stored after the visibility switch. The switch does not read it, but the
                // schedule-days click handler, onApplyClick and validationControls do.
                scheduleId = scheduleTypeId
            }
        })
        scheduleDialog.setTitle(getString(R.string.schedule))
        // scheduleId is "0" at this point, so a new announcement starts on Now. setEditModeData
        // reloads the list later with the stored type.
        scheduleDialog.addData(getSchedule(), scheduleId)
        binding.rdTvSchedule.setValueText(scheduleDialog.name())
        binding.rdTvSchedule.setOnValueTextViewClick {
            scheduleDialog.show()
        }
        // The chosen announcement-for id decides which receiver rows are visible. Hidden rows are
        // cleared through hideVisibilityAndResetText, and the receiver lists are then rebuilt for
        // the user's level.
        announcementForDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(announcementForId: String, announcementForName: String) {
                binding.rdTvAnnouncementFor.setValueText(announcementForDialog.name())
                this@AddAnnouncementActivityNew.announcementForId = announcementForId
                when (announcementForId) {
                    "0" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvResellerSubUser.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvCompanySubUser.visibility = View.VISIBLE
                    }
                    "1" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "2" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "3" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "4" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvResellerSubUser.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "5" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "6" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvCompanySubUser.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvDriverNew)
                    }
                    "7" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvDriverNew.visibility = View.VISIBLE
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompanySubUser)
                    }
                }

                // The admin list is rebuilt on every apply from the whole tree, one SpinnerItem
                // per admin entry, using adminId and adminName.
                alAdmin.clear()
                for (adminData in alAddAnnouncementNew) {
                    alAdmin.add(SpinnerItem(adminData.adminId.toString(), adminData.adminName))
                }
                // The signed-in level further hides rows the user may not address. Lower levels
                // fill their first visible lists straight from the tree, because their higher rows
                // cannot be picked. Any other level keeps the rows chosen above.
                when (helper.userLevel) {
                    // A level-4 user sees only company sub-user and driver rows. The loops go
                    // through every admin, reseller and company, and each contains test compares
                    // an id with itself. So both lists end up with every company sub-user and
                    // driver in the tree, and the three id fields keep the last ids visited.
                    4 -> {

                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        alCompanySubUser.clear()
                        alDriverNew.clear()
                        for (items in alAddAnnouncementNew) {
                            mAdminId = items.adminId.toString()
                            for (items in items.reseller) {
                                mResellerId = items.id.toString()
                                if (mResellerId.contains(items.id.toString())) {
                                    for (items in items.company) {
                                        mCompanyId = items.id.toString()
                                        if (mCompanyId.contains(items.id.toString())) {
                                            for (adminSubUser in items.subUser) {
                                                alCompanySubUser.add(
                                                    SpinnerItem(
                                                        adminSubUser.id.toString(),
                                                        adminSubUser.name
                                                    )
                                                )
                                            }
                                            for (driver in items.driver) {
                                                alDriverNew.add(
                                                    SpinnerItem(
                                                        driver.id.toString(),
                                                        driver.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A level-3 user starts at reseller sub-users and companies. Every reseller in
                    // the tree contributes to these two lists, and mAdminId and mResellerId keep
                    // the last ids visited.
                    3 -> {
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        alResellerSubUser.clear()
                        alCompany.clear()
                        for (items in alAddAnnouncementNew) {
                            mAdminId = items.adminId.toString()
                            if (mAdminId.contains(items.adminId.toString())) {
                                for (items in items.reseller) {
                                    mResellerId = items.id.toString()
                                    for (adminSubUser in items.subUser) {
                                        alResellerSubUser.add(
                                            SpinnerItem(
                                                adminSubUser.id.toString(),
                                                adminSubUser.name
                                            )
                                        )
                                    }
                                    for (company in items.company) {
                                        alCompany.add(
                                            SpinnerItem(
                                                company.id.toString(),
                                                company.name
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A level-2 user starts below admin. Resellers and admin sub-users from every
                    // admin entry are gathered, and mAdminId keeps the last admin's id.
                    2 -> {
                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        alReseller.clear()
                        alAdminSubUser.clear()
                        for (items in alAddAnnouncementNew) {
                            mAdminId = items.adminId.toString()
                            for (reseller in items.reseller) {
                                alReseller.add(SpinnerItem(reseller.id.toString(), reseller.name))
                            }
                            for (adminSubUser in items.subUser) {
                                alAdminSubUser.add(
                                    SpinnerItem(
                                        adminSubUser.id.toString(),
                                        adminSubUser.name
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // The title is set once, while the data and preselection are reloaded on every click
        // below. The initial name() call runs before any data is added.
        announcementForDialog.setTitle(getString(R.string.announcement_for))
        binding.rdTvAnnouncementFor.setValueText(announcementForDialog.name())
        binding.rdTvAnnouncementFor.setOnValueTextViewClick {
            Log.e("TAG","init: "+"size"+alAnnouncementFor.size)
            // The options are reloaded on each click with the current announcementForId, so a
            // result that arrived after init is shown, and so is the last choice.
            announcementForDialog.addData(alAnnouncementFor, announcementForId)
            announcementForDialog.show()
        }
        // One handler for all seven receiver rows, branching on the USERTYPE that the clicked row
        // stored. Choosing an admin, reseller or company resets and refills the lists directly
        // below it. An empty selection only shows a toast and changes nothing.
        addUserDataDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(selectedId: String, selectedName: String) {
                if (selectedId != "") {
                    showLoading()
                    when (USERTYPE) {
                        ADMIN -> {
                            // Picking admins clears the rows below and rebuilds the admin sub-user
                            // and reseller lists. Only tree entries whose adminId is among the
                            // chosen ids are used, so for "3,7" only admins 3 and 7 contribute.
                            saveItems.receiverData.clear()
                            mAdminId = selectedId
                            setTextOrHint(selectedId, binding.rdTvAdmin)
                            alAdminSubUser.clear()
                            alReseller.clear()
                            binding.rdTvAdminSubUser.setValueText("")
                            binding.rdTvReseller.setValueText("")
                            binding.rdTvAdminSubUser.getValueTextView()?.hint = getString(R.string.select)
                            binding.rdTvReseller.getValueTextView()?.hint = getString(R.string.select)
                            for (items in alAddAnnouncementNew) {
                                if (isIdInList(mAdminId, items.adminId.toString())) {
                                    for (adminSubUser in items.subUser) {
                                        alAdminSubUser.add(
                                            SpinnerItem(
                                                adminSubUser.id.toString(),
                                                adminSubUser.name
                                            )
                                        )
                                    }
                                    for (reseller in items.reseller) {
                                        alReseller.add(
                                            SpinnerItem(
                                                reseller.id.toString(),
                                                reseller.name
                                            )
                                        )
                                    }
                                }
                            }
                            // An empty source list or empty result puts the "no data available"
                            // text into the dependent rows in place of the hint.
                            if (alAdmin.size <= 0 || alAdminSubUser.size <= 0) binding.rdTvAdminSubUser.setValueText(
                                getString(R.string.no_data_available)
                            )
                            if (alAdmin.size <= 0 || alReseller.size <= 0) {
                                binding.rdTvReseller.setValueText(getString(R.string.no_data_available))
                                binding.rdTvResellerSubUser.setValueText(getString(R.string.no_data_available))
                            }
                        }
                        ADMINSUBUSER -> {
                            mAdminSUbUserId = selectedId
                            setTextOrHint(selectedId, binding.rdTvAdminSubUser)
                        }
                        // Picking resellers refills the reseller sub-user and company lists. The
                        // filter requires both the current mAdminId, set by the admin row or by
                        // the level branches above, and the chosen reseller ids, so a reseller
                        // under an unselected admin adds nothing.
                        RESELLER -> {
                            mResellerId = selectedId
                            setTextOrHint(selectedId, binding.rdTvReseller)
                            alResellerSubUser.clear()
                            alCompany.clear()
                            binding.rdTvResellerSubUser.setValueText("")
                            binding.rdTvCompany.setValueText("")
                            binding.rdTvResellerSubUser.getValueTextView()?.hint = getString(R.string.select)
                            binding.rdTvCompany.getValueTextView()?.hint = getString(R.string.select)
                            for (items in alAddAnnouncementNew) {
                                if (isIdInList(mAdminId, items.adminId.toString())) {
                                    for (items in items.reseller) {
                                        if (isIdInList(mResellerId, items.id.toString())) {
                                            for (adminSubUser in items.subUser) {
                                                alResellerSubUser.add(
                                                    SpinnerItem(
                                                        adminSubUser.id.toString(),
                                                        adminSubUser.name
                                                    )
                                                )
                                            }
                                            for (company in items.company) {
                                                alCompany.add(
                                                    SpinnerItem(
                                                        company.id.toString(),
                                                        company.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Same empty-data rule as for admins. A missing company list also
                            // marks the company sub-user and driver rows.
                            if (alReseller.size <= 0 || alResellerSubUser.size <= 0) binding.rdTvResellerSubUser.setValueText(
                                getString(R.string.no_data_available)
                            )
                            if (alReseller.size <= 0 || alCompany.size <= 0) {
                                binding.rdTvCompany.setValueText(getString(R.string.no_data_available))
                                binding.rdTvCompanySubUser.setValueText(getString(R.string.no_data_available))
                                binding.rdTvDriverNew.setValueText(getString(R.string.no_data_available))
                            }
                        }
                        RESELLERSUBUSER -> {
                            mResellerSubUserId = selectedId
                            setTextOrHint(selectedId, binding.rdTvResellerSubUser)
                        }
                        // Picking companies refills the company sub-user and driver lists. It
                        // filters through all three levels, so mAdminId and mResellerId must
                        // already match the company's parents.
                        COMPANY -> {
                            mCompanyId = selectedId
                            setTextOrHint(selectedId, binding.rdTvCompany)
                            alCompanySubUser.clear()
                            alDriverNew.clear()
                            binding.rdTvCompanySubUser.setValueText("")
                            binding.rdTvDriverNew.setValueText("")
                            binding.rdTvCompanySubUser.getValueTextView()?.hint = getString(R.string.select)
                            binding.rdTvDriverNew.getValueTextView()?.hint = getString(R.string.select)
                            for (items in alAddAnnouncementNew) {
                                if (isIdInList(mAdminId, items.adminId.toString())) {
                                    for (items in items.reseller) {
                                        if (isIdInList(mResellerId, items.id.toString())) {
                                            for (items in items.company) {
                                                if (isIdInList(mCompanyId, items.id.toString())
                                                ) {
                                                    for (adminSubUser in items.subUser) {
                                                        alCompanySubUser.add(
                                                            SpinnerItem(
                                                                adminSubUser.id.toString(),
                                                                adminSubUser.name
                                                            )
                                                        )
                                                    }
                                                    for (driver in items.driver) {
                                                        alDriverNew.add(
                                                            SpinnerItem(
                                                                driver.id.toString(),
                                                                driver.name
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (alCompany.size <= 0 || alCompanySubUser.size <= 0) binding.rdTvCompanySubUser.setValueText(
                                getString(R.string.no_data_available)
                            )
                            if (alCompany.size <= 0 || alDriverNew.size <= 0) binding.rdTvDriverNew.setValueText(
                                getString(R.string.no_data_available))
                        }
                        COMPANYSUBUSER -> {
                            mCompanySubUSerId = selectedId
                            setTextOrHint(selectedId, binding.rdTvCompanySubUser)
                        }
                        DRIVER -> {
                            mDriverIdNew = selectedId
                            setTextOrHint(selectedId, binding.rdTvDriverNew)
                        }
                    }
                    // All the list building above runs on the main thread, so the loading
                    // indicator is hidden before the callback returns.
                    hideLoading()
                } else {
                    makeToast(getString(R.string.select_at_least_one))
                }
            }
        })
        // Each row stores its type in the shared Constants.USERTYPE before opening the shared
        // dialog. The apply callback relies on this to know which id field and lists to update.
        binding.rdTvAdmin.setOnValueTextViewClick {
            USERTYPE = ADMIN
            openAddUserDataDialog(getString(R.string.admin), alAdmin, mAdminId)
        }
        binding.rdTvAdminSubUser.setOnValueTextViewClick {
            USERTYPE = ADMINSUBUSER
            openAddUserDataDialog(getString(R.string.admin_sub_user), alAdminSubUser, mAdminSUbUserId)
        }
        binding.rdTvReseller.setOnValueTextViewClick {
            USERTYPE = RESELLER
            openAddUserDataDialog(getString(R.string.reseller), alReseller, mResellerId)
        }
        binding.rdTvResellerSubUser.setOnValueTextViewClick {
            USERTYPE = RESELLERSUBUSER
            openAddUserDataDialog(getString(R.string.reseller_sub_user), alResellerSubUser, mResellerSubUserId)
        }
        binding.rdTvCompany.setOnValueTextViewClick {
            USERTYPE = COMPANY
            openAddUserDataDialog(getString(R.string.company), alCompany, mCompanyId)
        }
        binding.rdTvCompanySubUser.setOnValueTextViewClick {
            USERTYPE = COMPANYSUBUSER
            openAddUserDataDialog(getString(R.string.company_sub_user), alCompanySubUser, mCompanySubUSerId)
        }
        binding.rdTvDriverNew.setOnValueTextViewClick {
            USERTYPE = DRIVER
            openAddUserDataDialog(getString(R.string.driver), alDriverNew, mDriverIdNew)
        }
        // The week-day dialog returns comma-joined day ids, for example "2,4" for the second and
        // fourth entries of getWeekType.
        weekDaysDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(daysId: String, names: String) {
                binding.rdTvScheduleDays.setValueText(weekDaysDialog.name)
                scheduleDayId = daysId
            }
        })
        weekDaysDialog.setTitle(getString(R.string.days))
        // The month dialog returns a single day number, which replaces any week-day list
        // previously held in scheduleDayId.
        monthDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(daysId: String, names: String) {
                binding.rdTvScheduleDays.setValueText(monthDialog.name())
                scheduleDayId = daysId
            }
        })
        monthDialog.setTitle(getString(R.string.days))
        // The weekly list was loaded by the schedule apply and is reused here. The monthly list is
        // reloaded on every click so its preselection follows scheduleDayId. Other schedule types
        // open nothing.
        binding.rdTvScheduleDays.setOnValueTextViewClick {
            if (scheduleId == "3") {
                weekDaysDialog.show()
            } else if (scheduleId == "4") {
                monthDialog.addData(getMonthType(), scheduleDayId)
                monthDialog.show()
            }
        }
        // The picker is inherited from BaseFilePickerActivity. The chosen file comes back through
        // onSelectedFile.
        binding.rdTvAttachment.setOnValueTextViewClick {
            showImagePickerDialog(Utility.generateFileName("Announcement"))
        }

        // Both pickers are set to one tab with the hour and minute fields off, so only a date is
        // picked. They report to this activity's onApplyClick.
        startDatePicker.singleTab(true)
        startDatePicker.setTab0DisplayHours(false)
        startDatePicker.setTab0DisplayMinutes(false)
        startDatePicker.tab0Text(getString(R.string.start_date))
        startDatePicker.setClickIntegration(this, 31)

        // fromCal is today at midnight here, so days before today cannot be chosen as a start.
        startDatePicker.minDateRange(fromCal.time)
        binding.rdTvStartDate.setOnValueTextViewClick {
            isFromDateDialog = true
            // The picker reopens on the current start date, which is today until a start is
            // picked.
            startDatePicker.setDefaultDate(fromCal, fromCal)
            startDatePicker.display()
        }
        endDatePicker.singleTab(true)
        endDatePicker.setTab0DisplayHours(false)
        endDatePicker.setTab0DisplayMinutes(false)
        endDatePicker.tab0Text(getString(R.string.end_date))
        // The same minimum as the start picker until a start date is chosen. onApplyClick then
        // raises it to that start date.
        endDatePicker.minDateRange(fromCal.time)

        endDatePicker.setClickIntegration(this, 31)
        binding.rdTvEndDate.setOnValueTextViewClick {
            // For a new announcement the end picker opens on the start date. In edit mode it keeps
            // the default that setEditModeData gave it from toCal.
            if (!isEdit) endDatePicker.setDefaultDate(fromCal, fromCal)
            isFromDateDialog = false
            endDatePicker.display()
        }

        // The save result arrives here. initLambda5 hides the loading indicator and, on success,
        // closes the screen.
        mAnnouncementViewModel.mAnnouncementData.observe(this) {
            initLambda5(it)
        }

        // The cast throws if edit mode is requested but the ANNOUNCEMENT_DATA extra is missing or
        // is not an AnnouncementOverViewItem.
        intent?.let {
            isEdit = it.getBooleanExtra(Constants.IS_EDIT_MODE, false)
            if (isEdit) {
                setEditModeData(it.getSerializableExtra(Constants.ANNOUNCEMENT_DATA) as AnnouncementOverViewItem)
            }
        }
    }

    /**
     * Clears the sub-level dialog's old entries, then posts the request on the io scheduler.
     * AddAnnouncementSubLevelObserver receives the result on the main thread. Without a connection
     * it opens the settings dialog and sends nothing.
     */
    private fun getSubLevelData(announcementFor: String) {
        if (isInternetAvailable()) {
            subLevelDialog?.adapter?.clear()
            showLoading()
            remote.getSubLevelUserData(BaseParameter.getJsonProperty(
                "announcement_for" to announcementFor,
                "user_id" to helper.userId,
                "user_structure_level" to helper.userLevel,
                "project_id" to helper.selectedProjectId,
                "branch_id" to mBranchId
            ))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddAnnouncementSubLevelObserver(this))
        } else {
            openSettingDialog()
        }
    }

    /**
     * Sets up the priority buttons with the third button checked, along with the channel
     * checkboxes and the sub-level row for the user's level. It also sends the sub-level request.
     * Level 1 uses the admin channel array and asks for "admin". Levels 2 to 4 use the other-level
     * array and ask for "subaccount". The checkbox positions must match validationControls, which
     * maps them by index.
     */
    private fun setSubLevelLabelValue() {
        binding.rdRbPriority.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.priority).toList()))
        binding.rdRbPriority.setCheckedRadioButton(2)
        when (helper.userLevel) {
            1 -> {
                binding.rdTvAnnouncementFor.isVisible = true
                binding.rdTvSubLevel.setLabelText(getString(R.string.admin))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_admin).toList()))
                subLevelDialog?.setTitle(getString(R.string.admin))
                getSubLevelData("admin")
                receiverUserStructure = 2
            }
            2 -> {
                binding.rdTvAnnouncementFor.isVisible = true
                binding.rdChkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                setSubLevelText(getString(R.string.admin_sub_account), getString(R.string.select_admin_sub_account))
                subLevelDialog?.setTitle(getString(R.string.admin_sub_account))
                getSubLevelData("subaccount")
                receiverUserStructure = 5
            }
            3 -> {
                binding.rdTvAnnouncementFor.isVisible = true
                setSubLevelText(getString(R.string.reseller_sub_account), getString(R.string.select_reseller_sub_account))
                subLevelDialog?.setTitle(getString(R.string.reseller_sub_account))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                getSubLevelData("subaccount")
                receiverUserStructure = 5
            }
            4 -> {
                binding.rdTvAnnouncementFor.isVisible = true
                setSubLevelText(getString(R.string.company_sub_account), getString(R.string.select_company_sub_account))
                subLevelDialog?.setTitle(getString(R.string.company_sub_account))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                getSubLevelData("subaccount")
                receiverUserStructure = 5
            }
        }
    }

    /**
     * Label and tooltip of the sub-level row. Level 1 sets only the label.
     */
    private fun setSubLevelText(text: String, tooltipText: String) {
        binding.rdTvSubLevel.setLabelText(text)
        binding.rdTvSubLevel.setLabelTooltipText(tooltipText)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_setting_save, menu)
        return true
    }

    /**
     * Save runs the validation first. When contacts are missing, a confirmation comes before
     * saving; otherwise the announcement is saved at once. The superclass result is returned in
     * every case, including the home button that closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                if (validationControls()) {
                    if (alMissingContact.size > 0) {
                        showMissingContactList()
                    } else {
                        saveAnnouncement()
                    }
                }
            }
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Cancel leaves the form unchanged, and OK
     * saves even though the listed contacts are missing.
     */
    private fun showMissingContactList() {
        val builder = CustomAlertDialogBuilder(this, R.style.MyDialogStyle).apply {
            val inflater: LayoutInflater = layoutInflater
            val dialogView: LayMissingContactListBinding =
                LayMissingContactListBinding.inflate(inflater)
            setView(dialogView.root)
            setTitle(getString(R.string.missing_contact_message))
            setCancelable(false)

            val adapter = MissingContactDetailAdapter()
            dialogView.rvMissingContactList.layoutManager =
                LinearLayoutManager(this@AddAnnouncementActivityNew)
            dialogView.rvMissingContactList.adapter = adapter
            adapter.addData(alMissingContact)

            setNegativeButton(getString(R.string.cancel)) { di, i ->
                di?.dismiss()
            }
            setPositiveButton(getString(R.string.ok)) { di, i ->
                saveAnnouncement()
            }
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Checks the form fields and shows a message for each missing value
    private fun validationControls(): Boolean {
        isValid = true
        // Edit mode hides the message, receiver and channel rows, so only the schedule checks
        // below apply to it.
        if (!isEdit) {
            with(binding) {
                if (rdEtMessage.getValueText().isNullOrEmpty()) {
                    isValid = false
                    rdEtMessage.getValueEditText()?.hint =
                        resources.getString(R.string.please_enter_valid_message)
                    // All failed fields use the same semi-transparent red hint colour.
                    rdEtMessage.getValueEditText()?.setHintTextColor(Color.parseColor("#b3922523"))
                    makeToast(resources.getString(R.string.please_enter_valid_message))
                }

                if (rdTvAnnouncementFor.getValueText().isNullOrEmpty()) {
                    isValid = false
                    rdTvAnnouncementFor.getValueTextView()?.hint = getString(R.string.select)
                    rdTvAnnouncementFor.getValueTextView()
                        ?.setHintTextColor(Color.parseColor("#b3922523"))
                    makeLongToast(getString(R.string.please_select_announcement_for))
                }

                // Only the row that matches the chosen announcement-for type is required. Type "0"
                // requires a company sub-user, and an unknown id requires nothing.
                when (announcementForId) {
                    "0" -> {
                        if (rdTvCompanySubUser.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvCompanySubUser.getValueTextView()?.hint = getString(R.string.select)
                            rdTvCompanySubUser.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_company_sub_user))
                        }
                    }
                    "1" -> {
                        if (rdTvAdmin.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvAdmin.getValueTextView()?.hint = getString(R.string.select)
                            rdTvAdmin.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_admin))
                        }
                    }
                    "2" -> {
                        if (rdTvAdminSubUser.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvAdminSubUser.getValueTextView()?.hint = getString(R.string.select)
                            rdTvAdminSubUser.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_admin_sub_user))
                        }
                    }
                    "3" -> {
                        if (rdTvReseller.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvReseller.getValueTextView()?.hint = getString(R.string.select)
                            rdTvReseller.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_reseller))
                        }
                    }
                    "4" -> {
                        if (rdTvResellerSubUser.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvResellerSubUser.getValueTextView()?.hint = getString(R.string.select)
                            rdTvResellerSubUser.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_reseller_sub_user))
                        }
                    }
                    "5" -> {
                        if (rdTvCompany.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvCompany.getValueTextView()?.hint = getString(R.string.select)
                            rdTvCompany.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_company))
                        }
                    }
                    "6" -> {
                        if (rdTvCompanySubUser.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvCompanySubUser.getValueTextView()?.hint = getString(R.string.select)
                            rdTvCompanySubUser.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.select_company_sub_user))
                        }
                    }
                    "7" -> {
                        if (rdTvDriverNew.getValueText().isNullOrEmpty()) {
                            isValid = false
                            rdTvDriverNew.getValueTextView()?.hint = getString(R.string.select)
                            rdTvDriverNew.getValueTextView()
                                ?.setHintTextColor(Color.parseColor("#b3922523"))
                            makeLongToast(getString(R.string.please_select_driver))
                        }
                    }
                    else -> {}
                }

                // Checkbox indexes map to channel names by level. At level 1, 0 is email and 1 is
                // notification. At other levels, 0 is sms, 1 is email and 2 is notification, and
                // the last two are read only when isDriver is false. At least one channel must be
                // ticked.
                alAnnouncementVia.clear()
                if (helper.userLevel == 1) {
                    if (rdChkVia.getCheckBoxStatus(0)) {
                        if (!alAnnouncementVia.contains("email")) alAnnouncementVia.add("email")
                    }

                    if (rdChkVia.getCheckBoxStatus(1)) {
                        if (!alAnnouncementVia.contains("notification")) alAnnouncementVia.add("notification")
                    }
                } else {
                    if (rdChkVia.getCheckBoxStatus(0)) {
                        if (!alAnnouncementVia.contains("sms")) alAnnouncementVia.add("sms")
                    }

                    if (!isDriver) {
                        if (rdChkVia.getCheckBoxStatus(1)) {
                            if (!alAnnouncementVia.contains("email")) alAnnouncementVia.add("email")
                        }

                        if (rdChkVia.getCheckBoxStatus(2)) {
                            if (!alAnnouncementVia.contains("notification")) alAnnouncementVia.add("notification")
                        }
                    }
                }

                if (alAnnouncementVia.size == 0) {
                    isValid = false
                    makeToast(getString(R.string.please_select_announcement_type))
                }
            }
        }

        // The date checks run in both new and edit mode and read the text fields. The weekly and
        // monthly checks use fromCal and toCal.
        when (scheduleId) {
            "1" -> {
                if (binding.rdTvStartDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_start_date))
                    isValid = false
                }
            }
            "2" -> {
                if (binding.rdTvStartDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_start_date))
                    isValid = false
                }

                if (binding.rdTvEndDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_end_date))
                    isValid = false
                }
            }
            "3" -> {
                if (binding.rdTvStartDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_start_date))
                    isValid = false
                }

                if (binding.rdTvEndDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_end_date))
                    isValid = false
                }

                // Runs even if a date is missing, in which case it compares the default calendars.
                if (!checkWeeklyValidation()) {
                    makeToast(getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
                    isValid = false
                }
            }
            "4" -> {
                if (binding.rdTvStartDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_start_date))
                    isValid = false
                }

                if (binding.rdTvEndDate.getValueText().isNullOrEmpty()) {
                    makeToast(getString(R.string.please_select_end_date))
                    isValid = false
                }

                // This fails only when no month from the start to the end date passes
                // checkValidMonth, so one valid month in the range is enough to pass.
                if (!checkMonthlyValidation()) {
                    makeToast(getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
                    isValid = false
                }
            }
            else -> {}
        }

        return isValid
    }

    /**
     * Requests the announcement-for options. The result comes back through mGetAnnouncementForData
     * and initLambda0. Offline, the settings dialog is shown instead.
     */
    private fun getAnnouncementForData() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.getAnnouncementFor()
        } else openSettingDialog()
    }

    /**
     * Each result replaces the list. An error leaves it empty and shows the exception as a toast.
     * The non-null assertion throws if an item has no name.
     */
    private fun observeAnnouncementFor(data: Result<ArrayList<AnnouncementForItem>>) {
        hideLoading()
        alAnnouncementFor.clear()
        when (data) {
            is Result.Success -> {
                data.data.forEach {
                    alAnnouncementFor.add(SpinnerItem(it.id.toString(), it.name!!))
                }
            }
            is Result.Error -> Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requests the receiver tree. The result comes back through mGetAnnouncementNewData and
     * initLambda1.
     */
    private fun getAnnouncementDropDown() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.getAnnouncementDropDownData()
        } else openSettingDialog()
    }

    /**
     * A success replaces the whole tree. An error leaves it empty, so every receiver list stays
     * empty.
     */
    private fun observeAnnouncementDropDownData(data: Result<ArrayList<AddAnnouncementItemNew>>) {
        hideLoading()
        alAddAnnouncementNew.clear()
        when (data) {
            is Result.Success -> {
                alAddAnnouncementNew.addAll(data.data)
            }
            is Result.Error -> {
                Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Loads the given list into the shared dialog with the given ids preselected, so reopening a
     * row shows its current selection.
     */
    private fun openAddUserDataDialog(
        title: String,
        list: ArrayList<SpinnerItem>,
        id: String
    ) {
        addUserDataDialog.setTitle(title)
        addUserDataDialog.addData(list, id)
        addUserDataDialog.show()
    }


    /**
     * The ids here are the values that the schedule apply, validationControls and saveAnnouncement
     * branch on.
     */
    private fun getSchedule(): ArrayList<SpinnerItem> {
        val scheduleList = ArrayList<SpinnerItem>()
        scheduleList.add(SpinnerItem("0", getString(R.string.now)))
        scheduleList.add(SpinnerItem("1", getString(R.string.fixed_date)))
        scheduleList.add(SpinnerItem("2", getString(R.string.daily)))
        scheduleList.add(SpinnerItem("3", getString(R.string.weekly)))
        scheduleList.add(SpinnerItem("4", getString(R.string.monthly)))
        return scheduleList
    }

    /**
     * Ids 1 to 7 start with Sunday, which matches Calendar.DAY_OF_WEEK numbering (SUNDAY is 1).
     * checkWeeklyValidation compares them directly with that field.
     */
    private fun getWeekType(): ArrayList<SpinnerItem> {
        val weekList = ArrayList<SpinnerItem>()
        weekList.add(SpinnerItem("1", getString(R.string.su)))
        weekList.add(SpinnerItem("2", getString(R.string.mo)))
        weekList.add(SpinnerItem("3", getString(R.string.tu)))
        weekList.add(SpinnerItem("4", getString(R.string.we)))
        weekList.add(SpinnerItem("5", getString(R.string.th)))
        weekList.add(SpinnerItem("6", getString(R.string.fr)))
        weekList.add(SpinnerItem("7", getString(R.string.sa)))
        return weekList
    }

    /**
     * One entry per day from 1 up to getActualMaximum(Calendar.DATE) of calFrom, for example 1 to
     * 30 for a 30-day month. Both id and text are the day number.
     */
    private fun getMonthType(): ArrayList<SpinnerItem> {
        val monthList = ArrayList<SpinnerItem>()
        for (i in 1..calFrom.getActualMaximum(Calendar.DATE)) {
            monthList.add(SpinnerItem(i.toString(), i.toString()))
        }
        return monthList
    }

    /**
     * Only non-document picks are kept. The path goes into saveItems for upload and the file name
     * is shown in the row.
     */
    override fun onSelectedFile(file: File, isDocument: Boolean) {
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.rdTvAttachment.valueText = file.name
        }
    }

    fun showDayStartEndView() {
        binding.rdTvScheduleDays.visibility = View.VISIBLE
        binding.rdTvStartDate.visibility = View.VISIBLE
        binding.rdTvEndDate.visibility = View.VISIBLE
    }

    /**
     * Both pickers run with a single tab, so only calFrom is read. isFromDateDialog decides
     * whether it becomes the start or the end.
     */
    override fun onApplyClick(calFrom: Calendar, calTo: Calendar) {
        if (isFromDateDialog) {
            fromCal.time = calFrom.time
            binding.rdTvStartDate.valueText =
                DateUtility.getFormatDate(helper.getUserDateFormat(), fromCal.time)
            // A fixed-date schedule has no end row, so the end date is set equal to the start.
            if (scheduleId == "1") {
                saveItems.endDate = fromCal.timeInMillis
            }
            saveItems.startDate = fromCal.timeInMillis
            // The end picker's minimum follows the new start, so an end before it cannot be
            // picked.
            endDatePicker.minDateRange(fromCal.time)
            startDatePicker.dismiss()
        } else {
            toCal.time = calFrom.time
            binding.rdTvEndDate.valueText =
                DateUtility.getFormatDate(helper.getUserDateFormat(), toCal.time)
            saveItems.endDate = toCal.timeInMillis
            endDatePicker.dismiss()
        }
    }

    /**
     * Builds the receiver list from every id field that is not "-1", limited to the types the
     * signed-in level may address. Level 1 sends admin through company sub-user but no driver.
     * Levels 2 to 4 drop the higher types and include drivers.
     */
    private fun saveAnnouncement() {
        saveItems.receiverData.clear()

        when (helper.getUserLevel()) {
            1 -> {
                if (mAdminId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mAdmin, mAdminId))

                if (mAdminSUbUserId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mAdminSubUSer, mAdminSUbUserId))

                if (mResellerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mReseller, mResellerId))

                if (mResellerSubUserId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mResellerSubUser, mResellerSubUserId))

                if (mCompanyId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompany, mCompanyId))

                if (mCompanySubUSerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompanySubUser, mCompanySubUSerId))


            }

            2 -> {
                if (mAdminSUbUserId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mAdminSubUSer, mAdminSUbUserId))

                if (mResellerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mReseller, mResellerId))

                if (mResellerSubUserId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mResellerSubUser, mResellerSubUserId))

                if (mCompanyId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompany, mCompanyId))

                if (mCompanySubUSerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompanySubUser, mCompanySubUSerId))

                if (mDriverIdNew != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mDriverNew, mDriverIdNew))
            }
            3 -> {
                if (mResellerSubUserId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mResellerSubUser, mResellerSubUserId))

                if (mCompanyId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompany, mCompanyId))

                if (mCompanySubUSerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompanySubUser, mCompanySubUSerId))

                if (mDriverIdNew != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mDriverNew, mDriverIdNew))
            }
            4 -> {
                if (mCompanySubUSerId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mCompanySubUser, mCompanySubUSerId))

                if (mDriverIdNew != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(mDriverNew, mDriverIdNew))
            }

        }


        // The remaining fields are copied only when online, so an offline attempt leaves saveItems
        // without them and opens the settings dialog.
        if (isInternetAvailable()) {
            saveItems.mode = mMode
            saveItems.userLevelId = helper.getUserLevel()
            saveItems.priority = priority
            // Comma-joined channel names, for example "sms,email". The list comes from the last
            // validationControls run.
            saveItems.announcementVia = TextUtils.join(",", alAnnouncementVia)
            saveItems.message = binding.rdEtMessage.valueText.toString()
            // scheduleId always comes from getSchedule or the stored schedule type, so toInt gets
            // a digit string.
            saveItems.schedule = scheduleId.toInt()
            saveItems.days = scheduleDayId
            mAnnouncementViewModel.saveAnnouncement(this, saveItems)
            showLoading()
        } else {
            openSettingDialog()
        }
    }

    /**
     * Edit mode keeps only the schedule editable. The schedule type row is read-only, and the
     * content rows are hidden so validation skips them. The stored dates are loaded into fromCal
     * and toCal for the weekly and monthly checks.
     */
    private fun setEditModeData(item: AnnouncementOverViewItem) {
        hideVisibility(binding.rdTvAnnouncementFor)
        hideVisibility(binding.rdTvSubLevel)
        hideVisibility(binding.rdRbPriority)
        hideVisibility(binding.rdChkVia)
        hideVisibility(binding.rdEtMessage)
        hideVisibility(binding.rdTvAttachment)
        binding.rdTvSchedule.setReadOnlyMode(true)
        binding.rdEtMessage.setValueText("")
        mMode = Constants.UPDATE
        saveItems.announcementId = item.announcementId
        // Restored before the dialog data is loaded, so the dialogs preselect the stored type and
        // days.
        scheduleId = item.scheduleType.toString()
        scheduleDayId = item.days

        // The stored dates are sent back unchanged unless a picker replaces them.
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleDialog.addData(getSchedule(),scheduleId)
        binding.rdTvSchedule.setValueText(scheduleDialog.name())
        if (scheduleId=="3")
        {
            binding.rdTvScheduleDays.visibility = View.VISIBLE
            weekDaysDialog.addData(getWeekType(),scheduleDayId)
            weekDaysDialog.adapter?.setSaveData(scheduleDayId)
            binding.rdTvScheduleDays.setValueText(weekDaysDialog.name)
            binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_week))
        }else if (scheduleId=="4")
        {
            binding.rdTvScheduleDays.visibility = View.VISIBLE
            monthDialog.addData(getMonthType(),scheduleDayId)
            binding.rdTvScheduleDays.setValueText(monthDialog.name())
            binding.rdTvScheduleDays.setLabelText(getString(R.string.day_of_month))
        }
        // Both stored dates are moved to midnight for display and for the picker defaults.
        val startCal: Calendar = Calendar.getInstance()
        startCal.setTimeInMillis(item.startDate)
        startCal.set(Calendar.HOUR_OF_DAY, 0)
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MINUTE, 0)

        val endCal: Calendar = Calendar.getInstance()
        endCal.setTimeInMillis(item.endDate)
        endCal.set(Calendar.HOUR_OF_DAY, 0)
        endCal.set(Calendar.MINUTE, 0)
        endCal.set(Calendar.SECOND, 0)

        // The end of today. Any stored date before this moment counts as already reached.
        val currentDate: Calendar = Calendar.getInstance()
        currentDate.set(Calendar.HOUR_OF_DAY, 23)
        currentDate.set(Calendar.MINUTE, 59)
        currentDate.set(Calendar.SECOND, 59)

        // Copied into the shared calendars so that checkWeeklyValidation and
        // checkMonthlyValidation work on the stored range.
        fromCal.timeInMillis = startCal.timeInMillis
        toCal.timeInMillis = endCal.timeInMillis

        startDatePicker.setDefaultDate(fromCal, fromCal)
        endDatePicker.setDefaultDate(toCal, toCal)

        binding.rdTvStartDate.visibility = View.VISIBLE

        // A fixed date shows one row labelled as a date. Every other type shows start and end
        // rows.
        if (scheduleId != "1") {
            Log.e("TAG", "setEditModeData: not fix")
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
        } else {
            Log.e("TAG", "setEditModeData: fix")
            binding.rdTvStartDate.setLabelText(getString(R.string.date))
            binding.rdTvEndDate.visibility = View.GONE
        }
        // Dates that already lie before the end of today can no longer be edited
        binding.rdTvStartDate.setReadOnlyMode(currentDate.timeInMillis > item.startDate)

        // Same rule for the end date, checked on its own, so the end may stay editable after the
        // start is locked.
        binding.rdTvEndDate.setReadOnlyMode(currentDate.timeInMillis > item.endDate)

        binding.rdTvStartDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, startCal.time))
        binding.rdTvEndDate.setValueText(DateUtility.getFormatDate(helper.userDateFormat, endCal.time))

    }

    private fun hideVisibility(view: View) {
        view.visibility = View.GONE
    }


    /**
     * Hides a receiver row and clears its text, so validation sees it as empty and the "select"
     * hint is back when it is shown again. The matching id field is not touched.
     */
    private fun hideVisibilityAndResetText(view: ReportDetailTextView) {
        view.visibility = View.GONE
        view.setValueText("")
        view.valueTextView?.hint = getString(R.string.select)
    }

    /**
     * An empty id clears the row back to its hint. Otherwise the row shows addUserDataDialog's
     * current names.
     */
    private fun setTextOrHint(checkId: String, view: ReportDetailTextView) {
        if (checkId != "") {
            view.setValueText(addUserDataDialog.name)
        } else {
            view.setValueText("")
            view.valueTextView?.hint = getString(R.string.select)
        }
    }

    // True when every selected week day occurs between the start and end dates
    private fun checkWeeklyValidation(): Boolean
    {
        // Every day of week from fromCal up to toCal, including the end day, is added to the set.
        // For example, a Monday-to-Wednesday range gives {2, 3, 4}, so a chosen Sunday ("1")
        // fails. Any range of seven or more days contains all seven values.
        val myList =  HashSet<Int>()
        val start = Calendar.getInstance()
        start.timeInMillis = fromCal.timeInMillis
        val end = Calendar.getInstance()
        end.timeInMillis = toCal.timeInMillis
        while (start.before(end) ) {
            myList.add(start.get(Calendar.DAY_OF_WEEK))
            start.add(Calendar.DATE, 1)
        }
        myList.add(end.get(Calendar.DAY_OF_WEEK))

        var isValid = true
        val days = scheduleDayId.split(",")
        if (days.isNotEmpty())
        {
            days.forEach {
                if (!myList.contains(it.toInt())) {
                    isValid = false
                }
            }
        }

        return isValid
    }


    private fun getCurrentDate(date:Date) : Long
    {
        // Builds "day-MM-yyyy" from scheduleDayId and the given month and lets DateUtility turn it
        // into millis. For day 15 it yields the 15th of that month.
        return DateUtility.getFormattedDateMillis("${scheduleDayId}-${DateUtility.getFormatDate("MM-yyyy", date.time)}")
    }
    private fun checkValidMonth(selectDay : Long) : Boolean
    {
        // Both bounds are inclusive, so a day equal to the start or end date counts.
        return selectDay <= toCal.time.time && selectDay >= fromCal.time.time
    }

    /**
     * Starts at the first of fromCal's month at midnight and steps one month at a time while the
     * month start is not after toCal. For example, a range from the 20th of one month to the 10th
     * of the next, with day 15, finds the first 15th before the start and the second after the
     * end, so it returns false.
     */
    private fun checkMonthlyValidation(): Boolean {
        val month = Calendar.getInstance()
        month.timeInMillis = fromCal.timeInMillis
        month.set(Calendar.DATE, 1)
        month[Calendar.HOUR_OF_DAY] = 0
        month[Calendar.MINUTE] = 0
        month[Calendar.SECOND] = 0
        month[Calendar.MILLISECOND] = 0
        while (!month.after(toCal)) {
            if (checkValidMonth(getCurrentDate(month.time))) return true
            month.add(Calendar.MONTH, 1)
        }
        return false
    }

    private fun isIdInList(ids: String, id: String): Boolean {
        // Splits on commas, trims each part and needs an exact match. "3, 7" contains "7", but
        // "12" does not contain "1".
        return ids.split(",").map { it.trim() }.contains(id)
    }

    /**
     * The picker cancel and dismiss callbacks need no action. The pickers keep their last values.
     */
    override fun onCancelClick() {
    }

    override fun onDialogDismiss() {
    }

    /**
     * Forwards the announcement-for result so the observer body stays in a named method.
     */
    private fun initLambda0(data: Result<ArrayList<AnnouncementForItem>>) {
        observeAnnouncementFor(data)
    }

    /**
     * Forwards the receiver-tree result in the same way.
     */
    private fun initLambda1(data: Result<ArrayList<AddAnnouncementItemNew>>) {
        observeAnnouncementDropDownData(data)
    }

    /**
     * The priority buttons' ids equal their index in R.array.priority: high, medium, low.
     */
    private fun initLambda4(group: RadioGroup, checkedId: Int) {
        // Any id other than 0 or 1 maps to low.
        priority = when (checkedId) {
            0 -> high
            1 -> medium
            else -> low
        }
    }

    /**
     * The save result: success reports RESULT_OK, so the overview reloads, and closes the screen.
     */
    private fun initLambda5(data: Result<String>) {
        // The loading indicator started in saveAnnouncement is hidden whatever the result. On
        // error the screen stays open with the form intact.
        hideLoading()
        when (data) {
            is Result.Success -> {
                makeToast(data.data)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is Result.Error -> Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Request values and labels shared by this screen. driver is sent by the driver-mode sub-level
     * request, and high, medium and low are the stored priority values.
     */
    companion object {
        const val admin = "admin"
        const val adminLevel = 2
        const val company = "company"
        const val driver = "driver"
        const val email = "email"
        const val high = "high"
        const val low = "low"
        const val medium = "medium"
        const val notification = "notification"
        const val reseller = "reseller"
        const val sms = "sms"
        const val subAccount = "subaccount"
        const val subAccountLevel = 5
    }
}
