// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionParam implements java.io.Serializable {
    private String id;
    private String paramName;
    private String paramValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
