// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.cfgsync;

public final class CfgSyncTaskParamVectHolder extends Ice.Holder<CfgSyncTaskParamIce[]> {
    public CfgSyncTaskParamVectHolder() {
    }

    public CfgSyncTaskParamVectHolder(CfgSyncTaskParamIce[] value) {
        super(value);
    }
}
