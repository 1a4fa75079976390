package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * An announcement sent to the user; millis is the time it was sent. isExpand is kept for the list
 * only.
 */
class AnnouncementItem {
    @SerializedName("announcement_id")
    var announcementId: Int = 0
    var message: String = ""
    var millis: Long = 0
    var isRead: Boolean = false
    @Transient
    var isExpand: Boolean = false
}
