/*
 * Shows the travel detail records for one vehicle over a date range, reusing the reports layout
 * with its date and search panels hidden. onCreate reads the vehicle id, dates and vehicle number
 * from the launching intent, sets up the list adapter, then requests the data once. The request
 * runs on a new thread and its reply is handled on the main thread, where it fills the adapter,
 * shows the no-data label, or shows an error toast. The subscription is stored so that onDestroy
 * can dispose of it.
 */
package welratec.flion.ui.activity.report.travel

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.R
import welratec.flion.adapter.TravelDetailAdapter
import welratec.flion.databinding.ActivityReportsBinding
import welratec.flion.models.TravelDetailItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseActivity

class TravelDetail : BaseActivity<ActivityReportsBinding>(ActivityReportsBinding::inflate) {
    private var iVehicleId = 0
    private var sFromDate: String? = null
    private var sToDate: String? = null
    private lateinit var adapter: TravelDetailAdapter
    private var travelDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolBar()
        displayHomeButton()

        binding.panelDateTime.visibility = View.GONE
        binding.panelSearch.visibility = View.GONE

        binding.rvReport.layoutManager = LinearLayoutManager(this)
        adapter = TravelDetailAdapter(this)
        binding.rvReport.adapter = adapter

        // Falls back to vehicle id 1 when the intent carries no "vehicleId" extra.
        iVehicleId = intent.getIntExtra("vehicleId", 1)
        // The request dereferences both dates with !!, so the launching intent must supply
        // "fromDate" and "toDate".
        sFromDate = intent.getStringExtra("fromDate");
        sToDate = intent.getStringExtra("toDate");
        val sVehicle = intent.getStringExtra("vehicleNo");
        if (sVehicle != null) {
            setToolbarTitle(sVehicle)
        }
        getTravelSummaryDetailData()
    }

    override fun onDestroy() {
        // Disposing stops a late reply from updating views after the activity is destroyed.
        travelDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item other than the notification action finishes the activity, including the toolbar
     * home button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification)
            startActivity(Intent(this, AlertActivity::class.java))
        else
            finish()

        return super.onOptionsItemSelected(item)
    }

    private fun getTravelSummaryDetailData() {
        // With no connection, only the settings dialog opens and no loading indicator is shown.
        if (isInternetAvailable()) {
            showLoading()
            // Clearing first keeps a repeated load from appending the same rows twice.
            if (adapter.itemCount > 0)
                adapter.clear()
            remote.getTravelDetailSummary(
                "getTravelDetailSummary",
                helper.userId,
                iVehicleId,
                sFromDate!!,
                sToDate!!
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<TravelDetailItem>>> {
                    override fun onSubscribe(d: Disposable) {
                        travelDisposable = d
                    }
                    // hideLoading runs first so the indicator is cleared on every branch below. A
                    // result of "SUCCESS" with a non-empty list fills the adapter, and an empty
                    // list shows tvNoData. A null list or any other result shows the error toast.
                    override fun onNext(listApiResponse: ApiResponse<ArrayList<TravelDetailItem>>) {
                        hideLoading()
                        if (listApiResponse.result == "SUCCESS") {
                            val data = listApiResponse.data
                            if (listApiResponse.data != null) {
                                if (data.size > 0) {
                                    binding.tvNoData.visibility = View.GONE
                                    adapter.addAll(data)
                                } else {
                                    binding.tvNoData.visibility = View.VISIBLE
                                }
                            } else
                                serverErrorToast()
                        } else
                            serverErrorToast()
                    }

                    // A failed request, such as a network or parsing error, also hides the
                    // indicator and shows the same toast.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        serverErrorToast()
                    }

                    override fun onComplete() {}
                })
        } else
            openSettingDialog()
    }
}
