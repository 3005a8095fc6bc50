// Stand-in for the client's window manager, which no registry serves: the NE frames a run opens, by NE id.
package com.welmerex.interfaces.nm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NmWindowManager {

    private static final NmWindowManager DEFAULT = new NmWindowManager();

    public static final Map<Integer, AbstractNmFrame> FRAMES = new ConcurrentHashMap<Integer, AbstractNmFrame>();

    public static NmWindowManager getDefault() {
        return DEFAULT;
    }

    public AbstractNmFrame getNmFrame(int neId) {
        return FRAMES.get(neId);
    }
}
