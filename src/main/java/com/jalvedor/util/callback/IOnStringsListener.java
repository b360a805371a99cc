/*
 * Single callback method receiving three strings: string, first, then second.
 */
package com.jalvedor.util.callback;

/**
 * 点击回调，带三个字符串
 */
public interface IOnStringsListener {
    void clickStrings(String string, String first, String second);
}
