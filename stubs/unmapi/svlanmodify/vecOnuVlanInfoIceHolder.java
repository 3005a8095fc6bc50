// Stand-in for the server's Ice type, which no registry serves.
package unmapi.svlanmodify;

public final class vecOnuVlanInfoIceHolder extends Ice.Holder<OnuCfgVlanInfoIce[]> {
    public vecOnuVlanInfoIceHolder() {
    }

    public vecOnuVlanInfoIceHolder(OnuCfgVlanInfoIce[] value) {
        super(value);
    }
}
