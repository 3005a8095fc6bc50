// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Unlike a slice2java struct, no equals, hashCode or clone is defined, so two conditions built
 * from the same values compare unequal and a copy needs manual field assignment.
 */
public class RPC_ONU_ATTRI_QUERY_CONDITION implements java.io.Serializable {
    public int[] arOnuTypes;
    public int iOnuNo;
    public String strParentNeIpAddr;
    public int iSlotNo;
    public int iSpliterNo;
    public int iSpliterPortNo;
    public String strLogicalPwn;
    public String strLogicalSn;
    public String strOnuFlag;
    public String strOnuName;
    public int iParentLogicDomainId;
    public String strPhysicId;
    public String strPhysicPwd;
    public String strUserMac;
    public int iOnuLevel;
    public String strAliasName;
    public int[] arPonTypes;
    public String strVendor;
    public String strEquipment;
    public String strBeginManudate;
    public String strEndManudate;
    public String strICcode;

    public RPC_ONU_ATTRI_QUERY_CONDITION() {
    }

    public RPC_ONU_ATTRI_QUERY_CONDITION(int[] arOnuTypes, int iOnuNo, String strParentNeIpAddr, int iSlotNo, int iSpliterNo, int iSpliterPortNo, String strLogicalPwn, String strLogicalSn, String strOnuFlag, String strOnuName, int iParentLogicDomainId, String strPhysicId, String strPhysicPwd, String strUserMac, int iOnuLevel, String strAliasName, int[] arPonTypes, String strVendor, String strEquipment, String strBeginManudate, String strEndManudate, String strICcode) {
        this.arOnuTypes = arOnuTypes;
        this.iOnuNo = iOnuNo;
        this.strParentNeIpAddr = strParentNeIpAddr;
        this.iSlotNo = iSlotNo;
        this.iSpliterNo = iSpliterNo;
        this.iSpliterPortNo = iSpliterPortNo;
        this.strLogicalPwn = strLogicalPwn;
        this.strLogicalSn = strLogicalSn;
        this.strOnuFlag = strOnuFlag;
        this.strOnuName = strOnuName;
        this.iParentLogicDomainId = iParentLogicDomainId;
        this.strPhysicId = strPhysicId;
        this.strPhysicPwd = strPhysicPwd;
        this.strUserMac = strUserMac;
        this.iOnuLevel = iOnuLevel;
        this.strAliasName = strAliasName;
        this.arPonTypes = arPonTypes;
        this.strVendor = strVendor;
        this.strEquipment = strEquipment;
        this.strBeginManudate = strBeginManudate;
        this.strEndManudate = strEndManudate;
        this.strICcode = strICcode;
    }
}
