package welratec.flion.models

/**
 * An alert type of the alert filter. Id 0 is the "All" row. A type starts checked, so the filter
 * at first keeps every type.
 */
class AlertTypeBean(
    var alertId: Int = 0,
    var typeName: String? = null,
    var isCheck: Boolean = true
)
