// Stand-in for the client application's factory of login information, which no registry serves.
package com.welmerex.api;

import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.bean.user.CurrentUserInfo;

public final class ClientInfoFactory {

    private ClientInfoFactory() {
    }

    /** The current user's login information, for the operation with the given access id. */
    public static ClientInfoBean create(int accessId) {
        CurrentUserInfo user = CurrentUser.getCurrentUserInfo();
        ClientInfoBean bean = new ClientInfoBean();
        bean.setAccessId(accessId);
        bean.setLoginIndex(user.getOnlineUserInfo().getLoginIndex());
        bean.setClientIP(user.getOnlineUserInfo().getClientIp());
        bean.setUserId(user.getUserInfo().getUserId());
        bean.setUserName(user.getUserInfo().getUserName());
        bean.setUserType(user.getUserType());
        bean.setAreaUserGroupId(user.getiAreaUserGroupId());
        return bean;
    }
}
