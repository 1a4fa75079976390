/*
 * Shows one vehicle's trips for a date-time range as a list grouped by day under sticky headers.
 * On creation the activity reads the vehicle and the initial range from the launching intent into
 * calFrom and calTo. It sets up the adapter and header decoration, then fetches right away. The
 * date buttons open pickers whose listeners write back into the same two calendars, and Apply
 * validates them before fetching again. Each fetch formats the calendars, clears the list and
 * flattens the per-day response into one list. Tapping a trip with playback data opens
 * TripDetailMapActivity with the vehicle extras and that trip.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.flion.R
import welratec.flion.adapter.TripDetailAdapter
import welratec.flion.databinding.ActivityReportsBinding
import welratec.flion.models.TripListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.VtsService
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.StickyItemDecorationTripDetail
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

class TripDetail : BaseActivity<ActivityReportsBinding>(ActivityReportsBinding::inflate), View.OnClickListener {

    private var vehicleId: String? = null
    private var speedUnit: String? = ""
    private var vehicleName: String? = ""
    private var vehicleType: String? = ""
    /**
     * Part of the speed unit before the slash, passed on to the map screen.
     */
    private var speedUnitFirst = ""
    private var adapter: TripDetailAdapter? = null
    private val disposables = CompositeDisposable()

    /**
     * sdfMain formats request parameters with seconds; sdfDisplay splits date and time onto two
     * lines for the buttons.
     */
    private var sdfMain: SimpleDateFormat? = null
    private var sdfDisplay: SimpleDateFormat? = null
    /**
     * Built once in initializeVariable and reused by every picker opened from onClick.
     */
    private var toDateListener: SlideDateTimeListener? = null
    private var fromDateListener: SlideDateTimeListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeVariable()
    }

    override fun onDestroy() {
        // Disposes any pending trip request so its callbacks do not touch views after the activity
        // is gone.
        disposables.clear()
        super.onDestroy()
    }

    private fun initializeVariable() {
        bindToolBar()
        displayHomeButton()
        binding.panelSearch.visibility = View.GONE

        // The adapter must exist before initStickyHeader, because the section callback reads items
        // from it.
        adapter = TripDetailAdapter(context = this).apply {
            binding.rvReport.adapter = this
            binding.rvReport.layoutManager = LinearLayoutManager(this@TripDetail)
        }
        initStickyHeader()

        intent?.let {
            calFrom.timeInMillis = intent.getLongExtra("fromDate", 0L)
            calTo.timeInMillis = intent.getLongExtra("toDate", 0L)
            vehicleId = intent.getStringExtra("vehicleId")
            vehicleName = intent.getStringExtra("vehicleNumber")
            vehicleType = intent.getStringExtra("vehicletype")
            speedUnit = intent.getStringExtra(" ")


        }
        // For example "km/h" splits into "km" and "h", giving "km"; a unit without a slash gives
        // an empty string.
        speedUnitFirst = if (speedUnit!!.contains("/"))
            speedUnit!!.split("/")[0]
        else
            ""

        vehicleName?.let { setToolbarTitle(it) }
        sdfMain = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        sdfDisplay = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)

        // Digits are not pattern letters, so "00:00" is printed literally and the from button
        // shows midnight whatever time calFrom holds.
        binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(calFrom.time);
        binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calTo.time);


        // The first fetch uses the range from the intent as given; dateTimeValidationCheck only
        // runs on Apply.
        if (isInternetAvailable())
            getTripDetail()
        else
            openSettingDialog()

        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calTo.time = date
                binding.btnToDate.text = sdfDisplay!!.format(date)
            }
        }


        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calFrom.time = date
                binding.btnFromDate.text = sdfDisplay!!.format(date)
            }
        }

        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)

        // Receives the tapped trip; only trips with a positive playbackEndTime can be replayed on
        // the map.
        adapter!!.setOnItemClick { position, tripData ->
            try {
                if (tripData.playbackEndTime > 0) {
                    val intent = Intent(this, TripDetailMapActivity::class.java)
                    intent.putExtra("vehicleNo", vehicleName)
                    intent.putExtra("vehicleId", vehicleId)
                    intent.putExtra("vehicletype", vehicleType)
                    intent.putExtra(" ", speedUnit)
                    intent.putExtra("speedUnitFirst", speedUnitFirst)
                    // The cast selects the Serializable putExtra overload. If TripData is not
                    // Serializable, it throws and the catch below shows a toast instead.
                    intent.putExtra("tripDetailData", tripData as Serializable)
                    startActivity(intent)
                } else
                    makeToast("No data found.")
            } catch (e: Exception) {
                e.printStackTrace()
                makeToast("No address found.")
            }
        }

    }

    private fun initStickyHeader() {
        val headersDecor =
            StickyItemDecorationTripDetail(
                resources.getDimensionPixelSize(R.dimen.sticky_header_height),
                true,
                object : StickyItemDecorationTripDetail.SectionCallback {
                    // A header starts at position 0 and wherever tripDate changes. For dates A, A,
                    // B, headers appear at positions 0 and 2.
                    override fun isSection(position: Int): Boolean {
                        return if (0 == position) true else {
                            adapter!!.getItemAtPosition(position).tripDate != adapter!!.getItemAtPosition(
                                position - 1
                            ).tripDate
                        }
                    }

                    override fun getSectionHeader(position: Int): CharSequence? {
                        // Every row returns its own date; isSection decides which rows actually
                        // draw it.
                        return adapter!!.getItemAtPosition(position).tripDate
                    }
                })


        binding.rvReport.addItemDecoration(headersDecor)
    }

    private fun getTripDetail() {
        // Connectivity is checked here again because onClick calls this method directly as well.
        if (isInternetAvailable()) {
            showLoading()
            // Zeroing the seconds makes both bounds whole minutes, so sdfMain always sends ":00"
            // seconds.
            calFrom.set(Calendar.SECOND, 0)
            calTo.set(Calendar.SECOND, 0)

            val fromDate = sdfMain!!.format(calFrom.time)
            val toDate = sdfMain!!.format(calTo.time)
            // Clearing before the request leaves the list empty rather than stale if the call
            // fails.
            adapter?.clear()
            try {
                // The work runs on a new thread, and results are observed on the main thread so
                // onNext and onError can update views.
                remote.getTripDetail("getTripDetail", helper.userId, fromDate, toDate, vehicleId!!, "26")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ApiResponse<ArrayList<TripListItem>>> {
                        override fun onNext(t: ApiResponse<ArrayList<TripListItem>>) {
                            hideLoading()
                            // The status comparison ignores case, so "success" also counts.
                            if (t.result.equals("SUCCESS", true)) {
                                if (t.data.size > 0) {
                                    binding.txtNoDataAvalable.visibility = View.GONE
                                    // Flatten the trips of all days, tagging each with its day for the sticky headers
                                    val list = ArrayList<TripListItem.TripData>()
                                    // The response groups trips by day. Each trip is stamped with
                                    // its group's date, so the sticky header callback can compare
                                    // neighbours.
                                    t.data.forEach {
                                        for (i in it.tripData.indices) {
                                            it.tripData[i].also { it1 ->
                                                it1.tripDate = it.date
                                                list.add(it1)
                                            }
                                        }
                                    }
                                    adapter!!.addAll(list)
                                } else binding.txtNoDataAvalable.visibility = View.VISIBLE


                            } else {
                                // A non-success result leaves the list empty and does not change
                                // the no-data label.
                                makeServerErrorToast()
                            }
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                            makeServerErrorToast()
                        }


                        override fun onComplete() {}
                        override fun onSubscribe(d: Disposable) {
                            // Registering the subscription lets onDestroy cancel it.
                            disposables.add(d)
                        }
                    })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else openSettingDialog()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_apply -> {
                if (dateTimeValidationCheck()) {
                    getTripDetail()
                }

            }
            // The maximum date is taken at click time, so the picker cannot move past the current
            // moment.
            R.id.btn_from_date -> SlideDateTimePicker.Builder(supportFragmentManager).setListener(fromDateListener).setInitialDate(calFrom.time).setTheme(2)
                .setIs24HourTime(true).setMaxDate(Calendar.getInstance().time)
                .setIndicatorColor(Color.parseColor("#12243a")).build().show()

            R.id.btn_to_date -> SlideDateTimePicker.Builder(supportFragmentManager).setListener(toDateListener).setInitialDate(calTo.time).setTheme(2)
                .setIs24HourTime(true).setMaxDate(Calendar.getInstance().time)
                .setIndicatorColor(Color.parseColor("#12243a")).build().show()


        }
    }

    private fun dateTimeValidationCheck(): Boolean {
        var isAllow = false
        // Long division truncates: a gap of 7 days 23 hours gives diffInDay 7 and is accepted,
        // while 8 full days gives 8 and is refused.
        val diffInMillis = calTo.timeInMillis - calFrom.timeInMillis
        val diffInMinute = (diffInMillis / (1000 * 60))
        val diffInDay = (diffInMillis / (1000 * 60 * 60 * 24))

        if (diffInMinute < 0)
            Toast.makeText(this, getString(R.string.to_date_must_be_grater_then_from_date), Toast.LENGTH_LONG).show()
        else if (diffInDay > 7)
            Toast.makeText(this, getString(R.string.date_difference_not_allow_more_then_seven_day), Toast.LENGTH_LONG).show()
        else isAllow = true

        return isAllow
    }


}
