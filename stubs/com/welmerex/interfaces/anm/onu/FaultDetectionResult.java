// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionResult implements java.io.Serializable {
    private int detItemId;
    private String detItemName;
    private boolean isFault;
    private String errorMessage;
    private FaultDetectionConclusion conclusion;
    private java.util.List<FaultDetectionData> datas;

    public int getDetItemId() {
        return detItemId;
    }

    public void setDetItemId(int detItemId) {
        this.detItemId = detItemId;
    }

    public String getDetItemName() {
        return detItemName;
    }

    public void setDetItemName(String detItemName) {
        this.detItemName = detItemName;
    }

    public boolean isFault() {
        return isFault;
    }

    public void setIsFault(boolean isFault) {
        this.isFault = isFault;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public FaultDetectionConclusion getConclusion() {
        return conclusion;
    }

    public void setConclusion(FaultDetectionConclusion conclusion) {
        this.conclusion = conclusion;
    }

    public java.util.List<FaultDetectionData> getDatas() {
        return datas;
    }

    public void setDatas(java.util.List<FaultDetectionData> datas) {
        this.datas = datas;
    }
}
