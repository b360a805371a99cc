/*
 * Called by LoadLayout when its failed panel is tapped.
 */
package com.jalvedor.util.customview.loadlayout;

/**
 * 加载失败页面点击重新加载
 */
public interface OnRefreshClickListener {
    void onRefreshClick();
}
