// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.onufault;

public class OnuFaultConditionBean implements java.io.Serializable {
    private java.util.List<String> vecOltIp;
    private java.util.List<Integer> vecSlotNo;
    private java.util.List<Integer> vecPonNo;
    private java.util.List<Integer> vecOnuType;
    private java.util.List<Integer> vecOnuSlotNo;
    private java.util.List<Integer> vecAuthNo;
    private java.util.List<Integer> vecStatus;
    private String onuMac;
    private String minLogTime;
    private String maxLogTime;

    public java.util.List<String> getVecOltIp() {
        return vecOltIp;
    }

    public void setVecOltIp(java.util.List<String> vecOltIp) {
        this.vecOltIp = vecOltIp;
    }

    public java.util.List<Integer> getVecSlotNo() {
        return vecSlotNo;
    }

    public void setVecSlotNo(java.util.List<Integer> vecSlotNo) {
        this.vecSlotNo = vecSlotNo;
    }

    public java.util.List<Integer> getVecPonNo() {
        return vecPonNo;
    }

    public void setVecPonNo(java.util.List<Integer> vecPonNo) {
        this.vecPonNo = vecPonNo;
    }

    public java.util.List<Integer> getVecOnuType() {
        return vecOnuType;
    }

    public void setVecOnuType(java.util.List<Integer> vecOnuType) {
        this.vecOnuType = vecOnuType;
    }

    public java.util.List<Integer> getVecOnuSlotNo() {
        return vecOnuSlotNo;
    }

    public void setVecOnuSlotNo(java.util.List<Integer> vecOnuSlotNo) {
        this.vecOnuSlotNo = vecOnuSlotNo;
    }

    public java.util.List<Integer> getVecAuthNo() {
        return vecAuthNo;
    }

    public void setVecAuthNo(java.util.List<Integer> vecAuthNo) {
        this.vecAuthNo = vecAuthNo;
    }

    public java.util.List<Integer> getVecStatus() {
        return vecStatus;
    }

    public void setVecStatus(java.util.List<Integer> vecStatus) {
        this.vecStatus = vecStatus;
    }

    public String getOnuMac() {
        return onuMac;
    }

    public void setOnuMac(String onuMac) {
        this.onuMac = onuMac;
    }

    public String getMinLogTime() {
        return minLogTime;
    }

    public void setMinLogTime(String minLogTime) {
        this.minLogTime = minLogTime;
    }

    public String getMaxLogTime() {
        return maxLogTime;
    }

    public void setMaxLogTime(String maxLogTime) {
        this.maxLogTime = maxLogTime;
    }
}
