/*
 * Formats and parses dates by the given pattern in GMT+8 rather than the device's default zone.
 */
package com.calvafen.atlas.tv.tool;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 固定使用 GMT+8 时区的简单时间格式化
 */
public class DreamSimpleDateFormat extends SimpleDateFormat {
    public DreamSimpleDateFormat(String pattern) {
        super(pattern);
        setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }
}
