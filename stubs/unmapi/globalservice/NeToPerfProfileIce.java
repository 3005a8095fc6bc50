// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class NeToPerfProfileIce implements java.io.Serializable {
    public int iNeId;
    public int iProfileId;

    public NeToPerfProfileIce() {
    }

    public NeToPerfProfileIce(int iNeId, int iProfileId) {
        this.iNeId = iNeId;
        this.iProfileId = iProfileId;
    }
}
