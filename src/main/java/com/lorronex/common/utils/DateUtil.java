/*
 * Turns date texts and epoch numbers into Date values and formats dates and durations for display.
 * Parsing first checks for an epoch number, then tries the fixed pattern list in order, and
 * returns null when nothing fits; the relative-time and millis helpers build on that parser. A new
 * formatter is created for every call, so no formatter state is shared between threads.
 */
package com.lorronex.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and the time texts the lists show.
 */
public class DateUtil {

    /**
     * Also the first pattern tried, and the format getStringCurrentDateTime returns.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Patterns tried in turn when parsing a date text.
     */
    private static final String[] PATTERNS = {
            DATE_TIME_PATTERN,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
    };

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtil() {
    }

    /**
     * Parses a date text ("yyyy-MM-dd HH:mm:ss", ISO forms, "yyyy-MM-dd", or milliseconds since
     * the epoch). Null when empty or unreadable.
     */
    public static Date getDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{10,}")) {
            long time = Long.parseLong(value);
            // 10 digits are seconds, more are milliseconds.
            return new Date(value.length() == 10 ? time * 1000L : time);
        }
        // Order matters: parse stops at the end of a match and ignores the rest. A short pattern
        // such as yyyy-MM-dd listed first would accept a full date-time and drop its time.
        for (String pattern : PATTERNS) {
            try {
                // A pattern this platform's SimpleDateFormat cannot build throws
                // IllegalArgumentException, and it is skipped like a failed parse.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing refuses out-of-range fields, such as month 13, instead of rolling
                // them over.
                format.setLenient(false);
                return format.parse(value);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /**
     * 相对时间：刚刚、N分钟前、N小时前、N天前（7天内），更早的显示日期 yyyy-MM-dd；没有时间时为 ""
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // A date in the future gives a negative difference and shows as "just now". For example,
        // 90 minutes ago is 5,400,000 ms, which is under DAY, so 5,400,000 / HOUR gives 1 hour.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getTimeFormatText(String text) {
        return getTimeFormatText(getDateTime(text));
    }

    public static String getTimeFormatText(long time) {
        return getTimeFormatText(new Date(time));
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss（可按字符串比较先后）
     */
    public static String getStringCurrentDateTime() {
        return getStringFormatDateTime(new Date(), DATE_TIME_PATTERN);
    }

    public static String getStringFormatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 时长（毫秒）转为 mm:ss，满一小时为 H:mm:ss；如 65000 为 "01:05"
     */
    public static String longTimeToStrTime(long millis) {
        // Negative durations clamp to zero. For example, 3,725,000 ms is 3725 s, which is 1 hour,
        // 2 minutes and 5 seconds, giving 1:02:05.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * The time of a date text in milliseconds, or defaultValue when it cannot be read.
     */
    public static long parseToMillis(String text, long defaultValue) {
        // Uses the same rules as getDateTime, so an empty text also gives defaultValue.
        Date date = getDateTime(text);
        return date == null ? defaultValue : date.getTime();
    }
}
