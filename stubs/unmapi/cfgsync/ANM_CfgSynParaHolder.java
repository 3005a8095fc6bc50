// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class ANM_CfgSynParaHolder extends Ice.Holder<ANM_CfgSynPara> {
    public ANM_CfgSynParaHolder() {
    }

    public ANM_CfgSynParaHolder(ANM_CfgSynPara value) {
        super(value);
    }
}
