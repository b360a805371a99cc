/*
 * One-method callback passing a flag and the index it refers to.
 */
package com.jalvedor.util.callback;

/**
 * 点击回调：是否成立 + 第几项
 */
public interface IOnBooleanListener {
    void click(boolean b, int position);
}
