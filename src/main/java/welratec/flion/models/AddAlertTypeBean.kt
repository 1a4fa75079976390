package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One alert type the user may add for a company (getAlertTypeData). Its id selects the screen's
 * panel; connectedEntity is the name shown in the list.
 */
class AddAlertTypeBean {
    @SerializedName(value = "alarm_category_id", alternate = ["ALARMCATEGORYID", "AlarmCategoryId"])
    @Expose
    var alarmCategoryId: Int = 0

    @SerializedName(value = "connected_entity", alternate = ["CONNECTEDENTITY", "ConnectedEntity"])
    @Expose
    var connectedEntity: String? = null
}
