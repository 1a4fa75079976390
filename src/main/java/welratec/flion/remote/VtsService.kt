/*
 * Declares the HTTP requests the app makes, as a Retrofit service interface; each method only
 * describes a request, and Retrofit builds the implementation at runtime. Most methods post to the
 * single mobileservice path and choose the server operation in one of two ways: the caller passes
 * a method form field, or the path carries a fixed method query. The rest send a JsonObject as the
 * whole body, a multipart form, or GET query strings. The return type decides when a request runs:
 * a Call needs execute or enqueue, an Observable or Single sends on subscribe, and a suspend
 * function sends when called inside a coroutine. Nothing is stored between calls.
 */
package welratec.flion.remote

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import welratec.flion.extra.Constants
import welratec.flion.models.AddAlertOverViewItem
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.models.AddAlertTypeBean
import welratec.flion.models.AddAnnouncementItem
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AlertGeofenceBean
import welratec.flion.models.AlertItem
import welratec.flion.models.AlertPOIBean
import welratec.flion.models.AlertTypeBean
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.AnnouncementItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.BranchItem
import welratec.flion.models.CompanyDataItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.DashboardItem
import welratec.flion.models.DriverInfoItem
import welratec.flion.models.FindNearByAddress
import welratec.flion.models.FindNearByVehicle
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.HistoryBean
import welratec.flion.models.LanguageItem
import welratec.flion.models.LiveTrackingItem
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.LoginBean
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.models.MaintenanceModeItem
import welratec.flion.models.NotificationSoundBean
import welratec.flion.models.POITypeBean
import welratec.flion.models.ParkingObjectBean
import welratec.flion.models.PoiFindNearByItem
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.StatusCommandBean
import welratec.flion.models.StopReportDetailItem
import welratec.flion.models.StopReportItem
import welratec.flion.models.TimeZoneBean
import welratec.flion.models.TooltipItem
import welratec.flion.models.TravelDetailItem
import welratec.flion.models.TravelSummaryItem
import welratec.flion.models.TripListItem
import welratec.flion.models.TripSummaryItem
import welratec.flion.models.UserBean
import welratec.flion.models.UserGroupBean
import welratec.flion.models.VehicleItem
import welratec.flion.models.VehicleItems
import welratec.flion.models.VehicleListItem
import welratec.flion.models.WayPointItem
import welratec.flion.models.filter.FilterItems

/**
 * Several names are overloaded: getBranch, getUsers, getVehicleData, getCompanyData and
 * getWayPoint. Each overload is a separate request with its own path, fields and reply type, so
 * changing one overload leaves the others as they are.
 */
interface VtsService {

    /**
     * Sends the credentials and device details as form fields. project_id and ProjectId are two
     * separate keys, each filled from its own argument, so callers must supply both. Booleans are
     * written as the text true or false. Both the wrapper and its list may be null, so subscribers
     * must check each one before reading a LoginBean.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun doLogin(
        @Field("method") methodName: String,
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String,
        @Field("MobileIMEI") mobileImei: String,
        @Field("version") version: String,
        @Field("package") packageName: String,
        @Field("devicetype") deviceType: String,
        @Field("insert_fcm") insertFcm: Boolean,
        @Field("islicence") isLicence: Boolean,
        @Field("project_id") projectId: String,
        @Field("ProjectId") project_Id: String
    ): Observable<ApiResponseLogin<ArrayList<LoginBean>?>?>

    @FormUrlEncoded
    @POST("mobileservice")
    @JvmSuppressWildcards
    fun changePassword(
        @Field("method") methodName: String,
        @Field("user_id") userId: String,
        @Field("user_name") user_name: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): Call<ApiResult>

    /**
     * Posts to the data path instead of mobileservice and reads the whole reply as a String, not
     * as a wrapper type. If command is null, the data field is left out of the form body.
     */
    @FormUrlEncoded
    @POST("data")
    fun applyLockUnlockCommand(@Field("data") command: String?): Single<String>

