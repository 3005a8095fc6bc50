// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class OnuIadIpVectorIceHolder extends Ice.Holder<OnuIadIpIce[]> {
    public OnuIadIpVectorIceHolder() {
    }

    public OnuIadIpVectorIceHolder(OnuIadIpIce[] value) {
        super(value);
    }
}
