// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PortMACLearningTableIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPortNo;
    public PortMACLearningPvcInfoIce[] stPvcInfo;

    public PortMACLearningTableIce() {
    }

    public PortMACLearningTableIce(int iSlotNo, int iPortNo, PortMACLearningPvcInfoIce[] stPvcInfo) {
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.stPvcInfo = stPvcInfo;
    }
}
