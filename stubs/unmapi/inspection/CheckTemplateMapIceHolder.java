// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CheckTemplateMapIceHolder extends Ice.Holder<java.util.Map<Integer, CheckTemplateIce>> {
    public CheckTemplateMapIceHolder() {
    }

    public CheckTemplateMapIceHolder(java.util.Map<Integer, CheckTemplateIce> value) {
        super(value);
    }
}
