// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MCUMACLearningTableReadIceHolder extends Ice.Holder<MCUMACLearningTableReadIce> {
    public MCUMACLearningTableReadIceHolder() {
    }

    public MCUMACLearningTableReadIceHolder(MCUMACLearningTableReadIce value) {
        super(value);
    }
}
