// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class OnuInfoSeqIceHolder extends Ice.Holder<OnuInfoIce[]> {
    public OnuInfoSeqIceHolder() {
    }

    public OnuInfoSeqIceHolder(OnuInfoIce[] value) {
        super(value);
    }
}
