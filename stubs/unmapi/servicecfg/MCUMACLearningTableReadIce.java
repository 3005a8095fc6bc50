// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MCUMACLearningTableReadIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPortNo;

    public MCUMACLearningTableReadIce() {
    }

    public MCUMACLearningTableReadIce(int iSlotNo, int iPortNo) {
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
    }
}
