/*
 * Lists the brokers the stored user follows, with their total count, in a pull-to-refresh
 * RecyclerView that loads further pages on scroll. initData only wires the retry view, adapter and
 * listeners. The first request comes from onResume, which, like pull-to-refresh and the retry
 * view, resets page to 1 and calls getData in replace mode. On an accepted response getData
 * updates the count text, passes the list to setData and installs the chat, call and row click
 * handlers. Chat and row taps first post a login-status check and open their screen only when it
 * passes.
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
import com.jalvedor.mine.adapter.AttentionBrokerAdapter;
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

public class AttentionBrokerFragment extends BaseFragment {
    @BindView(R.id.rv_attention_broker_recy)
    RecyclerView rvAttentionBrokerRecy;
    Unbinder unbinder;
    @BindView(R.id.srf_att_broker)
    SwipeRefreshLayout srfAttBroker;
    /**
     * Stays empty when no user id is stored in preferences; that empty string is then sent as
     * userUserId.
     */
    String userId = "";
    @BindView(R.id.ll_att_load_error)
    LinearLayout llAttLoadError;
    AttentionBrokerAdapter attentionBrokerAdapter;
    @BindView(R.id.tv_att_broker_num)
    TextView tvAttBrokerNum;
    /**
     * Next page to request; reset to 1 before replacing loads and incremented only in setData, so
     * after a failure the same page is asked for again.
     */
    int page = 1;
    /**
     * Retry view the adapter shows as its empty view after a failed or rejected request while it
     * holds no rows.
     */
    private View notDataView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_broker, null);
        unbinder = ButterKnife.bind(this, view);
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        // Must follow binding, because initData reads the parent of rvAttentionBrokerRecy to
        // inflate notDataView.
        initData();
        return view;
    }

    private void initData() {
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.item_view, (ViewGroup) rvAttentionBrokerRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srfAttBroker.setRefreshing(true);
                page = 1;
                getData(0);
            }
        });
        attentionBrokerAdapter = new AttentionBrokerAdapter();
        rvAttentionBrokerRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        srfAttBroker.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Turning load-more off keeps a scroll-triggered append from running alongside the
                // page-1 reload; a non-empty page-1 result or an error path turns it back on.
                attentionBrokerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        // The spinner started here keeps spinning until the request sent from onResume returns.
        srfAttBroker.setRefreshing(true);
        attentionBrokerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses page as left by the last successful load; after page 1 succeeds, page is 2
                // and this asks for pageNum "2".
                getData(1);
            }
        }, rvAttentionBrokerRecy);
        rvAttentionBrokerRecy.setAdapter(attentionBrokerAdapter);
    }

    /**
     * pageType is 0 to replace the list with the requested page, anything else to append it.
     */
    private void getData(final int pageType) {
        Map<String, String> map = new HashMap<>();
        map.put("userUserId", userId);
        map.put("pageNum", page + "");
        String toJson = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.GET_ATT_BROKER, toJson, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d("获取关注经纪人成功：" + s);
                srfAttBroker.setRefreshing(false);
                AttBrokerBean attBrokerBean = new Gson().fromJson(s, AttBrokerBean.class);
                // Any returnCode other than "100" goes to the rejected branch below.
                if (attBrokerBean.returnCode.equals("100")) {
                    // totalCount comes from the response and is shown whether or not this page has
                    // rows.
                    tvAttBrokerNum.setText("共" + attBrokerBean.returnData.totalCount + "位经纪人");
                    // An empty first page shows the empty layout; an empty later page ends load-more.
                    if (pageType != 0 || attBrokerBean.returnData.list.size() != 0) {
                        llAttLoadError.setVisibility(View.GONE);
                        rvAttentionBrokerRecy.setVisibility(View.VISIBLE);
                        if (pageType == 0) {
                            setData(true, attBrokerBean.returnData.list);
                            attentionBrokerAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, attBrokerBean.returnData.list);
                        }

                    } else {
                        llAttLoadError.setVisibility(View.VISIBLE);
                        rvAttentionBrokerRecy.setVisibility(View.GONE);
                    }

                    // These handlers are installed again on every accepted response, not once in
                    // initData.
                    attentionBrokerAdapter.clickChat(new IOnItemClickListener() {
                        @Override
                        public void Click(final int position, final String id) {
                            // position is resolved at the tap, so a reload while the login check
                            // runs does not change the broker.
                            final AttBrokerBean.ReturnDataBean.ListBean listBean = attentionBrokerAdapter.getData().get(position);
                            // The body sent is the value MyUtils.isLogin() returns; the chat opens
                            // only when OkHttpUtils.isLoginStatus accepts the reply.
                            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    boolean loginStatus = OkHttpUtils.isLoginStatus(s, getBaseActivity());
                                    if (loginStatus) {
                                        String nickName = listBean.userName;
                                        // The chat gets the id supplied by the adapter and the
                                        // row's userName as nickname.
                                        ChatMessageActivity.openActivity(getBaseActivity(), id, null, nickName);
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    App.toast(R.string.severs_err);
                                }
                            });

                        }
                    });
                    attentionBrokerAdapter.clickCall(new IOnStringListener() {
                        @Override
                        public void clickString(String phone, String name) {
                            // Only the phone number is passed on; the name argument is ignored.
                            ActivityUtil.toCall(phone, getBaseActivity());
                        }
                    });
                    attentionBrokerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                            final AttBrokerBean.ReturnDataBean.ListBean listBean = attentionBrokerAdapter.getData().get(position);
                            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    boolean loginStatus = OkHttpUtils.isLoginStatus(s, getBaseActivity());
                                    if (loginStatus) {
                                        // The broker screen gets the id and userName of the row
                                        // captured at tap time.
                                        String id = listBean.id;
                                        String trueName = listBean.userName;
                                        BrokerInfoActivity.openActivity(getBaseActivity(), id, null, trueName);
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    App.toast(R.string.severs_err);
                                }
                            });
                        }
                    });

                } else {
                    // A rejected response keeps existing rows, re-enables then ends load-more so
                    // no further page is requested, and shows the server's returnMsg.
                    attentionBrokerAdapter.setEmptyView(notDataView);
                    attentionBrokerAdapter.setEnableLoadMore(true);
                    srfAttBroker.setRefreshing(false);
                    attentionBrokerAdapter.loadMoreEnd();
                    App.toast(attBrokerBean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                srfAttBroker.setRefreshing(false);
                attentionBrokerAdapter.setEmptyView(notDataView);
                attentionBrokerAdapter.setEnableLoadMore(true);
                // Unlike the loadMoreEnd used for a rejected response, loadMoreFail marks the
                // append as failed rather than finished, so paging is not closed off.
                attentionBrokerAdapter.loadMoreFail();
                App.toast(R.string.severs_err);
                LogUtils.d("获取关注经纪人失败：" + t);
            }
        });
    }

    /**
     * isRefresh true replaces the adapter data, false appends only a non-empty list; page advances
     * in both cases.
     */
    private void setData(boolean isRefresh, List<AttBrokerBean.ReturnDataBean.ListBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (isRefresh) {
            attentionBrokerAdapter.setNewData(data);
        } else {
            if (size > 0) {
                attentionBrokerAdapter.addData(data);
            }
        }
        // Fewer than 10 rows is read as the last page: 4 rows calls loadMoreEnd, while 10 rows
        // calls loadMoreComplete so the next scroll to the bottom asks for the page just advanced
        // to.
        if (size < 10) {
            attentionBrokerAdapter.loadMoreEnd();
        } else {
            attentionBrokerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second call throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page 1 on every resume, the first display included.
        page = 1;
        getData(0);
    }
}
