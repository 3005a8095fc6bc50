// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MsgResultIce implements java.io.Serializable {
    public unmapi.ErrorCodeIce stError;
    public int iErrCode;

    public MsgResultIce() {
    }

    public MsgResultIce(unmapi.ErrorCodeIce stError, int iErrCode) {
        this.stError = stError;
        this.iErrCode = iErrCode;
    }
}
