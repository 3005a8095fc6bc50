// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ClientMsgRspDataIceHolder extends Ice.Holder<ClientMsgRspDataIce> {
    public ClientMsgRspDataIceHolder() {
    }

    public ClientMsgRspDataIceHolder(ClientMsgRspDataIce value) {
        super(value);
    }
}
