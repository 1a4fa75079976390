/*
 * Holds one announcement record parsed by Gson and presents it as a seven-cell row of an overview
 * table. Every field starts with a default, so a key absent from the JSON keeps that value instead
 * of becoming null. getTableRowData and the companion's getTitleItems must list columns in the
 * same order, because cells are matched to headers by position. Being Serializable, the whole
 * record, including the receiverNames list, can go through Java serialization.
 */
package welratec.flion.models

import android.content.Context
import android.view.Gravity

import androidx.core.view.GravityCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.flion.R

class AnnouncementOverViewItem : ITableData, Serializable {
    @SerializedName(value = "announcement_id")
    @Expose
    var announcementId: Int = 0

    @SerializedName(value = "end_date")
    @Expose
    var endDate: Long = 0

    @SerializedName(value = "schedule_type")
    @Expose
    var scheduleType = 0

    @SerializedName(value = "start_date")
    @Expose
    var startDate: Long = 0

    @SerializedName(value = "message")
    @Expose
    var message: String = ""

    @SerializedName(value = "announcement_time")
    @Expose
    var announcementTime: String = ""

    @SerializedName(value = "announcement_via")
    @Expose
    var announcementVia: String = ""

    @SerializedName(value = "priority")
    @Expose
    var priority: String = ""

    @SerializedName(value = "receiver_user_level")
    @Expose
    var receiverUserLevel: String = ""

    @SerializedName(value = "receiver")
    @Expose
    var receiver: String = ""

    @SerializedName(value = "receiver_names")
    @Expose
    var receiverNames: ArrayList<String> = arrayListOf()

    /**
     * Unlike the other strings, days defaults to "1" rather than to an empty string.
     */
    @SerializedName(value = "days")
    @Expose
    var days: String = "1"

    /**
     * announcementId, startDate, endDate, days and receiverNames are not placed in the row, and
     * scheduleType is shown as its raw number.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowDataList = arrayListOf<TableRowData>()

        rowDataList.add(TableRowData(announcementTime))
        rowDataList.add(TableRowData(message))
        rowDataList.add(TableRowData(announcementVia))
        rowDataList.add(TableRowData(priority))
        rowDataList.add(TableRowData(receiverUserLevel))
        rowDataList.add(TableRowData(receiver))
        rowDataList.add(TableRowData(scheduleType.toString()))

        return rowDataList
    }

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList = arrayListOf<TitleItem>()
            // The first three headers pass a second argument of 160 or 200, which the other
            // headers leave at its default. The last two headers turn sorting off, and the edit
            // schedule header sits over the scheduleType cell.
            titleList.add(TitleItem(context.getString(R.string.announcement_time), 160, gravity = Gravity.CENTER))
            titleList.add(TitleItem(context.getString(R.string.message), 200, gravity = GravityCompat.START))
            titleList.add(TitleItem(context.getString(R.string.announcement_via), 160, gravity = GravityCompat.START))
            titleList.add(TitleItem(context.getString(R.string.announcement_priority)))
            titleList.add(TitleItem(context.getString(R.string.receiver_user_level), gravity = GravityCompat.START))
            titleList.add(TitleItem(context.getString(R.string.receiver), isSort = false))
            titleList.add(TitleItem(context.getString(R.string.edit_schedule), isSort = false))

            return titleList
        }
    }
}
