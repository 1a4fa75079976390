/*
 * Maps one vehicle's live-tracking record from JSON onto fields through Gson, where each
 * @SerializedName gives the exact key a field is read from and written to. Position and heading
 * arrive as numbers (LAT and LON as double, ANGLE as float, VEHICLE_ID as int). Apart from three
 * boolean flags and the driver list, every other reading, including speed, fuel, battery, port
 * states and durations, is kept as a String with no parsing or checks. Plain getters and setters
 * expose the fields. The class and its nested driver type are Serializable, so an item can be
 * passed whole through Java serialization.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills instances through the implicit no-argument constructor, so the field initializer on
 * ARRIVAL_TIME runs before the JSON values are applied.
 */
public class LiveTrackingItem implements Serializable {

    /**
     * The only int field; a response without this key leaves it at 0, Java's default for int.
     */
    @SerializedName("VEHICLE_ID")
    private int VEHICLE_ID;

    @SerializedName("VEHICLE_NUMBER")
    private String VEHICLE_NUMBER;

    @SerializedName("VEHICLETYPE")
    private String VEHICLETYPE;

    @SerializedName("DEVICEMODEL")
    private String DEVICEMODEL;

    /**
     * LAT and LON are doubles, so an absent key leaves 0.0 for both, and that cannot be told apart
     * from a real coordinate of 0.0 without looking at the JSON itself.
     */
    @SerializedName("LAT")
    private double LAT;

    @SerializedName("LON")
    private double LON;

    /**
     * Speed is text with no unit of its own; the unit is read separately from SPEEDUNIT, and
     * nothing here converts or formats either value.
     */
    @SerializedName("SPEED")
    private String SPEED;

    @SerializedName("SPEEDUNIT")
    private String SPEEDUNIT;

    @SerializedName("ALERT")
    private String ALERT;

    @SerializedName("LOCATION")
    private String LOCATION;

    /**
     * Heading stored as a float; with no key in the response it stays 0.
     */
    @SerializedName("ANGLE")
    private float ANGLE;

    @SerializedName("DATA_RECEIVED_TIME")
    private String DATA_RECEIVED_TIME;

    /**
     * Starts as "--", so a response without ARRIVAL_TIME gives that placeholder from
     * getARRIVAL_TIME, while every other String field here is null when its key is absent.
     */
    @SerializedName("ARRIVAL_TIME")
    private String ARRIVAL_TIME = "--";

    @SerializedName("ODOMETER")
    private String ODOMETER;

    @SerializedName("IMEINO")
    private String IMEINO;

    /**
     * NOOFPORT and the port fields after it are Strings copied straight from the response; any
     * numeric or on/off meaning has to be parsed by whoever reads them.
     */
    @SerializedName("NOOFPORT")
    private String NOOFPORT;

    @SerializedName("IGNITIONPORT")
    private String IGNITIONPORT;

    @SerializedName("ACPORT")
    private String ACPORT;

    @SerializedName("POWERPORT")
    private String POWERPORT;

    @SerializedName("GPSPORT")
    private String GPSPORT;

    @SerializedName("DOORPORT")
    private String DOORPORT;

    @SerializedName("FUELPORT")
    private String FUELPORT;

    @SerializedName("FUELUNIT")
    private String FUELUNIT;

    @SerializedName("FUEL")
    private String FUEL;

    @SerializedName("BATTERYPERCENT")
    private String BATTERYPERCENT;

    @SerializedName("TRAVELDURATION")
    private String TRAVELDURATION;

    @SerializedName("TRAVELDISTANCE")
    private String TRAVELDISTANCE;

    @SerializedName("STOPDURATION")
    private String STOPDURATION;

    @SerializedName("ISCLUSTER")
    private String ISCLUSTER;

    @SerializedName("VEHICLESTATUS")
    private String VEHICLESTATUS;

    @SerializedName("GENDER")
    private String GENDER;

    @SerializedName("LASTRUNNINGDISTANCE")
    private String LASTRUNNINGDISTANCE;

    @SerializedName("LASTRUNNINGDURATION")
    private String LASTRUNNINGDURATION;

    @SerializedName("LASTPARKDURATION")
    private String LASTPARKDURATION;

    /**
     * IMMOBILIZE and SECURITY and their STATUS partners are text, while ISIMMOBILIZE and
     * ISSECURITY below are booleans read from their own keys; nothing in this class keeps the text
     * and boolean forms in agreement.
     */
    @SerializedName("IMMOBILIZE")
    private String IMMOBILIZE;

