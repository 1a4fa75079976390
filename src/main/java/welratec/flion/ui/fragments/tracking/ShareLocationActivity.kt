/*
 * Lets the user request a shareable location for one vehicle. The launch extras supply the
 * vehicle, its coordinates and its address, and they decide whether the email and SMS fields
 * appear. Pressing the send menu item sends the chosen validity and the typed contact details to
 * the remote share endpoint. The share link in the response is then combined with the address into
 * a message shown on screen. The share button passes that message to a system chooser and refuses
 * while the link or the message is still empty. The pending request's subscription is kept so it
 * can be disposed when the activity is destroyed.
 */
package welratec.flion.ui.fragments.tracking

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import welratec.flion.R
import welratec.flion.databinding.ActivityShareLocationBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.SingleSelectionDialog

@SuppressLint("SetTextI18n")
class ShareLocationActivity : BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate){
    /**
     * Read from the Constants.IMEI_NO extra and force-unwrapped when the request is built, so a
     * missing extra throws at send time.
     */
    private var sImeiNo: String? = null
    /**
     * Both coordinates fall back to 0.0 when their extras are absent, and they are joined as
     * "lat,long", for example 12.5 and 77.25 become "12.5,77.25".
     */
    private var toolTipLAT = 0.0
    private var toolTipLONG = 0.0
    /**
     * Stays null until onCreateOptionsMenu runs, so the validity callback toggles it through a
     * safe call.
     */
    private var menuSend: MenuItem? = null
    private var isSmsConfiguration = false
    private var isEmailConfiguration = false
    /**
     * Starts as the first key of validity_list_key and changes only when the user applies a
     * different name in the dialog.
     */
    private var mValidityId: String? = null
    private var shareEmailBody: String = ""
    private var validity: SingleSelectionDialog? = null
    private var shareEmail: String? = null
    private var shareMobileNumber: String? = null
    private var shareLocation: String? = null
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    private var location: String? = null
    private var vehicleNumber: String = ""
    /**
     * Reset on each successful response; it holds a leading space, or is empty when the response
     * has no "share_link".
     */
    private var shareLink: String = ""
    /**
     * Built only by shareLocation(), so it stays empty until a response has produced a message.
     */
    private var shareMsg: String = ""
    private var shareDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VTSApplication.instance.setActivitys(this)
        init()
    }

    override fun onDestroy() {
        // Disposing before super stops the in-flight request from delivering callbacks that would
        // touch views after destruction.
        shareDisposable?.dispose()
        super.onDestroy()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()
        intent?.let {
            isSmsConfiguration = it.getBooleanExtra("isSMS", false)
            isEmailConfiguration = it.getBooleanExtra("isEmail", false)
            sImeiNo = it.getStringExtra(Constants.IMEI_NO)
            toolTipLAT = it.getDoubleExtra("lat", 0.0)
            toolTipLONG = it.getDoubleExtra("long", 0.0)
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleType = it.getStringExtra("vehicletype")
            location = it.getStringExtra("location")
            // The force-unwrap makes the "vehicleNumber" extra mandatory; launching without it
            // throws during onCreate.
            vehicleNumber = it.getStringExtra("vehicleNumber")!!


            binding.groupEmail.visibility = if (isEmailConfiguration) View.VISIBLE else View.GONE
            binding.rdEtMobileNumber.visibility = if(isSmsConfiguration) View.VISIBLE else View.GONE

            setToolbarTitle(getString(R.string.share_loaction))
            validity = SingleSelectionDialog(this@ShareLocationActivity, R.style.FullScreenDialogFilter)

            // The two arrays are paired by index, so the key array needs at least as many entries
            // as the names; entry 0 of each is the default selection.
            val validityName = resources.getStringArray(R.array.validity_list)
            val validityId = resources.getStringArray(R.array.validity_list_key)
            val validityList = arrayListOf<SpinnerItem>()

            for (i in validityName.indices) {
                val spinnerItem = SpinnerItem(validityId[i], validityName[i])
                validityList.add(spinnerItem)
            }
            validity?.setTitle(getString(R.string.validity))
            mValidityId = validityId[0]
            binding.rdTvValidity.valueTextView?.text = validityList[0].spinnerText
            validity?.addData(validityList, mValidityId!!)
        }

        binding.rdTvValidity.setOnValueTextViewClick {
            validity?.show()
        }

        binding.btnShareLocation.setOnClickListener {
            onViewClicked(it)
        }

        validity?.setClickIntegration(object : DialogSelectionIntegration {
            override fun onApplyClick(checkId: String, checkName: String) {

                // Applying the name already displayed disables the send item; choosing a different
                // one re-enables it and stores the new key.
                if (binding.rdTvValidity.valueTextView?.text.toString() == checkName) {
                    menuSend?.isEnabled = false
                } else {

                    menuSend?.isEnabled = true
                    binding.rdTvValidity.valueTextView?.text = checkName
                    mValidityId = checkId
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        menuSend = menu.findItem(R.id.menu_send)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> finish()
            R.id.menu_send -> {
                shareEmail = binding.rdEtEmail.valueEditText?.text.toString().trim()
                shareEmailBody = binding.rdEtEmailBody.valueEditText?.text.toString().trim()
                shareMobileNumber = binding.rdEtMobileNumber.valueEditText?.text.toString().trim()

                // The mobile number is checked only when SMS is configured; returning true
                // consumes the click without sending.
                if (isSmsConfiguration) {
                    if (!Utility.isValidNumber(shareMobileNumber)) {
                        makeToast(getString(R.string.mobile_number_must_be_between_10_to_15))
                        return true
                    }
                }
                shareLocation = "$toolTipLAT,$toolTipLONG"
                if (isEmailConfiguration) {
                    // Email is optional: an empty address skips validation and is sent as an empty
                    // string, while a non-empty one must pass isValidEmail.
                    if (shareEmail?.length!! > 0) {
                        if (!Utility.isValidEmail(shareEmail)) {
                            makeToast(getString(R.string.enter_valid_email))
                            return true
                        }
                        Utility.hideKeyboard(this, binding.rdEtMobileNumber)
                    }
                }
                // The request is asynchronous, so the share group becomes visible right away,
                // before any response arrives.
                sendShareLocationData()
                binding.groupShare.visibility = View.VISIBLE
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after each successful response. It formats the current time with the device locale and
     * appends the share link after "Track your vehicle :".
     */
    private fun shareLocation() {
        // "--" means the server has no address for the vehicle
        if (location != "" && !location!!.trim { it <= ' ' }.equals("--", true)) {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
            val date = Date()
            shareMsg = getString(R.string.vehicle_number) + " : " + vehicleNumber + "\n" +
                    getString(R.string.date) + " : " + dateFormat.format(date) + "\n" +
                    getString(R.string.location) + " : " + location + "\nTrack your vehicle : $shareLink"
            binding.tvShareLink.text = shareMsg
        } else {
            makeToast(getString(R.string.location_not_available))
            binding.tvShareLink.text = getString(R.string.location_not_available)
        }


    }

    private fun onViewClicked(view: View) {
        // Only the share button's id is handled here.
        if (view.id == R.id.btnShareLocation) {
            // Sharing is refused until a response includes "share_link" and a message could be
            // built from the location.
            if (shareLink.equals("", true) || shareMsg.isEmpty()) {
                makeToast(getString(R.string.location_not_available))
                return
            }
            // A plain-text ACTION_SEND sent through a chooser lets the user pick any app. If no
            // activity matches, the error is only logged.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            try {
                startActivity(Intent.createChooser(sharingIntent, "Select an action"))
            } catch (ex: ActivityNotFoundException) {
                Log.e("error", "try again")
            }

        }
    }

    /**
     * Without connectivity the settings dialog opens and nothing is sent. The IMEI and vehicle
     * type extras must be present, because they are force-unwrapped here. The fields set in
     * onOptionsItemSelected are always non-null by this point.
     */
    private fun sendShareLocationData() {
        if (isInternetAvailable()) {
            showLoading()
            remote.getShareLocation("getShareLocation", helper.userId, sImeiNo!!, shareLocation!!, mValidityId!!, vehicleId.toString(), shareMobileNumber!!, shareEmail!!, shareEmailBody, vehicleType!!)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {
                        shareDisposable = d
                    }

                    override fun onNext(t: ApiResponse<JsonObject>) {
                        // Loading is hidden before the outcome is checked, so it clears on both
                        // the success and the failure paths.
                        hideLoading()
                        try {
                            if (t.isSuccess()) {
                                val jsonLocation = t.data
                                jsonLocation?.let {
                                    // "SMS" and "EMAIL" must be present. A missing key gives a
                                    // null element, and reading it throws; the catch below turns
                                    // that into the "error" toast.
                                    val sms = it["SMS"].asString
                                    val email = it["EMAIL"].asString
                                    // A response without "share_link" empties the link, which
                                    // makes the share button refuse again.
                                    shareLink = if (it.has("share_link")) " " + it["share_link"].asString else ""
                                    showMessage(sms, email)
                                }

                            } else {
                                makeToast(getString(R.string.try_again))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            makeToast("error")
                        }

                    }

                    // Covers transport and parsing failures, which never reach onNext.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onComplete() = Unit
                })
        } else {
            openSettingDialog()
        }


    }

    /**
     * Builds the share text first and then reports the channel results. When both channels are
     * configured, any value equal to "--" is left out, and nothing is shown if both are "--". When
     * only one channel is configured, its value is shown as it is.
     */
    private fun showMessage(sms: String, email: String) {
        shareLocation()
        if (isSmsConfiguration && isEmailConfiguration) {
            if (!sms.equals("--", true) && !email.equals("--", true)) {
                makeLongToast(getString(R.string.email) + " : " + email + "\n" + getString(R.string.sms) + " : " + sms)
            } else if (!email.equals("--", true)) {
                makeLongToast(getString(R.string.email) + " : " + email)
            } else if (!sms.equals("--", true)) {
                makeLongToast(getString(R.string.sms) + " : " + sms)
            }
        } else if (isSmsConfiguration) {
            makeLongToast(getString(R.string.sms) + " : " + sms)
        } else if (isEmailConfiguration) {
            makeLongToast(getString(R.string.email) + " : " + email)
        }
    }

 }
