// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PerfProfileIdVecIceHolder extends Ice.Holder<int[]> {
    public PerfProfileIdVecIceHolder() {
    }

    public PerfProfileIdVecIceHolder(int[] value) {
        super(value);
    }
}
