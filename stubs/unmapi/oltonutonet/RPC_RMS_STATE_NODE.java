// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.oltonutonet;

/**
 * Reference equality only, unlike a slice2java struct.
 */
public class RPC_RMS_STATE_NODE implements java.io.Serializable {
    public int iSlotNo;
    public int iLineCardRmsState;

    public RPC_RMS_STATE_NODE() {
    }

    public RPC_RMS_STATE_NODE(int iSlotNo, int iLineCardRmsState) {
        this.iSlotNo = iSlotNo;
        this.iLineCardRmsState = iLineCardRmsState;
    }
}