    /**
     * A Single emits one decoded result or one error. A non-2xx reply arrives as an error through
     * onError rather than as an ApiResult.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getGeoFence(
        @Field("method") methodName: String,
        @Field("UserId") userId: String
    ): Single<ApiResult>

    /**
     * company_id is an Int and goes out as its decimal text, so 42 is sent as "42".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getLocation(
        @Field("method") methodName: String,
        @Field("company_id") company_id: Int
    ): Call<ApiResult>

    /**
     * The method is fixed in the path, so the server gets it as a URL query while UserId,
     * CompanyId and BranchId travel in the form body. The overload near the end of the interface
     * sends a JSON body to a different method instead.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Key spelling changes from method to method (userId, UserId, user_id). Each key is sent
     * exactly as written, so renaming one changes what the server receives.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehicleListByUserId(
        @Field("method") methodName: String,
        @Field("userId") userId: String
    ): Call<ApiResult>

    /**
     * Sends only the method field. getTimeZone below sends its method as a GET query instead and
     * decodes ConfigurationItem rather than TimeZoneBean.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTimeZoneData(
        @Field("method") methodName: String
    ): Single<ApiResponse<ArrayList<TimeZoneBean>>>

    /**
     * This suspend function returns the body directly, so a non-2xx reply or a decoding failure is
     * thrown at the call site instead of being returned. Callers need try/catch or a coroutine
     * exception handler.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getAllVehicle(
        @Field("method") methodName: String,
        @Field("user_id") userId: String,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("group_id") groupId: String
    ): ApiResponse<ArrayList<VehicleItems>>

    /**
     * fromDate and toDate are passed through as plain text in whatever format the caller builds.
     * vehicleId is an Int here but a String in getAlertsData.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDailyTravelDetail(
        @Field("method") methodName: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") todate: String
    ): Call<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getAlertsData(
        @Field("method") methodName: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String
    ): Call<ApiResult>

    /**
     * As in doLogin, project_id and ProjectId are separate keys, and each gets its own argument.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getPlayBackData(
        @Field("method") methodName: String,
        @Field("UserId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("project_id") projectId: String,
        @Field("ProjectId") project_Id: String
    ): Call<ApiResult>

    /**
     * The Observable emits the single decoded response and then completes. Disposing it before the
     * reply arrives cancels the request.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUserGroups(
        @Field("method") methodName: String,
        @Field("userId") userId: String,
        @Field("resellerId") resellerId: Int,
        @Field("projectId") projectId: Int
    ): Observable<ApiResponse<ArrayList<UserGroupBean>>>

    /**
     * The five trailing fields default to null, and null fields are left out of the form. A call
     * with only methodName, userId and fcmKey therefore sends exactly three keys.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getParkingMapObjectData(
        @Field("method") methodName: String,
        @Field("UserId") userId: String,
        @Field("fcm_key") fcmKey: String,
        @Field("Action") apiAction: String? = null,
        @Field("ScreenId") screenId: String? = null,
        @Field("ScreenType") screenType: String? = null,
        @Field("SubAction") subAction: String? = null,
        @Field("EntityId") entityId: String? = null
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * A GET with the method as a query, so there is no form body. The method name ends up in the
     * URL as mobileservice?method=<value>.
     */
    @GET("mobileservice")
    fun getTimeZone(
        @Query("method") methodName: String
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getCommand(
        @Field("method") methodName: String,
        @Field("imeiNo") imeNo: String
    ): Observable<ApiResult>

    /**
     * imei_no is a Long and is written as its decimal text. The data is kept as a raw JsonObject,
     * so the caller reads its members by name.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getClassifyTripStatus(
        @Field("method") methodName: String,
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: String
    ): Observable<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getToConnectStatus(
        @Field("method") methodName: String,
        @Field("activationkey") activationkey: String
    ): Observable<ApiResult>

    /**
     * isShowGeofence goes out as the text true or false under the ShowGeofence key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun showHideGeofence(
        @Field("method") methodName: String,
        @Field("UserId") userId: String,
        @Field("ShowGeofence") isShowGeofence: Boolean
    ): Observable<ApiResult>

    /**
     * Like getAllVehicle, this throws from the suspend call on an HTTP or decoding failure; it
     * does not return an error value.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getDashboardData(
            @Field("method") methodName: String,
            @Field("UserId") userId: String
    ): ApiResponse<ArrayList<DashboardItem>>

    /**
     * If vehicleStatus is null, the status key is left out completely, which differs from sending
     * an empty value. The temperature flag is always sent, as true or false.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDashboardDataSamTracker(
        @Field("method") methodName: String,
        @Field("UserId") userId: String,
        @Field("status") vehicleStatus: String?,
        @Field("temperature") isTempReport: Boolean,
        @Field("ProjectId") projectId: Int
    ): Observable<ApiResult>

    /**
     * Single-based, so one subscription gives one response or one error.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDefaultFilterData(
            @Field("method") methodName: String,
            @Field("UserId") userId: String
    ): Single<ApiResponse<ArrayList<FilterItems>>>

    /**
     * isLastLocation defaults to false, and that default is still sent as the text false. Only
     * null values are left out of a form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getToolTip(
        @Field("method") methodName: String,
        @Field("userid") userId: Int,
        @Field("vehicleId") vehicleId: String,
        @Field("ProjectId") projectId: String,
        @Field("AppName") appName: String,
        @Field("api_call_from") apiCallFrom: String,
        @Field("is_last_location") isLastLocation: Boolean = false
    ): Observable<ApiResponse<ArrayList<TooltipItem>>>

    /**
     * The user key here is lowercase userid, and the list inside the response may be null even
     * when the response itself decodes.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getToolTipData(
        @Field("method") methodName: String,
        @Field("userid") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("AppName") appName: String
    ): Observable<ApiResponse<ArrayList<LiveTrackingItem>?>>

    /**
     * The parameter named packagename is sent under the AppName key, and fcm under FCMKEY.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun doLogout(
        @Field("method") methodName: String,
        @Field("MobileIMEI") imei: String,
        @Field("AppName") packagename: String,
        @Field("FCMKEY") fcm: String
    ): Call<ApiResult>

    /**
     * This overload posts form fields and returns a Call. The getUsers overload with a JsonObject
     * body targets getStartUpUsers and returns an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUsers(
        @Field("method") methodName: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") company_id: Int,
        @Field("branch_id") branch_id: Int
    ): Call<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getGPSDeviceModel(
        @Field("method") methodName: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getVTSTheme(
        @Field("method") methodName: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    /**
     * Ends with the Action, ScreenId, ScreenType, EntityId and SubAction group that many methods
     * below also send. EntityId is an Int here and a String in some other methods, but both reach
     * the server as plain text.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getGpsDeviceData(
            @Field("method") methodName: String,
            @Field("user_id") resellerId: String,
            @Field("ProjectId") projectId: String,
            @Field("Action") apiAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screnType: String,
            @Field("EntityId") entityId: Int,
            @Field("SubAction") subAction: String
    ): Call<ApiResult>

    /**
     * Takes the same fields as getGpsDeviceData plus reseller_id, and returns an Observable, so
     * the request runs on subscribe instead of on execute.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getGpsDeviceResellerDeviceModelVehicleModel(
            @Field("method") methodName: String,
            @Field("user_id") user_id: String,
            @Field("reseller_id") resellerId: String,
            @Field("ProjectId") projectId: String,
            @Field("Action") apiAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screnType: String,
            @Field("EntityId") entityId: Int,
            @Field("SubAction") subAction: String
    ): Observable<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getPortSpecification(
        @Field("method") methodName: String,
        @Field("device_model_id") deviceModelId: String
    ): Call<ApiResult>

    /**
     * Every parameter is a non-null String, so every key is always sent, even when its value is
     * empty. port_data carries text that the caller has already serialized.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun editGPSDevice(
        @Field("method") methodName: String,
        @Field("vehicle_number") vehicleNumber: String,
        @Field("vehicle_name") vehicleName: String,
        @Field("resellerId") resellerId: String,
        @Field("userId") userId: String,
        @Field("gpsDeviceId") gpsDeviceId: String,
        @Field("companyId") companyId: String,
        @Field("locationId") locationId: String,
        @Field("deviceName") deviceName: String,
        @Field("simNumber") simNumber: String,
        @Field("imeiNo") imeiNo: String,
        @Field("deviceModelId") deviceModelId: String,
        @Field("vehicleId") vehicleId: String,
        @Field("userName") userName: String,
        @Field("port_data") portData: String,
        @Field("TimeZone") timeZone: String,
        @Field("ProjectId") projectId: String,
        @Field("Action") apiAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: String,
        @Field("SubAction") subAction: String
    ): Call<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getGroup(
        @Field("method") methodName: String,
        @Field("userId") userId: String,
        @Field("companyId") company_id: String,
        @Field("branchId") branch_id: String
    ): Call<ApiResult>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getCompany(
        @Field("method") methodName: String,
        @Field("userId") userId: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    /**
     * This overload names the method in a form field and returns a raw ApiResult through a Call.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getBranch(
        @Field("method") methodName: String,
        @Field("UserId") userId: String,
        @Field("CompanyId") companyId: String
    ): Call<ApiResult>

    /**
     * This overload fixes the method in the path, takes UserId as an Int, and decodes a typed
     * BranchItem list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * This request uses the key portdata, while editGPSDevice uses port_data. Each is sent as
     * written. The reply payload is left as a JsonObject for the caller to read.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun setAddDeviceData(
            @Field("method") methodName: String,
            @Field("resellerId") resellerId: String,
            @Field("companyId") companyId: Int,
            @Field("companyName") companyName: String,
            @Field("branchId") branchId: Int,
            @Field("branchName") branchName: String,
            @Field("SelectedUserId") selectedUserId: Int,
            @Field("LoginId") loginId: String,
            @Field("Pwd") password: String,
            @Field("MobileNumber") mobileNumber: String,
            @Field("ThemeId") themeId: Int,
            @Field("UserGroupId") userGroupId: Int,
            @Field("VehicleNumber") vehicleNumber: String,
            @Field("vehicle_name") vehicleName: String,
            @Field("VehicleModelId") vehicleModelId: Int,
            @Field("SimNumber") simNumber: String,
            @Field("ImeiNo") imeiNo: String,
            @Field("DeviceModelId") deviceModelId: Int,
            @Field("UserName") userName: String,
            @Field("ExpiryDate") expiryDate: String,
            @Field("portdata") portData: String,
            @Field("TimeZone") timeZone: String,
            @Field("ProjectId") projectId: String,
            @Field("UserId") userId: String,
            @Field("Action") apiAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screnType: String,
            @Field("EntityId") entityId: Int,
            @Field("SubAction") subAction: String
    ): Call<ApiResponse<JsonObject>>

    /**
     * Takes a single Int vehicleId and returns a Single, while getStopPageSummary takes vehicle,
     * company, group and branch filters as Strings and returns an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getStopPageDetailSummary(
            @Field("method") method: String,
            @Field("userId") userId: String,
            @Field("vehicleId") vehicleId: Int,
            @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String,
            @Field("Action") apiAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screnType: String,
            @Field("EntityId") entityId: Int,
            @Field("SubAction") subAction: String
    ): Single<ApiResponse<ArrayList<StopReportDetailItem>>>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getStopPageSummary(
            @Field("method") method: String,
            @Field("userId") userId: String,
            @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String,
            @Field("vehicleId") vehicleId: String,
            @Field("companyId") companyId: String,
            @Field("groupId") groupId: String,
            @Field("callFrom") callFrom: String,
            @Field("branchId") branchId: String,
            @Field("Action") apiAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screnType: String,
            @Field("EntityId") entityId: Int,
            @Field("SubAction") subAction: String
    ): Observable<ApiResponse<ArrayList<StopReportItem>>>

    /**
     * Has the same fields as getTravelDetailSummaryVM further down; only the delivery differs,
     * Observable here and suspend there.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTravelDetailSummary(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Observable<ApiResponse<ArrayList<TravelDetailItem>>>

    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(@Body loginRequestJson: JsonObject?): ApiResponse<ArrayList<AddAnnouncementItemNew>>

    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompanyForFilter(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<FilterItems>>

    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranchForFilter(@Body loginRequestJson: JsonObject?): ApiResponse<ArrayList<FilterItems>>

    /**
     * The reply decodes as VehicleItem, not the VehicleItems type that getVehicleData uses.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicleForFilter(@Body loginRequestJson: JsonObject?): ApiResponse<ArrayList<VehicleItem>>

    /**
     * The method is fixed in the path. Of the four form fields, only UserId is an Int; the other
     * filters are sent as text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("BranchId") branchId: String
    ): Observable<ApiResponse<ArrayList<UserBean>>>

    /**
     * This group, up to addBranch, posts a JsonObject body to a fixed method and returns an
     * Observable that runs the request on subscribe.
     */
    @POST("mobileservice?method=getStartUpUsers")
    fun getUsers(@Body jsonobject: JsonObject?): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    @POST("mobileservice?method=getCountryList")
    fun getCountries(@Body jsonobject: JsonObject?): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    @POST("mobileservice?method=getStartUpStateList")
    fun getStates(@Body jsonobject: JsonObject?): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Unlike the neighbouring add methods, the response data here is declared nullable, so a reply
     * with no data still decodes.
     */
    @POST("mobileservice?method=startUpCompany")
    fun addCompany(@Body jsonobject: JsonObject?): Observable<ApiResponse<JsonObject?>>

    @POST("mobileservice?method=addEditUser")
    fun addUser(@Body jsonobject: JsonObject?): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=startUpReseller")
    fun addReseller(@Body jsonobject: JsonObject?): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=startUpBranch")
    fun addBranch(@Body jsonobject: JsonObject?): Observable<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getTravelSummary(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Observable<ApiResponse<ArrayList<TravelSummaryItem>>>

    /**
     * A suspend twin of getTravelSummary with identical fields. Errors are thrown rather than
     * emitted.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getTravelSummaryVM(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): ApiResponse<ArrayList<TravelSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice")
    fun getAlertDashBoardData(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Observable<ApiResponse<ArrayList<AlertItem>>>

    /**
     * The user key is UserId, capitalised, unlike the userId sent by getTravelSummary.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTripSummary(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String,
        @Field("companyId") companyId: String,
        @Field("groupId") groupId: String,
        @Field("branchId") branchId: String,
        @Field("ProjectId") projectId: String
    ): Observable<ApiResponse<ArrayList<TripSummaryItem>>>

    /**
     * The vehicle key is snake case, vehicle_id, here and camel case, vehicleId, in
     * getTripSummary.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTripDetail(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("ProjectId") project_id: String
    ): Observable<ApiResponse<ArrayList<TripListItem>>>

    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getTravelDetailSummaryVM(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): ApiResponse<ArrayList<TravelDetailItem>>

    /**
     * Takes UserId as an Int and decodes typed GeofenceDataBean items, while getGeoFence takes a
     * String and returns a raw ApiResult.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getGeoFenceLive(
        @Field("method") method: String,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<GeofenceDataBean>>>

    /**
     * Has no parameters, so the POST goes out with an empty body.
     */
    @POST("mobileservice?method=getLanguageList")
    fun getLanguages(): Observable<ApiResponse<ArrayList<LanguageItem>>>

    /**
     * company, group and vehicle may be null, and each null one is left out of the form. The
     * response holds a single LiveTrackingItems object, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getLiveTrackingData(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("company") company: String?,
        @Field("group") group: String?,
        @Field("vehicle") vehicle: String?,
        @Field("ProjectName") projectName: String
    ): Observable<ApiResponse<LiveTrackingItems>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertFilterData(
        @Field("userId") userId: Int
    ):  Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    /**
     * alert_type_id is an Int and narrows the geofences to one alert type, for the given user and
     * company.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofenceData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("alert_type_id") alertTypeId: Int
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * The argument named imeiNo is sent under the UserId key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDriverInfo(
        @Field("method") method: String,
        @Field("UserId") imeiNo: String,
        @Field("vehicleId") vehicleId: Int
    ): Observable<ApiResponse<ArrayList<DriverInfoItem>?>>

    /**
     * The argument named summary fills the method field, and deviceId is sent as UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getStatusCommand(
        @Field("method") summary: String,
        @Field("UserId") deviceId: String,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * forType goes out under the key For.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getImmobilizeAndSecurityHistory(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forType: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPOIData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * All ten fields are non-null Strings, so each key is always present in the form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getShareLocation(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("imei") imei: String,
        @Field("location") location: String,
        @Field("validity") validity: String,
        @Field("vehicleId") vehicleId: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("email_body") email_body: String,
        @Field("type") type: String
    ): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getAnnouncementData")
    fun getAnnouncement(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<AnnouncementItem>>>

    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getSubLevelUserData(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun getAnnouncementFor(@Body loginRequestJson: JsonObject?): ApiResponse<ArrayList<AnnouncementForItem>>

    /**
     * The payload is typed as Any, so callers get no typed fields from it.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun getAnnouncementRead(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<Any>>

    /**
     * A multipart request. The data part is a RequestBody that the caller has built. If attachFile
     * is left at null, it is skipped and only the data part is sent.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun saveAnnouncement(
        @Part("data") data: RequestBody?,
        @Part attachFile: MultipartBody.Part?=null
    ): ApiResponse<Any>

    /**
     * Uses the same path as saveAnnouncement but sends no file part and decodes the reply as a
     * list of AnnouncementOverViewItem.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun getAnnouncementList(@Part("data") data: RequestBody?): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    @POST("mobileservice?method=setParking")
    fun setParking(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<JsonObject>>

    /**
     * deleteAlertData and addAlertData post to the same method, so the Mode value the caller
     * passes is what separates the two requests. ScreenId, ScreenType and SubAction take the
     * declared defaults unless given.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun deleteAlertData(
            @Field("Mode") mode: String,
            @Field("AlarmSpecificationId") alert_id: String,
            @Field("UserLoginId") userId: Int,

            @Field("Action") apiAction: String,
            @Field("EntityId") entityId: String,
            @Field("ScreenId") screenId: String = "1210",
            @Field("ScreenType") screenType: String = "Detail",
            @Field("SubAction") subAction: String = ""
    ): Single<ApiResponse<Any>>

    /**
     * notification_sound_id has no default but comes after parameters that do. A Kotlin caller
     * that skips the defaults must pass it by name. Any default not overridden is still sent as
     * its declared value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun addAlertData(
            @Field("Mode") mode: String,
            @Field("AlarmSpecificationId") alert_id: String,
            @Field("UserLoginId") user_id: Int,
            @Field("CompanyId") companyId: String,
            @Field("BranchId") branchId: String,

            @Field("VehicleId") vehicleId: String,
            @Field("AlarmCategoryId") alert_type_Id: String,
            @Field("GeofenceDataId") geofenceId: String,
            @Field("AddressBookId") poiId: String,
            @Field("DigitalType") digitalType: String,
            @Field("LimitType") limit_type: String,
            @Field("MinLimit") min_limit: String,
            @Field("LimitType2") limit_type2: String,
            @Field("MinLimit2") min_limit2: String,
            @Field("DeviationBasedOn") deviation_based_on: String,
            @Field("MaxLimit") max_limit: String,
            @Field("AlertAction") alert_action: String,
            @Field("MobileNo") mobile_no: String,
            @Field("Email") email: String,
            @Field("Alertpertrip") alert_per_trip: String,
            @Field("LimitValue") limit_value: String,
            @Field("SpecificationName") alert_name: String,
            @Field("notification_userId") selectedUserId: String,
            @Field("AlarmContent") alarm_content: String,
            @Field("SubCategoryId") sub_category_id: String,
            @Field("valid_day") valid_day: String,
            @Field("valid_start_time") valid_start_time: String,
            @Field("valid_end_time") valid_end_time: String,

            @Field("Action") apiAction: String,
            @Field("EntityId") entityId: String,
            @Field("ScreenId") screenId: String = "1210",
            @Field("ScreenType") screenType: String = "Detail",
            @Field("SubAction") subAction: String = "",
            @Field("notification_sound_id") notification_sound_id: String
    ): Single<ApiResponse<Any>>

    /**
     * Decodes a single AddAlertSaveBean, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
            @Field("UserId") userId: Int,
            @Field("AlarmSpecificationId") alert_id: String
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * ProjectId is sent as an Int, while most methods here send it as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAddAlertTypeData(
            @Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String,
            @Field("ProjectId") projectId: Int
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
            @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * AlertId, Action, ScreenId, ScreenType and EntityId are nullable and left out when null.
     * SubAction is non-null, so it is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    fun getAddAlertDataOverview(
            @Field("UserId") userId: Int,
            @Field("company_id") companyId: String,
            @Field("branch_id") branchId: String,
            @Field("AlertId") alert_id: String?,

            @Field("Action") apiAction: String?,
            @Field("ScreenId") screenId: String?,
            @Field("ScreenType") screenType: String?,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: String?
    ): Observable<ApiResponse<ArrayList<AddAlertOverViewItem>>>

    /**
     * Sends Mode and AlarmSpecificationId along with the vehicle and alert type fields. The reply
     * payload is untyped (Any).
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateVehicleAlertType(
            @Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String,
            @Field("VehicleId") vehicleId: String,
            @Field("AlarmCategoryId") alertTypeId: String,
            @Field("Mode") mode: String,
            @Field("AlarmSpecificationId") alert_id: String
    ): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideoData(
            @Field("user_id") userId: Int,
            @Field("project_id") projectId: Int,
            @Field("screen_id") screenId: Int,
            @Field("language_code") languageCode: String
    ): Observable<ApiResponse<JsonObject>>

    /**
     * user_id and UserId are two different keys, each filled from its own argument.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getProjectFilterData(
            @Field("method") methodName: String,
            @Field("user_id") user_Id: String,
            @Field("UserId") userId: String
    ): Observable<ApiResponse<ArrayList<ProjectFilterItem>>>

    /**
     * Sends only UserId. The overload below adds the screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyData(
            @Field("UserId") user_id: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Only UserId and ScreenId are required. Action defaults to Open, ScreenType to Detail,
     * SubAction to an empty value, and EntityId to Constants.ENTITY. Every default is still sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyData(
            @Field("UserId") user_id: Int,

            @Field("ScreenId") screenId: String,
            @Field("Action") apiAction:String = "Open",
            @Field("ScreenType") screenType: String = "Detail",
            @Field("SubAction") subAction:String = "",
            @Field("EntityId") entityId: Int = Constants.ENTITY
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Returns a Single whose data is a raw JsonObject; the caller reads the logo fields from it by
     * name.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getCompanyLogo(
            @Field("method") method: String, @Field("UserId") user_id: String
    ): Single<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPOISummaryFilterData(
            @Field("UserId") user_id: Int
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    /**
     * The maintenance methods take a caller-built JsonObject body, and each returns an Observable.
     */
    @POST("mobileservice?method=getMaintenanceData")
    fun getMaintenanceData(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<MaintenanceDetailItem>>>

    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    @POST("mobileservice?method=addEditMaintenance")
    fun addMaintenanceVehicleDetail(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<JsonObject>>

    /**
     * This overload sends a JSON body to getVehicleByMaintenance. The form-based getVehicleData
     * targets getVehicleData.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleData(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Posts to the sendCommand method, and the reply payload is kept as a raw JsonObject.
     */
    @POST("mobileservice?method=sendCommand")
    fun applyImmobilizeCommand(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<JsonObject>>

    /**
     * The find-nearby methods take JSON bodies. getFindNearByAddress and getFindNearByPOI decode
     * into the same FindNearByAddress type.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByVehicle(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    @POST("mobileservice?method=getPOIInRange")
    fun getFindNearByAddress(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getPOICategory")
    fun getPOIType(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>

    @POST("mobileservice?method=getPOIByCategory")
    fun getFindNearByPOI(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getStartUpOverview")
    fun getConfigOverview(@Body loginRequestJson: JsonObject?): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Requests a fixed path with no parameters, so the reply depends only on the base URL of the
     * Retrofit instance. It decodes one ConfigurationItem, not a list.
     */
    @GET("4d0b1a8a-6b91-4a41-a3a1-c9a2829d749e")
    fun getConfigOverviewDetail(): Observable<ApiResponse<ConfigurationItem>>

    /**
     * A GET whose coordinates are query values written as Double text, so 19.5 becomes "19.5".
     * Null String values are left out of the URL. The reply is a raw JsonObject, not an
     * ApiResponse.
     */
    @GET("gosmore.php")
    fun getWayPoint(
        @Query("format") responseFormat: String?,
        @Query("flat") source_Lat: Double,
        @Query("flon") source_Lon: Double,
        @Query("tlat") dest_Lat: Double,
        @Query("tlon") dest_Lon: Double,
        @Query("v") transportType: String?,
        @Query("layer") layer: String?
    ): Observable<JsonObject>

    /**
     * Resolves the relative path json against the instance's base URL. Each nullable query that is
     * null is left out. The reply decodes straight into a WayPointItem.
     */
    @GET("json")
    fun getWayPoint(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("sensor") sensor: String?,
        @Query("mode") mode: String?,
        @Query("alternatives") alternatives: String?,
        @Query("key") key: String?
    ): Observable<WayPointItem>

    /**
     * The list inside the response may be null, so subscribers must check it before iterating.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehicleStatusData(
            @Field("method") method: String,
            @Field("UserId") user_id: String,
            @Field("status") status: String
    ): Observable<ApiResponse<ArrayList<VehicleListItem>?>>
}
