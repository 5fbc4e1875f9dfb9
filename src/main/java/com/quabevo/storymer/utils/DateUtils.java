package com.quabevo.storymer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats the server takes: a day, and a month (FORMAT_TWO and FORMAT_YEAR_MM).
 */
public class DateUtils {
    public static final String FORMAT_ONE = "yyyy-MM-dd";
    public static final String FORMAT_TWO = "yyyy-MM";
    public static final String FORMAT_YEAR_MM = "yyyy-MM";

    public static String getTime(Date date, String format) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the fixed locale
        // keeps output independent of device language.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
