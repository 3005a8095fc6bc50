// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class vecOffLineONUResultIceHolder extends Ice.Holder<OfflineOnuInfoIce[]> {
    public vecOffLineONUResultIceHolder() {
    }

    public vecOffLineONUResultIceHolder(OfflineOnuInfoIce[] value) {
        super(value);
    }
}
