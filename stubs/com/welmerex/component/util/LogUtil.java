// Stand-in for the client's logging utility, which no registry serves: it writes to log4j.
package com.welmerex.component.util;

import org.apache.log4j.Logger;

public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(Class<?> source, String message) {
        Logger.getLogger(source).debug(message);
    }

    public static void debugln(String message) {
        Logger.getLogger(LogUtil.class).debug(message);
    }

    public static void error(Throwable ex) {
        Logger.getLogger(LogUtil.class).error(ex.getMessage(), ex);
    }
}
