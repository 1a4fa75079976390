package welratec.flion.interfaces

/** Receives the entries of the add-data dialog and their joined text when Apply is tapped. */
interface DialogAddDataIntegration {
    fun onApplyClick(data: ArrayList<String>, name: String)
}
