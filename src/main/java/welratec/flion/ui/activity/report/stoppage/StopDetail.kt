/*
 * Shows the stop records of one vehicle over a date range and opens a tapped stop on a map screen.
 * onCreate calls initializeVariable, which sets up the list adapter, reads the date, vehicle id
 * and vehicle number extras and titles the toolbar. It then either starts the remote request or
 * opens the settings dialog when there is no connection. The request runs on a new thread and
 * reports back on the main thread, where a reply either fills the adapter or shows the no-data
 * text. The subscription is kept so onDestroy can cancel a request that is still running.
 */
package welratec.flion.ui.activity.report.stoppage

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.StopDetailAdapter
import welratec.flion.databinding.StopDetailFragmentBinding
import welratec.flion.models.StopReportDetailItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity

class StopDetail : BaseActivity<StopDetailFragmentBinding>(StopDetailFragmentBinding::inflate) {

    private var fromDate: String? = ""
    private var toDate: String? = ""
    private var vehicleId: Int = 0
    private var vehicleName: String = ""
    private var adapter: StopDetailAdapter? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeVariable()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun initializeVariable() {
        bindToolBar()
        displayHomeButton()
        adapter = StopDetailAdapter(this)
        binding.lvStopDetailList.adapter = adapter
        fromDate = intent.getStringExtra("fromDate")
        toDate = intent.getStringExtra("toDate")
        // If the caller leaves out vehicleId, the request is made for vehicle 1 rather than
        // failing.
        vehicleId = intent.getIntExtra("vehicleId", 1)
        vehicleName = intent.getStringExtra("vehicleNumber").toString()
        setToolbarTitle(vehicleName)
        if (isInternetAvailable())
            getStopPageDetailSummary()
        else openSettingDialog()

        // Opens the stop location on the map
        adapter?.setOnItemClick { _, data ->
            try {
                val intent = Intent(this@StopDetail, StoppageMap::class.java)
                intent.putExtra("lat", data.lat.toDouble())
                intent.putExtra("lng", data.lon.toDouble())
                // The map screen reads these three keys, so their names must match on both sides.
                intent.putExtra("vehicleNo", vehicleName)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                makeToast("No address found.")
            }
        }
    }

    private fun getStopPageDetailSummary() {
        if (isInternetAvailable()) {
            showLoading()
            try {
                getRemote().getStopPageDetailSummary(
                    "getStopPageDetailSummary",
                    helper.userId,
                    vehicleId,
                    fromDate!!,
                    toDate!!,
                    "Open",
                    "1218",
                    "Overview",
                    0,
                    ""
                ).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        SingleObserver<ApiResponse<ArrayList<StopReportDetailItem>>> {
                        override fun onSubscribe(d: Disposable) {
                            // Stored so that onDestroy can dispose the request if the screen
                            // closes before a reply arrives.
                            disposable = d
                        }
                        override fun onSuccess(t: ApiResponse<ArrayList<StopReportDetailItem>>) {
                            hideLoading()
                            // Only a result of SUCCESS, in any letter case, counts; any other
                            // result shows the server error toast and leaves the list unchanged.
                            if (t.result.equals("SUCCESS", ignoreCase = true)) {
                                // An empty list shows the no-data text, and a non-empty one hides
                                // it before the rows are added.
                                if (t.data.size > 0) {
                                    binding.txtNoDataAvalable.visibility = View.GONE
                                    adapter!!.addAll(t.data)
                                } else binding.txtNoDataAvalable.visibility = View.VISIBLE
                            } else makeServerErrorToast()
                        }

                        override fun onError(e: Throwable) {
                            // The loading indicator is hidden on the error path as well as on
                            // success, so it never stays on screen after a reply.
                            hideLoading()
                            makeServerErrorToast()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else openSettingDialog()
    }
}
