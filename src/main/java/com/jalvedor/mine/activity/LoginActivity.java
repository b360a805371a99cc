/*
 * Runs sign-in by four routes: phone plus SMS code, phone plus password, WeChat authorization and
 * QQ authorization. Each server route validates the input, builds a JSON body with HttpParamUtil,
 * shows a non-cancellable dialog and calls postJson with an inner callback class. On success the
 * callback stores the user JSON, user id and token in AndroidUtils.prefs, starts the EMClient chat
 * login and finishes with RESULT_OK. The WeChat answer arrives as a broadcast that WxLoginReceiver
 * turns into an access-token request and then an openid check. An openid the server does not know,
 * from WeChat or QQ, leads to BindPhoneActivity.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.CheckWxIdBean;
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.util.bean.QQLoginIdBean;
import com.jalvedor.util.bean.WxBindBean;
import com.jalvedor.util.bean.WxLoginBean;
import com.jalvedor.util.downtime.DownTimer;
import com.jalvedor.util.downtime.DownTimerListener;
import com.jalvedor.util.http_utils.DateUtil;
import com.jalvedor.util.http_utils.EncipherUtil;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * The ButterKnife fields below are filled by ButterKnife.bind in onCreate. Two panels, phone-code
 * and phone-password, share the screen, and showPhoneLogin and showIdPwdLogin keep exactly one of
 * them visible.
 */
