/*
 * Resets a password through an SMS code. The user enters a phone, requests a code, then submits
 * the code with a new password, and these taps are routed through onViewClicked by view id. The
 * password is encrypted with EncipherUtil.aesEncrypt using a key from DateUtil.getKeyText, and
 * that same key is passed with the params map to HttpParamUtil. A successful code request disables
 * both the label and its container for a 60-second countdown. A successful reset shows a toast and
 * finishes the screen.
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

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_phone_number)
    EditText forgetPhoneNumber;

    @BindView(R.id.forget_code)
    EditText forgetCode;

    @BindView(R.id.tv_GetSmsVerifyCode_ForgetPwdActivity)
    TextView smsVerifyCodeTv;

    @BindView(R.id.forgrt_getCode)
    LinearLayout forgrtGetCode;

    @BindView(R.id.forget_password)
    EditText forgetPassword;

    @BindView(R.id.forgrt_submit)
    LinearLayout forgrtSubmit;

    @BindView(R.id.forget_back)
    ImageView forgetBack;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }


    /**
     * One handler serves all three ids; a click from any other id matches no case and does
     * nothing.
     */
    @OnClick({R.id.forget_back, R.id.forgrt_getCode, R.id.forgrt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.forgrt_getCode:
                getVerifyCode();
                break;
            case R.id.forgrt_submit:
                findPwd();
                break;
        }
    }

    /**
     * Checks phone, code and password in that order and stops at the first empty one with its own
     * toast, so one tap shows at most one message.
     */
    private void findPwd() {
        // Uses the same update endpoint as the nickname change, with a different updateType value
        // in the body.
        String interfaceAddress = Interface.UPDATE_USERINFO;

        String phoneNumber = forgetPhoneNumber.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            App.toast(R.string.please_input_phone);
            return;
        }

        String code = forgetCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }

        String loginPwd = forgetPassword.getText().toString().trim();
        if (TextUtils.isEmpty(loginPwd)) {
            App.toast(R.string.please_input_pwd);
            return;
        }

        // A single key value is used for both the encryption and the request builder.
        String key = DateUtil.getKeyText();
        String encPwd = EncipherUtil.aesEncrypt(loginPwd, key);

        Map<String, String> params = new HashMap<>();
        params.put("updateType", "5");
        params.put("validCode", code);
        params.put("password", encPwd);
        params.put("userPhone", phoneNumber);
        String json = HttpParamUtil.parseRequestBean(null, params, key);

        // The request carries the password and its key, so it is not logged
        LogUtils.w("修改密码json：");
        showNoCancelDialog(R.string.submit);
        postJson(interfaceAddress, json, new FindPwdCallback());

    }


    private void getVerifyCode() {
        String phoneNumber = forgetPhoneNumber.getText().toString().trim();
        // The phone here comes from user input rather than the cache, so an empty value is
        // rejected before any request.
        if (TextUtils.isEmpty(phoneNumber)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        String interfaceAddr = Interface.GETSECURITYCODE;
        String json = HttpParamUtil.parseRequestBean("userPhone", phoneNumber,"codeType", "5");
        LogUtils.w("获取找回密码验证码请求json：" + json);
        showNoCancelDialog(R.string.sending_verify_code);
        postJson(interfaceAddr, json, new GetVerifyCodeCallback());
    }

    private void startTimeDown() {
        smsVerifyCodeTv.setEnabled(false);
        // The container is the view bound to the click, so it is disabled too; disabling only the
        // label would leave the tap target live during the countdown.
        forgrtGetCode.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        downTimer.startDown(60000);
    }

    private class TimeDownListener implements DownTimerListener {
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once unbind has nulled the views, the timer is stopped instead of updating a
            // released view.
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
            } else {

                // Whole seconds by integer division, for example 12300 ms left displays "12秒重新发送".
                smsVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
            } else {
                smsVerifyCodeTv.setEnabled(true);
                // The container is re-enabled together with the label so that the tap target works
                // again.
                forgrtGetCode.setEnabled(true);
                smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
            }
        }
    }

    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String resultJson) {
            hideNoCancelDialog();
            LogUtils.w("获取找回密码验证码返回json：" + resultJson);
            // Unlike the other screens, this calls the overload of checkResponse that takes only
            // the response, without the activity.
            boolean accepted = OkHttpUtils.checkResponse(resultJson);
            if (!accepted) {
                return;
            }
            App.toast(R.string.verify_send_complete);
            startTimeDown();
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }


    private class FindPwdCallback implements HttpCallBack {
        @Override
        public void onSuccess(String resultJson) {
            LogUtils.w("找回密码返回json：" + resultJson);
            hideNoCancelDialog();
            boolean accepted = OkHttpUtils.checkResponse(resultJson);
            if (!accepted) {
                return;
            }
            // On success the screen just closes; it sets no result and leaves the cached profile
            // untouched.
            App.toast(R.string.pwd_has_changed);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failed request hides the dialog and shows a network toast, and the entered values
            // stay in place for a retry.
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }


}
