// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class GlobalTemplateIdToBindedDeviceIdMapIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public GlobalTemplateIdToBindedDeviceIdMapIceHolder() {
    }

    public GlobalTemplateIdToBindedDeviceIdMapIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
