package com.baidu.ocr.sdk.utils;

import android.util.Log;

/**
 * Stand-in for Baidu OCR's LogUtil (com.baidu.ocr.sdk.utils), which no registry serves: a debug
 * log line.
 */
public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
