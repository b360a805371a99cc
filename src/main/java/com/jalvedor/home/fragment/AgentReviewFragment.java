/*
 * Shows a paged list of reviews for the house whose id comes from the fragment arguments.
 * onCreateView binds the views and reads houseId, then init wires up pull-to-refresh, load-more
 * and a retry view before sending the first request. getAgentReview posts the current page to the
 * comment endpoint: loadType 0 replaces the list and 1 appends to it. The shared field page
 * advances in setData after every successful page, and a page with fewer than 10 items ends
 * load-more.
 */
package com.jalvedor.home.fragment;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.adapter.DetailsReviewMoreAgentAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.bean.AgentReviewBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentReviewFragment extends BaseFragment {
    @BindView(R.id.ll_agent_null)
    LinearLayout llAgentNull;
    @BindView(R.id.rv_details_review_more_agent_recy)
    RecyclerView rvDetailsReviewMoreAgentRecy;
    @BindView(R.id.srl_agent)
    SwipeRefreshLayout srlAgent;
    Unbinder unbinder;
    private View notDataView;

    String houseId;
    DetailsReviewMoreAgentAdapter detailsReviewMoreAgentAdapter;
    /**
     * This is the next page number to request. Refresh and retry reset it to 1, and setData
     * increments it after each successful page.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_agent_review, null);
        unbinder = ButterKnife.bind(this, inflate);
        // The fragment must be created with arguments that contain "houseId", which is sent with
        // every request.
        houseId = getArguments().getString("houseId");
        init();
        return inflate;
    }

    private void init() {
        //加载空布局
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvDetailsReviewMoreAgentRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                srlAgent.setRefreshing(true);
                getAgentReview(0);
            }
        });
        detailsReviewMoreAgentAdapter = new DetailsReviewMoreAgentAdapter();
        rvDetailsReviewMoreAgentRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvDetailsReviewMoreAgentRecy.setAdapter(detailsReviewMoreAgentAdapter);
        // The spinner is shown by hand for the first load at the end of init, because that load is
        // not started by a pull.
        srlAgent.setRefreshing(true);
        srlAgent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned off so that no append request starts while page 1 is
                // reloading. The success or error handling turns it back on.
                detailsReviewMoreAgentAdapter.setEnableLoadMore(false);
                getAgentReview(0);

            }
        });
        detailsReviewMoreAgentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends use the current value of page, which setData already moved past the last
                // page loaded.
                getAgentReview(1);
            }
        }, rvDetailsReviewMoreAgentRecy);
        rvDetailsReviewMoreAgentRecy.setAdapter(detailsReviewMoreAgentAdapter);
        getAgentReview(0);
    }

    /**
     * Sends houseId, the current page and type "1". Only returnCode "100" counts as data; any
     * other code, or a failed request, shows notDataView, marks load-more as failed and shows a
     * toast.
     */
    private void getAgentReview(final int loadType) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("pageNum", page + "");
        params.put("type", "1");
        String json = HttpParamUtil.parseRequestBean(params);
        postJson(Interface.HOUSE_DETAILS_COMMENT, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped for every response, whatever the return code.
                srlAgent.setRefreshing(false);
                LogUtils.w("获取经理人评论成功：" + result);
                AgentReviewBean bean = new Gson().fromJson(result, AgentReviewBean.class);
                if (bean.getReturnCode().equals("100")) {
                    // A missing or empty first page shows llAgentNull and hides the list; an empty
                    // later page only ends the load-more.
                    if (loadType != 0 || (bean.getReturnData().getList() != null && bean.getReturnData().getList().size() != 0)) {
                        llAgentNull.setVisibility(View.GONE);
                        rvDetailsReviewMoreAgentRecy.setVisibility(View.VISIBLE);
                        if (loadType == 0) {
                            // A refresh replaces the adapter's data and turns load-more back on,
                            // which was turned off in onRefresh.
                            setData(true, bean.getReturnData().getList());
                            detailsReviewMoreAgentAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, bean.getReturnData().getList());
                        }
                    } else {
                        llAgentNull.setVisibility(View.VISIBLE);
                        rvDetailsReviewMoreAgentRecy.setVisibility(View.GONE);
                    }
                } else {
                    // Marking load-more as failed lets the adapter show its retry state instead of
                    // a spinner that never ends.
                    detailsReviewMoreAgentAdapter.setEmptyView(notDataView);
                    detailsReviewMoreAgentAdapter.setEnableLoadMore(true);
                    detailsReviewMoreAgentAdapter.loadMoreFail();
                    Toast.makeText(getBaseActivity(), bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable error) {
                srlAgent.setRefreshing(false);
                detailsReviewMoreAgentAdapter.setEmptyView(notDataView);
                detailsReviewMoreAgentAdapter.setEnableLoadMore(true);
                detailsReviewMoreAgentAdapter.loadMoreFail();
                Toast.makeText(getBaseActivity(), R.string.severs_err, Toast.LENGTH_SHORT).show();
                LogUtils.w("获取经理人评论失败：" + error);
            }
        });

    }

    /**
     * For example, page 1 with 10 items sets page to 2 and keeps load-more open. An append of 4
     * items then sets page to 3 and calls loadMoreEnd. page is incremented even for an empty or
     * null list.
     */
    private void setData(boolean isRefresh, List<AgentReviewBean.ReturnDataBean.ListBean> list) {
        page++;
        final int size = list == null ? 0 : list.size();
        LogUtils.w("提交的数据返回的：" + size + ",添加还是新增：" + isRefresh);
        if (isRefresh) {
            detailsReviewMoreAgentAdapter.setNewData(list);
        } else {
            // An empty append leaves the data unchanged, and size 0 then ends load-more.
            if (size > 0) {
                detailsReviewMoreAgentAdapter.addData(list);
            }
        }
        if (size < 10) {
            detailsReviewMoreAgentAdapter.loadMoreEnd();
        } else {
            detailsReviewMoreAgentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they no longer point at the destroyed view hierarchy.
        unbinder.unbind();
    }
}
