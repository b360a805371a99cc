/*
 * Shows a paged list of system notifications in a RecyclerView, with pull-to-refresh, load-more
 * and a tap-to-retry state view. onCreate binds the views, initView wires one RvDataLoadListener
 * to all three triggers, and initData shows the loading state before requesting page 1. loadData
 * posts a JSON request asking for 10 rows of type 2 for a given page number. A DataCallback that
 * remembers the mode and page either replaces or appends the rows, then re-enables the controls.
 * currentPage moves forward only on success, so a failed load-more asks for the same page again.
 */
package com.jalvedor.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.DataLoadListener;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.adaptive.SystemMessageAdapter;
import com.jalvedor.util.bean.SystemMsgItemBean;
import com.jalvedor.util.customview.loadlayout.LoadLayout;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

/**
 * 系统通知的页面
 */

public class SystemMessageActivity extends BaseActivity {

    /**
     * Filled by ButterKnife in onCreate. loadLayout switches between the loading, empty, failed
     * and content states of the whole list.
     */
    @BindView(R.id.loadLayout_SystemMessageActivity)
    LoadLayout loadLayout;

    @BindView(R.id.srl_SystemMessageActivity)
    SwipeRefreshLayout srl;

    @BindView(R.id.rv_SystemMessageActivity)
    RecyclerView rv;

    /**
     * Returned by ButterKnife.bind and used in onDestroy to null the bound view fields.
     */
    private Unbinder bind;

    /**
     * Last page that loaded successfully. It starts at 0, becomes 1 after any refresh, and is
     * written only in DataCallback.onSuccess.
     */
    private int currentPage;

    private SystemMessageAdapter adapter;

    /**
     * Starts the screen in the caller's own task.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Context that is not an
     * Activity, such as an application or service context.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Must follow setContentView so the bound views exist, and must precede initView, which
        // uses them.
        bind = ButterKnife.bind(this);

        MyUtils.SetStatusBar_Text(this);

        initView();

        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter();
        rv.setAdapter(adapter);

        //下拉刷新/加载
        RvDataLoadListener listener = new RvDataLoadListener();
        // One listener object serves load-more, the retry click on loadLayout and the pull
        // gesture, so all three reach the same loadData paths.
        adapter.setOnLoadMoreListener(listener, rv);
        loadLayout.setOnRefreshClickListener(listener);
        srl.setOnRefreshListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /***
     * 初始状态页面加载过程
     */
    private void initData() {
        loadLayout.showLoading(null);
        // Mode 0 always requests page 1.
        loadData(0);
    }

    /**
     * 数据加载
     *
     * @param mode 1 加载更多
     *             0 刷新
     */
    private void loadData(int mode) {
        // Any mode other than 1 is treated as a refresh. Example: with currentPage 3, mode 1
        // requests page 4 and mode 0 requests page 1.
        int page = 1;
        if (mode == 1) {
            page = currentPage + 1;
        }

        String url = Interface.SELECT_PUSH_RECORD;
        // A pageRow of 10 matches the threshold in onSuccess: a page shorter than 10 ends
        // load-more.
        String requestBean = HttpParamUtil.parseRequestBean(
                "pageRow", "10",
                "pageNum", page + "",
                "type", "2");

        LogUtils.w("获取系统消息json:" + requestBean);

        // The page travels with the callback, so currentPage changes only when that response
        // succeeds.
        postJson(url, requestBean, new DataCallback(mode,page));

    }

    /**
     * 下拉/加载监听
     */
    private class RvDataLoadListener implements DataLoadListener {

        @Override
        public void onLoadMoreRequested() {
            // Hides the pull-to-refresh spinner so it is not shown together with the load-more
            // footer, and takes no pull until the page has come.
            srl.setRefreshing(false);
            srl.setEnabled(false);
            loadData(1);
        }

        @Override
        public void onRefresh() {
            //加载数据时不能进行其他操作
            adapter.setEnableLoadMore(false);
            // Load-more is switched off first, so a scroll to the bottom cannot start a second
            // request while the refresh is running.
            loadData(0);
        }

        @Override
        public void onRefreshClick() {
            //前一步初始状态页面加载过程
            loadLayout.showLoading(null);
            // Shows the full-screen loading state, then takes the same path as a pull refresh.
            onRefresh();
        }
    }

    /**
     * 数据返回监听
     */
    private class DataCallback implements HttpCallBack {

        /**
         * Captured per request, so a late response still knows whether it was an append or a
         * replace, and which page it carried.
         */
        private int mode;
        private int page;

        public DataCallback(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String response) {
            LogUtils.w("获取系统消息结果：" + response);
            SystemMsgItemBean bean = GsonUtil.fromJson(response, SystemMsgItemBean.class);
            // An error response goes to onFailed(null), which leaves the current list untouched.
            if (!OkHttpUtils.checkResponse(response)) {
                onFailed(null);
                //有接口报错直接到请求失败去
                return;
            }

            //刷新和加载更多回调
            if (mode == 1) {
                // Mode 1 appends the new page after the rows already shown. Otherwise the whole
                // list is replaced.
                adapter.addData(bean.returnData.list);
            } else {
                adapter.setNewData(bean.returnData.list);
            }

            // Restores both controls, whichever trigger started the request: pull is disabled by
            // load-more, and load-more is disabled by refresh.
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();

            // Checks the adapter's whole list after the update, so only an empty refresh shows the
            // no-data view.
            if (adapter.getData().size() == 0) {
                loadLayout.showNullData(null);
            }
            else {
                loadLayout.showLoadSuccess();
            }

            // Example: 7 rows means no further pages, so load-more ends. Exactly 10 keeps it on,
            // and a following page of 0 rows then ends it.
            if (bean.returnData.list == null || bean.returnData.list.size() < 10) {
                adapter.loadMoreEnd();
            }

            currentPage = page;
        }

        @Override
        public void onFailed(Throwable ex) {
            // 获取当前适配器数据总数
            int size = adapter.getData().size();
            //刷新加载失败
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            if (size == 0) {
                loadLayout.showLoadFailed(null);
            } else {
                loadLayout.showLoadSuccess();
            }
        }

    }

}
