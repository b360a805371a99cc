/*
 * Keeps the one Application instance in a static field during onCreate, so static helpers such as
 * toast can reach a Context. It then starts the utility, share, push and chat libraries in a fixed
 * order. It also builds a version-info bean on first request and caches it for the life of the
 * process.
 */
package com.jalvedor.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.anderson.AndroidUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.jalvedor.util.WXShareManager;
import com.jalvedor.util.bean.HttpInfoBean;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口
 */
public class App extends Application {
    /**
     * Set in onCreate, so static callers that run before that point see null.
     */
    private static App app;
    private HttpInfoBean httpInfoBean;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AndroidUtils.init(this);
        WXShareManager.get().init(this);
        // the push and chat services are started before any other call to them
        JPushInterface.init(this);
        EMClient.getInstance().init(this, new EMOptions());
    }

    public static void toast(int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String text) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 应用版本信息
     */
    public HttpInfoBean getHttpInfoBean() {
        // Built once on the first call and reused afterwards. The version is read from the package
        // manager for this app's own package.
        if (httpInfoBean == null) {
            httpInfoBean = new HttpInfoBean();
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                httpInfoBean.versionCode = String.valueOf(info.versionCode);
                httpInfoBean.versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the version code falls back to "0" and versionName
                // stays unset.
                httpInfoBean.versionCode = "0";
            }
        }
        return httpInfoBean;
    }
}
