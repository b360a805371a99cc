/*
 * Shows a paged list of orders for the stored user, with pull-to-refresh, load-more and a tap that
 * opens an order screen. init wires the adapter and listeners and starts the first page-1 load
 * itself. getData posts the request and its callback either shows the empty layout or passes the
 * items to setData. setData moves the shared page cursor forward and uses the item count to decide
 * whether more pages can load.
 */
package com.jalvedor.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.activity.ReservationSuccessActivity;
import com.jalvedor.mine.adapter.UndoneOrderAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.OrderBean;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UndoneOrderFragment extends BaseFragment {

    @BindView(R.id.rv_undone)
    RecyclerView rvUndone;
    @BindView(R.id.srl_undone)
    SwipeRefreshLayout srlUndone;
    Unbinder unbinder;

    /**
     * Set as the adapter's empty view after a failure or a reply without the success code; tapping
     * it reloads from page 1.
     */
    private View notDataView;
    @BindView(R.id.ll_undone_null)
    LinearLayout llUndoneNull;
    /**
     * Next page to request: set back to 1 before each reload and raised by setData, so it is 2
     * after the first page.
     */
    int page = 1;
    UndoneOrderAdapter undoneOrderAdapter;
    String userId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_undone_order, null);
        unbinder = ButterKnife.bind(this, view);
        // A missing preference gives an empty string, which is then sent as userId.
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        init();
        return view;
    }

    private void init() {

        notDataView = getActivity().getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvUndone.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does not fire the refresh listener, so the spinner is turned on here.
                srlUndone.setRefreshing(true);
                page = 1;
                getData(0);
            }
        });
        undoneOrderAdapter = new UndoneOrderAdapter();
        rvUndone.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Covers the load that init starts at its end; both callbacks turn the spinner off.
        srlUndone.setRefreshing(true);
        srlUndone.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more stays off during the reload until a non-empty page-1 result switches
                // it back on.
                undoneOrderAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });

        undoneOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvUndone);
        rvUndone.setAdapter(undoneOrderAdapter);
        // The first load starts as soon as the view is created.
        getData(0);
    }

    private void getData(int pageType) {

        // Every request sends userId, the current page and the fixed type "4".
        Map<String, String> httpMap = new HashMap<>();
        httpMap.put("userId", userId);
        httpMap.put("pageNum", page + "");
        httpMap.put("type", "4");

        String param = HttpParamUtil.parseRequestBean(httpMap);
        postJson(Interface.ORDER_LIST, param, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlUndone.setRefreshing(false);
                LogUtils.d("未完成的订单成功：" + result);
                OrderBean orderBean = new Gson().fromJson(result, OrderBean.class);
                // Any other code sets the reload empty view and ends load-more, with no message
                // shown.
                if (orderBean.returnCode.equals("100")) {
                    // An empty first page shows the empty layout; an empty later page ends load-more.
                    if (pageType == 0 && (orderBean.returnData.list == null || orderBean.returnData.list.size() == 0)) {
                        llUndoneNull.setVisibility(View.VISIBLE);
                        rvUndone.setVisibility(View.GONE);
                    } else {
                        llUndoneNull.setVisibility(View.GONE);
                        rvUndone.setVisibility(View.VISIBLE);
                        if (pageType == 0) {
                            setData(true, orderBean.returnData.list);
                            // Switched on only after setData has replaced the data and set the
                            // load-more state.
                            undoneOrderAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, orderBean.returnData.list);
                        }
                    }

                    // The order-tap handler is attached again after each reply with the success
                    // code.
                    undoneOrderAdapter.clickItem(new ItemClick());
                } else {
                    undoneOrderAdapter.setEmptyView(notDataView);
                    undoneOrderAdapter.setEnableLoadMore(true);
                    undoneOrderAdapter.loadMoreEnd();

                }
            }

            @Override
            public void onFailed(Throwable error) {
                srlUndone.setRefreshing(false);
                undoneOrderAdapter.setEmptyView(notDataView);
                undoneOrderAdapter.setEnableLoadMore(true);
                // Failure ends load-more instead of marking it failed, and keeps the current list.
                undoneOrderAdapter.loadMoreEnd();

                LogUtils.d("未完成的订单失败：" + error);

            }
        });
    }

    /**
     * page goes up before the adapter changes. Fewer than 10 items ends load-more and a full page
     * completes it: 10 items on page 1 leave page at 2 with more loads allowed, while 3 items stop
     * them. A null list counts as 0.
     */
    private void setData(boolean refresh, List<OrderBean.ReturnDataBean.ListBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (refresh) {
            undoneOrderAdapter.setNewData(data);
        } else {
            if (size > 0) {
                undoneOrderAdapter.addData(data);
            }
        }
        if (size < 10) {
            undoneOrderAdapter.loadMoreEnd();

        } else {
            undoneOrderAdapter.loadMoreComplete();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null through the binding made in onCreateView.
        unbinder.unbind();
    }


    private class ItemClick implements IOnStringListener {
        @Override
        public void clickString(String id, String type) {
            // Opens the order screen with the tapped id and a fixed 1; the type argument is not
            // used.
            ReservationSuccessActivity.openReservationSuccessActivity(getBaseActivity(), id, 1);

        }
    }
}
