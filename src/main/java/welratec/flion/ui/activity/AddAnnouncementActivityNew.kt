package welratec.flion.ui.activity

import android.os.Bundle
import java.util.ArrayList
import java.util.Calendar
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.models.SpinnerItem
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog

/**
 * The activity is its own DateTimePickDialog.DateTimePickerClickIntegration, so date-time picker
 * callbacks arrive on this instance.
 */
class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private var isEdit: Boolean = false
    private var mMode: Int = 0
    private var mAnnouncementViewModel: AnnouncementViewModel? = null

    /*Announcement for*/
    private var announcementForDialog: SingleSelectionDialog? = null

    /**
     * Public, unlike most fields here, so code outside the class can read and replace this dialog.
     */
    var subLevelDialog: MultiSelectionDialog? = null
    private var addUserDataDialog: MultiSelectionDialog? = null
    private var scheduleDayId: String = "1"
    private var scheduleId: String = "0"
    private var alAnnouncementVia: ArrayList<String>? = null
    private var isFromDateDialog = false
    private var monthDialog: SingleSelectionDialog? = null
    private var startDatePicker: DateTimePickDialog? = null
    private var endDatePicker: DateTimePickDialog? = null
    private var weekDaysDialog: MultiSelectionDialog? = null
    private var isDriver = false
    /**
     * Public and mutable, so the sub-level id can be set from outside the class.
     */
    var mSubLevelId = ""
    var alContact: ArrayList<SpinnerItem>? = null
    private var alMissingContact: ArrayList<String>? = null

    private var scheduleDialog: SingleSelectionDialog? = null
    private var mBranchId = ""
    private var saveItems: SaveAnnouncementItem? = null
    private var isValid = false
    /**
     * The starting value equals subAccountLevel in the companion object.
     */
    private var receiverUserStructure = 5
    private var priority: String? = null

    /**
     * These lists start empty rather than null, so they can be read before any data is loaded.
     * alContact and alMissingContact have no such default and need null checks.
     */
    private var alAnnouncementFor: ArrayList<SpinnerItem> = ArrayList()
    private var alAddAnnouncementNew: ArrayList<AddAnnouncementItemNew> = ArrayList()
    private var alAdmin: ArrayList<SpinnerItem> = ArrayList()
    private var alAdminSubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alReseller: ArrayList<SpinnerItem> = ArrayList()
    private var alResellerSubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alCompany: ArrayList<SpinnerItem> = ArrayList()
    private var alCompanySubUser: ArrayList<SpinnerItem> = ArrayList()
    private var alDriverNew: ArrayList<SpinnerItem> = ArrayList()

    private var mAdmin = "Admin"
    private var mAdminSubUSer = "Admin Subaccount"
    private var mReseller = "Reseller"
    private var mResellerSubUser = "Reseller Subaccount"
    private var mCompany = "Company"
    private var mCompanySubUser = "Company Subaccount"
    private var mDriverNew = "Driver"

    private var announcementForId = "-1"
    private var mAdminId = "-1"
    private var mResellerId = "-1"
    private var mCompanyId = "-1"
    private var mAdminSUbUserId = "-1"
    private var mResellerSubUserId = "-1"
    private var mCompanySubUSerId = "-1"
    private var mDriverIdNew = "-1"

    /**
     * Both calendars take the current time when the activity is created, so the start and end
     * values begin equal.
     */
    private var fromCal: Calendar = Calendar.getInstance()
    private var toCal: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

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
