// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class GlobalTemplateBindInfoIceHolder extends Ice.Holder<GlobalTemplateBindInfoIce> {
    public GlobalTemplateBindInfoIceHolder() {
    }

    public GlobalTemplateBindInfoIceHolder(GlobalTemplateBindInfoIce value) {
        super(value);
    }
}
