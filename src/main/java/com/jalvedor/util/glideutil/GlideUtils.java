/*
 * Static helpers around Glide: loading a URL into an ImageView with placeholder and error images,
 * and clearing Glide's memory or disk cache through App.getApp().
 */
package com.jalvedor.util.glideutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.base.App;

/**
 * Glide加载图片和清除缓存
 */
public class GlideUtils {

    /**
     * 加载中显示loading，失败显示暂无图片
     */
    public static void loadImage(String url, ImageView imageView) {
        // Uses the ImageView's own context for the Glide request, so the load is bound to that
        // view's owner.
        loadImage(imageView.getContext(), url, imageView, R.mipmap.zanwutupian);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int errorRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(errorRes))
                .into(imageView);
    }

    /**
     * 清除内存缓存，须在主线程调用
     */
    public static void clearMemoryCache() {
        Glide.get(App.getApp()).clearMemory();
    }

    /**
     * 清除磁盘缓存，须在子线程调用
     */
    public static void clearDiskCache() {
        Glide.get(App.getApp()).clearDiskCache();
    }
}
