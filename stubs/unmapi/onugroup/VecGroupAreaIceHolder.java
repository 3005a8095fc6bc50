// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class VecGroupAreaIceHolder extends Ice.Holder<OnuGroupAreaIce[]> {
    public VecGroupAreaIceHolder() {
    }

    public VecGroupAreaIceHolder(OnuGroupAreaIce[] value) {
        super(value);
    }
}
