/*
 * View click callback that also passes the item's index and string value.
 */
package com.jalvedor.util.callback;

import android.view.View;

/**
 * 点击回调：被点的View + 位置 + 该项的值
 */
public interface IOnViewStringListener {
    void clickView(View view, int position, String value);
}
