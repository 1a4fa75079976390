package welratec.flion.adapter

import welratec.flion.models.ParkingObjectBean
import welratec.flion.widget.BaseRecyclerAdapter

/** Search by vehicle number. */
class ParkingObjectFilterConsumer : BaseRecyclerAdapter.FilterConsumer<ParkingObjectBean> {
    override fun filter(item: ParkingObjectBean, query: String): Boolean =
        item.vehicleNumber?.contains(query, true) == true
}

/** Search by vehicle number or address, the two views the list highlights. */
class ParkingObjectFilterConsumerTwo : BaseRecyclerAdapter.FilterConsumer<ParkingObjectBean> {
    override fun filter(item: ParkingObjectBean, query: String): Boolean =
        item.vehicleNumber?.contains(query, true) == true || item.location?.contains(query, true) == true
}
