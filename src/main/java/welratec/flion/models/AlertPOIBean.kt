package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A point of interest an alert can watch (getAlertPOIData). Its id is sent as AddressBookId; the
 * POI type narrows the list to one type.
 */
class AlertPOIBean {
    @SerializedName(value = "address_book_id", alternate = ["ADDRESSBOOKID", "AddressBookId"])
    @Expose
    var addressBookId: Int = 0

    @SerializedName(value = "name", alternate = ["NAME", "Name"])
    @Expose
    var name: String? = null

    @SerializedName(value = "poi_type_id", alternate = ["POITYPEID", "PoiTypeId"])
    @Expose
    var poiTypeId: Int = 0
}
