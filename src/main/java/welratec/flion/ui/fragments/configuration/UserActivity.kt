/*
 * Runs the screen for adding or editing a user. The intent decides the mode, and several remote
 * calls fill the spinners, chaining reseller to companies, then the first company to branches,
 * then the chosen branch to vehicles. Save validates the form, builds a JSON body from a
 * ConfigurationItem and submits it. Spinner callbacks and network callbacks share one mutable
 * `item` that collects the chosen ids. `validateControls` reads it, and `getUserRequestJson`
 * replaces it. `init` must run first, because it sets the mode, creates the adapters and starts
 * every load.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.R
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityUserBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.LanguageItem
import welratec.flion.models.UserGroupBean
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity

/**
 * One OnItemSelectedListener serves every spinner, and `onItemSelected` tells them apart by the
 * parent view id.
 */
class UserActivity :
    BaseActivity<ActivityUserBinding>(ActivityUserBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * The reseller, company and branch adapters are attached to spinners only when adding. In edit
     * mode they can still be filled by the network callbacks, but no spinner shows them.
     */
    private var adapterReseller: AddDeviceSpinnerAdapter? = null
    private var adapterCompany: AddDeviceSpinnerAdapter? = null
    private var adapterBranch: AddDeviceSpinnerAdapter? = null
    /**
     * `companyId`, `resellerId`, `branchId` and `vtsUserId` only carry values from the old `item`
     * to the new one inside `getUserRequestJson`.
     */
    private var companyId = 0
    private var resellerId = 0
    private var branchId: String = "0"
    /**
     * Group, language and time zone adapters are attached to their spinners in both modes.
     */
    var adapterGroup: AddDeviceSpinnerAdapter? = null
    var adapterLanguage: AddDeviceSpinnerAdapter? = null
    var adapterTimeZone: AddDeviceSpinnerAdapter? = null
    private var vtsUserId = 0
    /**
     * Holds the form state. `init` sets it from the intent or as a fresh object, and selection and
     * load callbacks write ids into it. After `getUserRequestJson` it holds the request object.
     */
    lateinit var item: ConfigurationItem
    /**
     * `init` overwrites this with the intent value before it is used, and parses it with toInt. A
     * non-numeric extra throws NumberFormatException there.
     */
    private var screenId: String = "1824"
    /**
     * Set in `init` by whether a CONFIG_DATA extra exists. It picks the validation rules, the
     * automatic selections, the visible panels and the request `mode`.
     */
    var isAddConfiguration = true
    /**
     * Filled with the selected language's name on each language selection.
     */
    private var languageCode: String = ""
    /**
     * Replaced by `getLanguages` with the same list that feeds `adapterLanguage`, in the same
     * order. That is why a language spinner position can index it directly.
     */
    var languageList = ArrayList<LanguageItem>()
    /**
     * IO-backed scope for `getAllVehicle`. The SupervisorJob keeps one failed child from
     * cancelling the scope for later launches.
     */
    private val vehicleScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // Cancelling before super stops pending vehicle loads, so they do not post spinner updates
        // or toasts to a destroyed screen.
        vehicleScope.cancel()
        super.onDestroy()
    }

    private fun init() {
        bindToolBar()
        displayHomeButton()

        // A missing extra falls back to "0", which is then passed to `getCRUDRights` as 0.
        screenId = intent.getStringExtra(Constants.SCREEN_ID) ?: "0"

        val crudRights = getCRUDRights(screenId.toInt())
        // Save is shown when the screen grants either add/delete or modify rights. With neither,
        // the form is read-only in practice.
        binding.panelSave.isVisible = crudRights.isAddDelete || crudRights.isModify

        // All six adapters exist in both modes. This lets the network callbacks call them with
        // `?.` without checking the mode.
        adapterReseller = AddDeviceSpinnerAdapter(this@UserActivity)
        adapterCompany = AddDeviceSpinnerAdapter(this@UserActivity)
        adapterBranch = AddDeviceSpinnerAdapter(this@UserActivity)
        adapterLanguage = AddDeviceSpinnerAdapter(this@UserActivity)
        adapterTimeZone = AddDeviceSpinnerAdapter(this@UserActivity)
        adapterGroup = AddDeviceSpinnerAdapter(this@UserActivity)

        binding.spLanguage.adapter = adapterLanguage
        binding.spTimezone.adapter = adapterTimeZone
        binding.spGroup.adapter = adapterGroup

        binding.spLanguage.onItemSelectedListener = this
        binding.spTimezone.onItemSelectedListener = this
        binding.spGroup.onItemSelectedListener = this
        // The vehicle spinner shares the listener, but no `when` branch matches its id, so its
        // selections only take effect through `selectedItemIds` at save time.
        binding.spVehicle.onItemSelectedListener = this

        // The extra is read twice: once to choose the mode, then again to cast it to
        // ConfigurationItem for edit mode.
        item = if (intent.getSerializableExtra(Constants.CONFIG_DATA) == null) {
            isAddConfiguration = true
            setToolbarTitle("Add " + getString(R.string.user))
            ConfigurationItem()
        } else {
            isAddConfiguration = false
            setToolbarTitle("Edit " + getString(R.string.user))
            intent.getSerializableExtra(Constants.CONFIG_DATA) as ConfigurationItem
        }

        // When adding, reseller, company and branch are picked from spinners. When editing, they
        // are fixed text labels that `fillUser` fills.
        if (isAddConfiguration) {
            binding.panelReseller.show()
            binding.panelCompany.show()
            binding.panelBranch.show()
            binding.edOldPassword.hide()
            binding.tvOldPassword.hide()

            binding.spReseller.adapter = adapterReseller
            binding.spCompany.adapter = adapterCompany
            binding.spBranch.adapter = adapterBranch

            // These listeners are set only when adding, so the reseller, company and branch
            // branches of `onItemSelected` run only in add mode.
            binding.spReseller.onItemSelectedListener = this
            binding.spCompany.onItemSelectedListener = this
            binding.spBranch.onItemSelectedListener = this
        } else {
            binding.spReseller.hide()
            binding.tvReseller.show()

            binding.spCompany.hide()
            binding.tvCompany.show()

            binding.spBranch.hide()
            binding.tvBranch.show()
        }

        // The four loads start together, and each calls showLoading. Their results can come back
        // in any order. The reseller load alone continues the chain to companies and branches.
        getGpsDeviceResellerDeviceModelVehicleModel()
        getUserGroups()
        getLanguages()
        getTimeZoneData()

        binding.btnSave.setOnClickListener {
            addUser()
        }
        binding.btnCancel.setOnClickListener { onBackPressed() }

        // Runs after the loads start. `fillUser` also starts the vehicle load for edit mode.
        if (!isAddConfiguration)
            fillUser(item)
    }

    /**
     * The steps run in order: internet check, loading indicator, validation, request build,
     * submit. Success shows the server message, returns RESULT_OK to the caller and closes the
     * screen. A failed validation hides the indicator again. With no connection, a settings dialog
     * opens instead.
     */
    private fun addUser() {
        if (isInternetAvailable()) {
            showLoading()
            if (validateControls()) {
                val request = getUserRequestJson()
                if (request != null) {
                    // Work is subscribed on the IO scheduler and results come back on the main
                    // thread. The rest of the response handling belongs to BaseObserver.
                    remote.addUser(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@UserActivity) {
                            override fun onSuccess(response: ApiResponse<JsonObject>) {
                                makeToast(response.message)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        })
                }
            } else {
                hideLoading()
            }
        } else {
            openSettingDialog()
        }
    }

    /**
     * Returns true only when every check passes. Fields the earlier callbacks wrote into `item`
     * are checked there, and text fields are checked on the views.
     */
    private fun validateControls(): Boolean {
        // Checks run in order and stop at the first failure, whose toast is the only one shown.
        // Reseller, company and branch are required only when adding, because edit mode shows
        // them as fixed text.
        if (isAddConfiguration &&
            item.resellerId.toInt() <= 0
        ) {
            makeToast("Please select reseller.")
            return false
        }
        if (isAddConfiguration && item.companyId <= 0) {
            makeToast("Please select company.")
            return false
        }
        // When adding, a branch id of "0" counts as not selected.
        if (isAddConfiguration && item.branchId == "0") {
            makeToast("Please select branch.")
            return false
        }
        if (binding.edUserName.text.toString().isBlankOrEmpty()) {
            makeToast("Please enter user name.")
            return false
        }
        if (isAddConfiguration &&
            binding.edPassword.text.toString().isBlankOrEmpty()
        ) {
            makeToast("Please enter password.")
            return false
        }
        // In edit mode a new password is optional. If one is typed, an old password is required,
        // the two must differ and the retype must match. For example, old "abc" with new "abc" is
        // rejected as the same.
        if (!isAddConfiguration) {
            if (binding.edOldPassword.text.toString().isEmpty() && binding.edPassword.text.toString().isNotEmpty()
            ) {
                makeToast("Old password can not blank.")
                return false
            }
            if (binding.edPassword.text.toString().isNotEmpty() &&
                binding.edOldPassword.text.toString() == binding.edPassword.text.toString()
            ) {
                makeToast("New password cant not be same.")
                return false
            }
            if (binding.edPassword.text.toString().isNotEmpty() &&
                binding.edPassword.text.toString() != binding.edRetypePassword.text.toString()
            ) {
                makeToast("Retype password does not match with password.")
                return false
            }
        } else {
            // In add mode the retype must equal the password exactly. A user group is required
            // only here, because edit mode shows the group as fixed text.
            if (binding.edPassword.text.toString() != binding.edRetypePassword.text.toString()) {
                makeToast("Retype password does not match with password.")
                return false
            }
            if (item.usergroupId <= 0) {
                makeToast("Please select user group.")
                return false
            }
        }
        if (item.vehicleId.isEmpty()) {
            makeToast("Please select vehicle.")
            return false
        }
        if (item.languageId.isEmpty()) {
            makeToast("Please select language.")
            return false
        }
        // In add mode `getTimeZoneData` preselects the entry with id 0, so this check fails until
        // the user picks a time zone with a positive id.
        if (item.timezoneId <= 0) {
            makeToast("Please select timezone.")
            return false
        }
        // Checks the multi-select vehicle spinner itself, separately from the `vehicleId` string
        // on `item`.
        if (binding.spVehicle.selectedItemIds.isEmpty()) {
            makeToast("Please select at least one vehicle.")
            return false
        }
        return true
    }

    /**
     * Copies the location ids and user id from the current `item` into a brand-new
     * ConfigurationItem. Only fields set below carry form values, and every other field keeps the
     * class defaults. The new object then becomes `item`. Any `!!` below throws if the adapter is
     * null or the selected position has no entry.
     */
    private fun getUserRequestJson(): JsonObject {
        vtsUserId = item.vtsUserId
        resellerId = item.resellerId.toInt()
        companyId = item.companyId
        branchId = item.branchId

        item = ConfigurationItem()
        item.resellerId = resellerId.toString()
        item.companyId = companyId
        item.branchId = branchId

        // Converted through a string to an Int, so a non-numeric user id throws here.
        item.userId = helper.userId.toString().toInt()
        item.vtsUserId = vtsUserId
        item.vtsUserName = binding.edUserName.text.toString()
        item.name = binding.edUserName.text.toString()
        // The old password is sent only when both old and new are typed. Otherwise the field is
        // null, and a default Gson instance leaves null fields out of the JSON tree.
        item.vtsOldUserPassword =
            if (binding.edOldPassword.text.toString().isNotEmpty() && binding.edPassword.text.toString().isNotEmpty()) {
                binding.edOldPassword.text.toString()
            } else null
        item.vtsUserPassword = binding.edPassword.text.toString()

        // The group is read from the spinner only when adding. In edit mode the field keeps the
        // new object's default.
        if (isAddConfiguration)
            item.usergroupId =
                (adapterGroup?.getItem(binding.spGroup.selectedItemPosition)?.id)!!

        // Selected ids are joined with commas. For example, [3, 7] gives "3,7". An empty
        // selection, or any selection that includes the "All" entry with id 0 such as [0, 3], is
        // sent as "0".
        var s = TextUtils.join(",", binding.spVehicle.selectedItemIds)
        if (s == "" || binding.spVehicle.selectedItemIds.contains(0)) {
            s = "0"
        }
        item.vehicleId = s
        item.mobileNumber = binding.edUserMobileNumber.text.toString()
        item.email = binding.edEmail.text.toString()
        // Language and time zone come from the spinners' current positions rather than from
        // `item`, so they match what is shown.
        item.languageId =
            (adapterLanguage?.getItem(binding.spLanguage.selectedItemPosition)?.id)!!.toString()
        item.timezoneId =
            (adapterTimeZone?.getItem(binding.spTimezone.selectedItemPosition)?.id)!!
        // The mode is 0 when adding and 1 when editing.
        item.mode = 0
        if (!isAddConfiguration)
            item.mode = 1
        item.projectId = Constants.PROJECT_ID.toInt()

        val gson = Gson()
        // Gson turns a plain object into a JSON object tree, so the cast holds for this type.
        return gson.toJsonTree(item) as JsonObject
    }

    /**
     * Loads the reseller list. The request goes out even without a connection, but the loading
     * indicator shows only when one exists. A success with data fills the reseller adapter and
     * then calls `getCompany`.
     */
    private fun getGpsDeviceResellerDeviceModelVehicleModel() {
        if (isInternetAvailable()) showLoading()
        remote.getGpsDeviceResellerDeviceModelVehicleModel(
            methodName = "getGpsDeviceResellerDeviceModelVehicleModel",
            user_id = helper.userId,
            resellerId = helper.resellerId,
            projectId = Constants.PROJECT_ID,
            apiAction = "Open",
            screenId = "2065",
            screnType = "Detail",
            entityId = 0,
            subAction = ""
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(
                    d: Disposable,
                ) {
                    // The subscription is handed to `addToDisposable` as soon as it starts.
                    addToDisposable(d)
                }

                override fun onNext(result: ApiResult) {
                    hideLoading()
                    try {
                        if (result.result == "SUCCESS") {
                            if (result.data.size > 0) {
                                // Only the first data element is used. The string form of its
                                // "RESELLERDATA" entry is parsed as a JSON array of
                                // RESELLERID/RESELLERNAME objects.
                                val dataReseller = result.data[0].get("RESELLERDATA").toString() //resellerList
                                val arrayListReseller = ArrayList<AddDeviceSpinnerItem>()

                                val jsonArray = JSONArray(dataReseller)
                                for (i in 0 until jsonArray.length()) {
                                    val obj = jsonArray.getJSONObject(i)
                                    val reseller = AddDeviceSpinnerItem(
                                        obj.getInt("RESELLERID"),
                                        obj.getString("RESELLERNAME")
                                    )
                                    arrayListReseller.add(reseller)
                                }
                                adapterReseller?.addSpinnerData(arrayListReseller)
                                // Companies are requested with `item.resellerId` as it stands when
                                // this callback runs.
                                getCompany()
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }

                // Each terminal callback hides the indicator, because `onNext` may not run.
                override fun onError(e: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * Fetches companies for `item.resellerId` through a Retrofit callback, which Retrofit delivers
     * on the Android main thread. The indicator is shown without an internet check. The body's
     * `data` string is parsed as an array of COMPANYID/COMPANYNAME objects.
     */
    private fun getCompany() {
        showLoading()
        remote.getCompany(
            methodName = "getCompany",
            userId = helper.userId,
            resellerId = item.resellerId
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(
                call: Call<ApiResult>,
                response: Response<ApiResult>,
            ) {
                try {
                    // The indicator is hidden first, so a parse error later in the block still
                    // leaves it hidden.
                    hideLoading()
                    val result = response.body()
                    if (result != null) {
                        if (result.result == "SUCCESS") {
                            val data = result.data.toString()
                            val company = JSONArray(data)
                            val arrayListCompany = ArrayList<AddDeviceSpinnerItem>()
                            for (i in 0 until company.length()) {
                                val obj = company.getJSONObject(i)
                                val reseller = AddDeviceSpinnerItem(
                                    obj.getInt("COMPANYID"),
                                    obj.getString("COMPANYNAME")
                                )
                                arrayListCompany.add(reseller)
                            }
                            adapterCompany?.addSpinnerData(arrayListCompany)

                            // When adding, the first company is selected automatically and its branches are
                            // fetched. Otherwise the branch spinner is cleared instead.
                            if (isAddConfiguration && arrayListCompany.isNotEmpty()) {
                                item.companyId = arrayListCompany[0].id
                                selectValue(binding.spCompany, item.companyId)
                                getBranch()
                            } else {
                                adapterBranch?.clearWithoutSelect()
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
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
    }

    /**
     * Fetches branches for `item.companyId`. The first branch is selected and stored in `item`.
     * When `callFromCompanySelect` is true, which only the company spinner passes, the vehicle
     * list is reloaded for that branch as well.
     */
    private fun getBranch(callFromCompanySelect: Boolean = false) {
        if (isInternetAvailable()) {
            showLoading()
            remote.getBranch(
                methodName = "getBranch",
                userId = helper.userId,
                companyId = item.companyId.toString()
            ).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    hideLoading()
                    try {
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                val arrayListBranch = ArrayList<AddDeviceSpinnerItem>()
                                if (result.data.size > 0)
                                    for (i in 0 until result.data.size) {
                                        val obj = result.data[i]
                                        val reseller = AddDeviceSpinnerItem(
                                            obj["branch_id"].asInt,
                                            obj["branch_name"].asString
                                        )
                                        arrayListBranch.add(reseller)
                                    }
                                adapterBranch?.addSpinnerData(arrayListBranch)
                                if (arrayListBranch.isNotEmpty()) {
                                    // The first branch becomes the current one, both in `item` and
                                    // on the spinner.
                                    item.branchId = arrayListBranch[0].id.toString()
                                    selectValue(binding.spBranch, item.branchId.toInt())

                                    if (callFromCompanySelect) {
                                        // showLoading after the launch still runs before the
                                        // coroutine hides it. The hide is posted to the main
                                        // thread, which is busy with this callback until it
                                        // returns.
                                        getAllVehicle()
                                        showLoading()
                                    }
                                }
                            } else {
                                makeToast(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            makeToast(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        makeToast("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideLoading()
                    makeToast(getString(R.string.oops_something_wrong_server))
                }
            })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Loads user groups for `item.resellerId` as an Int, so a non-numeric reseller id throws here.
     * The list is used only when the response reports success.
     */
    private fun getUserGroups() {
        if (isInternetAvailable()) {
            showLoading()
            remote.getUserGroups(
                "getUserGroups",
                helper.userId,
                item.resellerId.toInt(),
                "26".toInt()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<UserGroupBean>>>(this@UserActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<UserGroupBean>>) {
                        hideLoading()
                        if (response.isSuccess) {
                            val listBean = ArrayList<AddDeviceSpinnerItem>()
                            // Inside this loop `item` is the UserGroupBean, which shadows the
                            // activity's `item` field.
                            for (item in response.data)
                                listBean.add(
                                    AddDeviceSpinnerItem(
                                        item.userGroupId.toInt(),
                                        item.groupName
                                    )
                                )
                            adapterGroup?.addSpinnerData(listBean)
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * Loads languages, keeps the raw list for `onItemSelected`, and builds spinner entries from
     * the same list in the same order. In edit mode the stored language is selected after the data
     * arrives.
     */
    private fun getLanguages() {
        if (isInternetAvailable()) {
            showLoading()
            remote.getLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<LanguageItem>>>(this@UserActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<LanguageItem>>) {
                        hideLoading()
                        val listBean = ArrayList<AddDeviceSpinnerItem>()
                        languageList = response.data
                        for (i in 0 until response.data.size) {
                            listBean.add(
                                AddDeviceSpinnerItem(
                                    response.data[i].id,
                                    response.data[i].languageName
                                )
                            )
                        }
                        adapterLanguage?.addSpinnerData(listBean)

                        if (!isAddConfiguration) {
                            // `item.languageId` is a string, so a non-numeric value throws at
                            // toInt.
                            selectValue(binding.spLanguage, item.languageId.toInt())
                        }
                    }
                })
        } else {
            openSettingDialog()
        }
    }

    /**
     * The indicator is shown before the internet check, so the no-connection branch has to hide it
     * again.
     */
    private fun getTimeZoneData() {
        showLoading()
        if (isInternetAvailable()) {
            remote.getTimeZone("getTimeZone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@UserActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideLoading()
                        if (response.isSuccess) {
                            val listBean = ArrayList<AddDeviceSpinnerItem>()
                            if (response.data.size > 0) {
                                for (obj in response.data)
                                    listBean.add(
                                        AddDeviceSpinnerItem(
                                            obj.timezoneId,
                                            obj.timezone + " (" + obj.zoneOffset + ")"
                                        )
                                    )
                                adapterTimeZone?.addSpinnerData(listBean)

                                if (isAddConfiguration) {
                                    // In add mode the entry with id 0 is selected if present. If
                                    // there is none, the spinner keeps its default position.
                                    for (i in 0 until listBean.size) {
                                        if (listBean[i].id == 0) {
                                            binding.spTimezone.setSelection(i)
                                            break
                                        }
                                    }
                                } else {
                                    selectValue(binding.spTimezone, item.timezoneId)
                                }
                            }
                        } else {
                            makeServerErrorToast()
                        }

                    }
                })
        } else {
            hideLoading()
            makeLongToast(getString(R.string.no_internet))
        }
    }

    /**
     * Scans the spinner's adapter list from the start and selects the first entry whose id
     * matches. With no match the selection stays as it was. The spinner's adapter must be an
     * AddDeviceSpinnerAdapter, or the cast throws.
     */
    fun selectValue(spinner: Spinner, selectedId: Int) {
        for (i in 0 until (spinner.adapter as AddDeviceSpinnerAdapter).arrayList.size) {
            if ((spinner.adapter as AddDeviceSpinnerAdapter).arrayList[i].id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Edit mode only. It fills the read-only labels and text fields from the stored user, then
     * reloads vehicles so the stored ones can be marked selected.
     */
    private fun fillUser(data: ConfigurationItem) {
        // An id of 0 (or "0" for the branch) is shown as the "All" string instead of a name.
        if (data.resellerId.toInt() == 0) binding.tvReseller.text = getString(R.string.all) else binding.tvReseller.text =
            data.resellerName
        if (data.companyId == 0) binding.tvCompany.text = getString(R.string.all) else binding.tvCompany.text =
            data.companyName
        if (data.branchId == "0") binding.tvBranch.text = getString(R.string.all) else binding.tvBranch.text =
            data.branchName
        if (helper.userLevel == 4) binding.panelReseller.hide()

        binding.edOldPassword.show()
        binding.tvOldPassword.show()
        // In edit mode the password field stands for a new password, and the old-password field
        // appears beside it.
        binding.tvPassword.text = getString(R.string.new_password)
        binding.edPassword.hint = getString(R.string.new_password)

        binding.edUserName.setText(data.name)
        // The second setText replaces the first, so the field ends up showing `vtsUserName`.
        binding.edUserName.setText(data.vtsUserName)
        // The group becomes fixed text, which is why validation and the request read the group
        // only when adding.
        binding.spGroup.hide()
        binding.tvGroup.show()
        binding.tvGroup.text = data.usergroupName
        binding.edUserMobileNumber.setText(data.mobileNumber)
        binding.edEmail.setText(data.email)
        getAllVehicle()
        // This shows the indicator that the vehicle coroutine hides when it finishes.
        showLoading()
    }

    private fun View.show() {
        this.visibility = View.VISIBLE
    }

    private fun View.hide() {
        this.visibility = View.GONE
    }

    /**
     * Returns true for "" and for whitespace-only input such as "   ".
     */
    private fun String.isBlankOrEmpty(): Boolean {
        return this.isEmpty() || this.isBlank()
    }

    /**
     * Each branch writes the chosen entry's id into `item`, and some start dependent loads.
     * Reseller leads to companies, company leads to branches and then vehicles, and branch leads
     * to vehicles. The `!!` calls throw if the adapter is null or the position has no entry.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (parent.id) {
            R.id.spBranch -> {
                item.branchId = adapterBranch?.getItem(position)?.id!!.toString()
                getAllVehicle()
                showLoading()
            }
            R.id.spCompany -> {
                // `let` leaves `companyId` unchanged when the position has no entry, unlike the
                // other branches.
                adapterCompany?.getItem(position)?.let { item.companyId = it.id }

                // User levels above 3 hide the company panel here, and levels above 2 hide the
                // reseller panel in the reseller branch.
                if (helper.userLevel > 3) {
                    binding.panelCompany.hide()
                } else {
                    binding.panelCompany.show()
                }
                getBranch(true)
            }
            R.id.spGroup -> {
                item.usergroupId = adapterGroup?.getItem(position)?.id!!
            }
            R.id.spLanguage -> {
                // The index comes from the spinner's current position into `languageList`, not
                // from the adapter. The two lists share the same order.
                languageCode = languageList[binding.spLanguage.selectedItemPosition].languageName
                item.languageId = languageList[binding.spLanguage.selectedItemPosition].id.toString()
            }
            R.id.spReseller -> {
                item.resellerId =
                    adapterReseller?.getItem(position)?.id!!.toString()
                if (helper.userLevel > 2) {
                    binding.panelReseller.hide()
                } else {
                    binding.panelReseller.show()
                }
                getCompany()
            }
            R.id.spTimezone -> {
                item.timezoneId =
                    adapterTimeZone?.getItem(binding.spTimezone.selectedItemPosition)?.id!!
            }
        }
    }

    /**
     * Nothing changes, so `item` keeps the last selected ids.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Loads the vehicles for the current company and branch on the IO scope, then updates the
     * multi-select on the main thread. The branch id is "0" when the branch adapter exists but is
     * empty, as happens in edit mode before any branch list loads. Otherwise it is the id at the
     * branch spinner's position. The indicator is hidden at the end in every case.
     */
    private fun getAllVehicle() {
        vehicleScope.launch {
            val selectedBranchId = if (adapterBranch != null && adapterBranch?.arrayList?.size == 0)
                "0" else adapterBranch?.getItem(binding.spBranch.selectedItemPosition)?.id.toString()

            try {
                val response = remote.getAllVehicle(
                    "getAllVehicle",
                    helper.userId,
                    item.companyId.toString(),
                    selectedBranchId,
                    ""
                )
                if (response.isSuccess) {
                    val arrayList = ArrayList<AddDeviceSpinnerItem>()
                    val selectedList = ArrayList<AddDeviceSpinnerItem>()
                    // "All" with id 0 always comes first, and `getUserRequestJson` turns any
                    // selection that includes it into "0".
                    arrayList.add(AddDeviceSpinnerItem(0, getString(R.string.all)))
                    arrayList.addAll(
                        response.data.map {
                            AddDeviceSpinnerItem(it.vehicleId.toInt(), it.vehicleNo)
                        }
                    )
                    withContext(Dispatchers.Main) {
                        binding.spVehicle.setItems(arrayList)
                        // When adding, every entry is selected, including "All". When editing,
                        // only entries whose ids appear in `item.vehicles` are selected.
                        if (isAddConfiguration) {
                            binding.spVehicle.setSelection(arrayList)
                        } else {
                            for (spinnerItem in arrayList) {
                                val vehicle =
                                    item.vehicles.firstOrNull { it.vehicleId == spinnerItem.id }
                                if (vehicle != null) {
                                    selectedList.add(
                                        AddDeviceSpinnerItem(
                                            vehicle.vehicleId,
                                            vehicle.vehicleName
                                        )
                                    )
                                }
                            }
                            // If the stored vehicles match only "All" (id 0), every entry is
                            // selected. For example, stored [0] selects all, while stored [5, 9]
                            // selects just those two.
                            if (selectedList.size == 1 && selectedList[0].id == 0)
                                binding.spVehicle.setSelection(arrayList)
                            else
                                binding.spVehicle.setSelection(selectedList)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        makeToast(getString(R.string.oops_something_wrong_server))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    makeToast(getString(R.string.oops_something_wrong_server))
                }
            }
            // Runs after both the success and failure paths, so the indicator is hidden once the
            // load ends.
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * These values match the `mode` numbers that `getUserRequestJson` writes: 0 for add, 1 for
     * edit.
     */
    companion object {
        private const val EDIT = 1
        private const val ADD = 0
    }
}
