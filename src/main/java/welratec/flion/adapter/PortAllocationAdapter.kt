/*
 * Shows one row per port property, pairing a checkbox with a spinner of ports, and records the
 * user's unsaved allocation changes in htSelectedData, keyed by property name. The spinner and
 * checkbox listeners write entries with mode "I" for a new allocation, "U" for a changed one and
 * "D" for a removal. Which mode is used depends on whether the row's model was already checked.
 * When a row is bound again it reads the same table back, so unsaved choices survive scrolling.
 * getSelectedData turns the table into JSON, selectedItemCount counts the entries that are not
 * removals, and addPortData clears the table whenever new rows arrive.
 */
package welratec.flion.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import java.util.Hashtable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import welratec.flion.R
import welratec.flion.databinding.LayPortAllocationBinding
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.widget.BaseRecyclerAdapter

/**
 * isEditMode only decides whether the model's selectedPortName is preselected when a row is bound.
 */
class PortAllocationAdapter(internal val mContext: Context, private val isEditMode: Boolean) :
    BaseRecyclerAdapter<PortAllocationItem, LayPortAllocationBinding>(
        LayPortAllocationBinding::inflate
    ) {

    /**
     * Because the key is the property name, each property holds at most one entry; the stored port
     * names are also scanned to find a port already taken by another property.
     */
    private val htSelectedData = Hashtable<String, SelectedData>()

    override fun populateItem(
        binding: LayPortAllocationBinding,
        item: PortAllocationItem,
        position: Int
    ) {

        // The spinner starts disabled and is enabled again below only for checked items or rows
        // with a pending insert or update.
        binding.spPort.isEnabled = false
        // The listener is detached before the checked state is set further down, so a recycled
        // row's old listener can't react to that programmatic change.
        binding.chPropertyName.setOnCheckedChangeListener(null)
        binding.chPropertyName.text = item.propertyName

        // Port Data
        val adapter = AddDeviceSpinnerAdapter(mContext)
        val alPortItem = item.alPortData
        adapter.addSpinnerData(alPortItem)
        binding.spPort.adapter = adapter
        binding.spinnnerLayout.setOnClickListener {
            binding.spPort.performClick()
        }

        // In edit mode the spinner starts on the port whose name equals the model's
        // selectedPortName; with no match it stays where it was.
        if (isEditMode) {
            Log.e("SELECTEDPORT_NAME", item.selectedPortName)
            for (index in alPortItem.indices) {
                if (item.selectedPortName == alPortItem[index].name) {
                    binding.spPort.setSelection(index)
                    break
                }
            }

        }
        // A pending change for this property is shown again when the row is rebound.
        val pendingData = htSelectedData[item.propertyName]
        if (pendingData != null) {
            val pendingIndex = alPortItem.indexOfFirst { it.name == pendingData.portSelectData.name }
            // A pending delete shows the placeholder at index 0; otherwise the pending port is
            // shown, and a name no longer in the list gives indexOfFirst -1, which maxOf turns
            // into 0.
            binding.spPort.setSelection(if (pendingData.mode == "D") 0 else maxOf(pendingIndex, 0))
        }

        binding.spPort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This reads the spinner's own selected position, because the callback's position
                // parameter shadows the row position here.
                val selectedItem = adapter.getItem(binding.spPort.selectedItemPosition)
                val key = selectedItem.name
                val keySet = ArrayList(htSelectedData.keys)

                // Any name other than the placeholder string counts as a real port choice.
                if (key != mContext.resources.getString(R.string.select)) {
                    // This scans the other properties' entries for the same port name; a clash
                    // resets this spinner to index 0 and shows a toast.
                    for (i in 0 until htSelectedData.size) {
                        val htKey = keySet[i]
                        val selectedData = htSelectedData[htKey]
                        val selectedPortName = selectedData?.portSelectData?.name
                        if (selectedPortName == key && htKey != item.propertyName) {
                            binding.spPort.setSelection(0)
                            Utility.makeToast(mContext, "This port already selected")
                            break
                        }
                    }

                    val selectedData = SelectedData(item, selectedItem)
                    // While edit time if selected port available then update otherwise insert.
                    if (item.isChecked) {
                        selectedData.mode = "U"
                    } else {
                        selectedData.mode = "I"
                    }
                    htSelectedData[item.propertyName] = selectedData
                } else {
                    // Choosing the placeholder on a saved allocation records a "D" entry; on an
                    // unsaved choice the pending insert is simply dropped.
                    if (item.isChecked) {
                        val selectedData = SelectedData(item, selectedItem)
                        selectedData.mode = "D"
                        htSelectedData[item.propertyName] = selectedData
                    } else {
                        htSelectedData.remove(item.propertyName)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // A row shows as checked either from the model or from a pending insert or update, so a
        // check the user hasn't saved survives rebinding.
        if (item.isChecked || (pendingData != null && pendingData.mode != "D")) {
            binding.chPropertyName.isChecked = true
            binding.spPort.isEnabled = true
            binding.spinnnerLayout.isClickable = true
        } else {
            binding.chPropertyName.isChecked = false
            binding.spinnnerLayout.isClickable = false
        }
        // Checking enables the spinner; unchecking disables it, may record a removal and resets
        // the spinner to the placeholder.
        binding.chPropertyName.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                binding.spPort.isEnabled = true
                binding.spinnnerLayout.isClickable = true
                binding.chPropertyName.isChecked = true
            } else {
                binding.chPropertyName.isChecked = false
                binding.spPort.isEnabled = false

                val selectedItem = adapter.getItem(binding.spPort.selectedItemPosition)
                val selected = selectedItem.name
                if (htSelectedData.containsKey(selected)) {
                    // While edit time if port was already allocated then mark it for delete otherwise drop it.
                    if (item.isChecked) {
                        val selectedData =
                            SelectedData(item, adapter.getItem(binding.spPort.selectedItemPosition))
                        selectedData.mode = "D"
                        htSelectedData[item.propertyName] = selectedData
                    } else {
                        htSelectedData.remove(item.propertyName)
                    }
                }

                // Index 0 is the placeholder, and when this changes the selection, the spinner
                // listener's placeholder branch records the "D" entry or drops the pending one.
                binding.spPort.setSelection(0)
            }
        }

    }

    /**
     * Pairs a row's model with the spinner item chosen for it; mode stays null until a listener
     * sets it to "I", "U" or "D".
     */
    inner class SelectedData(
        var portAllocationItem: PortAllocationItem,
        var portSelectData: AddDeviceSpinnerItem
    ) {
        var mode: String? = null
    }


    /**
     * Builds {"port_data":[...]} with one object per pending entry, in Hashtable iteration order
     * rather than row order; on a JSONException the stack trace is printed and the partly built
     * object is returned, possibly without port_data.
     */
    fun getSelectedData(): String {
        // Looping hashtable
        val jsonArray = JSONArray()
        val arrayList = ArrayList(htSelectedData.values)
        val objMain = JSONObject()
        try {
            arrayList.forEach { selectedData ->
                val portItem = selectedData.portAllocationItem
                val selectedPort = selectedData.portSelectData
                val objPort = JSONObject()
                objPort.put("MODELPORTSPECIFICATIONID", portItem.propertyId)
                objPort.put("PROPERTYCATEGORY", portItem.propertyCategory)
                objPort.put("PROPERTYNAME", portItem.propertyName)
                objPort.put("DEVICEPORTSPECIFICATIONID", portItem.devicePortSpeciId)
                objPort.put("MODE", selectedData.mode)
                // PORTALLOCATIONID and PORTNAME come from the chosen spinner item, the other
                // fields from the row model.
                objPort.put("PORTALLOCATIONID", selectedPort.id)
                objPort.put("PORTNAME", selectedPort.name)
                jsonArray.put(objPort)
            }
            objMain.put("port_data", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return objMain.toString()
    }

    /**
     * Counts inserts and updates only, so entries with modes I, U and D give 2.
     */
    val selectedItemCount: Int get() {
        var count = 0
        ArrayList(htSelectedData.values).forEach { if (it.mode != "D") count++ }
        return count
    }

    /**
     * Pending entries are cleared first because they are keyed by property name and would
     * otherwise carry over to the new rows.
     */
    fun addPortData(portData: ArrayList<PortAllocationItem>) {
        htSelectedData.clear()
        addAll(portData)
        notifyDataSetChanged()
    }
}
