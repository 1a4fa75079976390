package welratec.flion.models

/** A sound an alert notification can play. */
class NotificationSoundBean {
    var soundId: Int = 0
    var soundName: String = ""
}
