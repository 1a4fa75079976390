package welratec.flion.base

import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter

/** Search of the filter dialog's company list by the name each row shows. */
class CompanyFilterConsumer : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
    override fun filter(item: FilterItems, query: String): Boolean = item.name.contains(query, true)
}

/** Search of the filter dialog's vehicle list by the name each row shows. */
class VehicleFilterConsumer : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
    override fun filter(item: FilterItems, query: String): Boolean = item.name.contains(query, true)
}

/** Search of the filter dialog's branch list by the name each row shows. */
class BranchFilterConsumer : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
    override fun filter(item: FilterItems, query: String): Boolean = item.name.contains(query, true)
}
