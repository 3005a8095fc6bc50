// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Ice would generate equals and hashCode over these fields; this has neither.
 */
public class MCXAMACLearningTableIce implements java.io.Serializable {
    public int iPortType;
    public int iSlotNo;
    public int iPortNo;
    public int iTotalCount;
    public AN5220MacAddrTableIce[] vecMacTable;

    public MCXAMACLearningTableIce() {
    }

    public MCXAMACLearningTableIce(int iPortType, int iSlotNo, int iPortNo, int iTotalCount, AN5220MacAddrTableIce[] vecMacTable) {
        this.iPortType = iPortType;
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.iTotalCount = iTotalCount;
        this.vecMacTable = vecMacTable;
    }
}
