// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.cfgsync.bean;

public class SimpleTarget implements java.io.Serializable {
    private String targetName;
    private String targetType;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
