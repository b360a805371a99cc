package com.jalvedor.mine.activity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.ui.ChatMessageActivity;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.activity.BrokerInfoActivity;
import com.jalvedor.server.Store;
import com.jalvedor.util.bean.AttBrokerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.assertDialed;
import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;

/** My brokers (J41): those I follow and those who served me (my bookings' and my chats' and calls'). */
@RunWith(RobolectricTestRunner.class)
public class MineBrokerActivityTest {
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object broker : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((AttBrokerBean.ReturnDataBean.ListBean) broker).userName);
        }
        return names;
    }

    private static void follow(String userId, String brokerId) {
        Store.BrokerFollow follow = new Store.BrokerFollow();
        follow.userId = userId;
        follow.brokerId = brokerId;
        StandIn.server().store.brokerFollows.add(follow);
    }

    private static void record(String userId, String brokerId) {
        Store.ContactRecord record = new Store.ContactRecord();
        record.userId = userId;
        record.brokerId = brokerId;
        record.type = brokerId.isEmpty() ? "3" : "2";
        StandIn.server().store.contactRecords.add(record);
    }

    @Test
    public void followedAndServingBrokersAreListedAndChattedCalledOrOpened() {
        StandIn.reset();
        StandIn.login("1");
        follow("1", "5");
        follow("1", "3");
        follow("2", "1");
        Store.Reservation booking = new Store.Reservation();
        booking.userId = "1";
        booking.agentId = "4";
        StandIn.server().store.reservations.add(booking);
        record("1", "2");
        record("1", "");
        record("2", "6");
        MainActivity main = Steps.mineTab();
        Steps.click(main, R.id.mine_broker);
        MineBrokerActivity brokers = Steps.next(main, MineBrokerActivity.class);
        RecyclerView followed = brokers.findViewById(R.id.rv_attention_broker_recy);
        RecyclerView served = brokers.findViewById(R.id.rv_sever_broker_recy);
        // by score
        StandIn.await(() -> names(followed).equals(Arrays.asList("刘洋", "杨帆"))
                && names(served).equals(Arrays.asList("李晓梅", "陈静")));
        assertEquals("共2位经纪人", Steps.text(brokers, R.id.tv_att_broker_num));

        click(row(followed, 0).findViewById(R.id.iv_broker_chat));
        ChatMessageActivity chat = Steps.next(brokers, ChatMessageActivity.class);
        assertEquals("13600000003/刘洋", chat.getIntent().getStringExtra("userId") + "/" + chat.getIntent().getStringExtra("nickName"));
        click(row(followed, 1).findViewById(R.id.iv_broker_call));
        assertDialed(brokers, "13600000005");
        click(row(followed, 1));
        assertEquals("5", Steps.next(brokers, BrokerInfoActivity.class).getIntent().getStringExtra("BROKER_ID"));

        Steps.click(brokers, R.id.ll_server_broker);
        click(row(served, 1));
        assertEquals("4", Steps.next(brokers, BrokerInfoActivity.class).getIntent().getStringExtra("BROKER_ID"));
    }
}
