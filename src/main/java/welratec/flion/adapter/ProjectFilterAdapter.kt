/*
 * Shows project filter entries as radio buttons, and only the row whose projectId equals selected
 * is checked. selected starts as the project id that SessionHelper returns. A tap stores that
 * row's projectId, reports its bound position through onClickIntegration, and rebinds every row so
 * the previous choice unchecks.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.flion.databinding.LayFilterProjectBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ProjectFilterItem
import welratec.flion.widget.BaseRecyclerAdapter

class ProjectFilterAdapter(clickIntegration: onClickIntegration, c: Context?) :
    BaseRecyclerAdapter<ProjectFilterItem, LayFilterProjectBinding>(
        LayFilterProjectBinding::inflate
    ) {
    var helper: SessionHelper
    var selected: String
    var clickIntegration: onClickIntegration

    interface onClickIntegration {
        fun onItemClick(position: Int)
    }

    override fun populateItem(
        binding: LayFilterProjectBinding,
        item: ProjectFilterItem,
        position: Int
    ) {
        binding.rb.text = item.projectName
        // The listener is cleared before isChecked is set, so restoring state on a recycled row
        // cannot fire the previous item's listener and overwrite selected.
        binding.rb.setOnCheckedChangeListener(null)
        binding.rb.isChecked = item.projectId.equals(selected)
        binding.rb.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            selected = item.projectId
            clickIntegration.onItemClick(position)
            notifyDataSetChanged()
        }
    }

    init {
        helper = SessionHelper(c)
        selected = helper.getProjectId()
        this.clickIntegration = clickIntegration
    }
}
