// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class MapOnuAffixInfoIceHolder extends Ice.Holder<java.util.Map<Integer, java.util.Map<Integer, String>>> {
    public MapOnuAffixInfoIceHolder() {
    }

    public MapOnuAffixInfoIceHolder(java.util.Map<Integer, java.util.Map<Integer, String>> value) {
        super(value);
    }
}
