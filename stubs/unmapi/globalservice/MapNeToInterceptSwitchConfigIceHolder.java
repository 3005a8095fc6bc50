// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class MapNeToInterceptSwitchConfigIceHolder extends Ice.Holder<java.util.Map<Integer, NeInterceptSwitchConfig>> {
    public MapNeToInterceptSwitchConfigIceHolder() {
    }

    public MapNeToInterceptSwitchConfigIceHolder(java.util.Map<Integer, NeInterceptSwitchConfig> value) {
        super(value);
    }
}
