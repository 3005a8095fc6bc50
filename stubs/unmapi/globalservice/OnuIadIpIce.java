// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class OnuIadIpIce implements java.io.Serializable {
    public int iNeID;
    public int iOnuID;
    public int iPortNo;
    public String strIadIpAddr;

    public OnuIadIpIce() {
    }

    public OnuIadIpIce(int iNeID, int iOnuID, int iPortNo, String strIadIpAddr) {
        this.iNeID = iNeID;
        this.iOnuID = iOnuID;
        this.iPortNo = iPortNo;
        this.strIadIpAddr = strIadIpAddr;
    }
}
