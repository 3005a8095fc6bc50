// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class SysIDToNodeNoMapIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public SysIDToNodeNoMapIceHolder() {
    }

    public SysIDToNodeNoMapIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
