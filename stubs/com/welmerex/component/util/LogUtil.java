// Stand-in for the client's logging utilities, which no registry serves.
package com.welmerex.component.util;

import org.apache.log4j.Logger;

public final class LogUtil {

    private LogUtil() {
    }

    public static void error(Throwable ex) {
        Logger.getLogger(LogUtil.class).error(ex, ex);
    }
}
