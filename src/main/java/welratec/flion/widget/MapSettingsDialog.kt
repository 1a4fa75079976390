/*
 * Shows the live-tracking map settings screen. It has two switches whose state is stored through
 * SessionHelper and reported to a ClickIntegration. A button opens a nested MultiSelectionDialog
 * for geofences. Its apply result is forwarded as geofenceTypeSelection. The caller fills that
 * list through addGeofenceData, which also works out which entries start selected.
 */
package welratec.flion.widget

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import java.util.ArrayList
import welratec.flion.R
import welratec.flion.databinding.LayMoreLivetrackingBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem

class MapSettingsDialog(mContext: Context, theme: Int) : AppCompatDialog(mContext, theme), CompoundButton.OnCheckedChangeListener {
    private var geofenceList: MultiSelectionDialog
    private var clickIntegration: ClickIntegration? = null
    private val helper = SessionHelper(mContext)
    /**
     * Declared before the init block, so it is already inflated when init runs.
     */
    private var binding: LayMoreLivetrackingBinding = LayMoreLivetrackingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.mapSettingDialogToolbar.toolbar.title = mContext.getString(R.string.map_settings)
        binding.mapSettingDialogToolbar.toolbar.setNavigationOnClickListener {
            backPressed()
        }
        // The saved values are applied before the listener is attached. This keeps restoring the
        // state from firing onCheckedChanged and writing it back.
        binding.swShowCluster.isChecked = helper.isCluster
        binding.swShowLabel.isChecked = helper.isMarkerLabel
        binding.swShowCluster.setOnCheckedChangeListener(this)
        binding.swShowLabel.setOnCheckedChangeListener(this)

        geofenceList = MultiSelectionDialog(mContext, R.style.FullScreenDialogFilter)
        geofenceList.setTitle(mContext.getString(R.string.geofence))
        geofenceList.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {
                // Only the checked ids are forwarded; checkName is dropped. If no integration is
                // set, nothing happens.
                clickIntegration?.geofenceTypeSelection(checkId)
            }
        })
        binding.btnGeofence.setOnClickListener(View.OnClickListener {
            geofenceList.show()
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    private fun backPressed() {
        dismiss()
    }

    fun setClickIntegration(clickIntegrations: ClickIntegration) {
        this.clickIntegration = clickIntegrations

    }

    interface ClickIntegration {
        fun setMapType()
        fun geofenceTypeSelection(checkId: String)
        fun onMarkerShowLabel(isChecked: Boolean)
        fun isShowCluster(isChecked: Boolean)
    }

    /**
     * Any exception is printed and swallowed, so a failing callback does not crash the dialog.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        try {
            if (compoundButton.id == R.id.swShowLabel) {
                helper.setShowLabel(isChecked)
                clickIntegration?.onMarkerShowLabel(isChecked)
            } else {
                // Any switch other than swShowLabel is treated as the cluster switch. Its value is
                // saved only while an integration is set, whereas the label setting is always
                // saved.
                if (clickIntegration != null) {
                    helper.isCluster = isChecked
                    clickIntegration?.isShowCluster(isChecked)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a comma-separated string of the checked ids. For checked ids "3" and "5" the result
     * is "3,5".
     */
    fun addGeofenceData(alSpinner: ArrayList<SpinnerItem>) {
        var checkedId = ""
        for (borBean in alSpinner) {
            val isDefault = borBean.spinnerId.equals("0", true)
            // A checked "0" entry replaces everything gathered so far and ends the loop. Checked
            // "3" followed by checked "0" gives "0", so the result depends on list order.
            if (isDefault && borBean.isChecked) {
                checkedId = borBean.spinnerId
                break
            } else if (borBean.isChecked) {
                checkedId = if (checkedId.isNotEmpty()) {
                    checkedId + "," + borBean.spinnerId
                } else {
                    borBean.spinnerId
                }

            }
        }
        geofenceList.addData(alSpinner, checkedId)
    }
}
