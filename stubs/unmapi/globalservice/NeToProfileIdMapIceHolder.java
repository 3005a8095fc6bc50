// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class NeToProfileIdMapIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public NeToProfileIdMapIceHolder() {
    }

    public NeToProfileIdMapIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
