// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class V5NGNUplinkUserDataSeqIceHolder extends Ice.Holder<V5NGNUplinkUserDataIce[]> {
    public V5NGNUplinkUserDataSeqIceHolder() {
    }

    public V5NGNUplinkUserDataSeqIceHolder(V5NGNUplinkUserDataIce[] value) {
        super(value);
    }
}
