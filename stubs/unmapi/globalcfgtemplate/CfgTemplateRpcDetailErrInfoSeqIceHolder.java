// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class CfgTemplateRpcDetailErrInfoSeqIceHolder extends Ice.Holder<CfgTemplateRpcDetailErrInfoIce[]> {
    public CfgTemplateRpcDetailErrInfoSeqIceHolder() {
    }

    public CfgTemplateRpcDetailErrInfoSeqIceHolder(CfgTemplateRpcDetailErrInfoIce[] value) {
        super(value);
    }
}
