// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class OnuCfgTransIce implements java.io.Serializable {
    public int iNeID;
    public int iOnuIDOld;
    public int iOnuIDNew;

    public OnuCfgTransIce() {
    }

    public OnuCfgTransIce(int iNeID, int iOnuIDOld, int iOnuIDNew) {
        this.iNeID = iNeID;
        this.iOnuIDOld = iOnuIDOld;
        this.iOnuIDNew = iOnuIDNew;
    }
}
