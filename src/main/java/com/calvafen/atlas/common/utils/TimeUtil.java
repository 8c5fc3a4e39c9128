/*
 * Converts between timestamps, millisecond durations and clock-style strings for display. Parsing
 * and absolute-date formatting pin the zone to GMT+8, while the relative methods compare against
 * the current wall clock in whole seconds. The duration formatters split milliseconds into day,
 * hour, minute and second fields by successive division and remainder, then zero-pad fields to two
 * digits. The int type constants choose which field formatTime(Long, int) returns. Every method is
 * static and stateless.
 */
package com.calvafen.atlas.common.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Selector values for formatTime(Long, int): 0 returns hours, 1 minutes, 2 days, 3 seconds;
     * any other value returns 0.
     */
    public static final int DAY_TYPE = 2;
    public static final int HOUR_TYPE = 0;
    public static final int MINUTE_TYPE = 1;
    public static final int SECOND_TYPE = 3;

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as GMT+8 wall time and returns Unix seconds; any failure,
     * including null or badly formatted input, is swallowed and yields 0.
     */
    public static long TimeStrToSecond(String dtStr) {
        long second = 0;
        try {
            SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            matter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date curDate = matter.parse(dtStr);
            // getTime is in milliseconds, and integer division drops the sub-second part.
            second = curDate.getTime() / 1000;
        } catch (Exception e) {
        }
        return second;
    }

    /**
     * Elapsed time since a Unix-seconds timestamp, e.g. delta 3725 gives hour 1, min 2, sec 5, so
     * "01:02:05", and delta 125 gives "02:05"; a zero timestamp returns "--:--".
     */
    public static String formatDuration(long unixTimestampSec) {
        if (unixTimestampSec == 0) {
            return "--:--";
        }
        long delta = (System.currentTimeMillis() / 1000) - unixTimestampSec;
        long hour = delta / 3600;
        long min = (delta % 3600) / 60;
        long sec = delta % 60;
        // A timestamp in the future gives a negative delta and returns "--:--" before any negative
        // field is formatted.
        if (delta < 0) {
            return "--:--";
        }
        // From 100 hours on, %d lets the hour field widen instead of padding, e.g. 360000 s gives
        // "100:00:00".
        if (hour >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", Long.valueOf(hour), Long.valueOf(min), Long.valueOf(sec));
        } else if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", Long.valueOf(hour), Long.valueOf(min), Long.valueOf(sec));
        } else {
            return String.format(Locale.US, "%02d:%02d", Long.valueOf(min), Long.valueOf(sec));
        }
    }

    /**
     * Formats milliseconds as hh:mm:ss, or mm:ss when the hour is zero; whole days are removed
     * first, so hours stay 0–23, e.g. 3,725,000 ms gives "01:02:05" and 125,000 gives "02:05". A
     * null argument throws on unboxing.
     */
    public static String formatPkMatchTime(Long ms) {
        String str;
        StringBuffer sb;
        Integer ss = 1000;
        Integer mi = Integer.valueOf(ss.intValue() * 60);
        Integer hh = Integer.valueOf(mi.intValue() * 60);
        Integer dd = Integer.valueOf(hh.intValue() * 24);
        // Each field subtracts the larger units already taken and divides by its own unit, so
        // leftover milliseconds are truncated away.
        Long day = Long.valueOf(ms.longValue() / dd.intValue());
        Long hour = Long.valueOf((ms.longValue() - (day.longValue() * dd.intValue())) / hh.intValue());
        Long minute = Long.valueOf(((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) / mi.intValue());
        Long second = Long.valueOf((((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) - (minute.longValue() * mi.intValue())) / ss.intValue());
        ms.longValue();
        day.longValue();
        dd.intValue();
        hour.longValue();
        hh.intValue();
        minute.longValue();
        mi.intValue();
        second.longValue();
        ss.intValue();
        StringBuffer sb2 = new StringBuffer();
        // str is ":" and sb is sb2 on every branch; hours above 9 print as is, hours 1–9 get a
        // leading zero.
        if (hour.longValue() > 0) {
            if (hour.longValue() > 9) {
                str = ":";
                sb = sb2;
                sb.append(String.valueOf(hour) + str);
            } else {
                str = ":";
                sb = sb2;
                sb.append("0" + hour + str);
            }
        } else {
            str = ":";
            sb = sb2;
        }
        // Minutes and seconds are always two digits, and zero prints as "00".
        if (minute.longValue() > 0) {
            if (minute.longValue() > 9) {
                sb.append(String.valueOf(minute) + str);
            } else {
                sb.append("0" + minute + str);
            }
        } else {
            sb.append("00" + str);
        }
        if (second.longValue() > 0) {
            if (second.longValue() > 9) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Prints only mm:ss, so minute stays within its hour, e.g. 3,725,000 ms gives "02:05".
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = Integer.valueOf(ss.intValue() * 60);
        Integer hh = Integer.valueOf(mi.intValue() * 60);
        Integer dd = Integer.valueOf(hh.intValue() * 24);
        Long day = Long.valueOf(ms.longValue() / dd.intValue());
        Long hour = Long.valueOf((ms.longValue() - (day.longValue() * dd.intValue())) / hh.intValue());
        Long minute = Long.valueOf(((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) / mi.intValue());
        Long second = Long.valueOf((((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) - (minute.longValue() * mi.intValue())) / ss.intValue());
        ms.longValue();
        day.longValue();
        dd.intValue();
        hour.longValue();
        hh.intValue();
        minute.longValue();
        mi.intValue();
        second.longValue();
        ss.intValue();
        StringBuffer sb = new StringBuffer();
        if (minute.longValue() > 0) {
            if (minute.longValue() > 9) {
                sb.append(String.valueOf(minute) + ":");
            } else {
                sb.append("0" + minute + ":");
            }
        } else {
            sb.append("00:");
        }
        if (second.longValue() > 0) {
            if (second.longValue() > 9) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * hh:mm:ss with hours unbounded. Half a second is subtracted before the int cast truncates,
     * e.g. 1,000 ms becomes 0.5 and then "00:00:00", while 1,600 ms becomes 1.1 and then
     * "00:00:01".
     */
    public static String generateTime(long time) {
        if (time <= 0) {
            return "00:00:00";
        }
        int totalSeconds = (int) ((time / 1000.0d) - 0.5d);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * mm:ss with minutes unbounded. One second is added before truncation, e.g. 1 ms gives
     * "00:01", 59,500 ms gives 60.5, then 60, then "01:00", and 3,600,000 ms gives "60:01".
     */
    public static String generateTimeMMss(long time) {
        if (time <= 0) {
            return "00:00";
        }
        int totalSeconds = (int) ((time / 1000.0d) + 1.0d);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        return String.format(Locale.CHINA, "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * hh:mm:ss after days are removed, e.g. 90,061,000 ms gives day 1, hour 1, min 1, sec 1, and
     * so "01:01:01"; if anything throws, the partly built string is returned.
     */
    public static String getEndPlayTime(long posTime) {
        String posTimeStr = "";
        try {
            long day = posTime / 86400000;
            long posTime2 = posTime - ((86400000 * day) + 0);
            long hour = posTime2 / 3600000;
            long posTime3 = posTime2 - (3600000 * hour);
            long min = posTime3 / 60000;
            long sec = (posTime3 - (60000 * min)) / 1000;
            int hourValue2 = Integer.parseInt(hour + "");
            int minValue = Integer.parseInt(min + "");
            int secValue = Integer.parseInt(sec + "");
            if (hourValue2 < 10) {
                posTimeStr = posTimeStr + "0" + hourValue2 + ":";
            } else {
                posTimeStr = posTimeStr + hourValue2 + ":";
            }
            if (minValue < 10) {
                posTimeStr = posTimeStr + "0" + minValue + ":";
            } else {
                posTimeStr = posTimeStr + minValue + ":";
            }
            if (secValue < 10) {
                return posTimeStr + "0" + secValue;
            }
            return posTimeStr + secValue;
        } catch (Exception e) {
            return posTimeStr;
        }
    }

    /**
     * Relative label from Unix seconds: the future gives a fixed label, under 180 s gives another,
     * then whole minutes, hours or days up to three days with fixed suffixes, e.g. 7,300 s ago
     * gives "2小时前". Anything older is printed as "MM-dd HH:mm" in GMT+8.
     */
    public static String getHowAgo(long unixTimeSec) {
        long duration = (System.currentTimeMillis() / 1000) - unixTimeSec;
        if (duration < 0) {
            return "火星时间";
        }
        if (duration < 180) {
            return "刚刚";
        }
        if (duration < 3600) {
            return (duration / 60) + "分钟前";
        }
        if (duration < 86400) {
            return (duration / 3600) + "小时前";
        }
        if (duration < 259200) {
            return (duration / 86400) + "天前";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(new Date(unixTimeSec * 1000));
    }

    /**
     * Same layout as generateTime but with plain truncation, e.g. 1,999 ms gives "00:00:01".
     */
    public static String parseMillToTime(long timeStamp) {
        if (timeStamp <= 0) {
            return "00:00:00";
        }
        int totalSeconds = (int) (timeStamp / 1000.0d);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * Reverses parseMillToTime. The input needs at least three colon-separated integers, or
     * indexing or parsing throws. The arithmetic is done in int, so the total must stay within
     * Integer.MAX_VALUE ms.
     */
    public static long parseTimeToMill(String timeString) {
        String[] times = timeString.split(":");
        int hours = Integer.parseInt(times[0]);
        int minutes = Integer.parseInt(times[1]);
        int seconds = Integer.parseInt(times[2]);
        return (hours * 3600 * 1000) + (minutes * 60 * 1000) + (seconds * 1000);
    }

    /**
     * Formats the instant's minute and second in GMT+8; the offset is a whole number of hours, so
     * a duration under an hour reads as mm:ss, e.g. 125,000 gives "02:05", while longer ones wrap
     * every hour.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static String parseToMS(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(timeStamp));
    }

    /**
     * Uses the same field split as the string formatters but returns the single field chosen by
     * type.
     */
    public static long formatTime(Long ms, int type) {
        Integer ss = 1000;
        Integer mi = Integer.valueOf(ss.intValue() * 60);
        Integer hh = Integer.valueOf(mi.intValue() * 60);
        Integer dd = Integer.valueOf(hh.intValue() * 24);
        Long day = Long.valueOf(ms.longValue() / dd.intValue());
        Long hour = Long.valueOf((ms.longValue() - (day.longValue() * dd.intValue())) / hh.intValue());
        Long minute = Long.valueOf(((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) / mi.intValue());
        Long second = Long.valueOf((((ms.longValue() - (day.longValue() * dd.intValue())) - (hour.longValue() * hh.intValue())) - (minute.longValue() * mi.intValue())) / ss.intValue());
        long value = 0;
        switch (type) {
            case 0:
                value = hour.longValue();
                break;
            case 1:
                value = minute.longValue();
                break;
            case 2:
                value = day.longValue();
                break;
            case 3:
                value = second.longValue();
                break;
        }
        return value;
    }
}