    @SerializedName("IMMOBILIZESTATUS")
    private String IMMOBILIZESTATUS;

    @SerializedName("SECURITY")
    private String SECURITY;

    @SerializedName("SECURITYSTATUS")
    private String SECURITYSTATUS;

    /**
     * Public as well as reachable through getISIMMOBILIZE, so code can read or write it either
     * way. The accessor uses a get prefix rather than is. A missing key leaves it false, and the
     * same holds for ISSECURITY below.
     */
    @SerializedName("ISIMMOBILIZE")
    public boolean ISIMMOBILIZE;

    @SerializedName("ISSECURITY")
    public boolean ISSECURITY;

    // Driver information
    @SerializedName("DRIVER_INFO")
    private List<DRIVER_INFO> DRIVER_INFO;


    public int getVEHICLE_ID() {
        return VEHICLE_ID;
    }

    public void setVEHICLE_ID(int VEHICLE_ID) {
        this.VEHICLE_ID = VEHICLE_ID;
    }

    public String getVEHICLE_NUMBER() {
        return VEHICLE_NUMBER;
    }

    public void setVEHICLE_NUMBER(String VEHICLE_NUMBER) {
        this.VEHICLE_NUMBER = VEHICLE_NUMBER;
    }

    public String getVEHICLETYPE() {
        return VEHICLETYPE;
    }

