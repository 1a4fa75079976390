/*
 * Shows a searchable list of configuration records for one screen id, loads them from the remote
 * API, and opens an editor activity for a tapped row or for a new record. populateUI reads the
 * rights for the screen id and wires the adapter, the search view and the add button, then sets
 * the title and starts the load that fits the screen id. Each load runs on the IO scheduler, and
 * its results reach the adapter on the main thread after each item's name is copied from the field
 * that fits the screen. When an editor started with request code 1001 returns RESULT_OK, the list
 * is cleared and loaded again.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import welratec.flion.R
import welratec.flion.adapter.ConfigurationOverviewAdapter
import welratec.flion.databinding.FragmentConfigurationBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.ApiResponse
import welratec.flion.base.BaseObserver
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.BaseRecyclerAdapter

class ConfigurationFragment() : BaseFragment<FragmentConfigurationBinding>(
    FragmentConfigurationBinding::inflate
) {
    // The screen id is kept in the arguments, so the fragment that the system recreates with no
    // arguments to its constructor keeps it.
    constructor(screenId: String) : this() {
        arguments = Bundle().apply { putString(Constants.SCREEN_ID, screenId) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * with the no-argument constructor and never given arguments.
     */
    private val screenId: String get() = requireArguments().getString(Constants.SCREEN_ID)!!

    /**
     * Nullable and created in populateUI, so the callbacks reach it through safe calls.
     */
    var adapter: ConfigurationOverviewAdapter? = null

    /**
     * Holds default rights until populateUI replaces them with the rights for this screen id.
     */
    var screenRightsItem : ScreenRightsItem = ScreenRightsItem()

    override fun populateUI(rootView: View, savedInstanceState: Bundle?) {
        // The id is parsed as a number for the rights lookup, so "1110" becomes 1110; a
        // non-numeric id would throw NumberFormatException here.
        screenRightsItem = getCRUDRights(screenId.toInt())

        // The add button is shown only when the rights allow add and delete.
        binding.fabAddConfig.isVisible = screenRightsItem.isAddDelete
        adapter = ConfigurationOverviewAdapter()
        binding.rvConfiguration.adapter = adapter
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        // Case-insensitive substring match on name, so "bran" matches "Main Branch"; an item whose
        // name is null never matches.
        adapter?.setFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<ConfigurationItem> {
            override fun filter(model: ConfigurationItem, query: String): Boolean {
                return model.name?.contains(query, true) == true
            }
        })
        // Taps do nothing without the view right, and a screen id outside the four cases opens
        // nothing.
        adapter?.setOnItemClick{ _, data ->
            if (screenRightsItem.isView) {
                when (screenId) {
                    "1106" -> {
                        // The tapped row goes under CONFIG_DATA together with the screen id; every
                        // editor uses request code 1001 so onActivityResult reloads whichever list
                        // is shown.
                        startActivityForResult(Intent(requireActivity(), CompanyActivity::class.java).putExtra(
                            Constants.CONFIG_DATA, data as Serializable).putExtra(Constants.SCREEN_ID, screenId), 1001)
                    }

                    "1110" -> {
                        startActivityForResult(Intent(requireActivity(), BranchActivity::class.java).putExtra(
                            Constants.CONFIG_DATA, data as Serializable).putExtra(Constants.SCREEN_ID, screenId), 1001)
                    }

                    "1251" -> {
                        startActivityForResult(Intent(requireActivity(), ResellerActivity::class.java).putExtra(
                            Constants.CONFIG_DATA, data as Serializable).putExtra(Constants.SCREEN_ID, screenId), 1001)
                    }

                    "1824" -> {
                        startActivityForResult(Intent(requireActivity(), UserActivity::class.java).putExtra(
                            Constants.CONFIG_DATA, data as Serializable).putExtra(Constants.SCREEN_ID, screenId), 1001)
                    }
                }
            }
        }

        // Unlike a row tap, no CONFIG_DATA extra is added, so the editor receives only the screen
        // id.
        binding.fabAddConfig.setOnClickListener {
            when (screenId) {
                "1106" -> {
                    startActivityForResult(Intent(requireActivity(), CompanyActivity::class.java).putExtra(Constants.SCREEN_ID, screenId), 1001)
                }

                "1110" -> {
                    startActivityForResult(Intent(requireActivity(), BranchActivity::class.java).putExtra(Constants.SCREEN_ID, screenId), 1001)
                }

                "1251" -> {
                    startActivityForResult(Intent(requireActivity(), ResellerActivity::class.java).putExtra(Constants.SCREEN_ID, screenId), 1001)
                }

                "1824" -> {
                    startActivityForResult(Intent(requireActivity(), UserActivity::class.java).putExtra(Constants.SCREEN_ID, screenId), 1001)
                }
            }
        }


        // The user screen loads through getUsers; the other three share getConfigurationOverview
        // and differ only in the screen_id sent.
        when(screenId) {
            "1106" -> {
                setTitle(requireActivity().getString(R.string.company))
                getConfigurationOverview(screenId)
            }
            "1110" -> {
                setTitle(requireActivity().getString(R.string.branch))
                getConfigurationOverview(screenId)
            }
            "1251" -> {
                setTitle(requireActivity().getString(R.string.reseller))
                getConfigurationOverview(screenId)
            }
            "1824" -> {
                setTitle(requireActivity().getString(R.string.user))
                getUsers()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor or any other request code leaves the list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // addAll appends, so the old rows must be cleared first or the reload would show each
            // row twice.
            adapter?.clear()
            if (screenId == "1824") {
                getUsers()
            } else {
                getConfigurationOverview(screenId)
            }
        }
    }

    private fun getConfigurationOverview(screenId: String) {
        // When offline, the settings dialog is opened and no request is sent.
        if (isInternetAvailable()) {
            showLoading()
            try {
                val params = JsonObject()
                params.addProperty("user_id", getHelper().getUserId())
                params.addProperty("project_id", Constants.PROJECT_ID)
                // Country and state are sent as "0" for every screen.
                params.addProperty("country_id", "0")
                params.addProperty("state_id", "0")
                params.addProperty("screen_id", screenId)

                getRemote().getConfigOverview(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                            hideLoading()
                            // Hidden first and shown again only when a successful response carries
                            // no rows.
                            binding.tvNoDataAvailableConfig.visibility = View.GONE
                            if (response.isSuccess()) {
                                // map runs only for its side effect and its result is discarded;
                                // for "1110" each item's name becomes its branchName, so the
                                // search filter can match it.
                                when (screenId) {
                                    "1106" -> {
                                        response.data.map { it.name = it.companyName }
                                    }

                                    "1110" -> {
                                        response.data.map { it.name = it.branchName }
                                    }

                                    "1251" -> {
                                        response.data.map { it.name = it.resellerName }
                                    }
                                }

                                adapter?.addAll(response.data)

                                // A response whose isSuccess is false leaves the list unchanged
                                // and the message hidden.
                                if (response.data.size == 0) {
                                    binding.tvNoDataAvailableConfig.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                            // Runs after the base observer's own error handling, so a failed
                            // request shows the no-data message.
                            binding.tvNoDataAvailableConfig.visibility = View.VISIBLE
                        }
                    })
            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }
        } else {
            openSettingDialog()
        }
    }

    /**
     * Same flow as getConfigurationOverview but against the user endpoint with company, branch and
     * user group sent as "0"; when offline nothing is shown or sent.
     */
    private fun getUsers() {
        if (isInternetAvailable()) {
            showLoading()
            try {
                val params = JsonObject()
                params.addProperty("user_id", getHelper().getUserId())
                params.addProperty("project_id", Constants.PROJECT_ID)
                params.addProperty("company_id", "0")
                params.addProperty("branch_id", "0")
                params.addProperty("usergroup_id", "0")

                getRemote().getUsers(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                            hideLoading()
                            // Shown by default and hidden only for a successful, non-empty
                            // response, so both empty and failed responses leave the message
                            // visible.
                            binding.tvNoDataAvailableConfig.visibility = View.VISIBLE

                            try {
                                if (response.isSuccess()) {
                                    // vtsUserName is copied into name before addAll so the search
                                    // filter matches user names.
                                    response.data.forEach { it.name = it.vtsUserName }
                                    if (response.data.isNotEmpty()) {
                                        binding.tvNoDataAvailableConfig.visibility = View.GONE
                                    }
                                    adapter?.addAll(response.data)
                                } else {
                                    makeToast(getString(R.string.oops_something_wrong_server))
                                }
                            } catch (e: Exception) {
                                makeToast("error")
                                e.printStackTrace()
                            }
                        }
                    })
            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's adapter and binding.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Submit only hides the keyboard; the list is already filtered as the text changes.
            Utility.hideKeyboard(requireActivity(), binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Filters on every keystroke through the filter consumer set in populateUI.
            adapter?.filter!!.filter(query)
            return true
        }
    }
}
