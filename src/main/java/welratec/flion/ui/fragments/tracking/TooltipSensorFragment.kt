/*
 * Fills a tooltip panel of sensor readings for one vehicle item taken from the activity-scoped
 * TooltipViewModel, so sibling fragments in the same activity, such as the summary one, read the
 * same emission. Each tooltipData update runs through showHideRow for almost every field. The
 * battery row instead goes through setBatteryData, which folds two values into one row with two
 * groups. In every path the string "na" hides its target.
 */
package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.flion.databinding.FragmentTooltipSensorBinding
import welratec.flion.models.SensorDataModel
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.TooltipRow

class TooltipSensorFragment : BaseFragment<FragmentTooltipSensorBinding>(FragmentTooltipSensorBinding::inflate) {
    private lateinit var mTooltipViewModel: TooltipViewModel

    companion object {
        /**
         * Compared with ignoreCase true, so "NA" or "Na" hide a value just like "na".
         */
        private const val NOT_APPLICABLE = "na"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        mTooltipViewModel.tooltipData.observe(viewLifecycleOwner) {
            it.let { item ->
                binding.oilPressureRow.showHideRow(item.oilPressure)
                binding.rpmRow.showHideRow(item.rpm)

                // When sensorData itself is null, every safe call below yields null, so those rows
                // keep their last state while setBatteryData hides the battery row.
                setBatteryData(item.sensorData)
                binding.satelliteRow.showHideRow(item.sensorData?.satellite)
                binding.movementRow.showHideRow(item.sensorData?.movement)
                binding.sleepModeRow.showHideRow(item.sensorData?.sleepMode)
                binding.externalPowerRow.showHideRow(item.sensorData?.externalPower)
                binding.gsmRow.showHideRow(item.sensorData?.gsm)
                binding.cellIdRow.showHideRow(item.sensorData?.cellId)
                binding.areaCodeRow.showHideRow(item.sensorData?.areaCode)
                binding.hDopRow.showHideRow(item.sensorData?.hdop)
                binding.pDopRow.showHideRow(item.sensorData?.pdop)
                binding.networkModeRow.showHideRow(item.sensorData?.networkMode)
                binding.door1Row.showHideRow(item.sensorData?.door1)
                binding.door2Row.showHideRow(item.sensorData?.door2)
                binding.door3Row.showHideRow(item.sensorData?.door3)
                binding.door4Row.showHideRow(item.sensorData?.door4)
                binding.seatBeltRow.showHideRow(item.sensorData?.seatBelt)
                binding.angleRow.showHideRow(item.sensorData?.angle)
                binding.altitudeRow.showHideRow(item.sensorData?.altitude)
                binding.cellProviderRow.showHideRow(item.sensorData?.cellProvider)
                binding.cellProviderPortRow.showHideRow(item.sensorData?.cellProviderPort)
                binding.humidityRow.showHideRow(item.sensorData?.humidity)
            }
        }
    }

    /**
     * The row is hidden only when both values are null; with batteryStatus "85" and voltage "NA",
     * the row shows, the percentage group reads "85" and the voltage group is gone.
     */
    private fun setBatteryData(sensorData: SensorDataModel?) {
        val batteryPercentage = sensorData?.batteryStatus
        val internalBatteryVoltage = sensorData?.internalBatteryVoltage
        if (batteryPercentage == null && internalBatteryVoltage == null) {
            binding.batteryRow.visibility = View.GONE
        } else {
            binding.batteryRow.visibility = View.VISIBLE
            // Unlike showHideRow, a null here hides the group instead of leaving it unchanged.
            if (batteryPercentage == null) {
                binding.groupBatteryPercentage.visibility = View.GONE
            } else if (batteryPercentage.equals(NOT_APPLICABLE, true)) {
                binding.groupBatteryPercentage.visibility = View.GONE
            } else {
                binding.groupBatteryPercentage.visibility = View.VISIBLE
                binding.tvBatteryPercentage.text = batteryPercentage
            }

            // Same rule as the percentage group: null or "na" hides it, anything else is shown
            // verbatim.
            if (internalBatteryVoltage == null) {
                binding.groupBatteryVoltage.visibility = View.GONE
            } else if (internalBatteryVoltage.equals(NOT_APPLICABLE, true)) {
                binding.groupBatteryVoltage.visibility = View.GONE
            } else {
                binding.groupBatteryVoltage.visibility = View.VISIBLE
                binding.tvInternalBatteryVoltage.text = internalBatteryVoltage
            }
        }
    }


    // A null value leaves the row as it is; "na" hides it.
    private fun TooltipRow.showHideRow(value: String?) {
        value?.let { value ->
            if (value.equals(NOT_APPLICABLE, true)) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                // Text is only written when the row is shown, so a hidden row keeps whatever text
                // it had before.
                this.setValueText(value)
            }
        }
    }

    /**
     * Left empty; the observer is attached in onViewCreated instead.
     */
    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
    }

}
