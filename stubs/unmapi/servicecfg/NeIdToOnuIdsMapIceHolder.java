// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class NeIdToOnuIdsMapIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public NeIdToOnuIdsMapIceHolder() {
    }

    public NeIdToOnuIdsMapIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
