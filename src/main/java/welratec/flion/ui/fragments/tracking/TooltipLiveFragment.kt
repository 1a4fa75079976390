/*
 * Shows live tooltip details (driver, odometer, work hours, fuel, alert and nearest point of
 * interest) from a TooltipViewModel shared with the host activity. populateUI subscribes to that
 * view model's tooltip data. Each emission fills the rows, stores the driver's name and two phone
 * numbers in fields, and rebinds the street view row to the latest coordinates. A later tap on the
 * driver row reads those stored numbers in setCallSmsDialog, which uses the one usable number or
 * asks the user to pick one. callDialog then offers dialing or texting it, while two parallel
 * methods turn the odometer and work hour readings into spaced digit strings.
 */
package welratec.flion.ui.fragments.tracking

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import welratec.flion.R
import welratec.flion.databinding.FragmentTooltipLiveBinding
import welratec.flion.extra.Utility
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment

class TooltipLiveFragment :
    BaseFragment<FragmentTooltipLiveBinding>(FragmentTooltipLiveBinding::inflate) {
    /**
     * Disposed in onDestroyView when it has been set.
     */
    private var mDisposeTemperatureTimer: Disposable? = null
    private lateinit var mTooltipViewModel: TooltipViewModel
    /**
     * Filled by the tooltip observer and read by the driver-row click handler; all three stay null
     * until the first emission, so a tap before then matches no branch that has a number and shows
     * nothing.
     */
    private var mEmployeeName: String? = null
    private var mMobileNumberOne: String? = null
    private var mMobileNumberTwo: String? = null

    companion object {
        private const val BUSINESS_TRIP_TYPE = 1
        private const val PERSONAL_TRIP_TYPE = 0
        private const val GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps"
        private const val GOOGLE_MAP_LITE_PACKAGE_NAME = "com.google.android.apps.mapslite"
        private const val NO_NUMBER = "NONUMBER"
        private const val TRUE = "TRUE"
    }

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment gets the same TooltipViewModel instance as any
        // other fragment of that activity that asks for it the same way.
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)
        // Runs on each new tooltip value while the fragment is at least started; driverInfo,
        // odometer, alert and nearestPoi must be non-null or the !! operators throw.
        mTooltipViewModel.tooltipData.observe(this, { it ->
            if (it.driverInfo!!.isNotEmpty()) {
                // Each iteration overwrites the three fields, so with several drivers only the
                // last entry's name and numbers are kept.
                for (i in it.driverInfo!!.indices) {
                    mEmployeeName = it.driverInfo!![i].driverName
                    mMobileNumberOne = it.driverInfo!![i].driverNo
                    mMobileNumberTwo = it.driverInfo!![i].driverNo2
                }
            } else mEmployeeName = getString(R.string.no_data)

            // A null driver name leaves whatever label the row already shows.
            if (mEmployeeName != null)
            binding.driverRow.setLabelText(mEmployeeName!!)

            setOdometerValue(it.odometer!!)

            // workHour is only read when isWorkHour is true; otherwise the row is hidden and the
            // value ignored.
            if (it.isWorkHour) {
                binding.workHourRow.visibility = View.VISIBLE
                setWorkHourValue(it.workHour!!)
            }else{
                binding.workHourRow.visibility = View.GONE
            }

            binding.fuelRow.setValueText( it.fuel+" "+it.fuelunit)
            binding.alertRow.setValueText(it.alert!!)

            // The listener is replaced on every emission, so a tap uses the coordinates of the
            // latest tooltip value captured by this closure.
            binding.streetViewRow.setOnClickListener { _ ->
                if (it != null) {

                    try {
                        // For example lat 12.5 and lon 77.1 give
                        // "google.streetview:cbll=12.5,77.1".
                        val strStreetView =
                            "google.streetview:cbll=" + it.lat + "," + it.lon
                        val gmmIntentUri = Uri.parse(strStreetView)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // The lite app is preferred when installed; startActivity throws if the
                        // chosen package is absent or can't handle the URI, and the catch turns
                        // that into a toast.
                        if (isGoogleMapLiteInstalled) {
                            mapIntent.setPackage(GOOGLE_MAP_LITE_PACKAGE_NAME)
                        } else {
                            mapIntent.setPackage(GOOGLE_MAP_PACKAGE_NAME)
                        }
                        startActivity(mapIntent)
                    } catch (ex: Exception) {
                        makeToast(getString(R.string.google_map_not_found))
                        ex.printStackTrace()
                    }
                }

            }
            binding.nearByRow.setValueText(it.nearestPoi!!)

        })

        binding.driverRow.setOnClickListener {
            setCallSmsDialog()
        }

    }

    // Shows the whole part of the odometer, zero-padded to seven digits, one digit per cell
    private fun setOdometerValue(odometerValue: String) {
        var odometerValue = odometerValue
        // Drops the fraction: "1234.56" splits into "1234" and "56" and keeps "1234"; ".5" keeps
        // an empty string, which then pads to all zeros.
        if (odometerValue.contains(".")) {
            val wholeValue =
                odometerValue.split("\\.".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            odometerValue = wholeValue[0]
        }
        var shift: Int
        // Values of seven or more digits are left at full length, not cut.
        if (7 > odometerValue.length) {
            shift = 7 - odometerValue.length
            while (shift > 0) {
                odometerValue = "0$odometerValue"
                shift--
            }
        }
        var odometerDigit = StringBuilder()

        // Joins the digits with non-breaking spaces so the number can't wrap; "0001234" becomes 13
        // characters with the digits at even indices.
        for (i in 0 until odometerValue.length) {
            odometerDigit.append(odometerValue[i])
            shift = i + 1
            if (shift < odometerValue.length) {
                odometerDigit.append("\u00A0")
            }

        }

        var odometer: Spannable = SpannableString(odometerDigit.toString())
        if (odometerDigit.toString().length > 1) {
            shift = 1
            // Starting at 1 and stepping by 2 hits exactly each separator index (1, 3, up to 11
            // for seven digits), giving each a ScaleXSpan of 1.0.
            while (shift < odometerDigit.toString().length) {
                odometer.setSpan(
                    ScaleXSpan(1.0f),
                    shift, shift + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                shift += 2
            }
        }
        // The SPANNABLE buffer type keeps the spans attached to the shown text.
        binding.tvOdometer.setText(odometer, TextView.BufferType.SPANNABLE)
    }


    // Shows the whole part of the work hours, zero-padded to the length of the raw value
    private fun setWorkHourValue(workHour: String) {
        var workHourValue = workHour
        if (workHourValue.contains(".")) {
            val wholeValue =
                workHourValue.split("\\.".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            workHourValue = wholeValue[0]
        }
        var shift: Int
        // Pads back to the raw length, so the dropped dot and fraction turn into leading zeros:
        // "12.5" becomes "12", then "0012"; a value without a dot gets no padding.
        if (workHour.length > workHourValue.length) {
            shift = workHour.length - workHourValue.length
            while (shift > 0) {
                workHourValue = "0$workHourValue"
                shift--
            }
        }
        var workHourDigit = StringBuilder()

        // Same spacing and span steps as the odometer; "0012" becomes seven characters with
        // separators, and spans, at indices 1, 3 and 5.
        for (i in 0 until workHourValue.length) {
            workHourDigit.append(workHourValue[i])
            shift = i + 1
            if (shift < workHourValue.length) {
                workHourDigit.append("\u00A0")
            }

        }

        var workHourText: Spannable = SpannableString(workHourDigit.toString())
        if (workHourDigit.toString().length > 1) {
            shift = 1
            while (shift < workHourDigit.toString().length) {
                workHourText.setSpan(
                  ScaleXSpan(1.0f),
                    shift, shift + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                shift += 2
            }
        }
        binding.tvWorkHour.setText(workHourText, TextView.BufferType.SPANNABLE)
    }



    /**
     * Treats "" and NO_NUMBER, matched exactly, as missing, and checks the branches in order: both
     * missing gives a toast, and a single usable number goes straight to callDialog.
     */
    private fun setCallSmsDialog() {
        when {
            ((mMobileNumberOne == "" && mMobileNumberTwo == "")
                    || (mMobileNumberOne == NO_NUMBER && mMobileNumberTwo == NO_NUMBER)) -> {
                Utility.makeLongToast(
                    requireActivity(),
                    getString(R.string.mobile_number_not_available)
                )
                return
            }
            (mMobileNumberTwo == "" || mMobileNumberTwo == NO_NUMBER) -> {
                // Catches mixed cases such as one "" and two NO_NUMBER, which pass the first
                // branch.
                if (mMobileNumberOne == "" || mMobileNumberOne == NO_NUMBER) {
                    makeToast(getString(R.string.mobile_number_not_available))
                    return
                }
                // A null number falls through here without any dialog.
                mMobileNumberOne?.let { callDialog(it) }
            }
            (mMobileNumberOne == "" || mMobileNumberOne == NO_NUMBER) -> {
                if (mMobileNumberTwo == "" || mMobileNumberTwo == NO_NUMBER) {
                    makeToast(getString(R.string.mobile_number_not_available))
                    return
                }
                mMobileNumberTwo?.let { callDialog(it) }
            }
            else -> {
                // Local copies let the compiler smart-cast the mutable fields to non-null.
                val mobileNumberOne = mMobileNumberOne
                val mobileNumberTwo = mMobileNumberTwo
                if (mobileNumberOne != null && mobileNumberTwo != null) {
                    val multipleMobileNumber: Array<String> =
                        arrayOf<String>(mobileNumberOne, mobileNumberTwo)

                    // The chosen index maps back into multipleMobileNumber, 0 for the first number
                    // and 1 for the second.
                    DialogUtil.singleSelectionDialog(
                        requireActivity(), getString(
                            R.string.select_phone_number
                        ),
                        getString(R.string.ok), getString(R.string.cancel), multipleMobileNumber, false,
                        object : DialogUtil.singleSelectionDialogInterface {
                            override fun positiveButtonPressed(which: Int) {
                                callDialog(multipleMobileNumber[which])
                            }

                            override fun negativeButtonPressed() {}
                        })
                }
            }
        }

    }


    /**
     * Offers Call and SMS for one number; their positions in items match the which values 0 and 1
     * handled below, and here NO_NUMBER is matched ignoring case.
     */
    fun callDialog(mobileNumber: String) {
        val items = arrayOf(getString(R.string.call), getString(R.string.sms))
        DialogUtil.singleSelectionDialog(
            requireActivity(),
            mobileNumber,
            getString(R.string.ok),
            getString(R.string.cancel),
            items,
            false,
            object : DialogUtil.singleSelectionDialogInterface {
                override fun positiveButtonPressed(which: Int) {
                    val intent: Intent
                    when (which) {
                        0 -> if (mobileNumber.equals(
                                NO_NUMBER, ignoreCase = true
                            )
                        ) {
                            Utility.makeLongToast(
                                requireActivity(),
                                getString(
                                    R.string.mobile_number_not_available
                                )
                            )
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in but doesn't
                            // place the call, so no call permission is needed.
                            intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$mobileNumber")
                            startActivity(intent)
                        }
                        1 -> if (mobileNumber.equals(
                                NO_NUMBER, ignoreCase = true
                            )
                        ) {
                            Utility.makeLongToast(
                                requireActivity(),
                                getString(
                                    R.string.mobile_number_not_available
                                )
                            )
                        } else {
                            // The sms: URI opens a messaging app addressed to the number.
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$mobileNumber"))
                            startActivity(intent)
                        }
                    }
                }

                override fun negativeButtonPressed() {

                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the timer subscription when the view goes away.
        stopTemperatureTimer()
    }

    private fun stopTemperatureTimer() {
        if (mDisposeTemperatureTimer != null) {
            mDisposeTemperatureTimer!!.dispose()
        }
    }

    /**
     * Checked anew on every street view tap; getApplicationInfo throws NameNotFoundException when
     * the package isn't installed, which maps to false.
     */
    private val isGoogleMapLiteInstalled: Boolean
        get() {
            val pm = requireActivity().packageManager
            return try {
                pm.getApplicationInfo(GOOGLE_MAP_LITE_PACKAGE_NAME, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
}
