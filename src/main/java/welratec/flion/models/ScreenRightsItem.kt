/*
 * Carries one screen's view, add/delete and modify permission flags, read by Gson from snake_case
 * keys; flags default to false and the id to 0.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ScreenRightsItem : Serializable {
    @SerializedName("screen_id")
    @Expose
    var screenId:Int=0

    @SerializedName("is_view")
    @Expose
    var isView:Boolean=false

    @SerializedName("is_add_delete")
    @Expose
    var isAddDelete:Boolean=false

    @SerializedName("is_modify")
    @Expose
    var isModify:Boolean=false
}
