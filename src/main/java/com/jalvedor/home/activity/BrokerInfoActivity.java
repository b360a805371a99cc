/*
 * Shows one broker's profile, fetched by id, and lets the user follow or unfollow the broker,
 * start a chat or place a call. openActivity passes the broker id plus two strings that are only
 * forwarded to the chat screen. onCreate binds views, styles the two action buttons and posts the
 * details request, and DataCallback fills the views through showData, which also stores the phone
 * number and the follow state. Chat and call depend on that stored number, and the follow toggle
 * depends on brokerId read in initData, so they only work after the details have loaded.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.jalvedor.util.ShapeUtil;
import com.jalvedor.util.bean.BrokerInfoBean;
import com.jalvedor.util.bean.LoginBean;
import com.jalvedor.util.customview.BaseTextView;
import com.jalvedor.util.glideutil.GlideUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.hyphenate.easeui.ui.ChatMessageActivity;

public class BrokerInfoActivity extends BaseActivity {

    @BindView(R.id.tv_askOnline_BrokerInfoActivity)
    BaseTextView askOnlineTv;
    @BindView(R.id.tv_call_BrokerInfoActivity)
    BaseTextView callTv;

    private String userPhone;
    private String brokerId;
    private Unbinder bind;
    @BindView(R.id.iv_avatar_BrokerInfoActivity)
    ImageView avatarIv;
    @BindView(R.id.tv_name_BrokerInfoActivity)
    BaseTextView nameTv;
    @BindView(R.id.tv_position_BrokerInfoActivity)
    BaseTextView positionTv;
    @BindView(R.id.tv_org_BrokerInfoActivity)
    BaseTextView orgTv;
    @BindView(R.id.tv_totalScore_BrokerInfoActivity)
    BaseTextView totalScoreTv;
    @BindView(R.id.tv_30ServiceCount_BrokerInfoActivity)
    BaseTextView serviceCountTv;
    @BindView(R.id.ll_collection_BrokerInfoActivity)
    LinearLayout collectionLl;
    @BindView(R.id.tv_serviceYear_BrokerInfoActivity)
    BaseTextView serviceYearTv;

    /**
     * houseInfo and nickName are not used by this screen itself; askOnLine reads them back from
     * the intent and hands them to the chat activity.
     */
    public static void openActivity(Activity from, String brokerId, String houseInfo, String nickName) {
        Intent intent = new Intent(from, BrokerInfoActivity.class);
        intent.putExtra("BROKER_ID", brokerId);
        intent.putExtra("houseInfo", houseInfo);
        intent.putExtra("nickName", nickName);
        from.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_info);
        MyUtils.SetStatusBar_Text(this);
        // Binding happens after setContentView and before initView and initData, because both
        // touch the bound fields; the returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        Resources resources = getResources();
        // Both buttons share this size value, converted to whole pixels, and differ only in
        // colour.
        int dimension = resources.getDimensionPixelSize(R.dimen.x5);
        GradientDrawable shape = ShapeUtil.createRectangleShape(resources.getColor(R.color.green_3ac489), dimension);
        askOnlineTv.setBackground(shape);
        GradientDrawable shape2 = ShapeUtil.createRectangleShape(resources.getColor(R.color.blue_02b7e6), dimension);
        callTv.setBackground(shape2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the view fields and click listeners and throws if called a second time, so
        // it must run once per bind.
        bind.unbind();
    }

    @OnClick(R.id.ll_collection_BrokerInfoActivity)
    public void collectionBroker() {
        String requestUrl = Interface.CONCERN_BROKER_ADD;
        // The type sent mirrors the current selection: "1" when the layout is selected and "0"
        // when not. The selection is flipped only after the server accepts the change, so a failed
        // request leaves the UI as it was.
        String type = collectionLl.isSelected() ? "1" : "0";
        // The user id comes from the JSON stored under "userInfo" in preferences, so this click
        // expects a stored login.
        String user = AndroidUtils.prefs.getString("userInfo", null);
        LoginBean userBean = GsonUtil.fromJson(user, LoginBean.class);
        String requestJson = HttpParamUtil.parseRequestBean("userUserId", userBean.getReturnData().getId()
                , "sysUserId", brokerId, "type", type);
        LogUtils.w("收藏/取消经纪人json："+requestJson);
        // The blocking dialog is dismissed in both callback paths.
        showNoCancelDialog(R.string.connect_server);
        postJson(requestUrl, requestJson, new CollectionBrokerCallback());
    }

    private class CollectionBrokerCallback implements HttpCallBack {

        @Override
        public void onSuccess(String response) {
            hideNoCancelDialog();
            LogUtils.w("收藏/取消收藏经纪人结果："+response);
            if (!OkHttpUtils.checkResponse(response, getBaseActivity())) {
                return;
            }
            // Toggling keeps the selection in step with the type that was sent; for example,
            // selected sends "1" and ends unselected.
            collectionLl.setSelected(!collectionLl.isSelected());
        }

        @Override
        public void onFailed(Throwable error) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private void initData() {
        // Kept in a field because collectionBroker needs it on later clicks.
        brokerId = getIntent().getStringExtra("BROKER_ID");
        String requestUrl = Interface.GAIN_BROKER_DETAILS;

        String requestJson = HttpParamUtil.parseRequestBean("sysUserId", brokerId);
        LogUtils.w("经纪人详情请求json："+requestJson);
        showNoCancelDialog(R.string.data_loading);
        postJson(requestUrl, requestJson, new DataCallback());
    }

    private class DataCallback implements HttpCallBack {

        @Override
        public void onSuccess(String response) {
            LogUtils.w("经纪人详情返回结果："+response);
            hideNoCancelDialog();
            // On a rejected response nothing is shown and the views keep their layout defaults.
            if (!OkHttpUtils.checkResponse(response, getBaseActivity())) {
                return;
            }
            BrokerInfoBean brokerInfoBean = GsonUtil.fromJson(response, BrokerInfoBean.class);
            showData(brokerInfoBean);
        }

        @Override
        public void onFailed(Throwable error) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private void showData(BrokerInfoBean brokerInfoBean) {
        GlideUtils.loadImage(getBaseActivity(), brokerInfoBean.returnData.headAddress, avatarIv, R.mipmap.icon_mine_avatar);
        nameTv.setText(brokerInfoBean.returnData.userName);
        positionTv.setText("综合经纪人");
        orgTv.setText(brokerInfoBean.returnData.shopName);
        totalScoreTv.setText(brokerInfoBean.returnData.basisPoints);
        serviceCountTv.setText(brokerInfoBean.returnData.serviceManyPeople);
        // Stored for askOnLine and call; both refuse to act while it is null or empty.
        userPhone = brokerInfoBean.returnData.userPhone;
        // A collectType of "0" marks the broker as followed and selects the layout; any other
        // value, including null, leaves it unselected.
        collectionLl.setSelected(TextUtils.equals(brokerInfoBean.returnData.collectType, "0"));
        serviceYearTv.setText("平台服务年限：" + brokerInfoBean.returnData.serviceData);
    }

    @OnClick(R.id.tv_askOnline_BrokerInfoActivity)
    public void askOnLine() {
        // userPhone stays null until the details have loaded, so a tap before then, or for a
        // broker without a number, only shows a toast.
        if (TextUtils.isEmpty(userPhone)) {
            App.toast("暂无号码");
            return;
        }
        ChatMessageActivity.openActivity(this, userPhone,getIntent().getStringExtra("houseInfo"),getIntent().getStringExtra("nickName"));
    }

    @OnClick(R.id.tv_call_BrokerInfoActivity)
    public void call() {
        if (TextUtils.isEmpty(userPhone)) {
            App.toast("暂无号码");
            return;
        }
        ActivityUtil.toCall(userPhone, getBaseActivity());
    }
}
