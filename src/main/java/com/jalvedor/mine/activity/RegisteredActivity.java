/*
 * Collects a phone number, SMS code and password for account registration and posts them to the
 * server. A tap on the code button posts the phone number to the security-code endpoint. On an
 * accepted reply, TimeDownListener runs a one-minute countdown with both code controls disabled. A
 * tap on register checks the three fields in order, AES-encrypts the password with a newly
 * obtained key and posts the request, and only an accepted reply closes the screen. Both requests
 * show an uncancellable dialog that every callback path hides again.
 */
package com.jalvedor.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.downtime.DownTimer;
import com.jalvedor.util.downtime.DownTimerListener;
import com.jalvedor.util.http_utils.DateUtil;
import com.jalvedor.util.http_utils.EncipherUtil;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.registered_back)///返回键
    ImageView registeredBack;
    @BindView(R.id.registered_phone_number)//手机号
            EditText registeredPhoneNumber;
    @BindView(R.id.registered_getCode)//获取验证码
            LinearLayout registeredGetCode;
    @BindView(R.id.registered_code)///验证码
            EditText registeredCode;
    @BindView(R.id.registered_password)///密码
            EditText registeredPassword;
    @BindView(R.id.registered_registered)//注册
            LinearLayout registeredRegistered;
    @BindView(R.id.tv_getVerifyCode_RegisterActivity)
    TextView smsVerifyCodeTv;
    @BindView(R.id.registered_yinsi)
    TextView registeredYinsi;
    @BindView(R.id.registered_server)
    TextView registeredServer;
    /**
     * Holds the binding made in onCreate. onDestroy unbinds it, which sets every bound view field
     * to null, and the countdown listener checks for exactly that state.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick({R.id.registered_back, R.id.registered_getCode, R.id.registered_registered, R.id.registered_server, R.id.registered_yinsi})
    public void onViewClicked(View view) {
        // All five bound click targets arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.registered_back:
                finish();///关闭当前页面，返回上一页
                break;
            case R.id.registered_getCode:
                getVerifyCode();
                break;
            case R.id.registered_registered:
                register();
                break;
            case R.id.registered_server:
                ServerActivity.openServerActivity(this);
                break;
            case R.id.registered_yinsi:
                PrivacyActivity.openPrivacyActivity(this);
                break;
        }
    }

    //注册点击事件
    private void register() {
        ///手机号码
        String phone = registeredPhoneNumber.getText().toString().trim();
        // Fields are checked in the order phone, code, password. The first empty one shows its
        // toast and returns, so nothing is sent. Values are trimmed first, so input of only spaces
        // counts as empty.
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);///提示请输入手机号
            return;
        }
        ///验证码
        String smsVerifyCode = registeredCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsVerifyCode)) {
            App.toast(R.string.please_input_sms_verify_code);///请输入验证码
            return;
        }

        String password = registeredPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            App.toast(R.string.please_input_pwd);///请输入密码
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // The key from DateUtil.getKeyText encrypts the password and is passed again to
        // HttpParamUtil.parseRequestBean, so both steps of this one request use the same key.
        String key = DateUtil.getKeyText();
        String passwordBase64 = EncipherUtil.aesEncrypt(password, key);
        paramMap.put("userPhone", phone);//手机号码
        paramMap.put("password", passwordBase64);///密码
        paramMap.put("validCode", smsVerifyCode);//验证码
        String json = HttpParamUtil.parseRequestBean(null, paramMap, key);
        // The user can't dismiss this dialog; RegisterCallback hides it on both success and
        // failure.
        showNoCancelDialog(R.string.connect_server);///正在连接服务器，请稍后...
        postJson(Interface.Register, json, new RegisterCallback());//请求注册接口，json,RegisterCallback
    }


    /**
     * 获取用于快速注册的短信验证码
     */
    private void getVerifyCode() {
        String userPhone = registeredPhoneNumber.getText().toString().trim();
        // Without a phone number no request is sent and the countdown never starts.
        if (TextUtils.isEmpty(userPhone)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        //请求接口
        String url = Interface.GETSECURITYCODE;
        //传输json
        String json = HttpParamUtil.parseRequestBean("userPhone", userPhone,
                "codeType", "12");
        LogUtils.w("获取快速注册验证码请求json：" + json);
        // GetVerifyCodeCallback hides this dialog on every path.
        showNoCancelDialog(R.string.sending_verify_code);//正在发送验证码，请稍后...
        postJson(url, json, new GetVerifyCodeCallback());
    }

    /**
     * 启动定时器
     */
    private void startTimeDown() {
        // Both the label and its containing layout are disabled so neither can start another
        // request while the countdown runs; onFinish enables both again.
        smsVerifyCodeTv.setEnabled(false);///禁用发送验证码界面
        registeredGetCode.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        // 60 * 1000 = 60000 ms, so the countdown lasts one minute.
        downTimer.startDown(60 * 1000);
    }

    //定时器
    private class TimeDownListener implements DownTimerListener {

        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The field is null once unbind has run from onDestroy; the timer is then stopped
            // instead of writing to a released view.
            if (null == smsVerifyCodeTv) {
                downTimer.stopDown();//停止倒计时
            } else {
                // Integer division drops the remainder, e.g. 59500 ms left shows 59.
                smsVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (null == smsVerifyCodeTv) {
                downTimer.stopDown();//停止倒计时
            } else {
                // Restores the two controls disabled in startTimeDown and the original label text.
                smsVerifyCodeTv.setEnabled(true);
                registeredGetCode.setEnabled(true);
                smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
            }
        }
    }


    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            // The dialog is hidden before the reply is checked, so it also closes when the server
            // rejects the request.
            hideNoCancelDialog();
            LogUtils.w("获取快速注册验证码返回json：" + json);
            if (!OkHttpUtils.checkResponse(json)) {
                return;
            }
            App.toast(R.string.verify_send_complete);//已发送验证码，注意查收
            // The countdown starts only after an accepted reply; a rejected reply leaves the
            // button enabled for another try.
            startTimeDown();
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    //注册点击事件以后的Callback接口
    private class RegisterCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            LogUtils.w("这是注册成功后的返回值：" + json);
            hideNoCancelDialog();
            // A rejected reply returns here with the screen still open, so the user can correct
            // the input.
            if (!OkHttpUtils.checkResponse(json))
                return;
            App.toast(R.string.register_success);
            // Closing the screen is the only step after a successful registration; no result is
            // set for the caller.
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // On network failure the dialog is cleared and the filled-in form stays for a retry.
            hideNoCancelDialog();
            App.toast(R.string.network_failed);///请检查你的网络
        }
    }
}
