// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class NeIDToAuthorizeOnuListMapIceHolder extends Ice.Holder<java.util.Map<Integer, OnuAuthorizeDetailIce[]>> {
    public NeIDToAuthorizeOnuListMapIceHolder() {
    }

    public NeIDToAuthorizeOnuListMapIceHolder(java.util.Map<Integer, OnuAuthorizeDetailIce[]> value) {
        super(value);
    }
}
