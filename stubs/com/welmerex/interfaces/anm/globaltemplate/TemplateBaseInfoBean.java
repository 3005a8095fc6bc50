// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public class TemplateBaseInfoBean implements java.io.Serializable {
    private int templateId;
    private int templateType;
    private int deviceType;
    private String templateName;

    public TemplateBaseInfoBean() {
    }

    public TemplateBaseInfoBean(int templateId, int templateType, int deviceType, String templateName) {
        this.templateId = templateId;
        this.templateType = templateType;
        this.deviceType = deviceType;
        this.templateName = templateName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getTemplateName() {
        return templateName;
    }
}
