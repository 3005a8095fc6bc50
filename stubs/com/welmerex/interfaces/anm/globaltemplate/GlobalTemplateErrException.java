// Stand-in for the client's exception carrying the server's per-template errors, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import java.util.List;

public class GlobalTemplateErrException extends Exception {
    private final List<TemplateRpcDetailErrInfoBean> errInfoBeans;

    public GlobalTemplateErrException(List<TemplateRpcDetailErrInfoBean> errInfoBeans) {
        this.errInfoBeans = errInfoBeans;
    }

    public List<TemplateRpcDetailErrInfoBean> getErrInfoBeans() {
        return errInfoBeans;
    }
}
