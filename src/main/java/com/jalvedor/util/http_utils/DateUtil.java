/*
 * Two unrelated static helpers: a random 16-character key generator backed by SecureRandom, and a
 * formatter that shortens timestamps on the current day.
 */
package com.jalvedor.util.http_utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与密钥工具
 */
public class DateUtil {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成一个新的16位AES密钥
     */
    public static String getKeyText() {
        StringBuilder key = new StringBuilder();
        // Each of the 16 characters is drawn from 62 letters and digits. At one UTF-8 byte each,
        // they make the 16-byte key EncipherUtil expects.
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /**
     * 毫秒时间转文字：当天显示时分，否则显示月日时分
     */
    public static String formatTimeLongToText6(long time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        boolean today = day.format(new Date(time)).equals(day.format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
