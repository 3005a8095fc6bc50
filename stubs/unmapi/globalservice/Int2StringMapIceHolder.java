// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class Int2StringMapIceHolder extends Ice.Holder<java.util.Map<Integer, String>> {
    public Int2StringMapIceHolder() {
    }

    public Int2StringMapIceHolder(java.util.Map<Integer, String> value) {
        super(value);
    }
}
