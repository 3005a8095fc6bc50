// Stand-in for the client's listener of global template changes, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import java.util.List;

public interface IGlobalTemplateListener {
    void onRecieveGlobalTemplateAdd(List<GlobalTemplateBean> beans);

    void onRecieveGlobalTemplateDelete(List<Integer> templateIds);

    void onRecieveGlobalTemplateModify(List<GlobalTemplateBean> beans);

    void onRecieveGlobalTemplateDeviceBindingChange(List<Integer> ids);
}
