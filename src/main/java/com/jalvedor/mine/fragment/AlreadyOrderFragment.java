/*
 * Shows a paged list of orders for the stored user in a RecyclerView inside a pull-to-refresh
 * layout, fetched from the ORDER_LIST endpoint with type "3". init wires the adapter and
 * listeners, then starts the first request. getData posts the page held in the page field and, on
 * an accepted response, hands the list to setData. setData replaces or appends rows, advances page
 * and tells the adapter whether more pages may follow. Pull-to-refresh and the retry view both
 * reset page to 1 before asking again, while load-more keeps the current value.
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
import com.jalvedor.mine.adapter.AlreadyOrderAdapter;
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

public class AlreadyOrderFragment extends BaseFragment {
    @BindView(R.id.rv_already)
    RecyclerView rvAlready;
    @BindView(R.id.srl_already)
    SwipeRefreshLayout srlAlready;
    Unbinder unbinder;
    String userId;
    /**
     * Next page number to request; reset to 1 before each replacing load and incremented only in
     * setData, so a failed or rejected request asks for the same page again and an empty first
     * page leaves it at 1.
     */
    int page = 1;
    @BindView(R.id.ll_already_null)
    LinearLayout llAlreadyNull;
    AlreadyOrderAdapter alreadyOrderAdapter;
    /**
     * Retry view the adapter shows as its empty view after a failed or rejected request while it
     * holds no rows; tapping it reloads page 1.
     */
    private View notDataView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_order, null);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to an empty string when no user id is stored, and that value is sent as is.
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        // init must run after binding, because it reads the parent of rvAlready to inflate
        // notDataView.
        init();
        return view;
    }

    private void init() {
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.item_view, (ViewGroup) rvAlready.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srlAlready.setRefreshing(true);
                page = 1;
                getData(0);
            }
        });
        alreadyOrderAdapter = new AlreadyOrderAdapter();
        rvAlready.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        srlAlready.setRefreshing(true);
        srlAlready.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more stays off while page 1 reloads and is switched back on by a non-empty
                // page-1 result or by either error path.
                alreadyOrderAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        alreadyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends using page as left by the last successful load, without resetting it.
                getData(1);
            }
        }, rvAlready);
        rvAlready.setAdapter(alreadyOrderAdapter);
        getData(0);
    }

    /**
     * pageType is 0 to replace the list with the requested page, anything else to append it.
     */
    private void getData(final int pageType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // After the first successful load page is 2, so the next load-more sends pageNum "2".
        map.put("pageNum", "" + page);
        map.put("type", "3");
        String toJson = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("提交的数据：" + toJson);
        postJson(Interface.ORDER_LIST, toJson, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                srlAlready.setRefreshing(false);
                LogUtils.d("已完成的订单成功：" + s);
                OrderBean orderBean = new Gson().fromJson(s, OrderBean.class);
                if (orderBean.returnCode.equals("100")) {
                    // An empty first page shows the empty layout; an empty later page ends load-more.
                    if (pageType == 0 && (orderBean.returnData.list == null || orderBean.returnData.list.size() == 0)) {
                        llAlreadyNull.setVisibility(View.VISIBLE);
                        rvAlready.setVisibility(View.GONE);
                    } else {
                        llAlreadyNull.setVisibility(View.GONE);
                        rvAlready.setVisibility(View.VISIBLE);
                        if (pageType == 0) {
                            setData(true, orderBean.returnData.list);
                            alreadyOrderAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, orderBean.returnData.list);
                        }

                    }
                    // The item click handler is set again on every accepted response, not once in
                    // init.
                    alreadyOrderAdapter.cilckItem(new ClickItem());
                } else {
                    // Any returnCode other than "100" lands here; existing rows stay, and
                    // load-more is re-enabled then ended so no further page is requested.
                    alreadyOrderAdapter.setEmptyView(notDataView);
                    alreadyOrderAdapter.setEnableLoadMore(true);
                    alreadyOrderAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable t) {
                srlAlready.setRefreshing(false);
                alreadyOrderAdapter.setEmptyView(notDataView);
                alreadyOrderAdapter.setEnableLoadMore(true);
                alreadyOrderAdapter.loadMoreEnd();
                LogUtils.d("已完成的订单失败：" + t);
            }
        });
    }

    /**
     * Opens the reservation screen for the tapped order's id with 0 as the extra argument; the
     * name argument is not used.
     */
    private class ClickItem implements IOnStringListener {

        @Override
        public void clickString(String id, String name) {
            ReservationSuccessActivity.openReservationSuccessActivity(getBaseActivity(), id, 0);
        }
    }

    /**
     * isRefresh true replaces the adapter data, false appends only a non-empty list; page advances
     * in both cases, even for an empty appended page.
     */
    private void setData(boolean isRefresh, List<OrderBean.ReturnDataBean.ListBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        LogUtils.w("提交的数据返回的：" + size + ",添加还是新增：" + isRefresh);
        if (isRefresh) {
            alreadyOrderAdapter.setNewData(data);
        } else {
            if (size > 0) {

                alreadyOrderAdapter.addData(data);

            }
        }
        // Fewer than 10 rows is taken as the last page: 7 rows calls loadMoreEnd, while 10 rows
        // calls loadMoreComplete so scrolling to the bottom requests the next page.
        if (size < 10) {
            alreadyOrderAdapter.loadMoreEnd();
        } else {
            alreadyOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
