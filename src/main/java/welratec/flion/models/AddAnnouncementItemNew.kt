package welratec.flion.models

/**
 * The users an announcement can go to, as a tree: admin, its sub users and resellers; each
 * reseller with its sub users and companies; each company with its sub users and drivers.
 */
class AddAnnouncementItemNew {
    var adminId: Int = 0
    var adminName: String = ""
    var reseller: List<Reseller> = ArrayList()
    var subUser: List<User> = ArrayList()

    class Reseller {
        var id: Int = 0
        var name: String = ""
        var subUser: List<User> = ArrayList()
        var company: List<Company> = ArrayList()
    }

    class Company {
        var id: Int = 0
        var name: String = ""
        var subUser: List<User> = ArrayList()
        var driver: List<User> = ArrayList()
    }

    class User {
        var id: Int = 0
        var name: String = ""
    }
}
