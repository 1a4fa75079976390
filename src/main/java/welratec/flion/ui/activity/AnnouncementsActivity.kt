/*
 * Lists announcements for the current user, structure level and selected project, newest first,
 * and marks one as read when it is tapped. getData sends these three values as JSON parameters on
 * an IO thread and handles the result through BaseObserver on the main thread. A tap sends the
 * item's id with the same values and, on success, flags the item and redraws only its row.
 */
package welratec.flion.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import welratec.flion.R
import welratec.flion.adapter.AnnouncementAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.ActivityAnnouncementsBinding
import welratec.flion.models.AnnouncementItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity

class AnnouncementsActivity : BaseActivity<ActivityAnnouncementsBinding>(ActivityAnnouncementsBinding::inflate), AnnouncementAdapter.OnAnnouncementItemListener {

    lateinit var adapter: AnnouncementAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    private fun init() {
        bindToolBar()
        title = getString(R.string.announcement)
        adapter = AnnouncementAdapter(this, this)
        binding.rvAnnouncement.layoutManager = LinearLayoutManager(this)
        binding.rvAnnouncement.adapter = adapter
        // The loading indicator appears only for the first load; pull-to-refresh does not call it.
        showLoading()
        getData()
        // The refresh spinner is cleared as soon as the request starts, not when the response
        // arrives.
        binding.swipeRefresh.setOnRefreshListener {
            getData()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun getData() {
        if (isInternetAvailable()) {
            remote.getAnnouncement(BaseParameter.getJsonProperty("user_id" to helper.userId,
                "user_structure_level" to helper.userLevel,
                "project_id" to helper.selectedProjectId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<ApiResponse<ArrayList<AnnouncementItem>>>(this) {
                    // Sorts in place by descending millis before handing the list to the adapter,
                    // e.g. 100, 300, 200 becomes 300, 200, 100. A null data field adds nothing.
                    override fun onSuccess(response: ApiResponse<ArrayList<AnnouncementItem>>) {
                        // Newest announcements first
                        response.data?.sortWith { p0, p1 ->
                            p1.millis.compareTo(p0.millis)
                        }
                        response.data?.let { adapter.addData(it) }
                    }
                })
        } else openSettingDialog()
    }

    /**
     * There is no connectivity check here. position identifies the row to redraw once the server
     * confirms the read.
     */
    override fun onAnnouncementClick(position: Int, item: AnnouncementItem) {
        remote.getAnnouncementRead(BaseParameter.getJsonProperty("announcement_id" to item.announcementId,
            "user_id" to helper.userId,
            "user_structure_level" to helper.userLevel,
            "project_id" to helper.selectedProjectId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<ApiResponse<Any>>(this@AnnouncementsActivity) {
                override fun onSuccess(response: ApiResponse<Any>) {
                    item.isRead = true
                    adapter.notifyItemChanged(position)
                }
            })
    }

}
