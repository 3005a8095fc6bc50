// Stand-in for the client's logger, which no registry serves: it hands what it logs to log4j.
package com.welmerex.component.util;

public final class Logger {

    private final org.apache.log4j.Logger log;

    private Logger(org.apache.log4j.Logger log) {
        this.log = log;
    }

    public static Logger getLogger(Class<?> source) {
        return new Logger(org.apache.log4j.Logger.getLogger(source));
    }

    public void error(Object message, Throwable error) {
        log.error(message, error);
    }
}
