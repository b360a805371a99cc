/*
 * Opens the full broker list from the first house's details. It checks paging, the order by score,
 * and that chat and call taps both act and leave a contact record on the server. The first page
 * brings ten brokers. Scrolling to position 10, the load-more footer, fetches the last two, after
 * which the footer shows the end text.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.home.adapter.DetailsConsultantMoreAdapter;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.util.bean.BrokerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalvedor.home.activity.Details.HOUSE_INFO;
import static com.jalvedor.home.activity.Details.click;
import static com.jalvedor.home.activity.Details.assertDialed;
import static com.jalvedor.home.activity.Details.assertRecord;
import static com.jalvedor.home.activity.Details.chatOpened;
import static com.jalvedor.home.activity.Details.record;
import static com.jalvedor.home.activity.Details.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** All brokers (J19), from a house's details: paged, each chat or call recorded as what it is. */
@RunWith(RobolectricTestRunner.class)
public class DetailsConsultantMoreActivityTest {
    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void theBrokersArePagedAndEachChatOrCallIsRecorded() {
        StandIn.login("1");
        HouseDetailsActivity details = Details.fromHomeFeed();
        Steps.click(details, R.id.details_consultant_more);
        DetailsConsultantMoreActivity more = Steps.next(details, DetailsConsultantMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.details_consultant_more_recy);
        DetailsConsultantMoreAdapter adapter = (DetailsConsultantMoreAdapter) list.getAdapter();
        // The first page holds ten brokers.
        StandIn.await(() -> adapter.getData().size() == 10);
        // Position 10 is the footer after ten rows, and showing it requests the next page.
        row(list, 10);
        StandIn.await(() -> adapter.getData().size() == 12);
        // With all twelve loaded, position 12 is the footer showing the end text.
        assertEquals("没有更多数据了", ((TextView) row(list, 12)).getText().toString());
        List<String> names = new ArrayList<>();
        for (BrokerBean.ReturnDataBean.ListBean broker : adapter.getData()) {
            names.add(broker.getUserName());
        }
        // best score first
        assertEquals(Arrays.asList("王建国", "李晓梅", "刘洋", "杨帆", "陈静", "赵磊", "黄丽", "周强", "吴敏", "徐涛", "孙悦", "马超"), names);

        // Row 3 is the fourth broker by score. Its chat icon opens the chat and also posts a
        // record of type 1.
        click(row(list, 3).findViewById(R.id.iv_goto_chat));
        assertEquals(HOUSE_INFO, chatOpened(more, "13600000005", "杨帆"));
        // Expected values: user 1, broker 5, house 1, type 1 for a chat.
        assertRecord(record(1), "1", "5", "1");
        // Row 11, the last broker, shows that rows from the second page act too; a call is
        // recorded as type 2.
        click(row(list, 11).findViewById(R.id.iv_goto_call));
        assertDialed(more, "13600000012");
        assertRecord(record(2), "1", "12", "2");
        // A tap on the row itself, not an icon, opens the broker page with the broker id, name and
        // house summary as extras.
        click(row(list, 3));
        StandIn.await(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent broker = shadowOf(more).getNextStartedActivity();
        assertEquals(BrokerInfoActivity.class.getName(), broker.getComponent().getClassName());
        assertEquals("5/杨帆/" + HOUSE_INFO, broker.getStringExtra("BROKER_ID") + "/" + broker.getStringExtra("nickName")
                + "/" + broker.getStringExtra("houseInfo"));
    }
}
