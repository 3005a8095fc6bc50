// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class PropertyMapIceHolder extends Ice.Holder<java.util.Map<String, byte[]>> {
    public PropertyMapIceHolder() {
    }

    public PropertyMapIceHolder(java.util.Map<String, byte[]> value) {
        super(value);
    }
}
