// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class LineCardMACLearningTableSeqIceHolder extends Ice.Holder<LineCardMACLearningTableIce[]> {
    public LineCardMACLearningTableSeqIceHolder() {
    }

    public LineCardMACLearningTableSeqIceHolder(LineCardMACLearningTableIce[] value) {
        super(value);
    }
}
