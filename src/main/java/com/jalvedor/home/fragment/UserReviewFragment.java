/*
 * Shows a paged, refreshable list of user reviews for one house, keyed by the "houseId" argument.
 * onCreateView binds the views and calls init, which wires the retry view, pull-to-refresh and
 * load-more, and then requests the first page. Every path goes through getUserReview, which posts
 * houseId and page to the comment endpoint. A successful reply passes the list to setData, which
 * replaces or appends rows and advances page. The shared field page is reset to 1 by refresh and
 * retry, and only setData increments it.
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
import com.jalvedor.home.adapter.DetailsReviewMoreUserAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.bean.UserReviewBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserReviewFragment extends BaseFragment{
    @BindView(R.id.rv_details_review_more_user_recy)
    RecyclerView rvDetailsReviewMoreUserRecy;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.srl_user)
    SwipeRefreshLayout srlUser;
    @BindView(R.id.ll_user_null)
    LinearLayout llUserNull;

    DetailsReviewMoreUserAdapter detailsReviewMoreUserAdapter;
    /**
     * Becomes the adapter's empty view after an error reply or a failed request; tapping it
     * reloads from page 1.
     */
    private View notDataView;

    String houseId;
    /**
     * Holds the next page number to request.
     */
    int page = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_user_review, null);
        unbinder = ButterKnife.bind(this, inflate);
        // If the fragment was created without arguments, getArguments returns null and this line
        // throws.
        Bundle arguments = getArguments();
        houseId = arguments.getString("houseId");
        // init must run after bind because it uses the bound views.
        init();
        return inflate;
    }

    private void init() {

        // Inflated against the list's parent so it gets matching layout params, but not attached,
        // since the adapter places it.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvDetailsReviewMoreUserRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // The spinner is turned on by hand because this tap does not come from a swipe.
                srlUser.setRefreshing(true);
                getUserReview(0);
            }
        });
        detailsReviewMoreUserAdapter = new DetailsReviewMoreUserAdapter();
        rvDetailsReviewMoreUserRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        // Shows the spinner for the first load started at the end of init.
        srlUser.setRefreshing(true);
        srlUser.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is switched off while page 1 is refetched, so a scroll cannot request
                // a later page during the reset. It is switched back on in the success branch or
                // in either error path.
                detailsReviewMoreUserAdapter.setEnableLoadMore(false);
                getUserReview(0);
            }
        });
        //监听上拉加载事件
        detailsReviewMoreUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getUserReview(1);
            }
        }, rvDetailsReviewMoreUserRecy);
        rvDetailsReviewMoreUserRecy.setAdapter(detailsReviewMoreUserAdapter);

        // loadType 0 makes the first reply replace the list.
        getUserReview( 0);
    }

    /**
     * loadType 0 replaces the list, and any other value appends to it. The request's own "type"
     * field is always "0".
     */
    private void getUserReview( int loadType) {
        // Only pageNum changes between calls; the other fields stay the same.
        Map<String, String> request = new HashMap<>();
        request.put("houseId", houseId);
        request.put("pageNum", page + "");
        request.put("type", "0");
        String json = HttpParamUtil.parseRequestBean(request);

        //获取列表数据
        postJson(Interface.HOUSE_DETAILS_COMMENT, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                //下拉刷新完成
                srlUser.setRefreshing(false);
                LogUtils.w("用户评论成功："+result);
                // Only returnCode "100" counts as success, and any other code goes to the error
                // branch.
                UserReviewBean userReviewBean = new Gson().fromJson(result, UserReviewBean.class);
                if(userReviewBean.getReturnCode().equals("100")){
                    //是否有评论
                    // An empty first page shows the empty layout; an empty later page only ends the load-more.
                    if(loadType != 0 || (userReviewBean.getReturnData().getList() != null && userReviewBean.getReturnData().getList().size() != 0)){
                        llUserNull.setVisibility(View.GONE);
                        rvDetailsReviewMoreUserRecy.setVisibility(View.VISIBLE);
                        //判断是否是新增
                        if (loadType == 0) {
                            setData(true, userReviewBean.getReturnData().getList());
                            // Switches load-more back on after the refresh step switched it off.
                            detailsReviewMoreUserAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, userReviewBean.getReturnData().getList());
                        }
                    }else{
                        //没有评论
                        llUserNull.setVisibility(View.VISIBLE);
                        rvDetailsReviewMoreUserRecy.setVisibility(View.GONE);
                    }
                }else{
                    // An error code is handled like a network failure: retry view, load-more
                    // re-enabled and marked failed. The toast shows the server's returnMsg.
                    detailsReviewMoreUserAdapter.setEmptyView(notDataView);
                    detailsReviewMoreUserAdapter.setEnableLoadMore(true);
                    detailsReviewMoreUserAdapter.loadMoreFail();
                    Toast.makeText(getBaseActivity(),userReviewBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                //下拉刷新完成
                srlUser.setRefreshing(false);
                // A failed request sets the same retry state as an error code, but the toast uses
                // a fixed string resource.
                detailsReviewMoreUserAdapter.setEmptyView(notDataView);
                detailsReviewMoreUserAdapter.setEnableLoadMore(true);
                detailsReviewMoreUserAdapter.loadMoreFail();
                Toast.makeText(getBaseActivity(), R.string.severs_err,Toast.LENGTH_SHORT).show();
                LogUtils.w("获取用户评论失败："+ex);
            }
        });
    }

    private void setData(boolean isNewData, List<UserReviewBean.ReturnDataBean.ListBean> data) {
        // page advances with every page that arrives but an empty first one. After the first page
        // loads, page is 2, so load-more asks for page 2.
        page++;
        // A null list counts as 0 rows, so both the append and the end checks below still work.
        int size = data == null ? 0 : data.size();
        LogUtils.w("提交的数据返回的："+ size+",添加还是新增："+ isNewData);
        if (isNewData){
            detailsReviewMoreUserAdapter.setNewData(data);
        }else{
            // An empty later page is not appended, but it still advances page above.
            if (size > 0) {
                detailsReviewMoreUserAdapter.addData(data);
            }
        }
        // Example: a 10-row reply calls loadMoreComplete, so the next scroll requests page+1. A
        // 7-row reply calls loadMoreEnd, which stops further load-more requests.
        if (size < 10) {//如果不够一页,显示没有更多数据布局
            detailsReviewMoreUserAdapter.loadMoreEnd();
        }else{
            detailsReviewMoreUserAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the view hierarchy is already gone at this point.
        unbinder.unbind();
    }
}
