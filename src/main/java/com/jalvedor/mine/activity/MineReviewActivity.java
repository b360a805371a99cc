/*
 * Lists the user's own reviews page by page and lets each one be deleted. init wires
 * pull-to-refresh, the adapter's load-more and a tap-to-retry view, and all three call getData.
 * getData posts the page number; on success it either shows the empty layout or passes the list to
 * setData, which fills the adapter and advances page. The shared page counter is reset to 1 before
 * a fresh load and raised only in setData, so requests must go through these paths to stay in
 * step. Deleting a review posts its id and removes the row when the server returns a success code.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.mine.adapter.MineReviewAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.MineDeteleMyReviewBean;
import com.jalvedor.util.bean.MineMyReviewBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineReviewActivity extends BaseActivity {

    @BindView(R.id.ll_review_load_error)
    LinearLayout llReviewLoadError;
    @BindView(R.id.srl_mine_review)
    SwipeRefreshLayout srlMineReview;
    @BindView(R.id.iv_mine_review_back)
    ImageView ivMineReviewBack;
    @BindView(R.id.rv_mine_review_recy)
    RecyclerView rvMineReviewRecy;

    /**
     * Tap-to-retry view that becomes the adapter's empty view after a failed or rejected request.
     * It is inflated against the list's parent without being attached, so it can be handed to the
     * adapter.
     */
    private View notDataView;
    /**
     * Next page number to request, starting at 1 and sent as its decimal string in pageNum.
     */
    int page = 1;
    MineReviewAdapter mineReviewAdapter;


    public static void openMineReviewActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineReviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_review);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        init();
    }


    private void init() {
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvMineReviewRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from page 1 as a refresh (pageType 0), so its result replaces the
                // list.
                srlMineReview.setRefreshing(true);
                page = 1;
                getData(0);
            }
        });
        mineReviewAdapter = new MineReviewAdapter();
        rvMineReviewRecy.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is turned on before the first load and turned off in both callbacks of
        // getData.
        srlMineReview.setRefreshing(true);
        srlMineReview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is paused during a pull so scrolling can't start a page request while
                // the refresh runs; a successful non-empty first page turns it back on.
                mineReviewAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        mineReviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageType 1 appends, and it asks for whatever page setData last advanced to.
                getData(1);
            }
        }, rvMineReviewRecy);
        rvMineReviewRecy.setAdapter(mineReviewAdapter);
        getData(0);

    }

    /**
     * pageType 0 is a refresh whose data replaces the list, and any other value appends. A
     * blocking dialog is shown for each request and hidden in both callbacks.
     */
    private void getData(final int pageType) {
        showNoCancelDialog(getString(R.string.data_loading));
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.SELECT_MY_REVIEW, params, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                srlMineReview.setRefreshing(false);
                LogUtils.w("获取我的评论成功：" + response);
                hideNoCancelDialog();
                Gson gson = new Gson();
                final MineMyReviewBean mineMyReviewBean = gson.fromJson(response, MineMyReviewBean.class);
                // Only a returnCode of "100" takes the data path; any other code toasts the
                // server's message and ends load-more with the retry view as the empty view.
                if (mineMyReviewBean.getReturnCode().equals("100")) {
                    // An empty first page shows the empty layout; an empty later page ends load-more.
                    if (pageType == 0 && (mineMyReviewBean.getReturnData().getList() == null || mineMyReviewBean.getReturnData().getList().size() == 0)) {
                        llReviewLoadError.setVisibility(View.VISIBLE);
                        rvMineReviewRecy.setVisibility(View.GONE);
                    } else {
                        llReviewLoadError.setVisibility(View.GONE);
                        rvMineReviewRecy.setVisibility(View.VISIBLE);
                        if (pageType == 0) {
                            setData(true, mineMyReviewBean.getReturnData().getList());
                            mineReviewAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, mineMyReviewBean.getReturnData().getList());
                        }
                    }

                    mineReviewAdapter.clickItem(new ClickDelete());
                } else {
                    App.toast(mineMyReviewBean.getReturnMsg());
                    mineReviewAdapter.setEmptyView(notDataView);
                    mineReviewAdapter.setEnableLoadMore(true);
                    mineReviewAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                srlMineReview.setRefreshing(false);
                hideNoCancelDialog();
                mineReviewAdapter.setEmptyView(notDataView);
                mineReviewAdapter.setEnableLoadMore(true);
                mineReviewAdapter.loadMoreEnd();
                App.toast(R.string.severs_err);
                LogUtils.w("获取我的评论失败：" + e);
            }
        });
    }

    /**
     * Puts one page into the adapter and decides whether another can be loaded. Example: a refresh
     * asking for page 1 that returns 10 reviews sets page to 2, and loadMoreComplete allows
     * another request. If that second page returns 4 reviews, they are appended, page becomes 3,
     * and loadMoreEnd stops further requests.
     */
    private void setData(boolean isRefresh, List<MineMyReviewBean.ReturnDataBean.ListBean> data) {
        // page rises even when an appended page is empty, so it counts responses handled here, not
        // rows.
        page++;
        // A null list counts as size 0, which ends load-more; when appending, it also skips
        // addData.
        final int size = data == null ? 0 : data.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (isRefresh) {
            mineReviewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mineReviewAdapter.addData(data);
            }
        }
        if (size < 10) {
            mineReviewAdapter.loadMoreEnd();
        } else {
            mineReviewAdapter.loadMoreComplete();
        }
    }


    @OnClick(R.id.iv_mine_review_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_review_back:
                finish();
                break;
        }
    }

    /**
     * Deletes a review once the server confirms it. The position is captured at tap time and used
     * when the reply arrives, so the adapter's list must keep that row at that index until then.
     */
    private class ClickDelete implements IOnItemClickListener {

        @Override
        public void Click(final int position, String id) {
            showNoCancelDialog("");
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            String params = HttpParamUtil.parseRequestBean(map);
            postJson(Interface.DELETE_REVIEW, params, new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    hideNoCancelDialog();
                    LogUtils.w("删除评论成功：" + response);
                    Gson gson = new Gson();
                    final MineDeteleMyReviewBean mineDeteleMyReviewBean = gson.fromJson(response, MineDeteleMyReviewBean.class);
                    if (mineDeteleMyReviewBean.getReturnCode().equals("100")) {
                        // remove drops the row from the adapter's data, and notifyDataSetChanged
                        // then redraws the whole list.
                        mineReviewAdapter.remove(position);
                        mineReviewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MineReviewActivity.this, mineDeteleMyReviewBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    hideNoCancelDialog();
                    Toast.makeText(MineReviewActivity.this, R.string.severs_err, Toast.LENGTH_SHORT).show();
                    LogUtils.w("删除评论失败：" + e);
                }
            });
        }
    }

}
