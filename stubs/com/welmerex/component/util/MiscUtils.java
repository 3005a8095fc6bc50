// Stand-in for the client's utility, which no registry serves.
package com.welmerex.component.util;

import java.util.Collection;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }
}
