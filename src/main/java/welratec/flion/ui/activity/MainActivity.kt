/*
 * Hosts the app's navigation drawer and swaps the main content fragments, and also handles logout,
 * the company logo, some startup data loads and in-app updates. onCreate builds the drawer list
 * and shows the dashboard. If the device is online, it also starts the geofence and filter
 * requests and the update check. Drawer clicks go to onRecyclerViewItemClick, which maps screen
 * IDs to fragment tags for openFragmentByTag or starts another activity. Rx requests are tracked
 * in disposables that onDestroy releases. The update path runs checkForUpdate, then
 * showUpdateDialog, then onStateUpdate, then popupForCompleteUpdate, with this activity registered
 * as the install-state listener in between.
 */
package welratec.flion.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.location.LocationManagerCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.BuildConfig
import welratec.flion.R
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.databinding.ActivityMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.filter.FilterItems
import welratec.flion.models.ReportDrawerItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.report.distancesummary.DistanceSummaryBase
import welratec.flion.ui.activity.report.stoppage.StoppageSummaryReport
import welratec.flion.ui.activity.report.travel.TravelSummary
import welratec.flion.ui.activity.report.trip.TripSummaryReport
import welratec.flion.ui.fragments.AddAlertOverViewFragment
import welratec.flion.ui.fragments.AnnouncementOverViewFragment
import welratec.flion.ui.fragments.GpsDeviceOverview
import welratec.flion.ui.fragments.MaintenanceOverview
import welratec.flion.ui.fragments.SamTrackerDashboard
import welratec.flion.ui.fragments.SettingsFragment
import welratec.flion.ui.fragments.VehicleList
import welratec.flion.ui.fragments.configuration.ConfigurationFragment
import welratec.flion.ui.fragments.dashboard.Dashboard
import welratec.flion.ui.fragments.tracking.LiveTracking
import welratec.flion.ui.parkingmode.ParkingMapActivity
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.FilterDialogViewModel
import welratec.flion.viewmodel.LocateMeViewModel
import welratec.flion.widget.BaseActivity

