/*
 * Lists the user's selling-house commissions in pages, with pull-to-refresh and load-more at the
 * end of the list. Both gestures call getData, which posts the user id and the current page
 * number. The shared page counter is reset to 1 by pull-to-refresh and advanced by setData after
 * each page that is shown. A first page with no items swaps the list for an empty-state layout. A
 * page shorter than ten items tells the adapter there is nothing more to load.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.CommissionAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.CommissionBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommissionActivity extends BaseActivity {


    @BindView(R.id.iv_commission_back)
    ImageView ivCommissionBack;
    @BindView(R.id.rv_commission_recy)
    RecyclerView rvCommissionRecy;
    @BindView(R.id.srl_commission)
    SwipeRefreshLayout srlCommission;
    @BindView(R.id.ll_commission_null)
    LinearLayout llCommissionNull;
    private Unbinder bind;
    CommissionAdapter commissionAdapter;
    String userId = "";
    /**
     * Next page to request, starting at 1; it grows only through setData, so a failed or rejected
     * request asks for the same page again.
     */
    int page = 1;

    public static void openCommissionActivity(Activity activity) {
        Intent intent = new Intent(activity, CommissionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        commissionAdapter = new CommissionAdapter();
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        init();
    }

    private void init() {
        // The indicator is shown by hand for the first load, which no swipe started; onSuccess and
        // onFailed both turn it off.
        srlCommission.setRefreshing(true);//刷新
        rvCommissionRecy.setLayoutManager(new LinearLayoutManager(this));
        srlCommission.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                commissionAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                getData(0);

            }
        });
        commissionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvCommissionRecy);
        rvCommissionRecy.setAdapter(commissionAdapter);

        getData(0);

    }

    /**
     * loadType is 0 to replace the list with the requested page and 1 to append it.
     */
    private void getData(final int loadType) {
        showNoCancelDialog(R.string.data_loading);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", page + "");
        String requestJson = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.SELECT_SELLING_HOUSE, requestJson, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                hideNoCancelDialog();
                srlCommission.setRefreshing(false);
                LogUtils.d("管理委托成功：" + response);
                CommissionBean commissionBean = new Gson().fromJson(response, CommissionBean.class);
                // Any other return code only shows the server message; the list and the page
                // counter stay unchanged.
                if (commissionBean.returnCode.equals("100")) {
                    // only an empty first page means there is nothing to show
                    if (loadType==0 && commissionBean.returnData.list.size()==0){
                        llCommissionNull.setVisibility(View.VISIBLE);
                        rvCommissionRecy.setVisibility(View.GONE);
                    }else {
                        llCommissionNull.setVisibility(View.GONE);
                        rvCommissionRecy.setVisibility(View.VISIBLE);
                        if (loadType==0) {
                            setData(true, commissionBean.returnData.list);
                            // Load-more is re-enabled only after a refresh succeeds, having been
                            // switched off when the pull started.
                            commissionAdapter.setEnableLoadMore(true);
                        }else {
                            setData(false,commissionBean.returnData.list);
                        }
                    }
                } else {
                    App.toast(commissionBean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                hideNoCancelDialog();
                // page is not advanced on failure, so the next attempt, from the footer's retry,
                // asks for the same page.
                srlCommission.setRefreshing(false);
                commissionAdapter.loadMoreFail();
                LogUtils.d("管理委托失败：" + error);
            }
        });
    }

    private void setData(boolean isRefresh, List<CommissionBean.ReturnDataBean.ListBean> list) {
        // The page counter moves on before the size checks, so even an empty appended page
        // advances it. For example, page 1 returns 10 items, so page becomes 2 and load-more stays
        // open; page 2 then returns 4, which are appended, page becomes 3 and loading ends.
        page++;
        final int size = list == null ? 0 : list.size();
        LogUtils.w("这是加载一次得到的个数："+size);
        if (isRefresh) {
            // On refresh the new list replaces the adapter's data rather than being added to it.
            commissionAdapter.setNewData(list);
        } else {
            if (size > 0) {
              commissionAdapter.addData(list);
            }
        }
        // Fewer than ten items is taken as the last page. Exactly ten keeps load-more open, so
        // after a full final page one more request is made before loading ends.
        if (size < 10) {
            commissionAdapter.loadMoreEnd();
        } else {
            commissionAdapter.loadMoreComplete();
        }

    }


    @OnClick({R.id.iv_commission_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_commission_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
