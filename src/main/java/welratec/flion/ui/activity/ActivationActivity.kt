/*
 * Activates the app against a server before sending the user to LoginActivity. On create, with
 * internet, an activated helper goes straight to login; otherwise a connect-status lookup runs
 * with a fixed startup key. Pressing the button reads a typed key and passes it through onClick
 * and callActivationUrlTask to the same getToConnectStatus. A successful reply stores the server
 * URL and details in helper and MyRetrofit, then opens login. An exception reply walks
 * BuildConfig.SERVER_URL_ARRAY one entry per retry, with counterServerUrls keeping the position
 * across calls, until a dialog offers a fresh attempt.
 */
package welratec.flion.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.BuildConfig
import welratec.flion.R
import welratec.flion.databinding.ActivationPageBinding
import welratec.flion.extra.Utility
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.widget.BaseActivity

class ActivationActivity : BaseActivity<ActivationPageBinding>(ActivationPageBinding::inflate),
    View.OnClickListener {
    /**
     * Set in onClick from the trimmed input text, so blank input becomes "" rather than null.
     */
    private var sActivationKey: String? = null
    /**
     * Index of the next fallback entry in SERVER_URL_ARRAY; it grows by one per exception reply
     * and goes back to 0 once every entry has been tried.
     */
    private var counterServerUrls = 0

    // Drops the last typed character when the input contains a disallowed character
    var filter =
        InputFilter { source, start, end, dest, dstart, dend ->
            val notAllowed = charArrayOf('\'', '"', '%', '&', '<', '>', '"', '\\', '\u20b9')
            // Only the newly inserted range is scanned; a single typed '%' (start 0, end 1) yields
            // an empty replacement, so nothing is inserted.
            for (i in start until end) {
                if (String(notAllowed).contains(source[i].toString())) {
                    return@InputFilter source.subSequence(0, end - 1)
                }
            }
            // Returning null keeps the incoming text as typed.
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.edActivationKey.filters = arrayOf(filter)
        binding.btnActive.setOnClickListener(this)

        // Without a connection the screen shows a toast and closes, since activation needs the
        // server.
        if (isInternetAvailable()) {
            // Devices already activated skip the lookup and go straight to login.
            if (helper.isActivated) {
                finish()
                openNewActivity(LoginActivity::class.java)
            } else {
                if ("brandavtrack".equals("startup", true) ||
                    "brandavtrack".equals("brandbvtstrack", true) ||
                    "brandavtrack".equals("vts140", true)
                ) {
                    getToConnectStatus("startupgps")
                } else {
                    getToConnectStatus("startupgps")
                }
            }
        } else {
            makeToast(getString(R.string.please_turn_on_internet))
            finish()
        }
    }

    private fun callActivationUrlTask() {
        try {
            // Posted to the UI thread because hiding the keyboard and showing the loader touch
            // views.
            runOnUiThread {
                Utility.hideKeyboard(applicationContext, binding.edActivationKey)
                if (isInternetAvailable()) {
                    showLoading()
                    getToConnectStatus(sActivationKey)
                } else {
                    openSettingDialog()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun getToConnectStatus(activationKey: String?) {
        try {
            showLoading()
            // A null key throws at the non-null assertion and is caught by this try, which only
            // prints the stack trace.
            remote.getToConnectStatus("getToConnectStatus", activationKey!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { ApiResult.getErrorApi() }
                .subscribe(object : Observer<ApiResult> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: ApiResult) {
                        Log.d(TAG, "" + response)
                        hideLoading()
                        if (response.isSuccess) {
                            // Only the first element of data is read for the server details.
                            val jsonObject = response.data.get(0)
                            val serverName = jsonObject.get("SERVERNAME").asString
                            val ipAddress = jsonObject.get("IPADDRESS").asString
                            val senderId: String? =
                                if (jsonObject.has("SENDERID")) jsonObject["SENDERID"].asString else "YOUR_SENDER_ID"
                            // The cached MyRetrofit.retrofit is cleared while BASE_URL and
                            // helper.baseUrl take the new SERVERURL.
                            MyRetrofit.retrofit = null
                            MyRetrofit.BASE_URL = jsonObject.get("SERVERURL").asString
                            helper.baseUrl = jsonObject.get("SERVERURL").asString
                            helper.addServerDetail(
                                activationKey!!.trim { it <= ' ' }, serverName,
                                ipAddress, senderId!!
                            )

                            openNewActivity(LoginActivity::class.java)
                            finish()
                        } else {
                            MyRetrofit.retrofit = null
                            if (response.isException) {
                                Log.d(TAG, "onNext: $counterServerUrls")
                                // With three URLs in the array, exception replies try entries 0, 1
                                // and 2 in turn; the fourth exception reply falls to the else
                                // branch.
                                if (counterServerUrls < BuildConfig.SERVER_URL_ARRAY.size) {
                                    helper.baseUrl = BuildConfig.SERVER_URL_ARRAY.get(
                                        counterServerUrls
                                    )
                                    // The retry always uses the startup key, not the key passed
                                    // into this call.
                                    counterServerUrls++
                                    getToConnectStatus("startupgps")
                                    Log.d(TAG, "onNext: $counterServerUrls")
                                } else {
                                    hideLoading()
                                    // Resetting lets a Retry from the dialog start again from the
                                    // first fallback entry.
                                    counterServerUrls = 0
                                    helper.baseUrl = "https://vts24.fleetserver.example/"
                                    showServerUnreachableDialog()
                                    makeToast(getString(R.string.oops_something_wrong_server))
                                }
                            } else {
                                // A failed reply that is not an exception is reported as an
                                // invalid server name, with no fallback retry.
                                hideLoading()
                                makeToast(getString(R.string.invalid_server_name))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        sActivationKey = binding.edActivationKey.text.toString().trim { it <= ' ' }
        if (isInternetAvailable()) {
            // Compared after trimming, so input of only spaces also shows this toast.
            if (sActivationKey == "") {
                makeToast(getString(R.string.please_enter_activation_key))
            } else {
                callActivationUrlTask()
            }
        } else {
            openSettingDialog()
        }
    }

    private fun showServerUnreachableDialog() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(
                getString(R.string.server_unreachable)
            ).setMessage(
                getString(R.string.server_is_out_of_reach_please_try_again_later)
            )
                .setPositiveButton(
                    getString(R.string.re_try)
                ) { dialog: DialogInterface, which: Int ->
                    if (isInternetAvailable()) {
                        // Retry repeats the startup lookup; the counter was reset just before this
                        // dialog appeared, so the fallback list is walked again.
                        getToConnectStatus("startupgps")
                    } else {
                        finish()
                        makeToast(getString(R.string.internet_connection_not_available))
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(
                    getString(R.string.close)
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // Closing leaves the activity without activating.
                    this.finish()
                }

            builder.create().show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "Activation"
    }
}
