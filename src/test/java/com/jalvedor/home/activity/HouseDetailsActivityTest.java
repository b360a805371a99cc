/*
 * Exercises the house details page and the actions on it, mostly opened through
 * Details.fromHomeFeed on house 1 after StandIn.reset. It checks the shown house and summaries
 * against the seeded store, and follow and unfollow across several open pages. It also covers
 * which entries need a login, a refused detail request, and the WeChat share path, traced through
 * its log lines. The remaining checks cover the map picker's intents with and without the map apps
 * installed, and the calls and chats with brokers, each of which must leave a contact record with
 * the right user, broker and kind. Most checks wait on the store or on the next started activity
 * rather than on timing.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.MineNewHouseActivity;
import com.jalvedor.mine.activity.Steps;
import com.jalvedor.server.Reply;
import com.jalvedor.server.Store;
import com.jalvedor.util.WXShareManager;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.jalvedor.home.activity.Details.HOUSE_INFO;
import static com.jalvedor.home.activity.Details.assertDialed;
import static com.jalvedor.home.activity.Details.assertOpened;
import static com.jalvedor.home.activity.Details.assertRecord;
import static com.jalvedor.home.activity.Details.chatOpened;
import static com.jalvedor.home.activity.Details.fromHomeFeed;
import static com.jalvedor.home.activity.Details.install;
import static com.jalvedor.home.activity.Details.loaded;
import static com.jalvedor.home.activity.Details.pickMap;
import static com.jalvedor.home.activity.Details.record;
import static com.jalvedor.home.activity.Details.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A house's details (J11) and what the page does itself: follow, share, map, calls, chats (J12-J17). */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest {
    @Before
    public void setUp() {
        // Clears logins, follows and contact records, so the record numbers checked below start
        // from 1.
        StandIn.reset();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHouseAndItsTabsScrollToTheirSections() {
        HouseDetailsActivity details = fromHomeFeed();
        // The seeded first house supplies the open time and the address, so those checks follow
        // the seed.
        Store.House house = StandIn.server().store.houses.get(0);
        assertEquals("中山路旁的三代同堂大宅", Steps.text(details, R.id.tv_details_house_otherName));
        assertEquals("16800元/㎡", Steps.text(details, R.id.tv_details_house_price));
        assertEquals("110-150万", Steps.text(details, R.id.tv_details_house_numprice));
        assertEquals(house.openTime.substring(0, 10), Steps.text(details, R.id.tv_details_house_date));
        assertEquals("住宅", Steps.text(details, R.id.tv_details_house_dtype));
        assertEquals("2/3居", Steps.text(details, R.id.tv_details_house_type));
        assertEquals("89-128㎡", Steps.text(details, R.id.tv_details_house_area));
        assertEquals(house.address, Steps.text(details, R.id.tv_details_house_address));
        // Three labels are expected in the feature list.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rv_details_labels_recy)).getAdapter().getItemCount());
        // the review summary: the count, the latest user review and the latest agent review
        assertEquals("楼盘评论(13)", Steps.text(details, R.id.tv_details_review_num));
        assertEquals("张先生", Steps.text(details, R.id.tv_details_user_name));
        assertEquals("整体满意，准备再来看一次。", Steps.text(details, R.id.tv_details_user_content));
        assertEquals("陈静", Steps.text(details, R.id.tv_details_agent_name));
        assertTrue(Steps.text(details, R.id.tv_details_agent_content).startsWith("润禾·春和里位于中山东路"));
        // the first 4 of 12 unit types, the latest 3 of 6 news, the 3 best brokers of the house
        assertEquals("户型介绍(12)", Steps.text(details, R.id.tv_details_type_num));
        RecyclerView types = details.findViewById(R.id.details_type_recy);
        // Only four of the twelve unit types show on this page; the rest are on the unit-type
        // screen.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("最新动态(6)", Steps.text(details, R.id.tv_details_dynamic_num));
        RecyclerView news = details.findViewById(R.id.rv_details_dynamic_recy);
        assertEquals(3, news.getAdapter().getItemCount());
        // The first child is the newest news item.
        assertEquals("已购业主答谢晚宴将于月底举行，请留意售楼处通知。", text(news.getChildAt(0), R.id.tv_details_dynamic));
        RecyclerView brokers = details.findViewById(R.id.details_consultant_recy);
        assertEquals("王建国", text(brokers.getChildAt(0), R.id.tv_consultant));
        assertEquals("刘洋", text(brokers.getChildAt(2), R.id.tv_consultant));

        // each tab scrolls to its section, whose tab the bar then marks
        int blue = details.getResources().getColor(R.color.blue_02B7E6);
        int[] tabs = {R.id.tv_details_basic_text, R.id.tv_details_type_text, R.id.tv_details_dynamic_text,
                R.id.tv_details_review_text};
        // Each tab's section lies further down, so the scroll offset must strictly grow. Starting
        // at -1 lets the first tab pass even at offset 0.
        int previous = -1;
        for (int tab : tabs) {
            Steps.click(details, tab);
            int y = details.findViewById(R.id.details_scroll).getScrollY();
            assertTrue(y > previous);
            previous = y;
            assertEquals(blue, ((TextView) details.findViewById(tab)).getCurrentTextColor());
        }
    }
    @Test
    public void followAndUnfollowAsTheServerKeepsThem() {
        StandIn.login("1");
        List<Store.HouseFollow> follows = StandIn.server().store.houseFollows;
        // the house opened twice, both pages before a follow
        HouseDetailsActivity first = fromHomeFeed();
        HouseDetailsActivity second = fromHomeFeed();
        assertEquals("关注", Steps.text(first, R.id.tv_details_att_text));
        Steps.click(first, R.id.ll_details_att);
        StandIn.await(() -> Steps.text(first, R.id.tv_details_att_text).equals("已关注"));
        // following again from the other page keeps one follow
        Steps.click(second, R.id.ll_details_att);
        StandIn.await(() -> Steps.text(second, R.id.tv_details_att_text).equals("已关注"));
        // A single follow, pairing user 1 with house 1.
        assertEquals(1, follows.size());
        assertEquals("1/1", follows.get(0).userId + "/" + follows.get(0).houseId);

        // a page opened now shows the follow; its tap removes it
        HouseDetailsActivity third = fromHomeFeed();
        assertEquals("已关注", Steps.text(third, R.id.tv_details_att_text));
        Steps.click(third, R.id.ll_details_att);
        StandIn.await(() -> Steps.text(third, R.id.tv_details_att_text).equals("关注"));
        assertTrue(follows.isEmpty());
        // Yet another fresh page confirms that the removal reached the server.
        assertEquals("关注", Steps.text(fromHomeFeed(), R.id.tv_details_att_text));
    }

    @Test
    public void theHeartOpensTheFollowedHousesOfThePagesKind() {
        StandIn.login("1");
        HouseDetailsActivity details = fromHomeFeed();
        Steps.click(details, R.id.details_attention);
        // From the home feed the page's house kind is 0 with no type, and the followed-house list
        // is opened with those values.
        assertFollowedHouses(details, "0", "");
        // from the filtered list of school houses
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectHouseActivity.class)
                .putExtra("houseTitle", "").putExtra("houseType", "0").putExtra("type", "3");
        SelectHouseActivity select = Robolectric.buildActivity(SelectHouseActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_newHouse_recy);
        StandIn.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        HouseDetailsActivity school = loaded(Steps.next(select, HouseDetailsActivity.class));
        assertEquals("翰林东苑", Steps.text(school, R.id.tv_details_house_name));
        Steps.click(school, R.id.details_attention);
        assertFollowedHouses(school, "0", "3");
    }

    private static void assertFollowedHouses(HouseDetailsActivity details, String houseType, String type) {
        // The followed-house screen may start only after a server reply. The wait therefore peeks
        // without consuming the intent, and getNextStartedActivity then takes it.
        StandIn.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent followed = shadowOf(details).getNextStartedActivity();
        assertEquals(MineNewHouseActivity.class.getName(), followed.getComponent().getClassName());
        assertEquals(houseType + "/" + type, followed.getStringExtra("houseType") + "/" + followed.getStringExtra("type"));
    }

    @Test
    public void withoutALoginTheGatedEntriesOpenTheLogin() {
        HouseDetailsActivity details = fromHomeFeed();
        // Each of these entries must open the login while no user is logged in.
        int[] gated = {R.id.ll_details_att, R.id.details_attention, R.id.ll_details_reservation, R.id.details_my_review};
        for (int entry : gated) {
            Steps.click(details, entry);
            assertOpened(details, LoginActivity.class);
        }
        // The chat button inside the first broker row is gated as well.
        tap(details.findViewById(R.id.details_consultant_recy), 0, R.id.iv_goto_chat);
        assertOpened(details, LoginActivity.class);
        assertTrue(StandIn.server().store.houseFollows.isEmpty());
        // While logged out, no follow was stored and no chat conversation was created.
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
        // logged in from there, back on the same page the follow goes through
        StandIn.login("1");
        Steps.click(details, R.id.ll_details_att);
        StandIn.await(() -> Steps.text(details, R.id.tv_details_att_text).equals("已关注"));
        assertEquals("1", StandIn.server().store.houseFollows.get(0).userId);
    }

    @Test
    public void aRefusedHouseSaysSoAndLetsThePageBeUsed() {
        // Makes the server refuse the detail request with its own message; the page is expected to
        // show its generic failure toast instead.
        StandIn.server().store.answers.put("HOUSEINFO_DETAIL", Reply.fail(Reply.FAILED, "没有这个楼盘", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class)
                .putExtra("house_id", "1").putExtra("houseType", "0").putExtra("type", "");
        Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup();
        StandIn.await(() -> "请求失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be dismissed on failure so the page can still be used.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * True when any captured log line has the given tag and a message starting with the prefix;
     * used to follow the share through its logging.
     */
    private static boolean logged(String tag, String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sharingToWeChatSendsTheFirstPictureAsTheThumbnail() {
        HouseDetailsActivity details = fromHomeFeed();
        // Settling a share left pending beforehand makes this test's share the only one waiting
        // for a result.
        WXShareManager.get().performShareResult(false); // drops a share that an earlier test left waiting
        Steps.click(details, R.id.details_share);
        // The result line is logged last, after the picture request and the SDK call, so waiting
        // for it covers the whole path.
        StandIn.await(() -> logged("x_log", "分享结果："));
        // the picture came from the server (a failed download gives none), then the request went to
        // the WeChat SDK, which turns it down: WeChat is not installed here
        assertTrue(logged("x_log", "请求图片返回BitmapBean：com.jalvedor.util.bean.BitmapBean"));
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed for wechat app signature check failed"));
        assertTrue(logged("x_log", "分享结果：false"));
        // WeChat's answer, which WXEntryActivity hands on
        assertTrue(WXShareManager.get().performShareResult(true));
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapPopupRoutesWithBaiduOrAmapOrOpensTheMarket() {
        HouseDetailsActivity details = fromHomeFeed();
        // With neither app installed, each choice opens the market page for that app's package.
        assertEquals("market://details?id=com.baidu.BaiduMap", pickMap(details, R.id.ll_details_house_map, 0));
        assertEquals("market://details?id=com.autonavi.minimap", pickMap(details, R.id.ll_details_house_map, 1));
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        assertEquals("baidumap://map/direction?destination=latlng:38.004,114.457|name:石家庄市长安区中山东路188号&mode=driving",
                pickMap(details, R.id.ll_details_house_map, 0));
        // Amap gets the position turned from Baidu's coordinates into its own
        String amap = pickMap(details, R.id.ll_details_house_map, 1);
        // The coordinates are matched only to their leading digits, since the converted values are
        // not round. Latitude 38.004, for example, must come out starting 37.99.
        assertTrue(amap, amap.matches("amapuri://route/plan/\\?dlat=37\\.99[0-9]*&dlon=114\\.45[0-9]*"
                + "&dname=石家庄市长安区中山东路188号&dev=0&t=0"));
    }

    @Test
    public void theHotlineIsDialledAndRecorded() {
        HouseDetailsActivity details = fromHomeFeed();
        Steps.click(details, R.id.ll_house_details_call);
        assertDialed(details, "01000000000");
        // record(1) is the first contact record. With no login, its user and broker are empty, and
        // kind 3 is what the hotline records.
        assertRecord(record(1), "", "", "3");
    }

    @Test
    public void aBrokerIsChattedWithOrCalledAndEachIsRecorded() {
        StandIn.login("1");
        HouseDetailsActivity details = fromHomeFeed();
        RecyclerView brokers = details.findViewById(R.id.details_consultant_recy);
        // Chatting with the first broker opens a chat carrying the house info and records kind 1
        // for user 1 and broker 1.
        tap(brokers, 0, R.id.iv_goto_chat);
        assertEquals(HOUSE_INFO, chatOpened(details, "13600000001", "王建国"));
        assertRecord(record(1), "1", "1", "1");
        // Calling the second broker dials that broker's number and records kind 2.
        tap(brokers, 1, R.id.iv_goto_call);
        assertDialed(details, "13600000002");
        assertRecord(record(2), "1", "2", "2");
        // the broker of the agent review
        Steps.click(details, R.id.iv_house_details_chat);
        assertEquals(HOUSE_INFO, chatOpened(details, "13600000004", "陈静"));
        assertRecord(record(3), "1", "4", "1");
        Steps.click(details, R.id.iv_house_details_call);
        assertDialed(details, "13600000004");
        assertRecord(record(4), "1", "4", "2");
        // a broker's row opens the broker's page
        brokers.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent broker = shadowOf(details).getNextStartedActivity();
        assertEquals(BrokerInfoActivity.class.getName(), broker.getComponent().getClassName());
        // The broker page receives the broker id, the nickname and the house info, checked
        // together in one joined string.
        assertEquals("3/刘洋/" + HOUSE_INFO, broker.getStringExtra("BROKER_ID") + "/" + broker.getStringExtra("nickName")
                + "/" + broker.getStringExtra("houseInfo"));
    }
}
