// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCXAMacAddrReadSeqIceHolder extends Ice.Holder<MCXAMacAddrReadIce[]> {
    public MCXAMacAddrReadSeqIceHolder() {
    }

    public MCXAMacAddrReadSeqIceHolder(MCXAMacAddrReadIce[] value) {
        super(value);
    }
}
