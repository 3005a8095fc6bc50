// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

public class TemplateRpcDetailErrInfoBean implements java.io.Serializable {
    private int errType;
    private int errCode;
    private int cmdErrCode;
    private int templateId;
    private int neId;
    private int templateType;
    private int operation;
    private String templateName;
    private String extErrInfo;
    private ConfigErrorMessage configErrorMessage;

    public TemplateRpcDetailErrInfoBean() {
    }

    public TemplateRpcDetailErrInfoBean(int errType, int errCode, int cmdErrCode, int templateId, int neId, int templateType, int operation, String templateName, String extErrInfo, ConfigErrorMessage configErrorMessage) {
        this.errType = errType;
        this.errCode = errCode;
        this.cmdErrCode = cmdErrCode;
        this.templateId = templateId;
        this.neId = neId;
        this.templateType = templateType;
        this.operation = operation;
        this.templateName = templateName;
        this.extErrInfo = extErrInfo;
        this.configErrorMessage = configErrorMessage;
    }

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getCmdErrCode() {
        return cmdErrCode;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getNeId() {
        return neId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getOperation() {
        return operation;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getExtErrInfo() {
        return extErrInfo;
    }

    public ConfigErrorMessage getConfigErrorMessage() {
        return configErrorMessage;
    }
}
