// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class NeAllCardAndOnuVersionMsgIceHolder extends Ice.Holder<NeAllCardAndOnuVersionMsgIce> {
    public NeAllCardAndOnuVersionMsgIceHolder() {
    }

    public NeAllCardAndOnuVersionMsgIceHolder(NeAllCardAndOnuVersionMsgIce value) {
        super(value);
    }
}
