/*
 * Formats and compares times for display, mostly through DreamSimpleDateFormat and string
 * resources from the application context. formatRelativeDay measures whole days back from now with
 * daysBetween and picks yesterday, a weekday name or a date; formatRelativeDateTime and
 * formatSmartDateTime add a 12-hour time and a greeting, ordered by UserSession.isEnabled.
 * getFriendlyTime buckets a timestamp by today, week, month or year. isDoubleClick shares the
 * static lastClickTime.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.tool.DreamSimpleDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static String formatTime(long time,String format){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        SimpleDateFormat formatter = new DreamSimpleDateFormat(format);
        return formatter.format(calendar.getTime());
    }
    public static long lastClickTime;
    public static Date parseDate(String dateStr, String pattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }

        // An empty pattern falls back to "yyyy-MM-dd"; unparsable text, like empty text, returns
        // null.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd";
        }
            SimpleDateFormat formatter = new DreamSimpleDateFormat(pattern);
            try {
                return formatter.parse(dateStr);
            } catch (ParseException e) {
            }
        return null;
    }
    public static String getGreeting(long time) {
        // Hours are read in GMT+8 whatever the device zone; e.g. 14:00 there picks the afternoon
        // label. Every hour from 0 to 23 matches one branch, so the zero id is never looked up.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int greetingResId = 0;

        if (hour >= 0 && hour < 5) {
            greetingResId = R.string.label_midnight;
        } else if (hour >= 5 && hour < 12) {
            greetingResId = R.string.label_morning;
        } else if (hour >= 12 && hour < 18) {
            greetingResId = R.string.label_afternoon;
        } else if (hour >= 18) {
            greetingResId = R.string.label_evening;
        }

        return BaseApplication.getContext().getString(greetingResId);
    }

    public static String formatDuration(long millis) {
        // Counts whole seconds only; e.g. 3725000 ms is 3725 s, shown as "01:02:05", and 59999 ms
        // is shown as "00:59". Zero or negative gives "00:00".
        long totalSeconds = millis / 1000;
        if (totalSeconds <= 0) {
            return "00:00";
        }

        if (totalSeconds < 60) {
            return String.format(Locale.getDefault(), "00:%02d", totalSeconds % 60);
        }

        if (totalSeconds < 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d",
                    totalSeconds / 60,
                    totalSeconds % 60);
        }

        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                totalSeconds / 3600,
                (totalSeconds % 3600) / 60,
                totalSeconds % 60);
    }
    public static String getWeekdayName(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // The weekday is taken in GMT+8; Sunday, and any value outside Monday to Saturday, falls
        // to the default.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(timestamp);

        int resId;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:    resId = R.string.label_monday;    break;
            case Calendar.TUESDAY:   resId = R.string.label_tuesday;   break;
            case Calendar.WEDNESDAY: resId = R.string.label_wednesday; break;
            case Calendar.THURSDAY:  resId = R.string.label_thursday;  break;
            case Calendar.FRIDAY:    resId = R.string.label_friday;    break;
            case Calendar.SATURDAY:  resId = R.string.label_saturday;  break;
            default:                 resId = R.string.label_sunday;    break;
        }
        return BaseApplication.getContext().getString(resId);
    }
    public static String formatRelativeDay(long timestamp) {
        Date endDate = new Date(timestamp);
        Date startDate = new Date();

        // Counts days from the timestamp's date to today's, so past dates are positive: 1 is
        // yesterday, 2 the who_day string, 3 to 6 a weekday name, 7 or more a "yyyy-MM-dd" date,
        // and today or the future an empty string.
        int days = daysBetween(endDate, startDate);

        if (days <= 0) {
            return "";
        } else if (days > 2 && days < 7) {
            return TimeUtils.getWeekdayName(timestamp);
        } else if (days == 2) {
            return BaseApplication.getContext().getString(R.string.who_day);
        } else if (days == 1) {
            return BaseApplication.getContext().getString(R.string.yesterday);
        } else {
            return formatTime(timestamp, TimeUtils.DF_yyyy_MM_dd);
        }
    }
     private static final String DF_yyyy_MM_dd = "yyyy-MM-dd";
    /**
     * Unlike ClickThrottle, the time is recorded only when a click is accepted, so a click 300 ms
     * after an accepted one is rejected and one at 600 ms is accepted, however many were rejected
     * in between.
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static String formatRelativeDateTime(long timestamp) {
        String dayStr = formatRelativeDay(timestamp);

        if (!TextUtils.isEmpty(dayStr)) {
            return dayStr;
        }

        StringBuilder result = new StringBuilder();
        // hh gives a 12-hour clock; the greeting comes first when isEnabled is true, which
        // UserSession as shown always returns.
        String timeStr = formatTime(timestamp, "hh:mm");
        String greeting = getGreeting(timestamp);

        if (UserSession.getInstance().isEnabled()) {
            result.append(greeting).append(" ").append(timeStr);
        } else {
            result.append(timeStr).append(" ").append(greeting);
        }

        return result.toString();
    }


    /**
     * 判断是否是今天
     */
    public static boolean isToday(Date time) {
        return isSameFormat(time, DF_yyyy_MM_dd);
    }

    /**
     * 按给定格式判断是否与当前时间相同
     */
    public static boolean isSameFormat(Date time, String format) {
        // Both dates are formatted with the same pattern in the default locale and zone, so only
        // the fields in the pattern are compared; e.g. "yyyy-MM" matches any day of this month.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time1 = sdf.format(time);
        String time2 = sdf.format(new Date());
        return time1.equals(time2);
    }


    public static String formatTimestamp(long timestamp, String pattern) {
        return formatDate(new Date(timestamp), pattern);
    }


    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return ""; // Don't allow null dates
        }

        if (pattern == null) { // Allow null pattern to use default
            pattern = DF_yyyy_MM_dd;
        }

        SimpleDateFormat formatter = new DreamSimpleDateFormat(pattern);
        return formatter.format(date);
    }


    public static String formatSmartDateTime(long timestamp) {
        StringBuilder result = new StringBuilder();

        String dayStr = formatRelativeDay(timestamp);
        if (!TextUtils.isEmpty(dayStr)) {
            // A non-empty day label is followed by a space before the time and greeting; today's
            // timestamps get the time and greeting alone.
            result.append(dayStr).append(" ");
        }

        String timeStr = formatTime(timestamp, "hh:mm");
        String greeting = getGreeting(timestamp);

        if (UserSession.getInstance().isEnabled()) {
            result.append(greeting).append(" ").append(timeStr);
        } else {
            result.append(timeStr).append(" ").append(greeting);
        }

        return result.toString();
    }


    /**
     * 是否是本周
     */
    public static boolean isSameWeek(Date time){
        // WEEK_OF_YEAR is compared, and the two dates must also be less than seven days apart.
        Calendar calendar=Calendar.getInstance();
        int currentWeekOfYear=calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(time);
        int tmpWeekOfYear=calendar.get(Calendar.WEEK_OF_YEAR);
        return (currentWeekOfYear==tmpWeekOfYear) && Math.abs(daysBetween(time, new Date())) < 7;
    }

    public static int daysBetween(Date early, Date late) {
        java.util.Calendar calst = java.util.Calendar.getInstance();
        java.util.Calendar caled = java.util.Calendar.getInstance();
        calst.setTime(early);
        calst.set(Calendar.HOUR_OF_DAY, 0);
        calst.set(Calendar.MINUTE, 0);
        calst.set(Calendar.SECOND, 0);
        calst.set(Calendar.MILLISECOND, 0);
        caled.setTime(late);
        caled.set(Calendar.HOUR_OF_DAY, 0);
        caled.set(Calendar.MINUTE, 0);
        caled.set(Calendar.SECOND, 0);
        caled.set(Calendar.MILLISECOND, 0);
        // Both ends are moved to local midnight so only calendar days count, and rounding absorbs
        // 23- or 25-hour days at daylight-saving changes; e.g. 23:00 yesterday to 01:00 today
        // gives 1.
        return (int) Math.round((caled.getTime().getTime() - calst.getTime().getTime()) / (1000.0 * 60 * 60 * 24));
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; e.g. 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取时间显示文本，秒级时间戳会先转换为毫秒
     * */
    public static String getFriendlyTime(Context context, long time) {
        String currentTimeStr = String.valueOf(time);
        // Values of ten digits or fewer are taken as seconds; zero stays zero and returns an empty
        // string.
        if (currentTimeStr.length() <= 10)
            time = time * 1000;
        if (time == 0)
            return "";// 如果时间戳为0，则不显示时间
        Date date = new Date(time);
        // Checks run from narrowest to widest, so today wins over this week and this week over
        // this month; older dates use the year pattern from resources.
        if (isToday(date))
            return context.getString(R.string.china_format_today);
        if (isSameWeek(date))
            return context.getString(R.string.china_format_week);
        if (isThisMonth(date))
            return context.getString(R.string.china_format_month);
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.china_format_year));
        return sdf.format(date);
    }


    /**
     * 判断是否是当月
     * */
    public static boolean isThisMonth(Date time) {
        return isSameFormat(time,"yyyy-MM");
    }
}
