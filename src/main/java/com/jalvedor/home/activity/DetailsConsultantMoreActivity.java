/*
 * Shows a paged, pull-to-refresh list of brokers and lets the user open a broker's details, start
 * a chat or place a call from a row. onCreate connects three triggers to getBroker: the refresh
 * gesture, the tap-to-reload empty view and the adapter's load-more hook. getBroker's mode 0
 * replaces the list and mode 1 appends to it. All three triggers share the page field; refresh and
 * reload reset it to 1, and setData advances it after each successful response. Chat and detail
 * taps first ask the server for login status, and chat and call taps post a record through
 * addRecord.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.DetailsConsultantMoreAdapter;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyDividerItemDecoration;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.BrokerBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.ChatMessageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsConsultantMoreActivity extends BaseActivity {


    @BindView(R.id.srl_consultant)
    SwipeRefreshLayout srlConsultant;
    @BindView(R.id.details_consultant_more_back)
    ImageView detailsConsultantMoreBack;
    @BindView(R.id.details_consultant_more_recy)
    RecyclerView detailsConsultantMoreRecy;
    private Unbinder bind;
    DetailsConsultantMoreAdapter detailsConsultantMoreAdapter;
    int page = 1;
    private View notDataView;
    String user_id;
    String house_id;

    /**
     * Starts this screen. onCreate reads houseId, and addRecord sends it with each record.
     * houseInfo is passed on unchanged to the chat and broker screens.
     */
    public static void openDetailsConsultantMoreActivity(final Activity activity, String houseId, String houseInfo) {
        Intent intent = new Intent(activity, DetailsConsultantMoreActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseInfo", houseInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_consultant_more);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        // Falls back to an empty string when no user id is stored, so addRecord then sends an
        // empty userId.
        user_id = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        house_id = getIntent().getStringExtra("houseId");

        // Inflated against the list's parent only to get layout parameters, with attachToRoot
        // false; the failure and error paths show it through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) detailsConsultantMoreRecy.getParent(), false);
        //点击重新加载
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting page before the request makes the reload fetch the first page again,
                // and mode 0 makes the result replace the current rows.
                page = 1;
                getBroker(0);
            }
        });
        detailsConsultantMoreAdapter = new DetailsConsultantMoreAdapter();
        detailsConsultantMoreRecy.setLayoutManager(new LinearLayoutManager(this));
        detailsConsultantMoreRecy.addItemDecoration(new MyDividerItemDecoration(this, RecyclerView.VERTICAL));
        // The spinner is shown for the first load and is hidden again in getBroker's success and
        // failure paths.
        srlConsultant.setRefreshing(true);
        srlConsultant.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned off while a refresh runs so a page append cannot mix with
                // the replacement; a mode 0 success or any failure turns it back on.
                detailsConsultantMoreAdapter.setEnableLoadMore(false);
                getBroker(0);
            }
        });
        detailsConsultantMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page, numbered by the current value of page.
                getBroker(1);
            }
        }, detailsConsultantMoreRecy);
        detailsConsultantMoreRecy.setAdapter(detailsConsultantMoreAdapter);
        getBroker(0);
    }

    //添加记录
    private void addRecord(String brokerId, int type) {
        Map<String, String> param = new HashMap<>();
        param.put("userId", user_id);
        param.put("brokerId", brokerId);
        param.put("houseId", house_id);
        param.put("type", "" + type);
        String data = HttpParamUtil.parseRequestBean(param);
        postJson(Interface.ADD_RECORD, data, new AddCallBack());
    }


    //获取更多经纪人
    private void getBroker(final int mode) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", page + "");
        String data = HttpParamUtil.parseRequestBean(param);
        postJson(Interface.GET_BROKER, data, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("获取置业顾问全部：" + response);
                BrokerBean bean = new Gson().fromJson(response, BrokerBean.class);
                // A return code of "100" counts as success; any other code shows the server's
                // message to the user.
                if (bean.getReturnCode().equals("100")) {
                    if (mode == 0) {
                        setData(true, bean.getReturnData().getList());
                        srlConsultant.setRefreshing(false);
                        detailsConsultantMoreAdapter.setEnableLoadMore(true);
                    } else {
                        setData(false, bean.getReturnData().getList());
                    }
                    // The item, chat and call listeners are set again on every successful
                    // response, each time replacing the previous ones.
                    detailsConsultantMoreAdapter.setOnItemClickListener(new ItemClickListener());
                    detailsConsultantMoreAdapter.clickChat(new IOnIntStringsListener() {
                        @Override
                        public void clickString(final int position, final String chatId, String extra) {
                            // The chat opens only when the login-status reply passes
                            // OkHttpUtils.isLoginStatus; a failed status request does nothing.
                            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    if (OkHttpUtils.isLoginStatus(response,DetailsConsultantMoreActivity.this)){
                                        // position is looked up in the adapter's data when the
                                        // login reply arrives, not when the row was tapped.
                                        String userName = detailsConsultantMoreAdapter.getData().get(position).getUserName();
                                        ChatMessageActivity.openActivity(DetailsConsultantMoreActivity.this,chatId, getIntent().getStringExtra("houseInfo"), userName);
                                        addRecord(detailsConsultantMoreAdapter.getData().get(position).getId(), 1);
                                    }
                                }

                                @Override
                                public void onFailed(Throwable e) {

                                }
                            });
                        }
                    });
                    detailsConsultantMoreAdapter.clickCall(new IOnStringListener() {
                        @Override
                        public void clickString(String phoneId, String itemId) {
                            // Calls proceed without a login check, and the record is posted right
                            // after the call is started.
                            ActivityUtil.toCall(phoneId, getBaseActivity());
                            addRecord(itemId, 2);
                        }
                    });

                } else {
                    App.toast(bean.getReturnMsg());
                    // The error and failure paths both end load-more, so the adapter stops asking
                    // for further pages until a refresh or reload.
                    detailsConsultantMoreAdapter.setEmptyView(notDataView);
                    srlConsultant.setRefreshing(false);
                    detailsConsultantMoreAdapter.setEnableLoadMore(true);
                    detailsConsultantMoreAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                detailsConsultantMoreAdapter.setEmptyView(notDataView);
                srlConsultant.setRefreshing(false);
                detailsConsultantMoreAdapter.setEnableLoadMore(true);
                detailsConsultantMoreAdapter.loadMoreEnd();
                App.toast(R.string.severs_err);
                LogUtils.d("获取更多经纪人失败："+e);
            }
        });
    }

    /**
     * isRefresh true replaces the list, false appends. page grows on every successful response,
     * even an empty one.
     */
    private void setData(boolean isRefresh, List<BrokerBean.ReturnDataBean.ListBean> list) {
        // Example: a refresh requests pageNum 1 and page becomes 2; the next load-more requests 2
        // and leaves page at 3.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            detailsConsultantMoreAdapter.setNewData(list);
        } else {
            if (size > 0) {
                detailsConsultantMoreAdapter.addData(list);
            }
        }
        // Fewer than 10 rows is taken as the last page: 10 rows keep load-more active, while 7
        // rows end it.
        if (size < 10) {
            detailsConsultantMoreAdapter.loadMoreEnd();
        } else {
            detailsConsultantMoreAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.details_consultant_more_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_consultant_more_back:
                finish();
                break;
        }
    }

    //点击详情
    private class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {

            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    if (OkHttpUtils.isLoginStatus(response,DetailsConsultantMoreActivity.this)){
                        BrokerBean.ReturnDataBean.ListBean listBean = detailsConsultantMoreAdapter.getData().get(position);
                        String id = listBean.getId();
                        String userName = listBean.getUserName();
                        BrokerInfoActivity.openActivity(getBaseActivity(),id, getIntent().getStringExtra("houseInfo"), userName);
                    }
                }

                @Override
                public void onFailed(Throwable e) {

                }
            });

        }

    }

    //添加记录
    private class AddCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String response) {
        }

        @Override
        public void onFailed(Throwable e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields and the back button's click
        // listener.
        bind.unbind();
    }
}
