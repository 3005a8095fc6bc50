// Stand-in for the server's Ice type, which no registry serves.
package unmapi.svlanmodify;

public final class OnuResultSeqIceHolder extends Ice.Holder<OnuVlanModifyResultIce[]> {
    public OnuResultSeqIceHolder() {
    }

    public OnuResultSeqIceHolder(OnuVlanModifyResultIce[] value) {
        super(value);
    }
}
