// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class DetectTemplateInfoIceHolder extends Ice.Holder<DetectTemplateInfoIce> {
    public DetectTemplateInfoIceHolder() {
    }

    public DetectTemplateInfoIceHolder(DetectTemplateInfoIce value) {
        super(value);
    }
}