    public void setVEHICLETYPE(String VEHICLETYPE) {
        this.VEHICLETYPE = VEHICLETYPE;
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

    public String getSPEED() {
        return SPEED;
    }

    public void setSPEED(String SPEED) {
        this.SPEED = SPEED;
    }

    public String getSPEEDUNIT() {
        return SPEEDUNIT;
    }

    public void setSPEEDUNIT(String SPEEDUNIT) {
        this.SPEEDUNIT = SPEEDUNIT;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item; it is
     * null when the response has no DRIVER_INFO key.
     */
    public List<DRIVER_INFO> getDRIVER_INFO() {
        return DRIVER_INFO;
    }

    public void setDRIVER_INFO(List<DRIVER_INFO> DRIVER_INFO) {
        this.DRIVER_INFO = DRIVER_INFO;
    }

    /**
     * This nested type has the same name as the DRIVER_INFO field; in List<DRIVER_INFO> the name
     * resolves to this class. Its two fields are public and have no accessors. It is Serializable
     * so the enclosing item's driver list can be serialized along with the item.
     */
    public static class DRIVER_INFO implements Serializable {
        @SerializedName("DRIVER_NAME")
        public String DRIVER_NAME;

        @SerializedName("DRIVER_NO")
        public String DRIVER_NO;
    }

    public String getDATA_RECEIVED_TIME() {
        return DATA_RECEIVED_TIME;
    }

    public void setDATA_RECEIVED_TIME(String DATA_RECEIVED_TIME) {
        this.DATA_RECEIVED_TIME = DATA_RECEIVED_TIME;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    /**
     * Passing null here replaces the "--" placeholder, and the getter then returns null.
     */
    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public String getODOMETER() {
        return ODOMETER;
    }

    public void setODOMETER(String ODOMETER) {
        this.ODOMETER = ODOMETER;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getDEVICEMODEL() {
        return DEVICEMODEL;
    }

    public void setDEVICEMODEL(String DEVICEMODEL) {
        this.DEVICEMODEL = DEVICEMODEL;
    }

    public String getTRAVELDURATION() {
        return TRAVELDURATION;
    }

    public void setTRAVELDURATION(String TRAVELDURATION) {
        this.TRAVELDURATION = TRAVELDURATION;
    }

    public String getTRAVELDISTANCE() {
        return TRAVELDISTANCE;
    }

    public void setTRAVELDISTANCE(String TRAVELDISTANCE) {
        this.TRAVELDISTANCE = TRAVELDISTANCE;
    }

    /**
     * Unlike the upper-case keys above, this flag reads the key isSpeed and is declared apart from
     * the other fields; a missing key gives false.
     */
    @SerializedName("isSpeed")
    private boolean isSpeed;

    public boolean isSpeed() {
        return isSpeed;
    }

    /**
     * Sets the boolean isSpeed, not the SPEED text; setSPEED(String) is the method that changes
     * the speed value.
     */
    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public String getSTOPDURATION() {
        return STOPDURATION;
    }

    public void setSTOPDURATION(String STOPDURATION) {
        this.STOPDURATION = STOPDURATION;
    }

    public String getVEHICLESTATUS() {
        return VEHICLESTATUS;
    }

    public void setVEHICLESTATUS(String VEHICLESTATUS) {
        this.VEHICLESTATUS = VEHICLESTATUS;
    }

    public String getISCLUSTER() {
        return ISCLUSTER;
    }

    public void setISCLUSTER(String ISCLUSTER) {
        this.ISCLUSTER = ISCLUSTER;
    }

    public float getANGLE() {
        return ANGLE;
    }

    public void setANGLE(float ANGLE) {
        this.ANGLE = ANGLE;
    }

    public String getIMEINO() {
        return IMEINO;
    }

    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }

    public String getALERT() {
        return ALERT;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public String getNOOFPORT() {
        return NOOFPORT;
    }

    public void setNOOFPORT(String NOOFPORT) {
        this.NOOFPORT = NOOFPORT;
    }

    public String getIGNITIONPORT() {
        return IGNITIONPORT;
    }

    public void setIGNITIONPORT(String IGNITIONPORT) {
        this.IGNITIONPORT = IGNITIONPORT;
    }

    public String getACPORT() {
        return ACPORT;
    }

    public void setACPORT(String ACPORT) {
        this.ACPORT = ACPORT;
    }

    public String getPOWERPORT() {
        return POWERPORT;
    }

    public void setPOWERPORT(String POWERPORT) {
        this.POWERPORT = POWERPORT;
    }

    public String getGPSPORT() {
        return GPSPORT;
    }

    public void setGPSPORT(String GPSPORT) {
        this.GPSPORT = GPSPORT;
    }

    public String getDOORPORT() {
        return DOORPORT;
    }

    public void setDOORPORT(String DOORPORT) {
        this.DOORPORT = DOORPORT;
    }

    public String getFUELPORT() {
        return FUELPORT;
    }

    public void setFUELPORT(String FUELPORT) {
        this.FUELPORT = FUELPORT;
    }

    public String getFUELUNIT() {
        return FUELUNIT;
    }

    public void setFUELUNIT(String FUELUNIT) {
        this.FUELUNIT = FUELUNIT;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getFUEL() {
        return FUEL;
    }

    public void setFUEL(String FUEL) {
        this.FUEL = FUEL;
    }

    public String getBATTERYPERCENT() {
        return BATTERYPERCENT;
    }

    public void setBATTERYPERCENT(String BATTERYPERCENT) {
        this.BATTERYPERCENT = BATTERYPERCENT;
    }

    public String getLASTRUNNINGDISTANCE() {
        return LASTRUNNINGDISTANCE;
    }

    public void setLASTRUNNINGDISTANCE(String LASTRUNNINGDISTANCE) {
        this.LASTRUNNINGDISTANCE = LASTRUNNINGDISTANCE;
    }

    public String getLASTRUNNINGDURATION() {
        return LASTRUNNINGDURATION;
    }

    public void setLASTRUNNINGDURATION(String LASTRUNNINGDURATION) {
        this.LASTRUNNINGDURATION = LASTRUNNINGDURATION;
    }

    public String getLASTPARKDURATION() {
        return LASTPARKDURATION;
    }

    public void setLASTPARKDURATION(String LASTPARKDURATION) {
        this.LASTPARKDURATION = LASTPARKDURATION;
    }

    public String getIMMOBILIZE() {
        return IMMOBILIZE;
    }

    public void setIMMOBILIZE(String IMMOBILIZE) {
        this.IMMOBILIZE = IMMOBILIZE;
    }

    public String getIMMOBILIZESTATUS() {
        return IMMOBILIZESTATUS;
    }

    public void setIMMOBILIZESTATUS(String IMMOBILIZESTATUS) {
        this.IMMOBILIZESTATUS = IMMOBILIZESTATUS;
    }

    public String getSECURITY() {
        return SECURITY;
    }

    public void setSECURITY(String SECURITY) {
        this.SECURITY = SECURITY;
    }

    public String getSECURITYSTATUS() {
        return SECURITYSTATUS;
    }

    public void setSECURITYSTATUS(String SECURITYSTATUS) {
        this.SECURITYSTATUS = SECURITYSTATUS;
    }

    public boolean getISIMMOBILIZE() {
        return ISIMMOBILIZE;
    }

    public void setISIMMOBILIZE(boolean ISIMMOBILIZE) {
        this.ISIMMOBILIZE = ISIMMOBILIZE;
    }

    public boolean getISSECURITY() {
        return ISSECURITY;
    }

    public void setISSECURITY(boolean ISSECURITY) {
        this.ISSECURITY = ISSECURITY;
    }
}
