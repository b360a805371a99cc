/*
 * Shows one house's details and lets the signed-in user book a viewing by entering a pickup place
 * and a time. onCreate binds the views, fills the time field and picker with the current time,
 * then requests the house details, whose callback fills the house card. A click on the reservation
 * card checks both inputs and posts houseId, userId, the place and the picked time. Success opens
 * the success screen and closes this one. Scrolling fades the title bar from transparent to opaque
 * over the first half of the header image's height.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.mine.activity.MineOrderActivity;
import com.jalvedor.mine.activity.ServerActivity;
import com.jalvedor.mine.adapter.NewHouseLablesAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.HouseDetailsBean;
import com.jalvedor.util.bean.ReservationBean;
import com.jalvedor.util.datepicker.CustomDatePicker;
import com.jalvedor.util.datepicker.DateFormatUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.round_image.RoundImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约看房
 */
public class ReservationActivity extends BaseActivity implements GradationScrollView.ScrollViewListener {
    @BindView(R.id.gsv_reservation_scroll)
    GradationScrollView gsvReservationScroll;
    @BindView(R.id.iv_reservation_back)
    ImageView ivReservationBack;
    @BindView(R.id.tv_reservation_title)
    TextView tvReservationTitle;
    @BindView(R.id.tv_reservation_goto_my_order)
    TextView tvReservationGotoMyOrder;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_reservation_title)
    RelativeLayout rlReservationTitle;
    @BindView(R.id.cv_reservation)
    CardView cv_reservation;
    @BindView(R.id.et_reservation_place)
    EditText etReservationPlace;
    @BindView(R.id.ll_reservation_select_time)
    LinearLayout llReservationSelectTime;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.login_np_description)
    TextView loginNpDescription;
    @BindView(R.id.iv_house_img)
    RoundImageView ivHouseImg;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_house_position)
    TextView tvHousePosition;
    @BindView(R.id.rv_house_lables)
    RecyclerView rvHouseLables;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which nulls
     * every bound view field.
     */
    private Unbinder bind;
    /**
     * Created in initTimerPicker and shown from the time row; its callback keeps tvReservationTime
     * and subscribeTime in step.
     */
    private CustomDatePicker mTimerPicker;
    /**
     * Half the header image height in pixels, the scroll distance over which the title bar fades
     * in; it is set only once layout has measured the image.
     */
    float imgHeight;
    /**
     * Read from the "house_id" extra; an empty or absent value makes getHouse skip the details
     * request.
     */
    String houseId;
    /**
     * Read from preferences under MyUtils.USERID, defaulting to an empty string, and sent
     * unchanged with the reservation.
     */
    String userId;
    /**
     * Time string in the picker's format; it starts as the current time, is replaced on each
     * selection, and submit appends ":00" to it.
     */
    String subscribeTime = "";//预约 日期

    /**
     * Entry point for other screens; the extra key must match the one read in onCreate.
     */
    public static void openReservationActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, ReservationActivity.class);
        intent.putExtra("house_id", houseId);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        // Binding must come before initTimerPicker and the layout listener, because both touch
        // bound views.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Image(this);
        houseId = getIntent().getStringExtra("house_id");
        initTimerPicker();

        // The image height is zero until layout, so the scroll listener is attached only here,
        // after imgHeight has a measured value. The listener stays registered and refreshes
        // imgHeight on each layout pass; for a 400-pixel image, imgHeight becomes 200.
        img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgHeight = (float) (img.getHeight() * 0.5);
                gsvReservationScroll.setScrollViewListener(ReservationActivity.this);
            }
        });
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        // Runs after userId is read; the house card stays empty if houseId is missing.
        getHouse();
    }

    /**
     * Posts the house id, wrapped by HttpParamUtil, to the details endpoint; the result arrives in
     * HouseDetailsCallBack.
     */
    private void getHouse() {
        if (TextUtils.isEmpty(houseId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.HouseDetails, json, new HouseDetailsCallBack());
    }

    //获取单个新房详情回调
    private class HouseDetailsCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            HouseDetailsBean houseDetailsBean = new Gson().fromJson(result, HouseDetailsBean.class);
            LogUtils.d("获取单个详情：" + result);
            // Return code "100" marks success; any other code shows the server message and leaves
            // the card unfilled.
            if (houseDetailsBean.returnCode.equals("100")) {
                Glide.with(ReservationActivity.this)
                        .load(houseDetailsBean.returnData.url)
                        .apply(new RequestOptions()
                                .error(R.mipmap.zanwutupian)//加载失败图片
                                .placeholder(R.mipmap.loading)//加载中图片
                        )
                        .into(ivHouseImg);
                tvHouseTitle.setText(houseDetailsBean.returnData.title);
                // Concatenating with an empty string passes a String, so the CharSequence overload
                // of setText is used whatever type price has.
                tvHousePrice.setText(houseDetailsBean.returnData.price + "");
                tvHousePosition.setText(houseDetailsBean.returnData.areaName+"\r"+houseDetailsBean.returnData.surroundingBuildings);
                tvHouseArea.setText(houseDetailsBean.returnData.area + "㎡");
                tvHouseType.setText(houseDetailsBean.returnData.room + "室" + houseDetailsBean.returnData.hall + "厅");
                NewHouseLablesAdapter adapter = new NewHouseLablesAdapter(ReservationActivity.this,houseDetailsBean.returnData.featureLabels);
                // Feature labels are laid out three per row.
                rvHouseLables.setLayoutManager(new GridLayoutManager(ReservationActivity.this,3));
                rvHouseLables.setAdapter(adapter);
            } else {
                App.toast(houseDetailsBean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            // A network or parse failure from the HTTP layer shows a generic server error string.
            App.toast(R.string.severs_err);
            LogUtils.d("获取详情失败：" + ex);
        }
    }

    @OnClick({R.id.iv_reservation_back, R.id.tv_reservation_goto_my_order, R.id.ll_reservation_select_time, R.id.login_np_description, R.id.cv_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reservation_back:
                finish();
                break;
            case R.id.tv_reservation_goto_my_order://前往我的订单
                MineOrderActivity.openMineOrderActivity(this);
                break;
            case R.id.ll_reservation_select_time:
                // The current field text is passed so the picker opens at the time already shown.
                mTimerPicker.show(tvReservationTime.getText().toString());
                break;
            case R.id.login_np_description://预约看房的服务条款
                ServerActivity.openServerActivity(this);
                break;
            case R.id.cv_reservation://预约看房
                // Both fields must be non-empty before submit runs. The time field is pre-filled
                // in initTimerPicker, so its check fails only if that text has been emptied.
                if(TextUtils.isEmpty(etReservationPlace.getText().toString())){
                    App.toast("请输入您的上车地点");
                    return;
                }
                if(TextUtils.isEmpty(tvReservationTime.getText().toString())){
                    App.toast("请选择您的上车时间");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 预约看房
     */
    private void submit() {
        // The non-cancelable dialog blocks further taps until a callback hides it; both callback
        // paths call hideNoCancelDialog first.
        showNoCancelDialog(R.string.submit);
        Map<String,String> map = new HashMap<>();
        map.put("houseId",houseId);// 房源编号
        map.put("userId",userId);// 用户编号
        map.put("startSite",etReservationPlace.getText().toString());// 起步地点
        // Appends a seconds part to the picker's time string, so the value is sent with ":00"
        // after its last field.
        map.put("subscribeTime",subscribeTime+":00");// 预约时间
        String paramsJson = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.SUBMIT_RESERVATION, paramsJson, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                hideNoCancelDialog();
                LogUtils.w("预约看房成功：" + result);
                ReservationBean reservationBean = new Gson().fromJson(result,ReservationBean.class);
                // On code "100" the returned data goes to the success screen with the argument 1
                // and this screen closes; otherwise the server message is shown and the form
                // stays.
                if(reservationBean.returnCode.equals("100")){
                    App.toast("预约成功");
                    ReservationSuccessActivity.openReservationSuccessActivity(ReservationActivity.this,reservationBean.returnData,1);
                    finish();
                }else {
                    App.toast(reservationBean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                App.toast(R.string.severs_err);
                LogUtils.w("预约看房失败：" + ex);
            }
        });
    }

    private void initTimerPicker() {
        // The picker's range runs from the current time, formatted the same way as later
        // selections, to the fixed endTime string.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        tvReservationTime.setText(beginTime);
        String endTime = "3018-10-17 18:00";

        //预约时间
        subscribeTime = beginTime;

        // Each selection writes the same formatted string to both the visible text and
        // subscribeTime.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvReservationTime.setText(DateFormatUtils.long2Str(timestamp, true));
                //预约时间
                subscribeTime = DateFormatUtils.long2Str(timestamp, true);
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(false);
    }


    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top the bar is fully transparent, with a white back icon and white order
        // text over the image.
        if (y <= 0) {
            MyUtils.SetStatusBar_Image(this);
            ivReservationBack.setImageResource(R.mipmap.icon_back_white);
            tvReservationGotoMyOrder.setTextColor(Color.WHITE);
            tvReservationTitle.setAlpha(0);
            rlReservationTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= imgHeight) {
            // Within the fade range, scale runs from 0 to 1 and alpha from 0 to 255. With
            // imgHeight 200 and y 100, scale is 0.5 and alpha is 127.5, cast to 127.
            float scale = y / imgHeight;
            float alpha = (255 * scale);
            MyUtils.setStatusBar_text(this, (int) alpha);
            rlReservationTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvReservationTitle.setAlpha(scale);
            tvReservationTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            tvReservationGotoMyOrder.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            // The back icon switches to its dark version only once alpha passes 120; with
            // imgHeight 200, that happens for y above about 94.
            if( alpha > 120){
                ivReservationBack.setAlpha(scale);
                ivReservationBack.setImageResource(R.mipmap.icon_back);
            }

        } else if (y > imgHeight) {
            // Past the fade range everything is pinned fully opaque, so a fast scroll that skips
            // the range still ends in the final state.
            MyUtils.setStatusBar_text(this, 255);
            rlReservationTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvReservationTitle.setAlpha(1.0f);
            ivReservationBack.setAlpha(1.0f);
            tvReservationTitle.setTextColor(Color.argb(255, 0, 0, 0));
            tvReservationGotoMyOrder.setTextColor(Color.argb(255, 0, 0, 0));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views once the activity is being destroyed.
        bind.unbind();
    }
}
