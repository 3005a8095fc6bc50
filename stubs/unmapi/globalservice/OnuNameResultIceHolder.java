// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class OnuNameResultIceHolder extends Ice.Holder<OnuNameResultIce> {
    public OnuNameResultIceHolder() {
    }

    public OnuNameResultIceHolder(OnuNameResultIce value) {
        super(value);
    }
}
