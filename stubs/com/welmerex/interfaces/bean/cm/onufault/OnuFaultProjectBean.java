// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.onufault;

public class OnuFaultProjectBean implements java.io.Serializable {
    private int seq;
    private String oltIp;
    private int slotNo;
    private int ponNo;
    private int boardType;
    private String onuMac;
    private int onuType;
    private int onuSlotNo;
    private int onuSlotType;
    private int authno;
    private int iStatus;
    private String logTime;
    private String logInfo;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getOltIp() {
        return oltIp;
    }

    public void setOltIp(String oltIp) {
        this.oltIp = oltIp;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public String getOnuMac() {
        return onuMac;
    }

    public void setOnuMac(String onuMac) {
        this.onuMac = onuMac;
    }

    public int getOnuType() {
        return onuType;
    }

    public void setOnuType(int onuType) {
        this.onuType = onuType;
    }

    public int getOnuSlotNo() {
        return onuSlotNo;
    }

    public void setOnuSlotNo(int onuSlotNo) {
        this.onuSlotNo = onuSlotNo;
    }

    public int getOnuSlotType() {
        return onuSlotType;
    }

    public void setOnuSlotType(int onuSlotType) {
        this.onuSlotType = onuSlotType;
    }

    public int getAuthno() {
        return authno;
    }

    public void setAuthno(int authno) {
        this.authno = authno;
    }

    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
