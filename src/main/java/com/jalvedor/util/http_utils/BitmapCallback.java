/*
 * Two outcomes of an image request: a BitmapBean or a Throwable.
 */
package com.jalvedor.util.http_utils;

import com.jalvedor.util.bean.BitmapBean;

/**
 * 图片请求回调
 */
public interface BitmapCallback {
    void onSuccess(BitmapBean bitmapBean);

    void onFailed(Throwable ex);
}
