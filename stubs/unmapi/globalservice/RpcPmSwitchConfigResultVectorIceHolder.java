// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class RpcPmSwitchConfigResultVectorIceHolder extends Ice.Holder<RpcPmSwitchConfigResultIce[]> {
    public RpcPmSwitchConfigResultVectorIceHolder() {
    }

    public RpcPmSwitchConfigResultVectorIceHolder(RpcPmSwitchConfigResultIce[] value) {
        super(value);
    }
}
