package welratec.flion.ui.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import welratec.flion.R
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Constants.ADMIN
import welratec.flion.extra.Constants.ADMINSUBUSER
import welratec.flion.extra.Constants.COMPANY
import welratec.flion.extra.Constants.COMPANYSUBUSER
import welratec.flion.extra.Constants.DRIVER
import welratec.flion.extra.Constants.RESELLER
import welratec.flion.extra.Constants.RESELLERSUBUSER
import welratec.flion.extra.Constants.USERTYPE
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AnnouncementOverViewItem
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
 */
class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var announcementForDialog: SingleSelectionDialog
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private var isFromDateDialog: Boolean = false

    private var alAnnouncementFor = ArrayList<SpinnerItem>()
    private var alAddAnnouncementNew = ArrayList<AddAnnouncementItemNew>()
    private var alAdmin = ArrayList<SpinnerItem>()
    private var alAdminSubUser = ArrayList<SpinnerItem>()
    private var alReseller = ArrayList<SpinnerItem>()
    private var alResellerSubUser = ArrayList<SpinnerItem>()
    private var alCompany = ArrayList<SpinnerItem>()
    private var alCompanySubUser = ArrayList<SpinnerItem>()
    private var alDriverNew = ArrayList<SpinnerItem>()

    /**
     * Each id starts at "-1" until a selection is applied, and that value is what the dialogs
     * receive as the preselected id.
     */
    private var announcementForId = "-1"
    private var mAdminId = "-1"
    private var mResellerId = "-1"
    private var mCompanyId = "-1"
    private var mAdminSUbUserId = "-1"
    private var mResellerSubUserId = "-1"
    private var mCompanySubUSerId = "-1"
    private var mDriverIdNew = "-1"
    private var scheduleId = "0"
    private var scheduleDayId = "1"
    internal var mSubLevelId = ""
    private var mBranchId = ""
    private var priority : String? = null

    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var isEdit = false
    private var isDriver = false
    private var fromCal = Calendar.getInstance()
    private var toCal = Calendar.getInstance()
    private lateinit var saveItems : SaveAnnouncementItem
    private var alAnnouncementVia: ArrayList<String>? = null
    private lateinit var alMissingContact: ArrayList<String>
    internal lateinit var alContact: ArrayList<SpinnerItem>
    internal var subLevelDialog: MultiSelectionDialog? = null
    /**
     * driver is the key passed to getSubLevelData when branch ids are applied.
     */
    companion object {
        const val admin = "admin"
        const val reseller = "reseller"
        const val company = "company"
        const val driver = "driver"
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.announcement_detail))
        binding.rdTvAnnouncementFor.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvAdmin.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvAdminSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvReseller.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvResellerSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvCompany.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvCompanySubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.rdTvDriverNew.getValueTextView()?.hint = getString(R.string.select)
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
        // toInt throws NumberFormatException if the stored user or project id is not a plain
        // integer.
        saveItems.userId = helper.getUserId().toInt()
        saveItems.projectId = helper.getSelectedProjectId().toInt()

        // Each observer is registered before its request is made, so a response that is delivered
        // straight away still reaches its handler.
        mAnnouncementViewModel.mGetAnnouncementForData.observe(this) {
            initLambda0(it)
        }
        getAnnouncementForData()
        mAnnouncementViewModel.mGetAnnouncementNewData.observe(this) {
            initLambda1(it)
        }
        getAnnouncementDropDown()
        // Both calendars are moved to midnight today. The start picker's minimum date, set from
        // fromCal further down, then allows today itself.
        fromCal[Calendar.HOUR_OF_DAY] = 0
        fromCal[Calendar.MINUTE] = 0
        fromCal[Calendar.SECOND] = 0
        toCal[Calendar.HOUR_OF_DAY] = 0
        toCal[Calendar.MINUTE] = 0
        toCal[Calendar.SECOND] = 0
        subLevelDialog = MultiSelectionDialog(this, R.style.FullScreenDialogFilter)
        subLevelDialog?.setClickIntegration(object : DialogSelectionIntegration {
            // The same sub-level dialog serves two cases, chosen by isDriver. In the driver case
            // the chosen ids become mBranchId, and driver sub-level data is fetched only when at
            // least one non-zero id was chosen.
            override fun onApplyClick(checkId: String, checkName: String) {
                if (isDriver) {
                    mBranchId = "${subLevelDialog?.getAllIdsExceptZero()}"
                    if (!mBranchId.equals("", ignoreCase = true)) {
                        getSubLevelData(driver)
                    }
                } else {
                    mSubLevelId = "${subLevelDialog?.getAllIdsExceptZero()}"
                    // alMissingContact is rebuilt from scratch on each apply. It takes the text of
                    // every contact whose spinnerId occurs in the chosen sub-level id string.
                    alMissingContact.clear()
                    for (item in alContact) {
                        if (mSubLevelId.contains(item.spinnerId)) {
                            alMissingContact.add(item.spinnerText)
                        }
                    }
                }
                binding.rdTvSubLevel.setValueText(checkName)
            }
        })
        binding.rdTvSubLevel.setOnValueTextViewClick {
            subLevelDialog?.show()
        }

        if (!isEdit)
            setSubLevelLabelValue()

        // The default is "low" until the priority group reports a change.
        priority = "low"
        binding.rdRbPriority.setOnValueCheckChangeListener { checkedId, isChecked ->
            initLambda4(checkedId, isChecked)
        }

        scheduleDialog = SingleSelectionDialog(this, R.style.FullScreenDialogFilter)
        scheduleDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(scheduleTypeId: String, names: String) {
                binding.rdTvSchedule.setValueText(scheduleDialog.name())
                // The schedule id only controls which date rows appear. "0" shows none of them,
                // "1" shows a single date, "2" shows a start and an end date, and "3" and "4" also
                // show the day row. scheduleId is updated last, after the views match the new
                // choice.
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
                        // The week-day data is reloaded with the current scheduleDayId, so the
                        // ticks reflect the stored day ids. scheduleDayId starts at "1" and is
                        // shared by the week and month dialogs, so switching between "3" and "4"
                        // carries the same id across.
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
                scheduleId = scheduleTypeId
            }
        })
        scheduleDialog.setTitle(getString(R.string.schedule))
        scheduleDialog.addData(getSchedule(), scheduleId)
        binding.rdTvSchedule.setValueText(scheduleDialog.name())
        binding.rdTvSchedule.setOnValueTextViewClick {
            scheduleDialog.show()
        }
        announcementForDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(announcementForId: String, announcementForName: String) {
                binding.rdTvAnnouncementFor.setValueText(announcementForDialog.name())
                // The parameter shadows the field, so the qualified name is needed. Without it the
                // assignment would target the parameter and the chosen id would be lost.
                this@AddAnnouncementActivityNew.announcementForId = announcementForId
                // Every branch except "0" clears the text of the rows it hides, so a value chosen
                // for a hidden level does not remain on screen. Branch "0" makes rows visible but
                // neither hides nor resets any row; the driver row is left as it was.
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

                // The admin list is rebuilt from the downloaded tree on every apply, so it
                // reflects whatever alAddAnnouncementNew holds at that moment. If the dropdown
                // data has not arrived yet, the list is empty.
                alAdmin.clear()
                for (adminData in alAddAnnouncementNew) {
                    alAdmin.add(SpinnerItem(adminData.adminId.toString(), adminData.adminName))
                }
                // This runs after the announcement-for branch above, so the hides made here for
                // the signed-in user's level win over the rows that branch made visible. Level 4
                // hides every row from admin through company, level 3 hides admin, admin sub-user
                // and reseller, and level 2 hides only admin. Any other level keeps the rows the
                // branch chose.
                when (helper.userLevel) {
                    4 -> {

                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvResellerSubUser)
                        hideVisibilityAndResetText(binding.rdTvCompany)
                        alCompanySubUser.clear()
                        alDriverNew.clear()
                        // Each id is assigned just before the contains check that tests it, so the
                        // check matches its own value. The loop therefore gathers the sub-users
                        // and drivers of every company under every reseller and admin. mAdminId,
                        // mResellerId and mCompanyId are left holding the last ids visited.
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
                    3 -> {
                        hideVisibilityAndResetText(binding.rdTvReseller)
                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        hideVisibilityAndResetText(binding.rdTvAdminSubUser)
                        alResellerSubUser.clear()
                        alCompany.clear()
                        // Same pattern as level 4, one level up. It gathers reseller sub-users and
                        // companies from every reseller under every admin, and leaves mAdminId and
                        // mResellerId at the last ones visited.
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
                    2 -> {
                        hideVisibilityAndResetText(binding.rdTvAdmin)
                        alReseller.clear()
                        alAdminSubUser.clear()
                        // Reseller and admin sub-user lists are filled from every admin entry, and
                        // mAdminId ends at the last admin in alAddAnnouncementNew.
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
        announcementForDialog.setTitle(getString(R.string.announcement_for))
        binding.rdTvAnnouncementFor.setValueText(announcementForDialog.name())
        binding.rdTvAnnouncementFor.setOnValueTextViewClick {
            Log.e("TAG","init: "+"size"+alAnnouncementFor.size)
            announcementForDialog.addData(alAnnouncementFor, announcementForId)
            announcementForDialog.show()
        }
        addUserDataDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(selectedId: String, selectedName: String) {
                // An empty id means nothing was ticked. In that case the user is only warned, and
                // no id, list or label changes.
                if (selectedId != "") {
                    // The rebuild below is synchronous, so the loader is shown and hidden within
                    // this same call.
                    showLoading()
                    // USERTYPE is a shared value in Constants, not a field of this screen. Each
                    // row's click handler sets it just before opening the one shared
                    // addUserDataDialog, and this branch reads it to decide which level the
                    // applied selection belongs to. If a row opens the dialog without setting it
                    // first, the selection is written to whichever level was clicked last.
                    when (USERTYPE) {
                        ADMIN -> {
                            // Picking an admin drops every receiver already collected in
                            // saveItems, and it empties the admin sub-user and reseller lists and
                            // texts. Child choices made under the previous admin are not kept.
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
                                if (mAdminId.contains(items.adminId.toString())) {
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
                            // A row shows "no data available" when either its parent list or its
                            // own rebuilt list is empty. With no resellers, the reseller sub-user
                            // row below is marked as well.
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
                        // Picking a reseller clears the reseller sub-user and company rows and
                        // refills them. Only resellers matched by mResellerId under admins matched
                        // by mAdminId are used, so an admin has to have been applied first for
                        // anything to match.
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
                                if (mAdminId.contains(items.adminId.toString())) {
                                    for (items in items.reseller) {
                                        if (mResellerId.contains(items.id.toString())) {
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
                            if (alReseller.size <= 0 || alResellerSubUser.size <= 0) binding.rdTvResellerSubUser.setValueText(
                                getString(R.string.no_data_available)
                            )
                            // With no companies, the two rows that hang off a company are marked
                            // too, since they can never be filled from this branch.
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
                        // Picking a company refills company sub-users and drivers. The filter
                        // walks admin, then reseller, then company, so it depends on mAdminId and
                        // mResellerId still holding the ids chosen above.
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
                                if (mAdminId.contains(items.adminId.toString())) {
                                    for (items in items.reseller) {
                                        if (mResellerId.contains(items.id.toString())) {
                                            for (items in items.company) {
                                                if (mCompanyId.contains(items.id.toString())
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
                    hideLoading()
                } else {
                    makeToast(getString(R.string.select_at_least_one))
                }
            }
        })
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
        weekDaysDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(daysId: String, names: String) {
                binding.rdTvScheduleDays.setValueText(weekDaysDialog.name)
                scheduleDayId = daysId
            }
        })
        weekDaysDialog.setTitle(getString(R.string.days))
        monthDialog.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(daysId: String, names: String) {
                binding.rdTvScheduleDays.setValueText(monthDialog.name())
                scheduleDayId = daysId
            }
        })
        monthDialog.setTitle(getString(R.string.days))
        binding.rdTvScheduleDays.setOnValueTextViewClick {
            // Only schedule types "3" and "4" have a day row to open. The month list is reloaded
            // on each click, so its preselection follows the latest scheduleDayId.
            if (scheduleId == "3") {
                weekDaysDialog.show()
            } else if (scheduleId == "4") {
                monthDialog.addData(getMonthType(), scheduleDayId)
                monthDialog.show()
            }
        }
        binding.rdTvAttachment.setOnValueTextViewClick {
            showImagePickerDialog(Utility.generateFileName("Announcement"))
        }

        startDatePicker.singleTab(true)
        startDatePicker.setTab0DisplayHours(false)
        startDatePicker.setTab0DisplayMinutes(false)
        startDatePicker.tab0Text(getString(R.string.start_date))
        startDatePicker.setClickIntegration(this, 31)

        startDatePicker.minDateRange(fromCal.time)
        binding.rdTvStartDate.setOnValueTextViewClick {
            // Both pickers report to this activity through the same callback, so this flag records
            // which of the two opened the dialog.
            isFromDateDialog = true
            startDatePicker.setDefaultDate(fromCal, fromCal)
            startDatePicker.display()
        }
        endDatePicker.singleTab(true)
        endDatePicker.setTab0DisplayHours(false)
        endDatePicker.setTab0DisplayMinutes(false)
        endDatePicker.tab0Text(getString(R.string.end_date))
        // The end picker's minimum is taken from fromCal once, at setup time. Picking a start date
        // later does not change it here.
        endDatePicker.minDateRange(fromCal.time)

        endDatePicker.setClickIntegration(this, 31)
        binding.rdTvEndDate.setOnValueTextViewClick {
            // In edit mode the end picker keeps the date loaded from the announcement, instead of
            // being reset to the start date.
            if (!isEdit) endDatePicker.setDefaultDate(fromCal, fromCal)
            isFromDateDialog = false
            endDatePicker.display()
        }

        mAnnouncementViewModel.mAnnouncementData.observe(this) {
            initLambda5(it)
        }

        // The intent is read last, once the dialogs, observers and listeners exist, so edit data
        // can fill the rows directly. isEdit is false until this point.
        intent?.let {
            isEdit = it.getBooleanExtra(Constants.IS_EDIT_MODE, false)
            if (isEdit) {
                // This cast is to a non-null type, so it throws if the extra is missing or has
                // another type.
                setEditModeData(it.getSerializableExtra(Constants.ANNOUNCEMENT_DATA) as AnnouncementOverViewItem)
            }
        }
    }

}
