// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class CfgSynTaskIdHolder extends Ice.Holder<CfgSynTaskId> {
    public CfgSynTaskIdHolder() {
    }

    public CfgSynTaskIdHolder(CfgSynTaskId value) {
        super(value);
    }
}
