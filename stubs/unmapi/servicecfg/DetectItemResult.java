// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DetectItemResult implements java.io.Serializable {
    public int iDetectItemID;
    public unmapi.ErrorCodeIce stErrCode;
    public MsgResultIce stMsgResult;
    public boolean bFault;
    public FaultResultInfo[] vecFaultInfo;
    public ResultDataNode pData;

    public DetectItemResult() {
    }

    public DetectItemResult(int iDetectItemID, unmapi.ErrorCodeIce stErrCode, MsgResultIce stMsgResult, boolean bFault, FaultResultInfo[] vecFaultInfo, ResultDataNode pData) {
        this.iDetectItemID = iDetectItemID;
        this.stErrCode = stErrCode;
        this.stMsgResult = stMsgResult;
        this.bFault = bFault;
        this.vecFaultInfo = vecFaultInfo;
        this.pData = pData;
    }
}
