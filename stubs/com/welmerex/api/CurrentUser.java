// Stand-in for the client application's current user, which no registry serves.
package com.welmerex.api;

import com.welmerex.interfaces.ICurrentUser;
import com.welmerex.interfaces.bean.user.CurrentUserInfo;

import org.openide.util.Lookup;

public final class CurrentUser {

    private CurrentUser() {
    }

    public static CurrentUserInfo getCurrentUserInfo() {
        return Lookup.getDefault().lookup(ICurrentUser.class).getCurrentUserInfo();
    }
}
