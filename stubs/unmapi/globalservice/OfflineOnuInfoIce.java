// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Holds the fields only and defines no equals or hashCode, unlike a struct that Ice generates, so
 * two records with identical field values compare unequal and hash apart in sets or maps.
 */
public class OfflineOnuInfoIce implements java.io.Serializable {
    public int iNeId;
    public int iObjectId;
    public int iBoardId;
    public int iState;
    public String strNeName;
    public String strNeIp;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public String strOnuName;
    public String strOnuFriendName;
    public int iOnuType;
    public String strphyMac;
    public String strphyPsw;
    public String strlogicId;
    public String strLogicPwd;
    public int iOnuClass;
    public String strLastOnLineTime;
    public String strLastOffLineTime;
    public int iOfflineTime;
    public String strOffReason;
    public String strOnuFirstTime;

    public OfflineOnuInfoIce() {
    }

    public OfflineOnuInfoIce(int iNeId, int iObjectId, int iBoardId, int iState, String strNeName, String strNeIp, int iSlotNo, int iPonNo, int iOnuNo, String strOnuName, String strOnuFriendName, int iOnuType, String strphyMac, String strphyPsw, String strlogicId, String strLogicPwd, int iOnuClass, String strLastOnLineTime, String strLastOffLineTime, int iOfflineTime, String strOffReason, String strOnuFirstTime) {
        this.iNeId = iNeId;
        this.iObjectId = iObjectId;
        this.iBoardId = iBoardId;
        this.iState = iState;
        this.strNeName = strNeName;
        this.strNeIp = strNeIp;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.strOnuName = strOnuName;
        this.strOnuFriendName = strOnuFriendName;
        this.iOnuType = iOnuType;
        this.strphyMac = strphyMac;
        this.strphyPsw = strphyPsw;
        this.strlogicId = strlogicId;
        this.strLogicPwd = strLogicPwd;
        this.iOnuClass = iOnuClass;
        this.strLastOnLineTime = strLastOnLineTime;
        this.strLastOffLineTime = strLastOffLineTime;
        this.iOfflineTime = iOfflineTime;
        this.strOffReason = strOffReason;
        this.strOnuFirstTime = strOnuFirstTime;
    }
}
