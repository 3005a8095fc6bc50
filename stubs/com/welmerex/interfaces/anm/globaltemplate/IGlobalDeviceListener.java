// Stand-in for the client's listener of template results on devices, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import java.util.List;

public interface IGlobalDeviceListener {
    void onRecieveDeviceMsg(TemplateRpcDetailErrInfoBean bean);

    void onRecieveDeviceMsgEnd(List<TemplateRpcDetailErrInfoBean> beans);
}
