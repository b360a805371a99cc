/*
 * Collects a home-sale listing from five text fields and posts it as JSON to
 * Interface.SELLING_HOUSE. onCreate binds the views through ButterKnife and reads the user id from
 * preferences. A tap on the submit view runs the checks in onViewClicked, then submit builds the
 * request and SubmitHouseCallBack reads the reply. The modal dialog shown in submit stays up until
 * one of the callback's two methods hides it.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.SellingBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SellingActivity extends BaseActivity {

    @BindView(R.id.iv_selling_back)
    ImageView ivSellingBack;
    @BindView(R.id.tv_selling_commission)
    TextView tvSellingCommission;
    private Unbinder bind;
    @BindView(R.id.rl_selling_selectCity)
    RelativeLayout rlSellingSelectCity;
    @BindView(R.id.et_selling_community)
    EditText etSellingCommunity;
    @BindView(R.id.et_selling_houseNumber)
    EditText etSellingHouseNumber;
    @BindView(R.id.et_selling_price)
    EditText etSellingPrice;
    @BindView(R.id.et_selling_name)
    EditText etSellingName;
    @BindView(R.id.et_selling_phone)
    EditText etSellingPhone;
    @BindView(R.id.tv_selling_submit)
    TextView tvSellingSubmit;

    /**
     * Read once in onCreate; an absent preference leaves it empty, and it is sent as is.
     */
    String userId = "";

    public static void openSellingActivity(Activity act) {
        Intent intent = new Intent(act, SellingActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
    }

    @OnClick({R.id.iv_selling_back, R.id.tv_selling_commission, R.id.tv_selling_submit, R.id.rl_selling_selectCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selling_back:
                finish();
                break;
            case R.id.tv_selling_commission:
                CommissionActivity.openCommissionActivity(this);
                break;
            // The checks run in field order, and the first failure toasts and returns. With the
            // community filled but the house number empty, only the house-number toast shows and
            // no request is made. The phone passes only when MyUtils.isPhone accepts it, not
            // merely when it is non-empty.
            case R.id.tv_selling_submit:
                if (TextUtils.isEmpty(etSellingCommunity.getText().toString())) {
                    App.toast("请输入小区名称");
                    return;
                }
                if (TextUtils.isEmpty(etSellingHouseNumber.getText().toString())) {
                    App.toast("请输入门牌号");
                    return;
                }
                if (TextUtils.isEmpty(etSellingPrice.getText().toString())) {
                    App.toast("请输入期望售价");
                    return;
                }
                if (TextUtils.isEmpty(etSellingName.getText().toString())) {
                    App.toast("请输入您的称呼");
                    return;
                }
                if (!MyUtils.isPhone(etSellingPhone.getText().toString())) {
                    App.toast("请输入您的联系方式");
                    return;
                }
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        showNoCancelDialog(R.string.submit);
        // Values are the raw, untrimmed field text; the city name and id are the same fixed pair
        // on every request.
        Map params = new HashMap<>();
        params.put("userId", userId);
        params.put("cityName", "石家庄");
        params.put("cityId", "130100");
        params.put("areaName", etSellingCommunity.getText().toString());
        params.put("houseNumber", etSellingHouseNumber.getText().toString());
        params.put("expectSellingPrice", etSellingPrice.getText().toString());
        params.put("appellation", etSellingName.getText().toString());
        params.put("contactPhone", etSellingPhone.getText().toString());

        String jsonString = HttpParamUtil.parseRequestBean(params);
        postJson(Interface.SELLING_HOUSE, jsonString, new SubmitHouseCallBack());
    }

    /**
     * Inner class so it can hide the dialog and finish this activity directly.
     */
    private class SubmitHouseCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            hideNoCancelDialog();
            LogUtils.d("发布房源成功：" + result);
            Gson gson = new Gson();
            SellingBean bean = gson.fromJson(result, SellingBean.class);
            // Only a returnCode of "100" goes on to check returnData: zero toasts and keeps the
            // form open, and any other number toasts and finishes. A different code shows the
            // server's returnMsg instead.
            if (bean.returnCode.equals("100")) {
                if (bean.returnData == 0) {
                    App.toast("发布失败");
                } else {
                    App.toast("发布成功");
                    finish();
                }
            } else {
                App.toast(bean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            // A transport failure only hides the dialog and logs; nothing is shown and the entered
            // text stays, so the user can submit again.
            hideNoCancelDialog();
            LogUtils.d("发布房源失败：" + ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
