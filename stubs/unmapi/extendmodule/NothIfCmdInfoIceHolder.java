// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class NothIfCmdInfoIceHolder extends Ice.Holder<NothIfCmdInfoIce> {
    public NothIfCmdInfoIceHolder() {
    }

    public NothIfCmdInfoIceHolder(NothIfCmdInfoIce value) {
        super(value);
    }
}
