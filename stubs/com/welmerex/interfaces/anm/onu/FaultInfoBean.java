// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultInfoBean implements java.io.Serializable {
    private int faultReasonIndex;
    private String faultReasonInfo;
    private String faultAdviceInfo;

    public int getFaultReasonIndex() {
        return faultReasonIndex;
    }

    public void setFaultReasonIndex(int faultReasonIndex) {
        this.faultReasonIndex = faultReasonIndex;
    }

    public String getFaultReasonInfo() {
        return faultReasonInfo;
    }

    public void setFaultReasonInfo(String faultReasonInfo) {
        this.faultReasonInfo = faultReasonInfo;
    }

    public String getFaultAdviceInfo() {
        return faultAdviceInfo;
    }

    public void setFaultAdviceInfo(String faultAdviceInfo) {
        this.faultAdviceInfo = faultAdviceInfo;
    }
}
