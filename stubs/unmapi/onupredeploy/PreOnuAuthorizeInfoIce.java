// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onupredeploy;

/**
 * Equality here is Object identity, not the member-wise equals and hashCode that slice2java writes
 * for structs, and no clone() exists, so two equal-looking records act as distinct map keys.
 */
public class PreOnuAuthorizeInfoIce implements java.io.Serializable {
    public int iPreNo;
    public int iUserId;
    public String strOLTIp;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public int iOnuType;
    public int iAuthMode;
    public String strPhysicAddr;
    public String strLogicAddr;
    public String strPWD;
    public int iDeployType;
    public int iCfgNum;
    public int iOutTime;
    public boolean bAutoUpData;
    public String strPreCfgData;
    public int iExeNum;
    public int iExeStat;
    public String strStartTime;
    public String strEndTime;
    public boolean bsucess;
    public OnuPreDeployResIce[] oVecRes;

    public PreOnuAuthorizeInfoIce() {
    }

    public PreOnuAuthorizeInfoIce(int iPreNo, int iUserId, String strOLTIp, int iSlotNo, int iPonNo, int iOnuNo, int iOnuType, int iAuthMode, String strPhysicAddr, String strLogicAddr, String strPWD, int iDeployType, int iCfgNum, int iOutTime, boolean bAutoUpData, String strPreCfgData, int iExeNum, int iExeStat, String strStartTime, String strEndTime, boolean bsucess, OnuPreDeployResIce[] oVecRes) {
        this.iPreNo = iPreNo;
        this.iUserId = iUserId;
        this.strOLTIp = strOLTIp;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.iOnuType = iOnuType;
        this.iAuthMode = iAuthMode;
        this.strPhysicAddr = strPhysicAddr;
        this.strLogicAddr = strLogicAddr;
        this.strPWD = strPWD;
        this.iDeployType = iDeployType;
        this.iCfgNum = iCfgNum;
        this.iOutTime = iOutTime;
        this.bAutoUpData = bAutoUpData;
        this.strPreCfgData = strPreCfgData;
        this.iExeNum = iExeNum;
        this.iExeStat = iExeStat;
        this.strStartTime = strStartTime;
        this.strEndTime = strEndTime;
        this.bsucess = bsucess;
        this.oVecRes = oVecRes;
    }
}
