/*
 * Thin wrappers over android.util.Log under one tag. String.valueOf turns a null message into the
 * text null instead of failing.
 */
package com.jalvedor.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String TAG = "x_log";
    // Logcat cuts a line at about 4000 characters.
    private static final int MAX_LENGTH = 3000;

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    /**
     * 分段打印长日志
     */
    public static void wLong(String msg) {
        String text = String.valueOf(msg);
        // A 7000-character message prints as 0–3000, 3000–6000 and 6000–7000; an empty one prints
        // nothing.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.w(TAG, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
