/*
 * Holds a user group's id and name from uppercase JSON keys, and both default to empty strings.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class UserGroupBean(
    @SerializedName("USERGROUPID")  val userGroupId:String="",
    @SerializedName("GROUPNAME")   val groupName:String="") {
}
