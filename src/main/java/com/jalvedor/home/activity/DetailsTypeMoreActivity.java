/*
 * Shows a house's unit types as two lists: a grid of room-count filters loaded by getNum and a
 * paged list loaded by getList, both posted as JSON built around houseId. The fields page and
 * roomValue are shared state: getList sends them, setData advances page after each successful
 * load, and tapping a filter, pulling to refresh or tapping the empty view resets page to 1 before
 * reloading. A blocking dialog, the SwipeRefreshLayout spinner and the list adapter's load-more
 * footer are switched on and off together around each request. The screen expects a "house_id"
 * extra, which openDetailsTypeMoreActivity supplies.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.DetailsTypeMoreAdapter;
import com.jalvedor.home.adapter.DetailsTypeMoreNumAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.DetailsTypeMoreListBean;
import com.jalvedor.util.bean.DetailsTypeMoreNumBean;
import com.jalvedor.util.callback.IOnViewStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsTypeMoreActivity extends BaseActivity {


    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and set back to null by
     * unbind in onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.details_type_more_back)
    ImageView detailsTypeMoreBack;
    @BindView(R.id.rv_type_more_num)
    RecyclerView rvTypeMoreNum;
    @BindView(R.id.rv_type_more_list)
    RecyclerView rvTypeMoreList;
    @BindView(R.id.srl_details_type_more_refresh)
    SwipeRefreshLayout srlDetailsTypeMoreRefresh;
    /**
     * Read from the "house_id" extra and sent with both requests; it is null if the activity was
     * started without that extra.
     */
    private String houseId;
    DetailsTypeMoreNumAdapter detailsTypeMoreNumAdapter;
    DetailsTypeMoreAdapter detailsTypeMoreAdapter;
    /**
     * Room filter sent as "room" by getList; it is empty at start and after a pull, and takes the
     * tapped count's room string when a filter is chosen.
     */
    private String roomValue = "";
    /**
     * Next page number to request: it starts at 1 and setData adds one after each successful load,
     * so after the first page arrives a load-more asks for page 2.
     */
    private int page = 1;
    private Unbinder bind;
    /**
     * Shown in the list when a list request fails; tapping it reloads page 1.
     */
    private View notDataView;

    /**
     * Stores houseId under the same "house_id" key that onCreate reads back.
     */
    public static void openDetailsTypeMoreActivity(Activity context, String houseId) {
        Intent intent = new Intent(context, DetailsTypeMoreActivity.class);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_type_more);
        // Binding must happen before getData, which uses the bound views; the returned Unbinder is
        // kept for onDestroy.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        houseId = getIntent().getStringExtra("house_id");
        getData();
    }

    /**
     * Sets up both lists and their listeners, then starts the first load of counts and list.
     */
    private void getData() {
        /*
         * 户型数量列表
         * */
        detailsTypeMoreNumAdapter = new DetailsTypeMoreNumAdapter();
        // Counts are laid out three per row.
        rvTypeMoreNum.setLayoutManager(new GridLayoutManager(this, 3));
        /*
         * 户型列表
         * */
        detailsTypeMoreAdapter = new DetailsTypeMoreAdapter();
        rvTypeMoreList.setLayoutManager(new LinearLayoutManager(this));
        //加载空数据
        notDataView = getLayoutInflater().inflate(R.layout.item_view,
                (ViewGroup) rvTypeMoreList.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reloads only the list for the current filter, not the counts; load-more is
                // turned off so a footer request cannot run alongside this reload.
                page = 1;
                detailsTypeMoreAdapter.setEnableLoadMore(false);
                detailsTypeMoreNumAdapter.setEnableLoadMore(false);
                getList(0);
            }
        });
        //开始下拉刷新
        srlDetailsTypeMoreRefresh.setRefreshing(true);
        //下拉刷新
        srlDetailsTypeMoreRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                // The counts come back with the first one ("全部") chosen, so the list follows it.
                roomValue = "";
                detailsTypeMoreAdapter.setEnableLoadMore(false);
                detailsTypeMoreNumAdapter.setEnableLoadMore(false);
                // Both requests are sent at once, so their responses may arrive in either order.
                getNum(0);
                getList(0);
            }
        });
        // Tied to rvTypeMoreList so the adapter calls this when that list is scrolled to its end.
        detailsTypeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                getList(1);//上拉加载为 1
            }
        }, rvTypeMoreList);
        rvTypeMoreNum.setAdapter(detailsTypeMoreNumAdapter);
        rvTypeMoreList.setAdapter(detailsTypeMoreAdapter);
        // First load: page is already 1 and roomValue empty, so this matches a pull-to-refresh
        // without the reset.
        getNum(0);
        getList(0);
    }

    /**
     * 获取房型幢数
     */
    private void getNum(final int tag) {
        showNoCancelDialog(getString(R.string.data_loading));
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        String requestBody = HttpParamUtil.parseRequestBean(params);
        postJson(Interface.HOUSE_DETAILS_TYPE_NUM, requestBody, new HttpCallBack() {

            @Override
            public void onSuccess(String data) {
                DetailsTypeMoreNumBean detailsTypeMoreNumBean = new Gson().fromJson(data, DetailsTypeMoreNumBean.class);
                // Return code "100" counts as success; any other code shows the server's message
                // instead.
                if (detailsTypeMoreNumBean.getReturnCode().equals("100")) {
                    hideNoCancelDialog();
                    if (tag == 0) {
                        detailsTypeMoreNumAdapter.setNewData(detailsTypeMoreNumBean.getReturnData());
                    }
                    // Every successful count load selects the first item and re-registers the tap
                    // handler. roomValue is left as it was: a pull has set it to the first item's.
                    detailsTypeMoreNumAdapter.setPosition(0);
                    // A tap selects that count, makes its room the filter and reloads the list
                    // from page 1.
                    detailsTypeMoreNumAdapter.clickItem(new IOnViewStringListener() {
                        @Override
                        public void clickView(View v, int position, String room) {
                            detailsTypeMoreNumAdapter.setPosition(position);
                            roomValue = room;
                            page = 1;
                            getList(0);
                        }
                    });
                } else {
                    hideNoCancelDialog();
                    Toast.makeText(DetailsTypeMoreActivity.this, "" + detailsTypeMoreNumBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A count failure also stops the refresh spinner and ends load-more on the list.
            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                detailsTypeMoreAdapter.setEnableLoadMore(true);
                srlDetailsTypeMoreRefresh.setRefreshing(false);
                detailsTypeMoreAdapter.loadMoreEnd();
                Toast.makeText(DetailsTypeMoreActivity.this, R.string.severs_err, Toast.LENGTH_SHORT).show();
                LogUtils.w("获取个数失败：" + ex);
            }
        });
    }

    /**
     * Sends houseId, the current page and roomValue; tag 0 replaces the list, tag 1 appends to it.
     */
    private void getList(final int tag) {
        /**
         * tag==0下拉刷新
         * tag==1上拉加载更多
         * */
        showNoCancelDialog(getString(R.string.data_loading));
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("pageNum", page + "");
        params.put("room", roomValue);
        String requestBody = HttpParamUtil.parseRequestBean(params);
        postJson(Interface.HOUSE_DETAILS_TYPE_LIST, requestBody, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                LogUtils.w("获取户型列表成功:" + data);
                DetailsTypeMoreListBean detailsTypeMoreListBean = new Gson().
                        fromJson(data, DetailsTypeMoreListBean.class);
                if (detailsTypeMoreListBean.getReturnCode().equals("100")) {
                    hideNoCancelDialog();

                    if (tag == 0) {
                        setData(true, detailsTypeMoreListBean.getReturnData().getList());
                        // Turns load-more back on after a refresh disabled it, and stops the pull
                        // spinner.
                        detailsTypeMoreAdapter.setEnableLoadMore(true);
                        srlDetailsTypeMoreRefresh.setRefreshing(false);
                    } else {
                        setData(false, detailsTypeMoreListBean.getReturnData().getList());
                    }
                } else {
                    hideNoCancelDialog();
                    detailsTypeMoreAdapter.setEnableLoadMore(true);
                    srlDetailsTypeMoreRefresh.setRefreshing(false);
                    // Marks the footer as failed rather than ended, so more can be requested
                    // again.
                    detailsTypeMoreAdapter.loadMoreFail();
                    Toast.makeText(DetailsTypeMoreActivity.this, "" + detailsTypeMoreListBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                // The empty view appears only while the adapter holds no items.
                detailsTypeMoreAdapter.setEmptyView(notDataView);
                detailsTypeMoreAdapter.setEnableLoadMore(true);
                srlDetailsTypeMoreRefresh.setRefreshing(false);
                detailsTypeMoreAdapter.loadMoreEnd();
                Toast.makeText(DetailsTypeMoreActivity.this, R.string.severs_err, Toast.LENGTH_SHORT).show();
                LogUtils.w("获取户型列表失败：" + ex);
            }
        });
    }

    /**
     * 设置数据
     */

    private void setData(boolean isRefresh, List<DetailsTypeMoreListBean.ReturnDataBean.ListBean> data) {
        // page is advanced before the size check, so even an empty page moves it on.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            detailsTypeMoreAdapter.setNewData(data);
        } else {
            // An empty or null page is not appended; on refresh, null is passed to setNewData as
            // is.
            if (size > 0) {
                detailsTypeMoreAdapter.addData(data);
            }
        }
        // Ten is taken as a full page: 7 items end load-more, while exactly 10 allow another
        // request, which may come back empty and then end it.
        if (size < 10) {
            detailsTypeMoreAdapter.loadMoreEnd();
        } else {
            detailsTypeMoreAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.details_type_more_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.details_type_more_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the back button's listener.
        bind.unbind();
    }
}
