// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.cfgsync;

public class BoardResultInfoIce implements java.io.Serializable {
    public int iBoardId;
    public CmdResultInfoIce[] vecCmdInfo;
    public OnuResultInfoIce[] vecOnuResult;

    public BoardResultInfoIce() {
    }

    public BoardResultInfoIce(int iBoardId, CmdResultInfoIce[] vecCmdInfo, OnuResultInfoIce[] vecOnuResult) {
        this.iBoardId = iBoardId;
        this.vecCmdInfo = vecCmdInfo;
        this.vecOnuResult = vecOnuResult;
    }
}
