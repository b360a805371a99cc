/*
 * Shows a house's update items as a paged, pull-to-refresh list that type chips in a three-column
 * grid can filter. init starts two requests: getNum fills the chip adapter with the type entries,
 * and getData fetches one page of items for the current type. The page and type fields are shared.
 * A chip tap sets type and resets page, a refresh resets both, and setData advances page after
 * each successful list response. The bottom bar can place a call, and the disclaimer text opens a
 * dialog.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.DetailsDynamicMoreAdapter;
import com.jalvedor.home.adapter.DynamicTypeAdapter;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.DetailsDynamicMoreNumBean;
import com.jalvedor.util.bean.HouseDetailsDynamicMoreBean;
import com.jalvedor.util.callback.IOnViewListener;
import com.jalvedor.util.callback.IOnViewStringListener;
import com.jalvedor.util.dialog.DisclaimerDialog;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsDynamicMoreActivity extends BaseActivity {
    @BindView(R.id.iv_dynamic_more_back)
    ImageView ivDynamicMoreBack;
    @BindView(R.id.rv_dynamic_more_recy)
    RecyclerView rvDynamicMoreRecy;
    @BindView(R.id.rv_dynamic_type)
    RecyclerView rvDynamicType;
    @BindView(R.id.ll_dynamic_chat)
    LinearLayout llDynamicChat;
    @BindView(R.id.ll_dynamic_call)
    LinearLayout llDynamicCall;
    @BindView(R.id.srl_dynamic_more)
    SwipeRefreshLayout srlDynamicMore;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    String houseId;
    private Unbinder bind;

    DetailsDynamicMoreAdapter detailsDynamicMoreAdapter;
    DynamicTypeAdapter dynamicTypeAdapter;
    private View notDataView;


    int page = 1;
    /**
     * An empty value means no type filter; getData also sends an empty value when a chip supplies
     * "0".
     */
    String type="";
    //开启
    public static void openDetailsDynamicMoreActivity(final Activity activity, String houseId) {
        Intent intent = new Intent(activity, DetailsDynamicMoreActivity.class);
        intent.putExtra("house_id", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_dynamic_more);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        houseId = getIntent().getStringExtra("house_id");
        init();
    }

    private void init() {
        // Inflated with the list's parent only to get layout parameters; it becomes the list's
        // empty view after a failed or rejected load.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvDynamicMoreRecy.getParent(), false);
        //点击重新加载
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike a pull-to-refresh, this reload keeps the chosen type, so the same filter
                // is fetched again from page 1.
                page = 1;
                detailsDynamicMoreAdapter.setEnableLoadMore(false);
                dynamicTypeAdapter.setEnableLoadMore(false);
                getNum();
                getData(0);
            }
        });
        dynamicTypeAdapter = new DynamicTypeAdapter();
        // Type chips are laid out three per row.
        rvDynamicType.setLayoutManager(new GridLayoutManager(this, 3));
        detailsDynamicMoreAdapter = new DetailsDynamicMoreAdapter();
        rvDynamicMoreRecy.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is shown for the first load; whichever of the two responses arrives first
        // hides it.
        srlDynamicMore.setRefreshing(true);
        srlDynamicMore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The counts come back with the first type ("全部动态") chosen, so the list follows it.
                type = "";
                getNum();
                getData(0);
                detailsDynamicMoreAdapter.setEnableLoadMore(false);
                dynamicTypeAdapter.setEnableLoadMore(false);
            }
        });
        // Only the item list pages; the type entries come in a single request.
        detailsDynamicMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvDynamicMoreRecy);
        rvDynamicType.setAdapter(dynamicTypeAdapter);
        rvDynamicMoreRecy.setAdapter(detailsDynamicMoreAdapter);

        getNum();
        getData(0);
    }

    //获取动态的各项数量
    private void getNum() {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        String data = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("提交的data:"+data);
        // NumCallBack fills the chips and selects the first one.
        postJson(Interface.HouseDetailsDynamicNum, data, new NumCallBack());
    }

    //获取动态-数据
    private void getData(final int mode) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", page + "");
        param.put("houseId", houseId);
        // Example: a chip whose type is "0" sends type "" here, the same as no filter.
        param.put("type", type.equals("0")?"":type);
        String data = HttpParamUtil.parseRequestBean(param);
        postJson(Interface.HouseDetailsDynamicMore, data, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The spinner is hidden before the return code is checked, so both success and
                // error end it.
                srlDynamicMore.setRefreshing(false);
                LogUtils.w("获取动态正确："+response);
                HouseDetailsDynamicMoreBean bean = new Gson().fromJson(response, HouseDetailsDynamicMoreBean.class);
                if (bean.returnCode.equals("100")) {
                    if (mode == 0) {
                        setData(true, bean.returnData.list);
                        detailsDynamicMoreAdapter.setEnableLoadMore(true);
                    } else {
                        setData(false, bean.returnData.list);
                    }
                    detailsDynamicMoreAdapter.clickItem(new IOnViewListener() {
                        @Override
                        public void clickView(View view, int position) {
                        }
                    });
                } else {
                    // A rejected request shows the server message and ends load-more until a
                    // refresh or reload turns it back on.
                    App.toast(bean.returnMsg);
                    detailsDynamicMoreAdapter.setEmptyView(notDataView);
                    detailsDynamicMoreAdapter.setEnableLoadMore(true);
                    detailsDynamicMoreAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                srlDynamicMore.setRefreshing(false);
                detailsDynamicMoreAdapter.setEmptyView(notDataView);
                detailsDynamicMoreAdapter.setEnableLoadMore(true);
                detailsDynamicMoreAdapter.loadMoreEnd();
                LogUtils.w("获取动态失败："+e);
            }
        });
    }

    /**
     * isRefresh true replaces the list, false appends. page grows even when the response holds
     * no items.
     */
    private void setData(boolean isRefresh, List<HouseDetailsDynamicMoreBean.ReturnDataBean.ListBean> list) {
        // Example: page 1 is requested and page becomes 2, so the next load-more asks for 2.
        page++;
        int size = list == null ? 0 : list.size();
        LogUtils.w("这是加载一次得到的个数："+size);
        if (isRefresh) {
            detailsDynamicMoreAdapter.setNewData(list);
        } else {
            if (size > 0) {
                detailsDynamicMoreAdapter.addData(list);
            }
        }
        // A page with fewer than 10 items is taken as the last one; exactly 10 keeps load-more on.
        if (size < 10) {
            detailsDynamicMoreAdapter.loadMoreEnd();
        } else {
            detailsDynamicMoreAdapter.loadMoreComplete();
        }
    }

    //获取动态的各项数量
    private class NumCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String response) {
            srlDynamicMore.setRefreshing(false);
            LogUtils.d("动态类型和数量成功："+response);
            DetailsDynamicMoreNumBean bean = new Gson().fromJson(response, DetailsDynamicMoreNumBean.class);
            if (bean.returnCode.equals("100")) {
                // setPosition(0) marks the first chip as selected, which matches the type reset in
                // onRefresh.
                dynamicTypeAdapter.setNewData(bean.returnData);
                dynamicTypeAdapter.setPosition(0);
                dynamicTypeAdapter.clickItem(new IOnViewStringListener() {
                    @Override
                    public void clickView(View view, int position, String type) {
                        // Choosing a chip restarts at page 1 in replace mode with the chip's type,
                        // without showing the refresh spinner.
                        dynamicTypeAdapter.setPosition(position);
                        page = 1;
                        DetailsDynamicMoreActivity.this.type = type;
                        getData(0);
                    }
                });
            } else {
                App.toast(bean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            srlDynamicMore.setRefreshing(false);
            LogUtils.d("动态类型的数量失败："+e);
        }
    }

    @OnClick({R.id.iv_dynamic_more_back, R.id.ll_dynamic_call, R.id.tv_disclaimer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dynamic_more_back:
                finish();
                break;
            case R.id.ll_dynamic_call:
                // the page is closed once the call has been started
                ActivityUtil.toCall(this);
                finish();
                break;
            case R.id.tv_disclaimer:
                // The dialog closes only through the acknowledge listener set here.
                final DisclaimerDialog dialog = new DisclaimerDialog(this);
                dialog.setKnowOnclickListener(new DisclaimerDialog.IOnKnowListener() {
                    @Override
                    public void onKnowOnclick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields after the activity's own teardown.
        bind.unbind();
    }
}
