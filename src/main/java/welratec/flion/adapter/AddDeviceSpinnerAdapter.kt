/*
 * Spinner adapter that shows the name of each AddDeviceSpinnerItem in its list. The list is either
 * replaced whole by addSpinnerData or reset to placeholder entries by the clear variants. Every
 * change calls notifyDataSetChanged so the spinner redraws.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import welratec.flion.R
import welratec.flion.databinding.LaySpinnerBinding
import welratec.flion.models.AddDeviceSpinnerItem

class AddDeviceSpinnerAdapter(private val mContext: Context) : BaseAdapter() {

    var arrayList: ArrayList<AddDeviceSpinnerItem>
        private set

    init {
        arrayList = ArrayList()
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): AddDeviceSpinnerItem {
        return arrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses a recycled view by reading its binding back from the tag, which is set on every call
     * so that later reuse finds it.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        val binding: LaySpinnerBinding
        val view: View
        if (v == null) {
            binding =
                LaySpinnerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
        } else {
            view = v
            binding = view.tag as LaySpinnerBinding
        }
        binding.tvSpinner.text = arrayList[position].name
        view.tag = binding
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // BaseAdapter's drop-down view delegates to getView, so this cast needs the binding root
        // to be a TextView; the padding is in raw pixels.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setPadding(20, 20, 2, 20)
        return view
    }

    /**
     * Keeps the caller's list object itself, so a later clear call empties that same list.
     */
    fun addSpinnerData(alSpinnerData: ArrayList<AddDeviceSpinnerItem>) {
        arrayList = alSpinnerData
        notifyDataSetChanged()
    }

    /**
     * Leaves two placeholder entries, both with id 0: select at position 0 and add new at position
     * 1.
     */
    fun clear() {
        arrayList.clear()
        arrayList.add(
            AddDeviceSpinnerItem(
                0,
                mContext.resources.getString(R.string.select)
            )
        )
        arrayList.add(
            AddDeviceSpinnerItem(
                0,
                mContext.resources.getString(R.string.add_new)
            )
        )
        notifyDataSetChanged()
    }

    /**
     * Leaves only the select entry; clearUserGroup does the same.
     */
    fun clearUser() {
        arrayList.clear()
        arrayList.add(
            AddDeviceSpinnerItem(
                0,
                mContext.resources.getString(R.string.select)
            )
        )
        notifyDataSetChanged()
    }

    fun clearUserGroup() {
        arrayList.clear()
        arrayList.add(
            AddDeviceSpinnerItem(
                0,
                mContext.resources.getString(R.string.select)
            )
        )
        notifyDataSetChanged()
    }

    fun clearWithoutSelect() {
        arrayList.clear()
        notifyDataSetChanged()
    }
}
