// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

public class RPC_TIMINGTASK_RESULT_BASE implements java.io.Serializable {
    public int iTaskId;
    public int iExecNo;
    public String strRecvTime;

    public RPC_TIMINGTASK_RESULT_BASE() {
    }

    public RPC_TIMINGTASK_RESULT_BASE(int iTaskId, int iExecNo, String strRecvTime) {
        this.iTaskId = iTaskId;
        this.iExecNo = iExecNo;
        this.strRecvTime = strRecvTime;
    }
}
