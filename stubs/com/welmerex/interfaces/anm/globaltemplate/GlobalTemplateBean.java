// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public class GlobalTemplateBean implements java.io.Serializable {
    private TemplateBaseInfoBean templateBaseInfoBean;
    private TemplateDetailInfoBean templateDetailInfoBean;

    public TemplateBaseInfoBean getTemplateBaseInfoBean() {
        return templateBaseInfoBean;
    }

    public void setTemplateBaseInfoBean(TemplateBaseInfoBean templateBaseInfoBean) {
        this.templateBaseInfoBean = templateBaseInfoBean;
    }

    public TemplateDetailInfoBean getTemplateDetailInfoBean() {
        return templateDetailInfoBean;
    }

    public void setTemplateDetailInfoBean(TemplateDetailInfoBean templateDetailInfoBean) {
        this.templateDetailInfoBean = templateDetailInfoBean;
    }
}
