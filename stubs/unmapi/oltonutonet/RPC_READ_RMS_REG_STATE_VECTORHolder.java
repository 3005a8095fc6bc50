// Stand-in for the server's Ice type, which no registry serves.
package unmapi.oltonutonet;

public final class RPC_READ_RMS_REG_STATE_VECTORHolder extends Ice.Holder<int[]> {
    public RPC_READ_RMS_REG_STATE_VECTORHolder() {
    }

    public RPC_READ_RMS_REG_STATE_VECTORHolder(int[] value) {
        super(value);
    }
}
