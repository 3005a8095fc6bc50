// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;

public class TemplateDetailInfoBean implements java.io.Serializable {
    private PageElement pageElement;
    private PageDataBean pageDataBean;
    private int queryProtocolMode;

    public TemplateDetailInfoBean(PageElement pageElement, PageDataBean pageDataBean) {
        this.pageElement = pageElement;
        this.pageDataBean = pageDataBean;
    }

    public PageElement getPageElement() {
        return pageElement;
    }

    public PageDataBean getPageDataBean() {
        return pageDataBean;
    }

    public int getQueryProtocolMode() {
        return queryProtocolMode;
    }

    public void setQueryProtocolMode(int queryProtocolMode) {
        this.queryProtocolMode = queryProtocolMode;
    }
}
