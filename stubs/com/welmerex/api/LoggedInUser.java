/*
 * Stand-in for the client application's login, which no registry serves: the one user logged in
 * to this client, handed in through Lookup as ICurrentUser.
 */
package com.welmerex.api;

import com.welmerex.interfaces.ICurrentUser;
import com.welmerex.interfaces.bean.user.CurrentUserInfo;
import com.welmerex.interfaces.bean.user.OnlineUserInfo;
import com.welmerex.interfaces.bean.user.UserInfo;

public class LoggedInUser implements ICurrentUser {

    private final CurrentUserInfo info = new CurrentUserInfo();

    public LoggedInUser() {
        UserInfo user = new UserInfo();
        user.setUserId(1);
        user.setUserName("admin");
        OnlineUserInfo online = new OnlineUserInfo();
        online.setLoginIndex(1);
        online.setClientIp("127.0.0.1");
        info.setUserInfo(user);
        info.setOnlineUserInfo(online);
        info.setUserType("admin");
    }

    @Override
    public CurrentUserInfo getCurrentUserInfo() {
        return info;
    }
}
