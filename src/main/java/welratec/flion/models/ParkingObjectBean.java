/*
 * Presents one vehicle of the parking map as a MarkerItem. The marker getters read the same fields
 * as the plain getters: getVehicleId returns objectId and getVehicleNumber returns objectNumber.
 * Angle, marker type, POI image, title and snippet are fixed values. Only parkingOnOff has a
 * setter, so it is the one field callers can change once the object is filled.
 */
package welratec.flion.models;

import com.google.android.gms.maps.model.LatLng;

import welratec.flion.extra.Constants;
import welratec.flion.widget.basemap.inter.MarkerItem;

/**
 * A vehicle of the parking map: where it is, its status and whether parking mode is on for it.
 * Written in Java so that Kotlin callers may use both getters and property names.
 */
public class ParkingObjectBean implements MarkerItem {
    private int objectId;
    private String objectNumber;
    private String imeiNo;
    private String location;
    private String vehicleType;
    private String vehicleStatus;
    private double lat;
    private double lon;
    private boolean parkingOnOff;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public String getLocation() {
        return location;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isParkingOnOff() {
        return parkingOnOff;
    }

    public void setParkingOnOff(boolean parkingOnOff) {
        this.parkingOnOff = parkingOnOff;
    }

    @Override
    public int getVehicleId() {
        return objectId;
    }

    @Override
    public String getVehicleNumber() {
        return objectNumber;
    }

    @Override
    public String getVehicleType() {
        return vehicleType;
    }

    @Override
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    /**
     * Always 0, so no heading is passed on for these markers.
     */
    @Override
    public int getAngle() {
        return 0;
    }

    /**
     * Always the vehicle marker type, whatever vehicleType holds.
     */
    @Override
    public int getType() {
        return Constants.TYPE_VEHICLE;
    }

    @Override
    public String getMarkerType() {
        return "";
    }

    @Override
    public String getPoiImageId() {
        return "0";
    }

    /**
     * A new LatLng is made from lat and lon on each call; while both are unset it is 0,0.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
