// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class PonMacAddressRetSeqIceHolder extends Ice.Holder<PonMacAddressRetIce[]> {
    public PonMacAddressRetSeqIceHolder() {
    }

    public PonMacAddressRetSeqIceHolder(PonMacAddressRetIce[] value) {
        super(value);
    }
}
