package welratec.flion.models

/** A user who can be notified of an alert. */
class UserBean {
    var userid: String = ""
    var username: String = ""
}
