package welratec.flion.models

/**
 * What is sent to save an announcement or to ask for the list of them. startDate and endDate are
 * in milliseconds; an empty fileAbsolutePath means no attachment.
 */
class SaveAnnouncementItem {
    var userId: Int = 0
    var projectId: Int = 0
    var mode: Int = 0
    var userLevelId: Int = 0
    var announcementId: Int = 0
    var priority: String = ""
    var announcementVia: String = ""
    var message: String = ""
    var schedule: Int = 0
    var days: String = ""
    var startDate: Long = 0
    var endDate: Long = 0
    var fileAbsolutePath: String = ""
    var receiverData: ArrayList<AnnouncementReceiver> = ArrayList()
}
