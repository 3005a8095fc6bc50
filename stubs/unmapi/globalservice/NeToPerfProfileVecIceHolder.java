// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class NeToPerfProfileVecIceHolder extends Ice.Holder<NeToPerfProfileIce[]> {
    public NeToPerfProfileVecIceHolder() {
    }

    public NeToPerfProfileVecIceHolder(NeToPerfProfileIce[] value) {
        super(value);
    }
}
