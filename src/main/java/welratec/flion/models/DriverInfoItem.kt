package welratec.flion.models

/** The driver's two phone numbers; "--" stands for no number. */
class DriverInfoItem {
    var contactNo1: String? = null
    var contactNo2: String? = null
}
