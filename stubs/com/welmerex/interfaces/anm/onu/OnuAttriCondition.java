// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuAttriCondition implements java.io.Serializable {
    private int[] onuTypes;
    private int onuNo;
    private String neIp;
    private int slotNo;
    private int spliterNo;
    private int spliterPortNo;
    private String logicalPwd;
    private String logicalSn;
    private String onuFlag;
    private String onuName;
    private int logicDomain;
    private String physicId;
    private String onuPwd;
    private String userMac;
    private int onuServiceType;
    private String friendName;
    private int[] onuPonType;
    private String vendorStr;
    private String equipmentId;
    private String startTime;
    private String endTime;
    private String icCode;

    public int[] getOnuTypes() {
        return onuTypes;
    }

    public void setOnuTypes(int[] onuTypes) {
        this.onuTypes = onuTypes;
    }

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public String getNeIp() {
        return neIp;
    }

    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getSpliterNo() {
        return spliterNo;
    }

    public void setSpliterNo(int spliterNo) {
        this.spliterNo = spliterNo;
    }

    public int getSpliterPortNo() {
        return spliterPortNo;
    }

    public void setSpliterPortNo(int spliterPortNo) {
        this.spliterPortNo = spliterPortNo;
    }

    public String getLogicalPwd() {
        return logicalPwd;
    }

    public void setLogicalPwd(String logicalPwd) {
        this.logicalPwd = logicalPwd;
    }

    public String getLogicalSn() {
        return logicalSn;
    }

    public void setLogicalSn(String logicalSn) {
        this.logicalSn = logicalSn;
    }

    public String getOnuFlag() {
        return onuFlag;
    }

    public void setOnuFlag(String onuFlag) {
        this.onuFlag = onuFlag;
    }

    public String getOnuName() {
        return onuName;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public int getLogicDomain() {
        return logicDomain;
    }

    public void setLogicDomain(int logicDomain) {
        this.logicDomain = logicDomain;
    }

    public String getPhysicId() {
        return physicId;
    }

    public void setPhysicId(String physicId) {
        this.physicId = physicId;
    }

    public String getOnuPwd() {
        return onuPwd;
    }

    public void setOnuPwd(String onuPwd) {
        this.onuPwd = onuPwd;
    }

    public String getUserMac() {
        return userMac;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    public int getOnuServiceType() {
        return onuServiceType;
    }

    public void setOnuServiceType(int onuServiceType) {
        this.onuServiceType = onuServiceType;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public int[] getOnuPonType() {
        return onuPonType;
    }

    public void setOnuPonType(int[] onuPonType) {
        this.onuPonType = onuPonType;
    }

    public String getVendorStr() {
        return vendorStr;
    }

    public void setVendorStr(String vendorStr) {
        this.vendorStr = vendorStr;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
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

    public String getIcCode() {
        return icCode;
    }

    public void setIcCode(String icCode) {
        this.icCode = icCode;
    }
}
