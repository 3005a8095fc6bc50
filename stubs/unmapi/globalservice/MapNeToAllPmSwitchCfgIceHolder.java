// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class MapNeToAllPmSwitchCfgIceHolder extends Ice.Holder<java.util.Map<Integer, java.util.Map<ObjectIce, PmSwitchConfigInfoIce>>> {
    public MapNeToAllPmSwitchCfgIceHolder() {
    }

    public MapNeToAllPmSwitchCfgIceHolder(java.util.Map<Integer, java.util.Map<ObjectIce, PmSwitchConfigInfoIce>> value) {
        super(value);
    }
}
