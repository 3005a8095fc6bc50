// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class VecOnuStateIceHolder extends Ice.Holder<OnuStateInfoIce[]> {
    public VecOnuStateIceHolder() {
    }

    public VecOnuStateIceHolder(OnuStateInfoIce[] value) {
        super(value);
    }
}
