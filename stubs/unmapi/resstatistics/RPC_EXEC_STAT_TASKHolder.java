// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public final class RPC_EXEC_STAT_TASKHolder extends Ice.Holder<RPC_EXEC_STAT_TASK> {
    public RPC_EXEC_STAT_TASKHolder() {
    }

    public RPC_EXEC_STAT_TASKHolder(RPC_EXEC_STAT_TASK value) {
        super(value);
    }
}
