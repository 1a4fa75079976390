package welratec.flion.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.R
import welratec.flion.adapter.HistoryAdapter
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.ActivationImmobilizeBinding
import welratec.flion.extra.Utility
import welratec.flion.models.HistoryBean
import welratec.flion.models.StatusCommandBean
import welratec.flion.models.VehicleListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.BaseActivity

/**
 * The activity is its own View.OnClickListener, so the five clickable views registered at the end
 * of onCreate are all dispatched by id in onClick.
 */
class ImmobilizeActivity : BaseActivity<ActivationImmobilizeBinding>(ActivationImmobilizeBinding::inflate),View.OnClickListener {

    companion object {
        private const val TAG = "IMB"
        private const val I = "I"
        private const val S = "S"
        /**
         * Poll period handed to the timer view model; since timer polls also wait on
         * isRepeatApiCall, a slow response pushes the next request to the first tick after it
         * arrives.
         */
        private const val REFRESH_INTERVAL = 10000L
        /**
         * Server status strings, matched ignoring case in updateUI to decide which views are
         * shown.
         */
        private const val SUCCESS = "success"
        private const val INACTIVE = "inactive"
        private const val OK = "ok"
        private const val FAIL = "fail"
        private const val SEND = "send"
        private const val DESS = "--"
        private val gson: Gson? = null
    }

