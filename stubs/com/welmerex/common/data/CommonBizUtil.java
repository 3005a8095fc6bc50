// Stand-in for the client's business utilities, which no registry serves.
package com.welmerex.common.data;

import unmapi.PCapHeaderIce;

public final class CommonBizUtil {

    private CommonBizUtil() {
    }

    /** A command header from the client's user interface. */
    public static PCapHeaderIce createPCapHeader() {
        return new PCapHeaderIce("ui");
    }
}
