// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class OnuDeauthorzeResultSeqIceHolder extends Ice.Holder<OnuDeauthorzeResultIce[]> {
    public OnuDeauthorzeResultSeqIceHolder() {
    }

    public OnuDeauthorzeResultSeqIceHolder(OnuDeauthorzeResultIce[] value) {
        super(value);
    }
}
