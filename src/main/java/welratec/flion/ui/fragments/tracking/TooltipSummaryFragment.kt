/*
 * Shows parking and running totals for the tooltip item. It observes the same activity-scoped
 * TooltipViewModel as the sensor tab and copies duration and distance strings straight into text
 * views without any formatting.
 */
package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.flion.databinding.FragmentTooltipSummaryBinding
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment

class TooltipSummaryFragment : BaseFragment<FragmentTooltipSummaryBinding>(FragmentTooltipSummaryBinding::inflate) {

    private lateinit var mTooltipViewModel: TooltipViewModel

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)
        mTooltipViewModel.tooltipData.observe(viewLifecycleOwner) {
            // The parked marker depends on whether helper.getParkingObjectId() contains the
            // vehicle id as a string; INVISIBLE rather than GONE keeps its layout space.
            it.let { item ->
                binding.tvParked.visibility =
                    if (helper.getParkingObjectId().contains(item.vehicleId.toString())) View.VISIBLE else View.INVISIBLE
                binding.tvTotalParkingDuration.text = item.stopDuration
                binding.tvLastParkingDuration.text = item.lastParkDuration
                binding.tvTotalRunningDuration.text = item.travelDuration
                binding.tvLastRunningDuration.text = item.lastRunningDuration
                binding.tvTotalRunningDistance.text = item.travelDistance
                binding.tvLastRunningDistance.text = item.lastRunningDistance
            }
        }
    }
}
