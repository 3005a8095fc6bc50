// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class CfgTemplateRpcDetailErrInfoIceHolder extends Ice.Holder<CfgTemplateRpcDetailErrInfoIce> {
    public CfgTemplateRpcDetailErrInfoIceHolder() {
    }

    public CfgTemplateRpcDetailErrInfoIceHolder(CfgTemplateRpcDetailErrInfoIce value) {
        super(value);
    }
}
