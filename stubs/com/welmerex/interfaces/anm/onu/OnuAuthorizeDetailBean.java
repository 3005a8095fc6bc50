// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuAuthorizeDetailBean implements java.io.Serializable {
    private int onuId;
    private String phyId;
    private String phyPassword;
    private String logicId;
    private String logicPassword;
    private String macAddr;
    private String capablityProfile;
    private String onuCapMd5;
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private int onuType;
    private int status;
    private int authMode;
    private String name;
    private String friendName;
    private int splitterNO;
    private int splitterBranchNO;
    private String vendorID;
    private String onuEquipmentID;
    private String softwareVersion;
    private String hardwareVersion;
    private String onlineTime;
    private short contrastResult;

    public OnuAuthorizeDetailBean() {
    }

    public OnuAuthorizeDetailBean(int onuId, String phyId, String phyPassword, String logicId, String logicPassword,
            String macAddr, String capablityProfile, int slotNo, int ponNo, int onuNo, int onuType, int status,
            int authMode) {
        this(onuId, phyId, phyPassword, logicId, null, null, null, null, logicPassword, null, macAddr,
                capablityProfile, slotNo, ponNo, onuNo, onuType, status, authMode);
    }

    public OnuAuthorizeDetailBean(int onuId, String phyId, String phyPassword, String logicId, String vendorID,
            String onuEquipmentID, String softwareVersion, String hardwareVersion, String logicPassword,
            String onlineTime, String macAddr, String capablityProfile, int slotNo, int ponNo, int onuNo, int onuType,
            int status, int authMode) {
        this.onuId = onuId;
        this.phyId = phyId;
        this.phyPassword = phyPassword;
        this.logicId = logicId;
        this.vendorID = vendorID;
        this.onuEquipmentID = onuEquipmentID;
        this.softwareVersion = softwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.logicPassword = logicPassword;
        this.onlineTime = onlineTime;
        this.macAddr = macAddr;
        this.capablityProfile = capablityProfile;
        this.slotNo = slotNo;
        this.ponNo = ponNo;
        this.onuNo = onuNo;
        this.onuType = onuType;
        this.status = status;
        this.authMode = authMode;
    }

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public String getPhyId() {
        return phyId;
    }

    public void setPhyId(String phyId) {
        this.phyId = phyId;
    }

    public String getPhyPassword() {
        return phyPassword;
    }

    public void setPhyPassword(String phyPassword) {
        this.phyPassword = phyPassword;
    }

    public String getLogicId() {
        return logicId;
    }

    public void setLogicId(String logicId) {
        this.logicId = logicId;
    }

    public String getLogicPassword() {
        return logicPassword;
    }

    public void setLogicPassword(String logicPassword) {
        this.logicPassword = logicPassword;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getCapablityProfile() {
        return capablityProfile;
    }

    public void setCapablityProfile(String capablityProfile) {
        this.capablityProfile = capablityProfile;
    }

    public String getOnuCapMd5() {
        return onuCapMd5;
    }

    public void setOnuCapMd5(String onuCapMd5) {
        this.onuCapMd5 = onuCapMd5;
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

    public int getOnuType() {
        return onuType;
    }

    public void setOnuType(int onuType) {
        this.onuType = onuType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuthMode() {
        return authMode;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public int getSplitterNO() {
        return splitterNO;
    }

    public void setSplitterNO(int splitterNO) {
        this.splitterNO = splitterNO;
    }

    public int getSplitterBranchNO() {
        return splitterBranchNO;
    }

    public void setSplitterBranchNO(int splitterBranchNO) {
        this.splitterBranchNO = splitterBranchNO;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getOnuEquipmentID() {
        return onuEquipmentID;
    }

    public void setOnuEquipmentID(String onuEquipmentID) {
        this.onuEquipmentID = onuEquipmentID;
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

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public short getContrastResult() {
        return contrastResult;
    }

    public void setContrastResult(short contrastResult) {
        this.contrastResult = contrastResult;
    }
}
