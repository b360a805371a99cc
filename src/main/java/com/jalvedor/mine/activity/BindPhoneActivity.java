/*
 * Verifies a phone number with an SMS code, then either changes the account's phone number or
 * binds the phone to a WeChat or QQ login id. The mode comes from the BIND_ID_TYPE extra: 0
 * changes the phone, 1 binds WeChat, 2 binds QQ. sendVerifyCode requests a code and, on success,
 * starts a 60-second countdown that disables the send button. bindPhone checks both inputs and
 * posts either to the profile update or to the third-party binding endpoint. On success the screen
 * finishes with RESULT_OK for the caller that used startActivityForResult. A non-cancelable dialog
 * is shown before each post and hidden in both branches of each callback.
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

/**
 * 绑定手机
 */

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_back_BindPhoneActivity)
    ImageView ivBackBindPhoneActivity;
    @BindView(R.id.et_phone_BindPhoneActivity)
    BaseEditText phoneEt;
    @BindView(R.id.et_verifyCode_BindPhoneActivity)
    BaseEditText verifyCodeEt;
    @BindView(R.id.tv_smsVerifyCode_BindPhoneActivity)
    TextView smsVerifyCodeTv;
    @BindView(R.id.tv_title_BindPhoneActivity)
    BaseTextView titleTv;

    private Unbinder bind;

    /**
     * 0 means change phone, 1 WeChat, 2 QQ. It is read in onCreate, and 0 is the default when the
     * extra is absent.
     */
    private int bindIdType;
    /**
     * Only one of wxId and qqId is set, depending on bindIdType. The other stays null.
     */
    private String wxId;
    private String qqId;

    /**
     * Puts no BIND_ID_TYPE extra, so the screen opens in change-phone mode (bindIdType 0).
     */
    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    public static void openActivityBindWx(Activity activity, String wx_id) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("WECHAT_ID", wx_id);
        intent.putExtra("BIND_ID_TYPE", 1);
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    public static void openActivityBindQQ(Activity activity, String qq_id) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("QQ_ID", qq_id);
        intent.putExtra("BIND_ID_TYPE", 2);
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);

        Intent intent = getIntent();
        bindIdType = intent.getIntExtra("BIND_ID_TYPE", 0);
        // Any other value leaves both ids null.
        switch (bindIdType) {
            case 1:
                 wxId = intent.getStringExtra("WECHAT_ID");
                 break;
            case 2:
                 qqId = intent.getStringExtra("QQ_ID");
                 break;
        }

        // The title is changed only for binding; change-phone mode keeps the layout's title.
        if (bindIdType != 0)
            titleTv.setText("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.iv_back_BindPhoneActivity)
    public void backIv() {
        finish();
    }

    @OnClick(R.id.tv_smsVerifyCode_BindPhoneActivity)
    public void sendVerifyCode() {
        String phone = phoneEt.getTrimText();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }

        String url = Interface.GETSECURITYCODE;
        // "2" is sent when changing the phone, and "12" for both WeChat and QQ binding.
        String codeType = bindIdType == 0 ? "2" : "12";
        String bodyJson = HttpParamUtil.parseRequestBean("codeType", codeType, "userPhone", phone);
        LogUtils.w("获取短信验证码请求：" + bodyJson);

        showNoCancelDialog(R.string.sending_verify_code);
        postJson(url, bodyJson, new GetVerifyCodeCallback());
    }

    private void startTimeDown() {
        // The button stays disabled until TimeDownListener.onFinish turns it back on, so no new
        // code can be requested during the countdown.
        smsVerifyCodeTv.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        // 60000 ms is 60 seconds. Tick text uses integer division, so millis 59500 shows
        // "59秒重新发送".
        downTimer.startDown(60000);
    }

    @OnClick(R.id.tv_bind_BindPhoneActivity)
    public void bindPhone() {
        final String phone = phoneEt.getTrimText();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }

        String verifyCode = verifyCodeEt.getTrimText();
        if (TextUtils.isEmpty(verifyCode)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }

        // 第三方登录绑定，否则请求修改手机号
        if (bindIdType != 0) {
            bindThirdLogin(phone, verifyCode);
            return;
        }

        String url = Interface.UPDATE_USERINFO;
        String bodyJson = HttpParamUtil.parseRequestBean("updateType", "2", "validCode", verifyCode, "userPhone", phone);
        // Only the phone is logged, not the body with the code.
        LogUtils.w("修改绑定手机号请求：" + phone);

        showNoCancelDialog(R.string.binding_new_phone);
        postJson(url, bodyJson, new BindCallback(phone));
    }

    private void bindThirdLogin(String phone, String verifyCode) {
        String url, bodyJson;
        // The WeChat URL and body are the defaults, replaced below when bindIdType is 2. The phone
        // is sent both as userPhone and as userName.
        url = Interface.WX_BINDING_REGISTER;
        bodyJson = HttpParamUtil.parseRequestBean("wxId", wxId, "userPhone", phone, "userName", phone, "validCode", verifyCode);
        if (bindIdType == 2) {
            url = Interface.QQ_BINDING_REGISTER;
            bodyJson = HttpParamUtil.parseRequestBean("qqId", qqId, "userPhone", phone, "userName", phone, "validCode", verifyCode);
        }

        LogUtils.w("绑定第三方请求json：" + url);
        showNoCancelDialog(R.string.phone_binding);
        // Both WeChat and QQ binding share this callback.
        postJson(url, bodyJson, new BindWxCallback());
    }

    private class BindWxCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("绑定微信返回结果：" + json);
            // If the check fails, the dialog is already hidden and the screen stays open for
            // another try.
            if (!OkHttpUtils.checkResponse(json))
                return;
            Intent intent = new Intent();
            // The raw reply goes back to the caller under WX_BIND_RESULT for both WeChat and QQ.
            intent.putExtra("WX_BIND_RESULT", json);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.phone_bind_failed);
        }
    }

    private class BindCallback implements HttpCallBack {
        private String phone;

        public BindCallback(String phone) {
            this.phone = phone;
        }

        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(json, getBaseActivity()))
                return;
            App.toast(R.string.phone_change_complete);
            // 找出用户信息，改掉其中手机号
            UserInfoBean bean = GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""), UserInfoBean.class);
            bean.returnData.userPhone = phone;
            AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(bean));
            // Returns RESULT_OK with no data; the caller only learns the phone changed.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("获取短信验证码结果：" + json);
            if (!OkHttpUtils.checkResponse(json, getBaseActivity()))
                return;
            App.toast(R.string.verify_send_complete);
            startTimeDown();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private class TimeDownListener implements DownTimerListener {
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;
        }

        @Override
        public void onTick(long millis) {
            // The view field is set to null by unbind in onDestroy. If the activity is gone, the
            // timer is stopped instead of touching the view.
            if (smsVerifyCodeTv == null)
                downTimer.stopDown();
            else
                smsVerifyCodeTv.setText(millis / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            // Same null guard as onTick. Otherwise the button is re-enabled and its original label
            // restored.
            if (smsVerifyCodeTv == null)
                downTimer.stopDown();
            else {
                smsVerifyCodeTv.setEnabled(true);
                smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
            }
        }
    }
}
