// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Equality is identity here, not field-wise as in Ice structs.
 */
public class MCUMACLearningTableIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPortNo;
    public int iTotalCount;
    public MacAddressTableIce[] stMacTable;

    public MCUMACLearningTableIce() {
    }

    public MCUMACLearningTableIce(int iSlotNo, int iPortNo, int iTotalCount, MacAddressTableIce[] stMacTable) {
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.iTotalCount = iTotalCount;
        this.stMacTable = stMacTable;
    }
}
