// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecTemplatesIceHolder extends Ice.Holder<DetectTemplateInfoIce[]> {
    public vecTemplatesIceHolder() {
    }

    public vecTemplatesIceHolder(DetectTemplateInfoIce[] value) {
        super(value);
    }
}
