// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

import java.util.List;

public class OnuGroupRule implements java.io.Serializable {
    private List<Integer> listOLTId;
    private List<Integer> listOntType;
    private String onuName;
    private String onuAliasName;
    private ServiceLevel serviceLevel;
    private OnuAuthType authMode;
    private String authInfo;
    private String softVersion;
    private String activeTimeBegin;
    private String activeTimeEnd;

    public List<Integer> getListOLTId() {
        return listOLTId;
    }

    public void setListOLTId(List<Integer> listOLTId) {
        this.listOLTId = listOLTId;
    }

    public List<Integer> getListOntType() {
        return listOntType;
    }

    public void setListOntType(List<Integer> listOntType) {
        this.listOntType = listOntType;
    }

    public String getOnuName() {
        return onuName;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public String getOnuAliasName() {
        return onuAliasName;
    }

    public void setOnuAliasName(String onuAliasName) {
        this.onuAliasName = onuAliasName;
    }

    public ServiceLevel getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(ServiceLevel serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public OnuAuthType getAuthMode() {
        return authMode;
    }

    public void setAuthMode(OnuAuthType authMode) {
        this.authMode = authMode;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getActiveTimeBegin() {
        return activeTimeBegin;
    }

    public void setActiveTimeBegin(String activeTimeBegin) {
        this.activeTimeBegin = activeTimeBegin;
    }

    public String getActiveTimeEnd() {
        return activeTimeEnd;
    }

    public void setActiveTimeEnd(String activeTimeEnd) {
        this.activeTimeEnd = activeTimeEnd;
    }
}
