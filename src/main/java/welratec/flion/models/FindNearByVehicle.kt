/*
 * Gson-deserialized nearby vehicle adapted to MarkerItem: each vehicle getter returns the matching
 * JSON field, while the POI-specific getters return fixed placeholders that set it apart from
 * FindNearByAddress, whose marker type is "typePOI".
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.flion.extra.Constants
import welratec.flion.widget.basemap.inter.MarkerItem

class FindNearByVehicle(
    @SerializedName("distance_target")
    val distanceTarget: String = "",
    @SerializedName("vehicle_number")
    val number: String = "",
    @SerializedName("vehicle_type")
    val type: String = "",
    @SerializedName("angle")
    val vehicleAngle: Int = 0,
    @SerializedName("vehicle_status")
    val status: String = "",
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("vehicle_id")
    val id: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("distance")
    val distnace: Int = 0
) : MarkerItem {
    override fun getVehicleId(): Int = id

    override fun getVehicleNumber(): String = number

    override fun getVehicleType(): String = type

    override fun getVehicleStatus(): String = status

    override fun getAngle(): Int = vehicleAngle
    override fun getType(): Int {
        // The type comes from Constants.TYPE_VEHICLE, whereas FindNearByAddress reports 0.
        return Constants.TYPE_VEHICLE
    }

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    /**
     * Builds the same LatLng as getPosition, from lat and lon.
     */
    fun latLng(): LatLng {
        return LatLng(lat, lon)
    }

    /**
     * An empty marker type, unlike the "typePOI" returned for addresses.
     */
    override fun getMarkerType(): String {
        return ""
    }

    /**
     * A fixed "0", since a vehicle carries no POI image id.
     */
    override fun getPoiImageId(): String {
        return "0"
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }
}
