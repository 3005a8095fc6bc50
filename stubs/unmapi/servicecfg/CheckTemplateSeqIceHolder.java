// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CheckTemplateSeqIceHolder extends Ice.Holder<CheckTemplateIce[]> {
    public CheckTemplateSeqIceHolder() {
    }

    public CheckTemplateSeqIceHolder(CheckTemplateIce[] value) {
        super(value);
    }
}
