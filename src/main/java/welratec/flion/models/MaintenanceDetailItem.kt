/*
 * Holds one maintenance record and turns it into a row for the report overview table.
 * getTableRowData yields ten cells whose positions must match the ten titles of getTitleItems, so
 * a column is added or moved by changing both lists together. The three dates become dd-MM-yyyy
 * text through formatDate, and an unset date shows as "--".
 */
package welratec.flion.models

import android.content.Context

import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.flion.R
import welratec.flion.extra.DateUtility

/**
 * One maintenance of a vehicle. The dates are in milliseconds; 0 means not set. While
 * isVehicleInMaintenance is true the vehicle has not been recovered yet.
 */
class MaintenanceDetailItem : ITableData, Serializable {
    var maintenanceId: Int = 0
    var companyId: Int = 0
    var branchId: Int = 0
    var vehicleId: Int = 0
    var maintenanceTypeId: Int = 0
    var company: String = ""
    var branch: String = ""
    var vehicle: String = ""
    var maintenanceType: String = ""
    var maintenanceDateMillies: Long = 0
    var estimateRecoveryMillies: Long = 0
    var recoveryDateMillies: Long = 0
    var isVehicleInMaintenance: Boolean = false
    var timeTaken: String = ""
    var remark: String = ""

    /**
     * Cells in the order of getTitleItems. The status cell (index 3) is written by the adapter.
     */
    override fun getTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(vehicle),
        TableRowData(company),
        TableRowData(branch),
        TableRowData(""),
        TableRowData(maintenanceType),
        TableRowData(formatDate(maintenanceDateMillies)),
        TableRowData(formatDate(estimateRecoveryMillies)),
        TableRowData(formatDate(recoveryDateMillies)),
        TableRowData(timeTaken),
        TableRowData(remark)
    )

    /**
     * Any value of 0 or below counts as not set and gives "--". A recoveryDateMillies of 0
     * therefore shows "--" and not the epoch date. Positive values go to DateUtility with the
     * fixed pattern dd-MM-yyyy.
     */
    private fun formatDate(millis: Long): String =
        if (millis > 0) DateUtility.getFormatDate("dd-MM-yyyy", millis) else "--"

    companion object {
        /**
         * Needs the Context only to read the localized title strings. A new list is built on each
         * call, so callers may change it freely.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> = arrayListOf(
            TitleItem(context.getString(R.string.vehicle)),
            TitleItem(context.getString(R.string.company)),
            TitleItem(context.getString(R.string.branch)),
            TitleItem(context.getString(R.string.status)),
            TitleItem(context.getString(R.string.maintanance_type)),
            TitleItem(context.getString(R.string.maintenance_date)),
            TitleItem(context.getString(R.string.estimate_recovery_date)),
            TitleItem(context.getString(R.string.recovery_date)),
            TitleItem(context.getString(R.string.time_taken)),
            TitleItem(context.getString(R.string.remark))
        )
    }
}
