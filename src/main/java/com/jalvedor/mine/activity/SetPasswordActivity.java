/*
 * Lets the user set or change a password through SMS verification of the phone number saved in the
 * stored user info. On creation the phone number is read from preferences, and the screen closes
 * if there is none. Requesting a code posts codeType 3 for that number. An accepted reply disables
 * the request button and runs a 60-second countdown on it. Submitting checks that code and
 * password are not blank, AES-encrypts the password with a key from DateUtil, posts it with
 * updateType 3, and closes the screen when the server accepts. Both network callbacks hide the
 * blocking dialog on success and on failure.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.customview.BaseTextView;
import com.jalvedor.util.downtime.DownTimer;
import com.jalvedor.util.downtime.DownTimerListener;
import com.jalvedor.util.http_utils.DateUtil;
import com.jalvedor.util.http_utils.EncipherUtil;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码|修改密码
 *
 */

public class SetPasswordActivity extends BaseActivity {

    // -----------------------------全局变量------------------------------------
    @BindView(R.id.set_back)
    ImageView setBack;
    @BindView(R.id.et_verifyCode_SetPasswordActivity)
    BaseEditText verifyCodeEt;
    @BindView(R.id.et_newPwd_SetPasswordActivity)
    BaseEditText pwdEt;
    @BindView(R.id.tv_phone_SetPasswordActivity)
    BaseTextView phoneTv;
    @BindView(R.id.tv_getVerifyCode_SetPasswordActivity)
    TextView smsVerifyCodeTv;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; after that the bound
     * view fields are null.
     */
    private Unbinder bind;


    // -----------------------------对外方法------------------------------------

    public static void openActivity(Activity activity) {
        // No extras are passed: the phone number comes from stored preferences, not from the
        // caller.
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        activity.startActivity(intent);
    }

    // -----------------------------系统方法------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding must follow setContentView so the layout's views exist for the lookups.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        initData();
    }

    private void initData() {
        // Reads the user JSON saved under the userInfo preference and takes returnData.userPhone
        // from it.
        String phone = ((UserInfoBean) GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""),
                UserInfoBean.class)).returnData.userPhone;
        // A null or empty number shows a toast asking the user to bind a phone, then finishes
        // before phoneTv is filled.
        if(TextUtils.isEmpty(phone)){
            App.toast(R.string.please_bind_phone);
            finish();
            return;
        }
        // phoneTv is the only source of the phone number for both the code request and the submit.
        phoneTv.setText(phone);
    }

    // -----------------------------Click------------------------------------


    @OnClick(R.id.set_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_getVerifyCode_SetPasswordActivity)
    public void getVerifyCode() {
        //本页面只会用来设置密码或者修改密码
        String msg = HttpParamUtil.parseRequestBean(
                "codeType", "3",
                "userPhone", phoneTv.getTrimText());
        LogUtils.w("获取短信验证码请求：" + msg);
        // The user cannot dismiss this dialog; both paths of GetVerifyCodeCallback hide it.
        showNoCancelDialog(R.string.sending_verify_code);
        postJson(Interface.GETSECURITYCODE, msg, new GetVerifyCodeCallback());
    }

    @OnClick(R.id.ll_submit_SetPasswordActivity)
    public void submit() {
        String phone = phoneTv.getTrimText();

        String verifyCode = verifyCodeEt.getTrimText();
        // Each check returns early with a toast, so nothing is sent when either field is blank
        // after trimming.
        if (TextUtils.isEmpty(verifyCode)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }
        String pwd = pwdEt.getTrimText();
        if (TextUtils.isEmpty(pwd)) {
            App.toast(R.string.please_input_pwd);
            return;
        }
        //密码加密
        String key = DateUtil.getKeyText();
        // The same key value encrypts the password and is passed to parseRequestBean below, so
        // both steps use one call's result.
        String pwdMsg = EncipherUtil.aesEncrypt(pwd, key);
        Map<String, String> map = new HashMap<>();
            map.put("userPhone", phone);
            map.put("validCode", verifyCode);
            map.put("updateType", "3");
            map.put("password", pwdMsg);
        String msg = HttpParamUtil.parseRequestBean(null, map, key);
        LogUtils.w("修改密码请求");
        postJson(Interface.UPDATE_USERINFO, msg, new SetCallback());
        // The dialog is shown after the request is queued; SetCallback hides it on either outcome.
        showNoCancelDialog(R.string.connect_server);
    }


    // -----------------------------回调------------------------------------

    /**
     * 获取验证码
     */
    private class GetVerifyCodeCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.w("发送验证码结果：" + result);
            hideNoCancelDialog();
            // On a false result this returns without starting the countdown, so the button stays
            // enabled for another try.
            boolean accepted = OkHttpUtils.checkResponse(result, getBaseActivity());
            if (!accepted) {
                return;//已经有响应错误信息
            }
            App.toast(R.string.verify_send_complete);
            startTimeDown();//倒计时
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.network_failed);
            hideNoCancelDialog();
        }
    }

    /**
     * 设置密码回调
     */
    private class SetCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.w("设置密码结果：" + result);
            hideNoCancelDialog();
            // A rejected reply keeps the screen open so the user can correct the code or password.
            boolean accepted = OkHttpUtils.checkResponse(result);
            if (!accepted) {
                return;//已经有响应错误信息
            }
            App.toast(R.string.pwd_has_changed);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }


    /**
     * 起定时器
     */
    private void startTimeDown() {
        // The button stays disabled until onFinish enables it again, which blocks repeat requests
        // during the countdown.
        smsVerifyCodeTv.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        // Counts down 60 000 ms; onTick receives the milliseconds that remain.
        downTimer.startDown(60 * 1000L);
    }

    /**
     * 60秒倒计时回调
     */
    private class TimeDownListener implements DownTimerListener {

        /**
         * Kept so the listener can stop its own timer once the view is gone.
         */
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // After onDestroy unbinds, smsVerifyCodeTv is null; stopping the timer here keeps it
            // from calling back into a destroyed screen.
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
                return;
            }
            // Integer division drops the fraction, so 59 500 ms left shows as 59.
            smsVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
                return;
            }
            // Restores the button and its label so a new code can be requested.
            smsVerifyCodeTv.setEnabled(true);
            smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
        }
    }

    // -----------------------------生命周期------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the countdown listener checks for that null to stop
        // itself.
        bind.unbind();
    }
}
