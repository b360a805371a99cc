/*
 * Settings screen that clears image caches, signs the user out, dials customer service and checks
 * for app updates. It is started for a result with ActivityUtil.REQUEST_CODE_TO_SETTING, and
 * signOut reports RESULT_OK before finishing so the caller can react to the logout. The update
 * check posts the installed version and parses the reply into CheckUpdateBean. It then shows an
 * UpdateDialog whose listener opens the download address. The switch only changes its own colours
 * when toggled.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.CheckUpdateBean;
import com.jalvedor.util.dialog.UpdateDialog;
import com.jalvedor.util.glideutil.GlideUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置界面
 */

public class SetActivity extends BaseActivity {

    /**
     * Set in CheckUpdateCallback and dismissed by UpdateListener, so the listener acts on the most
     * recently created dialog.
     */
    private UpdateDialog updateDialog;

    //设置返回键
    @BindView(R.id.mine_set_back)
    ImageView mineSetBack;
    //清除缓存
    @BindView(R.id.mine_set_clean)
    RelativeLayout mineSetClean;
    @BindView(R.id.mine_set_score)
    RelativeLayout mineSetScore;
    //版本更新
    @BindView(R.id.mine_set_update)
    RelativeLayout mineSetUpdate;
    //客服电话
    @BindView(R.id.mine_set_service)
    RelativeLayout mineSetService;
    //关于我们
    @BindView(R.id.mine_set_about)
    RelativeLayout mineSetAbout;
    //退出登录
    @BindView(R.id.mine_set_drop)
    RelativeLayout mineSetDrop;
    //开关按钮
    @BindView(R.id.sb_SetActivity)
    SwitchButton sbSetActivity;


    /**
     * 打开设置界面
     *
     * @param activity 页面
     */
    public static void openActivity(Activity activity) {
        // Started for a result so the opener receives the RESULT_OK that signOut sets.
        activity.startActivityForResult(new Intent(activity, SetActivity.class), ActivityUtil.REQUEST_CODE_TO_SETTING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        //设置状态栏字体
        MyUtils.SetStatusBar_Text(this);

        // Colours change only when the checked state changes. The thumb stays white and just the
        // track colour switches between the two values.
        sbSetActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sbSetActivity.setThumbColorRes(R.color.white);//小圆圈颜色
                    sbSetActivity.setBackColorRes(R.color.blue_02B7E6);//选中时的背景颜色
                } else {
                    sbSetActivity.setThumbColorRes(R.color.white);//小圆圈颜色
                    sbSetActivity.setBackColorRes(R.color.gray_DFDFDF);///未选中时的背景颜色
                }
            }
        });
    }

    @OnClick({R.id.mine_set_back, R.id.mine_set_clean, R.id.mine_set_score, R.id.mine_set_drop,
            R.id.mine_set_service, R.id.mine_set_update, R.id.mine_set_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_set_back:
                finish();
                break;
            case R.id.mine_set_clean:
                cleanCache();
                break;
            case R.id.mine_set_drop:
                signOut(this);
                break;

            case R.id.mine_set_service:
                //拨打电话的方法
                ActivityUtil.toCall(this);
                break;
            case R.id.mine_set_update:
                checkUpdate();
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {    //需要执行耗时操作建议放到子线程中执行
        // The disk cache is cleared on a separate thread, while the memory cache is cleared here
        // on the calling thread.
        App.toast(R.string.cleaning_cache);///清除缓存
        new CleanChacheThread().start();//线程的开启

        ///开启一个定时器，3S后提示清除缓存完毕
        GlideUtils.clearMemoryCache();///清除缓存的方法
        // The completion toast is scheduled 3000 ms later through the back button's handler.
        mineSetBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.toast(R.string.cache_chean_complete);///缓存清除完毕
            }
        }, 3000);

    }

    /**
     * 安全退出, here and from the profile's 退出登录 row
     */
    static void signOut(Activity activity) {
        // Stored user info, user id and token are cleared before the chat logout, so the local
        // sign-out happens whatever that logout returns.
        AndroidUtils.prefs.save("userInfo", null);
        AndroidUtils.prefs.save(MyUtils.USERID, "");
        AndroidUtils.prefs.save(MyUtils.TOKEN, "");
        // The logout reports through LoginOutCallBack, which only logs; the activity finishes
        // without waiting for it.
        loginOut();
        activity.setResult(Activity.RESULT_OK);///将结果返回给上一界面
        activity.finish();
    }

    /**
     * 与环信退出
     */
    private static void loginOut() {
        EMClient.getInstance().logout(true, new LoginOutCallBack());
    }

    //版本更新
    private void checkUpdate() {
        String url = Interface.OTHER_VERSION_CHECK;
        // osType and the installed versionCode from App's HTTP info bean are sent as the request
        // fields.
        String json = HttpParamUtil.parseRequestBean(
                "osType", "0",
                "versionCode", App.getApp().getHttpInfoBean().versionCode
        );
        LogUtils.w("检测版本json：" + json);
        showNoCancelDialog(R.string.app_version_checking);//正在检测版本...

        postJson(url, json, new CheckUpdateCallback());

    }

    /**
     * 清除磁盘缓存的线程
     */
    private class CleanChacheThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Runs on this worker thread so the disk clear stays off the main thread.
            GlideUtils.clearDiskCache();
        }
    }

    //退出环信的回调
    protected static class LoginOutCallBack implements EMCallBack {
        @Override
        public void onSuccess() {
            LogUtils.d("退出环信成功");
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.d("退出环信失败：code=" + errorCode + ",原因：" + errorMsg);
        }

        @Override
        public void onProgress(int progress, String status) {
            LogUtils.d("退出进度：progress=" + progress + ",状态：" + status);
        }
    }

    ///检测版本回调
    private class CheckUpdateCallback implements HttpCallBack {

        @Override
        public void onSuccess(String json) {
            LogUtils.w("检测版本结果：" + json);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(json))
                return;
            CheckUpdateBean bean = GsonUtil.fromJson(json,CheckUpdateBean.class);
            // Any force value other than "0", null included, makes isForce true; e.g. "1" gives
            // true and "0" gives false.
            boolean isForce = TextUtils.equals(bean.returnData.force,"0")?false:true;
            updateDialog = new UpdateDialog(getBaseActivity(),isForce,bean.returnData.downUrl);
            // The dialog is shown first, and its text and click listener are set afterwards.
            updateDialog.show();
            updateDialog.setContent(bean.returnData.desc);
            updateDialog.setOnUpdateClickListener(new UpdateListener());
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Failure only hides the dialog and shows a toast; no update dialog is created.
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private class UpdateListener implements UpdateDialog.OnUpdateClickListener{
        @Override
        public void update(String downloadAddress) {
            // The address is handed to whatever app handles ACTION_VIEW for that URI, and then the
            // dialog is closed.
            Uri uri = Uri.parse(downloadAddress);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
            updateDialog.dismiss();
        }
    }


}
