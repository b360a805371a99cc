/*
 * One method reporting a type code, an index and text.
 */
package com.jalvedor.util.callback;

/**
 * 点击回调：类型 + 位置 + 文字
 */
public interface IOnIntsStringListener {
    void clickItem(int type, int position, String string);
}
