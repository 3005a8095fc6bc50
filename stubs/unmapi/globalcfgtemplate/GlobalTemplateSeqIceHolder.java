// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class GlobalTemplateSeqIceHolder extends Ice.Holder<GlobalTemplateIce[]> {
    public GlobalTemplateSeqIceHolder() {
    }

    public GlobalTemplateSeqIceHolder(GlobalTemplateIce[] value) {
        super(value);
    }
}
