// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCXAMacAddrReadIceHolder extends Ice.Holder<MCXAMacAddrReadIce> {
    public MCXAMacAddrReadIceHolder() {
    }

    public MCXAMacAddrReadIceHolder(MCXAMacAddrReadIce value) {
        super(value);
    }
}
