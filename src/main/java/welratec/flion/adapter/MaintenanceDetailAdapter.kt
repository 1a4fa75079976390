/*
 * Shows maintenance detail rows in a fixed table through the base table adapter, which is given
 * two bind callbacks in the initializer. Every left header cell gets the object_status_color1 text
 * colour, and the fourth cell of each row reports whether that row's item is in maintenance.
 */
package welratec.flion.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.flion.R
import welratec.flion.models.MaintenanceDetailItem

class MaintenanceDetailAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<TitleItem>,
    cornerText: String
) : BaseTableAdapter<MaintenanceDetailItem>(tableLayout, mTitle, alBottomText, cornerText) {

    private val context: Context = tableLayout.context

    init {
        onBindCellLeftHeaderView = { position, tvCellHeaderLeft, _, _ ->
            tvCellHeaderLeft.setTextColor(
                ContextCompat.getColor(
                    context, R.color.object_status_color1
                )
            )
        }
        onBindCellView = { row, views, _ ->
            val data = getItemAtPosition(row)
            val tvVehicleStatus = views[3]
            if (data.isVehicleInMaintenance) {
                tvVehicleStatus.text = "Vehicle In Maintenance"
            } else {
                tvVehicleStatus.text = "Vehicle Out of Maintenance"
            }
        }
    }
}
