// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public class ObjectCfgDetailErrCodeIce implements java.io.Serializable {
    public int iObjectId;
    public int iErrCode;

    public ObjectCfgDetailErrCodeIce() {
    }

    public ObjectCfgDetailErrCodeIce(int iObjectId, int iErrCode) {
        this.iObjectId = iObjectId;
        this.iErrCode = iErrCode;
    }
}
