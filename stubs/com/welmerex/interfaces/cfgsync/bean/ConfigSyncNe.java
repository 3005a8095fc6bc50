// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.cfgsync.bean;

public class ConfigSyncNe implements java.io.Serializable {
    private int neId;
    private String neName;
    private int neType;
    private String neTypeStr;
    private String neIP;
    private int progress;
    private int status;
    private int result;
    private int optType;
    private String startTime;
    private String endTime;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public String getNeTypeStr() {
        return neTypeStr;
    }

    public void setNeTypeStr(String neTypeStr) {
        this.neTypeStr = neTypeStr;
    }

    public String getNeIP() {
        return neIP;
    }

    public void setNeIP(String neIP) {
        this.neIP = neIP;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
