package welratec.flion.widget.basemap.inter;

import com.google.maps.android.clustering.ClusterItem;

/**
 * An item drawn on the map: a vehicle, or a point of interest when getMarkerType is "typePOI".
 */
public interface MarkerItem extends ClusterItem {
    int getVehicleId();

    String getVehicleNumber();

    String getVehicleType();

    String getVehicleStatus();

    int getAngle();

    int getType();

    String getMarkerType();

    String getPoiImageId();
}
