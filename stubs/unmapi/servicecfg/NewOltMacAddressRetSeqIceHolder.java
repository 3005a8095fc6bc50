// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class NewOltMacAddressRetSeqIceHolder extends Ice.Holder<NewOltMacAddressRetIce[]> {
    public NewOltMacAddressRetSeqIceHolder() {
    }

    public NewOltMacAddressRetSeqIceHolder(NewOltMacAddressRetIce[] value) {
        super(value);
    }
}
