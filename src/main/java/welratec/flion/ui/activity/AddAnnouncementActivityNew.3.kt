package welratec.flion.ui.activity

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.R
import welratec.flion.adapter.MissingContactDetailAdapter
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.databinding.LayMissingContactListBinding
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog

class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(), DateTimePickDialog.DateTimePickerClickIntegration {

    private lateinit var alMissingContact: ArrayList<String>
    private var priority: String? = null
    private var subLevelDialog: MultiSelectionDialog? = null
    private var mBranchId: String = ""
    /**
     * Receiver structure sent with the announcement. Level 1 sets it to 2 and levels 2 to 4 set it
     * to 5. Any other level keeps this default of 5.
     */
    private var receiverUserStructure: Int = 5


    private fun getSubLevelData(announcementFor: String) {
        if (isInternetAvailable()) {
            // Clears earlier results before reloading so old entries do not mix with new ones.
            // When offline, nothing is cleared.
            subLevelDialog?.adapter?.clear()
            showLoading()
            // mBranchId is sent as-is, so it is an empty string until assigned. The request runs
            // on the io scheduler and its result is delivered on the main thread for UI updates.
            remote.getSubLevelUserData(BaseParameter.getJsonProperty(
                "announcement_for" to announcementFor,
                "user_id" to helper.userId,
                "user_structure_level" to helper.userLevel,
                "project_id" to helper.selectedProjectId,
                "branch_id" to mBranchId
            ))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubLevelDataObserver(this))
        } else {
            // With no connection, the request is skipped and the settings dialog opens instead.
            openSettingDialog()
        }
    }

    private fun setSubLevelLabelValue() {
        binding.rdRbPriority.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.priority).toList()))
        // Preselects a priority before the level-specific setup runs.
        binding.rdRbPriority.setCheckedRadioButton(2)
        // A level outside 1 to 4 leaves labels, via options and receiverUserStructure unchanged
        // and fetches no sub-level data.
        when (helper.userLevel) {
            1 -> {
                binding.rdTvAnnouncementFor.isVisible = true
                binding.rdTvSubLevel.setLabelText(getString(R.string.admin))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_admin).toList()))
                // Level 1 sets only the label, with no tooltip, unlike the other levels.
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

    private fun setSubLevelText(text: String, tooltipText: String) {
        binding.rdTvSubLevel.setLabelText(text)
        binding.rdTvSubLevel.setLabelTooltipText(tooltipText)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_setting_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                if (validationControls()) {
                    // alMissingContact is lateinit, so it must be assigned before Save is tapped,
                    // or reading it throws UninitializedPropertyAccessException. When it is
                    // non-empty, the user sees the list first and saves only by confirming.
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

    private fun showMissingContactList() {
        val builder = CustomAlertDialogBuilder(this, R.style.MyDialogStyle).apply {
            val inflater: LayoutInflater = layoutInflater
            val dialogView: LayMissingContactListBinding =
                LayMissingContactListBinding.inflate(inflater)
            setView(dialogView.root)
            setTitle(getString(R.string.missing_contact_message))
            // The dialog cannot be dismissed by tapping outside. The user must pick Cancel, which
            // drops the save, or OK, which saves despite the missing contacts.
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
}
