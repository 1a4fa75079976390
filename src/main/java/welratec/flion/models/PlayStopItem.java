/*
 * Holds one record read by Gson, using the key named in each @SerializedName: duration, distance,
 * average speed, parking, location, coordinates, arrival and departure, alert count, totals, a
 * time value, a speed unit and a stop number. Coordinates are doubles. Every other value is stored
 * as a String and returned unchanged by plain getters and setters.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

public class PlayStopItem {

    @SerializedName("DURATION")
    private String DURATION;

    /**
     * Returns STOPNO, which is declared near the end of the class with a default of "", so a
     * record without that key gives an empty string rather than null.
     */
    public String getSTOPNO() {
        return STOPNO;
    }

    /**
     * The JSON key is AVGSPEED but the field is named SPEED; getAVGSPEED and setAVGSPEED are the
     * accessors that reach it.
     */
    @SerializedName("AVGSPEED")
    private String SPEED;

    @SerializedName("DISTANCE")
    private String DISTANCE;

    @SerializedName("PARKING")
    private String PARKING;

    @SerializedName("LOCATION")
    private String LOCATION;

    /**
     * LON is declared before LAT here; both stay 0.0 when their key is absent.
     */
    @SerializedName("LON")
    private double LON;

    @SerializedName("LAT")
    private double LAT;

    @SerializedName("ARRIVAL")
    private String ARRIVAL;

    @SerializedName("DEPARTURE")
    private String DEPARTURE;

    @SerializedName("NOOFALERT")
    private String NOOFALERT;

    /**
     * TOTALDISTANCE and TOTALDURATION are read from their own keys, separate from DISTANCE and
     * DURATION; nothing in this class adds the per-record values into them.
     */
    @SerializedName("TOTALDISTANCE")
    private String TOTALDISTANCE;

    @SerializedName("TOTALDURATION")
    private String TOTALDURATION;

    public String getTOTALDISTANCE() {
        return TOTALDISTANCE;
    }

    public void setTOTALDISTANCE(String TOTALDISTANCE) {
        this.TOTALDISTANCE = TOTALDISTANCE;
    }

    public String getTOTALDURATION() {
        return TOTALDURATION;
    }

    public void setTOTALDURATION(String TOTALDURATION) {
        this.TOTALDURATION = TOTALDURATION;
    }

    /**
     * millis and spdUnit use lower-case keys, unlike the rest. millis is kept as text, so any time
     * arithmetic needs parsing first.
     */
    @SerializedName("millis")
    private String millis;

    @SerializedName("spdUnit")
    private String spdUnit;

    public String getMillis() {
        return millis;
    }

    public void setMillis(String millis) {
        this.millis = millis;
    }

    public String getSpdUnit() {
        return spdUnit;
    }

    public void setSpdUnit(String spdUnit) {
        this.spdUnit = spdUnit;
    }

    public String getAVGSPEED() {
        return SPEED;
    }

    public void setAVGSPEED(String AVGSPEED) {
        this.SPEED = AVGSPEED;
    }

    public double getLAT() {
        return LAT;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLON() {
        return LON;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getDURATION() {
        return DURATION;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public String getPARKING() {
        return PARKING;
    }

    public void setPARKING(String PARKING) {
        this.PARKING = PARKING;
    }

    public String getDEPARTURE() {
        return DEPARTURE;
    }

    public void setDEPARTURE(String DEPARTURE) {
        this.DEPARTURE = DEPARTURE;
    }

    public String getARRIVAL() {
        return ARRIVAL;
    }

    public void setARRIVAL(String ARRIVAL) {
        this.ARRIVAL = ARRIVAL;
    }

    public String getNOOFALERT() {
        return NOOFALERT;
    }

    public void setNOOFALERT(String NOOFALERT) {
        this.NOOFALERT = NOOFALERT;
    }

    /**
     * The blank line between this annotation and the field has no effect; the annotation still
     * applies to STOPNO.
     */
    @SerializedName("STOPNO")

    private String STOPNO = "";

    public void setSTOPNO(String STOPNO) {
        this.STOPNO = STOPNO;
    }
}
