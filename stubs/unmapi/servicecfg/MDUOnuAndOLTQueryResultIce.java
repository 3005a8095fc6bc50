// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Identity equality only, unlike the field-wise equals Ice generates.
 */
public class MDUOnuAndOLTQueryResultIce implements java.io.Serializable {
    public int iNEID;
    public int iOnuID;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;

    public MDUOnuAndOLTQueryResultIce() {
    }

    public MDUOnuAndOLTQueryResultIce(int iNEID, int iOnuID, int iSlotNo, int iPonNo, int iOnuNo) {
        this.iNEID = iNEID;
        this.iOnuID = iOnuID;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
    }
}