    private var adHistory: HistoryAdapter? = null
    private lateinit var mContext: Context
    private var bsHistory: BottomSheetBehavior<*>? = null
    private var vehicleId = 0
    private var sImeiNo:String = ""
    private var mTimerViewModel: TimerViewModel? = null
    /**
     * Latest statuses from getStatusCommand; both stay null until a successful poll, and while the
     * chosen one is null applyLockUnlockCommand only shows try_again instead of sending.
     */
    private var stImmo: StatusCommandBean.Status? = null
    private var stSec: StatusCommandBean.Status? = null
    /**
     * True until a poll succeeds and set back after a server failure or an error, so the loading
     * indicator appears only for the first request and for the one after a failure.
     */
    private var bFirstCall:Boolean = true
    /**
     * Time of the last accepted swipe refresh; starting at 0 lets the first swipe through, since
     * the current clock minus 0 is far above 30000.
     */
    private var lastTimeApiSwipe: Long = 0
    /**
     * Gate for timer polls: cleared when a tick starts a request and set again in both onSuccess
     * and onError, so at most one timer-started request is pending.
     */
    private var isRepeatApiCall: Boolean = true
    /**
     * Holds every subscription made here so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        bindToolBar()
        displayHomeButton()

        // The intent must carry a serialized VehicleListItem under vehicleItem or the cast throws;
        // isImmobilize and isSecurity default to false, so a panel stays hidden unless the caller
        // asks for it.
        if(intent!=null){
            val vehicleBean = intent.getSerializableExtra("vehicleItem") as VehicleListItem
            sImeiNo = vehicleBean.imeino
            vehicleId = vehicleBean.vehicleId
            val sTitle = vehicleBean.vehicleNumber
            val isIMB = intent.getBooleanExtra("isImmobilize",false)
            val isSEC = intent.getBooleanExtra("isSecurity",false)

            setToolbarTitle(sTitle)

            binding.panelIMB.visibility = if(isIMB) View.VISIBLE else View.GONE
            binding.panelSEC.visibility = if(isSEC) View.VISIBLE else View.GONE

            // Scoped to this activity, so ViewModelProvider returns the same instance after a
            // configuration change.
            mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        }

        // BottomSheetBehavior.from throws unless panelHistory's root has a BottomSheetBehavior in
        // its layout params.
        bsHistory = BottomSheetBehavior.from(binding.panelHistory.root)
        adHistory = HistoryAdapter(mContext)
        binding.panelHistory.rvHistory.layoutManager = LinearLayoutManager(mContext)
        binding.panelHistory.rvHistory.adapter = adHistory

        // Manual refresh is throttled to one request every 30 seconds
        binding.swipeRefresh.setOnRefreshListener {
            // The pull spinner is turned off at once, even when the throttle below drops the
            // request.
            binding.swipeRefresh.isRefreshing = false

            val now = System.currentTimeMillis()
            val ot = now - lastTimeApiSwipe
            // With a swipe at 100000 ms and another at 120000 ms, ot is 20000 and the second is
            // ignored; a third at 131000 gives 31000 and passes. Only accepted swipes move
            // lastTimeApiSwipe.
            if (ot > 30000) {
                lastTimeApiSwipe = System.currentTimeMillis()
                getStatusCommand()
            }
        }

        // Poll the status on each tick, but only once the previous request has finished
        mTimerViewModel!!.mElapsedTime.observe(this) {

            // Without a connection the flag stays true, so the next tick simply tries again.
            if(isRepeatApiCall) {
                if (isInternetAvailable()) {
                    getStatusCommand()
                    isRepeatApiCall = false
                }
            }

        }
        mTimerViewModel!!.startTimer(0, REFRESH_INTERVAL)

        binding.imgImbHistory.setOnClickListener(this)
        binding.imgSecHistory.setOnClickListener(this)
        binding.panelHistory.imgCloseHistory.setOnClickListener(this)
        binding.btnImb.setOnClickListener(this)
        binding.btnSec.setOnClickListener(this)
    }

    /**
     * Loads the history for type forWhat into the adapter and expands the bottom sheet; with no
     * connection it opens the settings dialog instead of requesting.
     */
    private fun getHistoryData(forWhat:String) {

        if (isInternetAvailable()) {

            showLoading()
            remote.getImmobilizeAndSecurityHistory(
                "getImmobilizeAndSecurityHistory",
                helper.userId,
                vehicleId,
                forWhat
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)

                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        hideLoading()
                        if (response.isSuccess){
                            // The list is replaced rather than appended, so opening the other
                            // history shows only its own entries.
                            adHistory?.clear()
                            adHistory?.addAll(response.data)

                            // tvNoData becomes INVISIBLE rather than GONE when rows exist, so its
                            // space in the layout is kept.
                            if (adHistory?.itemCount == 0) {
                                binding.panelHistory.tvNoData.visibility = View.VISIBLE
                            } else {
                                binding.panelHistory.tvNoData.visibility = View.INVISIBLE
                            }

                            // The sheet opens even for an empty list, so the no-data text is seen.
                            bsHistory?.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.panelHistory.rvHistory.smoothScrollToPosition(0)

                        } else
                            makeToast(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onError(e: Throwable) {
                        makeToast(getString(R.string.oops_something_wrong_server))
                        hideLoading()
                    }
                })

        } else {
            openSettingDialog()
        }

    }

    /**
     * Sends the toggle for forWhat using sendNewCommandStatus of the last polled status; updateUI
     * builds the button label from the same call, so the value sent matches the label shown.
     */
    private fun applyLockUnlockCommand(forWhat:String){
        // Compared ignoring case, so any value other than I, such as S, picks stSec.
        val command = if(forWhat.equals(I,true)) stImmo else stSec
        if(command!=null){

            showLoading()
            val status = command.sendNewCommandStatus()
            // Parameters travel as one JSON object built by BaseParameter.getJsonProperty, with
            // status sent as its string form.
            remote.applyImmobilizeCommand(
                BaseParameter.getJsonProperty(
                    "user_id" to helper.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to helper.projectId,
                    "imei_no" to sImeiNo,
                    "type" to forWhat,
                    "status" to "$status",
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)

                    }

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        hideLoading()
                        Log.e(TAG,"$response")
                        // On success the button is disabled until a later poll runs updateUI,
                        // which sets isEnabled from isSwitchEnable, so repeated taps cannot resend
                        // in between.
                        if(response.isSuccess){
                            if(forWhat == I){
                                binding.btnImb.isEnabled = false
                            } else {
                                binding.btnSec.isEnabled = false
                            }

                        } else
                            makeToast(response.message)

                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        makeToast(this@ImmobilizeActivity.getString(R.string.try_again))
                        Log.e(TAG,"Error : ${e.message}")
                    }

                    // Nothing to do here; results are handled in onNext and errors in onError.
                    override fun onComplete() {

                    }
                })

        } else
            makeToast(getString(R.string.try_again))
    }

    /**
     * Command buttons check connectivity here, while the history icons rely on the check inside
     * getHistoryData.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_imb -> {
                if(isInternetAvailable()){
                    applyLockUnlockCommand(I)
                }
                else
                    openSettingDialog()
            }
            R.id.btn_sec -> {
                if(isInternetAvailable()){
                    applyLockUnlockCommand(S)
                }
                else
                    openSettingDialog()
            }
            R.id.img_close_history -> {
                // bsHistory is assigned in onCreate before any listener is registered, so the !!
                // holds by the time a click arrives.
                bsHistory!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            R.id.img_imb_history -> {
                getHistoryData(I)
            }
            R.id.img_sec_history -> {
                getHistoryData(S)
            }
        }
    }

    override fun onDestroy() {
        // Clearing before super disposes pending requests, so their callbacks do not run against
        // the views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Fetches both statuses in one request and redraws both panels; called from timer ticks and
     * from accepted swipe refreshes.
     */
    private fun getStatusCommand() {
        if(bFirstCall){
            showLoading()
        }

        if (isInternetAvailable()) {
            remote.getStatusCommand(
                "getCommandStatus",
                helper.userId,
                vehicleId
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)

                    }

                    override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                        // Any answer reopens the timer gate, and a server-side failure below
                        // re-arms bFirstCall so the next poll shows loading again.
                        bFirstCall= false
                        isRepeatApiCall = true
                        hideLoading()
                        if (response.isSuccess) {
                            val data = response.data
                            // Both fields are replaced when at least one is present, so if only
                            // statusImmobilize comes back, stSec becomes null and updateUI(S)
                            // leaves the security panel as it was.
                            if (data != null && (data.statusImmobilize!=null || data.statusSecurity!=null)) {
                                stImmo = data.statusImmobilize
                                stSec = data.statusSecurity

                                updateUI(I)
                                updateUI(S)

                            } else
                                makeLongToast("No Data")

                        } else{
                            bFirstCall= true
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }

                    }

                    override fun onError(e: Throwable) {
                        bFirstCall= true
                        isRepeatApiCall = true
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                })
        }
    }

    private fun updateUI(forWhat:String){
        if(forWhat == I){
            stImmo?.let {
                binding.tvImbMsg.text = "${getString(R.string.status)} - ${it.message}"
                binding.tvImmobilize.text = "${getString(R.string.immobilize)} ${Utility.getOnOffFromLanguage(mContext,it.currentStatus)}"
                binding.tvImbLastSendCommand.text = "${getString(R.string.command_sent)} - ${getString(R.string.immobilize)} ${Utility.getOnOffFromLanguage(mContext,it.lastAction)}"
                // The label shows the on/off text of the value applyLockUnlockCommand will send,
                // so pressing the button does what it reads.
                binding.btnImb.text = "${getString(R.string.turn)} ${Utility.getOnOffFromLanguage(mContext,it.sendNewCommandStatus())} ${getString(R.string.immobilize)}"
                binding.btnImb.isEnabled = it.isSwitchEnable

                // Visibility is set in two passes, the inactive check first and then the status
                // branch, which may override it. An inactive status matches none of the later
                // strings, so its message and last-activity panel stay hidden; any other unmatched
                // status leaves the button and last-activity panel as the previous update set
                // them.
                if(it.status.equals(INACTIVE,true)){
                    binding.tvImbInactive.visibility = View.VISIBLE
                    binding.tvImbInactive.text = it.message

                    binding.tvImbMsg.visibility = View.GONE
                    binding.panelImbLastActivity.visibility = View.GONE
                }
                else{
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.tvImbInactive.visibility = View.GONE
                }

                // ok hides the button, while success, fail and send all show it with the message
                // and last-activity panel.
                if(it.status.equals(OK,true)){
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.GONE
                }
                else if(it.status.equals(SUCCESS,true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                }
                else if(it.status.equals(FAIL,true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                }
                else if(it.status.equals(SEND,true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                }
                else if(it.status.equals(DESS,true)) {
                    binding.panelImbLastActivity.visibility = View.GONE
                    binding.tvImbMsg.visibility = View.GONE
                    binding.btnImb.visibility = View.VISIBLE
                }
            }

        } else{
            // Same steps as the immobilize branch, applied to stSec and the security views.
            stSec?.let {
                binding.tvSecMsg.text = "${getString(R.string.status)} - ${it.message}"
                binding.tvSecurity.text = "${getString(R.string.security)} ${Utility.getOnOffFromLanguage(mContext,it.currentStatus)}"
                binding.tvSecLastSendCommand.text = "${getString(R.string.command_sent)} - ${getString(R.string.security)} ${Utility.getOnOffFromLanguage(mContext,it.lastAction)}"
                binding.btnSec.text = "${getString(R.string.turn)} ${Utility.getOnOffFromLanguage(mContext,it.sendNewCommandStatus())} ${getString(R.string.security)}"
                binding.btnSec.isEnabled = it.isSwitchEnable

                if(it.status.equals(INACTIVE,true)){
                    binding.tvSecInactive.visibility = View.VISIBLE
                    binding.tvSecInactive.text = it.message

                    binding.tvSecMsg.visibility = View.GONE
                    binding.panelSecLastActivity.visibility = View.GONE
                } else{
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.tvSecInactive.visibility = View.GONE
                }


                if(it.status.equals(OK,true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    // INVISIBLE keeps the button's space in the layout, unlike the GONE used for
                    // btnImb.
                    binding.btnSec.visibility = View.INVISIBLE
                }
                else if(it.status.equals(SUCCESS,true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                }
                else if(it.status.equals(FAIL,true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                }
                else if(it.status.equals(SEND,true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                }
                else if(it.status.equals(DESS,true)) {
                    binding.panelSecLastActivity.visibility = View.GONE
                    binding.tvSecMsg.visibility = View.GONE
                    binding.btnSec.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Back first collapses an expanded history sheet and leaves the activity only when the sheet
     * is not expanded.
     */
    override fun onBackPressed() {
        if (bsHistory!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsHistory!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else
            super.onBackPressed()
    }
}
