package welratec.flion.interfaces

/** Receives the checked ids and names of a selection dialog, each comma separated. */
interface DialogSelectionIntegration {
    fun onApplyClick(checkId: String, checkName: String)
}
