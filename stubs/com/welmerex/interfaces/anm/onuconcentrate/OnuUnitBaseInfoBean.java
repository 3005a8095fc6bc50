// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public class OnuUnitBaseInfoBean implements java.io.Serializable {
    private int objectId;
    private String strOnuStateTypeName;
    private String strOLTName;
    private String strOLTIp;
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private String strOnuName;
    private String strOnuAlias;
    private String strOnuTypeName;
    private String strPhsicAddr;
    private String strPhsicPWD;
    private String strLogicAddr;
    private String strLogicPWD;
    private int opticNo;
    private int opticPortNo;
    private String strServiceLevel;
    private String strOnuPonTypeName;
    private String strOnuSoftVersion;
    private String strOnuHardVersion;
    private String strLastOnTime;
    private String strLastOffTime;
    private String strLastOffReason;
    private String strOnuActiveTime;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getStrOnuStateTypeName() {
        return strOnuStateTypeName;
    }

    public void setStrOnuStateTypeName(String strOnuStateTypeName) {
        this.strOnuStateTypeName = strOnuStateTypeName;
    }

    public String getStrOLTName() {
        return strOLTName;
    }

    public void setStrOLTName(String strOLTName) {
        this.strOLTName = strOLTName;
    }

    public String getStrOLTIp() {
        return strOLTIp;
    }

    public void setStrOLTIp(String strOLTIp) {
        this.strOLTIp = strOLTIp;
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

    public String getStrOnuName() {
        return strOnuName;
    }

    public void setStrOnuName(String strOnuName) {
        this.strOnuName = strOnuName;
    }

    public String getStrOnuAlias() {
        return strOnuAlias;
    }

    public void setStrOnuAlias(String strOnuAlias) {
        this.strOnuAlias = strOnuAlias;
    }

    public String getStrOnuTypeName() {
        return strOnuTypeName;
    }

    public void setStrOnuTypeName(String strOnuTypeName) {
        this.strOnuTypeName = strOnuTypeName;
    }

    public String getStrPhsicAddr() {
        return strPhsicAddr;
    }

    public void setStrPhsicAddr(String strPhsicAddr) {
        this.strPhsicAddr = strPhsicAddr;
    }

    public String getStrPhsicPWD() {
        return strPhsicPWD;
    }

    public void setStrPhsicPWD(String strPhsicPWD) {
        this.strPhsicPWD = strPhsicPWD;
    }

    public String getStrLogicAddr() {
        return strLogicAddr;
    }

    public void setStrLogicAddr(String strLogicAddr) {
        this.strLogicAddr = strLogicAddr;
    }

    public String getStrLogicPWD() {
        return strLogicPWD;
    }

    public void setStrLogicPWD(String strLogicPWD) {
        this.strLogicPWD = strLogicPWD;
    }

    public int getOpticNo() {
        return opticNo;
    }

    public void setOpticNo(int opticNo) {
        this.opticNo = opticNo;
    }

    public int getOpticPortNo() {
        return opticPortNo;
    }

    public void setOpticPortNo(int opticPortNo) {
        this.opticPortNo = opticPortNo;
    }

    public String getStrServiceLevel() {
        return strServiceLevel;
    }

    public void setStrServiceLevel(String strServiceLevel) {
        this.strServiceLevel = strServiceLevel;
    }

    public String getStrOnuPonTypeName() {
        return strOnuPonTypeName;
    }

    public void setStrOnuPonTypeName(String strOnuPonTypeName) {
        this.strOnuPonTypeName = strOnuPonTypeName;
    }

    public String getStrOnuSoftVersion() {
        return strOnuSoftVersion;
    }

    public void setStrOnuSoftVersion(String strOnuSoftVersion) {
        this.strOnuSoftVersion = strOnuSoftVersion;
    }

    public String getStrOnuHardVersion() {
        return strOnuHardVersion;
    }

    public void setStrOnuHardVersion(String strOnuHardVersion) {
        this.strOnuHardVersion = strOnuHardVersion;
    }

    public String getStrLastOnTime() {
        return strLastOnTime;
    }

    public void setStrLastOnTime(String strLastOnTime) {
        this.strLastOnTime = strLastOnTime;
    }

    public String getStrLastOffTime() {
        return strLastOffTime;
    }

    public void setStrLastOffTime(String strLastOffTime) {
        this.strLastOffTime = strLastOffTime;
    }

    public String getStrLastOffReason() {
        return strLastOffReason;
    }

    public void setStrLastOffReason(String strLastOffReason) {
        this.strLastOffReason = strLastOffReason;
    }

    public String getStrOnuActiveTime() {
        return strOnuActiveTime;
    }

    public void setStrOnuActiveTime(String strOnuActiveTime) {
        this.strOnuActiveTime = strOnuActiveTime;
    }
}
