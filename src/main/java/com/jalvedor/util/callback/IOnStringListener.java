/*
 * Single callback method receiving two strings, first then second.
 */
package com.jalvedor.util.callback;

/**
 * 点击回调，带两个字符串
 */
public interface IOnStringListener {
    void clickString(String first, String second);
}
