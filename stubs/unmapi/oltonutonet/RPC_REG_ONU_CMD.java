// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.oltonutonet;

/**
 * Reference equality only, unlike a slice2java struct.
 */
public class RPC_REG_ONU_CMD implements java.io.Serializable {
    public int iOnuSlotNo;
    public int iOnuSlotType;
    public int iStatus;

    public RPC_REG_ONU_CMD() {
    }

    public RPC_REG_ONU_CMD(int iOnuSlotNo, int iOnuSlotType, int iStatus) {
        this.iOnuSlotNo = iOnuSlotNo;
        this.iOnuSlotType = iOnuSlotType;
        this.iStatus = iStatus;
    }
}
