/*
 * Abstract base activity that inflates a subclass's view binding and gives subclasses shared
 * toolbar, toast, snackbar, progress-dialog, permission and navigation helpers. It implements the
 * BaseView callbacks for loading and network errors, and collects Rx subscriptions in a
 * CompositeDisposable that is created in onCreate and cleared in onDestroy. Geofence data moves
 * between beans and the Room database: saveGeofenceData writes points and details on the io
 * scheduler and then notifies a registered DrawGeofence listener. getSelectedGeofenceData reads
 * the checked geofences back into beans and hands them to a GeofenceViewModel subscriber. onCreate
 * must run before binding, the progress dialog or disposables are used, and bindToolBar must run
 * before the title and home-button helpers have any effect.
 */
package welratec.flion.widget

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Calendar

import welratec.flion.R
import welratec.flion.base.BaseView
import welratec.flion.extra.DateUtility
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.RenameLabelUtility
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DrawGeofence
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService
import welratec.flion.roomdatabase.AppDatabase
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetail
import welratec.flion.roomdatabase.geofencedetail.GeofencePoint
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.GeofenceViewModel

/**
 * Subclasses pass a binding's inflate function, which onCreate calls once so that binding has the
 * subclass's concrete type.
 */
abstract class BaseActivity<VB : ViewBinding> constructor(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity(), BaseView {

    /**
     * Only one Toast is kept so that each new message cancels the one still on screen instead of
     * queuing behind it.
     */
    private var toast: Toast? = null
    /**
     * Stays null until onCreate, so addToDisposable called earlier silently drops the disposable.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var progressDialog: MyProgressDialog? = null
    private var actionBar: ActionBar? = null
    /**
     * calFrom and calTo are taken from DateUtility when the activity object is constructed, and
     * subclasses may reassign them.
     */
    var calFrom: Calendar = DateUtility.getFromDate()
    var calTo: Calendar = DateUtility.getToDate()
    /**
     * Set through setDrawGeofence and called once saveGeofenceData has finished writing.
     */
    private var drawGeofence: DrawGeofence? = null

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val isInternetAvailable: Boolean
        /**
         * The JvmName keeps this getter from clashing with the isInternetAvailable() function
         * below; the network is checked again on every read.
         */
        @JvmName("isInternetAvailableValue") get() = InternetHelper.isNetworkAvailable(this)

    fun isInternetAvailable() = isInternetAvailable

    private var utilty: Utility? = null

    private var toolbar: Toolbar? = null
    /**
     * Creates a Utility on first access if it is still null; onCreate also replaces it with a
     * fresh instance.
     */
    val utility: Utility
        get() {
            if (utilty == null) {
                utilty = Utility(this)
            }
            return utilty!!
        }

    val remote: VtsService
        /**
         * Each access calls MyRetrofit.getInstance with the session's current user and project ids
         * and creates a new VtsService proxy from it.
         */
        @JvmName("remoteValue") get() = MyRetrofit.getInstance(applicationContext,
            helper.getUserId(),
            helper.getSelectedProjectId()).create(VtsService::class.java)

    fun getRemote() = remote

    val appDatabase: AppDatabase
        get() = AppDatabase.getDatabase(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and subclasses read binding right after
        // super.onCreate.
        binding = inflate(layoutInflater)
        setContentView(binding.root)

        utilty = Utility(this)
        compositeDisposable = CompositeDisposable()

        // The status bar is forced to black only on API 21 and 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // black status bar on Lollipop only
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
            }
        }

        // Until this runs, showLoading and hideLoading do nothing because the dialog is null.
        progressDialog = MyProgressDialog(this)
    }

    fun bindToolBar() {
        try {
            // The toolbar is looked up by R.id.toolbar inside the binding root; if the layout has
            // none, toolbar and actionBar stay null and the title helpers become no-ops.
            toolbar = binding.root.findViewById(R.id.toolbar)
            toolbar?.setNavigationIcon(R.drawable.ic_back)
            if (toolbar != null) {
                setSupportActionBar(toolbar)
                actionBar = supportActionBar
                actionBar = supportActionBar
            }
        } catch (e: Exception) {
            // Any exception from the lookup or from setSupportActionBar is printed and swallowed,
            // which can leave the toolbar only partly set up.
            e.printStackTrace()
        }

    }

    fun displayHomeButton() {
        if (actionBar != null) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun openSettingDialog() {
        InternetHelper.openInternetDialog(this)
    }

    fun setTitle(title: String, subtitle: String?) {
        if (toolbar != null) {
            // post defers the change until the toolbar's queued run; a null subtitle leaves the
            // existing subtitle in place.
            toolbar?.post {
                toolbar?.setTitle(title)
                if (subtitle != null)
                    toolbar?.setSubtitle(subtitle)
            }
        }
    }

    /**
     * Unlike setTitle(title, subtitle), this applies immediately and is not posted.
     */
    fun setSubTitle(subtitle: String?) {
        if (toolbar != null) {
            if (subtitle != null)
                toolbar?.setSubtitle(subtitle)
        }
    }

    fun setToolbarIcon(icon: Int) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    /**
     * Opens this app's system details screen so the user can grant permissions; the flags keep
     * that screen out of history and recents.
     */
    fun openAllPermissions() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.data = Uri.parse("package:" + packageName)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
    }

    fun openNewActivity(activity: Class<*>, isClearAllActivities: Boolean = false) {
        val intent = Intent(this, activity)
        if (isClearAllActivities) {
            // CLEAR_TASK together with NEW_TASK wipes the back stack, so the new activity becomes
            // the only one in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up/home button finishes this activity, but the item is still passed to super and
        // super's result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    val helper: SessionHelper
        @JvmName("helperValue") get() = SessionHelper.getInstance(this)

    fun getHelper() = helper

    fun makeSnake(view: View, message: String) {

        // The message is passed through RenameLabelUtility.setLabel before it is shown.
        val snackbar = Snackbar.make(view, RenameLabelUtility.setLabel(message), Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    fun setToolbarTitle(title: String) {
        if (actionBar != null) {
            actionBar?.title = title
        }
    }

    /**
     * Sets the action bar title, not the toolbar directly, so it only works after bindToolBar has
     * set actionBar.
     */
    fun setTitle(title: String) {
        if (actionBar != null) {
            actionBar?.title = title
        }
    }

    fun makeToast(message: String?) {
        // A null message is ignored; a non-null one is relabelled before it is shown.
        if (message != null) {
            val message = RenameLabelUtility.setLabel(message)
            if (toast != null) {
                toast?.cancel()
            }
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    fun makeLongToast(message: String) {

        val message = RenameLabelUtility.setLabel(message)
        if (toast != null) {
            toast?.cancel()
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast?.show()
    }

    fun serverErrorToast() {
        makeToast(getString(R.string.oops_something_wrong_server))
    }

    override fun showLoading() {
        // Shows only when not already showing, so repeated calls do not stack dialogs.
        if (!(progressDialog != null && progressDialog?.isShowing == true)) {
            progressDialog?.show()
        }
    }

    override fun hideLoading() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun onUnknownError(message: String?) {
        hideLoading()
        if (message != null) {
            // A null, empty or blank message, for example "  ", falls back to the generic
            // server-error string.
            makeToast(if (message.isEmpty() || message.isBlank()) getString(R.string.oops_something_wrong_server) else message)
        } else {
            makeToast(getString(R.string.oops_something_wrong_server))
        }
    }

    override fun onResponseNull() {
        makeToast("onResponseNull")
    }

    override fun addToDisposable(disposable: Disposable) {
        if (compositeDisposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    fun clearDisposable() {
        if (compositeDisposable != null) {
            // clear disposes every subscription added so far but leaves the container usable for
            // later adds.
            compositeDisposable?.clear()
        }
    }


    override fun onTimeout() {
        makeToast("Time Out")
    }

    override fun onNetworkError() {
        // Tells an offline device apart from a reachable network where the server failed.
        if (!isInternetAvailable) {
            makeToast("No Internet")
        } else {
            makeToast("Check server")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending subscriptions so their callbacks do not reach the destroyed activity.
        if (compositeDisposable != null) {
            compositeDisposable!!.clear()
        }
    }

    fun getSelectedGeofenceData() {
        // The ViewModel is scoped to this activity; the database reads run on io and the list is
        // delivered on the main thread to GeofenceSubscriber.
        val geofenceViewModel =
            ViewModelProvider(this)[GeofenceViewModel::class.java]
        Observable.fromCallable {
            val response = ArrayList<GeofenceDataBean>()
            appDatabase.geofenceDetailDao.checkedGeofenceId.forEach {
                val geofenceBean = GeofenceDataBean()
                geofenceBean.geoname = it.geoName
                geofenceBean.geotype = it.geoType
                geofenceBean.region = it.region
                geofenceBean.strokeColor = it.strokeColor
                geofenceBean.fillColor = it.fillColor
                // For each checked geofence, its points are fetched by geofenceId and appended as
                // GEOPOINT lat/lon pairs.
                appDatabase.geofencePointDao.getGeofencePoint(it.geofenceId)
                    .forEach { geofencePoint ->
                        val geoDataBean = GeofenceDataBean.GEOPOINT()
                        geoDataBean.lat = geofencePoint.lat
                        geoDataBean.lon = geofencePoint.lng
                        geofenceBean.geopoint.add(geoDataBean)
                    }
                response.add(geofenceBean)
            }
            response
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GeofenceSubscriber(geofenceViewModel)
            )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the stored app language after each configuration change.
        LocalHelper().setLocal(this, helper.getAppLanguage())
    }

    fun showMultipleButtonDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        // The positive button opens the app settings screen and the negative button does nothing.
        DialogUtil.showMultipleButtonDialog(
            this,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            false,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun positiveButtonPressed() {
                    openAllPermissions()
                }

                override fun negativeButtonPressed() {

                }
            }
        )
    }

    fun isPermissionGranted(permission: String): Boolean {
        // Returns true only when the permission is granted right now.
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    open fun makeServerErrorToast() {
        makeToast(getString(R.string.oops_something_wrong_server))
    }

    fun saveGeofenceData(data: ArrayList<GeofenceDataBean>) {
        // The whole rewrite runs in one callable on io: all points are deleted, then the points
        // and a detail row are inserted for each incoming bean.
        Observable.fromCallable {
            appDatabase.geofencePointDao.deleteAllGeoPointData()
            // Read before any insert, so it reflects which geofences were checked before this
            // save; for example, with old checked ids {3} and incoming ids 3 and 5, 3 is saved
            // checked and 5 keeps GeofenceDetail's default.
            val checkedGeofenceId = appDatabase.geofenceDetailDao.checkedGeofenceId
            data.forEach {
                val geopointList = ArrayList<GeofencePoint>()
                // Beans with no points insert no point rows but still get a detail row.
                if (it.geopoint.isNotEmpty()) {
                    it.geopoint.forEach { geopoint ->
                        val geofencePoint = GeofencePoint()
                        geofencePoint.geoFenceId = it.geofenceId
                        geofencePoint.lat = geopoint.lat
                        geofencePoint.lng = geopoint.lon
                        geopointList.add(geofencePoint)
                    }
                    appDatabase.geofencePointDao.insertGeoPoint(geopointList)
                }
                val geofenceData = GeofenceDetail()
                // keep the checked state of geofences that were already selected
                checkedGeofenceId.forEach { geofenceDetail ->
                    if(geofenceDetail.component1() == it.geofenceId){
                        geofenceData.isCheck = true
                    }
                }
                geofenceData.geofenceId = it.geofenceId
                geofenceData.geoName = it.geoname
                geofenceData.geoType = it.geotype
                geofenceData.region = it.region
                geofenceData.fillColor = it.fillColor
                geofenceData.strokeColor = it.strokeColor
                appDatabase.geofenceDetailDao.insertGeofenceData(geofenceData)
            }
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    // The callable always returns true on success, so the listener runs once per
                    // successful save; errors reach the empty onError and are ignored.
                    if (t is Boolean) {
                        drawGeofence?.onDrawGeofence()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Passing null stops the notifications that follow saveGeofenceData.
     */
    fun setDrawGeofence(drawGeofence: DrawGeofence?) {
        this.drawGeofence = drawGeofence
    }

    fun getCRUDRights(screenId: Int): ScreenRightsItem {
        val listType: Type = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        // Parses the session's restrictScreenRights JSON into a list of ScreenRightsItem through a
        // TypeToken, so Gson keeps the generic element type.
        val screenRights = Gson().fromJson<ArrayList<ScreenRightsItem>>(
            SessionHelper(this).restrictScreenRights,
            listType
        )
        // Returns the first item whose screenId matches, or a new default ScreenRightsItem when
        // none matches.
        return screenRights.find {  screenRightsItem ->
            screenRightsItem.screenId == screenId
        } ?: ScreenRightsItem()
    }

}
