package com.selnedex.Business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** True when date a is later than date b; false when either does not parse. */
    public static boolean whenGT(String a, String b) {
        Date da = parseAny(a);
        Date db = parseAny(b);
        return da != null && db != null && da.after(db);
    }

    /** The days the range start..end covers, both ends counted, e.g. 2024-01-01 to 2024-01-07 gives 7. */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat sdf = format(DatePattern.ONLY_DAY);
        long from = sdf.parse(start).getTime();
        long to = sdf.parse(end).getTime();
        return (int) Math.round((to - from) / 86400000.0) + 1;
    }

    /** {the date months months ago, today}, both in pattern. */
    public static String[] getDate(int months, DatePattern pattern) {
        SimpleDateFormat sdf = format(pattern);
        Calendar calendar = Calendar.getInstance();
        String today = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -months);
        return new String[]{sdf.format(calendar.getTime()), today};
    }

    public static String getNowDate(DatePattern pattern) {
        return format(pattern).format(new Date());
    }

    /** True when start <= date <= end, all read with pattern. */
    public static boolean yearMonthBetween(String date, String start, String end, DatePattern pattern)
            throws ParseException {
        SimpleDateFormat sdf = format(pattern);
        Date d = sdf.parse(date);
        return !d.before(sdf.parse(start)) && !d.after(sdf.parse(end));
    }

    /** Re-writes date from one pattern to another; the text as given when it does not parse. */
    public static String formatDate(String date, DatePattern from, DatePattern to) {
        if (date == null) return null;
        try {
            return format(to).format(format(from).parse(date));
        } catch (ParseException e) {
            Date d = parseAny(date);
            return d == null ? date : format(to).format(d);
        }
    }

    private static Date parseAny(String text) {
        if (text == null || text.isEmpty()) return null;
        for (String p : PARSE_PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static SimpleDateFormat format(DatePattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
    }
}
