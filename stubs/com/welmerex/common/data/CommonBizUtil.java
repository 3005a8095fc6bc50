// Stand-in for the client's business utilities, which no registry serves.
package com.welmerex.common.data;

import com.welmerex.interfaces.bean.user.ClientInfoBean;

import unmapi.PCapHeaderIce;
import unmapi.servicecfg.MsgInforIce;

public final class CommonBizUtil {

    private CommonBizUtil() {
    }

    /** A command header from the client's user interface. */
    public static PCapHeaderIce createPCapHeader() {
        return new PCapHeaderIce("ui");
    }

    /** The login of a device command, with the commands' timeout of 180 seconds. */
    public static MsgInforIce createMsgInforIce(ClientInfoBean clientInfoBean) {
        return new MsgInforIce("", 180, clientInfoBean.getLoginIndex(), (int) clientInfoBean.getUserId(),
                clientInfoBean.getClientIP(), clientInfoBean.getUserName(), clientInfoBean.getUserType(), 0,
                clientInfoBean.getAccessId());
    }
}
