package welratec.flion.widget

import welratec.flion.models.AddDeviceSpinnerItem

/** Search by the item name, the text the searchable spinner shows. */
class SpinnerFilterConsumer : BaseRecyclerAdapter.FilterConsumer<AddDeviceSpinnerItem> {
    override fun filter(item: AddDeviceSpinnerItem, query: String): Boolean =
        item.name?.contains(query, true) == true
}
