// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class DetectInParamIceHolder extends Ice.Holder<DetectInParamIce> {
    public DetectInParamIceHolder() {
    }

    public DetectInParamIceHolder(DetectInParamIce value) {
        super(value);
    }
}
