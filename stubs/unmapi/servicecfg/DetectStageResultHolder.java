// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class DetectStageResultHolder extends Ice.Holder<DetectStageResult> {
    public DetectStageResultHolder() {
    }

    public DetectStageResultHolder(DetectStageResult value) {
        super(value);
    }
}
