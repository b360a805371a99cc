/*
 * Shows the details of one viewing reservation after it is booked or completed. An opener puts the
 * order id and a mode flag into the Intent. onCreate reads them, sets the headline for that mode,
 * then posts the id to the order endpoint. The callback fills every detail view from the first
 * entry of the returned list, including the cover image through Glide and a three-column grid of
 * feature labels. The back button closes the screen and the order button opens the user's order
 * list.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.mine.activity.MineOrderActivity;
import com.jalvedor.mine.adapter.NewHouseLablesAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.OrderBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.round_image.RoundImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReservationSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_reservation_success_back)
    ImageView ivReservationSuccessBack;
    @BindView(R.id.tv_goto_order)
    TextView tvGotoOrder;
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
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    private Unbinder bind;
    String orderId;
    int type;//0为已经看房  1为预约成功
    /**
     * Any value of type other than 0 takes the reservation-succeeded branch in onCreate, because
     * the check compares type==0 against everything else.
     */
    public static void openReservationSuccessActivity(Activity activity, String orderId,int type) {
        Intent intent = new Intent(activity, ReservationSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_success);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // A missing type extra falls back to 0, the completed-viewing mode, which hides tvIsShow.
        type = intent.getIntExtra("type", 0);
        if (type==0){
            tvShowType.setText("您已完成预约看房行程");
            tvIsShow.setVisibility(View.GONE);
        }else {
            tvShowType.setText("您已经成功预约");
            tvIsShow.setVisibility(View.VISIBLE);
        }
        // Called last so the headline is set before the request is sent; the detail views stay
        // empty until the callback runs.
        getData();
    }

    /*获取预约数据*/
    private void getData() {
        LogUtils.d("订单id:"+orderId);
        Map<String, String> requestMap = new HashMap<>();
        // The order is looked up by id alone, and parseRequestBean turns the map into the JSON
        // body.
        requestMap.put("id", orderId);
        String json = HttpParamUtil.parseRequestBean(requestMap);
        LogUtils.d("要上传的字符串：" + json);
        postJson(Interface.ORDER_LIST, json, new OrderDetailsCallBack());
    }
    @OnClick({R.id.iv_reservation_success_back, R.id.tv_goto_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reservation_success_back:
                finish();
                break;
            case R.id.tv_goto_order:
                MineOrderActivity.openMineOrderActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate, which clears the view fields and the two click
        // listeners.
        bind.unbind();
    }


    /*订单详情回调*/
    private class OrderDetailsCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("订单详情成功：" + result);
            OrderBean bean = new Gson().fromJson(result, OrderBean.class);
            // Only returnCode "100" fills the screen. Any other code shows the server's returnMsg
            // as a toast and leaves the views empty.
            if (bean.returnCode.equals("100")) {
                // Every field below comes from the first list entry only.
                tvOrderTime.setText(bean.returnData.list.get(0).createTime);
                tvLookTime.setText(bean.returnData.list.get(0).subscribeTime);
                tvPlace.setText(bean.returnData.list.get(0).startSite);
                tvTitle.setText(bean.returnData.list.get(0).title);
                tvHouseTitle.setText(bean.returnData.list.get(0).title);
                // The area name and the surrounding buildings are joined with a carriage return
                // between them.
                tvHousePosition.setText(bean.returnData.list.get(0).areaName + "\r" + bean.returnData.list.get(0).surroundingBuildings);
                tvHousePrice.setText(bean.returnData.list.get(0).price);
                // Builds the layout text from the room and hall counts; for example, room "3" and
                // hall "2" give "3室2厅".
                tvHouseType.setText(bean.returnData.list.get(0).room + "室" + bean.returnData.list.get(0).hall + "厅");
                tvHouseArea.setText(bean.returnData.list.get(0).area + "㎡");
               // Glide shows the loading image until the download ends and shows the no-image
               // picture if it fails.
               Glide.with(getBaseActivity()).load(bean.returnData.list.get(0).url)
                        .apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading))
                        .into(ivHouseImg);
                NewHouseLablesAdapter adapter = new NewHouseLablesAdapter(getBaseActivity(), bean.returnData.list.get(0).featureLabels);
                // Labels are laid out three per row.
                rvHouseLables.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
                rvHouseLables.setAdapter(adapter);
            } else {
                App.toast(bean.returnMsg);
            }
        }
        @Override
        public void onFailed(Throwable ex) {
            // A network failure shows a fixed server-error toast and logs the exception; the views
            // are left as they were.
            App.toast(R.string.severs_err);
            LogUtils.d("订单详情失败：" + ex);
        }
    }

}
