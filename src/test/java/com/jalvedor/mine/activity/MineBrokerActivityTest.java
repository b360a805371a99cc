/*
 * Checks the "my brokers" screen, which shows two paged lists for the logged-in user: brokers they
 * follow and brokers who served them. The test writes follows, contact records and a booking
 * straight into the StandIn store and opens the screen from the mine tab. It waits for both first
 * pages, then pages through them with loadAll and taps the chat, call and row views. Records for
 * user 2 are seeded as well, so the counts also show that each list is filtered to user 1.
 */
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
import static com.jalvedor.home.activity.Details.loadAll;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;

/** My brokers (J41): those I follow and those who served me (my bookings' and my chats' and calls'). */
@RunWith(RobolectricTestRunner.class)
public class MineBrokerActivityTest {
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every adapter item must be a ListBean, or the cast fails. Only the pages loaded so far
        // are in the adapter's data.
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
        // A record with an empty broker id gets type "3", and one with a broker id gets type "2".
        // In the loop below, brokers 10 and 11 get the empty-id records.
        record.type = brokerId.isEmpty() ? "3" : "2";
        StandIn.server().store.contactRecords.add(record);
    }

    @Test
    public void followedAndServingBrokersArePagedAndChattedCalledOrOpened() {
        StandIn.reset();
        StandIn.login("1");
        // user 1 follows brokers 1..11 and was served by 1..10: chats and calls with 1..9, a booking with 10
        for (int broker = 1; broker <= 11; broker++) {
            follow("1", String.valueOf(broker));
            record("1", broker < 10 ? String.valueOf(broker) : "");
        }
        // Broker 10 serves user 1 only through this booking, and broker 11 only through a record
        // with no broker id. So the served list is 1..9 from records plus 10 from the booking: 10
        // in all, with 11 left out.
        Store.Reservation booking = new Store.Reservation();
        booking.userId = "1";
        booking.agentId = "10";
        StandIn.server().store.reservations.add(booking);
        // User 2's follow and record of broker 12 must appear in neither list, or the counts of 11
        // and 10 would be 12 and 11.
        follow("2", "12");
        record("2", "12");
        MainActivity main = Steps.mineTab();
        Steps.click(main, R.id.mine_broker);
        MineBrokerActivity brokers = Steps.next(main, MineBrokerActivity.class);
        RecyclerView followed = brokers.findViewById(R.id.rv_attention_broker_recy);
        RecyclerView served = brokers.findViewById(R.id.rv_sever_broker_recy);
        // Both lists show a first page of 10. Paging is checked after this point, so the first
        // load must finish before loadAll asks for page two.
        StandIn.await(() -> names(followed).size() == 10 && names(served).size() == 10);
        // by score; page two has the eleventh; ten served leave an empty page two
        assertEquals(11, loadAll(followed).size());
        assertEquals("共11位经纪人", Steps.text(brokers, R.id.tv_att_broker_num));
        assertEquals(Arrays.asList("王建国", "李晓梅", "刘洋", "杨帆", "陈静"), names(followed).subList(0, 5));
        assertEquals("孙悦", names(followed).get(10));
        assertEquals(10, loadAll(served).size());
        assertEquals("共10位经纪人", Steps.text(brokers, R.id.tv_server_broker_num));
        assertEquals("徐涛", names(served).get(9));

        // The unqualified click and row come from Details and act on a row's views. Steps.click
        // takes an activity and a view id.
        click(row(followed, 0).findViewById(R.id.iv_broker_chat));
        ChatMessageActivity chat = Steps.next(brokers, ChatMessageActivity.class);
        assertEquals("13600000001/王建国", chat.getIntent().getStringExtra("userId") + "/" + chat.getIntent().getStringExtra("nickName"));
        click(row(followed, 1).findViewById(R.id.iv_broker_call));
        assertDialed(brokers, "13600000002");
        // Row 10, the only row on page two, carries broker id "11", so the row's id and not its
        // position reaches BrokerInfoActivity.
        click(row(followed, 10));
        assertEquals("11", Steps.next(brokers, BrokerInfoActivity.class).getIntent().getStringExtra("BROKER_ID"));

        // The served list is brought up before its row is tapped. Its last row opens broker 10,
        // the one who served only through the booking.
        Steps.click(brokers, R.id.ll_server_broker);
        click(row(served, 9));
        assertEquals("10", Steps.next(brokers, BrokerInfoActivity.class).getIntent().getStringExtra("BROKER_ID"));
    }
}
