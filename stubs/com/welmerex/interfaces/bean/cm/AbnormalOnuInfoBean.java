// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class AbnormalOnuInfoBean implements java.io.Serializable {
    private Long oltId;
    private Long onuId;
    private int boardId;
    private EOnuStatus state;
    private String oltDeviceName;
    private String oltDeviceIP;
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private String onuName;
    private String onuFriendlyName;
    private int onuType;
    private String physicalAddr;
    private String physicalPwd;
    private String logicIdentity;
    private String logicPwd;
    private int serviceRank;
    private String lastOnlineTime;
    private String lastOfflineTime;
    private Long lLastOfflineTimeDuration;
    private String lastOfflineReason;
    private String onuInstallTime;

    public Long getOltId() {
        return oltId;
    }

    public void setOltId(Long oltId) {
        this.oltId = oltId;
    }

    public Long getOnuId() {
        return onuId;
    }

    public void setOnuId(Long onuId) {
        this.onuId = onuId;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public EOnuStatus getState() {
        return state;
    }

    public void setState(EOnuStatus state) {
        this.state = state;
    }

    public String getOltDeviceName() {
        return oltDeviceName;
    }

    public void setOltDeviceName(String oltDeviceName) {
        this.oltDeviceName = oltDeviceName;
    }

    public String getOltDeviceIP() {
        return oltDeviceIP;
    }

    public void setOltDeviceIP(String oltDeviceIP) {
        this.oltDeviceIP = oltDeviceIP;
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

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public String getOnuName() {
        return onuName;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public String getOnuFriendlyName() {
        return onuFriendlyName;
    }

    public void setOnuFriendlyName(String onuFriendlyName) {
        this.onuFriendlyName = onuFriendlyName;
    }

    public int getOnuType() {
        return onuType;
    }

    public void setOnuType(int onuType) {
        this.onuType = onuType;
    }

    public String getPhysicalAddr() {
        return physicalAddr;
    }

    public void setPhysicalAddr(String physicalAddr) {
        this.physicalAddr = physicalAddr;
    }

    public String getPhysicalPwd() {
        return physicalPwd;
    }

    public void setPhysicalPwd(String physicalPwd) {
        this.physicalPwd = physicalPwd;
    }

    public String getLogicIdentity() {
        return logicIdentity;
    }

    public void setLogicIdentity(String logicIdentity) {
        this.logicIdentity = logicIdentity;
    }

    public String getLogicPwd() {
        return logicPwd;
    }

    public void setLogicPwd(String logicPwd) {
        this.logicPwd = logicPwd;
    }

    public int getServiceRank() {
        return serviceRank;
    }

    public void setServiceRank(int serviceRank) {
        this.serviceRank = serviceRank;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public Long getlLastOfflineTimeDuration() {
        return lLastOfflineTimeDuration;
    }

    public void setlLastOfflineTimeDuration(Long lLastOfflineTimeDuration) {
        this.lLastOfflineTimeDuration = lLastOfflineTimeDuration;
    }

    public String getLastOfflineReason() {
        return lastOfflineReason;
    }

    public void setLastOfflineReason(String lastOfflineReason) {
        this.lastOfflineReason = lastOfflineReason;
    }

    public String getOnuInstallTime() {
        return onuInstallTime;
    }

    public void setOnuInstallTime(String onuInstallTime) {
        this.onuInstallTime = onuInstallTime;
    }
}
