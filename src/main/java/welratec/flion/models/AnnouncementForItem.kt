package welratec.flion.models

/** A kind of receiver an announcement can be meant for. */
class AnnouncementForItem {
    var id: Int = 0
    var name: String? = null
}
