// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * An Ice struct would also define equals, hashCode and clone; this one does not.
 */
public class OnuResultIce implements java.io.Serializable {
    public CmdTypeIce eCmdType;
    public unmapi.servicecfg.CommandType eType;
    public unmapi.ErrorCodeIce stErrorCode;
    public unmapi.servicecfg.MsgResultIce stMsgResult;

    public OnuResultIce() {
    }

    public OnuResultIce(CmdTypeIce eCmdType, unmapi.servicecfg.CommandType eType, unmapi.ErrorCodeIce stErrorCode, unmapi.servicecfg.MsgResultIce stMsgResult) {
        this.eCmdType = eCmdType;
        this.eType = eType;
        this.stErrorCode = stErrorCode;
        this.stMsgResult = stMsgResult;
    }
}
