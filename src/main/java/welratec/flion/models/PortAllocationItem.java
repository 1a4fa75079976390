/*
 * Describes one property to be matched to a device port: its id, name and category, the list of
 * ports offered for it, a checked flag, and the chosen port name and port-spec id. One constructor
 * builds a bare entry from the property and its port list. The other also sets the checked flag
 * and both selection fields. Every field can be changed afterwards through its setter.
 */
package welratec.flion.models;

import java.util.ArrayList;

public class PortAllocationItem {

    private String propertyName, propertyCategory, selectedPortName, devicePortSpeciId;
    private int propertyId;
    private boolean isChecked;
    /**
     * Both constructors and setAlPortData keep the list they are given by reference, so changes
     * made to it elsewhere show up through getAlPortData.
     */
    private ArrayList<AddDeviceSpinnerItem> alPortData;

    /**
     * Leaves isChecked false and both devicePortSpeciId and selectedPortName null, so code reading
     * an entry built this way has to handle a null selection.
     */
    public PortAllocationItem(int propertyId, String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
    }

    /**
     * Sets every field. The argument order differs from the field order: isChecked comes first,
     * then devicePortSpeciId, and selectedPortName comes last.
     */
    public PortAllocationItem(boolean isChecked, String devicePortSpeciId, int propertyId, String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData, String selectedPortName) {
        this.isChecked = isChecked;
        this.propertyId = propertyId;
        this.devicePortSpeciId = devicePortSpeciId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
        this.selectedPortName = selectedPortName;
    }

    public String getDevicePortSpeciId() {
        return devicePortSpeciId;
    }

    public void setDevicePortSpeciId(String devicePortSpeciId) {
        this.devicePortSpeciId = devicePortSpeciId;
    }

    public String getSelectedPortName() {
        return selectedPortName;
    }

    public void setSelectedPortName(String selectedPortName) {
        this.selectedPortName = selectedPortName;
    }

    public ArrayList<AddDeviceSpinnerItem> getAlPortData() {
        return alPortData;
    }

    public void setAlPortData(ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.alPortData = alPortData;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
