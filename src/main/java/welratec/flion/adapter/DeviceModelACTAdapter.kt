package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import welratec.flion.databinding.LaySpinerItemBinding
import welratec.flion.models.AddDeviceSpinnerItem

/**
 * Backs a dropdown of device models. getFilter narrows the shown list by a case-insensitive
 * substring match on name, while alSearch keeps the list that is searched.
 */
class DeviceModelACTAdapter(private val mContext: Context) : BaseAdapter(), Filterable {
    private var arrayList= arrayListOf<AddDeviceSpinnerItem>()
    private var alSearch = arrayListOf<AddDeviceSpinnerItem>()

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): AddDeviceSpinnerItem {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rootView: View
        val binding: LaySpinerItemBinding
        // A recycled row carries its binding in the tag set below, so only new rows are inflated.
        if (convertView == null) {
            binding = LaySpinerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            rootView = binding.root
        } else {
            binding = convertView.tag as LaySpinerItemBinding
            rootView = convertView
        }

        binding.text1.text = arrayList[position].name
        rootView.tag = binding
        return rootView
    }

    /**
     * Set array list and notify changes.
     *
     * @param arrayList device model items.
     */
    fun addDeviceModelData(arrayList: ArrayList<AddDeviceSpinnerItem>) {
        // Both fields take the passed list, so the next filter searches everything it holds.
        alSearch = arrayList
        this.arrayList = arrayList
        notifyDataSetChanged()
    }

    /**
     * This override is implemented to make an android filter.
     *
     * @return filter from the string
     */
    override fun getFilter(): Filter {
        return MyFilter()
    }


    /**
     * This class is made to make an filter of the string to search in the list.
     */
    private inner class MyFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // An empty or null constraint returns the whole searched list, so publishResults restores it.
            if (!constraint.isNullOrEmpty()) {


                val tempArrayList = arrayListOf<AddDeviceSpinnerItem>() //temporary arraylist for performing filtering

                // search content in original list
                for (i in alSearch.indices) {
                    val item = alSearch[i].name
                    val str1 = item.lowercase()
                    val str2 = constraint.toString().lowercase()
                    // Both sides are lowercased, so "Pro" matches "gt pro 2".
                    if (str1.contains(str2)) {
                        tempArrayList.add(alSearch[i])
                    }
                }
                results.count = tempArrayList.size
                results.values = tempArrayList
            } else {
                results.count = alSearch.size
                results.values = alSearch
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                // Filtering builds a new list here, so alSearch still holds every item.
                arrayList = results.values as ArrayList<AddDeviceSpinnerItem>
                notifyDataSetChanged()
            }
        }
    }

    fun clear() {
        alSearch.clear()
        arrayList.clear()
        notifyDataSetChanged()
    }
}
