// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionData implements java.io.Serializable {
    private String[] name;
    private java.util.List<FaultDetectionDataValue[]> values;

    public String[] getName() {
        return name;
    }

    public void setName(String[] name) {
        this.name = name;
    }

    public java.util.List<FaultDetectionDataValue[]> getValues() {
        return values;
    }

    public void setValues(java.util.List<FaultDetectionDataValue[]> values) {
        this.values = values;
    }
}
