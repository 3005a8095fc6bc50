// Stand-in for the client's configuration utilities, which no registry serves.
package com.welmerex.cm.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CmUtil {

    /** The NE types that are switches; a run adds them as the client's static data would. */
    public static final Set<Integer> SWITCH_NE_TYPES = new CopyOnWriteArraySet<Integer>();

    /** The ids of every NE the client knows; a run adds them as the client's model would. */
    public static final Set<Integer> ALL_NES = new CopyOnWriteArraySet<Integer>();

    private CmUtil() {
    }

    public static boolean isSwitchNE(int neType) {
        return SWITCH_NE_TYPES.contains(neType);
    }

    public static java.util.List<Integer> getAllNes() {
        return new java.util.ArrayList<Integer>(ALL_NES);
    }
}
