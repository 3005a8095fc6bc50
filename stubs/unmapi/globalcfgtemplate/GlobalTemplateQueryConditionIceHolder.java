// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class GlobalTemplateQueryConditionIceHolder extends Ice.Holder<GlobalTemplateQueryConditionIce> {
    public GlobalTemplateQueryConditionIceHolder() {
    }

    public GlobalTemplateQueryConditionIceHolder(GlobalTemplateQueryConditionIce value) {
        super(value);
    }
}
