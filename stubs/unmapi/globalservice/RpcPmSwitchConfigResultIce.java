// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals, hashCode or clone, and does not
 * implement Cloneable.
 */
public class RpcPmSwitchConfigResultIce implements java.io.Serializable {
    public OBJECT_TYPE eObjectType;
    public int iNeID;
    public int iShelfID;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public int iObjectId;
    public String strObjectName;
    public PmSwitchConfigInfoIce stPmSwitchConfigInfoIce;
    public CfgCmdErrorInfoIce stCfgCmdErrorInfoIce;

    public RpcPmSwitchConfigResultIce() {
    }

    public RpcPmSwitchConfigResultIce(OBJECT_TYPE eObjectType, int iNeID, int iShelfID, int iSlotNo, int iPonNo, int iOnuNo, int iObjectId, String strObjectName, PmSwitchConfigInfoIce stPmSwitchConfigInfoIce, CfgCmdErrorInfoIce stCfgCmdErrorInfoIce) {
        this.eObjectType = eObjectType;
        this.iNeID = iNeID;
        this.iShelfID = iShelfID;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.iObjectId = iObjectId;
        this.strObjectName = strObjectName;
        this.stPmSwitchConfigInfoIce = stPmSwitchConfigInfoIce;
        this.stCfgCmdErrorInfoIce = stCfgCmdErrorInfoIce;
    }
}
