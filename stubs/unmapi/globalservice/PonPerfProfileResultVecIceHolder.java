// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PonPerfProfileResultVecIceHolder extends Ice.Holder<PonPerfProfileResultIce[]> {
    public PonPerfProfileResultVecIceHolder() {
    }

    public PonPerfProfileResultVecIceHolder(PonPerfProfileResultIce[] value) {
        super(value);
    }
}
