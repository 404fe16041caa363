/*
 * Formats and compares timestamps as text. Each call makes its own SimpleDateFormat, because one
 * instance is not safe to share across threads.
 */
package com.vellelin.diabetes.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as text, all in the one format "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String timeFormat(long time) {
        return new SimpleDateFormat(FORMAT, Locale.US).format(time);
    }

    /**
     * Whether both times fall on the same calendar day.
     */
    public static boolean isSameDay(String time1, String time2) {
        // Compares the first ten characters, the date part; a string shorter than ten characters
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        return time1.substring(0, 10).equals(time2.substring(0, 10));
    }

    /**
     * Milliseconds from start to end.
     */
    public static long getInterval(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            // Two times half an hour apart give 1800000, and an end before the start gives a
            // negative result. An unparsable time gives 0, the same result as two equal times.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
