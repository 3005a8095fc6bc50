// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class OnuUnauthorizeDetailSeqIceHolder extends Ice.Holder<OnuUnauthorizeDetailIce[]> {
    public OnuUnauthorizeDetailSeqIceHolder() {
    }

    public OnuUnauthorizeDetailSeqIceHolder(OnuUnauthorizeDetailIce[] value) {
        super(value);
    }
}
