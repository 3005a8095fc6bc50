// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PerfProfileToNeMapIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public PerfProfileToNeMapIceHolder() {
    }

    public PerfProfileToNeMapIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
