// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public class RPC_SYSTEM_STATUS implements java.io.Serializable {
    public int iType;
    public RPC_SLOT_STATUS[] arSlotStatuses;

    public RPC_SYSTEM_STATUS() {
    }

    public RPC_SYSTEM_STATUS(int iType, RPC_SLOT_STATUS[] arSlotStatuses) {
        this.iType = iType;
        this.arSlotStatuses = arSlotStatuses;
    }
}
