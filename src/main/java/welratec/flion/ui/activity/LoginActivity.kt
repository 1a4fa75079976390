/*
 * Runs the sign-in screen. It either replays a stored session at launch or takes typed
 * credentials, sends them to the login endpoint through remote, and acts on the result string the
 * server returns. A tap goes onClick → sendLoginTaskToServer → doLoginFromUserTap → getFcmToken →
 * doLogin(true). An automatic relogin from onCreate calls doLogin(false) directly. The fields
 * sUserName and sPassword are shared by these steps and must be set before doLogin runs, because
 * it asserts both are non-null. The static instance is the Context used for dialogs and locale
 * changes, and only its own activity clears it, in onDestroy.
 */
package welratec.flion.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import welratec.flion.R
import welratec.flion.databinding.ActivityLoginBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.Utility
import welratec.flion.models.LoginBean
import welratec.flion.remote.ApiResponseLogin
import welratec.flion.remote.MyRetrofit
import welratec.flion.widget.BaseActivity

/**
 * Inflates its layout through the binding's inflate reference and acts as the click listener for
 * the login button only.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener {
    /**
     * Time of the last back press that did not exit, in milliseconds. It starts at zero, so the
     * first press always falls outside the TIME_INTERVAL window and shows the toast.
     */
    private var mBackPressed: Long = 0
    /**
     * Trimmed credentials. onClick writes them from the form, or onCreate loads them from the
     * saved session, and doLogin reads them with !!.
     */
    private var sPassword: String? = null
    private var sUserName: String? = null

    // Rejects input that contains one of the reserved characters
    var filter =
        InputFilter { source, start, end, dest, dstart, dend ->
            val specialReservedChars = charArrayOf(
                '\'', '"',
                '%', '&', '<', '>',
                '"', '\\', '\u20b9'
            )
            // Checks each inserted character from start to end. One reserved character anywhere
            // replaces the whole inserted chunk with an empty string, so pasting a&b inserts
            // nothing at all.
            for (i in start until end) {
                if (String(specialReservedChars).contains(source[i].toString())) {
                    return@InputFilter ""
                }
            }
            // Returning null accepts the source text unchanged, per the InputFilter contract.
            null
        }
    /**
     * Language code reported by the server. It defaults to en, and setUserMobileLanguage resets it
     * to en whenever the code is unusable.
     */
    private var sUserLanguageCode: String = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any login call, because the Rx callbacks, dialogs and locale code dereference
        // instance with !!.
        instance = this
        binding.edPassword.typeface = binding.etLoginId.typeface
        // One filter instance serves both fields; it keeps no state between calls.
        binding.etLoginId.filters = arrayOf(filter)
        binding.edPassword.filters = arrayOf(filter)

        // A stored session skips the form. The panel is hidden, the saved credentials fill both
        // the fields and the shared variables, and a silent relogin runs with insertFcm false, so
        // no new FCM token is fetched.
        if (helper.isLogIn) {
            sUserName = helper.userName
            sPassword = helper.userPassword

            binding.panelLogin.visibility = View.GONE
            binding.etLoginId.setText(sUserName)
            binding.edPassword.setText(sPassword)

            // Without a connection, only the settings dialog opens and the form panel stays
            // hidden.
            if (isInternetAvailable) {
                doLogin(false)
            } else {
                openSettingDialog()
            }
        } else {
            binding.panelLogin.visibility = View.VISIBLE
        }

        binding.btnLogin.setOnClickListener(this)

        // When checked, the input type is TYPE_TEXT_VARIATION_PASSWORD alone; when unchecked,
        // TYPE_CLASS_TEXT is added to it. The typeface is copied back afterwards so both fields
        // render alike after each switch.
        binding.chShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.edPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.edPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.edPassword.typeface = binding.etLoginId.typeface
        }
    }


    override fun onDestroy() {
        // Clears the static reference only if it still points here, so an older activity being
        // destroyed cannot wipe out a newer LoginActivity that has already replaced instance.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    private fun sendLoginTaskToServer() {
        // Runs its body on the UI thread whichever thread calls it, and hides the keyboard before
        // any network step.
        runOnUiThread {
            Utility.hideKeyboard(instance, binding.edPassword)
            if (isInternetAvailable) {
                // A null or empty base URL means no server is configured, so only a toast appears
                // and no request starts.
                if (helper.baseUrl != null && helper.baseUrl != "") {
                    showLoading()
                    doLoginFromUserTap()
                } else
                    makeToast("Please Contact support team")
            } else {
                openSettingDialog()
            }
        }
    }

    override fun onClick(v: View?) {
        // v is asserted non-null; only the login button's id is acted on.
        val id = v!!.id
        if (id == R.id.btn_login) {
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so a
            // field holding only spaces becomes empty and is rejected below.
            sUserName = binding.etLoginId
                .getText()
                .toString()
                .trim { it <= ' ' }


            sPassword = binding.edPassword
                .getText()
                .toString()
                .trim { it <= ' ' }



            // The user name is checked first, so when both fields are empty only the user-name
            // prompt appears.
            if (sUserName == "") {
                makeToast(getString(R.string.enter_user_name))
            } else if (sPassword == "") {
                makeToast(getString(R.string.enter_password))
            } else {

                sendLoginTaskToServer()

            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Login is retried only when the first grant result for REQUEST_IMEI_LOCATION is granted;
        // an empty results array does nothing.
        if (requestCode == REQUEST_IMEI_LOCATION) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendLoginTaskToServer()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Exits only if the previous press was less than 3000 ms ago. For example, presses at
        // t=10000 and t=12000 exit, since 13000 > 12000. Presses at t=10000 and t=14000 show the
        // toast again and restart the window at 14000.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            val lBackPressedMessage = getString(R.string.back_again_exit)
            makeLongToast(lBackPressedMessage)
            mBackPressed = System.currentTimeMillis()
        }
    }

    /**
     * Repeats the connection and base URL checks, then resolves the FCM token before handing off
     * to doLogin(true). The spinner is hidden in both outcomes before doLogin shows its own.
     */
    private fun doLoginFromUserTap() {
        Utility.hideKeyboard(instance, binding.edPassword)
        if (isInternetAvailable) {
            if (helper.baseUrl != null && helper.baseUrl != "") {
                showLoading()

                // fromCallable runs getFcmToken on Schedulers.io because the Firebase token call
                // blocks. Results come back on the main thread for the UI work.
                Single.fromCallable {
                    val sSenderId = helper.fcmSenderId
                    // If getFcmToken returns null, fromCallable signals an error and the flow
                    // lands in onError. An IOException instead yields an empty string, which
                    // reaches onSuccess and is stored as the token.
                    getFcmToken(sSenderId)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<String?> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onSuccess(fcmToken: String) {
                            hideLoading()
                            Log.e("e", "e")
                            Log.d("fcm_token", "onSuccess: $fcmToken")
                            // The token is stored before doLogin(true) reads it back through
                            // helper.fcmToken, so this order matters.
                            helper.addFCMToken(fcmToken)
                            doLogin(true)
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                            Log.e("e", "e", e)
                            makeToast(getString(R.string.try_again))
                        }
                    })
            } else
                makeToast("Please Contact support team")
        } else {
            openSettingDialog()
        }
    }

    /**
     * Posts the credentials together with the stored FCM token, the IMEI and fixed client
     * identifiers. insertFcm is true after a tap and false for the automatic relogin. The response
     * is handled by its result string: BLOCK, SUCCESS and UPDATE each return after handling, and
     * any other or null result falls through to a message toast.
     */
    private fun doLogin(insertFcm: Boolean) {

        if (isInternetAvailable) {
            showLoading()
            remote
                .doLogin(
                    "doLogin",
                    sUserName!!,
                    sPassword!!,
                    helper.fcmToken,
                    helper.imei,
                    "2.9.0",
                    "com.vts.marutivtrack.vts",
                    "android",
                    insertFcm,
                    false,
                    "26",
                    "26"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponseLogin<ArrayList<LoginBean>?>?> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {

                        // Network or parsing failures show only the generic server error; nothing
                        // is retried.
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onNext(response: ApiResponseLogin<ArrayList<LoginBean>?>) {
                        hideLoading()

                        val result = response.result
                        if (result != null) {
                            when (result) {
                                "BLOCK" -> {
                                    //set alert for block
                                    try {

                                        // A non-cancelable dialog whose only button finishes the
                                        // activity, so a blocked account cannot get past this
                                        // screen.
                                        val alertDialog =
                                            AlertDialog.Builder(instance!!)
                                        alertDialog.setCancelable(false)

                                        alertDialog.setTitle(response.title)
                                        alertDialog.setMessage(response.message)
                                        alertDialog.setPositiveButton(response.exitBtnText) { paramDialogInterface, paramInt ->
                                            finish()
                                        }
                                        val dialog1 = alertDialog.create()
                                        dialog1.show()

                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    // Returns so the generic message toast below does not also
                                    // appear.
                                    return
                                }

                                "SUCCESS" -> {
                                    try {
                                        // Applies the server's language before the session is
                                        // saved, so later screens start in that locale.
                                        response.lngCode?.let {
                                            sUserLanguageCode = it
                                            setUserMobileLanguage()
                                        }
                                        // data is asserted non-null. An empty list skips all
                                        // session setup and nothing more happens, and any
                                        // exception in this block is only printed.
                                        if (response.data!!.isNotEmpty()) {
                                            val loginBean = response.data!![0]

                                            // Only the first LoginBean is used, and its privacy
                                            // policy URL goes into a global on Constants.
                                            Constants.URL_PRIVACY_POLICY = loginBean.privacypolicyurl
                                            helper.sePortInfo(loginBean.portinfo)


                                            val snUserTypeResell = loginBean.usertype
                                            val snUserid = loginBean.resellerid
                                            val snUserCity = loginBean.usergroupid
                                            // resellerid is asserted non-null and parsed with
                                            // toInt. A missing or non-numeric id throws here, so
                                            // no session is created and no next screen opens. The
                                            // stored password is re-read and trimmed from the
                                            // field.
                                            helper.createLoginSession(
                                                loginBean.userid.toString(),
                                                snUserCity,
                                                loginBean.username,
                                                snUserTypeResell,
                                                snUserid!!.toInt(),
                                                binding.edPassword.text.toString().trim { it <= ' ' },
                                                loginBean.userLevel,
                                                loginBean.supportLogo,
                                                loginBean.supportName,
                                                loginBean.supportEmail,
                                                loginBean.supportMobile,
                                                loginBean.supportWhatsapp,
                                                loginBean.isSmooth
                                            )

                                            if (loginBean.screeninfo != null && loginBean.screeninfo!!.isNotEmpty()) {
                                                helper.setScreenRights(loginBean.screeninfo)
                                            }

                                            // screenRights is serialized with Gson whatever its
                                            // value, so a null is stored as the JSON text null.
                                            helper.putRestrictScreenRights(
                                                Gson().toJson(loginBean.screenRights)
                                            )
                                            MyRetrofit.resetAfterLogin()
                                            // A message on success is treated as a licence
                                            // warning. MainActivity opens only after the user
                                            // presses OK in that dialog; with no message,
                                            // MainActivity opens at once.
                                            if (response.message != null) {

                                                //Alert Licence Validity
                                                val sMessage = response.message
                                                val sLanguageMessage =
                                                    response.lngMessage

                                                // The localized text is chosen only when the code is
                                                // not en, the device supports it and lngMessage
                                                // exists. For example, lngCode hi with a null
                                                // lngMessage shows message instead.
                                                showExpiryDialog(if (sUserLanguageCode != "en" && Utility.isLanguageAvailableInMobile(
                                                        sUserLanguageCode
                                                    ) && sLanguageMessage != null
                                                ) sLanguageMessage else sMessage)

                                            } else {

                                                openNewActivity(
                                                    MainActivity::class.java
                                                )
                                                finish()

                                            }
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    return
                                }

                                "UPDATE" -> {
                                    // The update button opens the store page through the market
                                    // scheme. If no app handles that, it opens the web store page
                                    // instead, then finishes this activity.
                                    try {
                                        val alertDialog =
                                            AlertDialog.Builder(instance!!)
                                        alertDialog.setCancelable(false)
                                        alertDialog.setTitle(response.title)
                                        alertDialog.setMessage(response.message)
                                        alertDialog.setPositiveButton(response.updateBtnText) { paramDialogInterface, paramInt ->
                                            try {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri
                                                            .parse("market://details?id=com.vts.marutivtrack.vts")
                                                    )
                                                )
                                            } catch (anfe: ActivityNotFoundException) {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri
                                                            .parse("https://play.google.com/store/apps/details?id=com.vts.marutivtrack.vts")
                                                    )
                                                )
                                            }
                                            finish()
                                        }
                                        val dialog1 = alertDialog.create()
                                        dialog1.show()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    return
                                }
                            }
                        }

                        // Fallback for failed logins and unknown results: a null or empty message
                        // is replaced by the generic server error text.
                        var sMessage = response.message
                        if (sMessage == null || sMessage.equals(
                                "",
                                ignoreCase = true
                            )
                        ) {
                            sMessage = resources.getString(R.string.oops_something_wrong_server)
                        }
                        val sLanguageMessage =
                            response.lngMessage
                        // Unlike the success path, the code is only recorded here and
                        // setUserMobileLanguage is not called, so the app locale stays as it was.
                        response
                            .lngCode?.let {
                                sUserLanguageCode = it
                            }

                        // The localized toast appears only when all three hold: a non-English
                        // code, device support and a non-null lngMessage. Every other combination
                        // shows sMessage.
                        if (sUserLanguageCode != "en") {

                            if (Utility.isLanguageAvailableInMobile(sUserLanguageCode)) {
                                if (sLanguageMessage != null) {
                                    makeLongToast(sLanguageMessage)
                                } else {
                                    makeLongToast(sMessage)
                                }
                            } else {
                                makeLongToast(sMessage)
                            }

                        } else {
                            makeLongToast(sMessage)
                        }
                    }

                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Shown after a successful login that carries a message. It is non-cancelable, so OK is the
     * only way forward; OK opens MainActivity and closes this screen. If building the dialog
     * throws, the error is printed and the user stays here.
     */
    private fun showExpiryDialog(expireMsg: String?) {
        try {
            val alertDialog =
                AlertDialog.Builder(instance!!, R.style.MyDialogStyle)
            alertDialog.setCancelable(false)
            alertDialog.setTitle(getString(R.string.licence_warning))
            alertDialog.setIcon(R.drawable.alert_licence)
            alertDialog.setMessage(expireMsg)
            alertDialog.setPositiveButton(getString(R.string.ok)) { dialog, which ->

                    openNewActivity(
                        MainActivity::class.java
                    )
                    finish()
            }
            val dialog = alertDialog.create()
            dialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Accepts only ar, en, es, gu and hi. A listed code the device cannot display falls back to en
     * with a toast. An unknown code falls back to en silently. In every case, the final code is
     * applied to instance's locale and saved as helper.appLanguage.
     */
    private fun setUserMobileLanguage() {
        try {
            when (sUserLanguageCode) {
                "ar", "en", "es", "gu", "hi" -> {
                    if (!Utility.isLanguageAvailableInMobile(sUserLanguageCode)) {
                        sUserLanguageCode = "en"
                        makeToast(getString(R.string.selected_language_is_not_support_by_your_mobile))
                    }
                    LocalHelper().setLocal(instance, sUserLanguageCode)
                    helper.appLanguage = sUserLanguageCode
                }
                else -> {
                    sUserLanguageCode = "en"
                    LocalHelper().setLocal(instance, sUserLanguageCode)
                    helper.appLanguage = sUserLanguageCode
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Blocking token fetch for the given sender id with the FCM scope, so it must run off the main
     * thread, as doLoginFromUserTap does. An IOException returns an empty string; other exceptions
     * propagate to the Single's onError.
     */
    private fun getFcmToken(sSenderId: String): String? {
        return try {
            val instanceID = FirebaseInstanceId.getInstance()

            val strToken = instanceID.getToken(sSenderId, "FCM")
            Log.d("TAG", "s$strToken")
            strToken
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("e", "e", e)
            ""
        }
    }

    /**
     * instance is a process-wide static reference set in onCreate. TIME_INTERVAL is the double
     * back press window in milliseconds, and REQUEST_IMEI_LOCATION is the request code matched in
     * onRequestPermissionsResult.
     */
    companion object {
        var instance: LoginActivity? =
            null
        private const val TIME_INTERVAL = 3000
        private const val REQUEST_IMEI_LOCATION = 1
    }
}
