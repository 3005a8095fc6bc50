// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class LineCardMacAddrReadIceHolder extends Ice.Holder<LineCardMacAddrReadIce> {
    public LineCardMacAddrReadIceHolder() {
    }

    public LineCardMacAddrReadIceHolder(LineCardMacAddrReadIce value) {
        super(value);
    }
}
