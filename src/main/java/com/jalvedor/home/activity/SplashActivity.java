/*
 * Shows a full-screen splash and, two seconds later, opens the guide pages on first launch or
 * MainActivity otherwise, finishing itself either way. toSplashActivityAndExitApp reuses this
 * screen to close the app: it restarts the splash in a cleared task with the exit flag, and
 * onCreate finishes at once when that flag is set.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.SpUtil;

public class SplashActivity extends AppCompatActivity {
    private static final String EXIT_APP_FLAG = "exitAppFlag";
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests must come before setContentView; requesting a feature after content
        // is added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        boolean isExitApp = getIntent().getBooleanExtra(EXIT_APP_FLAG, false);
        LogUtils.w("退出标志：" + isExitApp);
        // With the exit flag the delayed jump is never posted, so the cleared task ends up with no
        // activity.
        if (isExitApp) {
            finish();
            return;
        }

        // 延迟一会进主页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查应用是否是初次开启
                if (SpUtil.appIsFirstOpen()) {
                    GuidePageActivity.toGuidePageActivity(SplashActivity.this);
                    finish();
                } else {
                    checkLoginStatus();
                }
            }
        }, 2000);
    }

    /**
     * 进入主页面
     **/
    private void checkLoginStatus() {
        // Starts MainActivity directly; no login state is read here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // A splash that goes before its delay is out (a rotation makes a new one) opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 关闭应用
     */
    public static void toSplashActivityAndExitApp() {
        Intent intent = new Intent(App.getApp(), SplashActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity; CLEAR_TASK removes every activity already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXIT_APP_FLAG, true);
        App.getApp().startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // 无返回
    }
}
