// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike a generated Ice struct, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public class OnuInfoIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;

    public OnuInfoIce() {
    }

    public OnuInfoIce(int iSlotNo, int iPonNo, int iOnuNo) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
    }
}
