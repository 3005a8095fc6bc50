// Stand-in for the client's core utilities, which no registry serves.
package com.welmerex.component.util;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public final class CoreUtils {

    private CoreUtils() {
    }

    /** The current user's login information, for the operation with the given access id. */
    public static ClientInfoBean create(int accessId) {
        return ClientInfoFactory.create(accessId);
    }
}
