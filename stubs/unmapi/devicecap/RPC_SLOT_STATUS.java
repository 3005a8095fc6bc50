// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public class RPC_SLOT_STATUS implements java.io.Serializable {
    public int iSlotNo;
    public int iStatus;

    public RPC_SLOT_STATUS() {
    }

    public RPC_SLOT_STATUS(int iSlotNo, int iStatus) {
        this.iSlotNo = iSlotNo;
        this.iStatus = iStatus;
    }
}
