// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, equality here is identity only: no equals or hashCode.
 */
public class PonPerfProfileResultIce implements java.io.Serializable {
    public int iProfileId;
    public int iNeId;
    public String strProfileName;
    public int iErrCode;
    public int iErrType;
    public CfgCmdErrorInfoIce stCfgCmdErrorInfoIce;

    public PonPerfProfileResultIce() {
    }

    public PonPerfProfileResultIce(int iProfileId, int iNeId, String strProfileName, int iErrCode, int iErrType, CfgCmdErrorInfoIce stCfgCmdErrorInfoIce) {
        this.iProfileId = iProfileId;
        this.iNeId = iNeId;
        this.strProfileName = strProfileName;
        this.iErrCode = iErrCode;
        this.iErrType = iErrType;
        this.stCfgCmdErrorInfoIce = stCfgCmdErrorInfoIce;
    }
}
