// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class TransparentCmdIce implements java.io.Serializable {
    public unmapi.PCapHeaderIce stPCapHeader;
    public int iObjectID;
    public int iNEID;
    public byte[] strPayLoad;

    public TransparentCmdIce() {
    }

    public TransparentCmdIce(unmapi.PCapHeaderIce stPCapHeader, int iObjectID, int iNEID, byte[] strPayLoad) {
        this.stPCapHeader = stPCapHeader;
        this.iObjectID = iObjectID;
        this.iNEID = iNEID;
        this.strPayLoad = strPayLoad;
    }
}
