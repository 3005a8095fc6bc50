// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class CfgCmdErrorInfoIceHolder extends Ice.Holder<CfgCmdErrorInfoIce> {
    public CfgCmdErrorInfoIceHolder() {
    }

    public CfgCmdErrorInfoIceHolder(CfgCmdErrorInfoIce value) {
        super(value);
    }
}
