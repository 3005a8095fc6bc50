// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

public class AnmSlotPortIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPortNo;
    public OnuPairIce[] vecOnuPair;

    public AnmSlotPortIce() {
    }

    public AnmSlotPortIce(int iSlotNo, int iPortNo, OnuPairIce[] vecOnuPair) {
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.vecOnuPair = vecOnuPair;
    }
}
