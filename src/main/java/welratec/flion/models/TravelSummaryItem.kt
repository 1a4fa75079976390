package welratec.flion.models

/** The same figures as TravelDetailItem, summed over the chosen period for one vehicle. */
class TravelSummaryItem : TravelDetailItem() {
    var vehicleId: Int = 0
}
