/*
 * Runs once at process start: it publishes itself through the companion instance, reads the saved
 * language, initializes Firebase and fills reportsDrawerData with screen ids mapped to tags. It
 * also holds app-wide state shared between screens: the popup window, map provider, filter lists
 * and a list of registered activities. instance, reportsDrawerData and activitys are lateinit, so
 * they can be used only after onCreate has run.
 */
package welratec.flion.extra

import android.app.Application
import android.content.res.Configuration
import android.graphics.Typeface

import androidx.fragment.app.FragmentActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import java.lang.reflect.Field
import java.util.Hashtable

import welratec.flion.models.VehicleData
import welratec.flion.models.filter.FilterItems
import welratec.flion.ui.fragments.tracking.PopUpWindow
import welratec.flion.widget.BaseActivity

class VTSApplication : Application() {
    /**
     * Stays null until initPIP creates it.
     */
    var popUpWindow: PopUpWindow? = null
    var mapProvider: MapProvider = MapProvider.MAP_PROVIDER_GOOGLE
    var alFilterData = ArrayList<FilterItems>()
    var htFilter = Hashtable<Int, ArrayList<FilterItems>>()
    /**
     * A LinkedHashMap, so iteration follows the insertion order in initScreenIds.
     */
    lateinit var reportsDrawerData: LinkedHashMap<String, String>
        private set
    private var language: String = "en"
    private lateinit var activitys: ArrayList<FragmentActivity>

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so anything reached later in onCreate can already use instance.
        instance = this
        // Read only here; onConfigurationChanged reapplies this stored value, not a newly saved
        // one.
        language = SessionHelper.getInstance(applicationContext).appLanguage
        activitys = ArrayList()
        setLanguage()

        val builder: FirebaseOptions = FirebaseOptions.Builder()
            .setApplicationId("0")
            .build()
        FirebaseApp.initializeApp(this, builder)

        initScreenIds()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLanguage()
    }

    fun setLanguage() {
        try {
            // Errors from the language check are logged and swallowed, so onCreate continues.
            Utility.isLanguageAvailableInMobile(language)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDefaultFont(
        staticTypefaceFieldName: String?,
        fontAssetName: String?
    ) {
        // createFromAsset sits outside any try, so a missing asset throws to the caller; only the
        // field swap is guarded.
        val regular: Typeface = Typeface.createFromAsset(assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    fun replaceFont(
        staticTypefaceFieldName: String?,
        newTypeface: Typeface?
    ) {
        try {
            // A null name does nothing; an unknown field name throws and is logged. set(null, ...)
            // targets the static field itself.
            val staticField: Field? = staticTypefaceFieldName?.let {
                Typeface::class.java.getDeclaredField(it)
            }
            staticField?.isAccessible = true
            staticField?.set(null, newTypeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initScreenIds() {
        // GPS_DEVICE_OVERVIEW_ID and ADD_DEVICE_ID share a key, so one entry serves both.
        reportsDrawerData = LinkedHashMap()
        reportsDrawerData[ScreenRightsConstants.DASHBOARD] = "DashboardTag"
        reportsDrawerData[ScreenRightsConstants.VEHICLE_STATUS] = "VehicleStatusTag"
        reportsDrawerData[ScreenRightsConstants.LIVE_TRACKING] = "LiveTrackingTag"
        reportsDrawerData[ScreenRightsConstants.NOTIFICATION] = "NotificationTag"
        reportsDrawerData[ScreenRightsConstants.TRAVEL_SUMMARY] = "TravelSummaryTag"
        reportsDrawerData[ScreenRightsConstants.TRIP_SUMMARY] = "TripSummaryTag"
        reportsDrawerData[ScreenRightsConstants.STOPPAGE_SUMMARY] = "Stoppage Summary"
        reportsDrawerData[ScreenRightsConstants.RESELLER_SCREEN_ID] = "ResellerTag"
        reportsDrawerData[ScreenRightsConstants.COMPANY_SCREEN_ID] = "CompanyTag"
        reportsDrawerData[ScreenRightsConstants.BRANCH_SCREEN_ID] = "BranchTag"
        reportsDrawerData[ScreenRightsConstants.USER_SCREEN_ID] = "UserTag"
        reportsDrawerData[ScreenRightsConstants.SETTING] = "SettingTag"
        reportsDrawerData[ScreenRightsConstants.PARKING] = "ParkingTag"
        reportsDrawerData[ScreenRightsConstants.CONTACT_US] = "Contact Us"
        reportsDrawerData[ScreenRightsConstants.LOG_OUT] = "LogoutTag"
        reportsDrawerData[ScreenRightsConstants.GPS_DEVICE_OVERVIEW_ID] = "GpsDeviceTag"
        reportsDrawerData[ScreenRightsConstants.ANNOUNCEMENT_OVERVIEW] = "AnnouncementTag"
        reportsDrawerData[ScreenRightsConstants.MAINTENANCE_OVERVIEW] = "MaintenanceTag"
        reportsDrawerData[ScreenRightsConstants.ADD_ALERT] = "AddAlertTag"
        reportsDrawerData[ScreenRightsConstants.DISTANCE_SUMMARY] = "DistanceSummaryTag"
    }

    fun initPIP(context: BaseActivity<*>) {
        // Only the first activity passed in becomes the popup's context; later calls are ignored.
        if (popUpWindow == null)
            popUpWindow = PopUpWindow(context)
    }

    fun setActivitys(activity: FragmentActivity) {
        this.activitys.add(activity)
    }

    fun getActivity(): java.util.ArrayList<FragmentActivity> {
        // Returns the live list, not a copy, so callers' changes reach this application.
        return this.activitys
    }

    fun setFilterData(alFilterData: java.util.ArrayList<FilterItems>) {
        this.alFilterData = alFilterData
    }

    fun getFilterCheckedList(): ArrayList<FilterItems> {
        // Marks every company and each of its vehicles as checked first, discarding any earlier
        // unchecked state.
        resetFilterData()
        return alFilterData
    }

    private fun resetFilterData() {
        alFilterData.forEach { company ->
            company.isCompany = true
            company.vehicleData.forEach { vehicleData: VehicleData ->
                vehicleData.isVehicle = true
            }
        }
    }

    fun getMapProvider1(): MapProvider {
        return mapProvider
    }

    companion object {
        /**
         * The getter is synchronized; reading before onCreate throws because the property is
         * lateinit.
         */
        @get:Synchronized
        lateinit var instance: VTSApplication
    }

}
