package welratec.flion.models

/** An entry of the device forms' spinners: a numeric id (0 for "select") and its name. */
class AddDeviceSpinnerItem(val id: Int, val name: String)
