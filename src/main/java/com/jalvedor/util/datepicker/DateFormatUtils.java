/*
 * Converts between millisecond timestamps and text in one of the two patterns picked by showTime.
 * Every call builds a new SimpleDateFormat with Locale.CHINA and the default time zone.
 */
package com.jalvedor.util.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间戳与"yyyy-MM-dd HH:mm"(showTime)或"yyyy-MM-dd"字符串互转
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME_FORMAT : DATE_FORMAT, Locale.CHINA).format(timestamp);
    }

    /**
     * @return 解析失败返回0
     */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return new SimpleDateFormat(showTime ? DATE_TIME_FORMAT : DATE_FORMAT, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            // A ParseException becomes 0, which callers cannot tell apart from the epoch instant.
            return 0;
        }
    }
}
