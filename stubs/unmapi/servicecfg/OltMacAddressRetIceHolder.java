// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class OltMacAddressRetIceHolder extends Ice.Holder<OltMacAddressRetIce> {
    public OltMacAddressRetIceHolder() {
    }

    public OltMacAddressRetIceHolder(OltMacAddressRetIce value) {
        super(value);
    }
}
