/*
 * onTick gets the remaining millis about once a second; onFinish fires once at the end.
 */
package com.jalvedor.util.downtime;

/**
 * 倒计时回调，都在主线程
 */
public interface DownTimerListener {
    /**
     * @param millisUntilFinished 剩余毫秒数
     */
    void onTick(long millisUntilFinished);

    void onFinish();
}
