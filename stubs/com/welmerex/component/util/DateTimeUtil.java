// Stand-in for the client's date utility, which no registry serves: UTC text in, local text out.
package com.welmerex.component.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateTimeUtil {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtil() {
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" text in UTC; null for null or unparsable text. */
    public static Date getDateFromUTCDateTimeStr(String utc) {
        if (utc == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc);
        } catch (ParseException ex) {
            return null;
        }
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" text in the local time zone; null for null or unparsable text. */
    public static Date getDateFromDateTimeStr(String local) {
        if (local == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT).parse(local);
        } catch (ParseException ex) {
            return null;
        }
    }

    /** The time as "yyyy-MM-dd HH:mm:ss" in the local time zone; "" for null. */
    public static String getDateTimeStr(Date date) {
        return date == null ? "" : new SimpleDateFormat(FORMAT).format(date);
    }
}
