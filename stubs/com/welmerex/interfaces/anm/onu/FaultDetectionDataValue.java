// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionDataValue implements java.io.Serializable {
    private boolean isFault;
    private String value;

    public boolean isFault() {
        return isFault;
    }

    public void setIsFault(boolean isFault) {
        this.isFault = isFault;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
