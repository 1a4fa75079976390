package welratec.flion.models

/**
 * A user of the chosen sub level who can receive an announcement. isContact and isEmail tell
 * whether the user has a phone number and an e-mail address.
 */
class AddAnnouncementItem {
    var id: String = ""
    var name: String = ""
    var isContact: Boolean = false
    var isEmail: Boolean = false
}
