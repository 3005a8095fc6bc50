// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public final class RPC_STAT_TEMPLATE_VECTORHolder extends Ice.Holder<RPC_STAT_TEMPLATE[]> {
    public RPC_STAT_TEMPLATE_VECTORHolder() {
    }

    public RPC_STAT_TEMPLATE_VECTORHolder(RPC_STAT_TEMPLATE[] value) {
        super(value);
    }
}
