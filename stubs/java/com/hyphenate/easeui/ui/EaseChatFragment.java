package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's EaseChatFragment (com.hyphenate.easeui.ui), which no registry serves: the
 * chat with the user in its arguments (EaseConstant.EXTRA_USER_ID, titled by EXTRA_NICK_NAME): the
 * texts of the conversation's messages, and a box whose text the send button sends to that user.
 */
public class EaseChatFragment extends Fragment {
    private String userId;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        userId = args.getString(EaseConstant.EXTRA_USER_ID);
        String nickName = args.getString(EaseConstant.EXTRA_NICK_NAME);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getActivity());
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(TextUtils.isEmpty(nickName) ? userId : nickName);
        root.addView(title);

        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
                input.setText("");
                refresh();
            }
        });
        bar.addView(send);
        root.addView(bar);
        refresh();
        return root;
    }

    private void refresh() {
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(userId);
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        for (EMMessage message : messages) {
            // A non-text message shows only as its type in brackets, whereas EaseUI's fragment
            // draws images, voice and locations as rows of their own.
            adapter.add(message.getType() == EMMessage.Type.TXT
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]");
        }
    }
}
