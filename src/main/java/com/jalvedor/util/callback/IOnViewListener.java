/*
 * Single callback giving the clicked View and its index.
 */
package com.jalvedor.util.callback;

import android.view.View;

/**
 * 点击回调：被点的View + 位置
 */
public interface IOnViewListener {
    void clickView(View view, int position);
}
