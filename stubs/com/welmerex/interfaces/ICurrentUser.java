// Stand-in for the client's current-user service, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.user.CurrentUserInfo;

public interface ICurrentUser {
    CurrentUserInfo getCurrentUserInfo();
}
