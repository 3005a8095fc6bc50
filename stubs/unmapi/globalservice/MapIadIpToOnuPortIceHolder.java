// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class MapIadIpToOnuPortIceHolder extends Ice.Holder<java.util.Map<String, OnuIadIpIce[]>> {
    public MapIadIpToOnuPortIceHolder() {
    }

    public MapIadIpToOnuPortIceHolder(java.util.Map<String, OnuIadIpIce[]> value) {
        super(value);
    }
}
