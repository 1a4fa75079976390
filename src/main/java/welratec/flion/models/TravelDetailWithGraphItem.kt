/*
 * Pairs travel report rows with per-date distance points for a graph, both filled by Gson.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TravelDetailWithGraphItem {
    /**
     * Lateinit: if the key was absent, reading this throws.
     */
    @SerializedName("report_data")
    lateinit var reportData: ArrayList<TravelDetailItem>

    @SerializedName("graph_data")
    lateinit var graphData: ArrayList<TravelDetailGraphData>

    class TravelDetailGraphData {
        @SerializedName("distance")
        var distance = 0f

        @SerializedName("date")
        lateinit var rdate: String
    }
}
