/*
 * Builds a settings screen whose list rows open a change-password dialog, a
 * notification-preferences dialog, a map-setting dialog and a privacy policy screen, with one more
 * index wired to a deactivation prompt. The adapter rows and the first three dialogs are built
 * when populateUI runs and are reused on each row tap. The fragment is the one listener for their
 * buttons, switches, checkbox and focus changes, and it tells them apart by view id. Switch and
 * checkbox changes are written straight into helper. A valid password change is sent through
 * remote with Retrofit's enqueue, and a successful reply clears the user detail and moves to
 * LoginActivity.
 */
package welratec.flion.ui.fragments

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.R
import welratec.flion.adapter.SettingAdapter
import welratec.flion.databinding.DialogChangePasswordBinding
import welratec.flion.databinding.DialogMapSettingBinding
import welratec.flion.databinding.DialogNotificationSettingBinding
import welratec.flion.databinding.FragmentSettingsBinding
import welratec.flion.interfaces.RecyclerViewClickIntegration
import welratec.flion.models.DrawerItem
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.activity.PrivacyPolicyActivity
import welratec.flion.widget.BaseFragment

/**
 * One instance serves as row-click, checked-change, focus and click listener for every dialog it
 * builds, so each callback branches on view id or position, and ids or positions it doesn't match
 * fall through without effect.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate), RecyclerViewClickIntegration, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, View.OnClickListener {

    /**
     * These bindings stay null until prepareSettingData or dMapSettings assigns them, and the
     * handlers below dereference them with !!, so both of those methods must run before any dialog
     * or row callback.
     */
    private var bindingChangePassword : DialogChangePasswordBinding? = null
    private var bindingNotificationSetting : DialogNotificationSettingBinding? = null
    private var bindingMap : DialogMapSettingBinding? = null
    /**
     * dlChangePassword, dlAlert and dialogMapSetting are created once and shown again on each tap,
     * while dlDeactivate is rebuilt on every call of dialogDeactivation.
     */
    private var dlChangePassword: AppCompatDialog? = null
    private var dlAlert: AppCompatDialog? = null
    private var dlDeactivate: AlertDialog? = null
    private var dialogMapSetting: AlertDialog? = null
    private var adSettings: SettingAdapter? = null

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.settings))
        binding.rvSettings.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Passing this as the click integration makes the adapter report row taps back through
        // onRecyclerViewItemClick.
        adSettings = SettingAdapter(requireActivity(), this)
        binding.rvSettings.adapter = adSettings
        // Order matters: the adapter must exist before prepareSettingData adds rows to it.
        prepareSettingData()
        dMapSettings()
        binding.tvAppVersion.text = "v2.9.0"
    }


    /**
     * Builds the map dialog without showing it; the checkbox gets the stored traffic-layer value
     * before its listener is attached, so that initial assignment doesn't reach onCheckedChanged
     * and write the same value back.
     */
    private fun dMapSettings() {
        val isTrafficLayer = helper.isTrafficLayerEnable
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogStyle)
        bindingMap = DialogMapSettingBinding.inflate(layoutInflater)
        // Not cancelable, so only the Close button dismisses it.
        builder.setCancelable(false)
        bindingMap!!.chkTraffic.isChecked = isTrafficLayer
        bindingMap!!.chkTraffic.setOnCheckedChangeListener(this)
        builder.setPositiveButton(R.string.close, null)
        builder.setView(bindingMap!!.root)
        dialogMapSetting = builder.create()
        // getButton returns the button only once the dialog is shown, which is why the close
        // handler is attached inside the show listener instead of in setPositiveButton.
        dialogMapSetting!!.setOnShowListener {
            val positiveButton = dialogMapSetting!!.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                dialogMapSetting!!.dismiss()
            }
        }
    }


    /**
     * The order of these rows fixes the positions handled in onRecyclerViewItemClick: 0 change
     * password, 1 alert, 2 map setting, 3 privacy policy.
     */
    private fun prepareSettingData() {
        val drawerItems = ArrayList<DrawerItem>()
        drawerItems.add(
            DrawerItem(
                requireActivity().getString(R.string.change_password), R.drawable.change_password
            )
        )
        drawerItems.add(
            DrawerItem(
                requireActivity().getString(R.string.alert), R.drawable.alert_setting
            )
        )
        drawerItems.add(
            DrawerItem(
                requireActivity().getString(R.string.map_setting), R.drawable.map_setting
            )
        )
        drawerItems.add(
            DrawerItem(
                requireActivity().getString(R.string.privacy_policy), R.drawable.drawer_003300
            )
        )
        adSettings!!.addAll(drawerItems)
        // An exception in this block is printed and swallowed, so any dialog or binding not yet
        // assigned stays null.
        try {
            //view ,initialization ,and click listener of change password dialog
            dlChangePassword = AppCompatDialog(requireActivity())
            bindingChangePassword = DialogChangePasswordBinding.inflate(layoutInflater)
            dlChangePassword?.setContentView(bindingChangePassword!!.root)
            // The checkbox toggles plain-text display of all three password fields, and losing
            // focus on the old-password field triggers the blank-field warning in onFocusChange.
            bindingChangePassword!!.chPassword.setOnCheckedChangeListener(this)
            bindingChangePassword!!.etOldPassword.onFocusChangeListener = this
            bindingChangePassword!!.btnSavePass.setOnClickListener(this)
            bindingChangePassword!!.btnCancelPass.setOnClickListener(this)

            //view ,initialization ,and click listener of Notification dialog
            dlAlert = AppCompatDialog(requireActivity())
            bindingNotificationSetting = DialogNotificationSettingBinding.inflate(layoutInflater)
            dlAlert!!.setContentView(bindingNotificationSetting!!.root)
            bindingNotificationSetting!!.swNotification.setOnCheckedChangeListener(this)
            bindingNotificationSetting!!.swVibrate.setOnCheckedChangeListener(this)
            bindingNotificationSetting!!.swSound.setOnCheckedChangeListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRecyclerViewItemClick(position: Int) {
        when (position) {
            0 -> {
                // Clears input left from an earlier opening so the reused dialog starts empty; the
                // reset is skipped only when all three fields are already empty.
                if (bindingChangePassword!!.etOldPassword.length() > 0 || bindingChangePassword!!.etNewPassword.length() > 0 || bindingChangePassword!!.etReTypePassword.length() > 0) {
                    //check if any field value have some value or not
                    bindingChangePassword!!.etOldPassword.isCursorVisible = true
                    bindingChangePassword!!.etOldPassword.setText("")
                    bindingChangePassword!!.etNewPassword.setText("")
                    bindingChangePassword!!.etReTypePassword.setText("")
                    //clear all edit text value if some data cont exist
                }
                dlChangePassword!!.show()
            }
            1 -> {
                // Listeners are detached while setNotificationSwitchState copies stored values
                // into the switches, so those programmatic changes don't reach onCheckedChanged.
                // Otherwise checking the notification switch would force sound and vibrate on and
                // persist that, and a vibrate change would delete channels. They are reattached
                // afterward so that user toggles are saved.
                bindingNotificationSetting!!.swSound.setOnCheckedChangeListener(null)
                bindingNotificationSetting!!.swVibrate.setOnCheckedChangeListener(null)
                bindingNotificationSetting!!.swNotification.setOnCheckedChangeListener(null)
                dlAlert!!.show()
                setNotificationSwitchState()
                bindingNotificationSetting!!.swSound.setOnCheckedChangeListener(this)
                bindingNotificationSetting!!.swVibrate.setOnCheckedChangeListener(this)
                bindingNotificationSetting!!.swNotification.setOnCheckedChangeListener(this)
            }
            2 -> {
                // The checkbox keeps whatever state it last had, because it is not reset here and
                // was last written by the user or by dMapSettings.
                dialogMapSetting!!.show()
            }
            3 -> {
                startActivity(Intent(requireActivity(), PrivacyPolicyActivity::class.java))
            }

            4 -> {
                // A new dialog is built and shown on each call.
                dialogDeactivation()
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report, menu)
        // The report menu is inflated before super runs, so its items appear in this fragment's
        // options menu.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the notification action is handled here, and super's result is returned for every
        // item, including that one.
        if (item.itemId == R.id.action_notification) {
           startActivity(Intent(requireActivity(),
               AlertActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the stored switch state is on, sound and vibrate show their own stored values; when it
     * is off, both are unchecked and disabled whatever they stored.
     */
    private fun setNotificationSwitchState() {
        //set notification switch to sound & vibration on-off state and state after update
        bindingNotificationSetting!!.swSound.isChecked = helper.isSound
        bindingNotificationSetting!!.swVibrate.isChecked = helper.isVibrate
        if (helper.switchState) {
            //check to state of switch to enable/disable for sound & vibrate
            bindingNotificationSetting!!.swNotification.isChecked = true
        } else {
            bindingNotificationSetting!!.swSound.isEnabled = false
            bindingNotificationSetting!!.swVibrate.isEnabled = false
            bindingNotificationSetting!!.swSound.isChecked = false
            bindingNotificationSetting!!.swVibrate.isChecked = false
            bindingNotificationSetting!!.swNotification.isChecked = false
        }
    }

    private fun dialogDeactivation() {
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogStyle)
        // Can be closed only through its buttons; Yes calls openSettingDialog only when
        // isInternetAvailable is false.
        builder.setCancelable(false)
        builder.setTitle(R.string.de_activation)
        builder.setMessage(R.string.are_you_want_to_connect_with_different_server)
        builder.setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
            if(!isInternetAvailable){
                openSettingDialog()
            }
        }.setNegativeButton(R.string.no) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        dlDeactivate = builder.create()
        dlDeactivate!!.show()
    }

    /**
     * Save validates in order: each raw field non-empty, then the trimmed new password non-empty,
     * then equal to the trimmed retype, and the first failing check shows its toast and stops.
     * Example: new "  ab " and retype "ab" both trim to "ab" and pass, while a new password of
     * only spaces passes the raw check but fails the trimmed one.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel_pass -> dlChangePassword!!.dismiss()
            R.id.btn_save_pass -> {
                if (bindingChangePassword!!.etOldPassword.text.toString() == "") {
                    makeToast(getString(R.string.please_enter_old_password))
                } else if (bindingChangePassword!!.etNewPassword.text.toString() == "") {
                    makeToast(getString(R.string.please_enter_new_password))
                } else if (bindingChangePassword!!.etReTypePassword.text.toString() == "") {
                    makeToast(getString(R.string.please_retype_new_password))
                } else {
                    val newPassword =
                        bindingChangePassword!!.etNewPassword.text.toString().trim { it <= ' ' }
                    val confirmPassword =
                        bindingChangePassword!!.etReTypePassword.text.toString().trim { it <= ' ' }
                    if (newPassword == "") {
                        makeToast(getString(R.string.please_enter_new_password))
                    } else if (newPassword != confirmPassword) {
                        makeToast(getString(R.string.retype_password_doesn_match))
                    } else {
                        if (isInternetAvailable) {
                            // The old password is sent as typed; the new one is the trimmed
                            // value compared above.
                            changePasswordTask(
                                bindingChangePassword!!.etOldPassword.text.toString(),
                                newPassword
                            )
                        }else{
                            // Without a connection no request is made, and the dialog stays open
                            // with its input intact.
                            openSettingDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            // Turning notifications on forces sound and vibrate on as well. The sound and vibrate
            // listeners are still attached, so whenever their checked state actually changes these
            // assignments also call back here, store the value in helper.isSound and
            // helper.isVibrate, and run the vibrate channel cleanup.
            R.id.sw_notification -> if (isChecked) {
                bindingNotificationSetting!!.swSound.isEnabled = true
                bindingNotificationSetting!!.swVibrate.isEnabled = true
                bindingNotificationSetting!!.swSound.isChecked = true
                bindingNotificationSetting!!.swVibrate.isChecked = true
                helper.notificationSwitchState(true)
            } else {
                bindingNotificationSetting!!.swSound.isEnabled = false
                bindingNotificationSetting!!.swVibrate.isEnabled = false
                bindingNotificationSetting!!.swSound.isChecked = false
                bindingNotificationSetting!!.swVibrate.isChecked = false
                helper.notificationSwitchState(false)
            }

            R.id.sw_sound -> helper.isSound = isChecked

            R.id.sw_vibrate -> {
                helper.isVibrate = isChecked
                try {
                    // The cast assumes the system service is a NotificationManager; any exception
                    // in this block is printed and ignored after helper.isVibrate is already
                    // stored.
                    val mNotificationManager = requireActivity().getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    // 0..10 is inclusive, so eleven ids, sound0 through sound10, are deleted; the
                    // API 26 check guards deleteNotificationChannel, which exists only from
                    // Android O.
                    for (i in 0..10) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mNotificationManager.deleteNotificationChannel("sound$i")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // HideReturnsTransformationMethod shows the text as typed and
            // PasswordTransformationMethod masks it, applied to all three fields together.
            R.id.ch_password -> if (isChecked) {
                bindingChangePassword!!.etOldPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingChangePassword!!.etNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingChangePassword!!.etReTypePassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                bindingChangePassword!!.etOldPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingChangePassword!!.etNewPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingChangePassword!!.etReTypePassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }

            R.id.chk_traffic -> {
                // Stored at once on each toggle; the dialog's Close button only dismisses.
                helper.setTrafficLayerSetting(isChecked)
            }
        }
    }

    /**
     * Only etOldPassword registers this listener, so the toast appears when that field loses focus
     * while it is blank after trimming.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (bindingChangePassword!!.etOldPassword.text.toString()
                    .trim { it <= ' ' } == ""
            ) {
                makeToast(getString(R.string.please_enter_old_password))
            }
        }
    }


    /**
     * Sends the action name, the stored user id and user name, then the two passwords; enqueue
     * runs the call in the background and Retrofit delivers the callback on Android's main thread.
     */
    private fun changePasswordTask(oldPassword: String, newPassword: String) {
        try {
            showLoading()
            remote.changePassword(
                "changePassword",
                helper.userId,
                helper.userName,
                oldPassword,
                newPassword
            )
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(
                        call: Call<ApiResult>,
                        response: Response<ApiResult>
                    ) {
                        // The loading indicator is hidden first on both the response and failure
                        // paths.
                        hideLoading()
                        try {
                            val resultObj = response.body()

                            if (resultObj != null) {
                                if (resultObj.isSuccess) {
                                    // Logout and the move to LoginActivity happen only while the
                                    // dialog is still showing, but the success toast is shown
                                    // either way.
                                    if (dlChangePassword != null && dlChangePassword!!.isShowing) {
                                        dlChangePassword?.dismiss()
                                        helper.clearUserDetail()
                                        requireActivity().finish()
                                        openNewActivity(LoginActivity::class.java)
                                    }
                                    makeToast(getString(R.string.password_change_successfully))
                                } else {
                                    // A reply that is not a success shows the server's message
                                    // text as it is.
                                    val errorMsg = resultObj.message
                                    makeToast(errorMsg)
                                }
                            } else {
                                //result null
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the body is printed and reported with a
                            // generic toast.
                            makeToast("error")
                            e.printStackTrace()
                        }
                    }

                    // Retrofit calls this on network errors or when the request or response can't
                    // be processed, as opposed to a non-success reply.
                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                })

        } catch (e: Exception) {
            // Exceptions thrown while building or enqueuing the call are only printed.
            e.printStackTrace()
        }
    }
}
