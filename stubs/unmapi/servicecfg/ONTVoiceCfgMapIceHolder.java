// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ONTVoiceCfgMapIceHolder extends Ice.Holder<java.util.Map<Integer, ONTVoiceCfgIce>> {
    public ONTVoiceCfgMapIceHolder() {
    }

    public ONTVoiceCfgMapIceHolder(java.util.Map<Integer, ONTVoiceCfgIce> value) {
        super(value);
    }
}
