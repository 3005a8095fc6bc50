// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCUMACLearningTableSeqIceHolder extends Ice.Holder<MCUMACLearningTableIce[]> {
    public MCUMACLearningTableSeqIceHolder() {
    }

    public MCUMACLearningTableSeqIceHolder(MCUMACLearningTableIce[] value) {
        super(value);
    }
}
