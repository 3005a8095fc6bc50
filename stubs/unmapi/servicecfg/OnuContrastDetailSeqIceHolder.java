// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class OnuContrastDetailSeqIceHolder extends Ice.Holder<OnuContrastDetailIce[]> {
    public OnuContrastDetailSeqIceHolder() {
    }

    public OnuContrastDetailSeqIceHolder(OnuContrastDetailIce[] value) {
        super(value);
    }
}
