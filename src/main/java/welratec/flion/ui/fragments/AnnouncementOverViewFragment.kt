/*
 * Shows announcements in a table that can be sorted, searched and filtered by priority, with a
 * bottom sheet for the full message and a dialog listing the receivers. populateUI builds the
 * adapter, dialogs and LiveData observer, then starts a fetch. Each successful result replaces
 * both the adapter rows and alSort, the unfiltered copy that priority filtering reads from. Add
 * and edit both open AddAnnouncementActivityNew with REQUEST_REFRESH, and an OK result fetches the
 * list again. onCreateOptionsMenu uses the lateinit adapter, so populateUI must run before the
 * menu is built.
 */
package welratec.flion.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.functions.Consumer
import welratec.flion.R
import welratec.flion.adapter.AnnouncementOverViewAdapter
import welratec.flion.adapter.MissingContactDetailAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.BottomDialogAnnouncementBinding
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.databinding.LayMissingContactListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.ui.activity.AddAnnouncementActivityNew
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialogAnnouncementPriority

@SuppressLint("NotifyDataSetChanged")
class AnnouncementOverViewFragment : BaseFragment<FragmentMasterReportMainBinding>(
    FragmentMasterReportMainBinding::inflate
), FilterDialogAnnouncementPriority.FilterClickIntegration,
    AnnouncementOverViewAdapter.OnIconClickListener {

    companion object {
        /**
         * Request code for both the add and edit launches; onActivityResult fetches again only
         * when this code comes back with RESULT_OK.
         */
        const val REQUEST_REFRESH = 1001
    }

    private lateinit var adapter: AnnouncementOverViewAdapter
    private lateinit var mAnnouncement: AnnouncementViewModel
    /**
     * Unfiltered rows from the last successful fetch; priority filtering always starts from this
     * list, so one filter never narrows another. Empty until the first success.
     */
    private var alSort = arrayListOf<AnnouncementOverViewItem>()
    private lateinit var searchView: MySearchViewTable
    private lateinit var filterDialog: FilterDialogAnnouncementPriority
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var bsBinding: BottomDialogAnnouncementBinding? = null

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.announcement))
        setHasOptionsMenu(true)
        binding.apply {
            tvDateFilterTitle.visibility = View.GONE
            btnDateFilter.visibility = View.GONE
        }
        // Scoped to the activity, so this view model and its LiveData outlive this fragment's
        // view, and observing can deliver the last stored result at once.
        mAnnouncement =
            ViewModelProvider(requireActivity()).get(AnnouncementViewModel::class.java)
        filterDialog = FilterDialogAnnouncementPriority(
            requireActivity(),
            R.style.FullScreenDialogFilter
        )
        filterDialog.setFilterClickIntegration(this)

        context?.let {
            bottomSheetDialog =
                BottomSheetDialog(it, R.style.CustomBottomSheetDialogTheme)
        }
        bsBinding = BottomDialogAnnouncementBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bsBinding!!.root)
        // A peek height above the sheet's own height lets the sheet open at full size instead of a
        // partial peek.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        // A drag drops the peek height to 0, so releasing collapses the sheet, and a collapsed
        // sheet is dismissed. The callback is added once for the dialog.
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetDialog.behavior.peekHeight =
                        0
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        adapter = AnnouncementOverViewAdapter(
            binding.fixTableLayout,
            AnnouncementOverViewItem.getTitleItems(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.announcement_time),
            this
        )
        adapter.setFilterConsumer(PopulateUiFilterConsumer())
        // Column index picks the field: 0 time, 1 message, 2 via, 3 priority, 4 receiver level.
        // Every comparison is a case-insensitive string comparison, so "high" and "High" compare
        // equal and the time sorts by its text.
        adapter.setOnTitleClick { col, _, _ ->
            adapter.sort(col) { item1, item2 ->
                when (col) {
                    0 -> item1.announcementTime.compareTo(item2.announcementTime, true)
                    1 -> item1.message.compareTo(item2.message, true)
                    2 -> item1.announcementVia.compareTo(item2.announcementVia, true)
                    3 -> item1.priority.compareTo(item2.priority, true)
                    4 -> item1.receiverUserLevel.compareTo(item2.receiverUserLevel, true)
                    else -> -1
                }
            }
        }

        getAnnouncementData()

        mAnnouncement.mGetAnnouncement.observe(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    adapter.clear()
                    // alSort gets a fresh list rather than being appended to, so rows from an
                    // earlier fetch never linger in priority filtering.
                    alSort = arrayListOf()
                    alSort.addAll(result.data as ArrayList<AnnouncementOverViewItem>)
                    adapter.addData(result.data as ArrayList<AnnouncementOverViewItem>)
                }
                is Result.Error -> {
                    // The table and alSort keep their previous rows when a fetch fails.
                    serverErrorToast()
                }
            }
        }

        // Edit mode sends the clicked item under ANNOUNCEMENT_DATA with IS_EDIT_MODE true; the
        // result goes through the same REQUEST_REFRESH path as add.
        adapter.onEditScheduleClick = {
            startActivityForResult(
                Intent(
                    requireActivity(),
                    AddAnnouncementActivityNew::class.java
                ).putExtra(
                    Constants.ANNOUNCEMENT_DATA,
                    it
                ).putExtra(Constants.IS_EDIT_MODE, true), REQUEST_REFRESH
            )
        }

        adapter.onMessageClick = { item ->
            initBottomSheet(item)
        }
    }

    /**
     * When offline, no request is sent and no loading indicator is shown; the settings dialog
     * opens instead. The request carries the user's level and GET_LIST mode.
     */
    private fun getAnnouncementData() {
        if (isInternetAvailable()) {
            val announcementItem = SaveAnnouncementItem()
            announcementItem.userLevelId = helper.userLevel
            announcementItem.mode = Constants.GET_LIST
            mAnnouncement.getAnnouncement(announcementItem)
            showLoading()
        } else {
            openSettingDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)
        val item = menu.findItem(R.id.menu_search)
        // Binding the adapter to the search view lets typed text filter the table; the adapter
        // then reports through PopulateUiFilterConsumer.
        searchView = item?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                Utility.hideKeyboard(requireContext(), binding.root)
                filterDialog.show()
            }
            R.id.menu_add -> {
                if (isInternetAvailable()) {
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            AddAnnouncementActivityNew::class.java
                        ), REQUEST_REFRESH
                    )
                } else {
                    openSettingDialog()
                }
            }
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onFilterApply(selectedPriority: String) {
        // Rebuilding the menu runs onCreateOptionsMenu again, so a new search view is bound to the
        // adapter.
        requireActivity().invalidateOptionsMenu()
        filterPriorityWise(selectedPriority)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            getAnnouncementData()
        }
    }

    /**
     * "all" keeps every row; any other value keeps rows whose priority matches it ignoring case,
     * so "High" matches "high". alSort itself is never changed here.
     */
    private fun filterPriorityWise(priority: String) {
        val list = arrayListOf<AnnouncementOverViewItem>()
        if (priority == "all") {
            list.addAll(alSort)
        } else {
            alSort.forEach {
                if (it.priority.equals(priority, true))
                    list.add(it)
            }
        }
        adapter.clear()
        adapter.addData(list)
    }

    override fun onIconClick(item: AnnouncementOverViewItem) {
        // Nothing opens when the announcement has no receivers.
        if (item.receiverNames.size > 0) {
            val builder = CustomAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val bookBinding = LayMissingContactListBinding.inflate(
                LayoutInflater.from(requireActivity())
            )
            builder.setView(bookBinding.root)
            // With three receivers the title reads as the receiver label followed by " : 3".
            builder.setTitle(getString(R.string.receiver) + " : " + item.receiverNames.size)
            // Back and outside taps don't close it, so only the OK button dismisses the list.
            builder.setCancelable(false)
            val contactDetailAdapter = MissingContactDetailAdapter()
            bookBinding.rvMissingContactList.layoutManager = LinearLayoutManager(requireActivity())
            bookBinding.rvMissingContactList.adapter = contactDetailAdapter
            contactDetailAdapter.addData(item.receiverNames)

            builder.setPositiveButton(getString(R.string.ok)) { di, _ ->
                di.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * A null item leaves the message text empty.
     */
    private fun initBottomSheet(data: AnnouncementOverViewItem?) {
        // Set again because a drag during the last showing dropped the peek height to 0, which
        // would open the sheet collapsed and dismiss it at once.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        bsBinding?.apply {
            tvFullMessage.text = data?.message
            tvFullMessage.movementMethod = LinkMovementMethod.getInstance()
            // The link movement method set above makes the web URLs found here clickable in the
            // message text.
            Linkify.addLinks(bsBinding!!.tvFullMessage, Linkify.WEB_URLS)
        }
    }

    // Shows the filtered / total row count while a search filter is active
    inner class PopulateUiFilterConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            // true means no filter is active, so the count is hidden.
            binding.fValue.visibility = if (t) View.GONE else View.VISIBLE
            if (!t) {
                // With 4 of 20 rows matching, the label reads "4 / 20": matched rows over the
                // adapter's raw count.
                binding.fValue.text = adapter.filterData.size.toString() + " / " + adapter.adapter.getRawItemCount()
            }
        }
    }
}
