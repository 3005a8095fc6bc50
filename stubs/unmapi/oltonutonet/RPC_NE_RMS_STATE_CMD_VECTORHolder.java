// Stand-in for the server's Ice type, which no registry serves.
package unmapi.oltonutonet;

public final class RPC_NE_RMS_STATE_CMD_VECTORHolder extends Ice.Holder<RPC_NE_RMS_STATE_CMD[]> {
    public RPC_NE_RMS_STATE_CMD_VECTORHolder() {
    }

    public RPC_NE_RMS_STATE_CMD_VECTORHolder(RPC_NE_RMS_STATE_CMD[] value) {
        super(value);
    }
}
