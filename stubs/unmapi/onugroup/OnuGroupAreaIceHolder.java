// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class OnuGroupAreaIceHolder extends Ice.Holder<OnuGroupAreaIce> {
    public OnuGroupAreaIceHolder() {
    }

    public OnuGroupAreaIceHolder(OnuGroupAreaIce value) {
        super(value);
    }
}
