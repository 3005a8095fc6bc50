// Stand-in for the server's Ice type, which no registry serves.
package unmapi.oltonutonet;

public final class RPC_REG_NE_OLT_ONU_CMD_VECTORHolder extends Ice.Holder<RPC_REG_NE_OLT_ONU_CMD[]> {
    public RPC_REG_NE_OLT_ONU_CMD_VECTORHolder() {
    }

    public RPC_REG_NE_OLT_ONU_CMD_VECTORHolder(RPC_REG_NE_OLT_ONU_CMD[] value) {
        super(value);
    }
}
