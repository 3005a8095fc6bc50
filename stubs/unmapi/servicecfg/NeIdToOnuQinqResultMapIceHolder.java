// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class NeIdToOnuQinqResultMapIceHolder extends Ice.Holder<java.util.Map<Integer, java.util.Map<Integer, QinqResultIce[]>>> {
    public NeIdToOnuQinqResultMapIceHolder() {
    }

    public NeIdToOnuQinqResultMapIceHolder(java.util.Map<Integer, java.util.Map<Integer, QinqResultIce[]>> value) {
        super(value);
    }
}
