package welratec.flion.models

/**
 * The logged-in user as doLogin returns it: ids, type and level, the support contact, the screens
 * the user may open (screeninfo) and the rights on them (screenRights).
 */
class LoginBean {
    var userid: Int = 0
    var username: String = ""
    var usertype: String = ""
    var usergroupid: Int = 0
    var resellerid: String? = null
    var userLevel: Int = 0
    var privacypolicyurl: String = ""
    var portinfo: String = ""
    var supportLogo: Int = 0
    var supportName: String = ""
    var supportEmail: String = ""
    var supportMobile: String = ""
    var supportWhatsapp: String = ""
    var isSmooth: Boolean = false
    var screeninfo: ArrayList<String>? = null
    var screenRights: ArrayList<ScreenRightsItem> = ArrayList()
}
