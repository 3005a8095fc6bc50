// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class SeqSocketAlarmFlowInfoIceHolder extends Ice.Holder<SocketAlarmFlowInfoIce[]> {
    public SeqSocketAlarmFlowInfoIceHolder() {
    }

    public SeqSocketAlarmFlowInfoIceHolder(SocketAlarmFlowInfoIce[] value) {
        super(value);
    }
}
