package welratec.flion.adapter

import welratec.flion.models.GpsDeviceItem
import welratec.flion.widget.BaseRecyclerAdapter

/** Search by vehicle number. */
class GpsDeviceOverviewFilterConsumer2 : BaseRecyclerAdapter.FilterConsumer<GpsDeviceItem> {
    override fun filter(item: GpsDeviceItem, query: String): Boolean =
        item.vehicleNo?.contains(query, true) == true
}

/** Search by vehicle number or location, the two views the list highlights. */
class GpsDeviceOverviewFilterConsumer3 : BaseRecyclerAdapter.FilterConsumer<GpsDeviceItem> {
    override fun filter(item: GpsDeviceItem, query: String): Boolean =
        item.vehicleNo?.contains(query, true) == true || item.location?.contains(query, true) == true
}
