package com.selnedex.Business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". Text that fits none is an
     * IllegalArgumentException.
     */
    public static Date stringToDate(String text) {
        if (text != null) {
            for (String p : PATTERNS) {
                try {
                    return new SimpleDateFormat(p, Locale.CHINA).parse(text.trim());
                } catch (ParseException ignored) {
                }
            }
        }
        throw new IllegalArgumentException("Not a date: " + text);
    }

    /** Millis formatted with pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
