/*
 * Holds one vehicle's entry in a filter list: its id, a status string and a checked flag, all set
 * together by the constructor and then changed one at a time through plain setters.
 */
package welratec.flion.models;

public class FilterLiveTrackingCheck {

    private String vehicleId, vehicleStatus = "NODATA";
    private boolean isChecked = true;


    /**
     * Stores each argument as given with no checks, so a null id or status is kept and later
     * returned by its getter.
     */
    public FilterLiveTrackingCheck(String vId, boolean isChecked, String vehicleStatus) {
        this.vehicleId = vId;
        this.isChecked = isChecked;
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
