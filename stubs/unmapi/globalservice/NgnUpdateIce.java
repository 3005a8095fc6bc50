// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class NgnUpdateIce implements java.io.Serializable {
    public int iNeID;
    public int iUserIndex;

    public NgnUpdateIce() {
    }

    public NgnUpdateIce(int iNeID, int iUserIndex) {
        this.iNeID = iNeID;
        this.iUserIndex = iUserIndex;
    }
}
