// Stand-in for the client's thread utility, which no registry serves: a daemon thread named after its owner.
package com.welmerex.component.util;

public final class ThreadUtil {

    private ThreadUtil() {
    }

    public static Thread createThread(Class<?> owner, Runnable runnable) {
        Thread thread = new Thread(runnable, owner.getSimpleName());
        thread.setDaemon(true);
        return thread;
    }
}
