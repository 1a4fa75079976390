/*
 * Shows a dashboard of vehicle counts by status plus an alert count, and turns taps on those
 * counts into navigation. The view model's LiveData is observed from onViewCreated, and every
 * onResume or allowed swipe calls getDashboardData. That call starts the loading animation, hides
 * the counts and requests fresh data. When a result arrives, the observer copies the counts into
 * the string fields and renders them. The click handler later reads those same fields to decide
 * whether to open VehicleList filtered by a status or to open AlertActivity.
 */
package welratec.flion.ui.fragments.dashboard

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import welratec.flion.R
import welratec.flion.base.Result
import welratec.flion.databinding.StartupDashboardBinding
import welratec.flion.extra.Constants
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.fragments.VehicleList
import welratec.flion.widget.BaseFragment

class Dashboard : BaseFragment<StartupDashboardBinding>(
    StartupDashboardBinding::inflate
), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Counts are kept as the strings the server sent. They start at "0", so a tap before any data
     * arrives only shows the no-data toast and does not navigate.
     */
    private var valStop = "0"
    private var valRunning = "0"
    private var valInActive = "0"
    private var valIdle = "0"
    private var valNoData = "0"
    private var valTotal = "0"
    private var valAlert = "0"

    /**
     * Time in milliseconds of the last swipe that triggered a request. It starts at 0, so the
     * first swipe always passes the throttle in onRefresh.
     */
    private var lastTimeApiSwipe: Long = 0

    private val mViewModel: DashboardViewModel by viewModels()

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.dashboard))

        binding.swipeRefresh.setOnRefreshListener(this)

        /**
         * Click Listener
         */
        binding.tvTotal.setOnClickListener(this)
        binding.tvRunning.setOnClickListener(this)
        binding.tvIdle.setOnClickListener(this)
        binding.tvInactive.setOnClickListener(this)
        binding.tvNoData.setOnClickListener(this)
        binding.tvStop.setOnClickListener(this)
        binding.cvRunning.setOnClickListener(this)
        binding.cvStop.setOnClickListener(this)
        binding.cvIdle.setOnClickListener(this)
        binding.cvInactive.setOnClickListener(this)
        binding.cvNoData.setOnClickListener(this)
        binding.cvTotal.setOnClickListener(this)
        binding.imgAlert.setOnClickListener(this)
        binding.tvDasAlert.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        getDashboardData()
    }

    override fun onClick(view: View) {

        val bundle = Bundle()

        when (view.id) {
            // Total skips the isValuesZero check, so it opens the list even when the total is "0".
            R.id.tvTotal, R.id.cvTotal -> {

                bundle.putString(Constants.STATUS, Constants.TOTAL)
                bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                openFragmentByTag("VehicleStatusTag", bundle)
            }
            R.id.tvRunning, R.id.cvRunning -> {
                // Navigation happens only when the stored count is not exactly "0". Otherwise
                // isValuesZero shows a toast and returns false.
                if (isValuesZero(valRunning)) {
                    bundle.putString(Constants.STATUS, "RUNNING")
                    bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                    openFragmentByTag("VehicleStatusTag", bundle)
                }
            }
            R.id.tvIdle, R.id.cvIdle -> {
                if (isValuesZero(valIdle)) {
                    bundle.putString(Constants.STATUS, "IDLE")
                    bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                    openFragmentByTag("VehicleStatusTag", bundle)
                }
            }
            R.id.tvInactive, R.id.cvInactive -> {
                if (isValuesZero(valInActive)) {
                    bundle.putString(Constants.STATUS, "INACTIVE")
                    bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                    openFragmentByTag("VehicleStatusTag", bundle)
                }
            }
            R.id.tvNoData, R.id.cvNoData -> {
                if (isValuesZero(valNoData)) {
                    bundle.putString(Constants.STATUS, "NODATA")
                    bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                    openFragmentByTag("VehicleStatusTag", bundle)
                }
            }
            R.id.tvStop, R.id.cvStop -> {
                if (isValuesZero(valStop)) {
                    bundle.putString(Constants.STATUS, "STOP")
                    bundle.putBoolean(Constants.OPEN_FROM_DASHBOARD, true)
                    openFragmentByTag("VehicleStatusTag", bundle)
                }
            }
            R.id.tvDasAlert, R.id.imgAlert -> {

                // The alert count is read back from the label's text, not from valAlert, and then
                // trimmed by hand.
                val nameKeyValue: CharSequence = binding.tvDasAlert.text.toString()

                // Trim leading and trailing whitespace / control characters
                var first = 0
                var last = nameKeyValue.length - 1
                // In the first phase, start is false and first moves past leading characters with
                // code 32 or less. In the second phase, last moves back past trailing ones. For
                // example, "  5 " ends with first=2 and last=2, which gives "5". Empty or
                // all-blank text ends with first past last, which gives an empty sequence.
                var start = false

                while (first <= last) {

                    val trim = if (!start) {
                        nameKeyValue[first].code <= 32
                    } else {
                        nameKeyValue[last].code <= 32
                    }

                    if (!start) {
                        if (!trim) start = true else first++
                    } else {
                        if (trim) last-- else break
                    }
                }

                val name: CharSequence = nameKeyValue.subSequence(first, last + 1)

                // An empty trimmed string is not "0", so it still passes this check.
                if (isValuesZero(name.toString())) {
                    if (isInternetAvailable()) {
                        startActivity(
                            Intent(
                                activity,
                                AlertActivity::class.java
                            )
                        )
                    } else {
                        // Without a connection, the settings dialog is shown instead of
                        // AlertActivity.
                        openSettingDialog()
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever is in R.id.container with a new VehicleList under the given tag. Adding
     * the transaction to the back stack lets Back return to the dashboard.
     */
    private fun openFragmentByTag(vehicleStatusTag: String, bundle: Bundle) {

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val fragment = VehicleList()
        fragment.arguments = bundle
        transaction.replace(R.id.container, fragment, vehicleStatusTag)
        transaction.addToBackStack(null).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it is removed with the view. It is
        // registered before onResume issues the first request.
        observerDashboardResponse()

    }

    private fun observerDashboardResponse() {
        mViewModel.mDashboardData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // Only the first element of the returned list is read.
                    val item = it.data[0]
                    valRunning = item.runningVehicle
                    valStop = item.stop
                    valInActive = item.inactive
                    valIdle = item.idle
                    valNoData = item.noData
                    valTotal = item.total
                    valAlert = item.alerts
                    setDashboardData()
                }
                is Result.Error -> {
                    if (it.message.isBlank()) {
                        serverErrorToast()
                    } else {
                        makeToast(it.message)
                    }
                }
            }
            // Runs for both success and error. After an error the animation stops, but the counts
            // stay invisible because only setDashboardData makes them visible again.
            binding.imgCircle.clearAnimation()
        }
    }

    private fun getDashboardData() {

        // The loading animation is attached to imgCircle and runs until the observer clears it.
        val shake = AnimationUtils.loadAnimation(activity, R.anim.dashboard_loading)
        binding.imgCircle.animation = shake
        shake.start()

        // Counts are hidden while a request is in flight, so stale numbers are not shown.
        setVisibility(View.INVISIBLE)
        // The stored user id is converted with toInt(), which throws NumberFormatException if it
        // is not numeric.
        mViewModel.getDashboardData(remote, helper.getUserId().toInt())
    }

    private fun setVisibility(invisible: Int) {
        binding.tvTotal.visibility = invisible
        binding.tvRunning.visibility = invisible
        binding.tvIdle.visibility = invisible
        binding.tvInactive.visibility = invisible
        binding.tvNoData.visibility = invisible
        binding.tvStop.visibility = invisible
        // The alert label is hidden and shown together with the counts.
        binding.tvDasAlert.visibility = invisible
        binding.lblAlert.visibility = invisible
    }

    private fun setDashboardData() {
        setVisibility(View.VISIBLE)

        // The alert count is shown as plain text, without the sized span the status counts use.
        binding.tvDasAlert.text = valAlert

        /**
         * Total count
         * */
        setSpanText(binding.tvTotal, valTotal, requireActivity().getString(R.string.total))

        /**
         * Running Vehicle count
         * */
        setSpanText(
            binding.tvRunning,
            valRunning,
            requireActivity().getString(R.string.running)
        )

        /**
         * Inactive Vehicles
         * */
        setSpanText(
            binding.tvInactive,
            valInActive,
            requireActivity().getString(R.string.inactive)
        )

        /**
         * Idle Vehicles
         * */
        setSpanText(binding.tvIdle, valIdle, requireActivity().getString(R.string.idle))

        /**
         * Stop Vehicles
         * */
        setSpanText(binding.tvStop, valStop, requireActivity().getString(R.string.stop))

        /**
         * No Data Vehicles
         * */
        setSpanText(binding.tvNoData, valNoData, requireActivity().getString(R.string.no_data))
    }

    private fun setSpanText(spanTxeView: TextView?, value: String, label: String) {
        // For two specific package names, only the number is shown.
        if (requireContext().packageName == "com.vts.utrack" || requireContext().packageName == "com.vts.trackomap") {
            spanTxeView?.text = value
        } else {
            // In all other cases the text is the value, a newline and the label. For example, "12"
            // and "Running" give "12\nRunning". The span then covers only the value's characters,
            // here indices 0 to 2, and sets them to 50 pixels.
            val span: Spannable = SpannableString("$value\n$label")
            span.setSpan(AbsoluteSizeSpan(50), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxeView?.text = span
        }
    }

    override fun onRefresh() {

        // Requests are throttled to one per 15 × 1000 = 15000 ms. A second swipe within that
        // window does nothing except end the gesture.
        if (System.currentTimeMillis() - lastTimeApiSwipe > 15 * 1000) {
            lastTimeApiSwipe = System.currentTimeMillis()
            getDashboardData()
        }
        // The swipe spinner is stopped at once every time. Progress is shown by the imgCircle
        // animation instead.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * This is an exact string comparison, so values such as "00" or " 0" count as non-zero and
     * allow navigation.
     */
    private fun isValuesZero(value: String): Boolean {
        return if (value == "0") {
            makeToast(requireActivity().getString(R.string.no_data_available))
            false
        } else {
            true
        }
    }
}
