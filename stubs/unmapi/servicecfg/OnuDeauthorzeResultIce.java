// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals and hashCode that Ice structs generate.
 */
public class OnuDeauthorzeResultIce implements java.io.Serializable {
    public int iOnuId;
    public int iSlotNo;
    public int iPonNo;
    public int iAutho;
    public unmapi.ErrorCodeIce stErrorCode;
    public MsgResultIce stMsgResult;

    public OnuDeauthorzeResultIce() {
    }

    public OnuDeauthorzeResultIce(int iOnuId, int iSlotNo, int iPonNo, int iAutho, unmapi.ErrorCodeIce stErrorCode, MsgResultIce stMsgResult) {
        this.iOnuId = iOnuId;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iAutho = iAutho;
        this.stErrorCode = stErrorCode;
        this.stMsgResult = stMsgResult;
    }
}
