package welratec.flion.interfaces

/** Told the status the list was filtered by and how many vehicles it shows. */
interface VehicleListCallback {
    fun filterStatusCount(status: String, count: Int)
}
