// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class MapNeToInterceptSwitchHolder extends Ice.Holder<java.util.Map<Integer, Boolean>> {
    public MapNeToInterceptSwitchHolder() {
    }

    public MapNeToInterceptSwitchHolder(java.util.Map<Integer, Boolean> value) {
        super(value);
    }
}
