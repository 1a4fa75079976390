package welratec.flion.models

import com.google.gson.annotations.SerializedName

/** A type of point of interest, used to narrow the POI list of an alert. */
class POITypeBean {
    @SerializedName("poi_type_id")
    var poiTypeId: Int = 0

    @SerializedName("poi_type_name")
    var poiTypeName: String? = null
}
