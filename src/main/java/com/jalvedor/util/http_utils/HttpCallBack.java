/*
 * Two-way result callback for requests: a response JSON string, or the failure.
 */
package com.jalvedor.util.http_utils;

/**
 * 网络请求回调，两个方法都在主线程中调用
 */
public interface HttpCallBack {
    void onSuccess(String json);

    /**
     * @param e 失败原因，可能为null
     */
    void onFailed(Throwable e);
}
