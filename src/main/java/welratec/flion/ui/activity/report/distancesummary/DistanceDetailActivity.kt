/*
 * Shows distance details for one vehicle over a date range taken from the launching intent. It
 * fills the header from the TravelSummaryItem, then requests details through
 * DistanceSummaryViewModel and renders mDistanceDetailData in the list. The observer is attached
 * before the request is sent, and each result hides the loading shown by getDistanceDetailData.
 */
package welratec.flion.ui.activity.report.distancesummary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.flion.adapter.DistanceDetailAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityDistanceDetailBinding
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseActivity

class DistanceDetailActivity : BaseActivity<ActivityDistanceDetailBinding>(ActivityDistanceDetailBinding::inflate) {
    private lateinit var mDistanceSummaryViewModel: DistanceSummaryViewModel
    private lateinit var mDistanceDetailAdapter: DistanceDetailAdapter
    private lateinit var sdf: SimpleDateFormat
    private lateinit var distanceItem: TravelSummaryItem
    /**
     * Range bounds in epoch milliseconds from the intent; a missing extra leaves the bound at 0.
     */
    private var fromDate: Long = 0
    private var toDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()
        mDistanceSummaryViewModel = ViewModelProvider(this)[DistanceSummaryViewModel::class.java]
        mDistanceDetailAdapter = DistanceDetailAdapter(this)
        // The cast throws if the travelItem extra is absent or of another type.
        distanceItem = intent.getSerializableExtra("travelItem") as TravelSummaryItem
        title = distanceItem.vehicleNumber
        fromDate = intent.getLongExtra("fromDate",0)
        toDate = intent.getLongExtra("toDate",0)
        binding.tvDistance.text = distanceItem.runningdistance
        // Header display pattern; sdf is reassigned below, so this pattern applies only to tvDate.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        binding.rvDistanceDetail.adapter = mDistanceDetailAdapter
        // Both bounds are formatted in the device locale and joined as "from - to".
        binding.tvDate.text = StringBuilder().append(sdf.format(fromDate)).append(" - ").append(sdf.format(toDate)).toString()
        // Format used for the dates sent with the detail request
        sdf = SimpleDateFormat("dd-MM-yyyy  HH:mm:ss", Locale.ENGLISH)
        mDistanceSummaryViewModel.mDistanceDetailData.observe(this){ result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    // Null and an empty list both show the no-data message in place of the list.
                    if (result.data.isNullOrEmpty()){
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.rvDistanceDetail.visibility = View.GONE
                    }else{
                        mDistanceDetailAdapter.addAll(result.data)
                        binding.tvNoData.visibility = View.GONE
                        binding.rvDistanceDetail.visibility = View.VISIBLE
                    }
                }
                is Result.Error -> {
                    makeServerErrorToast()
                }
            }
        }

        getDistanceDetailData()
    }


    private fun getDistanceDetailData(){
        if (isInternetAvailable()) {
            showLoading()
            // At this point sdf holds the English date-time pattern, so both bounds are sent with
            // day, month, year and time.
            mDistanceSummaryViewModel.getDistanceDetail(distanceItem.vehicleId,sdf.format(fromDate),sdf.format(toDate))
        }else{
            // Without a connection no request is sent and the loading indicator is never shown.
            openSettingDialog()
        }
    }
}
