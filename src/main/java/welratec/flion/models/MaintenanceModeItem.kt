/*
 * Pairs a mode id with the name shown for it.
 */
package welratec.flion.models

class MaintenanceModeItem {
    var modeId: Int = 0
    var modeName: String = ""
}
