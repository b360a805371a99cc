/*
 * Single callback method taking an index and two string values.
 */
package com.jalvedor.util.callback;

/**
 * 点击回调：位置 + 两个字符串
 */
public interface IOnIntStringsListener {
    void clickString(int position, String first, String second);
}
