// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class PortMACLearningTableSeqIceHolder extends Ice.Holder<PortMACLearningTableIce[]> {
    public PortMACLearningTableSeqIceHolder() {
    }

    public PortMACLearningTableSeqIceHolder(PortMACLearningTableIce[] value) {
        super(value);
    }
}
