// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CheckProjectSeqIceHolder extends Ice.Holder<CheckProjectIce[]> {
    public CheckProjectSeqIceHolder() {
    }

    public CheckProjectSeqIceHolder(CheckProjectIce[] value) {
        super(value);
    }
}