public class LoginActivity extends BaseActivity{
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.login_registered)
    TextView loginRegistered;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    @BindView(R.id.login_phone_number)
    EditText loginPhoneNumber;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_protocol)
    ImageView loginProtocol;
    @BindView(R.id.login_server)
    TextView loginServer;
    @BindView(R.id.login_yinsi)
    TextView loginYinsi;
    @BindView(R.id.login_login)
    LinearLayout loginLogin;
    @BindView(R.id.login_number_password)
    LinearLayout loginNumberPassword;
    @BindView(R.id.login_getCode)
    LinearLayout loginGetCode;
    @BindView(R.id.tv_GetSmsVerifyCode_LoginActivity)
    TextView smsVerifyCodeTv;
    @BindView(R.id.login_description)
    TextView loginDescription;
    @BindView(R.id.login_phone_number_login)
    LinearLayout loginPhoneNumberLogin;
    @BindView(R.id.login_np_number)
    EditText loginNpNumber;
    @BindView(R.id.login_np_password)
    EditText loginNpPassword;
    @BindView(R.id.login_np_protocol)
    ImageView loginNpProtocol;
    @BindView(R.id.login_np_server)
    TextView loginNpServer;
    @BindView(R.id.login_np_yinsi)
    TextView loginNpYinsi;
    @BindView(R.id.login_np_login)
    LinearLayout loginNpLogin;
    @BindView(R.id.login_np_description)
    TextView loginNpDescription;
    @BindView(R.id.login_number_password_login)
    LinearLayout loginNumberPasswordLogin;
    @BindView(R.id.login_np_gotoNumber)
    TextView loginNpGotoNumber;
    @BindView(R.id.login_np_forget)
    TextView loginNpForget;

    //    腾讯qq相关
    private final static String QQ_APPID = "YOUR_QQ_APP_ID";
    /**
     * Stays null until qqLogin runs. onActivityResult checks it before it hands results to
     * Tencent.
     */
    Tencent mTencent;

    UMShareAPI umShareAPI;
    /**
     * dsfUid is read from prefs in onCreate and falls back to an empty string when nothing is
     * stored.
     */
    String DsfAvatar, dsfUid;

    //    微信相关
    String wx_appid = "YOUR_WX_APP_ID";
    /**
     * wx_appid and secret are placed straight into the access_token query string built in
     * getAccessToken.
     */
    String secret = "YOUR_WX_APP_SECRET";

    /**
     * Logs the chat client out and blanks the stored user id and token before the screen opens, so
     * old credentials are gone even if the user backs out. The screen starts for a result under
     * REQUEST_CODE_TO_LOGIN, so the caller sees the RESULT_OK that the login paths set.
     */
    public static void openActivity(Activity activity) {
        EMClient.getInstance().logout(true, new SetActivity.LoginOutCallBack());
        AndroidUtils.prefs.save(MyUtils.USERID, "");
        AndroidUtils.prefs.save(MyUtils.TOKEN, "");

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_LOGIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        dsfUid = AndroidUtils.prefs.getString(MyUtils.DsfUid, "");

        umShareAPI = UMShareAPI.get(this);

        // Every new instance opens on the phone-plus-SMS-code panel.
        showPhoneLogin();

        ActivityUtil.hideSoftKeyBoard(this,loginBack);
    }

    /**
     * One handler serves all listed ids. The QQ button is not in this list and goes to qqLogin
     * instead.
     */
    @OnClick({R.id.login_back, R.id.login_registered, R.id.login_weixin,R.id.login_np_server, R.id.login_server, R.id.login_yinsi,R.id.login_np_yinsi,
            R.id.login_login,R.id.login_np_login, R.id.login_getCode,R.id.login_np_forget, R.id.login_np_gotoNumber, R.id.login_number_password,
            R.id.login_np_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_registered:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.login_weixin:
                sendLoginRequest();
                break;
            case R.id.login_server:
            case R.id.login_np_server:
                ServerActivity.openServerActivity(this);
                break;
            case R.id.login_yinsi:
            case R.id.login_np_yinsi:
                PrivacyActivity.openPrivacyActivity(this);
                break;
            case R.id.login_login:
                login();
                break;
            case R.id.login_getCode:
                getVerifyCode();
                break;
            case R.id.login_np_login:
                idPwdLogin();
                break;
            case R.id.login_number_password:
                // Hiding the keyboard after switching panels keeps a keyboard opened for the old
                // panel's fields from staying up over the new one.
                showIdPwdLogin();
                ActivityUtil.hideSoftKeyBoard(this,loginBack);
                break;
            case R.id.login_np_gotoNumber:
                showPhoneLogin();
                ActivityUtil.hideSoftKeyBoard(this,loginBack);
                break;
            case R.id.login_np_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }


    /**
     * 显示账号密码登录
     */
    private void showIdPwdLogin() {
        loginPhoneNumberLogin.setVisibility(View.GONE);
        loginNumberPasswordLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 显示快速登录
     */
    private void showPhoneLogin() {
        loginPhoneNumberLogin.setVisibility(View.VISIBLE);
        loginNumberPasswordLogin.setVisibility(View.GONE);
    }

    /***
     * 微信授权登录
     */
    private void sendLoginRequest() {
        // The receiver is registered before the request goes out, so the authorization answer
        // cannot arrive before anything is listening for it.
        startReceiver();
        LogUtils.w("当前包名：" + App.getApp().getPackageName());
        LogUtils.w("当前Activity：" + getBaseActivity());
        // The third argument asks the WeChat SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wx_appid, true);

        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests access to the user's profile and not just a silent login.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        api.sendReq(req);
    }

    /**
     * 微信登录广播接收者
     */
    private WxLoginReceiver receiver;

    /**
     * Registers WxLoginReceiver for the action string the WeChat answer is broadcast under. The
     * receiver is stored in a field so onDestroy can unregister it.
     */
    private void startReceiver() {
        // One receiver serves every tap: a second would hand WeChat's answer on twice.
        if (receiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter("fj_wx_login_action");
        receiver = new WxLoginReceiver();
        registerReceiver(receiver, filter);
    }

    //    使用账号密码登录
    private void idPwdLogin() {
        String phone = loginNpNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        String pwd = loginNpPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            App.toast(R.string.please_input_pwd);
            return;
        }

        // 生成aes密钥
        String key = DateUtil.getKeyText();
        String encrypPasswordStr = EncipherUtil.aesEncrypt(pwd, key);
        Map dataMap = new HashMap();
        dataMap.put("userPhone", phone);
        dataMap.put("password", encrypPasswordStr);
        String parseRequestBeanJson = HttpParamUtil.parseRequestBean(null, dataMap, key);
        LogUtils.w("登录请求json：" + parseRequestBeanJson);
        // The dialog appears only after both checks pass, so an early return never leaves it open.
        // IdPwdLoginCallback hides it on both success and failure.
        showNoCancelDialog(getString(R.string.connect_server));
        postJson(Interface.Login, parseRequestBeanJson, new IdPwdLoginCallback());
    }

    //    快速登录。
    private void login() {
        LogUtils.w("开始登录");
        String phone = loginPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        String code = loginCode.getText().toString().trim();
        LogUtils.w("verifyCode：" + code);
        if (TextUtils.isEmpty(code)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }
        Map dataMap = new HashMap();
        dataMap.put("userPhone", phone);
        dataMap.put("validCode", code);
        // Unlike the password route, this uses the single-argument overload with no key, and the
        // SMS code goes into the map as typed.
        String parseRequestBeanJson = HttpParamUtil.parseRequestBean(dataMap);
        LogUtils.w("传输数据：" + parseRequestBeanJson);

        showNoCancelDialog(getString(R.string.sign_in));
        postJson(Interface.QUICK_USER_LOGIN, parseRequestBeanJson, new LoginCallback());
    }


    /**
     * 登录环信
     *
     * @param userName
     * @param pwd
     */
    public void hxLogin(String userName, String pwd) {
        LogUtils.w("环信登录账号："+userName);
        // Fire-and-forget: every caller sets its result and finishes right after this call, so the
        // outcome is only logged. On success, groups and conversations are loaded from local
        // storage.
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {

            @Override
            public void onSuccess() {

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                Log.d("x_log", "环信登录成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("x_log", "环信登录进度：" + progress + " ;状态：" + status);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("x_log", "环信登录聊天服务器失败！失败信息：" + errorMsg);
            }
        });
    }

    /**
     * 获取快速登录验证码
     */
    private void getVerifyCode() {
        String phone = loginPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }

        // Arguments are read as alternating name and value strings, giving two fields: userPhone
        // and codeType.
        String parseRequestBeanJson = HttpParamUtil.parseRequestBean("userPhone", phone,
                "codeType", "0");
        LogUtils.w("获取快速登录验证码请求json：" + parseRequestBeanJson);
        showNoCancelDialog(getString(R.string.sending_verify_code));
        postJson(Interface.GETSECURITYCODE, parseRequestBeanJson, new GetVerifyCodeCallback());
    }

    /**
     * 开始倒计时
     */
    private void startTimeDown() {
        // Both the label and its container are disabled so neither can request another code during
        // the 60000 ms countdown. TimeDownListener.onFinish enables them again.
        smsVerifyCodeTv.setEnabled(false);
        loginGetCode.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        downTimer.startDown(60000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, the extra WX_BIND_RESULT must hold the server's bind response JSON,
        // which saveLoginInfo parses. Any other result code abandons the whole login and closes
        // this screen.
        if (requestCode == ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO) {// 绑定手机号返回
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("WX_BIND_RESULT");
                saveLoginInfo(result);
            } else {
                App.toast("登录已取消");
                finish();
            }
        } else {// 第三方登录回调
            // All other request codes go to UMShareAPI. After qqLogin has run, they also go to
            // Tencent with a new QQCallback, which continues into postQQId.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            if (mTencent != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, new QQCallback());
            }
        }
    }

    /**
     * 保存用户信息
     */
    private void saveLoginInfo(String result) {
        // The result must have WxBindBean's shape, with the user object under returnData.list.
        // Copying it into a LoginBean makes the stored userInfo look the same as on the SMS and
        // password routes. Unlike those routes, this path does not open MainActivity; it only sets
        // RESULT_OK and finishes.
        WxBindBean bean = GsonUtil.fromJson(result, WxBindBean.class);
        LoginBean loginBean = new LoginBean();
        loginBean.date = bean.date;
        loginBean.returnCode = bean.returnCode;
        loginBean.returnMsg = bean.returnMsg;
        loginBean.returnData = bean.returnData.list;

        String json = GsonUtil.toJson(loginBean);
        AndroidUtils.prefs.save("userInfo", json);
        // 保存用户信息
        AndroidUtils.prefs.save(MyUtils.USERID, loginBean.getReturnData().getId());
        AndroidUtils.prefs.save(MyUtils.TOKEN, loginBean.getReturnData().getToken());

        hxLogin(loginBean.getReturnData().getUserPhone(), loginBean.getReturnData().getPassword());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 封装微信获取Token的回调接口
     */
    private class GetAccessTokenCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.w("返回结果：" + result);
            WxLoginBean bean = GsonUtil.fromJson(result, WxLoginBean.class);
            // When an openid is present the dialog stays up, because postOpenId shows none itself
            // and relies on CheckWxIdCallback to hide it.
            if (!TextUtils.isEmpty(bean.openid)) {//openid不为空，查询是否已绑定：已绑定则直接登录，否则绑定手机号
                postOpenId(bean.openid);
            } else {
                hideNoCancelDialog();
                App.toast("微信登录失败");
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            LogUtils.w("登录失败");
            App.toast("登录失败");
        }
    }

    /**
     * 封装获取微信code发起的请求
     *
     * @param wxCode
     */
    private void getAccessToken(String wxCode) {
        // The system property jalvedor.weixin can replace the host prefix, which defaults to the
        // WeChat API host. For code A1 the URL ends in code=A1&grant_type=authorization_code.
        String url = System.getProperty("jalvedor.weixin", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=" + wx_appid + "&secret=" + secret
                + "&code=" + wxCode + "&grant_type=authorization_code";
        requestServerAync(url, "get", null, new GetAccessTokenCallback());
        showNoCancelDialog("正在登录中...");
    }

    /**
     * 微信登录广播接收者
     */
    private class WxLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.w("收到广播："+getBaseActivity());
            abortBroadcast();// 防止被其他广播接收者接收到
            // The answer is expected as a Bundle under the extra BUNDLE, keyed like the WeChat
            // SDK's serialized response. Any command type other than COMMAND_SENDAUTH is ignored.
            Bundle bundle = intent.getBundleExtra("BUNDLE");
            int type = bundle.getInt("_wxapi_command_type");
            int code = bundle.getInt("_wxapi_baseresp_errcode");

            // tip stays empty on ERR_OK, so the success path shows no toast and only moves on to
            // getAccessToken.
            String tip = "";
            switch (type) {// 微信授权登录回调
                case ConstantsAPI.COMMAND_SENDAUTH:
                    switch (code) {
                        case BaseResp.ErrCode.ERR_OK://用户同意授权登录
                            String wxCode = bundle.getString("WACHAT_LOGIN_SUCCESS_CODE");
                            getAccessToken(wxCode);
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消授权登录
                            tip = "微信登录授权已取消";
                            break;
                        default:
                            tip = "微信登录失败";
                            break;
                    }
                    if (!TextUtils.isEmpty(tip)) {
                        App.toast(tip);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is non-null only if WeChat login was tapped. startReceiver registers it at most
        // once, so a single unregister balances it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 查询微信openID
     *
     * @param openId openID
     */
    private void postOpenId(String openId) {
        // Shows no dialog of its own and reuses the one that getAccessToken opened.
        String url = Interface.QUERY_WX_ID;
        String postJson = HttpParamUtil.parseRequestBean("wxId", openId);
        postJson(url, postJson, new CheckWxIdCallback(openId));
    }

    //    qq登录
    @OnClick(R.id.login_qq)
    public void qqLogin() {
        // A new Tencent instance is made on every tap and kept in mTencent so onActivityResult can
        // forward the QQ result. If the session is already valid, no login is started.
        mTencent = Tencent.createInstance(QQ_APPID, getApplicationContext());
        if (!mTencent.isSessionValid()) {
            LogUtils.w("调用qq登录");
            mTencent.login(this, "all", new QQCallback());
        }
    }

    /**
     * 查询QQ    openID
     *
     * @param qqId openID
     */
    private void postQQId(String qqId) {
        String url = Interface.QUERY_QQ_ID;
        String postJson = HttpParamUtil.parseRequestBean("qqId", qqId);
        LogUtils.w("查询qqUrl：" + url);
        LogUtils.w("查询qqJson:" + postJson);
        showNoCancelDialog("qq登陆中");
        postJson(url, postJson, new CheckQQIdCallback(qqId));
    }

    public class QQCallback implements IUiListener {

        @Override
        public void onComplete(Object o) {
            LogUtils.w("qq登录成功：" + o);
            // The SDK result's string form is parsed as JSON, and only its openid is used.
            QQLoginIdBean qqLoginIdBean = GsonUtil.fromJson(String.valueOf(o), QQLoginIdBean.class);
            postQQId(qqLoginIdBean.openid);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.w("qq登录失败：" + uiError);
            App.toast("qq登录失败");
        }

        @Override
        public void onCancel() {
            LogUtils.w("qq登录取消");
            App.toast("qq登录已取消");
        }
    }

    /**
     * 获取快速登录验证码回调接口
     */
    private class GetVerifyCodeCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            hideNoCancelDialog();
            LogUtils.w("获取快速登录验证码返回json：" + result);
            // When checkResponse rejects the reply, the dialog is already hidden and the countdown
            // never starts, so the button stays usable.
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.verify_send_complete);
            startTimeDown();
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }

    }

    /**
     * 用户账号密码登录接口回调
     */
    private class IdPwdLoginCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("帐号密码登录返回json：" + result);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.login_success);
            // 保存用户信息json到本地
            AndroidUtils.prefs.save("userInfo", result);
            LoginBean loginBean = GsonUtil.fromJson(result, LoginBean.class);
            // 保存用户信息
            AndroidUtils.prefs.save(MyUtils.USERID, loginBean.getReturnData().getId());
            AndroidUtils.prefs.save(MyUtils.TOKEN, loginBean.getReturnData().getToken());

            hxLogin(loginBean.getReturnData().getUserPhone(), loginBean.getReturnData().getPassword());

            setResult(RESULT_OK);
            MainActivity.openMainActivity(LoginActivity.this);
            finish();
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    /**
     * 用户快速登录接口回调
     */
    private class LoginCallback implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            hideNoCancelDialog();
            LogUtils.d("登录结果：" + result);
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.login_success);
            // 保存用户信息json到本地
            AndroidUtils.prefs.save("userInfo", result);
            Gson gson = new Gson();
            // Parses into the same LoginBean as the password route, only with a fresh Gson instead
            // of GsonUtil.
            LoginBean loginBean = gson.fromJson(result, LoginBean.class);
            // 保存用户信息
            AndroidUtils.prefs.save(MyUtils.USERID, loginBean.getReturnData().getId());
            AndroidUtils.prefs.save(MyUtils.TOKEN, loginBean.getReturnData().getToken());

            hxLogin(loginBean.getReturnData().getUserPhone(), loginBean.getReturnData().getPassword());

            setResult(RESULT_OK);
            MainActivity.openMainActivity(LoginActivity.this);
            finish();
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    /**
     * 验证码倒计时监听
     */
    private class TimeDownListener implements DownTimerListener {

        /**
         * Kept so the callbacks can stop their own timer once the bound label is gone.
         */
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A null label means the views are no longer bound, so the timer stops instead of
            // writing to a missing view.
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
                return;
            }
            // Integer division drops the fraction: 59400 ms shows as 59, and 999 ms shows as 0.
            smsVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            if (smsVerifyCodeTv == null) {
                downTimer.stopDown();
                return;
            }
            smsVerifyCodeTv.setEnabled(true);
            loginGetCode.setEnabled(true);
            smsVerifyCodeTv.setText(R.string.get_sms_verify_code);
        }

    }

    /**
     * 封装检查微信openId回调
     */
    private class CheckWxIdCallback implements HttpCallBack {
        private String wxId;

        public CheckWxIdCallback(String wxId) {
            this.wxId = wxId;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.w("查询微信id返回结果：" + result);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            CheckWxIdBean checkWxIdBean = GsonUtil.fromJson(result, CheckWxIdBean.class);
            // Any type other than 1 sends the user to BindPhoneActivity with the WeChat openid.
            // That screen's result comes back through onActivityResult.
            if (checkWxIdBean.returnData.type == 1) {// 存在，直接登录
                saveLoginInfo(result);
            } else {
                BindPhoneActivity.openActivityBindWx(getBaseActivity(), wxId);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast("登录失败");
        }
    }

    /**
     * 封装检查QQ openId回调
     */
    private class CheckQQIdCallback implements HttpCallBack {
        private String qqId;

        public CheckQQIdCallback(String qqId) {
            this.qqId = qqId;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.w("查询qqid返回结果：" + result);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            // The QQ reply is parsed with CheckWxIdBean as well, since both checks are read the
            // same way and end in the same saveLoginInfo.
            CheckWxIdBean checkWxIdBean = GsonUtil.fromJson(result, CheckWxIdBean.class);
            if (checkWxIdBean.returnData.type == 1) {// 存在，直接登录
                saveLoginInfo(result);
            } else {
                // QQ users without a bound account go to the same bind screen as WeChat, but
                // through the QQ entry, which passes the QQ openid.
                BindPhoneActivity.openActivityBindQQ(getBaseActivity(), qqId);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast("qq登录失败");
        }
    }
}
