// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.cfgsync;

public class OnuResultInfoIce implements java.io.Serializable {
    public int iOnuId;
    public CmdResultInfoIce[] vecCmdInfo;

    public OnuResultInfoIce() {
    }

    public OnuResultInfoIce(int iOnuId, CmdResultInfoIce[] vecCmdInfo) {
        this.iOnuId = iOnuId;
        this.vecCmdInfo = vecCmdInfo;
    }
}
