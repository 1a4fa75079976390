/*
 * Holds one vehicle's position, heading, status, type and report time, and exposes them through
 * MarkerItem so the map can place the vehicle as a marker. Plain setters fill the fields, and
 * getPosition builds a LatLng from lat and lon on each call. getVehicleType and getVehicleStatus
 * return the same fields as the lowercase-named getters. The other MarkerItem members return fixed
 * values. Every field is a primitive or a String, so the object serializes as it stands.
 */
package welratec.flion.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import welratec.flion.extra.Constants;
import welratec.flion.widget.basemap.inter.MarkerItem;

/**
 * A vehicle on the live tracking map: where it is, its heading, status and type, and when it last
 * reported. Written in Java so that it serves both the map's getters (getVehicleType) and the
 * Kotlin property names (vehicletype).
 */
public class LiveTrackingModel implements MarkerItem, Serializable {
    private int vehicleId;
    private String vehicleNumber;
    private String vehiclestatus;
    private String vehicletype;
    private String insertedTime;
    private double lat;
    private double lon;
    private int angle;

    @Override
    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehiclestatus() {
        return vehiclestatus;
    }

    public void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * Reads the same field as getVehicletype, so both spellings always agree.
     */
    @Override
    public String getVehicleType() {
        return vehicletype;
    }

    @Override
    public String getVehicleStatus() {
        return vehiclestatus;
    }

    /**
     * Every instance reports Constants.TYPE_VEHICLE, with an empty marker type and a POI image id
     * of "0".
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

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call, so later setLat or setLon calls show up in it; unset
        // coordinates give 0,0.
        return new LatLng(lat, lon);
    }

    @Override
    public String getTitle() {
        // The title and the snippet below are always null, so callers get no marker text from this
        // model.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
