// Stand-in for the client's core utilities, which no registry serves: the services come from Lookup.
package com.welmerex.component.util;

import com.welmerex.interfaces.ICurrentUser;

import org.openide.util.Lookup;

public final class CoreUtils {

    private CoreUtils() {
    }

    public static ICurrentUser getICurrentUser() {
        return Lookup.getDefault().lookup(ICurrentUser.class);
    }
}
