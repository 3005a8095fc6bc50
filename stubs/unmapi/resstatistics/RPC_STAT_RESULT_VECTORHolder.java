// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public final class RPC_STAT_RESULT_VECTORHolder extends Ice.Holder<RPC_STAT_RESULT[]> {
    public RPC_STAT_RESULT_VECTORHolder() {
    }

    public RPC_STAT_RESULT_VECTORHolder(RPC_STAT_RESULT[] value) {
        super(value);
    }
}
