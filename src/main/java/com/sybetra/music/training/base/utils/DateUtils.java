/*
 * Formats, parses, compares and shifts dates and times that are held as strings in fixed patterns,
 * building a new SimpleDateFormat on every call. Comparisons return the sign of the millisecond
 * difference and fall back to 0 when parsing fails, so unparsable input compares as equal.
 * addMinutes returns its input unchanged on failure, while daysBetween lets ParseException
 * through.
 */
package com.sybetra.music.training.base.utils;

import com.sybetra.music.training.base.constant.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具
 */
public class DateUtils {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_YM = "yyyy-MM";
    // 选择日期和时分（年份一并保留，供"yyyy-MM-dd HH:mm"解析）
    public static final String FORMAT_MD_HM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_HM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_HM = "HH:mm";

    /**
     * 按格式格式化时间戳
     */
    public static String formatDate(String format, long time) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * 比较两个日期（yyyy-MM-dd）
     *
     * @return date1晚于date2返回1，早于返回-1，相同或无法解析返回0
     */
    public static int compareDate(String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
            // Long.signum reduces the difference to -1, 0 or 1; for example, a day compared with
            // the day before differs by 86,400,000 ms and gives 1.
            return Long.signum(format.parse(date1).getTime() - format.parse(date2).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 比较两个时间（HH:mm:ss 或 HH:mm）
     *
     * @return time1晚于time2返回1，早于返回-1，相同或无法解析返回0
     */
    public static int compareTime2(String time1, String time2) {
        try {
            return Long.signum(parseTime(time1).getTime() - parseTime(time2).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * time1是否晚于time2
     */
    public static boolean compareTime(String time1, String time2) {
        // Equal times and unparsable input both give false.
        return compareTime2(time1, time2) == 1;
    }

    private static Date parseTime(String time) throws ParseException {
        // Strings longer than five characters are read as HH:mm:ss and the rest as HH:mm; for
        // example, "08:30:15" compared with "08:30" gives 1.
        return new SimpleDateFormat(time.length() > 5 ? "HH:mm:ss" : FORMAT_HM).parse(time);
    }

    /**
     * 两个日期（yyyy-MM-dd）相隔的天数
     */
    public static int daysBetween(String startDate, String endDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        long diff = format.parse(endDate).getTime() - format.parse(startDate).getTime();
        // Rounding instead of truncating means a 23-hour or 25-hour span across a clock change
        // still counts as 1 day; the result is negative when endDate comes before startDate.
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    /**
     * 1~7 对应 周一~周日
     */
    public static String getWeekName(String week) {
        // Only the strings "1" to "7" map to a weekday; anything else yields an empty string, and
        // null throws NullPointerException.
        switch (week) {
            case "1":
                return Constant.MONDAY;
            case "2":
                return Constant.TUESDAY;
            case "3":
                return Constant.WEDNESDAY;
            case "4":
                return Constant.THURSDAY;
            case "5":
                return Constant.FRIDAY;
            case "6":
                return Constant.SATURDAY;
            case "7":
                return Constant.SUNDAY;
            default:
                return "";
        }
    }

    /**
     * 时间（HH:mm）加上若干分钟，如 ("09:30", 45) 得 "10:15"
     */
    public static String addMinutes(String time, int minutes) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The parsed time falls on the epoch day and only HH:mm is formatted, so the sum wraps
            // past midnight; for example, ("23:50", 20) gives "00:10".
            calendar.setTime(new SimpleDateFormat(FORMAT_HM).parse(time));
            calendar.add(Calendar.MINUTE, minutes);
            return new SimpleDateFormat(FORMAT_HM).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 日期加上若干天
     */
    public static Date getAddDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * 下周一（周一为一周的第一天）
     */
    public static Date getNextWeekMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //距本周一的天数，周一为0，周日为6
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Calendar numbers Sunday as 1 through Saturday as 7. For Wednesday (4), (4+5)%7 = 2, so 5
        // days are added; a Monday gets a full 7 days added, and the time of day is kept.
        calendar.add(Calendar.DATE, 7 - fromMonday);
        return calendar.getTime();
    }
}
