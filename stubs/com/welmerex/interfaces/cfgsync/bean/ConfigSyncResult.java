// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.cfgsync.bean;

public class ConfigSyncResult implements java.io.Serializable {
    private String target;
    private String targetType;
    private int result;
    private String reason;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
