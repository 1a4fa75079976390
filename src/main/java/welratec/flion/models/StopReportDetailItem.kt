package welratec.flion.models

/**
 * One stop of a vehicle: arrival and departure, how long it stayed, the distance before it, the
 * alerts at it and where it was (lat and lon as text).
 */
class StopReportDetailItem {
    var stopno: String = ""
    var arrivaldate: String = ""
    var arrivaltime: String = ""
    var departuredate: String = ""
    var departuretime: String = ""
    var parking: String = ""
    var duration: String = ""
    var distance: String = ""
    var noofalert: String = ""
    var location: String = ""
    var lat: String = ""
    var lon: String = ""
}
