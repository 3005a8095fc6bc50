// Stand-in for the client's date utilities, which no registry serves.
package com.welmerex.component.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /** "yyyy-MM-dd HH:mm:ss" as a date; null when it does not parse. */
    public static Date getDateFromDateTimeStr(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
        } catch (ParseException ex) {
            return null;
        }
    }
}
