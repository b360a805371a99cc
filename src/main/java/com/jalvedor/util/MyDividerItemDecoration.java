/*
 * Passes context and orientation straight to the support library's DividerItemDecoration and adds
 * nothing else.
 */
package com.jalvedor.util;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线，用主题的listDivider；orientation是列表方向
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
