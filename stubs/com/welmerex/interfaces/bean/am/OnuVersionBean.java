// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.am;

public class OnuVersionBean implements java.io.Serializable {
    private int slotNo;
    private int boardId;
    private String boardName;
    private int boardTypeNo;
    private String boardType;
    private String softwareVersion;
    private String hardwareVersion;
    private int ponNo;
    private int onuNo;
    private int onuId;
    private String onuName;
    private int onuTypeNo;
    private String onuType;
    private String cpuVersion;
    private String firmwareVersion;
    private String iadHardwareVersion;
    private String iadSoftwareVersion;
    private String tdmHardwareVersion;

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoardTypeNo(int boardTypeNo) {
        this.boardTypeNo = boardTypeNo;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public void setOnuTypeNo(int onuTypeNo) {
        this.onuTypeNo = onuTypeNo;
    }

    public void setOnuType(String onuType) {
        this.onuType = onuType;
    }

    public String getCpuVersion() {
        return cpuVersion;
    }

    public void setCpuVersion(String cpuVersion) {
        this.cpuVersion = cpuVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setIadHardwareVersion(String iadHardwareVersion) {
        this.iadHardwareVersion = iadHardwareVersion;
    }

    public void setIadSoftwareVersion(String iadSoftwareVersion) {
        this.iadSoftwareVersion = iadSoftwareVersion;
    }

    public void setTdmHardwareVersion(String tdmHardwareVersion) {
        this.tdmHardwareVersion = tdmHardwareVersion;
    }
}
