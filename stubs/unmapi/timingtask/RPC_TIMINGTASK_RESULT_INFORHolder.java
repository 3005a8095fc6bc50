// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

public final class RPC_TIMINGTASK_RESULT_INFORHolder extends Ice.Holder<RPC_TIMINGTASK_RESULT_INFOR> {
    public RPC_TIMINGTASK_RESULT_INFORHolder() {
    }

    public RPC_TIMINGTASK_RESULT_INFORHolder(RPC_TIMINGTASK_RESULT_INFOR value) {
        super(value);
    }
}
