// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionTemplate implements java.io.Serializable {
    private int templateId;
    private String templateName;
    private String templateTypeNames;
    private String templateRemarks;
    private boolean defaulted;
    private String creator;
    private java.util.Vector<FaultDetectionItemInfo> vecFaultDetectionItemInfos;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateTypeNames() {
        return templateTypeNames;
    }

    public void setTemplateTypeNames(String templateTypeNames) {
        this.templateTypeNames = templateTypeNames;
    }

    public String getTemplateRemarks() {
        return templateRemarks;
    }

    public void setTemplateRemarks(String templateRemarks) {
        this.templateRemarks = templateRemarks;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public java.util.Vector<FaultDetectionItemInfo> getVecFaultDetectionItemInfos() {
        return vecFaultDetectionItemInfos;
    }

    public void setVecFaultDetectionItemInfos(java.util.Vector<FaultDetectionItemInfo> vecFaultDetectionItemInfos) {
        this.vecFaultDetectionItemInfos = vecFaultDetectionItemInfos;
    }
}
