// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class OltMacAddressRetSeqIceHolder extends Ice.Holder<OltMacAddressRetIce[]> {
    public OltMacAddressRetSeqIceHolder() {
    }

    public OltMacAddressRetSeqIceHolder(OltMacAddressRetIce[] value) {
        super(value);
    }
}
