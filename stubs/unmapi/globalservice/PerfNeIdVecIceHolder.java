// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PerfNeIdVecIceHolder extends Ice.Holder<int[]> {
    public PerfNeIdVecIceHolder() {
    }

    public PerfNeIdVecIceHolder(int[] value) {
        super(value);
    }
}
