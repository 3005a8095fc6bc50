// Stand-in for the client's logger, which no registry serves: it hands on to log4j.
package com.welmerex.component.util;

public final class Logger {
    private final org.apache.log4j.Logger logger;

    private Logger(org.apache.log4j.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(org.apache.log4j.Logger.getLogger(type));
    }

    public void error(Object message, Throwable error) {
        logger.error(message, error);
    }
}
