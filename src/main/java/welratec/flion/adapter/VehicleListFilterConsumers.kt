package welratec.flion.adapter

import welratec.flion.models.VehicleListItem
import welratec.flion.widget.BaseRecyclerAdapter

/** Search by vehicle number. */
class VehicleListAdapter2 : BaseRecyclerAdapter.FilterConsumer<VehicleListItem> {
    override fun filter(item: VehicleListItem, query: String): Boolean =
        item.vehicleNumber?.contains(query, true) == true
}

/** Search by vehicle number or location, the two views the list highlights. */
class VehicleListAdapter3 : BaseRecyclerAdapter.FilterConsumer<VehicleListItem> {
    override fun filter(item: VehicleListItem, query: String): Boolean =
        item.vehicleNumber?.contains(query, true) == true || item.location?.contains(query, true) == true
}

/** The query is a status name such as RUNNING; a row matches when its status equals it. */
class VehicleListAdapterFilterByStatus1 : BaseRecyclerAdapter.FilterConsumer<VehicleListItem> {
    override fun filter(item: VehicleListItem, query: String): Boolean =
        item.vehiclestatus.equals(query, true)
}
