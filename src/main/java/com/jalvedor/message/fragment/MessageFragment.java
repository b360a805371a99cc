/*
 * Shows the message list: two fixed rows on top, then one row per chat conversation taken from
 * EMClient, with nickname and avatar filled in from a server reply. refreshList rebuilds the chat
 * rows when the view is created, when the fragment becomes visible again, and on swipe-to-refresh.
 * If no userInfo is stored, it opens the login screen and leaves the list as it is. The adapter's
 * own data list is edited in place, handed to DataCallback, and set back on the adapter when the
 * request ends. Clicks on row 0 open system messages, row 1 does nothing, and any later row opens
 * a chat with that row's user.
 */
package com.jalvedor.message.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.message.SystemMessageActivity;
import com.jalvedor.message.adapter.MessageAdapter;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.ChatMessageItemBean;
import com.jalvedor.util.bean.MessageIconNickBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.ChatMessageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 消息界面
 */

public class MessageFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.message_recy)
    RecyclerView messageRecy;
    @BindView(R.id.message_refresh)
    SwipeRefreshLayout messageRefresh;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    MessageAdapter messageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.SetStatusBar_Image(getBaseActivity());

        // The adapter must exist and be attached before initData, because initData calls setData
        // and refreshList reads getData.
        messageAdapter = new MessageAdapter(getBaseActivity());
        messageRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        messageRecy.setAdapter(messageAdapter);
        messageAdapter.clickItem(new ItemListener());
        messageRefresh.setOnRefreshListener(new RefreshListener());

        initData();
        return view;
    }

    /**
     * 初始化最上面两个固定条目
     */
    private void initData() {
        // These two rows are always at positions 0 and 1. refreshList keeps the first two rows,
        // and ItemListener treats positions 0 and 1 as these entries.
        List<ChatMessageItemBean> dataList = new ArrayList<>();
        ChatMessageItemBean message1 = ChatMessageItemBean.createSystemItem("SYSTEM_MESSAGE_ICON", "您有新的系统消息", "系统消息", -1L);
        ChatMessageItemBean message2 = ChatMessageItemBean.createSystemItem("SYSTEM_MESSAGE_ICON", "楼盘动态", "楼盘动态", -1L);
        dataList.add(message1);
        dataList.add(message2);
        messageAdapter.setData(dataList);
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the fragment is shown or hidden with show/hide, so the conversations are
     * reloaded each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            refreshList();
    }

    /**
     * 刷新列表，不包括最上面两个
     */
    private void refreshList() {
        // 判断是否登录，如果没登录则跳转登录页面
        if (TextUtils.isEmpty(AndroidUtils.prefs.getString("userInfo", null))) {
            LoginActivity.openActivity(getBaseActivity());
            return;
        }

        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Iterator<String> iterator = conversations.keySet().iterator();
        // This is the adapter's live list, not a copy, so every removal and addition below changes
        // what the adapter holds before it is notified.
        List<ChatMessageItemBean> list = messageAdapter.getData();
        StringBuffer buffer = new StringBuffer();

        // Drops every chat row and keeps the two fixed ones; for example, size 5 removes index 2
        // three times, leaving size 2.
        while (list.size() > 2)
            list.remove(2);
        LogUtils.w("conversations.size:" + conversations.size());
        while (iterator.hasNext()) {
            EMConversation conversation = conversations.get(iterator.next());
            EMMessage lastMessage = conversation.getLastMessage();
            // Every conversation's user name is added to the request, even when no row is made for
            // it. The names are comma-joined with a trailing comma, for example "a,b,".
            buffer.append(lastMessage.getUserName()).append(',');

            // A row is added only when createChatMessageItem returns non-null.
            ChatMessageItemBean bean = ChatMessageItemBean.createChatMessageItem(lastMessage);
            if (bean != null)
                list.add(bean);
        }
        // Removes the trailing comma, turning "a,b," into "a,b". The length check skips this when
        // there are no conversations and the buffer is empty.
        if (buffer.length() != 0)
            buffer.deleteCharAt(buffer.length() - 1);
        // The rows changed in place: the list is told now, the names and avatars come later.
        messageAdapter.notifyDataSetChanged();

        // 向服务器请求头像和昵称
        getIconAndNickname(list, buffer.toString());
    }

    /**
     * 拿到用户昵称和头像，然后刷新每个聊天条目
     *
     * @param phones 以逗号分隔的会话用户名
     */
    private void getIconAndNickname(List<ChatMessageItemBean> list, String phones) {
        // The request body holds the comma-joined names under phoneArray, with type "0".
        String json = HttpParamUtil.parseRequestBean("phoneArray", phones, "type", "0");
        // The callback receives the same list object that the adapter holds, so filled-in names
        // land directly in the displayed rows.
        postJson(Interface.BASE_PHONE_GAIN_MESSAGE, json, new DataCallback(list));
    }

    /**
     * Receives the list of rows to update once the server replies; it does not copy the list.
     */
    private class DataCallback implements HttpCallBack {
        private List<ChatMessageItemBean> list;

        public DataCallback(List<ChatMessageItemBean> list) {
            this.list = list;
        }

        @Override
        public void onSuccess(String json) {
            // When the response check fails, the rows keep the state shown by refreshList, without
            // nicknames or avatars.
            if (!OkHttpUtils.checkResponse(json))
                return;
            LogUtils.w("聊天列表头像：" + json);
            MessageIconNickBean bean = GsonUtil.fromJson(json, MessageIconNickBean.class);
            // Each row is compared with every returned entry: row.userName matches userPhone, and
            // the server's userName becomes the row's nickName. If several entries match, the last
            // one wins.
            for (ChatMessageItemBean itemBean : list)
                for (MessageIconNickBean.ReturnDataBean returnDataBean : bean.returnData)
                    if (TextUtils.equals(itemBean.userName, returnDataBean.userPhone)) {
                        itemBean.nickName = returnDataBean.userName;
                        itemBean.avatarUrl = returnDataBean.headAddress;
                }
            // Sets the same list again so the adapter redraws with the new names and avatars.
            messageAdapter.setData(list);
        }

        @Override
        public void onFailed(Throwable e) {
            // Even on failure the list is set again, so the chat rows still show, only without
            // server names.
            messageAdapter.setData(list);
        }
    }

    private class ItemListener implements IOnItemClickListener {
        @Override
        public void Click(int pos, String phoneNum) {
            if (pos == 0)
                SystemMessageActivity.openActivity(App.getApp());
            else if (pos == 1) {
                // 楼盘动态条目点击不做处理
            } else {
                // pos indexes the adapter data directly, so chat rows start at index 2.
                ChatMessageItemBean itemBean = messageAdapter.getData().get(pos);
                ChatMessageActivity.openActivity(getBaseActivity(), itemBean.userName, null, itemBean.nickName);
            }
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The server request in refreshList is asynchronous, so the spinner stops right away,
            // before any names arrive.
            refreshList();
            messageRefresh.setRefreshing(false);
        }
    }
}
