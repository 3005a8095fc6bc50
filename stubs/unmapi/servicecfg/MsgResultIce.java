// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MsgResultIce implements java.io.Serializable {
    public int iErrCode;
    public MsgErrorIce stError;
    public MsgDataIce stMsgData;

    public MsgResultIce() {
    }

    public MsgResultIce(int iErrCode, MsgErrorIce stError, MsgDataIce stMsgData) {
        this.iErrCode = iErrCode;
        this.stError = stError;
        this.stMsgData = stMsgData;
    }
}
