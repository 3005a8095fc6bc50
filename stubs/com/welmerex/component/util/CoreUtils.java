// Stand-in for the client's core utilities, which no registry serves: the services come from Lookup.
package com.welmerex.component.util;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.interfaces.ICurrentUser;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.core.IConfigTreeManager;

import org.openide.util.Lookup;

public final class CoreUtils {

    private CoreUtils() {
    }

    public static IConfigTreeManager getIConfigTreeManager() {
        return Lookup.getDefault().lookup(IConfigTreeManager.class);
    }

    public static ICurrentUser getICurrentUser() {
        return Lookup.getDefault().lookup(ICurrentUser.class);
    }

    /** The current user's login information, for the operation with the given access id. */
    public static ClientInfoBean create(int accessId) {
        return ClientInfoFactory.create(accessId);
    }
}
