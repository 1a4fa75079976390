/*
 * Shows per-vehicle travel summaries in a list, lets the user narrow the rows with a search
 * action, and opens a detail screen for a tapped row. populateUI builds the adapter and then
 * observes the view model's summary LiveData. Each Success fills the list and each Error shows a
 * toast. The search listener filters the adapter and, from the filtered count, decides whether the
 * no-data label shows.
 */
package welratec.flion.ui.activity.report.distancesummary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.flion.R
import welratec.flion.adapter.DistanceSummaryAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.FragmentDistanceSummaryBinding
import welratec.flion.widget.BaseFragment

class DistanceSummaryReport : BaseFragment<FragmentDistanceSummaryBinding>(FragmentDistanceSummaryBinding::inflate) {

    private var adapter: DistanceSummaryAdapter? = null
    private lateinit var sdf: SimpleDateFormat

    private lateinit var mDistanceSummaryViewModel: DistanceSummaryViewModel
    private var searchView: SearchView? = null

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        adapter = DistanceSummaryAdapter(requireContext())
        binding.rvReport.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReport.adapter = adapter
        sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)

        // The view model comes from the activity's ViewModelProvider, so its data and date range
        // outlive this fragment's view and are shared with anything else in the activity that asks
        // for it.
        mDistanceSummaryViewModel =
            ViewModelProvider(requireActivity()).get(DistanceSummaryViewModel::class.java)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed; a
        // re-created view gets the latest value again and refills the list.
        mDistanceSummaryViewModel.mDistanceData.observe(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    binding.tvNoData.visibility = View.GONE
                    adapter?.clear() // a new range replaces the rows of the last
                    adapter?.addAll(result.data)
                }

                is Result.Error -> {
                    makeToast(result.exception.message)
                }

            }
        }

        // The detail screen gets the tapped item plus the range held in the view model; the dates
        // are Long? and are cast to Serializable?, so a null date is passed as an extra without
        // failing the cast.
        adapter?.setOnItemClick { pos, item ->
            startActivity(
                Intent(
                    requireActivity(),
                    DistanceDetailActivity::class.java
                ).putExtra(
                    "travelItem", item as Serializable)
                    .putExtra("fromDate", mDistanceSummaryViewModel.fromDate as Serializable?)
                    .putExtra("toDate", mDistanceSummaryViewModel.toDate as Serializable?)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_new, menu)
        // Get the menu item.
        val myActionMenuItem: MenuItem? = menu.findItem(R.id.menu_search_new)
        // Get the action view of the menu item.
        searchView = myActionMenuItem?.actionView as SearchView
        searchView?.queryHint = getString(R.string.enter_vehicle_number)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(searchQuery: String?): Boolean {
                // The callback gets the number of filtered rows. The no-data label shows only for
                // zero matches on a non-empty query; clearing the query hides it even when no rows
                // match.
                adapter?.filter?.filter(searchQuery) {
                    if (it == 0 && searchQuery != "") {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else binding.tvNoData.visibility = View.GONE
                }
                // Focus is dropped after submit while the filter stays applied.
                searchView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filter?.filter(newText) {
                    if (it == 0 && newText != "") {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else binding.tvNoData.visibility = View.GONE
                }
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The options menu, and with it the search box, is enabled only while the fragment is
        // visible.
        setHasOptionsMenu(isVisible)
    }
}
