/*
 * Base screen that every activity extends. It registers a receiver for ACTION_EXIT_APP in onCreate
 * and removes it in onDestroy, so one broadcast can finish every open screen. It owns one reusable
 * progress dialog that cannot be canceled, and runs network calls through a shared thread pool.
 * postJson and requestServerAync wrap an OkHttpUtils call in a Request. request runs it off the
 * main thread, then posts the outcome back through a main-looper Handler, so HttpCallBack is
 * always invoked on the UI thread.
 */
package com.jalvedor.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.jalvedor.util.LogUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有页面的基类：网络请求、等待对话框、退出广播
 */
public class BaseActivity extends RxAppCompatActivity {
    public static final String ACTION_EXIT_APP = "exit_app";
    /**
     * Static, so all activities share one pool; a cached pool starts threads on demand and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProgressDialog noCancelDialog;
    /**
     * Any broadcast carrying ACTION_EXIT_APP finishes this activity, whichever screen it is.
     */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(exitReceiver, new IntentFilter(ACTION_EXIT_APP));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away. The unregister must pair with the
        // register in onCreate.
        hideNoCancelDialog();
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showNoCancelDialog(int resId) {
        showNoCancelDialog(getString(resId));
    }

    /**
     * 显示不可取消的等待对话框
     */
    public void showNoCancelDialog(String message) {
        // A dialog is not shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // Created once and reused; later calls only change the message and show it again.
        if (noCancelDialog == null) {
            noCancelDialog = new ProgressDialog(this);
            noCancelDialog.setCancelable(false);
            noCancelDialog.setCanceledOnTouchOutside(false);
        }
        noCancelDialog.setMessage(message);
        noCancelDialog.show();
    }

    public void hideNoCancelDialog() {
        if (noCancelDialog != null && noCancelDialog.isShowing()) {
            noCancelDialog.dismiss();
        }
    }

    /**
     * POST json，回调在主线程
     */
    public void postJson(final String url, final String json, HttpCallBack callBack) {
        LogUtils.d("请求：" + url + " " + json);
        request(new Request() {
            @Override
            public String call() throws Exception {
                return OkHttpUtils.postJson(url, json);
            }
        }, callBack);
    }

    /**
     * @param type "get"：GET请求；"postImage"：上传param中imagePath指向的图片
     */
    public void requestServerAync(final String url, final String type, final Map<String, String> param, HttpCallBack callBack) {
        request(new Request() {
            @Override
            public String call() throws Exception {
                // Any type other than "postImage", including null, falls through to a GET. param
                // is read only for image uploads.
                if ("postImage".equals(type)) {
                    return OkHttpUtils.postImage(url, param.get("imagePath"));
                }
                return OkHttpUtils.get(url);
            }
        }, callBack);
    }

    private interface Request {
        String call() throws Exception;
    }

    /**
     * Exactly one of onSuccess or onFailed is called per request, unless the activity has been
     * destroyed by the time the result arrives.
     */
    private void request(final Request request, final HttpCallBack callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                Throwable error = null;
                try {
                    result = request.call();
                } catch (Exception e) {
                    error = e;
                }
                // Copied into final locals so the main-thread Runnable can capture them.
                final String json = result;
                final Throwable failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results that arrive after the activity is destroyed are dropped, and the
                        // callback is not called at all.
                        if (isDestroyed()) {
                            return;
                        }
                        if (failure != null) {
                            LogUtils.w("请求失败：" + failure);
                            callBack.onFailed(failure);
                        } else {
                            LogUtils.d("返回：" + json);
                            callBack.onSuccess(json);
                        }
                    }
                });
            }
        });
    }
}
