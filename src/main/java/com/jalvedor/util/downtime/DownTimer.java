/*
 * Countdown driven by one Runnable posted on a main-looper Handler. It measures against
 * elapsedRealtime, so wall-clock changes do not shift it.
 */
package com.jalvedor.util.downtime;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时：startDown后立即回调一次onTick，之后每秒一次，到时回调onFinish；stopDown取消，不再回调
 */
public class DownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownTimerListener listener;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: startDown(2500) ticks at about 2500, 1500 and 500 left. It then waits 500,
            // so the next run finds left ≤ 0 and calls onFinish.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                if (listener != null) listener.onFinish();
                return;
            }
            // 先排下一次，onTick里调stopDown才能取消它
            handler.postDelayed(this, Math.min(left, 1000));
            if (listener != null) listener.onTick(left);
        }
    };

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    public void startDown(long millisInFuture) {
        // Removing pending ticks first makes a restart replace the old countdown instead of
        // running two at once.
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public void stopDown() {
        handler.removeCallbacks(tick);
    }
}
