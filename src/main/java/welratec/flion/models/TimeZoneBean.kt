package welratec.flion.models

/** A time zone a device can be set to: its value as sent back, and its name. */
class TimeZoneBean {
    var timezoneValue: Int = 0
    var timezoneName: String = ""
}
