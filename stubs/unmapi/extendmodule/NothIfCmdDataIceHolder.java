// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class NothIfCmdDataIceHolder extends Ice.Holder<NothIfCmdDataIce> {
    public NothIfCmdDataIceHolder() {
    }

    public NothIfCmdDataIceHolder(NothIfCmdDataIce value) {
        super(value);
    }
}
