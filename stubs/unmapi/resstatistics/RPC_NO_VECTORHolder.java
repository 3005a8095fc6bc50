// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public final class RPC_NO_VECTORHolder extends Ice.Holder<int[]> {
    public RPC_NO_VECTORHolder() {
    }

    public RPC_NO_VECTORHolder(int[] value) {
        super(value);
    }
}
