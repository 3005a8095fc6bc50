// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class BoardVersionMsgIce implements java.io.Serializable {
    public int iObjectId;
    public int iSlotNo;
    public String strCardName;
    public int iBoardType;
    public String strCardType;
    public String strSoftVersion;
    public String strHardVersion;

    public BoardVersionMsgIce() {
    }

    public BoardVersionMsgIce(int iObjectId, int iSlotNo, String strCardName, int iBoardType, String strCardType, String strSoftVersion, String strHardVersion) {
        this.iObjectId = iObjectId;
        this.iSlotNo = iSlotNo;
        this.strCardName = strCardName;
        this.iBoardType = iBoardType;
        this.strCardType = strCardType;
        this.strSoftVersion = strSoftVersion;
        this.strHardVersion = strHardVersion;
    }
}
