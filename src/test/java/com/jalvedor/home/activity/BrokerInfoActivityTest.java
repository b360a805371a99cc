/*
 * Follows a logged-in user from the first house's details to a broker's page. It checks the shown
 * profile, following and unfollowing, chat, and call. loaded waits on the name field, because the
 * page fills in only after its server reply. Following is checked both on screen, through the
 * heart's selected state, and in the server's brokerFollows list.
 */
package com.jalvedor.home.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A broker's page (J18), opened from a broker row of a house's details. */
@RunWith(RobolectricTestRunner.class)
public class BrokerInfoActivityTest {
    @Before
    public void setUp() {
        StandIn.reset();
    }

    private static BrokerInfoActivity loaded(BrokerInfoActivity page) {
        // The name stays empty until the reply arrives; every other field is asserted only after
        // it appears.
        StandIn.await(() -> !Steps.text(page, R.id.tv_name_BrokerInfoActivity).isEmpty());
        return page;
    }

    @Test
    public void showsTheBrokerFollowsItAndChatsOrCalls() {
        StandIn.login("1");
        HouseDetailsActivity details = Details.fromHomeFeed();
        ((RecyclerView) details.findViewById(R.id.details_consultant_recy)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The broker opened is the first row of the details' broker list, and its seeded profile
        // is what the asserts below expect.
        BrokerInfoActivity broker = loaded(Steps.next(details, BrokerInfoActivity.class));
        assertEquals("王建国", Steps.text(broker, R.id.tv_name_BrokerInfoActivity));
        assertEquals("综合经纪人", Steps.text(broker, R.id.tv_position_BrokerInfoActivity));
        assertEquals("安居长安店", Steps.text(broker, R.id.tv_org_BrokerInfoActivity));
        assertEquals("4.9", Steps.text(broker, R.id.tv_totalScore_BrokerInfoActivity));
        assertEquals("40", Steps.text(broker, R.id.tv_30ServiceCount_BrokerInfoActivity));
        assertEquals("平台服务年限：6", Steps.text(broker, R.id.tv_serviceYear_BrokerInfoActivity));

        // the heart follows the broker; a page opened then shows it, and its tap unfollows
        List<Store.BrokerFollow> follows = StandIn.server().store.brokerFollows;
        // follows is the server's live store, so changes the app makes show up in it without
        // refetching.
        View heart = broker.findViewById(R.id.ll_collection_BrokerInfoActivity);
        assertFalse(heart.isSelected());
        Steps.click(broker, R.id.ll_collection_BrokerInfoActivity);
        StandIn.await(heart::isSelected);
        // User 1 comes from the login and broker 1 from the first row.
        assertEquals("1/1", follows.get(0).userId + "/" + follows.get(0).brokerId);
        // A new page built from the same Intent shows that the follow state came from the server,
        // not from the first page.
        BrokerInfoActivity again = loaded(Robolectric.buildActivity(BrokerInfoActivity.class, broker.getIntent()).setup().get());
        View heartAgain = again.findViewById(R.id.ll_collection_BrokerInfoActivity);
        assertTrue(heartAgain.isSelected());
        Steps.click(again, R.id.ll_collection_BrokerInfoActivity);
        // Unfollowing from the second page empties the server list.
        StandIn.await(() -> !heartAgain.isSelected());
        assertTrue(follows.isEmpty());

        // Chat and call are run on the first page. The chat's first message carries the house
        // summary.
        Steps.click(broker, R.id.tv_askOnline_BrokerInfoActivity);
        assertEquals(Details.HOUSE_INFO, Details.chatOpened(broker, "13600000001", "王建国"));
        Steps.click(broker, R.id.tv_call_BrokerInfoActivity);
        Details.assertDialed(broker, "13600000001");
    }
}
