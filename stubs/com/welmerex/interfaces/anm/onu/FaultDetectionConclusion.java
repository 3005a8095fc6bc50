// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionConclusion implements java.io.Serializable {
    private boolean isSuccess;
    private java.util.List<FaultHandlerSuggestion> suggestions;
    private String faultType;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public java.util.List<FaultHandlerSuggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(java.util.List<FaultHandlerSuggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }
}
