// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DetectStageResult implements java.io.Serializable {
    public DetectObjectType eType;
    public DetectItemResult[] vecResult;
    public boolean bContinue;

    public DetectStageResult() {
    }

    public DetectStageResult(DetectObjectType eType, DetectItemResult[] vecResult, boolean bContinue) {
        this.eType = eType;
        this.vecResult = vecResult;
        this.bContinue = bContinue;
    }
}
