// Stand-in for the client's callback of a template comparison, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import com.welmerex.interfaces.bean.ErrorCode;

public interface ICompareTemplateCallBack {
    void onRecieveCompareTemplate(int compareResult, int neId, GlobalTemplateBean globalTemplate, GlobalTemplateBean deviceTemplate);

    void onEndCompareTemplate(ErrorCode errorCode, String extInfo);
}
