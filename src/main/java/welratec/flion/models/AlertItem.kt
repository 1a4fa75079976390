package welratec.flion.models

/** An alert raised by a vehicle: its number, the alert, its category, date and place. */
class AlertItem {
    var vehicleno: String? = null
    var alert: String? = null
    var category: String? = null
    var alertdate: String? = null
    var location: String? = null
}
