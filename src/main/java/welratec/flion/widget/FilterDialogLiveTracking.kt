/*
 * Runs a live tracking filter dialog where the user picks companies, vehicles and one status in
 * three lists that share one RecyclerView, switched by a radio group. addData sorts the company
 * list, fills the company and vehicle adapters and keeps a deep copy in alTemp, which is the state
 * closeClick rolls back to. applyClick checks that selections exist, syncs htSaveData with the
 * checked vehicle ids and hands it, with the status position, to FilterClickIntegration. Company
 * check changes rebuild the vehicle list on an IO thread via updateVehicleFilterData. updateStatus
 * takes live data from outside, but replaces htSaveData only while the dialog is hidden.
 */
package welratec.flion.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Hashtable
import java.util.Locale

import welratec.flion.R
import welratec.flion.adapter.FilterCompanyAdapter
import welratec.flion.adapter.FilterTrackingVehicleAdapter
import welratec.flion.adapter.ObjectStatusStatusAdapter
import welratec.flion.databinding.FilterFragmentLiveTrackingBinding
import welratec.flion.extra.InternetHelper
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.VehicleData
import welratec.flion.models.filter.FilterItems

class FilterDialogLiveTracking(private var mContext: Context, theme: Int) :
    AppCompatDialog(mContext, theme), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterCompanyAdapter.onChildCheckCompanyChange,
    FilterTrackingVehicleAdapter.OnChildCheckVehicleChange {
    lateinit var binding: FilterFragmentLiveTrackingBinding
    private var adCompany: FilterCompanyAdapter? = null
    private var adVehicle: FilterTrackingVehicleAdapter? = null
    private var adStatus: ObjectStatusStatusAdapter? = null
    /**
     * Company list as last passed to addData, so it is the same list object the caller handed in;
     * applyClick copies it and then clears it.
     */
    private var alFilterData: ArrayList<FilterItems> = arrayListOf()
    /**
     * Deep copy of the data from the last addData; closeClick rebuilds the adapters from it to
     * drop changes that were never applied.
     */
    private var alTemp: ArrayList<FilterItems> = arrayListOf()
    /**
     * Status adapter selection saved at the last apply, restored by closeClick.
     */
    private var sSelected = ""
    /**
     * Last search text, passed to adVehicle.updateStatus along with mStatus.
     */
    private var searchString = ""

    /**
     * Status word taken from statusFilterList; mStatusTemp holds the value from the last apply so
     * closeClick can restore it.
     */
    private var mStatus = "all"
    private var mStatusTemp = mStatus
    private var clickIntegration: FilterClickIntegration? = null

    /**
     * Check state per vehicle id, handed to the listener on apply as this same object.
     */
    private var htSaveData = Hashtable<Int, FilterLiveTrackingCheck>()
    private var trackingItem: LiveTrackingItems? = null
    /**
     * Indexed by the position the status adapter reports in onSelected, so position 2 gives
     * "IDLE".
     */
    private val statusFilterList =
        arrayOf("ALL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA")

    /**
     * setCancelable(false) stops the base class from cancelling here, so closeClick does the
     * rollback and dismisses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeClick()
        dismiss()
    }

    fun setFilterClickIntegration(integration: FilterClickIntegration) {
        clickIntegration = integration
    }

    interface FilterClickIntegration {
        fun onFilterApply(position: Int, hashtable: Hashtable<Int, FilterLiveTrackingCheck>?)
    }

    /**
     * A null result (no adapter) is not equal to "", so only an empty string stops the apply with
     * a toast.
     */
    private fun applyClick() {
        val sCompanyCheckedItems: String? = adCompany?.getCheckItems()
        val sVehicleCheckedItems: String? = adVehicle?.checkItems

        if (sCompanyCheckedItems != "") {
            if (sVehicleCheckedItems != "") {
                /** check internet connectivity available or not. */
                if (InternetHelper.isNetworkAvailable(context)) {
                    // Commits the chosen status and status row so a later close returns to these,
                    // not to older ones.
                    mStatusTemp = mStatus
                    sSelected = adStatus?.getSelected()!!
                    adStatus?.setSelectedPosition(sSelected)
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing) {
                        dismiss()
                    }

                    // Deep copies alFilterData and sets each existing htSaveData entry to its
                    // vehicle's isVehicle; ids without an entry are skipped.
                    val listFilter = arrayListOf<FilterItems>()

                    alFilterData.forEach {

                        val listVehicleFiler = arrayListOf<VehicleData>()

                        it.vehicleData.forEach { vd ->
                            val vehicleData = VehicleData(
                                vd.vehicleId, vd.vehicleNo, vd.isVehicle, vd.status
                            )
                            listVehicleFiler.add(vehicleData)

                            htSaveData[vd.vehicleId]?.apply {
                                isChecked = vd.isVehicle
                            }
                        }

                        val filterData = FilterItems(
                            companyId = it.companyId,
                            isCompany = it.isCompany,
                            companyName = it.companyName,
                            vehicleData = listVehicleFiler
                        )
                        listFilter.add(filterData)
                    }

                    // listFilter holds its own copies, so clearing does not empty it; addData
                    // below makes it the new alFilterData.
                    alFilterData.clear()

                    val company = htSaveData.keys

                    // Second pass overrides the first: a key is checked only if its id appears as
                    // a whole entry in the comma list, so "12,40" checks 12 and 40, unchecks the
                    // rest, and does not check 4.
                    if (sVehicleCheckedItems != null) {
                        val sVehicleSplit: List<String> = sVehicleCheckedItems.split(",")
                        for (i in company) {
                            val checkedModel = htSaveData[i]
                            // Keys come from htSaveData itself and a Hashtable holds no null
                            // values, so the lookup finds an entry.
                            checkedModel!!.isChecked = sVehicleSplit.contains(i.toString())
                        }
                    }


                    if (clickIntegration != null) {
                        adStatus?.let {
                            val selectedPosition: Int = it.getSelectedPosition()
                            clickIntegration?.onFilterApply(selectedPosition, htSaveData)
                        }
                    }
                    // Reloads the adapters and takes a fresh alTemp snapshot, so a later close
                    // returns to this applied state.
                    addData(listFilter)
                } else {
                    Toast.makeText(
                        context,
                        context!!.getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                // Runs whether or not the network check passed, rebuilding the vehicle list from
                // the checked companies.
                updateVehicleFilterData()
            } else {
                Utility.makeToast(
                    context,
                    context!!.getString(R.string.please_select_vehicle)
                )
            }
        } else {
            Utility.makeToast(
                context,
                context!!.getString(R.string.please_select_company)
            )
        }
    }

    /**
     * Restores status, status row and the alTemp data, and resets htSaveData entries from each
     * snapshot vehicle's isVehicle; alTemp is copied first because addData keeps and sorts the
     * list it receives and replaces alTemp.
     */
    private fun closeClick() {
        mStatus = mStatusTemp
        adStatus?.setSelectedPosition(sSelected)

        val listFilter = arrayListOf<FilterItems>()
        alTemp.forEach {
            val listVehicleFiler = arrayListOf<VehicleData>()

            it.vehicleData.forEach { vd ->
                val vehicleData =
                    VehicleData(vd.vehicleId, vd.vehicleNo, vd.isVehicle, vd.status)
                listVehicleFiler.add(vehicleData)
                htSaveData[vd.vehicleId]?.apply {
                    isChecked = vd.isVehicle
                }
            }

            val filterData = FilterItems(
                companyId = it.companyId,
                isCompany = it.isCompany,
                companyName = it.companyName,
                vehicleData = listVehicleFiler
            )
            listFilter.add(filterData)
        }
        addData(listFilter)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
        updateVehicleFilterData()
    }

    /**
     * Sends the query to the adapter of the selected tab; the result count drives the no-data
     * label.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            searchString = newText
            when (binding.rgGrpFilter.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    adCompany?.filter?.filter(newText, TextChangeListener())
                }
                R.id.rbStatus -> {
                    adStatus?.filter?.filter(newText, TextChangeListener())
                }
                else -> {
                    adVehicle?.filter?.filter(newText, TextChangeListener())
                }
            }


            return true
        }

    }

    /**
     * Shows the no-data text only when the filter leaves zero rows.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noDataView.tvNoData.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Clears the query on each tab switch so one tab's filter text is not applied to the next
     * list.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noDataView.tvNoData.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.viewSearchview.visibility = View.VISIBLE
        when (group.checkedRadioButtonId) {
            R.id.rbCompany -> {
                adCompany?.removeOldSearch()
                binding.recyclerFilter.adapter = adCompany


                with(binding) {
                    // Posted so the scroll runs after the list is laid out with the new adapter;
                    // it scrolls only when exactly one company is checked.
                    recyclerFilter.post {
                        if (adCompany != null) {
                            if (adCompany?.getCheckedCount() == 1) {
                                val i = adCompany?.getSingleCheckPosition()
                                recyclerFilter.smoothScrollToPosition(i!!)
                            }
                        }
                    }
                }
            }
            R.id.rbStatus -> {
                binding.recyclerFilter.adapter = adStatus
                // The status tab has no search, so the field and its divider are hidden.
                binding.searchView.visibility = View.GONE
                binding.viewSearchview.visibility = View.GONE
                adStatus?.notifyDataSetChanged()
            }
            else -> {
                adVehicle?.removeOldSearch()
                binding.recyclerFilter.adapter = adVehicle
            }
        }
        setTextRadioButton()
    }

    /**
     * Clears both adapters first, so each call replaces the lists rather than adding to them.
     */
    fun addData(testModels: ArrayList<FilterItems>) {
        adCompany?.clear()
        adVehicle?.clear()

        // by name, with companies whose id is 0 moved to the top
        testModels.sortBy {
            it.companyName.lowercase(Locale.ENGLISH)
        }
        // Both sorts are stable, so names stay in order inside each group: "b" (id 3), "A" (id 0),
        // "c" (id 0) end up as A, c, b.
        testModels.sortByDescending {
            it.companyId == 0
        }

        alFilterData = testModels
        adCompany?.addItems(testModels)

        // The vehicle adapter gets every company's vehicles, checked or not, sharing the same
        // VehicleData objects as alFilterData.
        val listVehicle = arrayListOf<VehicleData>()
        for (i in 0 until alFilterData.size) {
            listVehicle.addAll(alFilterData[i].vehicleData)
        }
        adVehicle?.addItems(listVehicle)
        // The snapshot is built from new VehicleData objects so later changes to the shared ones
        // do not reach it.
        alTemp = arrayListOf()

        testModels.forEach {
            val listVehicleFiler = arrayListOf<VehicleData>()
            it.vehicleData.forEach { vd ->
                val newVD = VehicleData(
                    vd.vehicleId, vd.vehicleNo, vd.isVehicle, vd.status
                )
                listVehicleFiler.add(newVD)
            }
            val newData = FilterItems(
                companyId = it.companyId,
                isCompany = it.isCompany,
                companyName = it.companyName,
                vehicleData = listVehicleFiler
            )
            alTemp.add(newData)
        }
    }

    /**
     * filterData runs on an IO thread; on the main thread the vehicle adapter is refilled,
     * statuses are applied again and the counts refreshed. onError does nothing, so a failure
     * leaves the vehicle list as it was.
     */
    private fun updateVehicleFilterData() {
        Single.fromCallable { filterData() }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<VehicleData>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(vehicleData: ArrayList<VehicleData>) {
                    with(adVehicle) {
                        this?.clear()
                        this?.addItems(vehicleData)
                    }
                    updateStatus(htSaveData, trackingItem)
                    setTextRadioButton()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Collects vehicles only from companies whose isCompany flag is set, reading
     * adCompany.getCopyAll() rather than the search-filtered rows.
     */
    private fun filterData(): ArrayList<VehicleData> {
        val modelsFiltered = arrayListOf<VehicleData>()
        for (adObject in adCompany!!.getCopyAll()) {
            if (adObject.isCompany) {
                modelsFiltered.addAll(adObject.vehicleData)
            }
        }
        return modelsFiltered
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Company tab filters companies; any other tab, status included, filters vehicles.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.rgGrpFilter.checkedRadioButtonId == R.id.rbCompany) {
            adCompany?.filter?.filter(s, TextChangeListener())
        } else {
            adVehicle?.filter?.filter(s.toString(), TextChangeListener())
        }
    }

    /**
     * Labels read like "Company ( 3 )" from each adapter's checked count.
     */
    private fun setTextRadioButton() {
        binding.rbCompany.text =
            context!!.getString(R.string.company) + " ( " + adCompany?.getCheckedCount() + " )"
        binding.rbVehicle.text =
            context!!.getString(R.string.vehicle) + " ( " + adVehicle?.checkedCount + " )"
    }

    /**
     * Clears the query after closing so the next show starts with no filter text.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Refreshes the counts each time the dialog opens.
     */
    override fun show() {
        super.show()
        setTextRadioButton()
    }

    /**
     * Only the vehicle count changes here; the vehicle list does not depend on vehicle checks.
     */
    override fun onCheckVehicleChild() {
        with(binding) {
            rbVehicle.text =
                context!!.getString(R.string.vehicle) + " ( " + adVehicle?.checkedCount + " )"
        }
    }

    /**
     * The vehicle list holds only vehicles of checked companies, so a company check rebuilds it.
     */
    override fun onCheckCompanyChild(isCheck: Boolean) {
        updateVehicleFilterData()
        setTextRadioButton()
    }

    /**
     * While shown, the dialog keeps its own table so live updates do not overwrite unapplied
     * checks; when hidden it takes a new Hashtable copied from the caller's. items is kept so
     * later calls can reuse it.
     */
    fun updateStatus(
        htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>,
        items: LiveTrackingItems?
    ) {
        if (!isShowing) {
            htSaveData = Hashtable(htSaveDataTracking)
        }
        trackingItem = items
        adVehicle?.updateStatus(htSaveData, searchString, mStatus)

        if (items != null) {
            adStatus?.updateStatus(items)
        }
    }

    /**
     * Adapters are created before addData because addData reaches them with ?. and would skip
     * every call on null.
     */
    init {

        binding = FilterFragmentLiveTrackingBinding.inflate(LayoutInflater.from(mContext))
        setCancelable(false)
        setContentView(binding.root)
        val searchView =
            binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // 17dp turned into pixels for the left padding of the search text field.
        val pixels =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, mContext.resources.displayMetrics).toInt()
        searchView.setPadding(pixels, 0, 0, 0)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        alFilterData = arrayListOf()
        binding.rgGrpFilter.setOnCheckedChangeListener(this)
        val manager = LinearLayoutManager(mContext)
        binding.recyclerFilter.layoutManager = manager
        adCompany = FilterCompanyAdapter(mContext)
        adVehicle = FilterTrackingVehicleAdapter(mContext)
        adStatus = ObjectStatusStatusAdapter(mContext)
        sSelected = adStatus?.getSelected()!!

        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        adCompany?.setOnChildCheckChange(this)
        adVehicle?.setOnChildCheckChange(this)

        // The new ArrayList keeps addData's sorting and applyClick's clear off the application's
        // own list; its items are still shared.
        val alData = ArrayList(VTSApplication.instance.getFilterCheckedList())
        addData(alData)

        // Company search matches a name substring ignoring case, so "tra" finds "Trans Co".
        adCompany?.setFilterConsumer(BaseRecyclerAdapter.FilterConsumer { item, query ->
            item.companyName.contains(query, true)
        })
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_apply) {
                applyClick()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { closeClick() }
        // The listener is set above, so this check fires onCheckedChanged and the dialog opens on
        // the status list.
        binding.rbStatus.isChecked = true

        // A status pick sets mStatus, applies it to the vehicle list via updateStatus and
        // refreshes the vehicle count label.
        adStatus?.setCheckIntegration(object : ObjectStatusStatusAdapter.CheckIntegration {
            override fun onSelected(position: Int) {
                mStatus = statusFilterList[position]

                updateStatus(htSaveData, trackingItem)
                binding.rbVehicle.text =
                    mContext.getString(R.string.vehicle) + " ( " + adVehicle?.checkedCount + " )"
            }

        })
    }
}
