// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class OnuNameResultIce implements java.io.Serializable {
    public int iSucceedCount;
    public int iFailedCount;

    public OnuNameResultIce() {
    }

    public OnuNameResultIce(int iSucceedCount, int iFailedCount) {
        this.iSucceedCount = iSucceedCount;
        this.iFailedCount = iFailedCount;
    }
}
