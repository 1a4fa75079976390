/*
 * Base fragment that inflates its view binding through the function passed to the constructor and
 * keeps it only between onCreateView and onDestroyView. Once the view exists, it hands control to
 * the subclass through populateUI. Loading, toast and error callbacks are forwarded to the host
 * activity only when that host is a BaseActivity; otherwise they do nothing. The service, database
 * and session accessors are rebuilt from the current activity on each read, so they all need the
 * fragment to be attached.
 */
package welratec.flion.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import java.util.Calendar
import welratec.flion.R
import welratec.flion.base.BaseView
import welratec.flion.extra.DateUtility
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.MyDebugRetrofit
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService
import welratec.flion.roomdatabase.AppDatabase

abstract class BaseFragment<VB : ViewBinding>(val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment(), BaseView {
    private var _binding: VB? = null
    var utilty: Utility? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: VB
        get() = _binding!!
    var calFrom: Calendar = DateUtility.getFromDate()
    var calTo: Calendar = DateUtility.getToDate()
    val remote: VtsService
        /**
         * Builds a new service on every read, using the session's current user and project ids.
         * The JvmName stops the generated getter from clashing with the explicit getRemote below.
         */
        @JvmName("remoteValue") get() = MyRetrofit.getInstance(
            requireActivity(),
            helper.userId,
            helper.selectedProjectId,
        ).create(VtsService::class.java)

    fun getRemote() = remote
    val appDatabase: AppDatabase
        get() = AppDatabase.getDatabase(requireActivity())
    val remoteDebug: VtsService
        get() = MyDebugRetrofit.getInstance(requireActivity()).create(VtsService::class.java)
    val isInternetAvailable: Boolean
        /**
         * Renamed for the same reason as remote, so it does not clash with isInternetAvailable().
         */
        @JvmName("isInternetAvailableValue") get() = InternetHelper.isNetworkAvailable(requireActivity())

    fun isInternetAvailable() = isInternetAvailable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        utilty = Utility(requireActivity())
        // Passes false so the fragment framework, not the inflater, attaches the root to the
        // container.
        _binding = inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses get their UI hook only after the view exists, so binding is usable inside
        // populateUI.
        this.populateUI(view, savedInstanceState)
    }

    protected abstract fun populateUI(rootView: View, savedInstanceState: Bundle?)

    fun setTitle(title: String) {
        if (requireActivity() is BaseActivity<*>) {
            (requireActivity() as BaseActivity<*>).supportActionBar?.apply {
                this.title = title
                // Clears any subtitle left over from the two-argument overload.
                subtitle = null
            }
        }
    }

    fun setTitle(title: String, subtitle: String?) {
        if (requireActivity() is BaseActivity<*>) {
            (requireActivity() as BaseActivity<*>).supportActionBar?.apply {
                this.title = title
                this.subtitle = subtitle
            }
        }
    }

    fun openSettingDialog() {
        InternetHelper.openInternetDialog(requireActivity())
    }

    val helper: SessionHelper
        /**
         * Named helperValue so it does not clash with the explicit getHelper below.
         */
        @JvmName("helperValue") get() = SessionHelper.getInstance(requireContext())

    fun getHelper() = helper

    fun getUtility(): Utility {
        // Recreates the utility when it is requested before onCreateView has set it.
        if (utilty == null) utilty = Utility(
            requireActivity()
        )
        return utilty as Utility
    }

    fun makeSnake(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun openNewActivity(activity: Class<*>) {
        startActivity(Intent(requireActivity(), activity))
    }

    fun serverErrorToast() {
        makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
    }

    fun makeToast(message: String?) {
        if (requireActivity() is BaseActivity<*>) (requireActivity() as BaseActivity<*>).makeToast(message)
    }

    override fun showLoading() {
        if (requireActivity() is BaseActivity<*>) (requireActivity() as BaseActivity<*>).showLoading()
    }

    override fun hideLoading() {
        if (requireActivity() is BaseActivity<*>) (requireActivity() as BaseActivity<*>).hideLoading()
    }

    /**
     * The message argument is not shown; the loader is hidden first, then the generic server error
     * string appears.
     */
    override fun onUnknownError(message: String?) {
        hideLoading()
        makeToast(requireActivity().getString(R.string.oops_something_wrong_server))
    }

    override fun onResponseNull() {
        if (requireActivity() is BaseActivity<*>) (requireActivity() as BaseActivity<*>).onResponseNull()
    }

    override fun onTimeout() {
        makeToast("Time Out")
    }

    override fun onNetworkError() {
        if (requireActivity() is BaseActivity<*>) (requireActivity() as BaseActivity<*>).onNetworkError()
    }

    override fun addToDisposable(disposable: Disposable) {
    }

    // Looks up the stored rights for a screen, falling back to default rights when none match
    fun getCRUDRights(screenId: Int): ScreenRightsItem {
        // The session stores the rights as a JSON array, which is parsed in full on every call.
        val myGson = Gson()
        var type: Type = object : TypeToken<List<ScreenRightsItem?>?>() {}.type
        val list = myGson.fromJson<ArrayList<ScreenRightsItem>>(
            SessionHelper(requireContext()).restrictScreenRights, type
        )

        // For example, with stored items for screens 3 and 5, asking for 5 returns that item,
        // while asking for 7 returns a default ScreenRightsItem.
        return list.find { it.screenId == screenId } ?: ScreenRightsItem()
    }

}
