// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the equals, hashCode and clone Ice generates for structs, so two entries with identical
 * fields compare unequal and hash apart in sets or maps.
 */
public class OnuAuthorizeDetailIce implements java.io.Serializable {
    public int iOnuId;
    public String strPhyId;
    public String strPhyPassword;
    public String strLogicId;
    public String strLogicPassword;
    public String strMacAddr;
    public String strCapablityProfile;
    public String strOnuCapMd5;
    public short iSlotNo;
    public short iPonNo;
    public short iOnuNo;
    public int iOnuType;
    public int iStatus;
    public int iAuthMode;
    public String strName;
    public String strFriendName;
    public int iSplitterNO;
    public int iSplitterBranchNO;

    public OnuAuthorizeDetailIce() {
    }

    public OnuAuthorizeDetailIce(int iOnuId, String strPhyId, String strPhyPassword, String strLogicId, String strLogicPassword, String strMacAddr, String strCapablityProfile, String strOnuCapMd5, short iSlotNo, short iPonNo, short iOnuNo, int iOnuType, int iStatus, int iAuthMode, String strName, String strFriendName, int iSplitterNO, int iSplitterBranchNO) {
        this.iOnuId = iOnuId;
        this.strPhyId = strPhyId;
        this.strPhyPassword = strPhyPassword;
        this.strLogicId = strLogicId;
        this.strLogicPassword = strLogicPassword;
        this.strMacAddr = strMacAddr;
        this.strCapablityProfile = strCapablityProfile;
        this.strOnuCapMd5 = strOnuCapMd5;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.iOnuType = iOnuType;
        this.iStatus = iStatus;
        this.iAuthMode = iAuthMode;
        this.strName = strName;
        this.strFriendName = strFriendName;
        this.iSplitterNO = iSplitterNO;
        this.iSplitterBranchNO = iSplitterBranchNO;
    }
}
