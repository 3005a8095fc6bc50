// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public class PmSwitchParamIce implements java.io.Serializable {
    public int iNEID;
    public int iObjectID;
    public boolean bOpen;

    public PmSwitchParamIce() {
    }

    public PmSwitchParamIce(int iNEID, int iObjectID, boolean bOpen) {
        this.iNEID = iNEID;
        this.iObjectID = iObjectID;
        this.bOpen = bOpen;
    }
}
