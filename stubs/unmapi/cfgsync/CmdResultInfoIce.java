// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.cfgsync;

public class CmdResultInfoIce implements java.io.Serializable {
    public int iCmdId;
    public unmapi.ErrorCodeIce stErrorCode;
    public unmapi.servicecfg.MsgResultIce stMsgResult;

    public CmdResultInfoIce() {
    }

    public CmdResultInfoIce(int iCmdId, unmapi.ErrorCodeIce stErrorCode, unmapi.servicecfg.MsgResultIce stMsgResult) {
        this.iCmdId = iCmdId;
        this.stErrorCode = stErrorCode;
        this.stMsgResult = stMsgResult;
    }
}
