// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CheckTemplateVectorIceHolder extends Ice.Holder<CheckTemplateIce[]> {
    public CheckTemplateVectorIceHolder() {
    }

    public CheckTemplateVectorIceHolder(CheckTemplateIce[] value) {
        super(value);
    }
}
