package welratec.flion.ui.activity

import android.graphics.Color
import android.widget.Toast
import java.util.Calendar
import welratec.flion.R
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.SpinnerItem
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.DateTimePickDialog

class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    // ViewModels
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel

    // Lists
    private var alAnnouncementFor: ArrayList<SpinnerItem> = arrayListOf()
    private lateinit var alAnnouncementVia: ArrayList<String>

    /**
     * String keys compared against the SpinnerItem ids built from AnnouncementForItem.id.
     */
    private var announcementForId = "-1"
    private var scheduleId = "0"

    private var isEdit = false

    private var isDriver = false

    private var isValid = false

    /**
     * Both start at the current time until a date is picked. The monthly check reads them, not the
     * text fields.
     */
    private var fromCal = Calendar.getInstance()
    private var toCal = Calendar.getInstance()

    // Checks the form fields and shows a message for each missing value
    private fun validationControls(): Boolean {
        // Reset on every call. Each failing check sets it to false but keeps going, so the user
        // sees a message for every missing field, not just the first.
        isValid = true
        // When editing, recipient and channel checks are skipped, but the schedule checks below
        // still run.
        if (!isEdit) {
            with(binding) {
                if (rdEtMessage.getValueText().isNullOrEmpty()) {
                    isValid = false
                    rdEtMessage.getValueEditText()?.hint =
                        resources.getString(R.string.please_enter_valid_message)
                    // ARGB colour with alpha b3, so the red hint is drawn partly transparent.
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

                // The default "-1" matches no branch, so no recipient field is required until a
                // type is picked. "0" and "6" both check the company sub-user field.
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

                // alAnnouncementVia is lateinit and must be assigned before a non-edit validation,
                // or this throws. It is rebuilt from the checkboxes on every call, and the
                // contains checks keep each channel in it once.
                alAnnouncementVia.clear()
                // Checkbox indexes mean different channels by user level: for level 1, index 0 is
                // email and 1 is notification; otherwise 0 is sms, 1 is email and 2 is
                // notification.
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

                    // Drivers can only be sent sms, so boxes 1 and 2 are ignored for them even if
                    // checked.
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

        // The default "0", like any unlisted value, needs no dates. "1" needs a start date, "2"
        // needs both dates, and "3" and "4" also check that the chosen weekday or day of month
        // falls in the range.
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

                // This fails only when neither the start nor the end date passes checkValidMonth,
                // so one valid month in either date is enough to pass.
                if (!checkValidMonth(fromCal.time.getCurrentDate()) && !checkValidMonth(toCal.time.getCurrentDate())) {
                    makeToast(getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
                    isValid = false
                }
            }
            else -> {}
        }

        return isValid
    }

    private fun getAnnouncementForData() {
        // With no connection nothing is requested and no loader is shown; the settings dialog
        // opens instead.
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.getAnnouncementFor()
        } else openSettingDialog()
    }

    /**
     * The loader is hidden and the list cleared before branching. This dismisses the loader on
     * both outcomes, stops repeat loads from duplicating entries, and leaves the list empty on
     * error.
     */
    private fun observeAnnouncementFor(data: Result<ArrayList<AnnouncementForItem>>) {
        hideLoading()
        alAnnouncementFor.clear()
        when (data) {
            is Result.Success -> {
                data.data.forEach {
                    // Throws if any item has a null name. The id is turned into a string to match
                    // announcementForId.
                    alAnnouncementFor.add(SpinnerItem(it.id.toString(), it.name!!))
                }
            }
            is Result.Error -> Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    private fun getAnnouncementDropDown() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.getAnnouncementDropDownData()
        } else openSettingDialog()
    }

}
