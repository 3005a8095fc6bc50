// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class OnuMacAddressRetSeqIceHolder extends Ice.Holder<OnuMacAddressRetIce[]> {
    public OnuMacAddressRetSeqIceHolder() {
    }

    public OnuMacAddressRetSeqIceHolder(OnuMacAddressRetIce[] value) {
        super(value);
    }
}
