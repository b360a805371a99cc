/*
 * Lets the user edit their display name. The field is pre-filled from the cached "userInfo" JSON
 * in preferences. Confirming posts an update request with the trimmed name and the logged-in
 * phone. When the server accepts it, the cached JSON is rewritten with the new name and the screen
 * finishes with RESULT_OK, so the caller that used openActivity can refresh. ButterKnife binds the
 * views in onCreate and unbinds them in onDestroy.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

public class ChangeNickNameActivity extends BaseActivity {
    @BindView(R.id.et_nickname_ChangeNickNameActivity)
    BaseEditText nickNameEt;
    private Unbinder bind;


    /**
     * Starts the screen for a result under REQUEST_CODE_TO_CHANGE_USER_INFO. The caller gets
     * RESULT_OK after a saved change, or at once when no cached profile exists.
     */
    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChangeNickNameActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData must come after binding because it writes into nickNameEt.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        initData();
    }

    private void initData() {
        String oldUserInfo = AndroidUtils.prefs.getString("userInfo", "");
        // With no cached profile there is nothing to edit, so the screen closes immediately and
        // still reports RESULT_OK.
        if (TextUtils.isEmpty(oldUserInfo)) {
            setResult(RESULT_OK);
            finish();
        } else {
            UserInfoBean infoBean = GsonUtil.fromJson(oldUserInfo, UserInfoBean.class);
            UserInfoBean.ReturnDataBean returnData = infoBean.returnData;
            nickNameEt.setText(returnData.userName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.iv_clear_ChangeNickNameActivity)
    public void clearEt() {
        nickNameEt.setText("");
    }

    @OnClick(R.id.tv_cancel_ChangeNickNameActivity)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.tv_confirm_ChangeNickNameActivity)
    public void confirmChange() {
        String inputName = nickNameEt.getTrimText();
        // An empty name is rejected with a toast before any request or dialog is started.
        if (TextUtils.isEmpty(inputName)) {
            App.toast(R.string.please_input_nick_name);
            return;
        }
        String interfaceAddress = Interface.UPDATE_USERINFO;
        LoginBean loginBean = MyUtils.getUserInfo();
        // Without a login record the account phone the request needs is unavailable, so the user
        // is sent to log in instead.
        if (loginBean == null) {
            App.toast(R.string.please_re_login);
            LoginActivity.openActivity(getBaseActivity());
            return;
        }
        // The body is built from alternating key/value pairs: the update type, the new name and
        // the account phone from the login record.
        String json = HttpParamUtil.parseRequestBean("updateType", "1",
                "userName", inputName, "userPhone", loginBean.returnData.userPhone);
        LogUtils.w("修改昵称请求：" + json);
        // The blocking dialog is shown before posting, and both callback paths hide it.
        showNoCancelDialog(R.string.change_nickname);
        postJson(interfaceAddress, json, new ChangeNicknameCallback(inputName));
    }

    /**
     * Keeps the submitted name so the cache receives exactly the value that was sent, even if the
     * field is edited while the request is in flight.
     */
    private class ChangeNicknameCallback implements HttpCallBack {
        String nickname;

        public ChangeNicknameCallback(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public void onSuccess(String resultJson) {
            hideNoCancelDialog();
            LogUtils.w("修改昵称结果：" + resultJson);
            boolean accepted = OkHttpUtils.checkResponse(resultJson, getBaseActivity());
            if (accepted) {
                App.toast(R.string.nickname_changed);
                // Reads the cached JSON again instead of reusing the copy parsed in initData,
                // changes only userName and saves the whole object back.
                String oldUserInfo = AndroidUtils.prefs.getString("userInfo", "");
                UserInfoBean infoBean = GsonUtil.fromJson(oldUserInfo, UserInfoBean.class);
                infoBean.returnData.userName = nickname;
                AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(infoBean));
                setResult(RESULT_OK);
                finish();
            } else {
                // On rejection the screen stays open for another try, unless the cached profile is
                // now empty, in which case it closes with RESULT_OK as initData does.
                if (TextUtils.isEmpty(AndroidUtils.prefs.getString("userInfo", ""))) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A network failure only dismisses the dialog; no message is shown and the screen
            // stays open.
            hideNoCancelDialog();
        }
    }
}
