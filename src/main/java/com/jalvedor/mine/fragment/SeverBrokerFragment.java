/*
 * Shows a paged list of brokers for the stored user, with pull-to-refresh, load-more at the end of
 * the list, and taps that open a chat, open a broker detail screen or start a call. initData wires
 * the views once per view creation, and each fetch goes through getData. Its callback either swaps
 * the list for an empty-state layout or hands the items to setData. The page field is the shared
 * cursor: reload paths set it to 1 before fetching, and setData moves it forward after each page
 * it receives. onResume starts the load, and the chat and detail taps each check login status with
 * the server before opening a screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.activity.BrokerInfoActivity;
import com.jalvedor.mine.adapter.ServiceBrokerAdapter;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.AttBrokerBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.ChatMessageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeverBrokerFragment extends BaseFragment {
    @BindView(R.id.rv_sever_broker_recy)
    RecyclerView rvSeverBrokerRecy;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the four bound
     * view fields to null.
     */
    Unbinder unbinder;
    /**
     * Set as the adapter's empty view after a failed request or a reply without the success code;
     * tapping it reloads from page 1.
     */
    private View notDataView;
    @BindView(R.id.srl_sever)
    SwipeRefreshLayout srlSever;
    @BindView(R.id.ll_server_load_error)
    LinearLayout llServerLoadError;
    @BindView(R.id.tv_server_broker_num)
    TextView tvServerBrokerNum;
    ServiceBrokerAdapter serviceBrokerAdapter;
    /**
     * Next page number to request. After page 1 has been passed to setData it is 2, and each
     * reload sets it back to 1.
     */
    int page = 1;
    String userId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sever_broker, null);
        unbinder = ButterKnife.bind(this, view);
        // Read once per view creation, so every request from this view sends the same user id; a
        // missing preference gives an empty string.
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        initData();
        return view;
    }

    private void initData() {
        // Inflated with the list's parent but not attached to it, so it appears only when the
        // adapter takes it as its empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvSeverBrokerRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does not fire the refresh listener, so the spinner is turned on here.
                srlSever.setRefreshing(true);
                page = 1;
                getData(0);
            }
        });
        serviceBrokerAdapter = new ServiceBrokerAdapter();
        rvSeverBrokerRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The spinner is shown ahead of the load that onResume starts; both the success and the
        // failure callbacks turn it off.
        srlSever.setRefreshing(true);
        srlSever.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the list reloads from page 1; a non-empty page-1
                // result switches it back on after setData.
                serviceBrokerAdapter.setEnableLoadMore(false);
                page = 1;
                getData(0);
            }
        });
        serviceBrokerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page holds now, which is the page after the last one setData
                // received.
                getData(1);
            }
        }, rvSeverBrokerRecy);
        rvSeverBrokerRecy.setAdapter(serviceBrokerAdapter);
    }

    /**
     * pageType 0 replaces the adapter's data and pageType 1 appends to it. The request always uses
     * the current value of page.
     */
    private void getData(int pageType) {
        // The body carries userId and the current page; HttpParamUtil turns the map into the
        // string that postJson sends.
        Map<String, String> httpMap = new HashMap<>();
        httpMap.put("userId", userId);
        httpMap.put("pageNum", page + "");
        String params = HttpParamUtil.parseRequestBean(httpMap);
        LogUtils.d("上传的参数：" + params);

        postJson(Interface.GET_SERVER_BROKER, params, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("获取服务经纪人成功：" + result);
                // Turned off for every reply that reaches this callback, whatever the return code.
                srlSever.setRefreshing(false);
                AttBrokerBean attBrokerBean = new Gson().fromJson(result, AttBrokerBean.class);
                // Only "100" takes the list path; any other code sets the reload empty view, ends
                // load-more and shows returnMsg in a toast.
                if (attBrokerBean.returnCode.equals("100")) {
                    // The total from the reply is shown on every successful page, not only the
                    // first.
                    tvServerBrokerNum.setText("共" + attBrokerBean.returnData.totalCount + "位经纪人");
                    // An empty first page shows the empty layout; an empty later page ends load-more.
                    if (pageType == 0 && (attBrokerBean.returnData.list == null || attBrokerBean.returnData.list.size() == 0)) {
                        llServerLoadError.setVisibility(View.VISIBLE);
                        rvSeverBrokerRecy.setVisibility(View.GONE);
                    } else {
                        llServerLoadError.setVisibility(View.GONE);
                        rvSeverBrokerRecy.setVisibility(View.VISIBLE);
                        if (pageType == 0) {
                            setData(true, attBrokerBean.returnData.list);
                            // Switched on only after setData has replaced the data and set the
                            // load-more state from the item count.
                            serviceBrokerAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, attBrokerBean.returnData.list);
                        }
                    }
                    // The chat, call and item-click handlers are attached inside this success
                    // branch, so they are set again after every reply with the success code.
                    serviceBrokerAdapter.clickChat(new IOnItemClickListener() {
                        @Override
                        public void Click(int position, String id) {
                            // The chat screen opens only after the server confirms the login. The
                            // name is read by position from the adapter data at the tap, so a
                            // reload while the check runs does not change the broker.
                            List<AttBrokerBean.ReturnDataBean.ListBean> data = serviceBrokerAdapter.getData();
                            final String realName = data.get(position).userName;
                            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    // isLoginStatus judges the reply; only a true result opens the
                                    // chat, using the id passed to Click and the name read above.
                                    if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {

                                        ChatMessageActivity.openActivity(getBaseActivity(), id, null, realName);

                                    }
                                }

                                @Override
                                public void onFailed(Throwable error) {
                                    App.toast(R.string.severs_err);
                                }
                            });

                        }
                    });

                    serviceBrokerAdapter.clickCall(new IOnStringListener() {
                        @Override
                        public void clickString(String phone, String realName) {
                            // Only the phone number is used; the name argument is ignored.
                            ActivityUtil.toCall(phone, getBaseActivity());
                        }
                    });


                    serviceBrokerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The item is read at tap time, before the login check, so the detail
                            // screen gets this item's id and userName.
                            final AttBrokerBean.ReturnDataBean.ListBean dataBean = serviceBrokerAdapter.getData().get(position);
                            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                                        String id = dataBean.id;
                                        String userName = dataBean.userName;
                                        BrokerInfoActivity.openActivity(getBaseActivity(), id, null, userName);

                                    }
                                }

                                @Override
                                public void onFailed(Throwable error) {
                                    App.toast(R.string.severs_err);
                                }
                            });

                        }
                    });

                } else {
                    serviceBrokerAdapter.setEmptyView(notDataView);
                    serviceBrokerAdapter.setEnableLoadMore(true);
                    serviceBrokerAdapter.loadMoreEnd();
                    App.toast(attBrokerBean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                srlSever.setRefreshing(false);
                // Failure keeps the current list and reports load-more as failed rather than
                // ended, with the reload view set as the empty view.
                serviceBrokerAdapter.setEmptyView(notDataView);
                serviceBrokerAdapter.setEnableLoadMore(true);
                serviceBrokerAdapter.loadMoreFail();
                App.toast(R.string.severs_err);
                LogUtils.d("获取服务经纪人失败：" + error);
            }
        });

    }


    /**
     * page goes up before the adapter changes, so the next load-more asks for the following page.
     * A page of fewer than 10 items ends load-more and a full page completes it: 10 items from
     * page 1 leave page at 2 with more loads allowed, while 7 items stop them.
     */
    private void setData(boolean refresh, List<AttBrokerBean.ReturnDataBean.ListBean> data) {
        page++;
        // A null list counts as 0 items: it appends nothing and ends load-more.
        final int size = data == null ? 0 : data.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (refresh) {
            serviceBrokerAdapter.setNewData(data);
        } else {
            // An empty append leaves the data as it is but still ends load-more below.
            if (size > 0) {
                serviceBrokerAdapter.addData(data);
            }
        }
        if (size < 10) {
            serviceBrokerAdapter.loadMoreEnd();
        } else {
            serviceBrokerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null through the binding made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page 1 every time the fragment resumes, the first display included.
        page = 1;
        getData(0);
    }
}
