// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class mapOnuToFirstOnlineTimeHolder extends Ice.Holder<java.util.Map<Integer, byte[]>> {
    public mapOnuToFirstOnlineTimeHolder() {
    }

    public mapOnuToFirstOnlineTimeHolder(java.util.Map<Integer, byte[]> value) {
        super(value);
    }
}
