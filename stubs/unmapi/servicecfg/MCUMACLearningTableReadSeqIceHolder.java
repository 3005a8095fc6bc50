// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCUMACLearningTableReadSeqIceHolder extends Ice.Holder<MCUMACLearningTableReadIce[]> {
    public MCUMACLearningTableReadSeqIceHolder() {
    }

    public MCUMACLearningTableReadSeqIceHolder(MCUMACLearningTableReadIce[] value) {
        super(value);
    }
}
