// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.cfgsync;

public final class CfgSyncTaskParamIceHolder extends Ice.Holder<CfgSyncTaskParamIce> {
    public CfgSyncTaskParamIceHolder() {
    }

    public CfgSyncTaskParamIceHolder(CfgSyncTaskParamIce value) {
        super(value);
    }
}
