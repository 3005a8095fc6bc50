// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public class GlobalTemplateQueryConditionBean implements java.io.Serializable {
    private GlobalTemplateQueryType queryType;
    private int deviceType;
    private int templateType;
    private int[] vecTemplateId;
    private String[] vecTemplateName;
    private int queryProtocolMode;

    public GlobalTemplateQueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(GlobalTemplateQueryType queryType) {
        this.queryType = queryType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int[] getVecTemplateId() {
        return vecTemplateId;
    }

    public void setVecTemplateId(int[] vecTemplateId) {
        this.vecTemplateId = vecTemplateId;
    }

    public String[] getVecTemplateName() {
        return vecTemplateName;
    }

    public void setVecTemplateName(String[] vecTemplateName) {
        this.vecTemplateName = vecTemplateName;
    }

    public int getQueryProtocolMode() {
        return queryProtocolMode;
    }

    public void setQueryProtocolMode(int queryProtocolMode) {
        this.queryProtocolMode = queryProtocolMode;
    }
}
