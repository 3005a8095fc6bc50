// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.integratecfg;

/**
 * Only public fields and constructors are here. The slice2java struct mapping also generates
 * equals and hashCode that compare field values, plus clone, so this stub's instances compare by
 * identity and cannot be cloned.
 */
public class ONTIce implements java.io.Serializable {
    public int iNEID;
    public int iBoardID;
    public int iONTID;
    public int iONTType;
    public int iSlotNo;
    public int iPonNo;
    public int iONTNo;
    public int iAuthMode;
    public String bMac;
    public String strPhySN;
    public String strPwd;
    public String strLogicSN;
    public String strLogicPwd;
    public String strONTName;
    public String strFriendName;
    public String strONTVersion;
    public int iSplitterNO;
    public int iSplitterBranchNO;
    public String strRemark;
    public int iObjectVersion;
    public String strVendorId;
    public String strEquipmentId;
    public int iONTLevel;
    public int iPonType;
    public String strCreateTime;
    public int iOnuAuthMode;

    public ONTIce() {
    }

    public ONTIce(int iNEID, int iBoardID, int iONTID, int iONTType, int iSlotNo, int iPonNo, int iONTNo, int iAuthMode, String bMac, String strPhySN, String strPwd, String strLogicSN, String strLogicPwd, String strONTName, String strFriendName, String strONTVersion, int iSplitterNO, int iSplitterBranchNO, String strRemark, int iObjectVersion, String strVendorId, String strEquipmentId, int iONTLevel, int iPonType, String strCreateTime, int iOnuAuthMode) {
        this.iNEID = iNEID;
        this.iBoardID = iBoardID;
        this.iONTID = iONTID;
        this.iONTType = iONTType;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iONTNo = iONTNo;
        this.iAuthMode = iAuthMode;
        this.bMac = bMac;
        this.strPhySN = strPhySN;
        this.strPwd = strPwd;
        this.strLogicSN = strLogicSN;
        this.strLogicPwd = strLogicPwd;
        this.strONTName = strONTName;
        this.strFriendName = strFriendName;
        this.strONTVersion = strONTVersion;
        this.iSplitterNO = iSplitterNO;
        this.iSplitterBranchNO = iSplitterBranchNO;
        this.strRemark = strRemark;
        this.iObjectVersion = iObjectVersion;
        this.strVendorId = strVendorId;
        this.strEquipmentId = strEquipmentId;
        this.iONTLevel = iONTLevel;
        this.iPonType = iPonType;
        this.strCreateTime = strCreateTime;
        this.iOnuAuthMode = iOnuAuthMode;
    }
}
