/*
 * Shows the user's alerts for a chosen date-time range, fetched from the remote service and listed
 * through AlertAdapter. onCreate moves calFrom to midnight, labels the range buttons and runs the
 * first fetch. The range buttons open SlideDateTimePicker dialogs whose listeners write into
 * calFrom and calTo, and Apply fetches again only after the range passes its checks. The search
 * field filters the adapter locally, and pull-to-refresh clears the list and fetches again. Each
 * fetch keeps its Disposable so onDestroy can dispose it.
 */
package welratec.flion.ui.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import welratec.flion.R
import welratec.flion.adapter.AlertAdapter
import welratec.flion.databinding.ActivityNotificationBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.AlertItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

class AlertActivity : BaseActivity<ActivityNotificationBinding>(ActivityNotificationBinding::inflate), View.OnClickListener, TextWatcher,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "isFromNotification" extra; when true, the home button opens MainActivity
     * instead of only closing this screen.
     */
    private var isOpenFromNotification: Boolean = false
    private var arrayList: ArrayList<AlertItem>? = null
    private var adapter: AlertAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Formats both bounds for the request; it is lateinit, so onCreate must set it before
     * getNotificationData runs.
     */
    private lateinit var sdf: SimpleDateFormat

    /**
     * One listener instance per bound, reused by every picker dialog the buttons open.
     */
    private val fromDateListener = FromDateListener()
    private val toDateListener = ToDateListener()
    var manager: NotificationManager? = null

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        setToolbarTitle(getString(R.string.notification))
        arrayList = ArrayList()
        adapter = AlertAdapter(this)
        binding.rvNotification.adapter = adapter
        binding.rvNotification.layoutManager = LinearLayoutManager(this)
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Zeroes the time of day so the default range starts at midnight, e.g. 14:35:12 becomes
        // 00:00:00 on the same day; calTo keeps its time.
        calFrom[Calendar.HOUR_OF_DAY] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.SECOND] = 0
        sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        // The digits and colon after the newline are not pattern letters, so this label always
        // reads 00:00 whatever time calFrom holds.
        binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(calFrom.time)
        binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time)
        binding.edSearch.addTextChangedListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)

        isOpenFromNotification = intent.getBooleanExtra("isFromNotification", false)
        // The announcement extra opens AnnouncementsActivity on top, while this screen still loads
        // its own alerts underneath.
        if (intent.getBooleanExtra(Constants.IS_FROM_ANNOUNCEMENT, false)) startActivity(Intent(this, AnnouncementsActivity::class.java))
        // The fetch dereferences adapter and sdf, so it must come after both are set above.
        getNotificationData()


        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Cancels all notifications posted by the app each time the screen comes to the front;
        // manager is assigned in onCreate, which runs before onResume.
        manager!!.cancelAll()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification, menu)
        // The delete action from the shared menu is hidden on this screen.
        menu.findItem(R.id.action_notificationdelete).isVisible = false
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    /**
     * After a launch from a notification, home opens MainActivity first; every menu selection ends
     * by finishing this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (isOpenFromNotification) {
                finish()
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            }
        }
        finish()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getNotificationData() {
        if (isInternetAvailable()) {
            showLoading()
            if (adapter!!.itemCount > 0) {
                adapter!!.clear()
            }
            // Zeroing seconds sends whole minutes, e.g. a bound at 10:15:42 goes out as 10:15:00.
            calFrom[Calendar.SECOND] = 0
            calTo[Calendar.SECOND] = 0

            remote.getAlertDashBoardData("getAlertDashBoardData", helper.userId,
                sdf.format(calFrom.timeInMillis),
                sdf.format(calTo.timeInMillis)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<ApiResponse<ArrayList<AlertItem>>> {
                override fun onSubscribe(d: Disposable) {
                    // Overwritten by each fetch, so onDestroy disposes only the latest
                    // subscription.
                    disposable = d
                }

                override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<AlertItem>>) {
                    hideLoading()
                    // The result must equal "SUCCESS" exactly. Any other result, or null data,
                    // shows the server error toast. An empty list shows the no-data label, and the
                    // adapter stays empty because it was cleared before the request.
                    if (arrayListApiResponse.result.equals("SUCCESS")) {
                        val arrayList:ArrayList<AlertItem>? = arrayListApiResponse.data
                        if(arrayListApiResponse.data != null) {
                            if (arrayList!!.size > 0)
                            {
                                binding.tvNoData.visibility = View.GONE
                                adapter!!.addAll(arrayList)
                            }
                            else
                            {
                                binding.tvNoData.visibility = View.VISIBLE
                            }
                        }
                        else
                            serverErrorToast()
                    } else {
                        serverErrorToast()
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    serverErrorToast()
                }

                override fun onComplete() {
                }
            })
        } else {
            openSettingDialog()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The callback gets the match count. The no-data label shows only when a non-empty query
        // matches nothing; otherwise it is made INVISIBLE, which keeps its layout space.
        adapter!!.filter.filter(s.toString() ) { filterSize ->
            if (filterSize == 0 && s.toString() != "")
                binding.tvNoData.visibility = View.VISIBLE
            else binding.tvNoData.visibility = View.INVISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {}
    override fun onClick(view: View) {
        when (view.id) {
            // Each picker opens at the bound's current value in 24-hour mode; picking a value
            // changes only the label and the calendar, and nothing is fetched until Apply.
            R.id.btn_from_date -> SlideDateTimePicker.Builder(supportFragmentManager).setListener(fromDateListener).setInitialDate(calFrom.time)
                .setTheme(SlideDateTimePicker.HOLO_LIGHT).setIs24HourTime(true).setIndicatorColor(Color.parseColor("#12243a")).build().show()
            R.id.btn_to_date -> SlideDateTimePicker.Builder(supportFragmentManager).setListener(toDateListener).setInitialDate(calTo.time)
                .setTheme(SlideDateTimePicker.HOLO_LIGHT).setIs24HourTime(true).setIndicatorColor(Color.parseColor("#12243a")).build().show()
            R.id.btn_apply -> {
                val d1 = calFrom.timeInMillis
                val d2 = calTo.timeInMillis
                // differenceDates truncates toward zero. For example, a range of 7 days 23 hours
                // gives 7 and is accepted, while 8 full days gives 8 and is rejected.
                val difference = d2 - d1
                val differenceDates = difference / (24 * 60 * 60 * 1000)
                // The range must not be reversed and must not exceed 7 days
                if (difference < 0) makeToast("To Date : Must be greater than From Date")
                else if (differenceDates > 7) makeToast("Date difference not allowed more than 7 day")
                else {
                    if (isInternetAvailable()) {
                        // Clearing here makes the list empty even before the request starts.
                        adapter!!.clear()
                        getNotificationData()
                    } else {
                        openSettingDialog()
                    }
                }
                // Runs whether or not the range was accepted. Setting null text fires
                // onTextChanged with an empty query, which resets the adapter filter.
                Utility.hideKeyboard(this, binding.edSearch)
                binding.edSearch.setText(null)
                binding.edSearch.clearFocus()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery of a pending response to a destroyed activity.
        if (disposable != null) disposable!!.dispose()
    }

    /**
     * Stores the picked time in calFrom and shows it with the real hour and minute, unlike the
     * fixed 00:00 label set in onCreate.
     */
    private inner class FromDateListener : SlideDateTimeListener() {
        @SuppressLint("SetTextI18n")
        override fun onDateTimeSet(date: Date) {
            calFrom.time = date
            binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calFrom.time)
        }
    }

    /**
     * Stores the picked time in calTo and updates the To button label.
     */
    private inner class ToDateListener : SlideDateTimeListener() {
        @SuppressLint("SetTextI18n")
        override fun onDateTimeSet(date: Date) {
            calTo.time = date
            binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time)
        }
    }

    override fun onRefresh() {
        if (adapter != null)
            adapter!!.clear()
        // The swipe spinner stops at once; showLoading inside getNotificationData covers the wait.
        binding.swipeRefresh.isRefreshing = false
        getNotificationData()
    }

}
