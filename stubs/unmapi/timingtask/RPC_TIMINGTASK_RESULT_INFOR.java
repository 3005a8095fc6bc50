// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

/**
 * Ice would compare the byte array by content; this class defines no equals.
 */
public class RPC_TIMINGTASK_RESULT_INFOR implements java.io.Serializable {
    public RPC_TIMINGTASK_RESULT_BASE stResultBase;
    public RPC_OBJECT_INFOR stObjectInfor;
    public int iNeID;
    public byte[] arTaskResultExtendInfo;

    public RPC_TIMINGTASK_RESULT_INFOR() {
    }

    public RPC_TIMINGTASK_RESULT_INFOR(RPC_TIMINGTASK_RESULT_BASE stResultBase, RPC_OBJECT_INFOR stObjectInfor, int iNeID, byte[] arTaskResultExtendInfo) {
        this.stResultBase = stResultBase;
        this.stObjectInfor = stObjectInfor;
        this.iNeID = iNeID;
        this.arTaskResultExtendInfo = arTaskResultExtendInfo;
    }
}
