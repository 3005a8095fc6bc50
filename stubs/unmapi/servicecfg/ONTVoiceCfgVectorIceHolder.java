// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ONTVoiceCfgVectorIceHolder extends Ice.Holder<ONTVoiceCfgIce[]> {
    public ONTVoiceCfgVectorIceHolder() {
    }

    public ONTVoiceCfgVectorIceHolder(ONTVoiceCfgIce[] value) {
        super(value);
    }
}
