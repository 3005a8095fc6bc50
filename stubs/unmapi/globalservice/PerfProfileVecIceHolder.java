// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PerfProfileVecIceHolder extends Ice.Holder<PerfProfileIce[]> {
    public PerfProfileVecIceHolder() {
    }

    public PerfProfileVecIceHolder(PerfProfileIce[] value) {
        super(value);
    }
}
