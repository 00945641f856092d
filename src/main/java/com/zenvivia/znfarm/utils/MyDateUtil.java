/*
 * Formats and parses dates with a new SimpleDateFormat on each call, so no formatter instance is
 * shared between threads, and measures the gap between two dates in whole seconds.
 */
package com.zenvivia.znfarm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。
 */
public class MyDateUtil {

    public static final String yyyy_mm_dd = "yyyy-MM-dd";
    public static final String nyrsfm_24en = "yyyy-MM-dd HH:mm:ss";

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析 text，解析失败返回 null。
     */
    public static Date strToDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * from 到 to 相隔的秒数，to 早于 from 时为负。
     */
    public static long subSecond(Date from, Date to) {
        // Integer division truncates toward zero, e.g. a 1999 ms gap gives 1 and a -1999 ms gap
        // gives -1.
        return (to.getTime() - from.getTime()) / 1000;
    }
}
