/*
 * Shows one recorded trip on a map, with its summary figures in a bottom sheet and its route
 * fetched from the server. onCreate reads the trip and vehicle details from the launching Intent,
 * fills the sheet and sets calFrom and calTo from the trip's playback start and end times. When
 * the map is ready, getPlayBackData formats that window with sdfMain, requests the route and hands
 * the points to setTripPath, which draws them. alPath is shared between that response handler and
 * the bottom sheet callback, which refits the camera to it when the sheet expands or collapses.
 * The sheet's buttons open playback for the same window or offer to dial or text the trip's
 * driver.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.R
import welratec.flion.databinding.ActivityTripDetailMapBinding
import welratec.flion.extra.MapHelper
import welratec.flion.models.PlayPathItem
import welratec.flion.models.TripListItem
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.util.DialogUtil
import welratec.flion.widget.basemap.BaseMapActivity

class TripDetailMapActivity : BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {
    private lateinit var mContext: AppCompatActivity
    /**
     * Bottom map padding in pixels. It stays 0 until setTripPath stores the peek panel's height
     * plus 40, so padding applied before a route arrives uses 0 at the bottom.
     */
    private var iBottomSheetHeight: Int = 0
    private lateinit var bsTrip: BottomSheetBehavior<*>
    /**
     * Assigned in onCreate and read only by getPlayBackData, so it must be set before that request
     * is made.
     */
    private lateinit var sdfMain: SimpleDateFormat
    private lateinit var mapHelper: MapHelper
    private var vehicleId: String = ""
    private var vehicleNo: String = ""
    private var speedUnit: String? = null
    private var vehicleType: String? = null
    private var speedUnitFirst: String? = null//for distance
    private lateinit var tripData: TripListItem.TripData
    /**
     * Route points in the order the server returned them. It is cleared at the start of each
     * response and read by MyBottomSheetCallBack, so it is empty until a response with a route
     * arrives.
     */
    val alPath = ArrayList<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for spanTextView, which resolves the highlight colour through it.
        mContext = this
        initializeMap()
        bindToolBar()
        displayHomeButton()
        mapHelper = MapHelper(this)

        // Created before the intent is read, because the posted peek-height update below uses it.
        bsTrip = BottomSheetBehavior.from(binding.bottomSheetToolTip.panelTripVehicleTooltip)
        bsTrip.addBottomSheetCallback(MyBottomSheetCallBack())

        if (intent != null) {
            // Every summary field and the driver button read this trip.
            tripData = intent.getSerializableExtra("tripDetailData") as TripListItem.TripData
            // Defaults to "0" when the extra is absent. The value is later parsed as an integer
            // both for the playback screen and for the route request.
            vehicleId = intent.getStringExtra("vehicleId") ?: "0"
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra(" ")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicletype")

            // These millis define the one time window used by both the route request and the
            // playback screen.
            calFrom.timeInMillis = tripData.playbackStartTime
            calTo.timeInMillis = tripData.playbackEndTime

            setTooltipData()

            // Posting defers the read until layout has measured panelPort. For example, a 200 px
            // panel gives a 240 px peek height.
            binding.bottomSheetToolTip.panelPort.post {
                bsTrip.setPeekHeight(binding.bottomSheetToolTip.panelPort.height + 40)
            }
        }

        // Day-month-year with 24-hour time. The fixed locale keeps the request format independent
        // of the device locale.
        sdfMain = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        title = vehicleNo

        // Tapping the peek panel toggles between expanded and collapsed. Any other state, such as
        // hidden, expands the sheet.
        binding.bottomSheetToolTip.panelPort.setOnClickListener {
            if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Opens playback for the same calFrom–calTo window, flagged with fromTripDetail. When
        // offline, it shows the settings dialog instead.
        binding.bottomSheetToolTip.fab.setOnClickListener {
            if (isInternetAvailable) {
                val intent = Intent(this, PlayBackActivity::class.java)
                intent.putExtra("vehicleId", Integer.parseInt(vehicleId))
                intent.putExtra("vehicletype", vehicleType)
                intent.putExtra(" ", speedUnit)
                intent.putExtra("fromTripDetail", true)
                intent.putExtra("fromDate", calFrom.timeInMillis)
                intent.putExtra("toDate", calTo.timeInMillis)
                intent.putExtra("vehicleNumber", vehicleNo)
                startActivity(intent)
            } else {
                openSettingDialog()
            }
        }

        // With both numbers empty, it shows a toast. With only the second empty, it goes straight
        // to the call/SMS choice for the first. Otherwise, it lets the user pick between the two.
        binding.bottomSheetToolTip.btnDriver.setOnClickListener {
            if (tripData.driverNumber1 == "" && tripData.driverNumber2 == "") {
                makeLongToast(getString(R.string.mobile_number_not_available))
                return@setOnClickListener
            }
            if (tripData.driverNumber2 == "") {
                if (tripData.driverNumber1 != "") {
                    openCallSmsDialog(tripData.driverNumber1)
                } else {
                    makeToast(getString(R.string.mobile_number_not_available))
                }
                return@setOnClickListener
            }

            // The index the dialog returns selects from this same array, so the order of the
            // numbers matters.
            val ss = arrayOf(tripData.driverNumber1, tripData.driverNumber2)

            DialogUtil.singleSelectionDialog(this,
                getString(R.string.select_phone_number),
                getString(R.string.ok),
                getString(R.string.cancel),
                ss,
                false,
                object : DialogUtil.singleSelectionDialogInterface {
                    override fun positiveButtonPressed(position: Int) {
                        openCallSmsDialog(ss[position])
                    }

                    override fun negativeButtonPressed() {
                    }
                })
        }
    }

    /**
     * Padding is posted so it runs after layout. At that point iBottomSheetHeight still holds its
     * last stored value, which is 0 before any route is drawn. When offline, no request is made
     * and no route is drawn.
     */
    override fun onBaseMapReady() {
        setMapType()

        binding.bottomSheetToolTip.panelTripVehicleTooltip.post {
            setMapPadding(
                30,
                30,
                30,
                iBottomSheetHeight
            )
        }

        if (isInternetAvailable) {
            getPlayBackData()
        }
    }

    /**
     * Guards against a null map, since onResume also calls this and the map may not be ready yet.
     */
    private fun setMapType() {
        if (mGoogleMap != null)
            setCheckMapType()
    }

    /**
     * An exception on any line stops the remaining fields from being filled; it is only printed.
     * Distance is suffixed with speedUnitFirst, while the two speeds use speedUnit.
     */
    private fun setTooltipData() {
        try {
            binding.bottomSheetToolTip.tvDistance.text = "${tripData.travelDistance} $speedUnitFirst"
            binding.bottomSheetToolTip.tvRunning.text = tripData.runningTime
            binding.bottomSheetToolTip.tvIdleDuration.text = tripData.idleTime
            binding.bottomSheetToolTip.tvTotalDuration.text = tripData.travelDuration
            binding.bottomSheetToolTip.tvAvgSpeed.text = "${tripData.avrageSpeed} $speedUnit"
            binding.bottomSheetToolTip.tvMaxSpeed.text = "${tripData.maxSpeed} $speedUnit"
            binding.bottomSheetToolTip.tvAlert.text = tripData.alerts
            binding.bottomSheetToolTip.tvDriverName.text = tripData.driverName

            spanTextView(binding.bottomSheetToolTip.tvStartLocation, tripData.startTime, tripData.startLocation)
            spanTextView(binding.bottomSheetToolTip.tvEndLocation, tripData.endTime, tripData.endLocation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first part is coloured. For example, colorText "08:15" and value "Depot" give
     * "08:15 Depot", with characters 0 to 5 in colorPrimary.
     */
    private fun spanTextView(textView: AppCompatTextView, colorText: String, value: String) {
        val part1 = colorText
        val part2 = " $value"
        var span: Spannable = Spannable.Factory.getInstance()
            .newSpannable("$part1$part2")

        val color = ContextCompat.getColor(mContext, R.color.colorPrimary)

        span.setSpan(
            ForegroundColorSpan(color),
            0, part1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.setText(span, TextView.BufferType.SPANNABLE)
    }

    /**
     * Both ends of the window are sent as strings in sdfMain's pattern. The loading indicator
     * shown here is hidden in both callbacks.
     */
    private fun getPlayBackData() {
        val strFrom = sdfMain.format(calFrom.time)
        val strTo = sdfMain.format(calTo.time)

        showLoading()

        remote.getPlayBackData(
            "getPlayBackData",
            helper.userId,
            vehicleId.toInt(),
            strFrom,
            strTo,
            "26",
            "26"
        )
            .enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        // Clearing first keeps a repeated response from appending to the previous
                        // route.
                        alPath.clear()
                        hideLoading()
                        val tripResponse = response.body()
                        if (tripResponse != null && tripResponse.isSuccess) {
                            tripResponse.data?.let {
                                if (it.size > 0) {
                                    // Only the first element's PATH array is used.
                                    val jsonArray = it[0].getAsJsonArray("PATH")
                                    // A route needs at least two points. A single point shows the
                                    // no-data toast, and alPath stays empty.
                                    if (jsonArray.size() > 1) {
                                        val gson = Gson()
                                        for (i in 0 until jsonArray.size()) {
                                            val jsonObject = jsonArray[i]
                                            val path = gson.fromJson(
                                                jsonObject.toString(),
                                                PlayPathItem::class.java
                                            )
                                            // Each element is parsed as a PlayPathItem, and only
                                            // its position is kept.
                                            alPath.add(path.position)
                                        }
                                        setTripPath(alPath)
                                    } else {
                                        makeToast(getString(R.string.no_data))
                                    }
                                } else {
                                    makeToast(getString(R.string.no_data))
                                }
                            } ?: serverErrorToast()
                        } else {
                            serverErrorToast()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }

                // Network or conversion failures hide the loader and show the server-error text
                // with "onFailure" appended.
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server) + "onFailure")
                }
            })
    }

    /**
     * An empty list draws nothing. Otherwise, it draws a polyline POLYLINE_WIDTH wide, a start
     * marker on the first point and an end marker on the last, then fits the camera to all of
     * them.
     */
    private fun setTripPath(alPath: ArrayList<LatLng>) {
        if (alPath.size > 0) {
            addPolyLine(lineWidth = POLYLINE_WIDTH, data = alPath)
            addMarker(alPath[0], mapHelper.getStoppageMarker("start", true), 0.2f, 1f)
            addMarker(
                alPath[alPath.size - 1],
                mapHelper.getStoppageMarker("end", true),
                0.2f,
                1f
            )
            boundCamera(data = alPath, animateCamera = true)

            binding.bottomSheetToolTip.panelPort.post {
                bsTrip.setPeekHeight(binding.bottomSheetToolTip.panelPort.height + 40)
            }
            // This reads the panel height immediately, while the peek update above waits for the
            // posted layout pass. Both add the same 40 px margin.
            iBottomSheetHeight = binding.bottomSheetToolTip.panelPort.height + 40
            setPadding(0, 0, 0, iBottomSheetHeight)
        }
    }

    /**
     * Position 0 of the dialog is the call option; any other position is SMS. The text "NONUMBER",
     * in any case, is treated as no number and shows a toast instead.
     */
    fun openCallSmsDialog(mobileNumber: String?) {
        val ss = arrayOf(getString(R.string.call),
            getString(R.string.sms))

        DialogUtil.singleSelectionDialog(this,
            mobileNumber!!,
            getString(R.string.ok),
            getString(R.string.cancel),
            ss,
            false,
            object : DialogUtil.singleSelectionDialogInterface {
                override fun positiveButtonPressed(position: Int) {
                    if (position == 0) {
                        //call
                        if (mobileNumber.equals("NONUMBER", ignoreCase = true)
                            ) {
                            makeLongToast(getString(R.string.mobile_number_not_available))
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            val intent =
                                Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse(
                                "tel:$mobileNumber"
                            )
                            startActivity(intent)
                        }
                    } else {
                        if (mobileNumber.equals("NONUMBER", ignoreCase = true)
                            ) {
                            makeLongToast(getString(R.string.mobile_number_not_available))
                        } else {
                            // The sms: URI opens a messaging app addressed to the number.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("sms:$mobileNumber")
                            )
                            startActivity(intent)
                        }
                    }
                }

                override fun negativeButtonPressed() {
                }
            })
    }

    /**
     * Map type is reapplied on every resume, after the null-map guard.
     */
    override fun onResume() {
        super.onResume()
        setMapType()
    }

    override fun getMapLayoutResId(): Int = R.id.mapContainer

    /**
     * Each time the sheet settles, the map padding is recomputed and the camera is refitted to
     * alPath, so the route stays visible above the sheet.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // In the expanded state, the padding uses the stored iBottomSheetHeight rather
                    // than the current panel height.
                    setMapPadding(
                        30,
                        30,
                        30,
                        iBottomSheetHeight
                    )
                    boundCamera(data = alPath, animateCamera = true)
                }
                // In the collapsed state, the peek height and bottom padding are recomputed from
                // the current panel height plus 40.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.bottomSheetToolTip.panelPort.post {
                        bsTrip.setPeekHeight(binding.bottomSheetToolTip.panelPort.height + 40)
                    }
                    setMapPadding(
                        30,
                        30,
                        30,
                        binding.bottomSheetToolTip.panelPort.height + 40
                    )
                    boundCamera(data = alPath, animateCamera = true)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        /**
         * Line width passed to addPolyLine for the trip route.
         */
        private const val POLYLINE_WIDTH = 6
    }
}
