// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class LineCardMacAddrReadSeqIceHolder extends Ice.Holder<LineCardMacAddrReadIce[]> {
    public LineCardMacAddrReadSeqIceHolder() {
    }

    public LineCardMacAddrReadSeqIceHolder(LineCardMacAddrReadIce[] value) {
        super(value);
    }
}
