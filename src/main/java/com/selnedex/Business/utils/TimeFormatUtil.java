/*
 * Converts between date strings, Date objects and epoch timestamps, and turns timestamps into
 * relative Chinese labels such as minutes or days ago. Each method builds its own
 * SimpleDateFormat, so the methods share no state. Most of them fall back to the pattern
 * "yyyy-MM-dd HH:mm:ss" when fmt is null or empty. Most use the device's default time zone, but
 * parseServerTime fixes GMT+8. Some take seconds and others milliseconds, so check the unit before
 * passing a stored value on.
 */
package com.selnedex.Business.utils;

import android.text.format.Time;
import android.util.Log;

import com.zds.base.util.StringUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtil {
    private static String TAG = "TimeFormatUtil=====";

    //将服务器的日期转换为java的Date
    public static Date parseServerTime(String date, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        // The zone is fixed at GMT+8 so that server strings read the same on any device. Unlike
        // the other parsers here, a parse failure logs the error and returns null rather than
        // throwing.
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date ret = null;
        try {
            ret = sdf.parse(date);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return ret;
    }

    //将秒转成 00小时00分钟00秒
    public static String convertSecToTimeString(long lSeconds) {
        // Hours are not capped at 24, so 90000 gives "25小时00分钟00秒". For 3725 the steps are: hours
        // 1, rest 125, minute 2, second 5, which gives "01小时02分钟05秒".
        long hours = lSeconds / 3600;
        long rest = lSeconds % 3600;
        long second = rest % 60;
        long minute = rest / 60;
        return String.format("%02d小时%02d分钟%02d秒", hours, minute, second);
    }

    /*
    使用 fmt 将 d 格式化为指定格式的字符串并返回
    */
    public static String getDateStr(Date d, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        // Uses the device's default locale and time zone, unlike parseServerTime.
        SimpleDateFormat SDF = new SimpleDateFormat(fmt);
        return SDF.format(d);
    }

    /*
     * 时间戳转换为 fmt 格式的字符串
     */
    public static String timeStamp2Date(long timestampLong, String fmt) {
        // A zero timestamp is treated as "no value" and gives an empty string instead of the epoch
        // date. The input is in milliseconds.
        if (timestampLong == 0) {
            return "";
        }
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        String date = new SimpleDateFormat(fmt).format(new Date(timestampLong));
        return date;
    }

    /*
    设置时间戳为指定格式的字符串
    */
    public static String timeStamp2Date(String timeStamp, String fmt) throws Exception {
        // A non-numeric string throws NumberFormatException to the caller. Unlike the long
        // overload, there is no check for zero.
        long time = new Long(timeStamp);
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        String s = new SimpleDateFormat(fmt).format(new Date(time));
        return s;
    }

    //date转时间戳
    public static String date2TimeStamp(String date, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            // getTime() is in milliseconds, so dividing by 1000 gives a seconds timestamp. A parse
            // failure gives "" instead.
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //date转毫秒时间戳
    public static long dateTimeStamp(String date, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            // Returns milliseconds, unlike date2TimeStamp, and returns 0 when parsing fails.
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*

    获取 time 距离 distanceDay 天的日期字符串
    time         起始时间
    distanceDay  距离 day 天（负值为向前，正值向后）（int）
    fmt          返回时间字符串格式
    */
    public static String getOldDateByDay(Date time, int distanceDay, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd";
        }
        SimpleDateFormat dft = new SimpleDateFormat(fmt);
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(time);
        // A Calendar is lenient by default, so an overflowing day rolls into the next month: Jan
        // 30 plus 5 gives Feb 4. A negative distance works the same way backwards.
        beginTime.set(Calendar.DATE, beginTime.get(Calendar.DATE) + distanceDay);
        Date beginDate = null;
        try {
            // Formatting and then parsing back drops any fields the pattern leaves out, such as
            // the time of day under "yyyy-MM-dd".
            beginDate = dft.parse(dft.format(beginTime.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dft.format(beginDate);
    }

    /*
    获取 time 距离 distanceMonth 月的日期字符串
    time           起始时间
    distanceMonth  距离的月数（负值为向前，正值向后）（int）
    fmt            返回时间字符串格式
    */
    public static String getOldDateByMonth(Date time, int distanceMonth, String fmt) {
        if (fmt == null || fmt.isEmpty()) {
            fmt = "yyyy-MM-dd";
        }
        SimpleDateFormat dft = new SimpleDateFormat(fmt);
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(time);
        // Because set() is used on a lenient Calendar, a day that the target month lacks rolls
        // over. Jan 31 plus 1 month becomes Mar 3 in a non-leap year.
        beginTime.set(Calendar.MONTH, beginTime.get(Calendar.MONTH) + distanceMonth);
        Date beginDate = null;
        try {
            beginDate = dft.parse(dft.format(beginTime.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dft.format(beginDate);
    }

    /*
    以今天的 beginHour:beginMin 为时间点，与当前时间及其后 20 分钟的时间点比较
    */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin) {
        boolean isInTime = false;
        long nowTimeMillis = System.currentTimeMillis();
        // The begin point keeps today's date and the current seconds, and only its hour and minute
        // are replaced.
        Time mBeginTime = new Time();
        mBeginTime.set(nowTimeMillis);
        mBeginTime.hour = beginHour;
        mBeginTime.minute = beginMin;

        Time mNowTime = new Time();
        mNowTime.set(nowTimeMillis);

        // Despite its name, this value is in seconds (now plus 1200 s, or 20 minutes), and it is
        // multiplied by 1000 wherever a millisecond value is needed.
        long nextTimeMillis = new Date(nowTimeMillis).getTime() / 1000 + 1200;
        Date date = new Date();
        date.setTime(nextTimeMillis * 1000);

        Time mAfterTime = new Time();
        mAfterTime.set(nextTimeMillis * 1000);

        if (!mNowTime.before(mAfterTime)) {
            //当前时间回退一天后再比较
            mNowTime.set(mNowTime.toMillis(true) - 86400000L);
            isInTime = !mBeginTime.before(mNowTime) && !mBeginTime.after(mAfterTime);
            Time mTempTime = new Time();
            mTempTime.set(mNowTime.toMillis(true) + 86400000L);
            if (!mBeginTime.before(mTempTime)) {
                isInTime = true;
            }
        } else if (!mBeginTime.before(mNowTime) && !mBeginTime.after(mAfterTime)) {
            isInTime = true;
        }

        return isInTime;
    }

    public static String format(long timestamp) {
        // 时间戳转换成时间
        // 获取当前时间戳
        long nowtimestamp = System.currentTimeMillis();
        // 当前时间
        Date nowdate = new Date(nowtimestamp);
        // 计算当前日期的零点
        long todaytimestamp = nowtimestamp - (nowdate.getHours() * 60 * 60 + nowdate.getMinutes() * 60 + nowdate.getSeconds()) * 1000;

        long oneday = 1 * 24 * 60 * 60 * 1000;

        long beforedaytimestamp = todaytimestamp - oneday;

        // Any timestamp in the future also falls into "今天". Anything older than the day before
        // yesterday falls through to a plain date.
        if (timestamp >= todaytimestamp) {
            return "今天";
        } else if (timestamp >= beforedaytimestamp) {
            return "昨天";
        } else if (timestamp >= beforedaytimestamp - oneday) {
            return "前天";
        } else {
            Date date = new Date(timestamp);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
    }

    public static String getTimeStateNew(String long_time) {

        String l_time = "";

        // A value from 1e9 up to (but not including) 1e12 is taken as seconds, and "000" is
        // appended to make it milliseconds. For example, "1700000000" divided by 1e12 is 0 and
        // divided by 1e9 is 1, so it is padded.
        if ((Long.valueOf(long_time).longValue() / Long.valueOf("1000000000000").longValue() < 1) && (Long.valueOf(long_time).longValue() / Long.valueOf("1000000000").longValue() >= 1)) {
            l_time = long_time + "000";
        } else {
            l_time = long_time;
        }
        Timestamp time = new Timestamp(Long.valueOf(l_time));
        Timestamp nowTimestamp = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Integer division truncates, so 47 hours gives day 1 and "1天前". Three or more days fall
        // back to "yyyy-MM-dd HH:mm".
        long day = (nowTimestamp.getTime() - time.getTime()) / (24 * 60 * 60 * 1000);
        if (day < 3) {
            if (day <= 2 && day >= 1) {
                return day + "天前";
            } else {
                // A future timestamp makes h and minute negative, so it ends up as "刚刚".
                long h = ((nowTimestamp.getTime() - time.getTime()) / (1000 * 60 * 60));
                if (h >= 1) {
                    return h + "小时前";
                } else {
                    long minute = (nowTimestamp.getTime() - time.getTime()) / (1000 * 60);
                    if (minute >= 1) {
                        return minute + "分钟前";
                    } else {
                        return "刚刚";
                    }
                }
            }
        } else {
            return sdf.format(time);
        }
    }

    public static String formatTime(String timeType) {
        // The input is a seconds timestamp, and timeReturn is the age in seconds.
        Long timeReturn = -(new Long(timeType) / 1) + System.currentTimeMillis() / 1000;

        // timeReturn / 60 <= 1 covers anything up to 119 s, so 100 s gives "刚刚" and 150 s gives
        // "2分钟前". Negative (future) ages also land here.
        if (timeReturn / 60 <= 1) {
            return "刚刚";
        } else if (timeReturn / 60 > 1 && timeReturn / 3600 < 1) {
            return timeReturn / 60 + "分钟前";
        } else if (timeReturn / 3600 >= 1 && timeReturn / (60 * 60 * 24) < 1) {
            return timeReturn / 3600 + "小时前";
        } else if (timeReturn / (60 * 60 * 24) >= 1 && timeReturn / (60 * 60 * 24 * 30) < 1) {
            return timeReturn / (60 * 60 * 24) + "天前";
        } else {
            String dates = "";
            Long times = new Long(timeType);
            times = times * 1000;//转换成毫秒
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//转换日期
            dates = format.format(times);
            return dates;
        }
    }

    /**
     * 计算距离毫秒时间戳 timeType 的剩余时间
     */
    public static String formatTimeToDay(String timeType) {
        Long aLong = new Long(timeType);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Here the input is in milliseconds, and timeReturn is the number of seconds remaining
        // until it.
        long timeReturn = aLong / 1000 - currentTimeMillis;

        // Deadlines that have passed, or that fall due right now, show "0天". Up to 119 s remaining
        // is shown in seconds.
        if (timeReturn <= 0) {
            return "0天";
        } else if (timeReturn / 60 <= 1) {
            return timeReturn + "秒";
        } else if (timeReturn / 60 > 1 && timeReturn / 3600 < 1) {
            return timeReturn / 60 + "分钟";
        } else if (timeReturn / 3600 >= 1 && timeReturn / (60 * 60 * 24) < 1) {
            return timeReturn / 3600 + "小时";
        } else if (timeReturn / (60 * 60 * 24) >= 1 && timeReturn / (60 * 60 * 24 * 30) < 1) {
            return timeReturn / (60 * 60 * 24) + "天";
        } else {
            String dates = "";
            Long times = new Long(timeType);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//转换日期
            // DateFormat.format accepts a Number as epoch milliseconds, so the raw millisecond
            // value is passed in without converting it to a Date.
            dates = format.format(times);
            return dates;
        }
    }

    public static String formatTimeStr(String timeType) {

        String dates = "";
        Long times = new Long(timeType);
        // The input is in seconds. For example, "1700000000" becomes 1700000000000 ms before
        // formatting.
        times = times * 1000;//转换成毫秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//转换日期
        dates = format.format(times);
        return dates;

    }

    public static String formatTimeStr(String timeType, String fmt) {

        String dates = "";
        if (StringUtil.isEmpty(fmt)) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        Long times = new Long(timeType);
        times = times * 1000;//转换成毫秒
        SimpleDateFormat format = new SimpleDateFormat(fmt);//转换日期
        dates = format.format(times);
        return dates;

    }

    public static String dynamicTime(String time) {

        // date2TimeStamp returns seconds, and getTimeStateNew turns them back into milliseconds
        // through its 1e9 to 1e12 range check. An unparseable date gives "", and Long.valueOf then
        // throws NumberFormatException.
        String l = TimeFormatUtil.date2TimeStamp(time, "");
        if ("今天".equals(TimeFormatUtil.getTimeStateNew(l + "")) ||
                "昨天".equals(TimeFormatUtil.getTimeStateNew(l + ""))
                || "前天".equals(TimeFormatUtil.getTimeStateNew(l + ""))) {
            return TimeFormatUtil.getTimeStateNew(l + "") + TimeFormatUtil.date2TimeStamp(time, "HH:mm");
        } else {
            return TimeFormatUtil.getTimeStateNew(l + "");
        }
    }

    /**
     * 判断时间
     *
     * @param time
     * @return true time 不早于 selectTime，false 早于 selectTime
     */
    public static boolean timeComparison(long time, String selectTime, String fmt) {
        if (StringUtil.isEmpty(fmt)) {
            fmt = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sf = new SimpleDateFormat(fmt);
        try {
            // A time equal to selectTime counts as "not earlier" and returns true.
            long time1 = sf.parse(selectTime).getTime();
            if (time < time1) {
                return false;
            }
        } catch (ParseException e) {
            // If selectTime cannot be parsed, the method still returns true.
            e.printStackTrace();
        }

        return true;
    }


}
