/*
 * Shows vehicle status counts from a remote dashboard call and opens a filtered vehicle list when
 * a tile with a nonzero count is tapped. getDashboardData runs on every resume and every swipe
 * refresh. It hides the count views, makes the request on an io thread and handles the reply on
 * the main thread. It stores the counts in the string fields, and setDashboardData then shows
 * them. onClick reads those same fields through isValueNotEqualsZero, so a tap before the first
 * successful reply sees the initial "0" and only shows a snackbar.
 */
package welratec.flion.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.text.trimIndent
import welratec.flion.R
import welratec.flion.databinding.SamtrackerDashboardBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseFragment

class SamTrackerDashboard : BaseFragment<SamtrackerDashboardBinding>(SamtrackerDashboardBinding::inflate), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Counts are kept as the strings the server returned. Each starts at "0", so every tile counts
     * as empty until a reply is parsed.
     */
    private var valStop = "0"
    private var valRunning = "0"
    private var valInActive = "0"
    private var valIdle = "0"
    private var valNoData = "0"
    private var valTotal = "0"
    private var valAlert = "0"

    /**
     * Holds each request's subscription so onDestroyView can dispose any that are still pending.
     * clear() disposes them but leaves the container usable for the next view.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        val tarTitle = requireContext().getString(R.string.DASHBOARD)
        setTitle(tarTitle)
        // Tapping a text view forwards its matching container view to onClick, so both routes are
        // handled by the container's id.
        binding.txtTotal.setOnClickListener { onClick(binding.viewTotal) }
        binding.txtRunning.setOnClickListener { onClick(binding.viewRunning) }
        binding.txtIdle.setOnClickListener { onClick(binding.viewIdle) }
        binding.txtInactive.setOnClickListener { onClick(binding.viewInactive) }
        binding.txtStop.setOnClickListener { onClick(binding.viewStop) }

        binding.viewTotal.setOnClickListener(this)
        binding.viewAlert.setOnClickListener(this)
        binding.viewStop.setOnClickListener(this)
        binding.viewInactive.setOnClickListener(this)
        binding.viewRunning.setOnClickListener(this)
        binding.viewIdle.setOnClickListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null)
        )
        binding.swipeRefresh.setOnRefreshListener(this)

    }

    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            // The alert branch checks the stored count and then the alert view's text, trimmed of
            // whitespace and control characters at both ends. Each failed check shows its own
            // snackbar.
            R.id.view_alert -> if (isValueNotEqualsZero(valAlert)) {
                val alertValue = binding.txtDasAlert.text.toString()
                if (isValueNotEqualsZero(alertValue.trim { it <= ' ' })) {
                    // Only the alert path checks connectivity; when offline it shows the internet
                    // dialog instead of starting AlertActivity.
                    if (InternetHelper.isNetworkAvailable(requireContext())) {
                        startActivity(Intent(activity, AlertActivity::class.java))
                    } else {
                        InternetHelper.openInternetDialog(requireActivity())
                    }
                }
            }

            R.id.view_alert_bg -> if (isValueNotEqualsZero(valNoData)) {
                bundle.putString("status", "NODATA")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }

            // Each status branch passes its status name and the OPEN_FROM_DASHBOARD flag to
            // VehicleList. All branches use the same transaction tag.
            R.id.view_idle -> if (isValueNotEqualsZero(valIdle)) {
                bundle.putString("status", "IDLE")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }

            R.id.view_inactive -> if (isValueNotEqualsZero(valInActive)) {
                bundle.putString("status", "INACTIVE")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }

            R.id.view_running -> if (isValueNotEqualsZero(valRunning)) {
                bundle.putString("status", "RUNNING")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }

            R.id.view_stop -> if (isValueNotEqualsZero(valStop)) {
                bundle.putString("status", "STOP")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }

            R.id.view_total -> if (isValueNotEqualsZero(valTotal)) {
                bundle.putString("status", "TOTAL")
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }
        }
    }

    /**
     * Fetching on every resume refreshes the counts after returning from the vehicle list or
     * AlertActivity.
     */
    override fun onResume() {
        super.onResume()
        getDashboardData()
    }

    /**
     * trimIndent drops the blank first and last lines and the shared indent, giving
     * "value\nlabel". For example, value "12" and label "Running" give "12\nRunning", and the span
     * covers indices 0 to 2, so only the number is enlarged. AbsoluteSizeSpan(50) is measured in
     * pixels.
     */
    private fun setSpanText(spanTxeView: TextView, value: String, label: String) {

        // Value on the first line in a larger size, label below it
        val spannable = SpannableString(
            """
                ${value}
                ${label}
            """.trimIndent()
        )
        spannable.setSpan(AbsoluteSizeSpan(50), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxeView.text = spannable

    }

    /**
     * The spinner is stopped as soon as the request is started, not when the reply arrives.
     */
    override fun onRefresh() {
        getDashboardData()
        binding.swipeRefresh.isRefreshing = false
    }


    private fun getDashboardData() {
        // INVISIBLE keeps the views' layout space. If the request fails or parsing throws, the
        // views stay hidden.
        binding.txtTotal.visibility = View.INVISIBLE
        binding.txtRunning.visibility = View.INVISIBLE
        binding.txtIdle.visibility = View.INVISIBLE
        binding.txtInactive.visibility = View.INVISIBLE
        binding.txtStop.visibility = View.INVISIBLE
        binding.txtDasAlert.visibility = View.INVISIBLE

        val userId: String = helper.userId
        // "26".toInt() evaluates to 26, which is passed as the last argument.
        remote.getDashboardDataSamTracker("getDashboardData",userId,null,false,
            "26".toInt()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                // Only the first element of data is read. If data is empty, setDashboardData still
                // runs and shows the values from the previous reply. If a key is missing, get
                // returns null and asString throws; the catch below then skips setDashboardData,
                // and fields assigned before the missing key keep their new values.
                override fun onNext(t: ApiResult) {
                    try {
                        if (t.result == "SUCCESS") {
                            if (t.data.size > 0) {
                                val obj: JsonObject = t.data[0]
                                valRunning = obj.get("RUNNING").asString
                                valStop = obj.get("STOP").asString
                                valInActive = obj.get("INACTIVE").asString
                                valIdle = obj.get("IDLE").asString
                                valNoData = obj.get("NODATA").asString
                                valTotal = obj.get("TOTAL").asString
                                valAlert = obj.get("ALERTS").asString
                            }
                            setDashboardData()
                        } else {
                            makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        Log.e("error", e.message!!)
                    }
                }

                // On a network or parse error from the observable, only a toast is shown and the
                // counts stay hidden.
                override fun onError(e: Throwable) {
                    makeToast(requireContext().getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {}
            })
    }

    private fun setDashboardData() {
        // The views are made visible again here because getDashboardData hid them before the
        // request.
        binding.txtTotal.visibility = View.VISIBLE
        binding.txtRunning.visibility = View.VISIBLE
        binding.txtIdle.visibility = View.VISIBLE
        binding.txtInactive.visibility = View.VISIBLE
        binding.txtStop.visibility = View.VISIBLE
        binding.txtDasAlert.visibility = View.VISIBLE

        binding.txtDasAlert.text = valAlert
        setSpanText(binding.txtTotal, valTotal, requireContext().getString(R.string.total))
        setSpanText(binding.txtRunning, valRunning, requireContext().getString(R.string.running))
        setSpanText(binding.txtInactive, valInActive, requireContext().getString(R.string.inactive))
        setSpanText(binding.txtIdle, valIdle, requireContext().getString(R.string.idle))
        setSpanText(binding.txtStop, valStop, requireContext().getString(R.string.stop))
        setSpanText(binding.txtDasAlert, valAlert, requireContext().getString(R.string.alert))
    }

    /**
     * Returns false only for exactly "0"; "00" or an empty string counts as nonzero. The snackbar
     * is always anchored to viewAlert, whichever tile was tapped.
     */
    private fun isValueNotEqualsZero(value: String): Boolean {
        if (value == "0") {
            Utility.makeSnake(binding.viewAlert, requireContext().getString(R.string.nodata_available))
            return false
        }
        return true
    }


    /**
     * The tag is used as the transaction tag for the new VehicleList. replace swaps out the
     * current fragment in R.id.container. addToBackStack lets Back return to this dashboard, whose
     * onResume then fetches the counts again.
     */
    private fun openFragmentByTag(vehicleStatusTag: String, bundle: Bundle) {
        val vehicleListFragment = VehicleList()
        vehicleListFragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, vehicleListFragment, vehicleStatusTag)
            .addToBackStack(null)
            .commit()
    }
}
