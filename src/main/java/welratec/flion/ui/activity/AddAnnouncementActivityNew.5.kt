package welratec.flion.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import java.io.File
import java.util.Calendar
import welratec.flion.R
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.extra.DateUtility
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AnnouncementReceiver
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.models.SpinnerItem
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog

/**
 * Announcement editor; implements the date-time picker callback so both start and end pickers
 * report back through onApplyClick.
 */
class AddAnnouncementActivityNew :
    BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private lateinit var saveItems: SaveAnnouncementItem
    private lateinit var alAnnouncementVia: ArrayList<String>
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private var isFromDateDialog = false
    private var scheduleDayId = "1"
    private var scheduleId = "0"
    private lateinit var priority: String
    private var mMode=0
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private var alAddAnnouncementNew = ArrayList<AddAnnouncementItemNew>()
    private var mAdmin = "Admin"
    private var mAdminSubUSer = "Admin Subaccount"
    private var mReseller = "Reseller"
    private var mResellerSubUser = "Reseller Subaccount"
    private var mCompany = "Company"
    private var mCompanySubUser = "Company Subaccount"
    private var mDriverNew = "Driver"
    /**
     * "-1" means no receiver of this type is picked; saveAnnouncement skips any id still equal to
     * it.
     */
    private var mAdminId = "-1"
    private var mResellerId = "-1"
    private var mCompanyId = "-1"
    private var mAdminSUbUserId = "-1"
    private var mResellerSubUserId = "-1"
    private var mCompanySubUSerId = "-1"
    private var mDriverIdNew = "-1"

    private var fromCal = Calendar.getInstance()
    private var toCal = Calendar.getInstance()


    /**
     * The list is cleared before the result is checked, so an error leaves it empty rather than
     * holding stale entries.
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

    private fun openAddUserDataDialog(
        title: String,
        list: ArrayList<SpinnerItem>,
        id: String
    ) {
        addUserDataDialog.setTitle(title)
        // Data is loaded before show() so the dialog opens with this list and id.
        addUserDataDialog.addData(list, id)
        addUserDataDialog.show()
    }


    /**
     * The ids are compared against scheduleId; "1" (fixed date) makes onApplyClick copy the start
     * date into the end date.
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
     * Ids 1..7 start at Sunday, matching Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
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

    private fun getMonthType(): ArrayList<SpinnerItem> {
        val monthList = ArrayList<SpinnerItem>()
        for (i in 1..calFrom.getActualMaximum(Calendar.DATE)) {
            monthList.add(SpinnerItem(i.toString(), i.toString()))
        }
        return monthList
    }

    /**
     * Only non-document files are kept as the attachment; documents are ignored.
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
     * Both branches read calFrom; isFromDateDialog alone decides whether it becomes the start or
     * the end date.
     */
    override fun onApplyClick(calFrom: Calendar, calTo: Calendar) {
        if (isFromDateDialog) {
            fromCal.time = calFrom.time
            binding.rdTvStartDate.valueText =
                DateUtility.getFormatDate(helper.getUserDateFormat(), fromCal.time)
            // A fixed-date schedule covers a single point in time, so the end is forced equal to
            // the start.
            if (scheduleId == "1") {
                saveItems.endDate = fromCal.timeInMillis
            }
            saveItems.startDate = fromCal.timeInMillis
            // Later end picks cannot fall before the chosen start.
            endDatePicker.minDateRange(fromCal.time)
            startDatePicker.dismiss()
        } else {
            // Only the end date changes here; the start and the end picker's minimum stay as they
            // were.
            toCal.time = calFrom.time
            binding.rdTvEndDate.valueText =
                DateUtility.getFormatDate(helper.getUserDateFormat(), toCal.time)
            saveItems.endDate = toCal.timeInMillis
            endDatePicker.dismiss()
        }
    }

    private fun saveAnnouncement() {
        // Cleared first so repeated saves do not append duplicate receivers.
        saveItems.receiverData.clear()

        // Each user level may address only the receiver types listed under it; level 1 never sends
        // to drivers, and level 4 only to company subaccounts and drivers.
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


        // Receivers are rebuilt even when offline, but the remaining fields are filled and sent
        // only with a connection.
        if (isInternetAvailable()) {
            saveItems.mode = mMode
            saveItems.userLevelId = helper.getUserLevel()
            saveItems.priority = priority
            // Channels are sent as one comma-separated string, e.g. ["a", "b"] becomes "a,b".
            saveItems.announcementVia = TextUtils.join(",", alAnnouncementVia)
            saveItems.message = binding.rdEtMessage.valueText.toString()
            // scheduleId must stay numeric; toInt() throws on any other text.
            saveItems.schedule = scheduleId.toInt()
            saveItems.days = scheduleDayId
            mAnnouncementViewModel.saveAnnouncement(this, saveItems)
            // Loading is shown after the request starts and is hidden in the result observer.
            showLoading()
        } else {
            openSettingDialog()
        }
    }
}
