// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.manager;

public final class OnuCapabilityProfileIceHolder extends Ice.Holder<OnuCapabilityProfileIce> {
    public OnuCapabilityProfileIceHolder() {
    }

    public OnuCapabilityProfileIceHolder(OnuCapabilityProfileIce value) {
        super(value);
    }
}
