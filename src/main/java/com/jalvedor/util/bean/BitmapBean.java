/*
 * Wraps the single Bitmap passed to the constructor; getBitmap returns that same instance.
 */
package com.jalvedor.util.bean;

import android.graphics.Bitmap;

/**
 * 网络图片
 */
public class BitmapBean {
    private Bitmap bitmap;

    public BitmapBean(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
