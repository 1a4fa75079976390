/*
 * Supplies the dropdown for a live-tracking search that matches on vehicle number. `arrayList` is
 * the list shown and `mStringFilter` is the source that filtering searches. `addSearchData` must
 * run before filtering has anything to search. The filter keeps models whose vehicle number
 * contains the typed text, ignoring case, and `publishResults` swaps that result into the shown
 * list and refreshes.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale
import welratec.flion.databinding.ItemSearchLivetrackingBinding
import welratec.flion.models.LiveTrackingModel

class AutoCompleteLiveTrackingAdapter(private val context: Context) : BaseAdapter(), Filterable {

    /**
     * Read by `getCount`, `getItem` and `getView`. It is replaced by every published filter
     * result.
     */
    private var arrayList = ArrayList<LiveTrackingModel>()
    /**
     * Unfiltered source list that the filter scans.
     */
    private var mStringFilter = ArrayList<LiveTrackingModel>()

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(i: Int): Any {
        return arrayList[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup?): View {
        val item: LiveTrackingModel = arrayList[i]
        val root: View
        val holder: ItemSearchLivetrackingBinding

        // Inflates a binding only for a new view and keeps it in the view's tag, so reused views
        // skip both inflation and lookup.
        if (view == null) {
            holder = ItemSearchLivetrackingBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            root = holder.root
            root.tag = holder
        } else {
            root = view
            holder = view.tag as ItemSearchLivetrackingBinding
        }

        holder.tvObjectName.text = item.vehicleNumber
        return root
    }

    override fun getFilter(): Filter {
        return FilterUser()
    }

    class ItemHolder {
        internal var objectName: TextView? = null
        internal var view: View? = null
    }

    /**
     * Both fields point to the caller's list object, not to copies.
     */
    fun addSearchData(models: ArrayList<LiveTrackingModel>) {
        this.arrayList = models
        this.mStringFilter = models
    }

    fun getItemAtPosition(position: Int): Any {
        return arrayList[position]
    }

    /**
     * While both fields share one list, this empties it once, including the list the caller passed
     * to `addSearchData`.
     */
    fun clear() {
        arrayList.clear()
        mStringFilter.clear()
    }

    inner class FilterUser : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty query returns the whole source list. For example, "ab" matches
            // "XAB12" because both sides are lowercased with the default locale.
            if (charSequence != null && charSequence.isNotEmpty()) {
                val tempList = ArrayList<LiveTrackingModel>()
                for (model in mStringFilter) {
                    if (model.vehicleNumber!!.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        tempList.add(model)
                    }
                }
                filterResults.count = tempList.size
                filterResults.values = tempList
            } else {
                filterResults.count = mStringFilter.size
                filterResults.values = mStringFilter
            }

            return filterResults
        }

        /**
         * Runs on the UI thread after `performFiltering`. The shown list becomes the filtered list
         * or the source list itself.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            arrayList = filterResults.values as ArrayList<LiveTrackingModel>
            notifyDataSetChanged()
        }

    }
}
