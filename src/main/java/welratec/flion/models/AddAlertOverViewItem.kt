/*
 * Maps one alert record from JSON into a row of an overview table, with Gson filling the six
 * string fields by their snake_case keys. getTableRowData turns the record into cells, and the
 * companion's getTitleItems builds the header. The two lists are matched by position, so their
 * order must change together.
 */
package welratec.flion.models

import android.content.Context

import androidx.core.view.GravityCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.flion.R

class AddAlertOverViewItem : ITableData {
    /**
     * Every field is lateinit, so a key missing from the JSON leaves the field unset, and reading
     * it later throws.
     */
    @SerializedName(value = "alert_id")
    @Expose
    lateinit var alertId: String

    @SerializedName(value = "alert_name")
    @Expose
    lateinit var alertName: String

    @SerializedName(value = "alert_type")
    @Expose
    lateinit var alertType: String

    @SerializedName(value = "email")
    @Expose
    lateinit var email: String

    @SerializedName(value = "notification")
    @Expose
    lateinit var notification: String

    @SerializedName(value = "sms")
    @Expose
    lateinit var sms: String


    /**
     * Emits five cells in the same order as the header; alertId is parsed but never shown.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowDataList = arrayListOf<TableRowData>()

        rowDataList.add(TableRowData(alertName))
        rowDataList.add(TableRowData(alertType))
        rowDataList.add(TableRowData(sms))
        rowDataList.add(TableRowData(email))
        rowDataList.add(TableRowData(notification))

        return rowDataList
    }

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList = arrayListOf<TitleItem>()

            titleList.add(TitleItem(context.getString(R.string.master_name)))
            // Only the alert type header sets a start gravity; the other headers keep TitleItem's
            // defaults.
            titleList.add(TitleItem(context.getString(R.string.alert_type), gravity = GravityCompat.START))
            titleList.add(TitleItem(context.getString(R.string.sms)))
            titleList.add(TitleItem(context.getString(R.string.email)))
            titleList.add(TitleItem(context.getString(R.string.notification)))

            return titleList
        }
    }
}
