// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCXAMACLearningTableSeqIceHolder extends Ice.Holder<MCXAMACLearningTableIce[]> {
    public MCXAMACLearningTableSeqIceHolder() {
    }

    public MCXAMACLearningTableSeqIceHolder(MCXAMACLearningTableIce[] value) {
        super(value);
    }
}
