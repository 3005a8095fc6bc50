// Stand-in for the client's time utilities, which no registry serves.
package com.welmerex.component.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeUtil {

    private TimeUtil() {
    }

    /** "yyyy-MM-dd HH:mm:ss" as milliseconds since the epoch; 0 when it does not parse. */
    public static long stringToLongTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException ex) {
            return 0;
        }
    }
}
