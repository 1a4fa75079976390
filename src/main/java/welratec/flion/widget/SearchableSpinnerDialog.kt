/*
 * Shows a dialog with a search box above a list of AddDeviceSpinnerItem names and reports which
 * item the user taps. The binding is inflated in onCreateDialog and then returned as the fragment
 * view, so onViewCreated can wire the adapter and search box to that same layout. Callers pass
 * rows in through addData and a listener through setSelectionCallback. Typing filters the list,
 * and a tap reports a position looked up in the adapter's copyAll list.
 */
package welratec.flion.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import welratec.flion.R
import welratec.flion.databinding.ItemSearchLivetrackingBinding
import welratec.flion.databinding.SearchableListDialogBinding
import welratec.flion.models.AddDeviceSpinnerItem

class SearchableSpinnerDialog : DialogFragment() {
    private var _binding: SearchableListDialogBinding? = null
    /**
     * Throws if read before onCreateDialog has run or after onDestroy has cleared the backing
     * field.
     */
    private val binding get() = _binding!!

    private val adSpinner = SpinnerAdapter()

    /**
     * Stays null until setSelectionCallback is called, so the safe call ignores any taps made
     * before then.
     */
    private var callback: OnItemSelectedListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = SearchableListDialogBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(
                getString(R.string.close)
            ) { _: DialogInterface?, _: Int -> dismiss() }.create()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view already inflated in onCreateDialog, so the dialog content and the
        // fragment view are the same object; if _binding is still null, no view exists and
        // onViewCreated does not run.
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvSpinner.adapter = adSpinner
        // The reported position is data's index in copyAll, found with indexOf: it is -1 if data
        // is absent, and equal items resolve to the first match.
        adSpinner.setOnItemClick { _, data ->
            callback?.onItemSelected(adSpinner.copyAll.indexOf(data))
        }
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks the submit as handled, since filtering already happens on
                // each text change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs on every keystroke, including a null or empty text when the box is cleared.
                adSpinner.filter.filter(newText)
                // Returning false lets the SearchView keep its default handling of the text
                // change.
                return false
            }

        })
    }


    inner class SpinnerAdapter :
        BaseRecyclerAdapter<AddDeviceSpinnerItem, ItemSearchLivetrackingBinding>(
            SpinnerAdapterInflater
        ) {

        init {
            setFilterConsumer(SpinnerFilterConsumer())
        }

        override fun populateItem(
            binding: ItemSearchLivetrackingBinding,
            item: AddDeviceSpinnerItem,
            position: Int
        ) {
            binding.tvObjectName.text = item.name
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val displayMetrics = Resources.getSystem().displayMetrics
        val rect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Dialog height is 90% of the shorter screen side
        val percentHeight = minOf(rect.width(), rect.height()) * 0.90f
        // Height follows the shorter screen side; a 1080-px-wide portrait screen gives 972 px.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, percentHeight.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared when the fragment is destroyed, not when its view is, so it lives
        // as long as the fragment.
        _binding = null
    }


    fun addData(alData: ArrayList<AddDeviceSpinnerItem>) {
        // The adapter exists from construction, so data can be added before the dialog is shown.
        // The rows are replaced, so a pick's position is the one in the spinner's current list.
        adSpinner.clear()
        adSpinner.addAll(alData)
    }

    fun setSelectionCallback(callback: OnItemSelectedListener) {
        this.callback = callback
    }


    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

}
