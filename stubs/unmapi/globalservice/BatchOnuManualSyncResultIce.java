// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * This stub has no equals, hashCode or clone, which Ice generates for a Slice struct, so sync
 * results compare by identity.
 */
public class BatchOnuManualSyncResultIce implements java.io.Serializable {
    public int iNeID;
    public int iTotalCount;
    public int iCompleteCount;
    public unmapi.ErrorCodeIce stErrCode;
    public unmapi.servicecfg.MsgResultIce stMsgResult;

    public BatchOnuManualSyncResultIce() {
    }

    public BatchOnuManualSyncResultIce(int iNeID, int iTotalCount, int iCompleteCount, unmapi.ErrorCodeIce stErrCode, unmapi.servicecfg.MsgResultIce stMsgResult) {
        this.iNeID = iNeID;
        this.iTotalCount = iTotalCount;
        this.iCompleteCount = iCompleteCount;
        this.stErrCode = stErrCode;
        this.stMsgResult = stMsgResult;
    }
}
