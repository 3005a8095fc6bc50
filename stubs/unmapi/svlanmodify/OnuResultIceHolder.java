// Stand-in for the server's Ice type, which no registry serves.
package unmapi.svlanmodify;

public final class OnuResultIceHolder extends Ice.Holder<OnuResultIce> {
    public OnuResultIceHolder() {
    }

    public OnuResultIceHolder(OnuResultIce value) {
        super(value);
    }
}
