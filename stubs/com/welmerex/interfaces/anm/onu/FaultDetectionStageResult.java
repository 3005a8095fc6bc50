// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionStageResult implements java.io.Serializable {
    private java.util.List<FaultDetectionResult> results;
    private FaultDetectionObjectTypeEnum stageType;
    private boolean isContinue;

    public java.util.List<FaultDetectionResult> getResults() {
        return results;
    }

    public void setResults(java.util.List<FaultDetectionResult> results) {
        this.results = results;
    }

    public FaultDetectionObjectTypeEnum getStageType() {
        return stageType;
    }

    public void setStageType(FaultDetectionObjectTypeEnum stageType) {
        this.stageType = stageType;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }
}
