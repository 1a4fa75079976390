/*
 * Binds ParkingObjectDetail records to rows that show only each record's objectName.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayParkingViolationObjectItemBinding
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.widget.BaseRecyclerAdapter

class ParkingViolationObjectAdapter(
    mContext: Context?,
) : BaseRecyclerAdapter<ParkingObjectDetail, LayParkingViolationObjectItemBinding>(
    LayParkingViolationObjectItemBinding::inflate
) {

    override fun populateItem(
        binding: LayParkingViolationObjectItemBinding,
        item: ParkingObjectDetail,
        position: Int
    ) {
        binding.tvObjectNo.text = item.objectName
    }

}
