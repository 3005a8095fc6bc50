// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so results with equal fields
 * compare unequal.
 */
public class OnuCapProResultIce implements java.io.Serializable {
    public int iProfileId;
    public String strProfileName;
    public int iNeId;
    public int iErrCode;
    public int iErrType;
    public CfgCmdErrorInfoIce stCfgCmdErrorInfoIce;

    public OnuCapProResultIce() {
    }

    public OnuCapProResultIce(int iProfileId, String strProfileName, int iNeId, int iErrCode, int iErrType, CfgCmdErrorInfoIce stCfgCmdErrorInfoIce) {
        this.iProfileId = iProfileId;
        this.strProfileName = strProfileName;
        this.iNeId = iNeId;
        this.iErrCode = iErrCode;
        this.iErrType = iErrType;
        this.stCfgCmdErrorInfoIce = stCfgCmdErrorInfoIce;
    }
}
