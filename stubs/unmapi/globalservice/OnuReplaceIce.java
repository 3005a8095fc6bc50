// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so instances compare by identity.
 */
public class OnuReplaceIce implements java.io.Serializable {
    public int iNeId;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public String strNewPhyId;
    public int iNewOnuType;

    public OnuReplaceIce() {
    }

    public OnuReplaceIce(int iNeId, int iSlotNo, int iPonNo, int iOnuNo, String strNewPhyId, int iNewOnuType) {
        this.iNeId = iNeId;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.strNewPhyId = strNewPhyId;
        this.iNewOnuType = iNewOnuType;
    }
}
