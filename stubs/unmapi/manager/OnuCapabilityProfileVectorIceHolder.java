// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.manager;

public final class OnuCapabilityProfileVectorIceHolder extends Ice.Holder<OnuCapabilityProfileIce[]> {
    public OnuCapabilityProfileVectorIceHolder() {
    }

    public OnuCapabilityProfileVectorIceHolder(OnuCapabilityProfileIce[] value) {
        super(value);
    }
}
