package welratec.flion.models

/**
 * An entry of the selection dialogs: its id as text, its name, whether it is checked and an
 * optional icon.
 */
class SpinnerItem() {
    var spinnerId: String = ""
    var spinnerText: String = ""
    var isChecked: Boolean = false
    var imageId: Int = 0

    constructor(spinnerId: String, spinnerText: String) : this() {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
    }
}
