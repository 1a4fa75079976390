/*
 * Keeps one selected SpinnerItem, matched by spinnerId with case ignored, and checks only that
 * row's radio button. addData and setSaveData set the selection from outside. A row tap sets it
 * from inside, rebinds all rows and passes the new id to the item click listener. selectedName is
 * filled in as the selected row binds or a row is tapped.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.common.singleClick
import welratec.flion.databinding.LaySingleselectionDialogItemBinding
import welratec.flion.models.SpinnerItem
import welratec.flion.widget.BaseRecyclerAdapter

class SingleSelectionAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LaySingleselectionDialogItemBinding>(
        LaySingleselectionDialogItemBinding::inflate
    ) {
    private var onItemClickListener: OnItemClickListener? = null

    private var onPlayPauseClickListener: OnPlayPauseClickListener? = null


    var selectedName: String = ""
        private set
    /**
     * Stays "0" until addData, setSaveData or a tap changes it.
     */
    var selectedId: String = "0"
        private set
    private var isVisible = false
    var playId: String = ""

    fun addData(
        alBranch: ArrayList<SpinnerItem>,
        selectedId: String
    ) {
        addAll(alBranch)
        this.selectedId = selectedId
        // An empty id counts as no choice yet, so the first item of the passed list becomes
        // selected. For example, ids "7" and "9" with "" give selectedId "7". With an empty list,
        // selectedId stays empty.
        if (alBranch.size > 0 && this.selectedId.equals("", ignoreCase = true)) {
            this.selectedId = alBranch[0].spinnerId
        }

        notifyDataSetChanged()
    }

    fun setSaveData(selectedId: String) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
    interface OnItemClickListener {
        fun onItemClick(selectedValue: String?)
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun isVisiblePlayPauseButton(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    fun setOnPlayPauseClickListener(onPlayPauseClickListener: OnPlayPauseClickListener) {
        this.onPlayPauseClickListener = onPlayPauseClickListener
    }

    fun setBlankPlayId() {
        playId = ""
        notifyDataSetChanged()
    }

    interface OnPlayPauseClickListener {
        fun onPlayPauseClick(
            selectedId: String?,
            selectedValue: String?,
            isPlay: Boolean
        )
    }


    override fun populateItem(
        binding: LaySingleselectionDialogItemBinding,
        item: SpinnerItem,
        position: Int
    ) {
        binding.tvName.text = item.spinnerText
        if (selectedId.equals(item.spinnerId, ignoreCase = true))
        {
            binding.rbMain.isChecked = true
            // isChecked is rewritten on every bind, so it follows selectedId only for rows that
            // have been bound.
            item.isChecked = true
            selectedName = item.spinnerText
        }
        else
        {
            binding.rbMain.isChecked = false
            item.isChecked = false
        }
        singleClick(binding.root) {
            selectedId = item.spinnerId
            selectedName = item.spinnerText
            // Rebinding all rows unchecks the previously selected row before the listener receives
            // the new id.
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(selectedId)
        }

    }
}