/**
 * Acts as the drawer adapter's click receiver and as the Play install-state listener, so the
 * adapter and update manager call back into this activity directly.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), DrawerAdapter.RecyclerViewClickIntegration, InstallStateUpdatedListener {
    lateinit var mContext: Context
    /**
     * Holds the fragment last built by openFragmentByTag; it is reused as the transaction target
     * right after the tag is matched.
     */
    private var fragment: Fragment? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * True only during the 2-second window after a first back press at the root, when a second
     * press exits.
     */
    private var isDoubleTap: Boolean = false
    /**
     * Set by changeDrawerIcon and read by the toolbar's navigation click to choose between going
     * back and opening the drawer.
     */
    private var isToolbar: Boolean = false
    /**
     * Kept so that a successful logout response can dismiss the confirmation dialog that started
     * it.
     */
    private var dialogLogOut: AlertDialog? = null
    /**
     * Holds only the filter request's subscription, and a later call overwrites it; the other
     * requests go into requestDisposables.
     */
    private var disposable: Disposable? = null
    /**
     * Created only when checkForUpdate runs while online, so it stays null otherwise, and the
     * update calls made through ?. then do nothing.
     */
    private var updateManager: AppUpdateManager? = null
    /**
     * Collects the logo and geofence subscriptions so that onDestroy can cancel them all at once.
     */
    private val requestDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is bound before the drawer toggle below, because the toggle is attached to
        // that toolbar.
        bindToolBar()
        VTSApplication.instance.initPIP(this)
        mContext = this
        // This must be assigned before the first openFragmentByTag call, because that method
        // commits only when fragmentManager is non-null.
        fragmentManager = supportFragmentManager
        setUpDrawer()


        val toggle = object : ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar.toolbar,
            R.string.app_name,
            R.string.app_name
        ) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Hides the soft keyboard as soon as the drawer starts to move, so it doesn't sit
                // over the drawer.
                Utility.hideKeyboard(mContext, binding.drawerLayout)
                super.onDrawerSlide(drawerView, slideOffset)
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Removes any existing fragments and shows the dashboard as the starting screen.
        openFragmentByTag("DashboardTag", null)

        // The company logo is requested only in the "startup" build flavor.
        if (BuildConfig.FLAVOR == "startup")
            getCompanyLogo()

        binding.toolbar.toolbar.setNavigationOnClickListener {
            // When a fragment has switched the icon to a back arrow through changeDrawerIcon, the
            // same button acts as back instead of opening the drawer.
            if (isToolbar) //if its fragment's toolbar
                onBackPressed()
            else  //if its main activity's toolbar
                binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Geofences and filters are fetched only when online, and no dialog is shown if not, but
        // setFilterData below still runs.
        if (isInternetAvailable()) {
            getGeoFenceData()
            getFilterData()
        }
        setFilterData()

        checkForUpdate()

        // The review prompt appears once the stored review counter reaches 10 or more.
        if (helper.appReviewCount >= 10)
            Utility.showInAppReviewDialog(mContext)
    }

    /**
     * Builds the drawer in a fixed order: two leading entries, then the rights-filtered entries
     * from the application's report map, then five trailing entries. Every ID used here needs a
     * matching branch in onRecyclerViewItemClick to do anything when clicked.
     */
    private fun setUpDrawer() {
        val mAdapter = DrawerAdapter(this, this)
        binding.rvDrawer.layoutManager = LinearLayoutManager(this)
        binding.rvDrawer.adapter = mAdapter

        val data = arrayListOf<ReportDrawerItem>()
        val drawerData = VTSApplication.instance.reportsDrawerData

        data.add(ReportDrawerItem("004400", "004400"))
        data.add(ReportDrawerItem("005500", "005500"))

        // Entries whose key is not in the user's screen rights are dropped. A user with no rights
        // sees only the seven fixed entries.
        for ((key, value) in drawerData) {
            // only screens the user has rights for
            if (helper.screenRights.contains(key)) {
                data.add(ReportDrawerItem(key, value))
            }
        }

        data.add(ReportDrawerItem("001110", "001110"))
        data.add(ReportDrawerItem("002200", "002200"))
        data.add(ReportDrawerItem("008800", "008800"))
        data.add(ReportDrawerItem("006600", "006600"))
        data.add(ReportDrawerItem("001100", "001100"))

        mAdapter.addAll(data)
    }

    override fun onResume() {
        super.onResume()
        Utility.hideKeyboard(mContext, binding.rvDrawer)
    }

    /** Back from the location settings that locate-me opened: with location now on, the map moves to the device. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location state is read directly rather than from resultCode. Because the provider is
        // scoped to this activity, a fragment that takes LocateMeViewModel from the activity sees
        // the isGpsEnabled change.
        if (requestCode == Constants.GPS_ENABLED_REQUEST
            && LocationManagerCompat.isLocationEnabled(getSystemService(LocationManager::class.java))
        ) ViewModelProvider(this).get(LocateMeViewModel::class.java).isGpsEnabled.value = true
    }

    /**
     * Back presses are handled in priority order: an open drawer closes first, then the fragment
     * back stack pops, and only at the root does the double-press exit apply.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            if (isDoubleTap) {
                super.onBackPressed()
            } else {
                isDoubleTap = true
                Toast.makeText(this, this.getString(R.string.back_again_exit), Toast.LENGTH_SHORT).show()
                // For example, a press at 0 ms shows the toast, a second press before 2000 ms
                // exits, and a press after 2000 ms shows the toast again.
                Handler(Looper.getMainLooper()).postDelayed({ isDoubleTap = false }, 2000L)
            }
        }
    }


    /**
     * Every current fragment is removed before the new one replaces the container, so screens
     * don't pile up. Only the vehicle list opened with a bundle goes onto the back stack.
     */
    fun openFragmentByTag(tag: String?, bundle: Bundle?) {
        var isFromMain = false
        val fragments = supportFragmentManager.fragments
        // Each removal is committed as a separate transaction before the replace transaction
        // below.
        for (f in fragments) {
            supportFragmentManager.beginTransaction().remove(f).commit()
        }

        if (tag != null) {
            when (tag) {
                "DashboardTag" -> fragment =
                    if (packageName == "com.trackeasy.trackeasy") SamTrackerDashboard() else Dashboard()
                "LiveTrackingTag" -> fragment = LiveTracking()
                "StoppageSummaryTag" -> fragment = StoppageSummaryReport()
                "TripSummaryTag" -> fragment = TripSummaryReport()
                "TravelSummaryTag" -> fragment = TravelSummary()
                "DistanceSummaryTag" -> fragment = DistanceSummaryBase()
                "CompanyTag" -> fragment =
                    ConfigurationFragment("1106")
                "BranchTag" -> fragment = ConfigurationFragment("1110")
                "UserTag" -> fragment = ConfigurationFragment("1824")
                "ResellerTag" -> fragment = ConfigurationFragment("1251")
                "SettingTag" -> fragment = SettingsFragment()
                "MaintenanceTag" -> fragment = MaintenanceOverview()
                "AddAlertTag" -> fragment = AddAlertOverViewFragment()
                "GpsDeviceTag" -> fragment = GpsDeviceOverview()
                "AnnouncementTag" -> fragment = AnnouncementOverViewFragment()
                "VehicleStatusTag" -> {
                    fragment = VehicleList()
                    // The back stack is used only when arguments arrive, so Back returns to the
                    // caller's screen. Without a bundle, the vehicle list replaces the container
                    // like any drawer screen.
                    if (bundle != null) {
                        isFromMain = true
                        (fragment as VehicleList).arguments = bundle
                    }
                }
            }
        }

        if (fragment != null && fragmentManager != null) {
            if (isFromMain)
                fragmentManager?.beginTransaction()?.replace(R.id.container, fragment!!, tag)?.addToBackStack(null)
                    ?.commit()
            else
                fragmentManager?.beginTransaction()?.replace(R.id.container, fragment!!, tag)?.commit()
        }

        // Closes the drawer whichever screen was opened, including when this is called from a
        // fragment.
        binding.drawerLayout.closeDrawers()
    }

    private fun logoutDialog() {
        try {
            val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
            builder.setTitle(getString(R.string.log_out))
            builder.setMessage(getString(R.string.are_you_sure))
            builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
                if (isInternetAvailable()) {
                    callLogout()
                } else {
                    openSettingDialog()
                }
            }
            builder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            dialogLogOut = builder.create()
            // The window is sized to wrap its content before show. A dialog without a window would
            // throw here, and the catch below absorbs that.
            dialogLogOut!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogLogOut!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callLogout() {
        try {
            showLoading()
            // The logout request sends the stored IMEI and FCM token, and the callback runs once
            // the server answers.
            remote.doLogout("doLogout", helper.imei, "VTS", helper.fcmToken)
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        hideLoading()
                        Log.e("Logout", "" + response.body())
                        try {
                            val apiResult = response.body()
                            if (apiResult != null) {
                                // Local data is cleared only when the server returns exactly
                                // "SUCCESS". Cleanup then runs in order: dismiss the dialog, clear
                                // the user, cancel notifications, reset the locale, stop the popup
                                // window, finish, and open login.
                                if (apiResult.result == "SUCCESS") {
                                    if (dialogLogOut != null) {
                                        dialogLogOut!!.dismiss()
                                    }

                                    helper.clearUserDetail()

                                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                                    notificationManager.cancelAll()

                                    try {
                                        // Resources.getSystem() gives the device's system locale
                                        // rather than the app's override, so the app language
                                        // returns to the device language on logout.
                                        val language = Resources.getSystem().configuration.locale.language
                                        LocalHelper().setLocal(mContext, language)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    VTSApplication.instance.popUpWindow?.terminate()//hide pop window

                                    // This activity finishes before login starts, so Back from the
                                    // login screen doesn't return here.
                                    finish()
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    startActivity(intent)
                                } else {
                                    makeToast(getString(R.string.try_again))
                                }
                            } else {
                                // A null body, such as from a non-2xx response, counts as a server
                                // error and nothing is cleared.
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideLoading()
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCompanyLogo() {
        binding.pbLogo.visibility = View.VISIBLE
        // The request runs on a new thread and the result is handled on the main thread, so the
        // binding can be updated in the callbacks.
        remote.getCompanyLogo("getCompanyLogo", helper.userId).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {
                    requestDisposables.add(d)
                }

                override fun onSuccess(t: ApiResponse<JsonObject>) {
                    // Unlike callLogout, this result check ignores case. Any non-success result,
                    // or a success with null data, hides the progress bar and shows a toast.
                    if (t.result.equals("SUCCESS", ignoreCase = true)) {
                        if (t.data != null)
                            downloadLogo(t.data)
                        else {
                            serverErrorToast()
                            binding.pbLogo.visibility = View.INVISIBLE
                        }
                    } else {
                        serverErrorToast()
                        binding.pbLogo.visibility = View.INVISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    serverErrorToast()
                    binding.pbLogo.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Builds the logo address from the stored base URL and the JSON's "status" and "image" fields,
     * then loads it with Glide. Any exception while parsing is caught and logged, leaving the
     * views unchanged.
     */
    private fun downloadLogo(obj: JsonObject?) {
        try {
            var url: String? = null
            var baseUrl = helper.baseUrl
            // Makes sure there is exactly one separator before the path is appended. An empty base
            // URL makes last() throw, which the catch below handles.
            if (baseUrl.last().toString() != "/") {
                baseUrl = "$baseUrl/"
            }
            val status = obj!!.get("status").asString
            val pathCode = obj.get("image").asString
            // With status "url", "image" is a path under the base. With status "db", it becomes
            // the imageId parameter of showimage.jsp. For example, image "42" gives base +
            // "jsp/showimage.jsp?imageId=42".
            if (status.equals("url", ignoreCase = true)) {
                url = baseUrl + pathCode
            } else if (status.equals("db", ignoreCase = true)) {
                url = "${baseUrl}jsp/showimage.jsp?imageId=$pathCode"
                Log.e("logo", url)
            }

            if (url != null) {
                binding.imgLogo.visibility = View.VISIBLE
                // Both disk and memory caching are off, so the logo is downloaded again on every
                // load. The image is sized to 800 by 250 pixels.
                Glide.with(mContext).load(url).error(R.drawable.ic_support_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .apply(RequestOptions.overrideOf(800, 250)).addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Falls back to the bundled logo and hides the progress bar. Returning
                            // true keeps Glide from applying its error drawable over it.
                            binding.imgLogo.setImageResource(R.drawable.logo)
                            binding.pbLogo.visibility = View.INVISIBLE
                            return true
                        }

                        // Returning false lets Glide set the drawable itself. This listener only
                        // centers the view with a 10-pixel margin and hides the progress bar.
                        override fun onResourceReady(
                            resource: Drawable, model: Any?, target: Target<Drawable>?,
                            dataSource: DataSource?, isFirstResource: Boolean,
                        ): Boolean {
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(10, 10, 10, 10)
                            params.gravity = Gravity.CENTER
                            binding.imgLogo.layoutParams = params
                            binding.pbLogo.visibility = View.INVISIBLE
                            return false
                        }
                    }).into(binding.imgLogo)
            } else {
                // An unknown status gives no URL, so both the logo and its progress bar are
                // removed from the layout.
                binding.imgLogo.visibility = View.GONE
                binding.pbLogo.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e",e)
        }
    }

    /**
     * Fragments call this to switch the navigation icon, and the flag it sets decides what the
     * icon does when tapped.
     */
    fun changeDrawerIcon(isBack: Boolean) {
        isToolbar = isBack
        if (isBack) {
            setToolbarIcon(R.drawable.ic_arrow_back)
        } else {
            setToolbarIcon(R.drawable.navigation_icon)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending filter request, all tracked requests and the update listener, so no
        // callback reaches a destroyed activity.
        disposable?.dispose()
        requestDisposables.dispose()
        updateManager?.unregisterListener(this)
    }

    /**
     * Maps drawer screen IDs to fragment tags or activities; IDs with no branch do nothing. The
     * drawer closes first. When offline, every item, including logout, opens the settings dialog
     * instead.
     */
    override fun onRecyclerViewItemClick(screenId: String) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (isInternetAvailable()) {
            when (screenId) {
                "004400" -> openFragmentByTag("DashboardTag", null)
                "005500" -> openFragmentByTag("LiveTrackingTag", null)
                "001110" -> openFragmentByTag("MaintenanceTag", null)
                "1106" -> openFragmentByTag("CompanyTag", null)
                "1110" -> openFragmentByTag("BranchTag", null)
                "1374" -> openFragmentByTag("TripSummaryTag", null)
                "1243" -> openFragmentByTag("VehicleStatusTag", null)
                "1936" -> openFragmentByTag("DistanceSummaryTag", null)
                "002200" -> openFragmentByTag("SettingTag", null)
                "2065" -> openFragmentByTag("GpsDeviceTag", null)
                "1213" -> openFragmentByTag("AddAlertTag", null)
                "1217" -> openFragmentByTag("StoppageSummaryTag", null)
                "1228" -> openFragmentByTag("TravelSummaryTag", null)
                "1251" -> openFragmentByTag("ResellerTag", null)
                "1212" -> startActivity(Intent(applicationContext, AlertActivity::class.java))
                "1824" -> openFragmentByTag("UserTag", null)
                "2910" -> openFragmentByTag("AnnouncementTag", null)
                "006600" -> startActivity(Intent(mContext, ContactUsActivity::class.java))
                "001100" -> logoutDialog()
                "008800" -> startActivity(
                    Intent(
                        mContext,
                        ParkingMapActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        } else {
            openSettingDialog()
        }
    }

    // loads the live geofences of the user and saves them
    private fun getGeoFenceData() {
        if (isInternetAvailable()) {
            // The user ID is converted to Int for this call only; the other requests send it as
            // stored.
            remote.getGeoFenceLive("getGeofenceData", helper.userId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<GeofenceDataBean>>> {
                    override fun onSubscribe(d: Disposable) {
                        requestDisposables.add(d)
                    }
                    override fun onNext(t: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        // A response with null data is ignored, and nothing is saved.
                        t.data?.let {
                            saveGeofenceData(it)
                        }
                    }

                    // Errors show no message and completion does nothing, so a failed load goes
                    // unnoticed.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } else {
            openSettingDialog()
        }
    }

    private fun getFilterData() {
        if (isInternetAvailable()) {
            remote.getDefaultFilterData("getTrakZeeFilterData", helper.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<FilterItems>>> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored for onDestroy to dispose.
                        disposable = d
                    }

                    override fun onSuccess(t: ApiResponse<ArrayList<FilterItems>>) {
                        // The filter items go to the application object, where they outlive this
                        // activity.
                        t.data?.let { VTSApplication.instance.setFilterData(it) }
                    }

                    override fun onError(e: Throwable) {}
                })
        } else {
            openSettingDialog()
        }
    }

    private fun setFilterData() {
        // The ViewModel is scoped to this activity, so fragments that take FilterDialogViewModel
        // from the activity share these loaded lists.
        val viewModel = ViewModelProvider(this).get(FilterDialogViewModel::class.java)
        viewModel.getCompanyData()
        viewModel.getBranchData("0")
        viewModel.getVehicleData("0", "0")
    }

    //region : this prompts the user to update
    private fun checkForUpdate() {
        if (isInternetAvailable()) {
            // A new manager is created on each call, including retries from showRetryDialog.
            updateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask: Task<AppUpdateInfo>? = updateManager?.getAppUpdateInfo()

            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                try {
                    // Offers the update both when one is available and when a developer-triggered
                    // update is already in progress. The dialog appears only if the flexible type
                    // is allowed.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        Log.e(tagUpdate, "check updated")
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            showUpdateDialog(appUpdateInfo)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unregistering here covers the case where a listener was registered before
                    // the failure.
                    updateManager?.unregisterListener(this)
                }
            }

            appUpdateInfoTask?.addOnFailureListener {
                updateManager?.unregisterListener(this)
            }

        } else {
            // Offline at startup shows the retry dialog, and its retry button calls this method
            // again.
            showRetryDialog()
        }
    }

    /**
     * Retry waits 2 seconds behind the loading indicator and then runs checkForUpdate again. If
     * still offline, that shows this dialog again. Settings opens the system settings in a new
     * task.
     */
    private fun showRetryDialog() {
        DialogUtil.showMultipleButtonDialog(
            this,
            getString(R.string.network_connection),
            getString(R.string.internet_connection_not_available),
            getString(R.string.settings),
            getString(R.string.re_try),
            false,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun negativeButtonPressed() {
                    showLoading()
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideLoading()
                        checkForUpdate()
                    }, 2000)
                }

                override fun positiveButtonPressed() {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            })
    }

    /**
     * The dialog can't be cancelled by tapping outside or pressing back; it closes only with
     * Update or Cancel.
     */
    private fun showUpdateDialog(appUpdateInfo: AppUpdateInfo?) {
        val builder = android.app.AlertDialog.Builder(this, R.style.MyDialogStyle)

        builder.setTitle(getString(R.string.new_version_title))
        builder.setMessage(getString(R.string.new_version_message))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.update)) { di, _ ->
            appUpdateInfo?.let {
                try {
                    // Starts the flexible flow and then registers this activity. From then on,
                    // onStateUpdate gets the download progress.
                    updateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@MainActivity,
                        REQUEST_CODE_UPDATE_APP
                    )
                    updateManager?.registerListener(this@MainActivity)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    updateManager?.unregisterListener(this)
                }
                // The dialog is dismissed only when appUpdateInfo is non-null; otherwise Update
                // leaves it open.
                di.dismiss()
            }
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog?.dismiss()
        }

        builder.create().show()
    }

    /**
     * Only DOWNLOADED leads to an action, the install prompt. Every other status is just logged.
     */
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> Log.e(tagUpdate, "app Downloading")
            InstallStatus.DOWNLOADED -> {
                Log.e(tagUpdate, "app downloaded")
                popupForCompleteUpdate()
            }
            else -> Log.e(tagUpdate, "call else")
        }
    }

    /**
     * The snackbar stays until the user acts. Its action asks Play to install the downloaded
     * flexible update.
     */
    private fun popupForCompleteUpdate() {
        val snackBar = Snackbar.make(
            binding.drawerLayout,
            getString(R.string.update_app_download),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(getString(R.string.install)) {
            updateManager?.completeUpdate()
        }
        snackBar.show()
    }

    companion object {
        /**
         * Passed as the request code when the update flow starts.
         */
        private const val REQUEST_CODE_UPDATE_APP = 1001
        private const val tagUpdate = "InAppUpdate"
    }
    //endregion

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
}
