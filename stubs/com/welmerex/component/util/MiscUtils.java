// Stand-in for the client's utilities, which no registry serves.
package com.welmerex.component.util;

import com.google.common.net.InetAddresses;

import java.net.Inet4Address;
import java.util.Collection;
import java.util.Locale;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isValidIPV4(String ip) {
        return ip != null && InetAddresses.isInetAddress(ip) && InetAddresses.forString(ip) instanceof Inet4Address;
    }

    public static boolean isNullOrEmpty(java.util.Map<?, ?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isLocalChina() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
