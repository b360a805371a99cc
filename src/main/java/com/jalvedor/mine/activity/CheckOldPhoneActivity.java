/*
 * Verifies the account's current phone by SMS code. It shows the phone from the cached "userInfo"
 * JSON, requests a code for it, and posts the entered code for checking. A successful check opens
 * BindPhoneActivity for a result. When that returns RESULT_OK under the shared request code, this
 * screen also finishes with RESULT_OK so the success reaches its own caller. After a code is sent,
 * the send button is disabled and shows a 60-second countdown, which TimeDownListener drives and
 * ends by re-enabling the button.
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
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.customview.BaseTextView;
import com.jalvedor.util.downtime.DownTimer;
import com.jalvedor.util.downtime.DownTimerListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

public class CheckOldPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_back_CheckOldPhoneActivity)
    ImageView ivBackCheckOldPhoneActivity;
    @BindView(R.id.tv_phone_CheckOldPhoneActivity)
    BaseTextView phoneTv;
    @BindView(R.id.et_verifyCode_CheckOldPhoneActivity)
    BaseEditText verifyCodeEt;
    @BindView(R.id.tv_smsVerifyCode_CheckOldPhoneActivity)
    TextView smsVerifyCodeTv;
    private Unbinder bind;


    /**
     * Uses the same request code as the other profile screens, so a caller can handle them all in
     * one branch.
     */
    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CheckOldPhoneActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_old_phone);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }


    private void initData() {
        String oldUserInfo = AndroidUtils.prefs.getString("userInfo", "");
        UserInfoBean infoBean = GsonUtil.fromJson(oldUserInfo, UserInfoBean.class);
        UserInfoBean.ReturnDataBean returnData = infoBean.returnData;
        // getCode and checkCode both read the number back from this view, so every request targets
        // the cached phone.
        phoneTv.setText(returnData.userPhone);
    }

    @OnClick(R.id.iv_back_CheckOldPhoneActivity)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_smsVerifyCode_CheckOldPhoneActivity)
    public void getCode() {
        String phoneNumber = phoneTv.getTrimText();
        String interfaceAddr = Interface.GETSECURITYCODE;
        // The countdown starts only after the server accepts this request, not when it is sent.
        String json = HttpParamUtil.parseRequestBean("codeType", "11",
                "userPhone", phoneNumber);
        LogUtils.w("获取短信验证码请求：" + json);
        showNoCancelDialog(R.string.sending_verify_code);
        postJson(interfaceAddr, json, new GetVerifyCodeCallback());
    }

    private void startTimeDown() {
        // Disabling the button blocks another send while the countdown runs; onFinish re-enables
        // it.
        smsVerifyCodeTv.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        downTimer.startDown(60000);
    }


    @OnClick(R.id.tv_check_CheckOldPhoneActivity)
    public void checkCode() {
        String interfaceAddr = Interface.VERIFY_PHONE_NUMBER;
        String phone = phoneTv.getTrimText();

        String code = verifyCodeEt.getTrimText();
        // An empty code is rejected locally without contacting the server.
        if (TextUtils.isEmpty(code)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }

        String json = HttpParamUtil.parseRequestBean("userPhone", phone, "validCode", code);
        LogUtils.w("检测验证码请求json：" + json);
        showNoCancelDialog(R.string.checking_sms_verify_code);
        postJson(interfaceAddr, json, new CheckCallback());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so backing out of BindPhoneActivity leaves this
        // screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO:
                // Passes success up the chain so the screen that opened this one also sees
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Holds its own timer so that it can stop the timer once the views have been unbound.
     */
    private class TimeDownListener implements DownTimerListener {
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // After onDestroy unbinds, smsVerifyCodeTv is null, so the timer is stopped instead of
            // touching a released view.
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
            } else {

                // Integer division gives whole seconds: 45800 ms left displays "45秒重新发送".
                smsVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
            } else {
                smsVerifyCodeTv.setEnabled(true);
                smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
            }
        }
    }

    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String resultJson) {
            hideNoCancelDialog();
            LogUtils.w("获取短信验证码结果：" + resultJson);
            // A rejected response returns before the countdown, so the button stays usable.
            boolean accepted = OkHttpUtils.checkResponse(resultJson, getBaseActivity());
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

    private class CheckCallback implements HttpCallBack {
        @Override
        public void onSuccess(String resultJson) {
            LogUtils.w("检测验证码返回结果：" + resultJson);
            hideNoCancelDialog();
            boolean accepted = OkHttpUtils.checkResponse(resultJson, getBaseActivity());
            if (!accepted) {
                return;
            }
            // BindPhoneActivity opens on top, and this screen remains until onActivityResult
            // receives its RESULT_OK.
            BindPhoneActivity.openActivity(getBaseActivity());
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }
}
