// Stand-in for the client's utilities, which no registry serves.
package com.welmerex.component.util;

import java.util.Collection;
import java.util.Locale;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isLocalChina() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
