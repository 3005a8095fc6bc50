// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

/**
 * The Ice-generated class offers clone(), but this stub declares none and does not implement
 * Cloneable, so copying an ONU record means copying each of its fields.
 */
public class OnuUniteBaseInfoIce implements java.io.Serializable {
    public int iOnuId;
    public OnuStateType oOnuState;
    public String strOLTName;
    public String strOLTIp;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public String strOnuName;
    public String strOnuAlias;
    public int iOnuType;
    public String strPhysicAddr;
    public String strPhysicPWD;
    public String strLogicAddr;
    public String strLogicPWD;
    public int iOpticNo;
    public int iOpticPortNo;
    public int iServiceLevel;
    public int iOnuPonType;
    public String strOnuSoftVersion;
    public String strOnuHardVersion;
    public String strLastOnTime;
    public String strLastOffTime;
    public String strLastOffReason;
    public String strOnuActiveTime;

    public OnuUniteBaseInfoIce() {
    }

    public OnuUniteBaseInfoIce(int iOnuId, OnuStateType oOnuState, String strOLTName, String strOLTIp, int iSlotNo, int iPonNo, int iOnuNo, String strOnuName, String strOnuAlias, int iOnuType, String strPhysicAddr, String strPhysicPWD, String strLogicAddr, String strLogicPWD, int iOpticNo, int iOpticPortNo, int iServiceLevel, int iOnuPonType, String strOnuSoftVersion, String strOnuHardVersion, String strLastOnTime, String strLastOffTime, String strLastOffReason, String strOnuActiveTime) {
        this.iOnuId = iOnuId;
        this.oOnuState = oOnuState;
        this.strOLTName = strOLTName;
        this.strOLTIp = strOLTIp;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.strOnuName = strOnuName;
        this.strOnuAlias = strOnuAlias;
        this.iOnuType = iOnuType;
        this.strPhysicAddr = strPhysicAddr;
        this.strPhysicPWD = strPhysicPWD;
        this.strLogicAddr = strLogicAddr;
        this.strLogicPWD = strLogicPWD;
        this.iOpticNo = iOpticNo;
        this.iOpticPortNo = iOpticPortNo;
        this.iServiceLevel = iServiceLevel;
        this.iOnuPonType = iOnuPonType;
        this.strOnuSoftVersion = strOnuSoftVersion;
        this.strOnuHardVersion = strOnuHardVersion;
        this.strLastOnTime = strLastOnTime;
        this.strLastOffTime = strLastOffTime;
        this.strLastOffReason = strLastOffReason;
        this.strOnuActiveTime = strOnuActiveTime;
    }
}
