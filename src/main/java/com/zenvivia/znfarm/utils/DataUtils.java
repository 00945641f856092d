/*
 * Static helpers that share one Gson instance, check mobile numbers (null is rejected before
 * matching) and format floats.
 */
package com.zenvivia.znfarm.utils;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 数据处理：共用的 Gson、手机号校验、数字格式化。
 */
public class DataUtils {

    /**
     * Every caller of getGson gets this one instance, and Gson instances can be reused across
     * threads.
     */
    private static final Gson GSON = new Gson();
    /**
     * 大陆 11 位手机号：1 开头，第二位 3-9。
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static Gson getGson() {
        return GSON;
    }

    public static boolean isMobileExact(String input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * 保留一位小数（四舍五入），如 21.25f → "21.3"。
     */
    public static String floatFormatToStr(float value) {
        // Locale.US keeps the decimal separator a dot, so a comma-decimal locale still yields
        // "21.3", not "21,3".
        return String.format(Locale.US, "%.1f", value);
    }
}
