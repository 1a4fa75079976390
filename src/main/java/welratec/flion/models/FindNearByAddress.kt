/*
 * Gson-deserialized point of interest from a nearby-address lookup, exposed through MarkerItem;
 * the vehicle-oriented getters are filled from the POI's id and name, and any field missing from
 * the JSON keeps its default, such as 0.0 for coordinates.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.flion.widget.basemap.inter.MarkerItem

data class FindNearByAddress(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("address_book_id")
    val poiId: Int = 0,

    @SerializedName("image_id")
    val imageId: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
) : MarkerItem {
    override fun getVehicleId(): Int = poiId

    override fun getVehicleNumber(): String = name

    /**
     * The vehicle-type slot carries the POI id as text, so a poiId of 42 yields "42".
     */
    override fun getVehicleType(): String = poiId.toString()

    override fun getVehicleStatus(): String = ""
    override fun getAngle(): Int = 0
    override fun getType(): Int {
        return 0
    }

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getMarkerType(): String {
        return "typePOI"
    }

    override fun getPoiImageId(): String {
        return imageId.toString()
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }
}
